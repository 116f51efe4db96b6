/*
 * Wraps one view and caches its child views by ID, so repeated setter calls do not repeat lookups.
 * Because the constructor is private, instances come only from create.
 */
package com.lannoro.pi.ui.main.mine

import android.util.SparseArray
import android.view.View
import android.widget.TextView

class ViewHolder private constructor(val convertView: View) {
    val views = SparseArray<View>()
    fun setViewTextColor(viewId: Int, textColor: Int) {
        val view = findView<TextView>(viewId)!!
        view.setTextColor(textColor)
    }

    fun setViewText(viewId: Int, text: String?) {
        val view = findView<TextView>(viewId)!!
        view.text = text
    }

    fun setViewTextRes(viewId: Int, resId: Int) {
        val view = findView<TextView>(viewId)!!
        view.setText(resId)
    }

    fun setViewOnClickListener(viewId: Int, listener: View.OnClickListener?) {
        findView<View>(viewId)!!.setOnClickListener(listener)
    }

    fun setViewBackgroundResource(viewId: Int, resId: Int) {
        findView<View>(viewId)!!.setBackgroundResource(resId)
    }

    fun setViewBackgroundColor(viewId: Int, color: Int) {
        findView<View>(viewId)!!.setBackgroundColor(color)
    }

    /**
     * Looks up a child once and stores it in views. A missing ID stores null, so later calls
     * search again. The cast is unchecked, so a wrong T fails only where the result is used, and
     * the setters' !! throws when the ID is not found.
     */
    fun <T : View> findView(viewId: Int): T? {
        var view = views[viewId]
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T?
    }

    companion object {
        fun create(view: View): ViewHolder {
            return ViewHolder(view)
        }
    }
}

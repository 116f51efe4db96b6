/*
 * Supplies the row holder class for binding the app list and opens app search from the clicked
 * view's context.
 */
package com.lannoro.pi.ui.app.home

import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.app.search.AppSearchActivity

class MyAppViewModel : BaseViewModel() {
    val viewHolder: Class<MyAppViewHolder> = MyAppViewHolder::class.java

    fun searchClick(view: View) {
        AppSearchActivity.start(view.context)
    }
}

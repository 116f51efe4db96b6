/*
 * Base class for dialog fragments that inflate a plain layout without data binding and show it as
 * a full-screen, bottom-anchored window with a transparent, undimmed background. onCreate sets the
 * no-title full-screen style and caches the layout id. onCreateView inflates that layout,
 * configures the window, then passes the view to the subclass through convertView before returning
 * it, so subclasses do all their view setup there. The dialog helpers open a separate
 * DialogBuilder alert on the current top activity, independent of this fragment's own window.
 */
package com.lannoro.pi.ui.main.mine

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.lannoro.pi.R
import com.lannoro.pi.widget.DialogBuilder
import dev.DevUtils

/**
 * onClick is not defined here, so each concrete subclass must implement it.
 */
abstract class BaseDialogFragment : DialogFragment(),
    View.OnClickListener {
    private val MARGIN = "margin"
    private val WIDTH = "width"
    private val HEIGHT = "height"
    private val DIM = "dim_amount"
    private val BOTTOM = "show_bottom"
    private val CANCEL = "out_cancel"
    private val NEEDANI = "needAni"
    private val ANIM = "anim_style"
    private val LAYOUT = "layout_id"
    private var margin = 0
    private var width = 0
    private var height = 0
    private val dimAmount = 0.5f
    private var showBottom = false
    private val outCancel = true
    private val needAni = true

    @StyleRes
    private var animStyle = 0

    private var layoutId = 0

    /**
     * 绑定布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化
     */
    abstract fun convertView(
        holder: ViewHolder,
        dialogFragment: BaseDialogFragment
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
        // getLayoutId is called once, before any view exists; onCreateView uses this cached id.
        layoutId = getLayoutId()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)

        // Both !! assume the fragment is shown as a dialog, so the dialog and its window already
        // exist here.
        val window = dialog!!.window
        window!!.setDimAmount(0f)
        window.setGravity(Gravity.BOTTOM)
        // -1 is MATCH_PARENT for both sides; zero dim plus a transparent background leave only the
        // layout's own drawing visible.
        window.setLayout(-1, -1)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Width is applied again as MATCH_PARENT at the moment the dialog is shown.
        dialog!!.setOnShowListener(DialogInterface.OnShowListener {
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        })
        // The cutout mode field exists only from API 28; SHORT_EDGES lets content extend into the
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val ll = window.attributes
            ll.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = ll
        }

        // The window is already configured when convertView runs, and the subclass gets both a
        // holder around the inflated view and this fragment.
        convertView(ViewHolder.create(view), this)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MARGIN, margin)
        outState.putInt(WIDTH, width)
        outState.putInt(HEIGHT, height)
        // dimAmount, outCancel and needAni are vals, so their saved values are always 0.5f, true
        // and true.
        outState.putFloat(DIM, dimAmount)
        outState.putBoolean(BOTTOM, showBottom)
        outState.putBoolean(CANCEL, outCancel)
        outState.putBoolean(NEEDANI, needAni)
        outState.putInt(ANIM, animStyle)
        outState.putInt(LAYOUT, layoutId)
    }

    open fun dialog(title: String?, content: String?, listener: DialogBuilder.OnItemClickListener?) {
        // The short form forwards an empty button text and cancelable = true to the full overload.
        dialog(title, content, "", true, listener)
    }

    open fun dialog(
        title: String?,
        content: String?,
        buttonText: String?,
        cancelable: Boolean,
        listener: DialogBuilder.OnItemClickListener?
    ) {
        // cancelable reaches only the DialogBuilder constructor; setCancelable(false) and
        // setCanceledOnTouchOutside(false) are then applied to the built result before show2.
        DialogBuilder(DevUtils.getTopActivity(), null, cancelable).build()
            .setNormalButtonText(buttonText)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setNormalItem(title, content, listener)
            .show2()
    }

}

/*
 * Dialog with a scan-to-bind row and a cancel row. convertView looks up the rows and registers
 * this fragment as click listener for those two, and onClick routes by view id. Scanning shows a
 * toast, opens ScanActivity and dismisses the dialog.
 */
package com.lannoro.pi.ui.main.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.lannoro.pi.R
import com.lannoro.pi.ui.functions.scan.ScanActivity
import com.xuexiang.xui.widget.layout.XUILinearLayout
import dev.DevUtils
import toast.ToastUtil

class MyBindDialogFragment : BaseDialogFragment() {
    companion object {
        fun create(): MyBindDialogFragment {
            return MyBindDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var contentLl: XUILinearLayout? = null
    private var modifyNickLl: LinearLayoutCompat? = null
    private var scanBindLl: LinearLayoutCompat? = null
    private var cancelLl: LinearLayoutCompat? = null

    override fun getLayoutId(): Int {
        return R.layout.my_bind_dialog
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialogFragment) {
        contentLl = holder.findView<View>(R.id.content_ll) as XUILinearLayout?
        modifyNickLl = holder.findView<View>(R.id.modify_nick_ll) as LinearLayoutCompat?
        scanBindLl = holder.findView<View>(R.id.scan_bind_ll) as LinearLayoutCompat?
        cancelLl = holder.findView<View>(R.id.cancel_ll) as LinearLayoutCompat?

        scanBindLl!!.setOnClickListener(this)
        cancelLl!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.scan_bind_ll -> {//扫码绑定
                ToastUtil.show(getString(R.string.scan_code_binding), 0)
                // The scan screen is launched from DevUtils.getTopActivity() instead of
                // requireActivity(), and dismiss() follows the launch.
                val top = DevUtils.getTopActivity()
                ScanActivity.start(top)
                dismiss()
            }

            // Dismisses first, then shows the cancel toast.
            R.id.cancel_ll -> {
                dismiss()
                ToastUtil.show(getString(R.string.cancel), 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}

/*
 * A dialog that offers to bind a device by scanning a code, or to cancel. convertView finds the
 * two rows and sends their clicks to onClick. onClick either starts the scan screen or just closes
 * the dialog, and shows a toast in both cases.
 */
package com.lannoro.pi.ui.main.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.lannoro.pi.R
import com.lannoro.pi.ui.functions.scan.ScanActivity
import dev.DevUtils
import toast.ToastUtil as ToastHelper

class MyBindDialogFragment2 : BaseDialogFragment() {

    private var scanBindLl: LinearLayoutCompat? = null
    private var cancelLl: LinearLayoutCompat? = null

    companion object BindDialogFactory {
        fun create(): MyBindDialogFragment2 {
            val fragment = MyBindDialogFragment2()
            fragment.arguments = Bundle()

            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.my_bind_dialog2
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialogFragment) {
        // The layout must contain both rows, since a missing one makes the !! calls below throw.
        scanBindLl = holder.findView<View>(R.id.scan_bind_ll) as LinearLayoutCompat?
        cancelLl = holder.findView<View>(R.id.cancel_ll) as LinearLayoutCompat?

        scanBindLl!!.setOnClickListener(this);
        cancelLl!!.setOnClickListener(this);
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.scan_bind_ll -> {
                ToastHelper.show(getString(R.string.scan_code_binding), 0)
                // The scan screen is started from the current top activity rather than from this
                // fragment's host, and the dialog is dismissed straight after.
                val activity: Activity = DevUtils.getTopActivity()
                ScanActivity.start(activity)
                dismiss()
            }
            R.id.cancel_ll -> {
                dismiss()
                ToastHelper.show(getString(R.string.cancel), 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}

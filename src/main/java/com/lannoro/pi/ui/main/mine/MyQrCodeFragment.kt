/*
 * The dialog form of the QR code screen, built on the same layout. convertView finds the image and
 * three action rows and sends row clicks to onClick. onResume draws the code each time the dialog
 * comes back to the foreground. The nickname and unbind rows only show toasts. Share opens
 * MineShareFragment on the host activity and closes this dialog.
 */
package com.lannoro.pi.ui.main.mine

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.lannoro.pi.R
import com.xuexiang.xqrcode.XQRCode
import toast.ToastUtil as ToastHelper

class MyQrCodeFragment : BaseDialogFragment() {

    private var ivQrCode: AppCompatImageView? = null
    private var shareLl: LinearLayoutCompat? = null
    private var modifyNickLl: LinearLayoutCompat? = null
    private var removeBindLl: LinearLayoutCompat? = null

    companion object QrCodeFragmentFactory {
        fun create(): MyQrCodeFragment {
            val fragment = MyQrCodeFragment()
            fragment.arguments = Bundle()

            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_mine_qrcode
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialogFragment) {
        // ivQrCode is filled later in onResume, which relies on convertView having run first and
        // found the image.
        ivQrCode = holder.findView<View>(R.id.ivQrCode) as AppCompatImageView?
        modifyNickLl = holder.findView<View>(R.id.modify_nick_ll) as LinearLayoutCompat?
        removeBindLl = holder.findView<View>(R.id.remove_bind_ll) as LinearLayoutCompat?
        shareLl = holder.findView<View>(R.id.share_ll) as LinearLayoutCompat?

        modifyNickLl!!.setOnClickListener(this);
        removeBindLl!!.setOnClickListener(this);
        shareLl!!.setOnClickListener(this);
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.modify_nick_ll -> {
                ToastHelper.show("修改昵称", 0)
            }
            R.id.remove_bind_ll -> {
                ToastHelper.show(getString(R.string.unbind), 0)
            }
            R.id.share_ll -> {
                // The share dialog is shown through the activity's fragment manager, so it
                // outlives this dialog's dismiss call on the next line.
                MineShareFragment.newInstance().show(requireActivity().supportFragmentManager, "")
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // QR code with the avatar as logo in its centre
        val bitmap = XQRCode.createQRCodeWithLogo(
            "www.baidu.com",
            BitmapFactory.decodeResource(resources, R.drawable.img_avatar)
        )
        ivQrCode!!.setImageBitmap(bitmap)
    }
}

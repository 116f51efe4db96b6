/*
 * A screen that shows a QR code with an avatar logo, plus back, nickname, unbind and share
 * actions. beforeSetContentView makes the status bar translucent. initOnCreate then hides the
 * action bar, draws the code into ivQrCode and wires the clicks. The nickname and unbind rows only
 * show toasts, and share opens MineShareFragment.
 */
package com.lannoro.pi.ui.main.mine

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.PopMineQrcodeBinding
import com.xuexiang.xqrcode.XQRCode
import com.xuexiang.xui.utils.StatusBarUtils
import toast.ToastUtil as ToastHelper

class MyQrCodeActivity : BaseActivity<PopMineQrcodeBinding>() {

    companion object QrCodeActivityFactory {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MyQrCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.pop_mine_qrcode
    }

    override fun beforeSetContentView() {
        StatusBarUtils.translucent(this@MyQrCodeActivity)
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        // supportActionBar!! throws if the theme gives this activity no action bar.
        supportActionBar!!.hide()
        "activity enter ==> " + MyQrCodeActivity::class.java.name
        // QR code with the avatar as logo in its centre
        val bitmap = XQRCode.createQRCodeWithLogo(
            "www.baidu.com",
            BitmapFactory.decodeResource(this@MyQrCodeActivity.resources, R.drawable.icon_my_share_avatar)
        )
        binding.ivQrCode.setImageBitmap(bitmap)

        addClickListener()
    }

    private fun addClickListener() {
        binding.backIv.setOnClickListener { finish() }
        binding.modifyNickLl.setOnClickListener { ToastHelper.show(getString(R.string.modify_nickname), 0) }
        binding.removeBindLl.setOnClickListener { ToastHelper.show(getString(R.string.unbind), 0) }
        binding.shareLl.setOnClickListener {
            // The share sheet is shown over this screen, which stays open underneath.
            MineShareFragment.newInstance().show(supportFragmentManager, "")
        }
    }

}

/*
 * Screen where the user enters report text and presses confirm. Input that is blank after trimming
 * shows a prompt toast and stops. Any other input shows a success toast, and the activity finishes
 * 1.5 seconds later.
 */
package com.lannoro.pi.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityJubaoMsgBinding
import toast.ToastUtil as ToastHelper

class JuBaoActivity : BaseActivity<ActivityJubaoMsgBinding>() {

    override fun layoutId(): Int =R.layout.activity_jubao_msg

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.btnConfirm.setOnClickListener {
            // Because the text is trimmed first, input made only of spaces counts as empty.
            if (TextUtils.isEmpty(binding.contentEt.text.toString().trim())){
                ToastHelper.showToast(getString(R.string.app_input_content_jubao), 0)
                return@setOnClickListener
            }
            ToastHelper.showToast(getString(R.string.app_submit_success), 0)
            // The finish is posted to the main looper with a delay so that the success toast
            // appears before the screen closes.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            },1500)
        }
    }

}

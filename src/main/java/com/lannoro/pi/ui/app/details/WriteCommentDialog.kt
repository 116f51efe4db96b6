/*
 * Bottom dialog for entering a comment, titled from the "title" argument that newInstance stores.
 * On every resume it sets the title and wires its listeners. The keyboard listener moves a spacer
 * view so the input stays above the keyboard. Confirming with non-empty text posts on
 * "comment_release_success", which CommentDetailActivity observes, and then dismisses.
 */
package com.lannoro.pi.ui.app.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.lannoro.pi.R
import com.lannoro.pi.databinding.WriteCommentDialogBinding
import com.lannoro.pi.ui.main.mine.BaseDBDialog
import com.lannoro.pi.utils.LiveDataBus
import dev.utils.app.KeyBoardUtils
import app.scope.toast

class WriteCommentDialog : BaseDBDialog<WriteCommentDialogBinding>() {

    companion object {
        /**
         * The title travels in the arguments bundle so onResume can read it back with
         * requireArguments.
         */
        fun newInstance(title: String): WriteCommentDialog {
            val f = WriteCommentDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            f.arguments = bundle
            return f
        }
    }

    override fun getLayoutId(): Int = R.layout.write_comment_dialog

    /**
     * Last keyboard height reported while the keyboard was closed, subtracted from later open
     * heights.
     */
    private var _hideHeight = 0

    /**
     * Whether the keyboard listener has already been added to the activity.
     */
    private var _keyboardListenerAdded = false

    override fun onResume() {
        super.onResume()
        val title = requireArguments().getString("title")
        if (!title.isNullOrEmpty()) {
            binding.titleTv.text = title
        }

        init()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        // The flag keeps repeated resumes of this instance from registering a second
        // activity-level keyboard listener.
        if (!_keyboardListenerAdded) {
        _keyboardListenerAdded = true
        KeyBoardUtils.registerSoftInputChangedListener(requireActivity()) { open, height ->
            if (view == null) return@registerSoftInputChangedListener
            if (open.not()) _hideHeight = height
            binding.view.layoutParams = binding.view.layoutParams.apply {
                // For example, a closed report of 48 followed by an open report of 900 sizes the
                // spacer at 852; while closed, it shrinks to 1.
                this.height = if (open) height - _hideHeight else 1
            }
        }
        }
        //评论监听
        binding.commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val c = s?.toString() ?: ""
                // Clearing the text leaves the counter showing its last value.
                if (c.isNotEmpty()) {
                    binding.countTv.text = "${c.length}/200"
                }
            }
        })
        binding.commentEt.setOnFocusChangeListener { v, hasFocus ->
            "WriteCommentDialog 输入评论框是否获取焦点 $hasFocus"
        }

        binding.cancelTv.setOnClickListener { dismiss() }
        binding.confirmTv.setOnClickListener {
            val content = binding.commentEt.text.toString()
            // Empty input only shows a toast, and the dialog stays open.
            if (content.isEmpty()) {
                getString(R.string.please_enter_comments).toast(0)
                return@setOnClickListener
            }
            // Only the event is sent; the entered text is not passed along.
            LiveDataBus.with("comment_release_success").postValue("")
            dismiss()
        }
    }


}

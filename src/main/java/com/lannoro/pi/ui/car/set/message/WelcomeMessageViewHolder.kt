/*
 * Binds one welcome-message row and turns its delete, edit and save taps into LiveDataBus events
 * that carry the row's position. Delete asks for confirmation in a dialog before posting. Edit
 * focuses the input, opens the keyboard and moves the cursor to the end. Save rejects an empty
 * draft with a toast and otherwise commits it to text. Observers on the bus decide what each
 * position event does to the list.
 */
package com.lannoro.pi.ui.car.set.message

import android.view.View
import app.scope.errorToast
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemWelcomeMessageBinding
import com.lannoro.pi.model.NormalDialogModel
import com.lannoro.pi.utils.LiveDataBus
import annotations.LayoutId
import dev.utils.app.KeyBoardUtils

@LayoutId(R.layout.item_welcome_message)
class WelcomeMessageViewHolder(view: View) :
    BaseViewHolder<WelcomeMessageItem, ItemWelcomeMessageBinding>(view) {

    override fun onBindViewHolder(position: Int, item: Any?) {
        // The bean is required here; a null result from getItemBean makes the !! throw.
        val itemBean = getItemBean(item)!!
        binding.bean = itemBean
        binding.tvDelete.setOnClickListener {
            NormalDialogModel(
                it.context, NormalDialogModel.Companion.ConfigBean(
                    "删除欢迎语", "确定删除本条欢迎语吗？",
                    submit = {
                        LiveDataBus.with("welcome_message_delete").postValue(position)
                    }
                )
            ).show()
        }
        binding.tvEdit.setOnClickListener {
            binding.etInput.requestFocus()
            // Opening the keyboard is posted so it runs on a later pass, after the focus request
            // has been handled.
            binding.etInput.post { KeyBoardUtils.openKeyboard(binding.etInput) }
            if (binding.etInput.text.toString().isNotEmpty())
                binding.etInput.setSelection(binding.etInput.text.toString().length)
            LiveDataBus.with("welcome_message_edit").postValue(position)
        }
        binding.llSave.setOnClickListener {
            // Null and empty drafts both stop here, so text never becomes empty through this path.
            if (itemBean.content.get().isNullOrEmpty()) {
                errorToast(App.getContext().getString(R.string.welcome_message))
                return@setOnClickListener
            }

            itemBean.text = itemBean.content.get()!!
            LiveDataBus.with("welcome_message_edit_finish").postValue(position)
        }
    }
}

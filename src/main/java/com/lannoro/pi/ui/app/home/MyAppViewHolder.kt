/*
 * Binds one app row of a swipe-menu list and turns its buttons into device commands.
 * onBindViewHolder reads the item's operation code to choose the status text, icons and visible
 * controls. It then wires clicks to sendOperationInstructions or deleteOperationInstructions, both
 * keyed by the default device's id. A successful request posts a "myAppRefresh" EventBus event
 * carrying "300", so listeners can reload the list.
 */
package com.lannoro.pi.ui.app.home

import android.view.View
import annotations.LayoutId
import app.device.DeviceApi
import device.cache.CarDeviceCache
import api.ApiCallback
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemMyAppBinding
import com.lannoro.pi.model.OwnerAppEntity
import com.lannoro.pi.utils.EventEntity
import com.lannoro.pi.widget.SwipeMenuLayout
import com.lannoro.vis.utils.EagLog
import org.greenrobot.eventbus.EventBus

@LayoutId(id = R.layout.item_my_app)
class MyAppViewHolder(view: View) : BaseViewHolder<OwnerAppEntity.AnyType, ItemMyAppBinding>(view) {

    /**
     * Fetched once when the holder is constructed, not on each bind; every click sends this
     * device's id as the unique identifier.
     */
    var deviceEty = CarDeviceCache.getInstance().getDefaultDevice(App.context2)

    /**
     * 删除操作
     * */
    fun deleteOperationInstructions(uniqueIdentifier: String?, position: Int, packageName: String?, operation: Int) {
        EagLog.i("deleteOperationInstructions请求", "zzzzzzzz")
        // Both outcomes post a refresh event, so the list reloads even when the delete fails; only
        // success (300) shows the success toast.
        DeviceApi.instance.deleteOperationInstructions(
            uniqueIdentifier,
            packageName,
            operation,
            object : ApiCallback {
                override fun onFailure(code: Int, message: String) {
                    EagLog.i("deleteOperationInstructions失败", "$code$message")
                    //发布event事件
                    EventBus.getDefault().post(EventEntity("myAppRefresh", "400"))
                }

                override fun onSucceed(params: String) {
                    EagLog.i("deleteOperationInstructions成功", params)
                    //发布event事件
                    EventBus.getDefault().post(EventEntity("myAppRefresh", "300"))
                }
            })
    }

    override fun onBindViewHolder(position: Int, item: Any?) {
        // The !! makes a null result from getItemBean throw NullPointerException instead of
        // binding an empty row.
        val bean = getItemBean(item)!!
        binding.bean = bean
        binding.itemAppName.text = bean.appName
        binding.itemAppIntroduce.text = bean.versionName
        // Visibility is reset before branching because a recycled holder may still carry operation
        // 4's layout, which hides the state views and shows the update controls.
        binding.appState.visibility = View.VISIBLE
        binding.appStateImg.visibility = View.VISIBLE
        binding.appButton.visibility = View.GONE
        binding.itemAppUp.visibility = View.GONE
        // Codes 0 to 4 are handled: 0 shows no status and an uninstall button, 1 to 3 show a
        // pending status with a delete-instruction button, and 4 shows the update button and
        // target version. Any other value keeps the texts and icons from the previous bind.
        if (bean.operation == 0) {
            binding.appState.text = ""
            binding.appStateImg.setImageResource(0)
            // Color 0 is transparent, which clears the background resource that operation 4 sets
            // on a recycled row.
            binding.appStateLl.setBackgroundColor(0)
            binding.buttonCancelText.text = App.context2.getString(R.string.uninstall_app)
            binding.buttonCancelImg.setImageResource(R.mipmap.ic_close_white)
        } else if (bean.operation == 1) {
            binding.appState.text = App.context2.getString(R.string.uninstall_car)
            binding.appStateImg.setImageResource(R.mipmap.ic_close_gry)
            binding.appStateLl.setBackgroundColor(0)
            binding.buttonCancelText.text = App.context2.getString(R.string.dele_instruction)
            binding.buttonCancelImg.setImageResource(R.mipmap.ic_del)
        } else if (bean.operation == 2) {
            binding.appState.text = App.context2.getString(R.string.want_install_car)
            binding.appStateImg.setImageResource(R.mipmap.ic_fix_gry)
            binding.appStateLl.setBackgroundColor(0)
            binding.buttonCancelText.text = App.context2.getString(R.string.dele_instruction)
            binding.buttonCancelImg.setImageResource(R.mipmap.ic_del)
        } else if (bean.operation == 3) {
            binding.appState.text = App.context2.getString(R.string.want_update_car)
            binding.appStateImg.setImageResource(R.mipmap.ic_up_gry)
            binding.appStateLl.setBackgroundColor(0)
            binding.buttonCancelText.text = App.context2.getString(R.string.dele_instruction)
            binding.buttonCancelImg.setImageResource(R.mipmap.ic_del)
        } else if (bean.operation == 4) {
            binding.appState.visibility = View.GONE
            binding.appStateImg.visibility = View.GONE
            binding.appStateLl.setBackgroundResource(R.drawable.background_press_text)
            binding.buttonCancelText.text = App.context2.getString(R.string.want_uninstall_app)
            binding.buttonCancelImg.setImageResource(R.mipmap.ic_close_white)
            binding.itemAppUp.visibility = View.VISIBLE
            binding.appButton.visibility = View.VISIBLE
            // For example, an upVersionCode of 12 shows " > 12".
            binding.itemAppUp.text = " > " + bean.upVersionCode
        }
        // Listeners are reassigned on every bind so they capture this row's bean. Operation 0
        // sends code 1, the value whose branch shows the uninstall status; any other operation
        // deletes the pending instruction, passing 0.
        binding.buttonCancel.setOnClickListener { view: View? ->
            if (bean.operation == 0) {
                sendOperationInstructions(deviceEty.id, bean.packageName, 1)
            } else {
                deleteOperationInstructions(deviceEty.id, position, bean.packageName, 0)
            }
        }
        // This button is only visible for operation 4 and sends code 3, the value whose branch
        // shows the pending-update status.
        binding.appButton.setOnClickListener { view: View? ->
            sendOperationInstructions(deviceEty.id, bean.packageName, 3)
        }
        // The row's direct parent must be a SwipeMenuLayout, or the cast throws
        // ClassCastException. Returning false leaves the long press unconsumed, so other handlers
        // still receive it.
        binding.longcheck.setOnLongClickListener { v: View ->
            val swipeMenuLayout = v.parent as SwipeMenuLayout
            swipeMenuLayout.unMoved = false
            swipeMenuLayout.closeMenu()
            false
        }

    }

    //下发操作指令
    fun sendOperationInstructions(uniqueidentifier: String, packname: String, operation: Int) {
        EagLog.i("sendOperationInstructions请求", "$uniqueidentifier::$packname$operation")
        DeviceApi.instance.sendOperationInstructions(
            uniqueidentifier,
            packname,
            operation,
            object : ApiCallback {
                override fun onSucceed(result: String) {
                    EagLog.i("sendOperationInstructions成功", result)
                    //发布event事件
                    EventBus.getDefault().post(EventEntity("myAppRefresh", "300"))
                }

                // A failure only logs and posts no event, so the list is not refreshed.
                override fun onFailure(code: Int, msg: String) {
                    EagLog.i("sendOperationInstructions失败", "$code$msg")
                }
            }
        )
    }
}

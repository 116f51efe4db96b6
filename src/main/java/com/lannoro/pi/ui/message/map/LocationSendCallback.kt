/*
 * Saves a chosen map point into a record and, when the target head unit is the one connected right
 * now, also sends that point to it as an open-map command. fillRecord copies the point's title, a
 * combined address and its coordinates into the record. write checks three conditions: the client
 * is connected, the target id is longer than nine characters, and the target id equals the
 * connected device's id. Only when all three hold does write build a JSON message and send it
 * through ClientUtils, with SendResultLogger logging the reply. It then posts to the bus and
 * closes the screen.
 */
package com.lannoro.pi.ui.message.map

import android.view.View
import app.scope.ActivityUtil
import com.amap.api.services.core.PoiItem
import com.lannoro.pi.model.Record
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.vis.common.EagvisEnum
import com.lannoro.vis.entity.AutoDeviceEty
import com.lannoro.vis.entity.DeviceEntity
import com.lannoro.vis.entity.MessageHeaderEntity
import com.lannoro.vis.phone.ClientUtils
import com.google.gson.Gson
import callback.WriteListener
import holder.EagVisHolder
import org.json.JSONObject

class LocationSendCallback(val poiItem: PoiItem, val device: AutoDeviceEty, val view:View) :
    WriteListener {
    override fun write(record: Record) {
        try {
            val deviceEntity: DeviceEntity? = EagVisHolder.instance.autoDevice()
            // With no connected device this is empty, so it cannot equal a target id longer than
            // nine characters, and the local send is skipped.
            val currentTerminalDeviceId = if(deviceEntity!=null) deviceEntity.id else ""
            val isCurrentTerminalDeviceId = currentTerminalDeviceId == device.id
            // Head-unit device ids are longer than nine characters
            val terminalDeviceIsLocal = device.id.length > 9
            val isConnected = ClientUtils.getInstance().isConnected
            ELogUtils.i(ELogUtils.TAG(this), "-------- SendLocation ----------")
            ELogUtils.i(ELogUtils.TAG(this), "  连接状态: $isConnected")
            ELogUtils.i(ELogUtils.TAG(this), "  当前连接的终端设备ID: $currentTerminalDeviceId")
            ELogUtils.i(ELogUtils.TAG(this), "  发送到终端的设备ID: ${device.id}")
            ELogUtils.i(ELogUtils.TAG(this), "  发送到终端设备类型: ${ if(terminalDeviceIsLocal) "车机" else "其他"}")
            ELogUtils.i(ELogUtils.TAG(this), "  当前连接的终端设备ID是否与发送的终端设备一致: $isCurrentTerminalDeviceId")
            ELogUtils.i(ELogUtils.TAG(this), "  设备信息: ${if(deviceEntity!=null) Gson().toJson(deviceEntity)else "无"}")
            // If any condition fails, no local message goes out, but the bus post and the screen
            // close below still run.
            if (isConnected && terminalDeviceIsLocal && isCurrentTerminalDeviceId) {
                ELogUtils.i(ELogUtils.TAG(this), "  消息通道:本地局域网")
                val pointName = poiItem.title
                // String concatenation turns the Double into text, so a latitude of 31.2 is sent
                // as the JSON string "31.2", not as a number.
                val lat = "" + poiItem.latLonPoint.latitude
                val lon = "" + poiItem.latLonPoint.longitude
                // JSONObject.quote adds the quotes and escapes the title, so a name with quotes or
                // backslashes still gives valid JSON; the coordinates are placed by hand inside
                // quotes and url is always empty.
                val messageBody = "{\"url\":\"\",\"name\":${JSONObject.quote(pointName)},\"latitude\":\"$lat\",\"longitude\":\"$lon\"}"
                val messageHeaderEntity = MessageHeaderEntity()
                messageHeaderEntity.messageBodyType = EagvisEnum.MessageBodyType.JSON
                messageHeaderEntity.executorType = EagvisEnum.ExecutorType.NONE
                messageHeaderEntity.commandText = "open_map_intent"
                messageHeaderEntity.messageBody = messageBody
                val sendResultLogger = SendResultLogger()
                ELogUtils.i(ELogUtils.TAG(this), "------ 开始发送位置消息 ------")
                ELogUtils.i(ELogUtils.TAG(this), "消息类型:LOCATION")
                ELogUtils.i(ELogUtils.TAG(this), "BodyType: JSON")
                ELogUtils.i(ELogUtils.TAG(this), "消息内容: ${Gson().toJson(messageHeaderEntity)}")
                ClientUtils.getInstance().requestEagvis(messageHeaderEntity, sendResultLogger)
            }
            // This is reached whether or not the local send happened, so observers of this key are
            // notified each time write finishes without an exception.
            LiveDataBus.with("send_select_address").postValue("")
            ActivityUtil.finishActivity(view.context)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun fillRecord(record: Record) {
        val recordLocation = Record.RecordLocation()
        recordLocation.title = poiItem.title
        // The three parts are joined with no separators, for example city, then district, then
        // snippet text.
        recordLocation.address = poiItem.cityName + poiItem.adName + poiItem.snippet
        recordLocation.latitude = poiItem.latLonPoint.latitude
        recordLocation.longitude = poiItem.latLonPoint.longitude
        record.recordLocation = recordLocation
    }
}

/*
 * Keeps the chat screen's text state in string flows and handles three taps. Each tap looks up the
 * current top activity from DevUtils at click time. One opens FileActivity, one opens
 * JuBaoActivity, and one requests location permission, whose grant leads
 * LocationPermissionListener to the map.
 */
package com.lannoro.pi.ui.message.talk

import android.Manifest
import android.content.Intent
import android.view.View
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.JuBaoActivity
import com.lannoro.pi.ui.message.file.FileActivity
import dev.DevUtils
import dev.utils.app.permission.PermissionUtils
import kotlinx.coroutines.flow.MutableStateFlow

class TalkViewModel : BaseViewModel() {

    var fid = MutableStateFlow("")

    var nickName = MutableStateFlow("未知")

    var img = MutableStateFlow("")

    var contentEt = MutableStateFlow("")

    //附件发送点击事件
    fun appendixClick(view: View) {
        FileActivity.start(DevUtils.getTopActivity())
    }


    fun jubClick(view: View) {
        val intent = Intent(DevUtils.getTopActivity(), JuBaoActivity::class.java)
        DevUtils.getTopActivity().startActivity(intent)

    }

    fun locationClick(view: View) {
        // Coarse and fine location are asked for together, and the listener acts only on the
        // granted path.
        PermissionUtils.permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
            .callback(LocationPermissionListener())
            .request(DevUtils.getTopActivity())

    }
}

/*
 * Holds the settings screen's flags and tip text as StateFlows. It also provides click handlers
 * that each start an activity from the clicked view's context.
 */
package com.lannoro.pi.ui.main.mine

import android.view.View

import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.ui.car.set.ProjectionScreenActivity
import com.lannoro.pi.ui.user.protocol.UserPrivacyActivity

import kotlinx.coroutines.flow.MutableStateFlow

class MineSetViewModel : BaseViewModel() {
    /**
     * Written by MineSetFragment from the saved user's login type, and false until then.
     */
    val display = MutableStateFlow(false)
    val modifyPhoneData= MutableStateFlow(false)
    val modifyPsdData= MutableStateFlow(false)

    /**
     * Starts empty, and the fragment ignores empty strings, so nothing shows at first. A StateFlow
     * skips a value equal to the current one, so posting the same tip twice in a row shows it only
     * once.
     */
    val tipData: MutableStateFlow<String> =
        MutableStateFlow("")

    fun softwareUpgradeClick(view: View) {
        SoftwareUpgradeActivity.start(view.context)
    }

    fun modifyPhoneClick(view: View) {
        ModifyPhoneActivity.start(view.context)
    }

    fun mailboxClick(view: View) {
        MailboxActivity.start(view.context)
    }

    fun shopClick(view: View) {
        ShopActivity.start(view.context)
    }

    fun modifyPsdClick(view: View) {
        ModifyPsdActivity.start(view.context)
    }

    /**
     * The privacy, manual and service handlers open the same activity and differ only in the
     * string code: "2", "3" and "1".
     */
    fun privacyPolicyClick(view: View) {
        UserPrivacyActivity.start(view.context,"2")
    }
    fun userManualClick(view: View) {
        UserPrivacyActivity.start(view.context,"3")
    }
    fun userServiceClick(view: View) {
        UserPrivacyActivity.start(view.context,"1")
    }

    fun inviteFriendsClick(view: View) {
        InviteFriendsActivity.start(view.context)
    }
    fun startProjectScreen(view: View){
        ProjectionScreenActivity.start(view.context)
    }
}

/*
 * Requests permission to read contacts, then on every resume registers itself with the MqClient
 * singleton under "onAllMobileClients" and sends "GET_ALL_CLIENTS". The reply arrives through
 * onAllMobileClients, which rebuilds the contacts list from the client entities and passes it to
 * the RecyclerView through sendRefreshMessage. Tapping a row takes the entry at the same position
 * in contacts and hands it to SnsFactory.addFriend with the stored user's lannoroId, so row
 * positions and contacts indices share one order.
 */
package com.lannoro.pi.ui.address.book.add

import app.scope.logI
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.scope.refreshItems2
import app.scope.setOnItemClickListener

import app.util.TypeEnums

import com.lannoro.auto.mobile.SnsFactory
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.mq.MqClient
import com.lannoro.mq.entity.CommunicationMsgEntity
import com.lannoro.mq.entity.MqClientEntity
import com.lannoro.mq.entity.NearClientEntity
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityAbaddBinding
import com.lannoro.pi.model.Contacts

import dev.utils.app.permission.PermissionUtils

import db.ChatDbHelper

class ABAddActivity : BaseActivity<ActivityAbaddBinding>(), MqClient.MessageListener {
    /**
     * Filled only by onAllMobileClients and read by position in the row click handler.
     */
    private val contacts: MutableList<Contacts> = ArrayList();
    private val _viewModel: ABAddViewModel by lazy { ViewModelProvider(this)[ABAddViewModel::class.java] }

    private var helper: ChatDbHelper? = null
    override fun layoutId(): Int = R.layout.activity_abadd
    override fun initOnCreate(savedInstanceState: Bundle?) {
        // Both callbacks in PermissionCallback2 are empty, so the rest of setup runs whatever the
        // user answers.
        PermissionUtils.permission(Manifest.permission.READ_CONTACTS).callback(PermissionCallback2()).request(this)
        helper = ChatDbHelper(this)
        binding.viewModel = _viewModel
        logI("activity enter ==> ${ABAddActivity::class.java.name}")

        binding.rv.setOnItemClickListener({
            // The clicked position indexes contacts directly, so it must match the order of the
            // list given to refreshItems2.
            var conttentct = contacts[it];
            val userInfo = UserSPAdapter.getUserInfo()
            // With no stored user info the tap does nothing.
            if (userInfo != null) {
                SnsFactory.addFriend(this@ABAddActivity, userInfo.lannoroId, conttentct, true);
            }

        })

    }

    class PermissionCallback2 : PermissionUtils.PermissionCallback {
        override fun onGranted() {

        }

        override fun onDenied(grantedList: MutableList<String>?, deniedList: MutableList<String>?, rejectedList: MutableList<String>?) {

        }


    }


    override fun onReceiveMessages(communicationMsgEntity: CommunicationMsgEntity?) {

    }

    override fun onAllMobileClients(list: MutableList<MqClientEntity>?) {
        try {
            // With no stored user the previous contacts are kept and nothing is refreshed.
            if (UserSPAdapter.getUserInfo() != null) {
                contacts.clear()
                // A null list throws here after contacts has already been cleared, and the catch
                // below only prints it, so the view keeps its old rows.
                for (mqClientEntity in list!!) {
                    val contact = Contacts();
                    // fid is deviceId for AUTO clients and lannoroId for MOBILE ones. Any other
                    // platform leaves fid at its default.
                    if (mqClientEntity.platForm == TypeEnums.ConnectMode.AUTO.toString()) {
                        contact.fid = mqClientEntity.deviceId;

                    } else if (mqClientEntity.platForm == TypeEnums.ConnectMode.MOBILE.toString()) {
                        contact.fid = mqClientEntity.lannoroId;
                    }
                    contact.avatar = mqClientEntity.nickName;
                    contact.img = mqClientEntity.photoUrl;

                    contacts.add(contact);
                }
                // The refresh is sent once, after the whole list is built.
                sendRefreshMessage {
                    binding.rv.refreshItems2(contacts)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun onlineAutoDevices(list: MutableList<NearClientEntity>?) {

    }


    override fun onResume() {
        super.onResume()
        //注册监听
        MqClient.getInstance().registerListener("onAllMobileClients", this);
        // Registering before sending the command lets the reply reach onAllMobileClients, and both
        // steps repeat on every resume.
        MqClient.getInstance().sendCommand("GET_ALL_CLIENTS");

    }



    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Only delegates to launch, which starts the activity from the given context.
            launch(context)
        }

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ABAddActivity::class.java))
        }
    }
}

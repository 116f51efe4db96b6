/*
 * Adds a contact as a friend of an account and keeps a local record of that friendship in a chat
 * database. `init` must run first and set the database. Until then `isFriend` reports false and
 * `insertContact` does nothing. `addFriend` checks `isFriend` first and asks `FriendsManager` to
 * add the friend only when no row exists yet. On success, and on error code 8016, it stores the
 * contact. Results reach the callback on the main thread.
 */
package com.lannoro.auto.mobile

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.webservice.ResultCallback
import device.cache.FriendsManager
import db.ChatDbHelper
import com.lannoro.pi.App
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.ui.message.talk.MessageTalkActivity
import com.lannoro.pi.utils.ELogUtils
import com.lannoro.vis.utils.JsonOwnUtil

object SnsFactory {
    const val TAG = "SnsFactory"
    @JvmStatic
    fun addFriend(context: Context, aid: String, contact: Contacts, openChat : Boolean = false, callback: (Boolean, String?, Int?) -> Unit = { _, _, _ ->}){
        ELogUtils.i(ELogUtils.TAG(TAG), " ------------- call addFriend ------------ ")
        ELogUtils.i(ELogUtils.TAG(TAG), "add friend info : currentId : $aid ; contact : $contact")
        if(!isFriend(aid, contact.fid)){ //不是好友
            ELogUtils.i(ELogUtils.TAG(TAG), " 不是好友  开始添加 ");
            FriendsManager.getInstance().updateRemark(aid, contact.fid, contact.avatar, object : ResultCallback{
                override fun onFailure(errCode: Int, msg: String?) {
                    // Error code 8016 still stores the contact locally, but the callback reports
                    // failure.
                    if(errCode == 8016){
                        insertContact(aid,contact)
                    }
                    // Posting to the main looper lets the callback touch UI whichever thread
                    // `ResultCallback` fires on.
                    Handler(Looper.getMainLooper()).post {
                        callback(false,msg,errCode)
                    }
                    ELogUtils.e(ELogUtils.TAG(TAG), " call addFriend fail >>>>> errCode : $errCode ; msg : $msg")
                }

                override fun onSucceed(result: Any?) {
                    insertContact(aid,contact)
                    Handler(Looper.getMainLooper()).post {
                        callback(true,null,null)
                    }
                    ELogUtils.i(ELogUtils.TAG(TAG), " call addFriend success >>>>>>>>>")
                }
            })
        }
        if(openChat){
            val intent = Intent(App.context2, MessageTalkActivity::class.java)
            intent.putExtra("Fid",contact.fid);
            intent.putExtra("NickName",contact.avatar);
            intent.putExtra("Img",contact.img);
            context.startActivity(intent)
        }
    }

    /**
     * Null until `init` runs, and every database path checks for that.
     */
    private var database : ChatDbHelper? = null

    @JvmStatic
    fun init(context: Context) {
        database = ChatDbHelper(context)
    }


    /**
     * Counts the rows `queryFriend` returns for the pair. Any count above zero means a friend, and
     * `use` closes the cursor after the count is read.
     */
    fun isFriend(userId: String, deviceId: String): Boolean {
        return database?.let { db ->
            val rawQuery = db.queryFriend(userId, deviceId)
            val count = rawQuery.use { it.count }
            ELogUtils.i(ELogUtils.TAG(TAG),"$userId 与 $deviceId ${if (count > 0) "已是好友" else "还不是好友"}")
            count > 0
        }?:let {
            ELogUtils.i(ELogUtils.TAG(TAG),"$userId 与 $deviceId 还不是好友")
            false
        }
    }

    private fun insertContact(currentId: String, contacts: Contacts){
        database?.let { db ->
            val queryFriendsInfo = db.queryFriend(currentId, contacts.fid)
            // Inserts only when no row exists, so repeated successes or 8016 failures do not add
            // duplicate rows. The contact is stored as JSON beside its `fid` and `avatar`.
            if(queryFriendsInfo.use { it.count } == 0){
                db.insertFriend(currentId,contacts.fid,contacts.avatar,JsonOwnUtil.toJsonString(contacts))
                ELogUtils.i(ELogUtils.TAG(TAG),"call addFriend and insertContacts to db")
            }
        }
    }
}

/*
 * Loads device contacts through DeviceApi.selectDevice, parses the reply's list array into
 * Contacts, sorts them and shows them in a recycler view. Pull-to-refresh and load-more are turned
 * off on that view. itemList holds the rows in display order. The index bar searches it for the
 * first contact with a touched initial, and the click listener reads it by position to call
 * SnsFactory.addFriend for the stored user.
 */
package com.lannoro.pi.ui.address.book.list

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiCallback
import db.ChatDbHelper
import app.device.DeviceApi
import listener.OnItemClickListener
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import com.lannoro.auto.mobile.SnsFactory
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.DeviceBookListBinding
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.utils.EntityUtils
import org.json.JSONObject

class DeviceBookListFragment: BaseFragment<DeviceBookListBinding>(){

    private var helper: ChatDbHelper? = null
    private val itemList: MutableList<Contacts> = mutableListOf()

    private val _viewModel: DeviceBookViewModel by lazy {
        ViewModelProvider(this).get(DeviceBookViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.device_book_list

    private fun init() {
        binding.bar.setTextView(binding.select)
        binding.bar.setOnTouchBarListener { str: String ->
            var pos = -1
            // The first match wins; with none, pos stays -1 and nothing scrolls.
            for (i in itemList.indices) {
                if (itemList[i].pinyin == str) {
                    pos = i
                    break
                }
            }
            if (pos > -1) {
                val layoutManager = binding.rv.getLayoutManager() as LinearLayoutManager
                // An offset of 0 aligns the matched row with the top edge of the list.
                layoutManager.scrollToPositionWithOffset(pos, 0)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initOnActivityCreated() {
        helper = ChatDbHelper(context)
        binding.viewModel = _viewModel
        // With both gestures disabled, the rows change only when this single load succeeds.
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(false)
        showLoading()
        DeviceApi.getInstance().selectDevice(2,object : ApiCallback {
            override fun onSucceed(params: String) {
                // The outer catch guards the call to sendRefreshMessage itself; exceptions raised
                // while parsing inside the block are handled by the inner try.
                try {
                    sendRefreshMessage {
                        try {
                        val resp: JSONObject? =JSONObject(params)

                        // The JSONObject constructor throws on malformed text, and getJSONArray
                        // throws when there is no list array. Either JSONException reaches the
                        // inner catch, which logs it and dismisses loading.
                        val contacts = EntityUtils.fromJsonContacts(resp!!.getJSONArray("list"))
                        // Clearing happens only after parsing succeeds, so a bad reply leaves the
                        // previous rows in place.
                        itemList.clear()
                        for (bean in contacts) {
                            itemList.add(bean)
                        }

                        // Sorting by Contacts' natural ordering before display keeps click
                        // positions and index-bar lookups aligned with the rows.
                        itemList.sort()

                        binding.rv.refreshItems2(itemList)
                        dismissLoading()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dismissLoading()
                        }

                    }

                } catch (e: Exception) {

                    e.printStackTrace()
                    dismissLoading()
                }
            }


            override fun onFailure(code: Int, message: String) {
                // Failure only hides loading; itemList stays as it was.
                dismissLoading()
            }

        })

        binding.rv.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val contacts = itemList[position]

                val userBean = UserSPAdapter.getUserInfo()
                // No stored user info means the tap does nothing.
                userBean?.let { SnsFactory.addFriend(requireContext(), it.lannoroId,contacts,true)}
            }
        })
        init()

    }

}

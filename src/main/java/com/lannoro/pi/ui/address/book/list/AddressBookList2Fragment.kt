/*
 * Loads friend contacts through FriendsManager.fetchByIds, parses the JSON reply into Contacts,
 * sorts them and hands them to the recycler view. An index bar scrolls to the first contact with a
 * touched initial, and tapping a row passes that contact to SnsFactory.addFriend for the stored
 * user. itemList is the state shared by the load callback, the index bar and the click listener.
 * It must stay in the same order as the shown rows, because clicks index it by adapter position.
 */
package com.lannoro.pi.ui.address.book.list

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import db.ChatDbHelper
import listener.OnItemClickListener
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import app.webservice.ResultCallback
import com.lannoro.auto.mobile.SnsFactory
import com.lannoro.auto.mobile.user.UserSPAdapter
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.AddressBookList2Binding
import com.lannoro.pi.model.AddressBookEntity
import com.lannoro.pi.model.Contacts
import com.lannoro.pi.utils.EntityUtils
import com.lannoro.vis.utils.JsonOwnUtil
import device.cache.FriendsManager

class AddressBookList2Fragment : BaseFragment<AddressBookList2Binding>() {

    private var helper: ChatDbHelper? = null

    private val itemList: MutableList<Contacts> = mutableListOf()

    private val _viewModel: AddressBook2ViewModel by lazy {
        ViewModelProvider(this).get(AddressBook2ViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.address_book_list2

    /**
     * Scrolls the list to the first contact whose initial matches the touched letter.
     */
    private fun init() {
        binding.bar.setTextView(binding.select)
        binding.bar.setOnTouchBarListener { str: String ->
            var pos = -1
            // The first match wins; if no contact has that initial, pos stays -1 and the list does
            // not move.
            for (i in itemList.indices){
                if (itemList[i].pinyin== str){
                    pos = i
                    break
                }
            }
            if (pos>-1){
                val layoutManager = binding.rv.layoutManager as LinearLayoutManager
                // An offset of 0 puts the matched row at the top edge of the list, not merely
                // somewhere in view.
                layoutManager.scrollToPositionWithOffset(pos,0)
            }

        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initOnActivityCreated() {
        helper = ChatDbHelper(context)
        binding.viewModel = _viewModel
        showLoading()

        val ids = arrayOf(2)
        FriendsManager.getInstance().fetchByIds(ids, object : ResultCallback {
            override fun onSucceed(response: Any) {
                sendRefreshMessage {
                    val resp: AddressBookEntity? =JsonOwnUtil.toBeanFromJson(
                        AddressBookEntity::class.java,response.toString())

                    // Clearing first means a repeated successful load replaces the rows instead of
                    // appending duplicates; the EntityUtils letter map is reset before
                    // fromJsonContacts2 runs again for each friend.
                    itemList.clear()
                    EntityUtils.clearLetterMap2()
                    var friends = resp?.abFriends
                    // A null reply or a null abFriends leaves the list empty, and that empty list
                    // is still shown with loading dismissed.
                    if (friends != null) for (e in friends){
                        val bean: Contacts = EntityUtils.fromJsonContacts2(e)
                        itemList.add(bean)
                    }

                    // Sorting uses Contacts' natural ordering and must precede the refresh so that
                    // click positions and index-bar lookups match the rows on screen.
                    itemList.sort()

                    binding.rv.refreshItems2(itemList)
                    dismissLoading()

                }
            }

            override fun onFailure(code: Int, message: String) {
                // Failure only hides the loading indicator; itemList keeps whatever it held
                // before.
                dismissLoading()
            }

        })
        binding.rv.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val contacts = itemList[position]

                val userBean = UserSPAdapter.getUserInfo()
                // Without stored user info the tap does nothing.
                userBean?.let { SnsFactory.addFriend(requireContext(), it.lannoroId,contacts,true) }
            }
        })
        init()
    }


}

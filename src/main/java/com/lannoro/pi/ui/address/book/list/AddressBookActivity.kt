/*
 * Hosts a two-page tabbed screen. The activity binds its view model to the layout and fills a view
 * pager with a device list fragment on page 0 and a people list fragment on page 1. It then links
 * the tab layout to that pager, so the tabs take their titles from the adapter.
 */
package com.lannoro.pi.ui.address.book.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.basic.CustomVpAdapter
import com.lannoro.pi.databinding.ActivityAddressBookBinding

class AddressBookActivity : BaseActivity<ActivityAddressBookBinding>() {

    /**
     * Created on first access; ViewModelProvider ties it to this activity, so the same instance is
     * returned across configuration changes.
     */
    private val _viewModel: AddressBookViewModel by lazy {
        ViewModelProvider(this).get(AddressBookViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AddressBookActivity::class.java))
        }
    }

    override fun layoutId(): Int = R.layout.activity_address_book

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        val adapter = object : CustomVpAdapter(
            listOf<BaseFragment<out ViewDataBinding>>(
                DeviceBookListFragment(),
                AddressBookList2Fragment()
            ),
            supportFragmentManager
        ) {
            // Only position 0 gets the devices title; any other position gets the people title,
            // which matches the fragment order in the list passed above.
            override fun getPageTitle(position: Int): CharSequence {
                return if (position == 0) {
                    getString(R.string.devices_i_follow)
                } else {
                    getString(R.string.people_i_follow)
                }
            }
        }
        binding.vp.adapter = adapter
        // Builds the tabs from the page titles of the adapter set on the previous line.
        binding.tabLayout.setupWithViewPager(binding.vp)
    }

}

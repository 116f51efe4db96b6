/*
 * Binds an AddressBookViewModel, which supplies the row view holder class and the add and search
 * click handlers, to this fragment's layout. Once the activity is created, it refreshes the
 * recycler view through refreshItems2.
 */
package com.lannoro.pi.ui.address.book.list

import androidx.lifecycle.ViewModelProvider
import app.scope.refreshItems2
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.FragmentAddressBookListBinding

class AddressBookListFragment : BaseFragment<FragmentAddressBookListBinding>() {

    /**
     * ViewModelProvider(this) scopes it to this fragment, so it is a separate instance from the
     * host activity's.
     */
    private val _viewModel: AddressBookViewModel by lazy {
        ViewModelProvider(this).get(AddressBookViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_address_book_list

    override fun initOnActivityCreated() {
        binding.viewModel = _viewModel

        binding.rv.refreshItems2(mutableListOf<String>().apply {
            for (i in 0 until 20) {

            }
        })
    }


}

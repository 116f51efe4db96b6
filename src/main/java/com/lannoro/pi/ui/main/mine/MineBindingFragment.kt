/*
 * Shows the devices bound to the account and reloads them every time the page resumes. onResume
 * shows loading, calls DeviceApi.selectDevice with 1, parses the "list" array of the response into
 * AutoDeviceEty entries, replaces autoDeviceEtyList and redraws rv. The item click handler reads
 * that same list by position and passes the chosen entry to a MyBindCarFragment dialog. An
 * "unbind_car_success" bus event shows a toast and calls onResume again to reload, and the back
 * icon posts to "mine_set_click".
 */
package com.lannoro.pi.ui.main.mine

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.ApiCallback
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.MineBindingLayoutBinding
import com.lannoro.pi.utils.EntityUtils
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.ui.fragment.EagFragment
import com.lannoro.vis.entity.AutoDeviceEty
import app.device.DeviceApi
import org.json.JSONObject
import app.scope.refreshItems
import app.scope.setOnItemClickListener
import app.scope.showToast

/**
 * 绑定车设备页
 */
class MineBindingFragment : BaseFragment<MineBindingLayoutBinding>() {
    private val viewModel: MineBindingViewModel by lazy {
        ViewModelProvider(this).get(MineBindingViewModel::class.java)
    }
    /**
     * Only the onResume refresh fills this list, and item clicks index into it by position, so it
     * must keep the order of the items handed to rv.
     */
    val autoDeviceEtyList = mutableListOf<AutoDeviceEty>()//绑定设备列表
    override fun layoutId(): Int = R.layout.mine_binding_layout

    override fun initOnActivityCreated() {
        binding.let {
            it.viewModel = viewModel

            it.fragmentBackIv.setOnClickListener {
                LiveDataBus.with("mine_set_click").postValue("")
            }

            it.rv.setOnItemClickListener {
                // The click position is used directly as a list index, so get throws if the list
                // no longer holds that many entries.
                val etyItem = autoDeviceEtyList.get(it)
                val fragment = MyBindCarFragment.create()
                fragment.autoDeviceEty = etyItem
                fragment.show(requireActivity().supportFragmentManager, "")
            }
        }

        val observe =
            LiveDataBus.with("unbind_car_success", String::class.java)
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        observe.observe(viewLifecycleOwner, Observer {
            showToast(getString(R.string.unbound))
            // Calling onResume here reruns the device query, so the unbound device drops out of
            // the list.
            onResume()
        })
    }


    override fun onResume() {
        super.onResume()
        showLoading()
        DeviceApi.getInstance().selectDevice(1, object : ApiCallback {
            override fun onSucceed(params: String) {
                try {
                    // Parsing and the list update run inside the callback given to
                    // sendRefreshMessage, not directly in onSucceed.
                    sendRefreshMessage(object : EagFragment.FragmentRefreshCallback {
                        override fun onRefresh() {
                            val result = JSONObject(params).getJSONArray("list")
                            val fromJson = EntityUtils.fromJson(
                                result
                            )
                            // Clearing first makes each response replace the list instead of
                            // adding to it, and an empty "list" array leaves rv with no rows.
                            autoDeviceEtyList.clear()
                            fromJson.forEach {
                                autoDeviceEtyList.add(it)
                            }
                            binding.rv.refreshItems(autoDeviceEtyList)
                            dismissLoading()
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On failure the list and rv keep their previous contents, and only the loading
            // indicator is closed.
            override fun onFailure(code: Int, message: String) {
                dismissLoading()
            }
        })
    }
}

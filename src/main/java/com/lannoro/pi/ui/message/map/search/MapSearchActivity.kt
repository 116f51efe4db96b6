/*
 * Runs a place-search screen that starts from a coordinate and a description passed as intent
 * extras and copies them into MapSearchViewModel. Pressing search or Enter sends the trimmed text
 * to the view model, and the list shows whatever the view model's poiList flow emits. Tapping a
 * row marks it selected, posts its PoiItemHolder on the "update_select_address" LiveDataBus
 * channel and closes the screen. start writes the lat, lng and desc extras that initOnCreate
 * reads.
 */
package com.lannoro.pi.ui.message.map.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.scope.getCustomAdapter
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.ActivityMapSearchBinding
import com.lannoro.pi.utils.LiveDataBus
import com.lannoro.pi.utils.getCityName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class MapSearchActivity : BaseActivity<ActivityMapSearchBinding>() {
    /**
     * Written by the POI search callback below: the first result's title or the no_information
     * string, and the first result itself.
     */
    val desc = MutableStateFlow("")
    var currentPoiItem: MutableStateFlow<PoiItemV2?> = MutableStateFlow(null)


    /**
     * Resolved lazily on first access, so the provider is queried only after the activity exists;
     * ViewModelProvider returns the same instance across configuration changes.
     */
    private val viewModel: MapSearchViewModel by lazy {
        ViewModelProvider(this)[MapSearchViewModel::class.java]
    }

    /**
     * Builds a keyword query limited to getCityName's city, asking for the first page of up to 30
     * results around the view model's coordinates; results arrive asynchronously on the listener.
     */
    private fun searchKeywords(keywords: String) {
        //初始化poiSearch
        var query = PoiSearchV2.Query(keywords, "", getCityName())
        query.pageNum = 0//设置首页
        query.pageSize = 30//设置每页多少条

        var poiSearch = PoiSearchV2(this, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiItemSearched(item: PoiItemV2?, rcode: Int) {
                var s = "${item!!.subPois.get(0).title}${item.subPois.get(0).snippet}"
                "PoiSearchV2 ====> $s"
            }

            // A null result leaves both flows unchanged; otherwise only the first POI is kept.
            override fun onPoiSearched(result: PoiResultV2?, rcode: Int) {
                if (result != null) {
                    if (result.pois.isNotEmpty()) {
                        desc.value = result.pois[0].title
                        currentPoiItem.value = result.pois[0]
                    } else {
                        desc.value = App.getContext().getString(R.string.no_information)
                    }
                }

            }

        })
        // The bound is attached before searchPOIAsyn so the request is sent with the 5000 radius
        // around this point.
        val point = LatLonPoint(viewModel.lat, viewModel.lng)
        var searchBound = PoiSearchV2.SearchBound(point, 5000)
        poiSearch.bound = searchBound
        poiSearch.searchPOIAsyn()
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        Timber.tag("Qttx_Activity").d("activity enter ==> ${MapSearchActivity::class.java.name}")
        // Missing extras default to 0.0 for both coordinates and an empty string for the
        // description.
        viewModel.lat = intent.getDoubleExtra("lat", 0.0)
        viewModel.lng = intent.getDoubleExtra("lng", 0.0)
        viewModel.current = intent.getStringExtra("desc") ?: ""
        viewModel.desc.value = viewModel.current
        binding.viewModel = viewModel
        binding.searchEt.isFocusable = true
        binding.searchEt.isFocusableInTouchMode = true
        // Focus is requested before showSoftInput so the keyboard targets searchEt.
        binding.searchEt.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.searchEt, InputMethodManager.SHOW_IMPLICIT or InputMethodManager.SHOW_FORCED)
        // Accepts both the IME search action and an Enter key; keyEvent is null for plain IME
        // actions, hence the check.
        binding.searchEt.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH ||
                (keyEvent != null && keyEvent!!.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                val keywords: String = binding.searchEt.text.toString().trim()
                // Input of only spaces trims to empty and triggers no search, though the event is
                // still consumed below.
                if (keywords!!.isNotEmpty()) {
                    viewModel.searchAddress(keywords)
                }
                return@setOnEditorActionListener true
            }
            false
        }

        // Initial load runs before the collectors start; both collectors live in lifecycleScope
        // and stop when the activity is destroyed.
        viewModel.search()
        lifecycleScope.launch {
            viewModel.poiList.collect {
                binding.rv.refreshItems2(it)
            }
        }
        lifecycleScope.launch {
            viewModel.desc.collect {
                "MapSearchActivity 定位描述 $it"
            }
        }
        //搜索列表点击: marks only the tapped row as selected
        binding.rv.setOnItemClickListener { position ->
            binding.rv.getCustomAdapter()?.items?.forEachIndexed { index, any ->
                (any as PoiItemHolder).selected.set(index == position)
                // Every item is cast to PoiItemHolder and its selected flag reset, so only the
                // tapped row stays true; a position outside the list posts nothing and does not
                // finish.
                if (position == index) {
                    LiveDataBus.with("update_select_address")
                        .postValue(any)
                    finish()
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_map_search
    }

    companion object {
        /**
         * Launches the screen with the three extras initOnCreate reads back.
         */
        @JvmStatic
        fun start(context: Context, lat: Double, lng: Double, desc: String) {
            context.startActivity(
                Intent(context, MapSearchActivity::class.java)
                    .putExtra("lat", lat)
                    .putExtra("lng", lng)
                    .putExtra("desc", desc)
            )
        }
    }
}

/*
 * Shows one category of files in a tab and tracks which of them the user has checked. newInstance
 * stores the category under "type", and initOnActivityCreated reads it, points this fragment's
 * view model at the matching list from the activity-wide FileViewModel and starts four coroutines.
 * The first redraws the RecyclerView on each emission and hooks every item's checked flag so that
 * any change recomputes the selection, its total size and the select button. The others replace
 * the list with values from changeList, sortList and sortType. changeList writes a reordered list
 * back, which passes through the first coroutine again.
 */
package com.lannoro.pi.ui.message.file.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.scope.logInfo
import app.scope.refreshItems2
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseFragment
import com.lannoro.pi.databinding.FragmentFileBinding
import com.lannoro.pi.ui.message.file.FileViewModel
import kotlinx.coroutines.launch
import util.FormatUtils
import java.io.File

class FileFragment : BaseFragment<FragmentFileBinding>() {
    /**
     * Scoped to the activity, so every FileFragment tab reads and writes the same lists and
     * selection.
     */
    val _fileViewModel: FileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FileViewModel::class.java)
    }
    /**
     * Scoped to this fragment, holding this tab's type, list, totalSize and checkAlled.
     */
    val _viewModel: FileFragmentViewModel by lazy {
        ViewModelProvider(this).get(FileFragmentViewModel::class.java)

    }


    companion object {
        const val TYPE_RECENT = 0
        const val TYPE_IMG = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
        const val TYPE_APK = 4
        const val TYPE_DOC = 5

        /**
         * The "type" key written here is the one initOnActivityCreated reads back.
         */
        fun newInstance(type: Int): Fragment {
            val fragment = FileFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_file

    override fun initOnActivityCreated() {
        _viewModel.apply {
            // A missing bundle falls back to TYPE_RECENT, and a bundle without the key also yields
            // 0 from getInt.
            type = arguments?.getInt("type") ?: TYPE_RECENT
            binding.viewModel = _viewModel
            // Stays hidden until a checked-flag callback finds at least one item checked.
            binding.checkBtn.visibility = View.INVISIBLE
            // lifecycleScope runs on Dispatchers.Main.immediate, so this block assigns list before
            // it suspends in collect and before the later launches, which read list, start.
            lifecycleScope.launch {
                // list now refers to the flow object that FileViewModel returned, so later writes
                // to list.value in this fragment set that shared flow's value.
                _viewModel.list = when (_viewModel.type) {
                    TYPE_RECENT -> {
                        _fileViewModel.recentList
                    }
                    TYPE_IMG -> {
                        _fileViewModel.imgList
                    }
                    TYPE_VIDEO -> {
                        _fileViewModel.videoList
                    }
                    TYPE_AUDIO -> {
                        _fileViewModel.audioList
                    }
                    TYPE_APK -> {
                        _fileViewModel.apkList
                    }
                    TYPE_DOC -> {
                        _fileViewModel.docList
                    }
                    else -> {
                        // Unknown types show the document list.
                        _fileViewModel.docList
                    }

                }
                // Each emission replaces the previous emission's checked-callbacks on every item shown.
                val registered = mutableListOf<Pair<Observable, Observable.OnPropertyChangedCallback>>()
                _viewModel.list.collect { value ->
                    registered.forEach { (item, callback) -> item.removeOnPropertyChangedCallback(callback) }
                    registered.clear()
                    logInfo("获取数据  ${value.size}")
                    // sortList holds the latest shown list; changeList sorts this tab's own list.
                    _fileViewModel.sortList.value = value
                    binding.rv.refreshItems2(value)
                    value.forEach {
                        // Recompute the selection and its total size whenever an item is (un)checked
                        val callback = object :
                            Observable.OnPropertyChangedCallback() {
                            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                                // resultList is rebuilt from scratch from this emission's items,
                                // so it holds only the checked items of the tab whose callback
                                // fired last.
                                _fileViewModel.resultList.clear()
                                var checkCount = 0
                                var resultSize = 0L
                                var checkAll: Boolean = true
                                // Example: sizes 100, 200 and 300 with the first and third checked
                                // give checkCount 2, resultSize 400 and checkAll false.
                                value.forEach {
                                    if (it.checked.get()) {
                                        checkCount++
                                        resultSize += it.size
                                        _fileViewModel.resultList.add(it)
                                    } else {
                                        if (checkAll) {
                                            checkAll = false
                                        }
                                    }
                                }
                                when {
                                    // With nothing checked the button is hidden, and any checked
                                    // item shows it with the same label in both remaining
                                    // branches.
                                    checkCount == 0 -> {
                                        binding.checkBtn.text = "全选"
                                        binding.checkBtn.visibility = View.INVISIBLE
                                    }
                                    // Compares against the list's current value, not against the
                                    // emitted value the count came from.
                                    checkCount < _viewModel.list.value.size -> {
                                        binding.checkBtn.text = "取消选择"
                                        binding.checkBtn.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        binding.checkBtn.text = "取消选择"
                                        binding.checkBtn.visibility = View.VISIBLE
                                    }
                                }
                                // Stays true when every item is checked, and also when the list is
                                // empty.
                                _viewModel.checkAlled.value = checkAll

                                _viewModel.totalSize.value =
                                    FormatUtils.formatByteMemorySize(2, resultSize.toDouble())
                            }

                        }
                        it.checked.addOnPropertyChangedCallback(callback)
                        registered.add(it.checked to callback)
                    }
                }
            }

            lifecycleScope.launch {
                // Only the recent tab takes lists from changeList, replacing its list wholesale.
                _fileViewModel.changeList.collect {
                    if (_viewModel.type == TYPE_RECENT) {
                        _viewModel.list.value = it
                    }
                }

            }
            // Collects only while this tab is resumed.
            lifecycleScope.launchWhenResumed {
                _fileViewModel.sortList.collect {
                    // The image tab adopts a sortList value only when it holds the same items as
                    // its own list, ignoring order and duplicates. For example, [c, a, b] against
                    // [a, b, c] is taken as a reordering.
                    if (_viewModel.type == TYPE_IMG && it.toSet() == _viewModel.list.value.toSet()) {
                        _viewModel.list.value = it
                    }
                }
            }

            lifecycleScope.launch {

                // Each sort type is applied to this tab's list through changeList.
                _fileViewModel.sortType.collect {
                    changeList(it)
                }
            }


        }
    }

    /**
     * Sorts ascending into a new list. 0 and 2 both sort by name, 1 by modification date and 3 by type.
     * Other values change nothing.
     */
    fun changeList(sortType: Int) {
        when (sortType) {
            FileViewModel.SORT_NORMAL -> {
                val list = _viewModel.list.value.sortedWith { a, b ->
                    a.name.compareTo(b.name)
                }
                _viewModel.list.value = list
            }
            FileViewModel.SORT_DATE -> {
                val list = _viewModel.list.value.sortedWith { a, b ->
                    File(a.path).lastModified().compareTo(File(b.path).lastModified())
                }
                _viewModel.list.value = list
            }
            FileViewModel.SORT_NAME -> {
                val list = _viewModel.list.value.sortedWith { a, b ->
                    a.name.compareTo(b.name)
                }
                _viewModel.list.value = list
            }
            FileViewModel.SORT_TYPE -> {
                val list = _viewModel.list.value.sortedWith { a, b ->
                    a.type.compareTo(b.type)
                }
                _viewModel.list.value = list
            }
        }
    }


}

/*
 * Searches the picker's file list by file name and shows the hits, tracking whether every hit is
 * checked and the total size of the checked ones. start stores the calling screen, and the shared
 * FileViewModel is taken from that screen's view-model store, so the hits are the picker's own
 * FileItem objects. Each search detaches the previous callbacks, filters the list, refreshes the
 * recycler view, then attaches one checked callback per hit. onDestroy detaches them again.
 */
package com.lannoro.pi.ui.message.file

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.scope.refreshItems2
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.FileSearchActivityBinding
import util.FormatUtils.formatByteMemorySize
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class FileSearchActivity : BaseActivity<FileSearchActivityBinding>() {
    override fun layoutId() = R.layout.file_search_activity

    companion object {
        /** The picker that opened the search: its FileViewModel holds the files the search checks. */
        private var picker: WeakReference<ViewModelStoreOwner?>? = null

        @JvmStatic
        fun start(context: Context) {
            // Held weakly so this static field does not keep the calling screen alive; a context
            // that is not a ViewModelStoreOwner stores a null referent.
            picker = WeakReference(context as? ViewModelStoreOwner)
            context.startActivity(Intent(context, FileSearchActivity::class.java))
        }
    }

    private val _fileViewModel by lazy {
        // Falls back to this activity's own store when the picker is gone or was not an owner,
        // which yields a separate FileViewModel rather than the picker's.
        ViewModelProvider(picker?.get() ?: this).get(FileViewModel::class.java)
    }
    internal val _viewModel by lazy {
        ViewModelProvider(this).get(FileSearchViewModel::class.java)
    }
    /**
     * Hits of the latest search; these are the same objects as in the picker list, and each search
     * refills the list.
     */
    internal val resultList = mutableListOf<FileItem>()
    /**
     * Every callback attached to a hit, kept so it can be removed before the next search and on
     * destroy.
     */
    private val checkedCallbacks = mutableListOf<Pair<FileItem, Observable.OnPropertyChangedCallback>>()
    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = _viewModel
        // Either the IME search action or an Enter key starts a search; a blank query is consumed
        // without searching.
        binding.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                val name = binding.searchEt.text.toString().trim()
                if (name.isNotEmpty()) {
                    searchName(name)
                }
                // Returning true marks the event as handled; any other action falls through to
                // false.
                return@setOnEditorActionListener true
            };false
        }
        binding.sendFileTv.setOnClickListener { finish() }
        lifecycleScope.launch {
            // FileViewModel is the picker's, so the search works on the picker's own FileItem
            // objects and check changes show in both.
            _viewModel.list = _fileViewModel.fileList
        }
    }

    private fun searchName(name: String) {
        // Old callbacks must go first, otherwise hits from earlier searches would keep rewriting
        // the totals from the new resultList.
        checkedCallbacks.forEach { (item, callback) -> item.checked.removeOnPropertyChangedCallback(callback) }
        checkedCallbacks.clear()
        resultList.clear()
        lifecycleScope.launch {
            if(_viewModel.list.value.isNotEmpty()){
                for (index in _viewModel.list.value.indices) {
                    // This is a case-sensitive substring test: for example, "rep" matches
                    // "report.pdf" but not "Report.pdf".
                    if (_viewModel.list.value[index].name.contains(name)) {
                        resultList.add(_viewModel.list.value[index])
                    }
                }
            }
            binding.rv.refreshItems2(resultList)
            // Recompute the "all checked" state and the selected total size whenever an item is toggled
            for (item in resultList) {
                val callback = object :
                    Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // Every toggle rescans all hits; for example, hits of size 100 and 200
                        // with only the first checked give size 100 and checkAlled false.
                        var checkAllResult = true
                        var size = 0L
                        for (index in resultList) {
                            if (index.checked.get()) {
                                size += index.size
                            } else if (checkAllResult) {
                                checkAllResult = false
                            }
                        }
                        _viewModel.checkAlled.value = checkAllResult
                        _viewModel.totalSize.value = formatByteMemorySize(2, size.toDouble())
                    }
                }
                item.checked.addOnPropertyChangedCallback(callback)
                checkedCallbacks.add(item to callback)
            }
        }
    }

    override fun onDestroy() {
        // The hits are the picker's items, which outlive this screen.
        checkedCallbacks.forEach { (item, callback) -> item.checked.removeOnPropertyChangedCallback(callback) }
        super.onDestroy()
    }
}

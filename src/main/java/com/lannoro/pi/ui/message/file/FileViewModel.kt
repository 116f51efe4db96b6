/*
 * Scans external storage off the main thread for image, video, audio, document and APK files and
 * publishes the result in fileList. Six collectors launched in init derive the recent, image,
 * video, audio, APK and document lists from each new value of fileList. The tab items act as a
 * single-choice group that reports its choice in tabIndex, and the scanned items' checked flags
 * drive btnEnable. Click handlers send results, open search, set sortType through a cached popup
 * and switch changeList through a filter popup.
 */
package com.lannoro.pi.ui.message.file

import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.databinding.PopFileSortBinding
import com.lannoro.pi.utils.LiveDataBus
import dev.DevUtils
import dev.utils.app.ScreenUtils
import app.scope.finishActivity
import files.FileTools
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.BasePopup

class FileViewModel : BaseViewModel() {

    /**
     * Values that the sort popup options write to sortType.
     */
    companion object {
        // 常规排序
        const val SORT_NORMAL = 0
        // 时间排序
        const val SORT_DATE = 1
        // 名称排序
        const val SORT_NAME = 2
        // 类型排序
        const val SORT_TYPE = 3
    }

    /**
     * Cached between sortClick calls and cleared when its activity is destroyed.
     */
    var sortPop: BasePopup? = null

    val tabViewHolder = FileTabViewHolder::class.java

    /**
     * Index into tabList of the checked tab; its initial 0 matches the first tab, which starts
     * checked.
     */
    val tabIndex = MutableStateFlow(0)

    /**
     * Enables the send button; derived from the scanned items' checked flags.
     */
    val btnEnable = MutableStateFlow(false)

    val titleData = MutableStateFlow(App.getContext().getString(R.string.all_files))

    /**
     * Set only by titleClick, to a snapshot of fileList or imgList; it does not follow later
     * emissions of those flows.
     */
    val changeList = MutableStateFlow<List<FileItem>>(emptyList())

    var sortList = MutableStateFlow<List<FileItem>>(emptyList())

    val sortType = MutableStateFlow(SORT_NORMAL)

    val resultList = mutableListOf<FileItem>()

    /**
     * Six tabs in the same order as the collectors' target lists below, so index 0 is recent and
     * index 5 is documents.
     */
    val tabList = listOf(
        FileItem(App.getContext().getString(R.string.lately), 0).apply { checked.set(true) },
        FileItem(App.getContext().getString(R.string.picture), 0),
        FileItem(App.getContext().getString(R.string.video), 0),
        FileItem(App.getContext().getString(R.string.audio_frequency), 0),
        FileItem("APK", 0),
        FileItem(App.getContext().getString(R.string.doc), 0)
    )

    /**
     * Full scan result, empty until the scan finishes; it is the only source for the six lists
     * below.
     */
    val fileList = MutableStateFlow<List<FileItem>>(emptyList())
    val recentList = MutableStateFlow<List<FileItem>>(emptyList())
    val imgList = MutableStateFlow<List<FileItem>>(emptyList())
    val videoList = MutableStateFlow<List<FileItem>>(emptyList())
    val audioList = MutableStateFlow<List<FileItem>>(emptyList())
    val apkList = MutableStateFlow<List<FileItem>>(emptyList())
    val docList = MutableStateFlow<List<FileItem>>(emptyList())

    init {
        val list = tabList
        // Makes the tabs single-choice: when a tab turns checked, tabIndex gets its index, and
        // each tab whose state differs from "checked only at that index" is set to match.
        list.forEachIndexed { index, fileItem ->
            fileItem.checked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Only a change to checked = true acts, so unchecking a tab does nothing here.
                    if (fileItem.checked.get()) {
                        tabIndex.value = index
                        list.forEachIndexed { position, tab ->
                            if (tab.checked.get() != (index == position)) {
                                tab.checked.removeOnPropertyChangedCallback(this)
                                tab.checked.set(index == position)
                                tab.checked.addOnPropertyChangedCallback(this)
                            }
                        }
                    }
                }
            })
        }

        viewModelScope.launch {

            showLoading()

            // Listing the directory and the per-file checks run on the IO dispatcher; showLoading
            // runs before that, on the launch's own dispatcher.
            withContext(Dispatchers.IO) {
                FileTools.listFilesInDirWithFilter(
                    Environment.getExternalStorageDirectory(),
                    { file: File? ->
                        file != null && file.isFile && (FileTools.isImageFile(file)
                            || FileTools.isVideoFile(file)
                            || FileTools.isAudioFile(file)
                            || FileTools.hasExtension(file, ".PPT", ".PPTX", ".DOC", ".DOCX", ".PDF", ".APK"))
                    }, true
                ).map { file ->
                    FileItem(
                        FileTools.getFileName(file),
                        when {
                            // The first matching branch picks the icon, so order matters:
                            // report.pdf gets the PDF icon, while a file no branch matches, such
                            // as app.apk or notes.doc, falls to the word icon.
                            FileTools.isImageFile(file) -> R.drawable.img_file_img
                            FileTools.isVideoFile(file) -> R.drawable.img_file_video
                            FileTools.isAudioFile(file) -> R.drawable.img_file_music
                            FileTools.hasExtension(file, ".PDF") -> R.drawable.img_file_pdf
                            FileTools.hasExtension(file, ".PPT", ".PPTX") -> R.drawable.img_file_ppt
                            else -> R.drawable.img_file_word
                        }
                    ).apply {
                        path = FileTools.getAbsolutePath(file)
                        size = file.length()
                        realSize = FileTools.getFileSize(file)
                        // Type codes are 1 image, 2 video, 3 audio, 4 APK, and 5 for PDF, PPT and
                        // any other document; for example, app.apk becomes 4 and notes.docx
                        // becomes 5.
                        type = when {
                            FileTools.isImageFile(file) -> {
                                1
                            }
                            FileTools.isVideoFile(file) -> {
                                2
                            }
                            FileTools.isAudioFile(file) -> {
                                3
                            }
                            FileTools.hasExtension(file, ".PDF") -> {
                                5
                            }
                            FileTools.hasExtension(file, ".APK") -> {
                                4
                            }
                            FileTools.hasExtension(file, ".PPT", ".PPTX") -> {
                                5
                            }
                            else -> 5
                        }
                    }
                }.also { list ->
                    list.forEach {
                        // Each item's callback rescans the whole list, so btnEnable stays true
                        // while any item remains checked and turns false once the last one is
                        // unchecked.
                        it.checked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                                btnEnable.value = list.firstOrNull { it.checked.get() } != null
                            }
                        })
                    }

                    dismissLoading()

                    // StateFlow gives its current value to new collectors, so the six collectors
                    // below receive this list even if they start after the scan ends.
                    fileList.emit(list)
                }
            }

        }

        viewModelScope.launch {
            // Each collector runs in its own coroutine for the life of viewModelScope; it first
            // sees the initial empty list and then the latest value after each change to fileList.
            fileList.collect(RecentCollector(recentList))
        }

        viewModelScope.launch {
            fileList.collect(ImageCollector(imgList))
        }

        viewModelScope.launch {
            fileList.collect(VideoCollector(videoList))
        }

        viewModelScope.launch {
            fileList.collect(AudioCollector(audioList))
        }

        viewModelScope.launch {
            fileList.collect(ApkCollector(apkList))
        }

        viewModelScope.launch {
            fileList.collect(DocCollector(docList))
        }

    }

    /**
     * Sends each item as a separate "send_file" message (set at once: postValue would keep only
     * the last), then closes the screen; with an empty list it only closes.
     */
    fun btnClick(view: View) {
        resultList.forEach {
            LiveDataBus.with("send_file").value = it
        }
        view.context.finishActivity()
    }

    fun searchClick(view: View) {
        FileSearchActivity.start(view.context)
    }

    /**
     * The popup is built on first use for each screen and reused until that screen is destroyed;
     * each option sets sortType and dismisses it.
     */
    fun sortClick(view: View) {
        if (sortPop == null) {
            val sortBinding = DataBindingUtil.inflate<PopFileSortBinding>(
                LayoutInflater.from(view.context),
                R.layout.pop_file_sort,
                null,
                false
            )
            // The popup's binding and its destroy observer are tied to the top activity; the cast
            // throws unless that activity is an AppCompatActivity.
            val owner = DevUtils.getTopActivity() as AppCompatActivity
            sortBinding.lifecycleOwner = owner
            // Clearing the popup on destroy keeps the view model from holding a popup whose
            // context is a finished activity.
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    sortPop?.dismiss()
                    sortPop = null
                }
            })
            sortBinding.viewModel = this
            sortPop = BasePopup(view.context).setContentView(sortBinding.root).setOutsideTouchable(true).build()
            sortBinding.llSortNormal.setOnClickListener {
                sortType.value = SORT_NORMAL
                sortPop?.dismiss()
            }
            sortBinding.llSortDate.setOnClickListener {
                sortType.value = SORT_DATE
                sortPop?.dismiss()
            }
            sortBinding.llSortName.setOnClickListener {
                sortType.value = SORT_NAME
                sortPop?.dismiss()
            }
            sortBinding.llSortType.setOnClickListener {
                sortType.value = SORT_TYPE
                sortPop?.dismiss()
            }
        }
        sortPop?.showAsDropDown(view)
    }

    fun titleClick(view: View) {
        // A new popup at full screen width is built on every call; both storage options show all
        // scanned files, and the album option shows only images.
        val pop = BasePopup(view.context).setContentLayout(R.layout.pop_file_filter)
            .setOutsideTouchable(true).setWidth(ScreenUtils.getScreenWidth()).build()
        pop.findViewById<LinearLayoutCompat>(R.id.all_file_ll)
            .setOnClickListener {
                titleData.value = App.getContext().getString(R.string.all_files)
                changeList.value = fileList.value
                pop.dismiss()
            }
        pop.findViewById<LinearLayoutCompat>(R.id.phone_storage_ll)
            .setOnClickListener {
                titleData.value = App.getContext().getString(R.string.mobile_phone_storage)
                changeList.value = fileList.value
                pop.dismiss()
            }
        pop.findViewById<LinearLayoutCompat>(R.id.phone_dcim_ll)
            .setOnClickListener {
                titleData.value = App.getContext().getString(R.string.mobile_photo_album)
                // Takes imgList's value at click time, which is still empty if the scan has not
                // finished.
                changeList.value = imgList.value
                pop.dismiss()
            }
        pop.showAsDropDown(view)
    }

}

/*
 * Opens a six-page file screen only after the write-storage permission is granted. start()
 * requests WRITE_EXTERNAL_STORAGE, and PermissionGrantCallback launches the activity from
 * onGranted. In initOnCreate, the tabs come from FileViewModel.tabList and a ViewPager2 holds
 * FileFragment pages 0 to 5. Swiping is turned off, so the page changes only when tabIndex emits.
 * TabIndexCollector collects tabIndex in lifecycleScope and turns each emitted index into a page
 * switch.
 */
package com.lannoro.pi.ui.message.file

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.basic.CustomVP2Adapter
import com.lannoro.pi.databinding.ActivityFileBinding
import com.lannoro.pi.ui.message.file.fragment.FileFragment
import dev.utils.app.permission.PermissionUtils
import app.scope.refreshItems2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FileActivity : BaseActivity<ActivityFileBinding>() {

    companion object {
        // 获取写入存储权限后再进入页面
        @JvmStatic
        fun start(activity: Activity) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(PermissionGrantCallback(activity)).request(activity)
        }


        /**
         * Keeps the calling Activity so that onGranted can start FileActivity from it.
         */
        private class PermissionGrantCallback(private val activity: Activity) :
            PermissionUtils.PermissionCallback {
            override fun onGranted() {
                val intent = Intent(activity, FileActivity::class.java)
                activity.startActivity(intent)
            }

            /**
             * When permission is denied, the caller stays where it is and nothing opens.
             */
            override fun onDenied(first: List<String>?, second: List<String>?, third: List<String>?) {
            }

        }
    }

    /**
     * ViewModelProvider(this) scopes FileViewModel to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: FileViewModel by lazy {
        ViewModelProvider(this)[FileViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.activity_file
    }

    override fun initOnCreate(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        //init tabs
        binding.rv.refreshItems2(viewModel.tabList)


        //init viewPager2
        binding.vp.adapter = CustomVP2Adapter(
            listOf(
                FileFragment.newInstance(0),
                FileFragment.newInstance(1),
                FileFragment.newInstance(2),
                FileFragment.newInstance(3),
                FileFragment.newInstance(4),
                FileFragment.newInstance(5),
            ), supportFragmentManager, lifecycle
        )

        //disable swiping....
        binding.vp.setUserInputEnabled(false)

        //监听tab switch事件
        lifecycleScope.launch { viewModel.tabIndex.collect(TabIndexCollector()) }
    }

    /**
     * Each index maps to the page with the same number, so emitting 2 shows
     * FileFragment.newInstance(2) without a smooth scroll.
     */
    private inner class TabIndexCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            //切换tab
            binding.vp.setCurrentItem(value, false)
        }
    }

}

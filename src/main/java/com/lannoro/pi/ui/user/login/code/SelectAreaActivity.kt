/*
 * Lets the user pick a region and hands its dialing code back to the caller. An area list is read
 * from a JSON asset, each entry is given an uppercase pinyin spelling and initial, and the list is
 * sorted with a Chinese collator. Entries that begin a new initial are flagged, four fixed entries
 * are put in front, and the combined list is shown. A tap returns the tapped entry's area code
 * through the result intent and closes the screen.
 */
package com.lannoro.pi.ui.user.login.code

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.icu.text.Collator
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.area.AreaItem
import app.scope.ActivityStack
import app.scope.refreshItems2
import app.scope.setOnItemClickListener
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseActivity
import com.lannoro.pi.databinding.SelectAreaActivityBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lannoro.pi.utils.ToPinYin
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import kotlinx.coroutines.launch
import listener.OnItemClickListener

class SelectAreaActivity : BaseActivity<SelectAreaActivityBinding>() {
    /**
     * Backs both the adapter and the click handler, so a clicked position indexes the same order
     * that was displayed.
     */
    private val itemList = mutableListOf<AreaItem>()

    private val _viewModel by lazy {
        ViewModelProvider(this)[SelectAreaViewModel::class.java]
    }

    /**
     * Joins the asset's lines with no separators; on an IOException it returns an empty string. A
     * null file name throws at the open call.
     */
    private fun getJson(mContext: Context, fileName: String?): String {
        val stringBuilder = StringBuilder()
        val assetManager = mContext.assets
        try {
            BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName!!)
                )
            ).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            stringBuilder.delete(0, stringBuilder.length)
        }
        return stringBuilder.toString().trim { it <= ' ' }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initOnCreate(savedInstanceState: Bundle?) {
        ActivityStack.putActivity(this, "SelectAreaActivity")
        binding.viewModel = _viewModel
        binding.tvTitle.text = getString(R.string.region)
        lifecycleScope.launch {
            // 将json数据变成areaList集合
            val jsonStr = getJson(this@SelectAreaActivity, "AreaCode.json")
            val areaList: List<AreaItem> =
                Gson().fromJson(jsonStr, object : TypeToken<List<AreaItem>>() {}.type)
            areaList.forEach {
                // Each areaName must be non-empty, since its first character is taken. For a name
                // whose first character converts to "bei", allLetter is "BEI" and firstLetter is
                // "B".
                val source = it.areaName.substring(0)
                val allLetter = ToPinYin.getPinYin(source.toCharArray()[0].toString())
                it.allLetter = allLetter.uppercase(Locale.ROOT)
                it.firstLetter = allLetter.substring(0, 1).uppercase(Locale.ROOT)
            }
            val sortedList = areaList.sortedWith { p1, p2 ->
                Collator.getInstance(Locale.CHINESE).compare(p1.areaName, p2.areaName)
            }
            // 显示首字母item判定
            for (index in sortedList.indices) {
                // 如果是第1个item, 则显示首字母
                if (index == 0) {
                    sortedList[index].showInitials = true
                } else {
                    val myFirstLetter = sortedList[index].firstLetter
                    val prevFirstLetter = sortedList[index - 1].firstLetter
                    sortedList[index].showInitials = prevFirstLetter != myFirstLetter
                }
            }
            // 固定条目置于列表最前
            itemList.add(AreaItem("中国", "", "ZHONG", "+86", true))
            itemList.add(AreaItem("中国香港", "", "ZHONG", "+852", false))
            itemList.add(AreaItem("中国澳门", "", "ZHONG", "+853", false))
            itemList.add(AreaItem("中国台湾", "", "ZHONG", "+886", false))
            // The four fixed entries stay ahead of the sorted entries and were not part of the
            // initial check.
            itemList.addAll(sortedList)
            binding.rv.refreshItems2(itemList)
        }
        binding.rv.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val selectAreaCode = itemList[position].areaCode
                // The code is put on the intent that started this screen, and that same intent
                // goes back to the launcher as the result.
                intent.putExtra("area_code", selectAreaCode)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun layoutId() = R.layout.select_area_activity

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SelectAreaActivity::class.java))
        }

        @JvmStatic
        fun startForResult(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, SelectAreaActivity::class.java))
        }
    }
}

/*
 * Holds the search state: each change to data makes list emit the sourceList entries whose avatar
 * contains the text, or an empty list for empty text. sourceList is filled once, at construction,
 * with generated numeric entries.
 */
package com.lannoro.pi.ui.address.book.search

import android.view.View
import androidx.lifecycle.viewModelScope
import app.scope.ActivityUtil
import com.lannoro.pi.basic.BaseViewModel
import com.lannoro.pi.model.Contacts
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ABSearchViewModel:BaseViewModel() {

    val viewHolder= ABSearchViewHolder::class.java
    //EditText 内容变化 将此值赋值为EditText的content
    val data = MutableStateFlow("")
    //筛选后数据源
    val list = MutableSharedFlow<List<Contacts>>()
    //模拟的原始数据源
    private val sourceList = mutableListOf<Contacts>()

    /**
     * 监听搜索框内容变化，从原始数据源中筛选出avatar包含该内容的数据
     */
    init {
        viewModelScope.launch {
            data.collect {
                //当搜索框中的字符串为空的时候，将 滤后数据源置为空
                if (it.isEmpty()) {
                    list.emit(emptyList())
                } else {
                    //得到筛选后的数据源
                    val l = mutableListOf<Contacts>()
                    sourceList.forEach { s->
                        if (s.avatar.contains(it)){
                            l.add(s)
                        }
                    }
                    // Because list has no buffer, emit suspends until active collectors take the
                    // value and drops it if there are none.
                    list.emit(l)
                }
            }
        }
        for (i in 0..50){
            val sbd = StringBuffer()
            for (i in 0..9){
                // roundToInt maps random()*10 to 0..10, so a part can be "10". Ten parts give
                // strings of 10 to 20 characters, always longer than 9.
                val s = (Math.random() * 10).roundToInt()
                sbd.append(s)
            }
            val s = sbd.toString()
            val entity= Contacts(s)
            entity.fid=  s
            sourceList.add(entity)
        }

    }


    /**
     * 返回按钮点击
     */

    fun setBackClick(view: View):Unit {
        ActivityUtil.goBack(context = view.context)
    }
}

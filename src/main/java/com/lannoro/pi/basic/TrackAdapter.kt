/*
 * Adapter that fills each track row from a RouteBean: times and addresses as given, distance
 * divided by 1000 and speed to one decimal, plus a child click listener on the type view.
 */
package com.lannoro.pi.basic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lannoro.pi.R
import com.lannoro.pi.model.RouteBean

/**
 * 轨迹列表适配器
 */
open class TrackAdapter(layoutResId: Int, records: MutableList<RouteBean>?) :
    BaseQuickAdapter<RouteBean, BaseViewHolder>(layoutResId, records) {

    private fun getDoubleString(date: Double): String {
        // Uses the default locale, so 12.34 may give "12.3" or "12,3".
        return String.format("%.1f", date)
    }

    override fun convert(helper: BaseViewHolder?, bean: RouteBean?) {
        // Skips binding when either the row holder or the item is null.
        if (bean == null || helper == null) return
        helper.apply {
            setText(R.id.item_time_year, bean.timeYear)
            setText(R.id.item_time_hours, bean.timeHours)
            setText(R.id.item_address_start, bean.addressStart)
            setText(R.id.item_address_end, bean.addressEnd)
            // For example, 2530 becomes 2.53 and shows as "2.5km  |  ".
            setText(R.id.item_distance, "${getDoubleString(bean.distance / 1000)}km  |  ")
            setText(R.id.item_time_use, "${bean.timeUse.toString()}min  |  ")
            setText(R.id.item_speed, "${getDoubleString(bean.speed)}km/h")
            // Clicks on item_type go to the adapter's child click listener, not the row click.
            addOnClickListener(R.id.item_type)
        }
    }
}

/*
 * Shows one RouteBean as a row in the track list. Times and addresses are copied into the row as
 * they are. Distance, duration and speed are formatted into labels with units, so the three pieces
 * read as one line.
 */
package com.lannoro.pi.ui.track

import android.annotation.SuppressLint
import android.view.View
import annotations.LayoutId
import com.lannoro.pi.R
import com.lannoro.pi.basic.BaseViewHolder
import com.lannoro.pi.databinding.ItemTrackBinding
import com.lannoro.pi.model.RouteBean

@LayoutId(id = R.layout.item_track)
@SuppressLint("NonConstantResourceId")
class TrackViewHolder(view: View) : BaseViewHolder<RouteBean, ItemTrackBinding>(view) {

    /**
     * Rounds to one decimal place using the default locale, so 12.345 becomes "12.3", or "12,3"
     * where a comma is the decimal mark.
     */
    private fun getDoubleString(date: Double): String = String.format("%.1f", date)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(position: Int, item: Any?) {
        // The !! throws if no bean comes back for this item.
        val bean = getItemBean(item)!!
        with(binding) {
            itemTimeYear.text = bean.timeYear
            itemTimeHours.text = bean.timeHours
            itemAddressStart.text = bean.addressStart
            itemAddressEnd.text = bean.addressEnd
            // Distance is divided by 1000 before formatting, so 2345.0 shows as "2.3km | ".
            itemDistance.text = "${getDoubleString(bean.distance / 1000)}km | "
            // Duration is shown unrounded. The trailing separator joins it to the speed label.
            itemTimeUse.text = "${bean.timeUse}min | "
            itemSpeed.text = "${getDoubleString(bean.speed)}km/h"
        }
    }

}

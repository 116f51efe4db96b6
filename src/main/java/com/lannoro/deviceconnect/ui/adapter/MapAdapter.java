/*
 * Each PoiItem of the list becomes one row of the item_poi layout, filled by convert whenever
 * BaseQuickAdapter binds that row.
 */
package com.lannoro.deviceconnect.ui.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannoro.deviceconnect.R;

import java.util.List;

/** POI search results of GDMapActivity: name and address a row. */
public class MapAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public MapAdapter(List<PoiItem> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // The title and the snippet are set exactly as the PoiItem gives them, with no null
        // checks.
        helper.setText(R.id.item_poi_title, item.getTitle());
        helper.setText(R.id.item_poi_snippet, item.getSnippet());
    }
}

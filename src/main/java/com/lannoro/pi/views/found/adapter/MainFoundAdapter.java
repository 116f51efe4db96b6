/*
 * Supplies list rows for news items, each showing a favicon, the author, the title, the date and
 * up to three thumbnails. getView inflates a fresh row on every call, fills a ViewHandler with
 * that row's views and binds the NewsBean at that position. The list object belongs to the caller,
 * so changes made to it show up after notifyDataSetChanged.
 */
package com.lannoro.pi.views.found.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannoro.pi.R;
import com.lannoro.pi.views.found.NewsBean;

import java.util.List;

public class MainFoundAdapter extends BaseAdapter {

    Context context ;
    List<NewsBean> newsBeanArrayList ;

    public MainFoundAdapter(Context context,List<NewsBean> newsBeanArrayList){
        this.context = context ;
        this.newsBeanArrayList = newsBeanArrayList ;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is requested from getView.
        return newsBeanArrayList == null ? 0 : newsBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsBeanArrayList == null ? null : newsBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id carries no item identity.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each row starts from the layout's defaults and no image or
        // visibility from another item carries over, at the cost of inflating on every call.
        View view = LayoutInflater.from(context).inflate(R.layout.item_found_main,null);
        ViewHandler viewHandler = new ViewHandler();

        viewHandler.item_found_name = (TextView)view.findViewById(R.id.item_found_name);
        viewHandler.Imager_name  = (ImageView) view.findViewById(R.id.Imager_name );
        viewHandler.item_found_text = (TextView)view.findViewById(R.id.item_found_text);
        viewHandler.date_string = (TextView)view.findViewById(R.id.date_string);
        viewHandler.lin_image = (LinearLayout)view.findViewById(R.id.lin_image);
        viewHandler.image_1 = (ImageView)view.findViewById(R.id.image_1);
        viewHandler.image_2 = (ImageView)view.findViewById(R.id.image_2);
        viewHandler.image_3 = (ImageView)view.findViewById(R.id.image_3);
        view.setTag(viewHandler);

        /**
         * 资讯标头图
         */

        if(newsBeanArrayList.get(position).getUrlFavicon() != null) {
            // The favicon loads only when present; otherwise Imager_name keeps whatever the layout
            // gives it.
            Glide.with(context).load(newsBeanArrayList.get(position).getUrlFavicon())
                    .into(viewHandler.Imager_name);

        }

        if (newsBeanArrayList.get(position) != null) {
            /**
             * 资讯作者
             */
            viewHandler.item_found_name.setText(newsBeanArrayList.get(position).getAuthorName());
            /**
             * 资讯标题
             */
            viewHandler.item_found_text.setText(newsBeanArrayList.get(position).getTitle());
            /**
             * 发布日期
             */
            viewHandler.date_string.setText(newsBeanArrayList.get(position).getDate());
        }

        /**
         * 资讯标题图
         */
        if(newsBeanArrayList.get(position).getThumbnailPics() != null){
            String thumbnailPics = newsBeanArrayList.get(position).getThumbnailPics();
            // Thumbnail addresses come as one comma-separated string. For example, "a,b" gives two
            // entries that fill image_1 and image_2, image_3 stays as laid out, and entries past
            // the third are not shown.
            String pics []  = thumbnailPics.split(",");
            Log.i("newClient", "getView: paths  =========  "+pics.length);
            /**
             * 设置图片
             */
            Glide.with(context).load(pics[0]).into(viewHandler.image_1);
            if (pics.length > 1) Glide.with(context).load(pics[1]).into(viewHandler.image_2);
            if (pics.length > 2) Glide.with(context).load(pics[2]).into(viewHandler.image_3);
        }else{
            // With no thumbnail string the whole image strip is hidden rather than left empty.
            viewHandler.lin_image.setVisibility(View.GONE);
        }

        return view;
    }

    public class ViewHandler{
        TextView item_found_name ;
        ImageView Imager_name ;
        TextView item_found_text ;
        TextView date_string ;

        LinearLayout lin_image ;
        ImageView image_1 ;
        ImageView image_2 ;
        ImageView image_3 ;
    }
}

/*
 * Feeds a list of bitmaps to a GridView as square image cells, each a third of the screen wide.
 */
package com.lannoro.pi.sina.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lannoro.pi.R;

import java.util.List;

public class GridviewAdapter extends BaseAdapter{
    Context context ;
    List<Bitmap> list ;
    GridviewAdapter(Context context,List<Bitmap> list){
        this.context=context;
        this.list=list;
        // The context must be an Activity, because its window manager supplies the screen width,
        // and any other Context type fails the cast. For a screen 1080 pixels wide, each cell is
        // 360 by 360.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 每张图占屏幕宽度的三分之一
        imgRealWidth=dm.widthPixels/3;

    }

    @Override
    public int getCount() {
        return list == null ? 0 :list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * This initializer runs before the constructor body even though it is written later, so the
     * width set in the constructor is kept.
     */
    private int imgRealWidth=0 ;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.item_focus_1, null);
        ViewHolder holder = new ViewHolder();
        holder.image_zi = (ImageView) view.findViewById(R.id.image_zi);
        // The size is applied only when the width came out positive; FIT_XY stretches the bitmap
        // to fill the square inside the 10-pixel padding.
        if (imgRealWidth > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgRealWidth,imgRealWidth);
            holder.image_zi.setLayoutParams(params);
            holder.image_zi.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.image_zi.setPadding(10,10,10,10);
        }

        if(list.size()>0) {
            holder.image_zi.setImageBitmap(list.get(i));
        }
        return view;
    }


    private static class ViewHolder {
        private ImageView image_zi;
    }
}

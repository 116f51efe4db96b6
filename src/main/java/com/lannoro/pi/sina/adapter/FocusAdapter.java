/*
 * Turns each timeline status into a list row showing the author's name, avatar, text, creation
 * time and a grid of the status's pictures. It reads three lists shared with WBFocusOnMessage: the
 * statuses, the avatars aligned by index with the statuses, and a flat list of picture bitmaps
 * tagged with their thumbnail addresses. getView gathers a status's pictures by matching those
 * addresses and hands them to a GridviewAdapter for the row's GridView.
 */
package com.lannoro.pi.sina.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.pi.R;
import com.lannoro.pi.sina.bean.FocusBen;
import com.lannoro.pi.sina.bean.ImageViewList;
import com.lannoro.pi.sina.bean.NameImage;

import java.util.ArrayList;
import java.util.List;

public class FocusAdapter extends BaseAdapter {

    ArrayList<FocusBen> listFocusBen;
    ArrayList<NameImage> listImage;
    ArrayList<ImageViewList> ImageviewList;
    Context context;
    public FocusAdapter(Context context, ArrayList<FocusBen> listFocusBen, ArrayList<NameImage> listImage, ArrayList<ImageViewList> ImageviewList) {
        this.context = context;
        this.listFocusBen = listFocusBen;
        this.listImage = listImage;
        this.ImageviewList=ImageviewList;
    }

    @Override
    public int getCount() {
        return listFocusBen == null ? 0 : listFocusBen.size();
    }

    @Override
    public Object getItem(int i) {
        return listFocusBen == null ? null : listFocusBen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row layout is inflated on each call and the passed-in view is not reused, so
        // every lookup below runs for every row.
        view =  LayoutInflater.from(context).inflate(R.layout.item_focus,null);
        ViewHandler viewHandler=new ViewHandler();
        viewHandler.focus_name = (TextView) view.findViewById(R.id.focus_name);
        viewHandler.Imager_name = (ImageView) view.findViewById(R.id.Imager_name);
        viewHandler.focus_text = (TextView) view.findViewById(R.id.focus_text);
        viewHandler.image_view = (GridView) view.findViewById(R.id.image_view);
        viewHandler.date_string = (TextView) view.findViewById(R.id.date_string);

        // Statuses with no pictures leave the row's grid without an adapter.
        if(listFocusBen.get(i).getPic_urls()!=null&&listFocusBen.get(i).getPic_urls().length>0){
            List<Bitmap> list = new ArrayList<>();
            list.clear();
            Log.i("test", "getView: listFocusBen.get(i).getPic_urls()[0].getThumbnail_pic()  =  "+listFocusBen.get(i).getPic_urls().length);
            // 按缩略图地址找出已下载的配图
            for(int j = 0;j < listFocusBen.get(i).getPic_urls().length;j++) {
                for (int k = 0; k < ImageviewList.size(); k++) {
                    if (listFocusBen.get(i).getPic_urls()[j].getThumbnail_pic().equals(ImageviewList.get(k).getPath())) {
                        list.add(ImageviewList.get(k).getBitmap());
                    }
                }
            }
            GridviewAdapter gridviewAdapter = new GridviewAdapter(context,list);
            viewHandler.image_view.setAdapter(gridviewAdapter);
            // Used only for the log line below; it is null when no download matched.
            Bitmap bitmap = list.isEmpty() ? null : list.get(0);
            Log.i("test", "getView: list =  "+bitmap);
        }

            viewHandler.date_string.setText(listFocusBen.get(i).getCreated_at());
            // Relies on listImage holding one entry per status at the same index; a null avatar
            // clears the image view.
            viewHandler.Imager_name.setImageBitmap(listImage.get(i).getBitmap());


         viewHandler.focus_name.setText(listFocusBen.get(i).getUser().getName());
        viewHandler.focus_text.setText(listFocusBen.get(i).getText());
        return view;
    }
    public class ViewHandler {
         TextView focus_name;
         ImageView Imager_name;
         TextView focus_text;
         GridView image_view;
        TextView date_string;
    }
}

/*
 * Feeds a ListView of MusicBean rows with two layouts: an entry whose file name is exactly "0"
 * becomes a header row labelled 最近播放, and every other entry becomes a song row with title, artist,
 * duration and cover art. Song rows show a letter heading taken from the first character of
 * characterParser.getSelling for the file name, falling back to # outside A–Z. The heading is
 * hidden when the previous row has the same first character, so a run of equal letters shares one
 * heading. Cover art is read from the track on each bind with MediaMetadataRetriever and drawn
 * with Glide, and the section lookups scan the list from the start for a matching first letter.
 */
package com.lannoro.music.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannoro.foundation.entity.MusicBean;
import com.lannoro.foundation.util.CharacterParser;
import com.lannoro.music.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<MusicBean> musicList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the last cover bytes read by setIcon; shared by every bind and overwritten on each
     * call.
     */
    byte[] artwork;
    /**
     * LEFT is 0 and RIGHT is 1. getViewTypeCount returns SUM (2) so the ListView keeps separate
     * recycled views for header and song layouts, and getItemViewType must stay within 0 and 1.
     */
    private static int LEFT = 0;
    private static int RIGHT = LEFT + 1;
    private static final int SUM = RIGHT + 1;
    private CharacterParser characterParser;

    public SortAdapter(Context mContext, List<MusicBean> persons) {
        this.mContext = mContext;
        // Keeps the caller's list object itself, so updateListView and setData clear and refill
        // that same list.
        this.musicList = persons;
        characterParser = CharacterParser.getInstance();
    }



    public void updateListView(List<MusicBean> list) {
        // Clears and refills the held list, then notifies the ListView so it redraws from the new
        // contents.
        this.musicList.clear();
        this.musicList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return musicList.size();
    }

    @Override
    public Object getItem(int position) {
        return musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final MusicBean mLuXunBean = musicList.get(position);
        int type = getItemViewType(position);

        // ListView hands back a convertView of the same view type, so its tagged holder has this
        // layout's fields set. The other layout's fields stay null, which the null checks below
        // rely on.
        if (convertView == null) {
            holder = new ViewHolder();
            if (type == LEFT) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_media_header, parent, false);
                holder.text = convertView.findViewById(R.id.tv);
                holder.iv = convertView.findViewById(R.id.icon);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_media_list, null);
                holder.tvTitle = convertView.findViewById(R.id.music_name);
                holder.tvLetter = convertView.findViewById(R.id.catalog);
                holder.tvArtist = convertView.findViewById(R.id.music_author_time);
                holder.time = convertView.findViewById(R.id.music_time);
                holder.icon =convertView.findViewById(R.id.media_item_img);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == LEFT) {
            if (holder.text != null) {
                holder.text.setText("最近播放");
            }
            if (holder.iv != null) {
                holder.iv.setImageResource(R.mipmap.music_last);
            }
        } else if (position == -2) {
            if (holder.text != null) {
                holder.text.setText("正在播放");
            }
            if (holder.iv != null) {
                holder.iv.setImageResource(R.mipmap.music_playing);
            }
        } else {
            // The first row always shows its heading, as there is no previous row to compare
            // against.
            if (position == 0) {
                String catalog = characterParser.getSelling(mLuXunBean.mFileName).substring(0, 1).toUpperCase();
                // A spelling starting with "b" gives "B" and is kept; one starting with "3" is
                // replaced by "#".
                boolean isAtoZ=catalog.charAt(0) <= 'Z' & catalog.charAt(0) >= 'A';
                if (!isAtoZ) {
                    catalog = "#";
                }
                if (holder.tvLetter != null) {
                    holder.tvLetter.setText(catalog);
                    holder.tvLetter.setVisibility(View.VISIBLE);
                }
            } else {
                // When the previous row's heading letter matches, the heading is hidden so only
                // the first row of each letter shows it. Rows are recycled, so GONE or VISIBLE
                // must be set on every bind.
                if (isEquel(mLuXunBean.mFileName, musicList.get(position - 1).mFileName)) {
                    if (holder.tvLetter != null) {
                        holder.tvLetter.setVisibility(View.GONE);
                    }
                } else {
                    String catalog = characterParser.getSelling(mLuXunBean.mFileName).substring(0, 1).toUpperCase();
                    boolean isAtoZ=catalog.charAt(0) <= 'Z' & catalog.charAt(0) >= 'A';
                    if (!isAtoZ) {
                        catalog = "#";
                    }
                    if (holder.tvLetter != null) {
                        holder.tvLetter.setText(catalog);
                        holder.tvLetter.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (holder.tvTitle != null) {
                holder.tvTitle.setText(mLuXunBean.mFileName);
            }

            if (holder.tvArtist != null) {
                holder.tvArtist.setText(mLuXunBean.mArtist);
                // time is set inside the tvArtist check; both belong to the song layout, so they
                // are present together.
                holder.time.setText(getTimeStr(mLuXunBean.mDuration));
            }
            // The cover is read from the file each time the row is bound, not cached per position.
            setIcon(mContext,mLuXunBean.getAbsolutePath(),holder.icon);
        }

        return convertView;
    }
    /**
     * 时间转换
     */
    public String getTimeStr(float dur) {
        // Under a minute the fractional seconds are shown, so 30000 gives "30.0秒". 125000 gives j
        // = 2 and m = 5, shown as "2分5秒".
        float i= dur/1000;
        int j = 0;
        if (i<60){
            return i+"秒";
        }else {
            j = (int) Math.floor(i/60);
        }
        int m = (int) ((dur-j*1000*60)/1000);
        return j+"分"+m+"秒";
    }
    @Override
    public int getViewTypeCount() {
        return SUM;
    }

    @Override
    public int getItemViewType(int position) {

        // A file name of exactly "0" marks the header entry; anything else is a song row.
        if (musicList.get(position).mFileName.equals("0")) {
            return LEFT;
        } else {
            return RIGHT;
        }
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView iv;
        TextView text;
        ImageView icon;
        TextView tvArtist;
        TextView time;
    }


    /**
     * 与上一个的索引名字是否相等
     */
    private boolean isEquel(String str1, String str2) {
        String catalog1 = "";
        String catalog2 = "";
        // When the first name's spelling is empty, catalog2 is left as "" too, so the result is
        // true without looking at str2. Otherwise the upper-cased first characters of both
        // spellings are compared.
        if (characterParser.getSelling(str1).equals("")) {
            catalog1 = "";
        } else {
            catalog1 = characterParser.getSelling(str1).substring(0, 1).toUpperCase();
            catalog2 = characterParser.getSelling(str2).substring(0, 1).toUpperCase();
        }
        if (catalog1.equals(catalog2)) {
            return true;
        } else {
            return false;
        }
    }


    //获取专辑封面
    public Bitmap setIcon(Context context, String file_path, ImageView imageView) {
        Uri uri = Uri.parse(file_path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(context, uri);
            //获得专辑封面
            artwork = retriever.getEmbeddedPicture();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure reading the track leaves artwork null, so the default image is shown.
            artwork = null;
        }
        try {
            // Release runs in its own try so a failure there does not skip loading an image.
            retriever.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //为空的话替换成默认图片
        if (artwork != null) {
            // Embedded cover bytes are loaded at 100 by 100 and the method returns null in this
            // case; only the default-image branch returns a decoded bitmap.
            Glide.with(context).load(artwork)
                    .override(100, 100)
                    .into(imageView);
            return null;
        }else {
            Glide.with(context).load(R.mipmap.music_default)
                    .override(50, 50)
                    .into(imageView);
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.music_default);
        return bitmap;
    }
    public void loadSDCardLayout(int key, View renderParent) {
        // Looks up the resource entry name for key and discards it; getResourceEntryName throws
        // Resources.NotFoundException for an unknown id.
        mContext.getResources().getResourceEntryName(key);
    }

    @Override
    public int getPositionForSection(int section) {
        // section is compared as a character code, so 'C' (67) finds the first row whose
        // upper-cased spelling starts with C; the result is -1 when none does.
        for (int i = 0; i < getCount(); i++) {
            String name = musicList.get(i).getFileName();
            String letter = characterParser.getSelling(name).toUpperCase();
            char firstChar = letter.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
    public int getPositionForSection2(int section) {
        for (int i = 0; i < getCount(); i++) {
            String name = musicList.get(i).getFileName();
            String letter = characterParser.getSelling(name).toUpperCase();
            char firstChar = letter.charAt(0);
            // Unlike getPositionForSection, the first row whose spelling starts outside A–Z is
            // returned at once, whatever section was asked, so such a row ends the scan there.
            boolean isAtoZ=firstChar <= 'Z' & firstChar >= 'A';
            if (!isAtoZ) {
                return i;
            }
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int arg0) {
        // Every position maps to section 0 and getSections offers no labels, so only the position
        // lookups carry data.
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Same clear, refill and notify as updateListView.
     */
    public void setData(List<MusicBean> musicData) {
        musicList.clear();
        musicList.addAll(musicData);
        notifyDataSetChanged();
    }
}

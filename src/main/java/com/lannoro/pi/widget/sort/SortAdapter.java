/*
 * Feeds a ListView with MusicBean rows of two kinds: a header row for a bean whose file name is
 * "0", and a song row for any other bean. A song row shows its title, artist, duration and
 * embedded cover art. It also shows a letter heading when its converted first letter differs from
 * the row above, so the list is expected to arrive sorted by that letter. setData and
 * updateListView refill the adapter's list, and the section lookups scan that same list.
 */
package com.lannoro.pi.widget.sort;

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
import com.lannoro.common.entity.MusicBean;
import com.lannoro.pi.utils.CharacterParser;
import com.lannoro.pi.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private Context mContext;
	private CharacterParser characterParser;
	private static int TYPE_HEADER = 0;
	private static int TYPE_ITEM = TYPE_HEADER + 1;
	/**
	 * SUM is 2. getViewTypeCount must cover both types that getItemViewType returns, so that
	 * ListView only hands back convertViews of the matching layout.
	 */
	private static final int SUM = TYPE_ITEM + 1;
	byte[] artwork;

	public SortAdapter(Context mContext, List<MusicBean> musicList) {
		this.mContext = mContext;
		// This overrides the field initializer, so the adapter works on the caller's own list
		// object. Later clear and addAll calls in setData therefore change that list too.
		this.musicList = musicList;
		characterParser = CharacterParser.getInstance();
	}

	private List<MusicBean> musicList = new ArrayList<MusicBean>();

	@Override
	public int getItemViewType(int position) {
		if (musicList.get(position).mFileName.equals("0")) {
			return TYPE_HEADER;
		} else {
			return TYPE_ITEM;
		}
	}

	public void setData(List<MusicBean> list) {
		musicList.clear();
		musicList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		return SUM;
	}

	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * 
	 * @param list
	 */
	public void updateListView(List<MusicBean> list) {
		musicList.clear();
		musicList.addAll(list);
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
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		final MusicBean music = musicList.get(position);
		int type = getItemViewType(position);
		if (view == null) {
			viewHolder = new ViewHolder();
			if (type == TYPE_HEADER) {
				view = LayoutInflater.from(mContext)
						.inflate((R.layout.item_media_header), parent, false);
				viewHolder.text = (TextView) view.findViewById(R.id.tv);
                viewHolder.iv = (ImageView) view.findViewById(R.id.icon);
			} else {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_media_list, null);
				viewHolder.tvTitle = (TextView) view
						.findViewById(R.id.music_name);
				viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
				viewHolder.tvArtist = (TextView) view.findViewById(R.id.music_author_time);
				viewHolder.time = (TextView) view.findViewById(R.id.music_time);
				viewHolder.icon = (ImageView) view.findViewById(R.id.media_item_img);
			}
			// The holder is stored on the view so recycled rows skip findViewById. Fields that
			// belong to the other row type stay null, which is why the code below checks for null.
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		if (type == TYPE_HEADER) {
            if (viewHolder.text != null) {
                viewHolder.text.setText("最近播放");
            }
            if (viewHolder.iv != null) {
                viewHolder.iv.setImageResource(R.drawable.music_last);
            }
        } else if (position == -2) {
            if (viewHolder.text != null) {
                viewHolder.text.setText("正在播放");
            }
            if (viewHolder.iv != null) {
                viewHolder.iv.setImageResource(R.drawable.music_playing);
            }
        }else {
			// 首项或首字母与上一项不同时显示分类字母
			if (position == 0) {
				// Example: a converted name starting with "b" shows the heading "B", and one
				// starting with "1" shows "#". Character codes 65 to 90 are 'A' to 'Z'.
				String string = characterParser.convert(music.mFileName).substring(0, 1).toUpperCase();
				if ((int) string.charAt(0) >= 65 & (int) string.charAt(0) <= 90) {
					
				} else {
					string = "#";
				}
				if (viewHolder.tvLetter != null) {
					viewHolder.tvLetter.setText(string);
					viewHolder.tvLetter.setVisibility(View.VISIBLE);
				}
			} else if (isEquel(music.mFileName, musicList.get(position - 1).mFileName)) {
				// The first converted character matches the row above, so the heading is hidden.
				// GONE is needed because a recycled view may still show an old heading.
				if (viewHolder.tvLetter != null) {
					viewHolder.tvLetter.setVisibility(View.GONE);
				}
			} else {
				String string = characterParser.convert(music.mFileName).substring(0, 1).toUpperCase();
				if ((int) string.charAt(0) >= 65 & (int) string.charAt(0) <= 90) {
					
				} else {
					string = "#";
				}
				if (viewHolder.tvLetter != null) {
					viewHolder.tvLetter.setText(string);
					viewHolder.tvLetter.setVisibility(View.VISIBLE);
				}
			}
    		if (viewHolder.tvTitle != null) {
    			viewHolder.tvTitle.setText(music.mFileName);
    		}
    		if (viewHolder.tvArtist != null) {
    			viewHolder.tvArtist.setText(music.mArtist);
    			viewHolder.time.setText(getTimeStr(music.mDuration));
    		}
            setIcon(mContext, music.getAbsolutePath(), viewHolder.icon);
		}
		return view;
	}
	
	/**
	 * Reads embedded artwork through MediaMetadataRetriever and releases the retriever in finally,
	 * even when reading fails. Glide then loads the artwork, or the default drawable, into
	 * imageView. The method returns a decoded default bitmap only when there is no artwork,
	 * otherwise null. The artwork field is overwritten on each call.
	 */
	public Bitmap setIcon(Context context, String uriStr, ImageView imageView) {
		Uri uri = Uri.parse(uriStr);
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		try {
			media.setDataSource(context, uri);
			artwork = media.getEmbeddedPicture();
		} catch (Exception e) {
			e.printStackTrace();
			artwork = null;
		} finally {
			try {
				media.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (artwork !=null) {
			
			Glide.with(context).load(artwork).override(100, 100).into(imageView);
		} else {
			Glide.with(context).load(R.drawable.music_default).override(50, 50).into(imageView);
			return BitmapFactory.decodeResource(context.getResources(),R.drawable.music_default);
		}
		return null;
	}

	/**
	 * Compares the upper-cased first characters of both converted names. When name1 converts to an
	 * empty string, both values stay empty and the result is true, so no heading is shown.
	 */
	private boolean isEquel(String name1,String name2) {
		String prev ="";
		String next ="";
		if (characterParser.convert(name1).equals("")) {
			
		} else {
			 prev = characterParser.convert(name1).substring(0, 1).toUpperCase();
			 next = characterParser.convert(name2).substring(0, 1).toUpperCase();
		}
		return prev.equals(next);
	}
	
	final static class ViewHolder {
		ImageView icon, iv;
		TextView tvTitle, tvLetter, tvArtist, time, text;
	}

	/**
	 * sectionIndex is matched as a character code. For example, 66 finds the first row whose
	 * converted name starts with 'B'. Returns -1 when no row does.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = musicList.get(i).getFileName();
			char firstChar = characterParser.convert(sortStr).toUpperCase().charAt(0);
			if (firstChar == sectionIndex) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Scans from the top and stops at the first row whose converted first character is outside A
	 * to Z, returning that row whatever positionIndex is. Otherwise it returns the first row
	 * starting with the character positionIndex, or -1.
	 */
	public int getPositionForSection2(int positionIndex) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = musicList.get(i).getFileName();
			char firstChar = characterParser.convert(sortStr).toUpperCase().charAt(0);
			if (((int) firstChar >= 65 & (int) firstChar <= 90)) {
				
			} else {
				return i;
			}
			if (firstChar == positionIndex) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	/**
	 * time is in milliseconds. 45000 gives "45.0秒", because the float is printed as is. 125000
	 * gives 2 minutes and (125000 - 120000) / 1000 = 5 seconds, which is "2分5秒".
	 */
	public String getTimeStr(float time) {
		float duration = time / 1000;
		if (duration < 60) {
			return duration + "秒";
		}
		int minutes = (int) Math.floor(duration/60); 
		int seconds = (int) ((time - minutes * 1000 * 60) / 1000);
		return minutes + "分" + seconds + "秒";
	}
}

/*
 * Builds and shows a modal dialog in one of two forms: a bottom action sheet listing clickable
 * rows, or a centered confirm dialog with a title, a question line and one button. Callers
 * construct it and call builder() to inflate the layout and create the Dialog. They then add rows
 * with addSheetItem or set the confirm text with setNormal, and call show(), which turns the
 * stored SheetItem data into views. The IStartingEngding callback is told start on each show and
 * finish on each dismiss.
 */
package com.lannoro.tools.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannoro.tools.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
	private Context context;
	private Dialog dialog;
	private TextView txt_title;
	private TextView txt_cancel;
	private LinearLayout lLayout_content;
	private ScrollView sLayout_content;
	private boolean showTitle = false;
	private List<SheetItem> sheetItemList;
	private Display display;
	private TextView normal_title,normal_context;
	private ImageView normal_close,img_close;
	private Button normal_but;
	/**
	 * Chooses the layout in builder() and the view-filling path in show(); only the three-argument
	 * constructor sets it.
	 */
	private boolean isNormal;
	/**
	 * Item for the confirm dialog, set by setNormal and read both when show() fills the texts and
	 * when the confirm button is pressed.
	 */
	private SheetItem sheetItem;
	private IStartingEngding iStartingEngding;
	
	public ActionSheetDialog(Context context,IStartingEngding iStartingEngding) {
		this.context = context;
		this.iStartingEngding=iStartingEngding;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}
	
	/**
	 * Selects the confirm-dialog form.
	 */
	public ActionSheetDialog(Context context,IStartingEngding iStartingEngding,boolean isNormal) {
		this.context = context;
		this.iStartingEngding=iStartingEngding;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		this.isNormal=true;
	}
	
	/**
	 * Fills the confirm dialog from the item stored by setNormal, so for name "Delete" the body
	 * reads "Delete?"; setNormal must run before show() because sheetItem is dereferenced here.
	 */
	private void setNormalView(){
		normal_title.setText(sheetItem.title);
		normal_context.setText(sheetItem.name+"?");
	}

	private void setSheetItems() {
		if (sheetItemList == null || sheetItemList.size() <= 0) {
			return;
		}
		int size = sheetItemList.size();
		// Seven or more rows cap the scroll area at half the screen height so the list scrolls
		// instead of growing, e.g. 960 px on a 1920 px tall display.
		if (size >= 7) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content.getLayoutParams();
			params.height = display.getHeight() / 2;
			sLayout_content.setLayoutParams(params);
		}
		// Item indices passed to the listener start at 1
		for (int i = 1; i <= size; i++) {
			SheetItem sheetItem = sheetItemList.get(i - 1);
			String strItem = sheetItem.name;
			SheetItemColor color = sheetItem.color;
			final OnSheetItemClickListener listener = sheetItem.itemClickListener;
			TextView textView = new TextView(context);
			textView.setText(strItem);
			textView.setTextSize(16);
			textView.setGravity(Gravity.CENTER);
			// Rows without a color get blue text, while Red is drawn as white text on the exit
			// background rather than as red text.
			if (color == null) {
				textView.setTextColor(Color.parseColor(SheetItemColor.Blue.getName()));
			} else {
				if(color.getName().equals(SheetItemColor.Red.getName()))
				{
					textView.setBackgroundResource(R.drawable.button_exit);
					textView.setTextColor(Color.parseColor("#FFFFFF"));
				}else {
					textView.setTextColor(Color.parseColor(color.getName()));
				}
			}
			float scale = context.getResources().getDisplayMetrics().density;
			// Converts 45 dp to pixels with rounding: at density 2.0, 45*2.0+0.5 = 90.5, which the
			// cast turns into 90 px.
			int height = (int) (45 * scale + 0.5f);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
			final int index = i;
			textView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onClick(index);
					// Because the list is emptied after the callback, rows must be added again
					// before the next show(); their views stay in lLayout_content until clear()
					// runs.
					sheetItemList.clear();
					dialog.dismiss();
				}
			});
			lLayout_content.addView(textView);
		}
	}

	public ActionSheetDialog addSheetItem(String strItem, OnSheetItemClickListener listener) {
		return addSheetItem(strItem, SheetItemColor.Blue, listener);
	}
	
	/**
	 * Creates the list on first use and appends, so rows appear in insertion order; they become
	 * views only when show() runs.
	 */
	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
		if (sheetItemList == null) {
			sheetItemList = new ArrayList<SheetItem>();
		}
		sheetItemList.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/**
	 * Must run before show, setTitle, setCancelable, setCanceledOnTouchOutside and clear, since it
	 * creates the Dialog and looks up the views they use.
	 */
	public ActionSheetDialog builder() {
		View view;
		if(isNormal)
		{
			view = LayoutInflater.from(context).inflate(R.layout.view_normal_dialog, null);
			normal_context = (TextView) view.findViewById(R.id.normal_context);
			normal_title = (TextView) view.findViewById(R.id.normal_title);
			normal_close = (ImageView) view.findViewById(R.id.img_back_normal);
			normal_but = (Button) view.findViewById(R.id.normal_button);
			normal_close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			normal_but.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Pressing confirm before setNormal has run does nothing and leaves the dialog
					// open.
					if(sheetItem != null){
						// The confirm button of the normal dialog reports index 99
						sheetItem.itemClickListener.onClick(99);
						dialog.dismiss();
					}
				}
			});
		}else{
			view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
			sLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);
			lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
			txt_title = (TextView) view.findViewById(R.id.txt_title);
			img_close = (ImageView) view.findViewById(R.id.img_close);
			txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
			img_close.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (sheetItemList != null) {
						sheetItemList.clear();
					}
					dialog.dismiss();
				}
			});
			txt_cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (sheetItemList != null) {
						sheetItemList.clear();
					}
					dialog.dismiss();
				}
			});
		}
		// A minimum width equal to the display width makes the content span the whole screen.
		view.setMinimumWidth(display.getWidth());
		// Overriding dismiss and show on the Dialog itself means every close that goes through
		// dismiss reports finish to the callback, not only the buttons wired here.
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle) {
			@Override
			public void dismiss() {
				super.dismiss();
				if(iStartingEngding != null){
					iStartingEngding.finish();
				}
			}

			@Override
			public void show() {
				super.show();
				if(iStartingEngding != null){
					iStartingEngding.start();
				}
			}
		};
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		if(isNormal){
			dialogWindow.setGravity(Gravity.CENTER);
		}else{
			dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		}
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Zero offsets keep the window flush against the edge its gravity chose.
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		return this;
	}
	
	/**
	 * Resets both the pending rows and the row views already added, so a following show() does not
	 * repeat earlier rows; it needs builder() in action-sheet form, because only that form sets
	 * lLayout_content.
	 */
	public void clear(){
		if(sheetItemList != null){
			sheetItemList.clear();
		}else{
			sheetItemList = new ArrayList<SheetItem>();
		}
		lLayout_content.removeAllViews();
	}
	
	public int getSize(){
		// Counts rows added and not yet cleared; the list exists only after addSheetItem or clear
		// has run.
		return sheetItemList.size();
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}
	
	public ActionSheetDialog setNormal(String title,String name,OnSheetItemClickListener itemClickListener){
		sheetItem=null;
		sheetItem = new SheetItem(title,name,itemClickListener);
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		// Ignored for the confirm dialog, whose title comes from setNormal instead.
		if(isNormal) return this;
		showTitle = true;
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public void show() {
		if(isNormal){
			setNormalView();
		}else{
			setSheetItems();
		}
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		/**
		 * Receives the value passed by setSheetItems for a row or by the confirm button in
		 * builder().
		 */
		void onClick(int which);
	}

	public class SheetItem {
		String name;
		OnSheetItemClickListener itemClickListener;
		SheetItemColor color;
		String title;

		public SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
			this.name = name;
			this.color = color;
			this.itemClickListener = itemClickListener;
		}

		/**
		 * Confirm-dialog form, which sets no color; it is read only by setNormalView and the
		 * confirm button.
		 */
		public SheetItem(String title,String name, OnSheetItemClickListener itemClickListener) {
			this.name = name;
			this.title=title;
			this.itemClickListener = itemClickListener;
		}
	}

	public enum SheetItemColor {
		/**
		 * Values are hex strings passed to Color.parseColor, and setSheetItems tells Red apart by
		 * comparing these strings, so setName on a constant affects every dialog that uses it.
		 */
		Blue("#037BFF"), Red("#FD4A2E");

		private String name;

		private SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}

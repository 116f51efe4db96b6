/*
 * Builds and shows one of two dialogs: a bottom-anchored action sheet of tappable text rows, or,
 * in normal mode, a centered dialog with a title, a message and confirm, cancel and back controls.
 * The order of calls matters: construct, call build() to inflate the layout and create the Dialog,
 * add rows or set the normal item, then call show2(). show2() fills the views from the stored data
 * and shows the dialog. The isNormal flag set at construction picks the layout and which view
 * fields get assigned; the other mode's view fields stay null. The DialogCallback hears every show
 * and dismiss.
 */
package com.lannoro.pi.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannoro.pi.R;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogBuilder {

    /**
     * Created in build(); setCancelable, setCanceledOnTouchOutside and show2 dereference it, so
     * they must run after build().
     */
    public Dialog dialog;
    public Context context;
    public Display display;
    public TextView titleText;

    public ScrollView scrollContent;
    public LinearLayout contentLayout;
    public TextView cancelText;
    public ImageView closeButton;
    public DialogCallback callback;
    public boolean titleVisible=false;
    public Button normalButton;
    public TextView normalContent;
    public TextView normalTitle;
    public ImageView normalBackButton;
    public Button cancelButton;
    /**
     * The single title-and-text entry for the normal dialog; fillNormal reads it and the confirm
     * button calls its listener.
     */
    public SheetItem pendingItem;
    /**
     * Sheet rows in display order; created lazily by addColoredItem or clearItems and emptied
     * whenever the sheet closes.
     */
    public List<SheetItem> items;
    public boolean isNormal;
    /**
     * Row text colors; each constant holds a hex string that fillActionSheet passes to
     * Color.parseColor.
     */
    public enum ButtonColor {
        Blue("#037BFF"), Red("#FD4A2E");

        public String hexValue;

        ButtonColor(String hexValue) {
            this.hexValue = hexValue;
        }

        public static ButtonColor[] allColors() {
            return new ButtonColor[] { Blue, Red };
        }

        /**
         * Enum constants are shared single instances, so changing the hex here recolors every
         * later row that uses this constant.
         */
        public void setHexValue(String hexValue) {
            this.hexValue = hexValue;
        }

        public String getName() {
            return hexValue;
        }
    }

    public interface OnItemClickListener {
        void onItemSelected(int which);
    }

    /**
     * Inner class, so each instance belongs to a DialogBuilder; the first constructor serves sheet
     * rows, the second leaves color null and carries the normal dialog's title and message.
     */
    public class SheetItem {
        public String title;
        public String text;
        public ButtonColor color;
        public OnItemClickListener listener;

        public SheetItem(String text, ButtonColor color,
                         OnItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }

        public SheetItem(String title,String text,  OnItemClickListener listener) {
            this.text = text;
            this.title = title;
            this.listener = listener;
        }
    }

    /**
     * Caches the default display so build() can stretch the view to screen width and
     * fillActionSheet can cap tall sheets at half the screen height.
     */
    public DialogBuilder(Context context,DialogCallback callback) {
        this.context = context;
        this.callback=callback;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Puts the builder in normal-dialog mode: build() inflates the centered layout and setTitle
     * becomes a no-op.
     */
    public DialogBuilder(Context context, DialogCallback callback,boolean isNormal) {
        this.context = context;
        this.callback=callback;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.isNormal=true;
    }
    /**
     * 设置dialog标题
     *
     * @param title
     */
    public DialogBuilder setTitle(String title) {
        if (isNormal){
            return this;
        }
        // titleText is assigned only by build() in sheet mode, so this must follow build().
        titleVisible = true;
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Inflates the layout for the chosen mode and wires its close controls. It then wraps the view
     * in a Dialog whose show and dismiss also notify the callback, and returns this for chaining.
     */
    public DialogBuilder build() {
        View view = null;
        if (isNormal){
            view=LayoutInflater.from(context).inflate(R.layout.view_normal_dialog, null);
            normalContent=(TextView) view.findViewById(R.id.normal_context);
            normalTitle=(TextView) view.findViewById(R.id.normal_title);
            normalBackButton=(ImageView) view.findViewById(R.id.img_back_normal);
            cancelButton=(Button) view.findViewById(R.id.cancel_button);
            normalButton=(Button)view.findViewById(R.id.normal_button);
            normalBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Confirm does nothing until setNormalItem has supplied pendingItem; once it has, the
            // button reports to the item's listener and then closes.
            normalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pendingItem!=null) {
                        pendingItem.listener.onItemSelected(99);
                        dialog.dismiss();
                    }
                }
            });
        }else{

            view=LayoutInflater.from(context).inflate(R.layout.view_actionsheet,
                    null);
            scrollContent=(ScrollView) view.findViewById(R.id.sLayout_content);
            contentLayout=(LinearLayout) view.findViewById(R.id.lLayout_content);
            titleText=(TextView) view.findViewById(R.id.txt_title);
            closeButton=(ImageView) view.findViewById(R.id.img_close);
            cancelText=(TextView) view.findViewById(R.id.txt_cancel);
            // Both close controls empty items before dismissing, so the next fill starts with no
            // rows.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items != null) {
                        items.clear();
                    }
                    dialog.dismiss();
                }
            });
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items != null) {
                        items.clear();
                    }
                    dialog.dismiss();
                }
            });
        }
        // Makes the content at least as wide as the screen so the dialog spans the full width.
        view.setMinimumWidth(display.getWidth());
        // callback.start fires after showing and callback.onDismiss after dismissing, for every
        // close path including row taps.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle){
            @Override
            public void dismiss() {
                super.dismiss();
                if (callback!=null){
                    callback.onDismiss();
                }
            }
            @Override
            public void show() {
                super.show();
                if (callback!=null) {
                    callback.start();
                }
            }
        };
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        if (isNormal){
            //屏幕居中
            dialogWindow.setGravity(Gravity.CENTER);
        }else{
            // Sheet mode pins the window to the bottom-left; with the full-width minimum it reads
            // as a bottom sheet.
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window exactly at the gravity position.
        lp.x = 0; // 新位置X坐标
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Empties the row list, creating it if absent, and removes row views already added;
     * contentLayout exists only in sheet mode after build().
     */
    public void clearItems(){
        if(items!=null){
            items.clear();
        }else{
            items=new ArrayList<SheetItem>();
        }
        contentLayout.removeAllViews();
    }


    /**
     * items starts null, so this needs a prior addColoredItem or clearItems.
     */
    public int getItemCount(){
        return items.size();
    }

    /**
     * 添加item按钮,默认颜色为Blue
     *
     * @param strItem
     *            item的名称
     * @param listener
     *            item的点击事件
     */
    public DialogBuilder addItem(String strItem,
                                 OnItemClickListener listener) {
        addColoredItem(strItem, ButtonColor.Blue, listener);
        return this;
    }


    public DialogBuilder setNormalItem(String title,String strItem,
                                       OnItemClickListener listener) {
        // Replaces any earlier normal item; only the latest is shown.
        pendingItem=null;
        pendingItem=new SheetItem(title,strItem,listener);
        return this;
    }


    /**
     * 将dialog的按钮添加到dialog上，

     * @param strItem button text
     * @param color button color
     * @param listener press the button
     */
    public DialogBuilder addColoredItem(String strItem, ButtonColor color,
                                        OnItemClickListener listener) {
        if (items == null){
            items = new ArrayList<DialogBuilder.SheetItem>();
        }
        items.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * Turns each stored item into a centered 16sp TextView row and appends it to whatever
     * contentLayout already holds. Removing old rows is left to clearItems and the close handlers.
     */
    public final void fillActionSheet() {
        // 添加选择项
        if (items != null && items.size() > 0) {
            int size = items.size();
            // Seven or more rows cap the scroll area at half the screen height, e.g. a 1920 px
            // tall display gives 960 px, and the rest scrolls.
            if (size >= 7) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollContent
                        .getLayoutParams();
                params.height = display.getHeight() / 2;
                scrollContent.setLayoutParams(params);
            }
            // The loop is 1-based so the listener gets the row position counted from 1, while the
            // list is read at i - 1.
            for (int i = 1; i <= size; i++) {
                SheetItem item = items.get(i - 1);
                String strItem = item.text;
                final OnItemClickListener listener = item.listener;

                TextView textView = new TextView(context);

                textView.setText(strItem);

                textView.setTextSize(16);

                textView.setGravity(Gravity.CENTER);
                if (item.color != null) {
                    textView.setTextColor(Color.parseColor(item.color.getName()));
                }
                if (size != 1) {
                    boolean titleShown = titleVisible;
                }

                float scale = context.getResources().getDisplayMetrics().density;

                // Converts 45dp to pixels with rounding: at density 2.0, 45*2+0.5 = 90.5,
                // truncated to 90 px.
                int height =(int) (45 * scale + 0.5f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

                textView.setLayoutParams(params);

                // Copied to a final local so the click listener can capture it.
                final int index = i;

                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The listener runs before items is cleared and the dialog dismissed, so
                        // it still sees the full list.
                        listener.onItemSelected(index);
                        items.clear();
                        dialog.dismiss();
                    }
                });

                contentLayout.addView(textView);
            }

        }

    }

    /**
     * Needs setNormalItem first, because pendingItem is dereferenced without a check.
     */
    public final void fillNormal() {
        normalTitle.setText(pendingItem.title);
        normalContent.setText(pendingItem.text);
    }

    public DialogBuilder setNormalButtonText(String buttonText) {

        // Null or empty text keeps the layout's own label.
        if ( !TextUtils.isEmpty(buttonText)){
            normalButton.setText(buttonText);
        }
        return this;
    }

    /**
     * Views are filled only here, so every row added between build() and this call appears.
     */
    public void show2(){
        if (isNormal){
            fillNormal();
        }else{
            fillActionSheet();
        }
        dialog.show();
    }
}

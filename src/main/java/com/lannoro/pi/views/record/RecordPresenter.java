/*
 * Loads call history for a RecordContract.View and handles taps on its RecyclerView rows.
 * subscribe reads the call log through RecordDataUtils with the application ContentResolver, on
 * the calling thread, and passes the list to the view, or null when it is empty. ItemClickListener
 * detects a tap or long press on a row; the presenter then toasts that row's number and shows a
 * call popup at the bottom of the screen through WindowManager. The popup view is kept in a field,
 * so the next tap can remove the earlier popup.
 */
package com.lannoro.pi.views.record;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.PixelFormat;
import androidx.core.view.GestureDetectorCompat;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannoro.foundation.baseclass.App;
import com.lannoro.pi.R;
import com.lannoro.pi.bean.RecordContactData;
import com.lannoro.pi.utils.RecordDataUtils;

import java.util.List;

public class RecordPresenter implements RecordContract.Presenter {
    /**
     * Cleared by unSubscribe; subscribe must not run after that, because it calls getRecordData on
     * this reference.
     */
    private RecordContract.View recodrFragmentView;
    private List<RecordContactData> callHistoryList;
    private View popupView;
    private WindowManager windowManager;
    /**
     * Assigned only by RecordPresenter_ViewBinding when it is built against a view that contains
     * item_call; until then it is null.
     */
    @BindView(R.id.item_call)
    AppCompatButton itemCall;
    private View.OnClickListener listener;

    public RecordPresenter(RecordContract.View recodrFragmentView) {
        this.recodrFragmentView = recodrFragmentView;
    }

    @Override
    public void subscribe() {
        //1. 获取ContentResolver
        ContentResolver resolver = App.getContext().getContentResolver();
        //2. 获取通话记录
        callHistoryList = RecordDataUtils.getCallHistoryList(App.getContext(), resolver);
        if (null != callHistoryList && callHistoryList.size() > 0) {
            recodrFragmentView.getRecordData(callHistoryList);
        } else {
            recodrFragmentView.getRecordData(null);

        }
    }

    @Override
    public void unSubscribe() {
        recodrFragmentView = null;
    }

    @Override
    public void setItemTouchListener(RecyclerView mRecyclerView, List<RecordContactData> callHistoryList) {
        mRecyclerView.addOnItemTouchListener(new ItemClickListener(mRecyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("Tag", "onItemClick position=" +callHistoryList. get(position).getCallNumber());
                Toast.makeText(App.getContext(), "" + callHistoryList.get(position).getCallNumber(), Toast.LENGTH_SHORT).show();
                itemCallPhone();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("Tag", "onItemLongClick position=" + callHistoryList.get(position).getCallNumber());
                Toast.makeText(App.getContext(), "" + callHistoryList.get(position).getCallNumber(), Toast.LENGTH_SHORT).show();
                itemCallPhone();

            }
        }));

    }

    //在屏幕底部显示拨号悬浮窗
    private void itemCallPhone() {
        // Each call removes the previous popup, if shown, and inflates and adds a new one.
        windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        // TYPE_SYSTEM_ALERT makes this an overlay window above other apps, which needs the overlay
        // permission; FLAG_NOT_FOCUSABLE leaves key input with the window behind it.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        //设置窗口类型
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        //设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置不可获得焦点
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Bottom gravity with zero offsets, full width and wrap-content height makes the popup
        // span the bottom edge at its layout's height.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Checking getParent() skips the removal when the earlier popup is no longer attached,
        // since removeView throws for a view that is not attached.
        if (popupView != null && popupView.getParent() != null) {
            windowManager.removeView(popupView);
        }
        //设置view样式
        popupView = LayoutInflater.from(App.getContext()).inflate(R.layout.item_callphone, null);
        //将view添加都到windowManager上面
        windowManager.addView(popupView,layoutParams);
        listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.item_call:
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * When invoked, it replaces the item_call button's click listener with one that shows a toast,
     * so itemCall must already be bound.
     */
    @OnClick(R.id.item_call)
    public void onViewClicked() {
        itemCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(App.getContext(), "拨打电话", Toast.LENGTH_SHORT).show();

            }
        });
    }


    //设置RecycleView点击事件
    public static class ItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
        private OnItemClickListener clickListener;
        private GestureDetectorCompat gestureDetector;

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);

            public void onItemLongClick(View view, int position);
        }

        /**
         * A tap or long press is resolved from its touch coordinates to the child view under it,
         * and that child's adapter position is passed to clickListener; a touch outside every
         * child reports nothing.
         */
        public ItemClickListener(RecyclerView recyclerview, OnItemClickListener clickListener) {
            this.clickListener = clickListener;
            //创建GestureDetectorCompat对象
            gestureDetector = new GestureDetectorCompat(recyclerview.getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    View childView = recyclerview.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && clickListener != null) {
                        clickListener.onItemClick(childView, recyclerview.getChildAdapterPosition(childView));
                    }
                    // Returning true only marks the tap as consumed by the detector; RecyclerView
                    // is unaffected because onInterceptTouchEvent ignores the detector's result.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    //利用 findChildViewUnder方法根据点击的坐标点找到点击的view.
                    View childView = recyclerview.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null && clickListener != null) {
                        //childView不等于空且点击事件存在，就回调长按方法。
                        clickListener.onItemLongClick(childView, recyclerview.getChildAdapterPosition(childView));
                    }
                }
            });
        }

        /**
         * Every touch event passes through the detector so taps and long presses are seen, while
         * RecyclerView's own scrolling goes on unchanged.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            //将触摸事件借给手势对象处理
            gestureDetector.onTouchEvent(e);
            //返回false说明recyclerview担任触摸事件的起始点。
            return false;
        }

    }

}

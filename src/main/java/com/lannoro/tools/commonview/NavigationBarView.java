/*
 * Builds a title bar by inflating R.layout.title into itself. The constructor reads the XML
 * attributes: title, back flag and back text, two image resources and two texts. setUpView then
 * pushes these values into the child views. The back row is shown only when canBack is set, and by
 * default it finishes the Activity found by unwrapping the context. tvMore and tvMore1 are
 * assigned in setUpView, so their action and text setters work after construction. tvTitle is
 * assigned only by setTitleText, so setTitleTextAction needs setTitleText to have run first.
 */
package com.lannoro.tools.commonview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannoro.tools.R;

/**
 * @Type NavigationBarView
 * @Desc 导航头部栏自定义
 * 
 */
public class NavigationBarView extends RelativeLayout {
	private String titleText;
	private boolean canBack;
	private String backText;
	private int moreImg;
	private int moreImg1;
	private String moreText;
	private String moreText1;

	public NavigationBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.title, this);

		// Attributes missing from the XML fall back to the defaults given below: false for
		// canBack, 0 for the image ids and null for the strings.
		final TypedArray styledAttributes = context.obtainStyledAttributes(
				attrs, R.styleable.NavigationBarView, 0, 0);
		try {
			titleText = styledAttributes
					.getString(R.styleable.NavigationBarView_titleText);
			canBack = styledAttributes.getBoolean(
					R.styleable.NavigationBarView_canBack, false);
			backText = styledAttributes
					.getString(R.styleable.NavigationBarView_backText);
			moreImg = styledAttributes.getResourceId(
					R.styleable.NavigationBarView_moreImg, 0);
			moreText = styledAttributes
					.getString(R.styleable.NavigationBarView_moreText);
			moreImg1 = styledAttributes.getResourceId(
					R.styleable.NavigationBarView_moreImg1, 0);
			moreText1 = styledAttributes
					.getString(R.styleable.NavigationBarView_moreText1);

			setUpView();
		} finally {
			// Recycling in finally returns the TypedArray even if reading or setUpView throws.
			styledAttributes.recycle();
		}
	}

	/**
	 * 从特定的上下文中判断出对应的activity，或者约束是Context 直到找到一个Activity为止
	 */
	private static Activity scanForActivity(Context context) {
		// Walks down the getBaseContext chain. For example, a ContextThemeWrapper around an
		// Activity yields that Activity. Reaching a context that is neither an Activity nor a
		// wrapper yields null.
		if (context == null)
			return null;
		else if (context instanceof Activity) {
			return (Activity) context;
		} else if (context instanceof ContextWrapper)
			return scanForActivity(((ContextWrapper) context)
					.getBaseContext());
		return null;
	}

	private void setUpView() {
		TextView txtTitle = (TextView) findViewById(R.id.title);
		txtTitle.setText(titleText);

		LinearLayout imgBack = (LinearLayout) findViewById(R.id.title_back);
		// INVISIBLE rather than GONE keeps the back area's space in the layout, so the title does
		// not shift.
		imgBack.setVisibility(canBack ? View.VISIBLE : View.INVISIBLE);
		if (canBack) {
			TextView txtBack = (TextView) findViewById(R.id.txt_back);
			txtBack.setText(backText);
			// This default handler is replaced if setBackListener is called later.
			imgBack.setOnClickListener(new OnClickListener() {
				public void onClick(View view) {
					scanForActivity(getContext()).finish();
				}
			});
		}
		// A resource id of 0 means the attribute was absent, so the layout's own image stays.
		if (moreImg != 0) {
			ImageView imgMore = (ImageView) findViewById(R.id.img_more);
			imgMore.setImageDrawable(getContext().getResources().getDrawable(
					moreImg));
		}
		if (moreImg1 != 0) {
			ImageView imgMore = (ImageView) findViewById(R.id.img_more1);
			imgMore.setImageDrawable(getContext().getResources().getDrawable(
					moreImg1));
		}
		// These cached references are what the text action and text setters below rely on. The
		// text is set even when the attribute was absent.
		tvMore = (TextView) findViewById(R.id.txt_more);
		tvMore.setText(moreText);
		tvMore1 = (TextView) findViewById(R.id.txt_more1);
		tvMore1.setText(moreText1);
	}

	public ImageView getMoreImg() {
		return (ImageView) findViewById(R.id.img_more);
	}

	public ImageView getTitleImg() {
		return (ImageView) findViewById(R.id.iv_title_img);
	}

	public TextView getTitleText() {
		return (TextView) findViewById(R.id.title);
	}

	/**
	 * @param onClickListener
	 *            仅限设置监听，文字动态生成
	 */
	public void setBackListener(OnClickListener onClickListener) {
		// Without canBack the back row stays invisible and the listener is ignored.
		if (canBack == true) {
			LinearLayout imgBack = (LinearLayout) findViewById(R.id.title_back);
			imgBack.setOnClickListener(onClickListener);
		}
	}

	public void setMoreImg(int MoreImg) {
		// Updates the stored id and redraws the first image at once.
		this.moreImg = MoreImg;
		ImageView imgMore = (ImageView) findViewById(R.id.img_more);
		imgMore.setImageDrawable(getContext().getResources().getDrawable(
				moreImg));
	}

	public void setMoreImg1(int MoreImg1) {
		this.moreImg1 = MoreImg1;
		ImageView imgMore = (ImageView) findViewById(R.id.img_more1);
		imgMore.setImageDrawable(getContext().getResources().getDrawable(
				moreImg1));
	}

	/**
	 * Looks the views up on each call rather than caching them, unlike the text views.
	 */
	public void setMoreImgAction(OnClickListener onClickListener) {
		ImageView imgMore = (ImageView) findViewById(R.id.img_more);
		imgMore.setOnClickListener(onClickListener);
	}

	public void setMoreImgAction1(OnClickListener onClickListener) {
		ImageView imgMore = (ImageView) findViewById(R.id.img_more1);
		imgMore.setOnClickListener(onClickListener);
	}

	public void setMoreTextAction(OnClickListener onClickListener) {
		tvMore.setOnClickListener(onClickListener);

	}

	public void setMoreTextAction1(OnClickListener onClickListener) {
		tvMore1.setOnClickListener(onClickListener);
	}

	private TextView tvMore; // 动态设置文字内容
	/**
	 * Stays null until setTitleText runs.
	 */
	private TextView tvTitle; // 动态设置文字内容
	private TextView tvMore1; // 动态设置文字内容

	/**
	 * @param ctx
	 *            设置完监听，再设置文字内容
	 */
	public void setMoreTextContext(String ctx) {
		// Changes only the text; a listener set earlier through setMoreTextAction stays attached.
		tvMore.setText(ctx);
	}

	public void setMoreTextContext1(String ctx) {
		tvMore1.setText(ctx);
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
		// This is the only place tvTitle is assigned.
		tvTitle = (TextView) findViewById(R.id.title);
		tvTitle.setText(titleText);
	}

	public void setTitleTextAction(OnClickListener onClickListener) {
		// Relies on tvTitle, which is set only after setTitleText has been called.
		tvTitle.setOnClickListener(onClickListener);
	}
}

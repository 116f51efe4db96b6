/*
 * Shows a swipeable onboarding pager built from the layouts in pics. When the enter control on the
 * last page is tapped, it records in the SysConfig preferences that the guide has run and moves on
 * to MainActivity. onCreate sets the content view before calling initViews, because initViews
 * looks up the pager and indicator views inside that layout. The inflated pages go to
 * GuidePagerAdapter in array order, so their order in pics is the order the user swipes through.
 */
package com.lannoro.pi.assistant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lannoro.environment.Global;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.assistant.ui.adapters.GuidePagerAdapter;
import com.lannoro.tools.base.PiBaseActivity;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends PiBaseActivity implements View.OnClickListener {
    /**
     * Page layouts in display order; with the single entry here, the first page is also the last
     * one and so carries the enter control.
     */
    private static final int[] pics = {R.layout.view_guid_1};
    private List<View> pageViews = new ArrayList<>();
    private ViewPager mViewPager;
    private GuidePagerAdapter adapter;
    private TextView enterTV;
    private PageIndicatorView pageIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    public void initViews() {
        View view = null;
        for (int i = 0; i < pics.length; i++) {
            view = LayoutInflater.from(this).inflate(pics[i], null);
            // Only the final page gets the enter listener; with pics of length 1, i == 0 meets
            // this test, so the sole page wires tv_enter.
            if (i == pics.length - 1) {
                enterTV = view.findViewById(R.id.tv_enter);
                enterTV.setOnClickListener(this);
            }
            pageViews.add(view);
        }
        pageIndicatorView = findViewById(R.id.pageIndicatorView);
        adapter = new GuidePagerAdapter(pageViews);
        mViewPager = findViewById(R.id.vp_guide);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new PageChangeListener());
    }


    @Override
    public void onClick(View view) {
        EsnSharedPreferences esnSp = new EsnSharedPreferences(getApplicationContext(), Global.SpName.SysConfig);
        // Setting RunOnce to true in SysConfig is what marks the guide as shown, and it is written
        // before leaving.
        esnSp.putBoolean(Global.SpName.Key.RunOnce.toString(), true);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after starting MainActivity takes the guide off the back stack, so Back from
        // MainActivity does not return here.
        finish();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}

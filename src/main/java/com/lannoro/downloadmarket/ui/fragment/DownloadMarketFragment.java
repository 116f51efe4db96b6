/*
 * Builds a five-tab app market screen from a ViewPager of AppFragment pages and a MagicIndicator
 * tab strip whose titles come from CHANNELS. Each page is created with a type string in its
 * arguments. onCreateView inflates the layout and calls initView, which must create the pages and
 * set the pager's adapter before initMagicIndicator4 binds the tab strip to that pager. Tapping a
 * tab moves the pager, and pager changes restyle the tabs through the title listener. The pages
 * are held both in named fields and in the fragments list, and onDestroy drops them.
 */
package com.lannoro.downloadmarket.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.downloadmarket.R;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.tools.commonview.DiscoverPagerAdapter;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class DownloadMarketFragment extends BaseFragment {

    /**
     * Tab titles; the navigator's count is this array's length, so it and the fragments list must
     * stay the same size, five each.
     */
    private static final String[] CHANNELS = new String[]{"车载精选", "通讯社交", "影音视听", "生活地图", "其他应用"};

    /**
     * Pages in pager order; initView rebuilds this list, and DiscoverPagerAdapter and setAppList
     * read it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private DiscoverPagerAdapter mAdapter;


    private ViewPager mViewPager;

    private View rootView;


    private Fragment choicenessFragment;


    private Fragment audiovisualAudiovisualFragment;


    private Fragment communicationSocialFragment;


    private Fragment lifeMapFragment;

    private Fragment otherFragment;


    /**
     * Must run after mViewPager is assigned, because both the tab click handler and
     * ViewPagerHelper.bind use it.
     */
    private void initMagicIndicator4() {
        MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magic_indicator_app);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a custom layout holding a text view and an image that marks the
                // selection.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.magic_app);
                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.magic_text_app);
                final ImageView imageView = (ImageView) commonPagerTitleView.findViewById(R.id.magic_img_app);
                textView.setText(CHANNELS[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // On selection the text turns dark, grows to size 16 and gets the check
                        // image; onDeselected sets grey text, size 15 and no image.
                        textView.setTextColor(getResources().getColor(R.color.text_back));
                        textView.setTextSize(16);
                        imageView.setImageResource(R.mipmap.ic_chose);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(getResources().getColor(R.color.ll_gry));
                        textView.setTextSize(15);
                        // Resource id 0 clears the image.
                        imageView.setImageResource(0);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured tab position rather than the listener's own
                        // parameter, so a tap selects the matching page.
                        mViewPager.setCurrentItem(index);

                    }
                });

                return commonPagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied; the selected tab is shown only by the title
                // styling above.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-select events to the strip, which in turn calls
        // onSelected and onDeselected on the titles.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initView() {
        // The order in which pages are added below is the pager order, so page 0 gets type "5" and
        // page 1 gets type "1".
        choicenessFragment = newInstance("5");

        lifeMapFragment = newInstance("1");

        audiovisualAudiovisualFragment = newInstance("2");

        communicationSocialFragment = newInstance("3");

        otherFragment = newInstance("4");

        // Cleared first because onCreateView, and with it initView, runs again whenever the view
        // is recreated; without this the list would gain five more pages each time.
        fragments.clear();
        fragments.add(choicenessFragment);
        fragments.add(lifeMapFragment);
        fragments.add(audiovisualAudiovisualFragment);
        fragments.add(communicationSocialFragment);
        fragments.add(otherFragment);

        // The child fragment manager nests the pages under this fragment.
        mAdapter = new DiscoverPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager = (ViewPager) rootView.findViewById(R.id.view_pager_app);
        mViewPager.setAdapter(mAdapter);
        initMagicIndicator4();
    }

    private void setAppList() {
        // Casts each page to AppFragment and asks it to request its list; the cast holds because
        // initView fills the list only from newInstance.
        for (int i = 0; i < fragments.size(); i++) {
            ((AppFragment) fragments.get(i)).requestAppinfoList();
        }
    }


    public AppFragment newInstance(String type) {
        // The type travels under the key "TYPE" in the arguments bundle, which the fragment system
        // keeps when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        AppFragment fragment = new AppFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_download_market, container, false);
        initView();
        EagLog.e("Fragment生命周期父类", "onCreateView");
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        choicenessFragment = null;
        lifeMapFragment = null;
        audiovisualAudiovisualFragment = null;
        communicationSocialFragment = null;
        otherFragment = null;
        fragments = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        EagLog.e("Fragment生命周期父类", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        EagLog.e("Fragment生命周期父类", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        EagLog.e("Fragment生命周期父类", "onStart");
    }
}

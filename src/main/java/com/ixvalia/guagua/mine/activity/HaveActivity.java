/*
 * Shows two tabs, in-progress and obtained, each backed by a fragment in a ViewPager that is
 * linked to a TabLayout with custom tab views. initTab builds the titles and fragments, attaches
 * the pager adapter, installs a custom layout on each tab and styles them through setTabTv, which
 * runs again on every tab selection. A "page" extra of "1" opens the second tab at start. mTitles
 * and mFragments must stay the same length, because the tab loops index the titles while the
 * adapter counts the fragments.
 */
package com.ixvalia.guagua.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.fragment.HaveFragment;
import com.ixvalia.guagua.mine.fragment.ObtainedFragment;

import java.util.ArrayList;

/**
 * @ClassName HaveActivity
 */

public class HaveActivity extends Hilt_HaveActivity {

    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.returnRelate)
    RelativeLayout returnRelate;
    /**
     * Tab to open at start, taken from the intent; only "1" changes the initial page.
     */
    private String page = "";
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_have;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        page = getIntent().getStringExtra("page");
        initTab();
    }

    private void initTab() {
        mTitles = new ArrayList<>();
        mTitles.add("进行中");
        mTitles.add("已获得");
        HaveFragment haveFragment = new HaveFragment();
        ObtainedFragment obtainedFragment = new ObtainedFragment();
        mFragments.add(haveFragment);
        mFragments.add(obtainedFragment);

        viewPager.removeAllViews();
        viewPager.removeAllViewsInLayout();

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, with getPageTitle as its text, so
        // the tabs exist only after this line and getTabAt below returns a tab for each title
        // index.
        tableLayout.setupWithViewPager(viewPager);
        // Zero height hides the built-in indicator; the iv image in each custom view marks the
        // selected tab instead.
        tableLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < mTitles.size(); i++) {
            // Custom views are set after the tabs exist; setTabTv looks up tv_name and iv inside
            // them.
            tableLayout.getTabAt(i).setCustomView(R.layout.have_view_tablayout);//给每一个tab设置view
        }

        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles every tab, not only this one, so the previously selected tab loses its
                // bold text and image.
                setTabTv();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the tabs once up front, because the selection listener has not fired for the
        // default first tab.
        setTabTv();
        if (!TextUtils.isEmpty(page) && page.equals("1")) {
            // Moving the pager also selects the linked tab, which fires onTabSelected and restyles
            // the tabs.
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Walks all tabs and styles each by whether it is selected: both states use size 16 and black
     * text, so only the bold text and the iv image differ. Example: with tab 1 selected, tab 0
     * gets plain text and an invisible image, and tab 1 gets bold text and a visible image.
     * INVISIBLE keeps the image's space, so tab widths do not shift.
     */
    private void setTabTv() {
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tableLayout.getTabAt(i);
            TextView text = tab.getCustomView().findViewById(R.id.tv_name);
            AppCompatImageView imageView = tab.getCustomView().findViewById(R.id.iv);
            TextPaint tp = text.getPaint();
            if (i != tableLayout.getSelectedTabPosition()) {
                //未选中状态
                tp.setFakeBoldText(false);
                text.setTextSize(16);
                text.setText(mTitles.get(i));
                imageView.setVisibility(View.INVISIBLE);
                text.setTextColor(Color.parseColor("#ff000000"));
            } else {
                imageView.setVisibility(View.VISIBLE);
                //选中状态
                tp.setFakeBoldText(true);
                text.setTextSize(16);
                text.setText(mTitles.get(i));
                text.setTextColor(Color.parseColor("#ff000000"));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates HaveActivity_ViewBinding, which fills the annotated fields and attaches the
        // click listeners.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tableLayout, R.id.returnRelate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicks on the tab layout itself are accepted but do nothing; only the back row
            // closes the screen.
            case R.id.tableLayout:
                break;
            case R.id.returnRelate:
                finish();
                break;

        }
    }

    /**
     * Returns the prebuilt fragment instances by position instead of creating new ones in getItem.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Left empty, so the base class's fragment teardown is skipped and pages are kept when
         * they scroll out of view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }


    }
}

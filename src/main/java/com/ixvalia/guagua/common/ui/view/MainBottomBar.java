/*
 * Bottom tab bar with a home tab and a mine tab. Clicks on the two tab containers call selectTab,
 * which swaps the tab icons, remembers the position and notifies the listener. The bar also
 * listens on the event bus for string events that show or hide an unread-message marker, but only
 * while the home tab is selected. It registers with the bus in its constructor and unregisters
 * when detached from the window.
 */
package com.ixvalia.guagua.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.main.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainBottomBar extends LinearLayout {

    /**
     * 主页
     */
    private static final int POSITION_HOME = 0;
    /**
     * 我的
     */

    private static final int POSITION_MINE = 1;
    @BindView(R.id.homeIv)
    AppCompatImageView homeIv;
    @BindView(R.id.myIv)
    AppCompatImageView myIv;
    @BindView(R.id.promptIv)
    AppCompatImageView promptIv;
    /**
     * Starts at 0, so before any selection the bar counts as on the home tab for unread events.
     */
    private int position;//tab位置

    private OnTabSelectedListener onTabSelectedListener;

    public void setTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public MainBottomBar(Context context) {
        this(context, null);
    }

    public MainBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering here and unregistering in onDetachedFromWindow ties the subscription to
        // construction rather than attachment.
        EventBusUtils.register(this);
        initView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(R.layout.view_mian_bottom_bar, this, true);
        ButterKnife.bind(this, content);
    }

    /**
     * 选中tab
     *
     * @param position 位置
     */
    public void selectTab(int position) {
        // Positions other than home or mine only store the value and notify the listener, leaving
        // the icons unchanged.
        this.position = position;
        if (position == POSITION_HOME) {
            homeIv.setImageResource(R.mipmap.task_iv_true);
            myIv.setImageResource(R.mipmap.mine_iv_false);
        } else if (position == POSITION_MINE) {
            // Selecting the mine tab hides the unread marker.
            promptIv.setVisibility(GONE);
            homeIv.setImageResource(R.mipmap.task_iv_false);
            myIv.setImageResource(R.mipmap.mine_iv_true);
        }
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(position);
        }

    }

    @OnClick({R.id.relateHome, R.id.relateMine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relateHome:
                selectTab(POSITION_HOME);
                break;
            case R.id.relateMine:
                selectTab(POSITION_MINE);
                break;
        }

    }

    /**
     * Delivered on the main thread, so the marker visibility can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessageEvent(String info) {
        // Only two exact strings act while on home; any other string leaves the marker as it is,
        // and off the home tab every event hides it.
        if (position == POSITION_HOME) {
            if (info.equals("显示未读消息")) {
                promptIv.setVisibility(VISIBLE);
            } else if (info.equals("隐藏未读消息")) {
                promptIv.setVisibility(GONE);
            }
        } else {
            promptIv.setVisibility(GONE);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}

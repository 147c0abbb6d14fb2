/*
 * Shows the user's profile page: a header, an unread-message dot, the current task with its
 * progress, a delivery address, a banner and a horizontal recommendation list. Each response from
 * MineViewModel's user-info stream fills every section through convertUserInfo. initHomeData
 * starts these fetches when the fragment resumes and when the visibility hint flips. No fetch
 * happens until observeViewModels has created mineViewModel, because initHomeData skips the call
 * while it is null. Banner and recommendation taps route by the same type rule, and taps on the
 * fixed views go through onClick to other screens or post an event.
 */
package com.ixvalia.guagua.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ui.activity.WebActivity;
import com.ixvalia.guagua.common.ui.dialog.AppDownloaderDialog;
import com.ixvalia.guagua.main.utils.EventBusUtils;
import com.ixvalia.guagua.mine.activity.AddressActivity;
import com.ixvalia.guagua.mine.activity.HaveActivity;
import com.ixvalia.guagua.mine.activity.MessageActivity;
import com.ixvalia.guagua.mine.activity.SetUpActivity;
import com.ixvalia.guagua.mine.adapter.MineListAdapter;
import com.ixvalia.guagua.mine.bean.UserInfoBean;
import com.ixvalia.guagua.mine.model.MineViewModel;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

/**
 * @Description 我的
 */
public class MineFragment extends Hilt_MineFragment {
    /**
     * Last visibility hint received. Each new hint is compared with it, so only a change triggers
     * a fetch.
     */
    private boolean isVisibleToUserInFrag;

    /**
     * initView uses recyclerView directly, so the bound views must already be in place when this
     * runs.
     */
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        initView();
    }


    /**
     * Requests user info. The result arrives later through the observer registered in
     * observeViewModels, not as a return value. The call is skipped while mineViewModel is still
     * null, so nothing happens if this runs before observeViewModels.
     */
    private void initHomeData() {
        if (mineViewModel != null) {
            mineViewModel.userInfo();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUserInFrag) {
        super.setUserVisibleHint(isVisibleToUserInFrag);
        // A fetch runs on every change of the hint, whether to visible or to hidden. Repeating the
        // same hint does nothing.
        if (this.isVisibleToUserInFrag != isVisibleToUserInFrag) {
            initHomeData();
            this.isVisibleToUserInFrag = isVisibleToUserInFrag;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including after returning from the screens opened in onClick,
        // so the sections show the latest response.
        initHomeData();
    }

    /**
     * The views below are filled in by MineFragment_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xbanner)
    XBanner xbanner;


    @BindView(R.id.headIv)
    YLCircleImageView headIv;
    @BindView(R.id.nameTv)
    AppCompatTextView nameTv;

    @BindView(R.id.showIdTv)
    AppCompatTextView showIdTv;

    @BindView(R.id.messageRelate)
    RelativeLayout messageRelate;

    @BindView(R.id.settingIv)
    AppCompatImageView settingIv;


    @BindView(R.id.imgIv)
    AppCompatImageView imgIv;

    @BindView(R.id.relate)
    RelativeLayout relate;

    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;


    @BindView(R.id.customProgressBar)
    ProgressBar customProgressBar;

    @BindView(R.id.complete_dayTv)
    AppCompatTextView completeDayTv;

    @BindView(R.id.scheduleRelate)
    RelativeLayout scheduleRelate;
    @BindView(R.id.inprogressRelate)
    RelativeLayout inprogressRelate;

    @BindView(R.id.receiveBtnTv)
    AppCompatTextView receiveBtnTv;

    @BindView(R.id.receiveLinear)
    LinearLayout receiveLinear;
    @BindView(R.id.haveRealte)
    RelativeLayout haveRealte;


    @BindView(R.id.addressLinear)
    LinearLayout addressLinear;

    @BindView(R.id.address_contentTv)
    AppCompatTextView address_contentTv;


    @BindView(R.id.recommendLinear)
    LinearLayout recommendLinear;

    @BindView(R.id.promptIv)
    AppCompatImageView promptIv;
    /**
     * Created in observeViewModels with this fragment as the ViewModelProvider owner, so it is
     * scoped to the fragment and survives configuration changes.
     */
    private MineViewModel mineViewModel;
    /**
     * Created in initView. Each recommendation list in a response replaces its rows through
     * setData.
     */
    private MineListAdapter mineListAdapter;

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_mine;
    }

    private void initView() {
        mineListAdapter = new MineListAdapter(getContext());

        // The list is horizontal and not reversed, so recommendations scroll sideways inside the
        // page.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(mineListAdapter);


        mineListAdapter.setOnClick(new MineListAdapter.OnClick() {
            @Override
            public void onClick(UserInfoBean.DataBean.RecommendBean bean) {
                // Routes by type. Type 1 treats the url as a fully qualified activity class name,
                // 0 opens it in WebActivity and 2 passes it to the download dialog. Any other type
                // does nothing. Appending "" turns a null url into the text "null".
                if (bean.getType() == 1) {
                    // Class.forName throws for an unknown name. The exception is caught and
                    // printed, so a bad entry does not crash the page.
                    try {
                        startActivity(new Intent(getContext(), Class.forName(bean.getUrl() + "")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (bean.getType() == 0) {
                    WebActivity.Companion.open(getContext(), bean.getUrl() + "");
                } else if (bean.getType() == 2) {
                    AppDownloaderDialog.Companion.show(getChildFragmentManager(), bean.getUrl());
                }

            }
        });

    }


    @OnClick({R.id.haveRealte, R.id.inprogressRelate, R.id.messageRelate, R.id.settingIv, R.id.receiveBtnTv, R.id.addressLinear})
    public void onClick(View view) {
        // haveRealte and inprogressRelate both open HaveActivity. receiveBtnTv opens no screen and
        // only posts an event string through EventBusUtils.
        switch (view.getId()) {
            case R.id.messageRelate:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.haveRealte:
                startActivity(new Intent(getContext(), HaveActivity.class));
                break;
            case R.id.inprogressRelate:
                startActivity(new Intent(getContext(), HaveActivity.class));
                break;
            case R.id.settingIv:
                startActivity(new Intent(getContext(), SetUpActivity.class));

                break;
            case R.id.receiveBtnTv:
                EventBusUtils.postEvent("领取任务");
                break;
            case R.id.addressLinear:
                startActivity(new Intent(getContext(), AddressActivity.class));
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            // Created lazily, so repeated calls reuse the same instance.
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        // Each emitted string goes to convertUserInfo. With this fragment as lifecycle owner,
        // LiveData delivers only while the fragment is started and drops the observer when it is
        // destroyed.
        mineViewModel.getUserInfoDataSource().observe(this, this::convertUserInfo);
    }


    /**
     * Applies one user-info response to every section. The dialog is dismissed before parsing, so
     * it closes even when the body yields no data. A null or unreadable result or null data
     * leaves all views unchanged.
     */
    private void convertUserInfo(String json) {
        dismissProgressDialog();
        UserInfoBean userInfoBean = null;
        try {
            userInfoBean = new Gson().fromJson(json, UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userInfoBean != null && userInfoBean.getData() != null) {
            UserInfoBean.DataBean dataBean = userInfoBean.getData();
            // Both branches post an event, so listeners get the unread state on every response,
            // not only when it changes.
            if (dataBean.getUnread_notice_num() > 0) {
                promptIv.setVisibility(View.VISIBLE);
                EventBusUtils.postEvent("显示未读消息");
            } else {
                EventBusUtils.postEvent("隐藏未读消息");
                promptIv.setVisibility(View.GONE);
            }

            if (dataBean.getUser() != null) {
                UserInfoBean.DataBean.UserBean userBean = dataBean.getUser();
                // Prefixing "" turns a null nickname into the text "null" instead of failing.
                nameTv.setText("" + userBean.getNickname());
                showIdTv.setText("幸运号：" + userBean.getShow_id());
                Glide.with(getContext()).load(userBean.getAvatar()).into(headIv);
            }

            if (dataBean.getTask() != null) {
                UserInfoBean.DataBean.TaskBean taskBean = dataBean.getTask();
                // A task and the receive prompt exclude each other: exactly one of
                // inprogressRelate and receiveLinear ends up visible.
                inprogressRelate.setVisibility(View.VISIBLE);
                receiveLinear.setVisibility(View.GONE);

                titleTv.setText("" + taskBean.getTitle());
                completeDayTv.setText(taskBean.getComplete_day() + "天/" + taskBean.getDays() + "天");
                // Once some days are done, the bar shows done out of total, so 3 of 7 days fills
                // 3/7. With none done, the bar gets max days*100 and progress 20, so 7 days gives
                // 20 of 700, a thin sliver instead of an empty bar.
                if (taskBean.getComplete_day() > 0) {
                    customProgressBar.setMax(taskBean.getDays());
                    customProgressBar.setProgress(taskBean.getComplete_day());
                } else {
                    customProgressBar.setMax(taskBean.getDays() * 100);
                    customProgressBar.setProgress(20);
                }


                Glide.with(getContext()).load(taskBean.getImage()).into(imgIv);
            } else {
                inprogressRelate.setVisibility(View.GONE);
                receiveLinear.setVisibility(View.VISIBLE);
            }


            if (dataBean.getAddress() != null) {
                UserInfoBean.DataBean.AddressBean addressBean = dataBean.getAddress();

                // The phone is joined with "" first, so a null phone becomes "null". That is not
                // 11 characters long, so it passes through unmasked. Name, phone, address and
                // house are then joined by single spaces.
                String maskedPhoneNumber = maskPhoneNumber(addressBean.getPhone() + "");
                address_contentTv.setText(addressBean.getName() + " " + maskedPhoneNumber + " " + addressBean.getAddress() + " " + addressBean.getHouse());
            } else {
                address_contentTv.setText("请正确填写收货信息，以免邮寄失败");
            }

            // The banner is hidden for a null or empty list. The image loader and click listener
            // below capture beanList, so positions index into this response's list, and a later
            // response installs new ones.
            if (dataBean.getBanner() != null && dataBean.getBanner().size() > 0) {
                xbanner.setVisibility(View.VISIBLE);
                List<UserInfoBean.DataBean.BannerBean> beanList = dataBean.getBanner();
                xbanner.setData(R.layout.banner_item, beanList, null);
                xbanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        YLCircleImageView bannerImageView = view.findViewById(R.id.bannerIv);
                        Glide.with(getContext()).load("" + beanList.get(position).getImage()).into(bannerImageView);
                    }
                });

                xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        UserInfoBean.DataBean.BannerBean bean = beanList.get(position);

                        // Uses the same type routing as the recommendation list.
                        if (bean.getType() == 1) {
                            try {
                                startActivity(new Intent(getContext(), Class.forName(bean.getUrl() + "")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (bean.getType() == 0) {
                            WebActivity.Companion.open(getContext(), bean.getUrl() + "");
                        } else if (bean.getType() == 2) {
                            AppDownloaderDialog.Companion.show(getChildFragmentManager(), bean.getUrl());
                        }
                    }
                });


            } else {
                xbanner.setVisibility(View.GONE);
            }

            // Recommendations are hidden for a null or empty list. In that case setData is not
            // called, so the adapter keeps its earlier rows.
            if (dataBean.getRecommend() != null && dataBean.getRecommend().size() > 0) {
                recommendLinear.setVisibility(View.VISIBLE);
                List<UserInfoBean.DataBean.RecommendBean> recommendBeanList = dataBean.getRecommend();
                mineListAdapter.setData(recommendBeanList);
            } else {
                recommendLinear.setVisibility(View.GONE);
            }

        }


    }

    /**
     * Masks the middle four digits of an 11-character number, so "13812345678" becomes
     * "138****5678". Numbers of 10 or 12 characters are returned unchanged.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Ensure the phoneNumber is not null and has the correct length
        if (phoneNumber != null && phoneNumber.length() == 11) {
            // Returns the first 3 numbers + masking the middle 4 numbers + last 4 numbers
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        } else {
            // If the phone number is null or has the wrong length, it is returned as is
            return phoneNumber;
        }
    }
}

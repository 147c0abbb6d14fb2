/*
 * Runs one user task. It loads the task details, lets the user finish today's sub-tasks by
 * watching a reward video or opening a trial ad list, and reports each finished sub-task. Once
 * every day is done, it collects an address and a size and confirms the claim. Server replies
 * arrive as JSON strings through TaskViewModel LiveData observed in observeViewModels. onResume
 * reloads the details every time, so returning from the ad list, the address screen or a day
 * screen refreshes the page. A report reply compares its complete_day with reportFromDay to decide
 * whether to open a day screen, then always reloads the details, which showTask renders.
 */
package com.ixvalia.guagua.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ad.TTRewardVideoAdManager;
import com.ixvalia.guagua.mine.activity.AddressActivity;
import com.ixvalia.guagua.mine.bean.AddressBean;
import com.ixvalia.guagua.task.adapter.SizeAdapter;
import com.ixvalia.guagua.task.adapter.TaskTopListAdapter;
import com.ixvalia.guagua.task.adapter.TodayTaskListAdapter;
import com.ixvalia.guagua.task.bean.HomeBean;
import com.ixvalia.guagua.task.bean.TaskInfoBean;
import com.ixvalia.guagua.task.model.TaskViewModel;
import com.ixvalia.guagua.task.view.TaskLoadingMarqueeRecyclerView;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情：今日任务（看激励视频 / 去试玩），每完成一天显示天数页面，
 * 全部完成后选择收货地址、尺码并确认领取。
 */
@AndroidEntryPoint
public class TaskActivity extends Hilt_TaskActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sizeRv)
    RecyclerView sizeRv;
    @BindView(R.id.loadingMarqueeRv)
    TaskLoadingMarqueeRecyclerView loadingMarqueeRv;
    @BindView(R.id.returnRelate)
    RelativeLayout returnRelate;
    @BindView(R.id.topRleate)
    RelativeLayout topRleate;
    @BindView(R.id.taskNumberTv)
    AppCompatTextView taskNumberTv;
    @BindView(R.id.dayTv)
    AppCompatTextView dayTv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.taskLstRl)
    RelativeLayout taskLstRl;
    @BindView(R.id.rl2)
    LinearLayout rl2;
    @BindView(R.id.tvRelate)
    RelativeLayout tvRelate;
    @BindView(R.id.contentTv)
    AppCompatTextView contentTv;
    @BindView(R.id.contentLinear)
    LinearLayout contentLinear;
    @BindView(R.id.taskCompleteRl)
    RelativeLayout taskCompleteRl;
    @BindView(R.id.daysTv)
    AppCompatTextView daysTv;
    @BindView(R.id.expire_atTv)
    AppCompatTextView expireAtTv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.imageIv)
    AppCompatImageView imageIv;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    @BindView(R.id.customProgressBar)
    ProgressBar customProgressBar;
    @BindView(R.id.complete_dayTv)
    AppCompatTextView completeDayTv;
    @BindView(R.id.btnTv)
    AppCompatTextView btnTv;
    @BindView(R.id.notice_titleTv)
    AppCompatTextView noticeTitleTv;
    @BindView(R.id.notice_contentTv)
    AppCompatTextView noticeContentTv;
    @BindView(R.id.noticeLinear)
    LinearLayout noticeLayout;

    private TaskViewModel taskViewModel;
    private TodayTaskListAdapter todayTaskListAdapter;
    private SizeAdapter sizeAdapter;
    private TTRewardVideoAdManager rewardVideoAdManager;

    private String user_task_id;
    /** 上次读到的已完成天数 */
    private int completeDay;
    /** 上报时的已完成天数，上报结果的天数比它多则显示天数页面（同时读取的任务详情可能先回来并已带上新天数） */
    private int reportFromDay;
    /** 正在看视频的子任务 */
    private TaskInfoBean.DataBean.InfoBean videoInfo;
    /** 去试玩的子任务，回到本页时上报 */
    private TaskInfoBean.DataBean.InfoBean trialInfo;
    private AddressBean.DataBean address;
    /** 选中的尺码，没有尺码为 "" */
    private String selectedSize = "";

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_task;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Used as the key for every request and passed on to the address screen and the final day
        // screen.
        user_task_id = getIntent().getStringExtra("user_task_id");

        //领取动态（任务列表传来的公告），从"我的任务"进入时没有
        List<HomeBean.DataBean.NoticeBean> notice = (List<HomeBean.DataBean.NoticeBean>) getIntent().getSerializableExtra("myBeanListKey");
        // An empty list is treated like a missing one and hides the marquee.
        if (notice != null && notice.size() > 0) {
            TaskTopListAdapter taskTopListAdapter = new TaskTopListAdapter(this);
            taskTopListAdapter.setData(notice);
            loadingMarqueeRv.setAutoRun(true);
            loadingMarqueeRv.setAdapter(taskTopListAdapter);
            loadingMarqueeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            loadingMarqueeRv.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        todayTaskListAdapter = new TodayTaskListAdapter(this);
        todayTaskListAdapter.setOnClick(new TodayTaskListAdapter.OnClick() {
            @Override
            public void onClick(TaskInfoBean.DataBean.InfoBean infoBean) {
                // Type "1" takes the trial path, and every other type takes the reward-video path.
                // Only the field for the chosen path is set. It is cleared once reported, so each
                // stored sub-task is reported a single time.
                if ("1".equals(infoBean.getTask_type())) {
                    //去试玩，回来后在onResume上报
                    trialInfo = infoBean;
                    XWAdSdk.showAdList(TaskActivity.this);
                } else {
                    //看激励视频，关闭后上报
                    videoInfo = infoBean;
                    rewardVideoAdManager.loadRewardVideoAd();
                }
            }
        });
        recyclerView.setAdapter(todayTaskListAdapter);

        sizeRv.setLayoutManager(new GridLayoutManager(this, 4));
        sizeAdapter = new SizeAdapter(this);
        sizeAdapter.setOnClick(new SizeAdapter.OnClick() {
            @Override
            public void onClick(String data) {
                // Remembers the tapped size. showTask may replace it if a later size list no
                // longer contains it.
                selectedSize = data;
            }
        });
        sizeRv.setAdapter(sizeAdapter);

        rewardVideoAdManager = new TTRewardVideoAdManager(this);
        rewardVideoAdManager.setRewardVideoListenerCallback(new TTRewardVideoAdManager.RewardVideoListenerCallback() {
            @Override
            public void onAdLoadFail(int errCode, String errMsg) {
                Toast.makeText(TaskActivity.this, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        rewardVideoAdManager.setRewardVideoAdInteractionListenerCallback(new TTRewardVideoAdManager.RewardVideoAdInteractionListenerCallback() {
            @Override
            public void onAdClose(String slotId, String ecpm) {
                // The report is sent when the ad closes, and only for a sub-task stored from a
                // list tap.
                if (videoInfo != null) {
                    report(videoInfo);
                    videoInfo = null;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The marquee runs only while the activity is resumed; onPause stops it.
        loadingMarqueeRv.start();
        // The trial ad list is another screen, so coming back triggers onResume, which reports the
        // trial sub-task stored at tap time.
        if (trialInfo != null) {
            report(trialInfo);
            trialInfo = null;
        }
        showProgressDialog();
        // Reloading on every resume also picks up an address changed in AddressActivity.
        taskViewModel.taskInfo("" + user_task_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        loadingMarqueeRv.stop();
    }

    private void report(TaskInfoBean.DataBean.InfoBean infoBean) {
        // The snapshot is taken before the request. For example, with completeDay 2, only a reply
        // with complete_day 3 or more opens a day screen, even if a details reply meanwhile raised
        // completeDay to 3.
        reportFromDay = completeDay;
        showProgressDialog();
        taskViewModel.taskreport("" + infoBean.getId(), "" + infoBean.getTask_type());
    }

    @OnClick({R.id.returnRelate, R.id.tvRelate, R.id.btnTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnRelate:
                finish();
                break;
            case R.id.tvRelate:
                //选择/更换收货地址，AddressActivity 自己调用 task/changeAddress
                startActivity(new Intent(this, AddressActivity.class).putExtra("type", "1").putExtra("user_task_id", "" + user_task_id));
                break;
            case R.id.btnTv:
                // Confirming needs the address from the last details load. selectedSize is sent as
                // "" when the task has no sizes.
                if (address == null) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog();
                taskViewModel.confirmTask("" + user_task_id, "" + address.getId(), selectedSize, "1");
                break;
        }
    }

    /**
     * 显示任务详情
     */
    private void showTask(TaskInfoBean.DataBean data) {
        // Stored for the next report's snapshot and for the confirm button's address check.
        completeDay = data.getComplete_day();
        address = data.getAddress();

        Glide.with(this).load(data.getImage()).into(imageIv);
        titleTv.setText("" + data.getTitle());
        daysTv.setText("" + data.getDescribe());
        expireAtTv.setText("截止时间：" + data.getExpire_at());
        completeDayTv.setText(data.getComplete_day() + "天/" + data.getDays() + "天");
        //没完成时显示一点进度
        if (data.getComplete_day() > 0) {
            customProgressBar.setMax(data.getDays());
            customProgressBar.setProgress(data.getComplete_day());
        } else {
            // Example: 7 days with none done gives max 700 and progress 20, a sliver under 3%.
            // With 3 done, the bar shows 3 of 7 instead.
            customProgressBar.setMax(data.getDays() * 100);
            customProgressBar.setProgress(20);
        }

        // The completed layout returns early, so the notice and today's task sections below are
        // left as they were.
        if (data.getIs_complete() == 1) {
            //全部完成：收货地址、尺码、确认领取
            noticeLayout.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            taskLstRl.setVisibility(View.GONE);
            taskCompleteRl.setVisibility(View.GONE);
            contentLinear.setVisibility(View.VISIBLE);
            if (address != null) {
                contentTv.setText(address.getName() + " " + address.getPhone() + " " + address.getAddress() + " " + address.getHouse());
            } else {
                contentTv.setText("");
            }
            List<String> sizes = data.getSizes();
            if (sizes != null && sizes.size() > 0) {
                rl2.setVisibility(View.VISIBLE);
                // Keeps the earlier pick across reloads while it is still offered; otherwise it
                // defaults to the first size, so a non-empty list always has one selected.
                if (!sizes.contains(selectedSize)) {
                    selectedSize = sizes.get(0);
                }
                sizeAdapter.setData(sizes, selectedSize);
            } else {
                rl2.setVisibility(View.GONE);
                selectedSize = "";
            }
            return;
        }

        contentLinear.setVisibility(View.GONE);
        noticeLayout.setVisibility(View.VISIBLE);
        noticeTitleTv.setText("任务说明");
        noticeContentTv.setText("每天完成今日全部任务计1天，完成" + data.getDays() + "天后填写收货地址即可免费领取，请在" + data.getExpire_at() + "前完成。");

        rl.setVisibility(View.VISIBLE);
        //今日任务做完时显示刚完成的这一天
        int day = data.getToday_complete() == 1 ? data.getComplete_day() : data.getComplete_day() + 1;
        // Example with 7 days: 3 done with today open shows day 4, and with today finished shows
        // day 3. Math.min turns 7 done with today open into day 7 instead of 8.
        dayTv.setText("第" + Math.min(day, data.getDays()) + "天");
        List<TaskInfoBean.DataBean.InfoBean> info = data.getInfo();
        int total = info == null ? 0 : info.size();
        int done = 0;
        if (info != null) {
            for (TaskInfoBean.DataBean.InfoBean infoBean : info) {
                // Counts are compared as strings with TextUtils.equals, so two nulls match but a
                // null against a value does not.
                if (TextUtils.equals(infoBean.getComplete_num(), infoBean.getNum())) {
                    done++;
                }
            }
        }
        taskNumberTv.setText("已完成" + done + "/" + total);
        // When today is done, the list is hidden and not refreshed, so the adapter keeps its
        // previous rows.
        if (data.getToday_complete() == 1) {
            taskLstRl.setVisibility(View.GONE);
            taskCompleteRl.setVisibility(View.VISIBLE);
        } else {
            taskCompleteRl.setVisibility(View.GONE);
            taskLstRl.setVisibility(View.VISIBLE);
            todayTaskListAdapter.setData(info);
        }
    }

    /**
     * 完成一天：第一天、第N天、全部完成（去选地址）
     */
    private void showDayScreen(int day, boolean isComplete) {
        // isComplete takes precedence over the day number, so finishing the last day goes to
        // Day3TaskActivity even when it is day 1.
        if (isComplete) {
            startActivity(new Intent(this, Day3TaskActivity.class).putExtra("user_task_id", "" + user_task_id).putExtra("type", "1"));
        } else if (day == 1) {
            startActivity(new Intent(this, Day1TaskActivity.class));
        } else {
            // The day count is passed as a string extra.
            startActivity(new Intent(this, Day2TaskActivity.class).putExtra("complete_days", "" + day));
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created once and then reused. ViewModelProvider(this) uses the factory supplied by
        // Hilt_TaskActivity.
        if (taskViewModel == null) {
            taskViewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        }
        /** 任务详情*/
        taskViewModel.getTaskInfoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Every reply closes the progress dialog first, including replies that fail to
                // parse.
                dismissProgressDialog();
                try {
                    TaskInfoBean bean = new Gson().fromJson(s, TaskInfoBean.class);
                    // Gson returns null for an empty reply string, and that case is ignored here.
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode() == 200 && bean.getData() != null) {
                        showTask(bean.getData());
                    } else {
                        Toast.makeText(TaskActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /** 任务上报*/
        taskViewModel.getTaskreportDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // The details reload after this try, even when the reply is not valid JSON.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Toast.makeText(TaskActivity.this, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    // The message toast shows for every parsed reply. Only code 200 with a
                    // complete_day above the snapshot opens a day screen. The snapshot then moves
                    // up, so the same day is not shown twice.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null && data.optInt("complete_day") > reportFromDay) {
                            completeDay = data.optInt("complete_day");
                            reportFromDay = completeDay;
                            showDayScreen(completeDay, data.optInt("is_complete") == 1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //重新读取任务
                taskViewModel.taskInfo("" + user_task_id);
            }
        });
        /** 确认领取*/
        taskViewModel.getConfirmTaskDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Toast.makeText(TaskActivity.this, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    // On success, SendGoodsActivity replaces this screen. A failed claim stays
                    // here with the server message shown.
                    if (jsonObject.optInt("code") == 200) {
                        startActivity(new Intent(TaskActivity.this, SendGoodsActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

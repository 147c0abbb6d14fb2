/*
 * Shows a paged task list with a scrolling notice marquee above it, loads pages through
 * TaskViewModel and opens TaskActivity when a task is tapped. observeViewModels creates the view
 * model and subscribes to two JSON string streams: home data, which fills the list and the
 * marquee, and claim results, which open the task screen. The page field is shared state:
 * initHomeData resets it to 1, reaching the scroll bottom increments it, and the home observer
 * reads it when a response arrives to choose between replacing and appending rows. The latest
 * notice list is handed to TaskActivity as a Serializable extra.
 */
package com.ixvalia.guagua.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.task.activity.TaskActivity;
import com.ixvalia.guagua.task.adapter.TaskListAdapter;
import com.ixvalia.guagua.task.adapter.TaskTopListAdapter;
import com.ixvalia.guagua.task.bean.HomeBean;
import com.ixvalia.guagua.task.model.TaskViewModel;
import com.ixvalia.guagua.task.view.TaskLoadingMarqueeRecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

@AndroidEntryPoint
public class TaskFragment extends Hilt_TaskFragment {
    /**
     * Views are assigned by TaskFragment_ViewBinding, which writes these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingMarqueeRv)
    TaskLoadingMarqueeRecyclerView loadingMarqueeRv;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    private TaskListAdapter taskListAdapter;
    private TaskTopListAdapter taskTopListAdapter;
    /**
     * One-based number of the last requested home page.
     */
    private int page = 1;
    private int user_task_id;
    /**
     * Holds the last non-empty notice list; it stays null until a home response carries notices,
     * and then null is what TaskActivity receives as the extra.
     */
    private List<HomeBean.DataBean.NoticeBean> notice;
    private TaskViewModel taskViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_task;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        initRv();
        // The dialog is dismissed by whichever observer next receives a response.
        showProgressDialog();
        //把scrollView监听上，滑到底部时加载下一页
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int viewportHeight = v.getMeasuredHeight();
                int contentHeight = v.getChildAt(0).getMeasuredHeight();
                // The bottom is reached when the offset equals child height minus viewport height,
                // e.g. content 2400 and viewport 800 fire at scrollY 1600; each report at exactly
                // that offset requests one more page.
                if (scrollY == (contentHeight - viewportHeight)) {
                    page++;
                    taskViewModel.home(page + "");
                }
            }
        });
    }

    /**
     * Restarts paging at page 1 so the home observer replaces the list rather than appending; does
     * nothing until observeViewModels has created the view model.
     */
    private void initHomeData() {
        if (taskViewModel != null) {
            page = 1;
            taskViewModel.home(page + "");
        }
    }

    /**
     * Last visibility value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUserInFrag;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 only when the hint changes, in either direction; repeated hints with the
        // same value are ignored.
        if (isVisibleToUserInFrag != isVisibleToUser) {
            initHomeData();
            isVisibleToUserInFrag = isVisibleToUser;
        }
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        taskListAdapter = new TaskListAdapter(getContext());
        recyclerView.setAdapter(taskListAdapter);
        taskListAdapter.setOnClick(new TaskListAdapter.OnClick() {
            @Override
            public void onClick(HomeBean.DataBean.ListBean listBean) {
                user_task_id = listBean.getUser_task_id();
                //已领取则直接进入任务页，否则先领取任务
                if (listBean.getIs_get() == 1) {
                    Intent intent = new Intent(getContext(), TaskActivity.class);
                    // Both launch paths send the id as a String under the same extra keys, so
                    // TaskActivity sees one format.
                    intent.putExtra("user_task_id", "" + listBean.getUser_task_id());
                    intent.putExtra("myBeanListKey", (Serializable) notice);
                    startActivity(intent);
                } else {
                    showProgressDialog();
                    // The claim result arrives through getGetTaskDataSource, whose observer opens
                    // TaskActivity with the id returned by the server.
                    taskViewModel.getTask(listBean.getTask_id() + "");
                }
            }
        });
    }


    /**
     * Builds a fresh adapter on each call and starts auto-scrolling; the home observer calls this
     * only for page 1 responses that contain notices.
     */
    private void initTopRv(List<HomeBean.DataBean.NoticeBean> notice) {
        taskTopListAdapter = new TaskTopListAdapter(getActivity());
        taskTopListAdapter.setData(notice);
        loadingMarqueeRv.setAutoRun(true);
        loadingMarqueeRv.setAdapter(taskTopListAdapter);
        loadingMarqueeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        loadingMarqueeRv.start();
    }

    /**
     * 观察viewModel的LiveData
     */
    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created once and scoped to this fragment; later calls reuse the same instance and its
        // LiveData.
        if (taskViewModel == null) {
            taskViewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        }
        taskViewModel.getHomeDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Dismissed before parsing so a malformed body still hides the dialog; parse
                // errors are printed and the views are left as they were.
                dismissProgressDialog();
                try {
                    HomeBean homeBean = new Gson().fromJson(s, HomeBean.class);
                    // Responses without code 200 or a data object change nothing on screen, not
                    // even the empty view.
                    if (null != homeBean && homeBean.getCode() == 200 && homeBean.getData() != null) {
                        if (homeBean.getData().getList() != null && homeBean.getData().getList().size() > 0) {
                            List<HomeBean.DataBean.ListBean> list = homeBean.getData().getList();
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows and any later page appends, e.g. a page 3
                            // response is added after pages 1 and 2.
                            if (page > 1) {
                                taskListAdapter.addData(list);
                            } else {
                                taskListAdapter.setData(list);
                            }
                        } else if (homeBean.getData().getList() != null && homeBean.getData().getList().size() == 0 && taskListAdapter != null && taskListAdapter.getData() != null && taskListAdapter.getData().size() > 0) {
                            taskListAdapter.setData(taskListAdapter.getData());
                            noDataRelate.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataRelate.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // notice is only replaced by a non-empty list, and the marquee is rebuilt
                        // only for page 1 so later pages do not restart it.
                        if (homeBean.getData().getNotice() != null && homeBean.getData().getNotice().size() > 0) {
                            notice = homeBean.getData().getNotice();
                            if (page == 1) {
                                initTopRv(notice);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        taskViewModel.getGetTaskDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                try {
                    // Empty bodies are ignored; the server msg is shown for every code, and a 200
                    // response without a data object throws inside the try and is only logged.
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.optInt("code");
                        Toast.makeText(getContext(), "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        if (code == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            String user_task_id = data.optString("user_task_id");
                            Intent intent = new Intent(getContext(), TaskActivity.class);
                            intent.putExtra("user_task_id", "" + user_task_id);
                            intent.putExtra("myBeanListKey", (Serializable) notice);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the marquee while the fragment is not in the foreground; onResume restarts it.
        loadingMarqueeRv.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadingMarqueeRv.start();
        // Every resume reloads page 1, discarding appended pages.
        initHomeData();
    }
}

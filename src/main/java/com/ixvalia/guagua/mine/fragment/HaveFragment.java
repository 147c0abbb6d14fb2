/*
 * Lists TaskListBean.DataBean rows fetched through MineViewModel.list("0", page) one page at a
 * time, and switches to a no-data view when nothing comes back. onResume reloads from page 1, and
 * reaching the end of the list while scrolling asks for the next page. A single LiveData observer
 * then either replaces the adapter's rows or appends to them, depending on the shared page
 * counter. mineViewModel must already be set by observeViewModels before onResume runs or a scroll
 * happens.
 */
package com.ixvalia.guagua.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.adapter.HaveListAdapter;
import com.ixvalia.guagua.mine.bean.TaskListBean;
import com.ixvalia.guagua.mine.model.MineViewModel;

import java.util.List;

public class HaveFragment extends Hilt_HaveFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    private MineViewModel mineViewModel;
    /**
     * The observer reads this to choose between replacing and appending rows, so it must be
     * updated before each list call.
     */
    private int page = 1;
    /** The item count when the next page was last asked for; the next ask waits for more rows. */
    private int requestedAt;

    private HaveListAdapter adapter;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        //设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager); // 布局管理器。
        adapter = new HaveListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The observer dismisses this dialog when a response arrives.
        showProgressDialog();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // True when the last laid-out row is the adapter's last: 6 rows visible from
                // position 4 of 10 gives 10 >= 10, so requestedAt becomes 10 and page 2 is
                // requested; later scrolls wait until the count goes past 10.
                if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                    // The position is -1 when nothing is laid out, so an empty list requests no
                    // further page. A page is asked for once, and none after one adds no rows.
                    if (firstVisiblePosition >= 0 && totalItemCount > requestedAt) {
                        requestedAt = totalItemCount;
                        page += 1;
                        mineViewModel.list("0", page + "");
                    }
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resetting both fields makes the reload replace the rows and lets paging start over.
        page = 1;
        requestedAt = 0;
        mineViewModel.list("0", page + "");
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created only once; the ViewModelProvider scoped to this fragment would return the same
        // instance anyway.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getListDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                // Gson returns null for a null or empty string, and that case falls through to the
                // no-data view.
                TaskListBean taskListBean = new Gson().fromJson(s, TaskListBean.class);
                if (taskListBean != null && taskListBean.getData() != null && taskListBean.getData().size() > 0) {
                    noDataRelate.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    List<TaskListBean.DataBean> mList = taskListBean.getData();
                    // The page counter, not the response, decides whether these rows are appended
                    // or replace the list.
                    if (page > 1) {
                        adapter.addData(mList);
                    } else {
                        adapter.setData(mList);
                    }

                } else {
                    // An empty later page keeps the rows already shown; setData with the adapter's
                    // own list only triggers a refresh.
                    if (page > 1 && taskListBean != null && taskListBean.getData() != null && taskListBean.getData().size() == 0 && adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                        adapter.setData(adapter.getData());
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        // Reached for an empty or unparsed response on page 1, a response with no
                        // data list, or an empty later page while the adapter holds no rows.
                        noDataRelate.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_have;
    }

}

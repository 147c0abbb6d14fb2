/*
 * Shows a paged vertical list. The first page is requested when the content is ready, and each
 * later page when scrolling reaches the end. Results come back through the list observer in
 * observeViewModels. It appends for pages after the first, replaces for page 1, and shows a
 * no-data placeholder when there is nothing to show. The scroll listener and the observer share
 * page and requestedAt.
 */
package com.ixvalia.guagua.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.adapter.ObtainedListAdapter;
import com.ixvalia.guagua.mine.bean.TaskListBean;
import com.ixvalia.guagua.mine.model.MineViewModel;

import java.util.List;

/**
 * @Description 已领取
 */
public class ObtainedFragment extends Hilt_ObtainedFragment {

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ObtainedListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Uses mineViewModel without a null check, so observeViewModels must already have created
        // it. The list observer closes this dialog when the response arrives.
        showProgressDialog();
        // page is 1 here, so the first response replaces the adapter's rows.
        mineViewModel.list("1", page + "");


        // 设置滑动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 检查是否滑动到了底部
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();

                // Loads the next page once the last item is on screen. For example, with 10 items
                // and 4 visible from position 6, the sum is 6 + 4 = 10 ≥ 10, so page 2 is
                // requested. A position of -1 means nothing is laid out yet, and no load happens.
                // A page is asked for once, and none after one adds no rows.
                if ((childCount + firstPosition) >= itemCount && firstPosition >= 0 && itemCount > requestedAt) {
                    // 加载下一页
                    requestedAt = itemCount;
                    // page is raised before the request, so the observer sees page > 1 and
                    // appends.
                    page++;
                    mineViewModel.list("1", page + "");

                }
            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_obtained;
    }

    private ObtainedListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;

    private MineViewModel mineViewModel;
    /**
     * Only ever incremented, so it counts pages requested, not pages received.
     */
    private int page = 1;
    /** The item count when the next page was last asked for; the next ask waits for more rows. */
    private int requestedAt;

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        mineViewModel.getListDataSource().observe(this, s -> {
            // Closed on every response, including empty ones.
            dismissProgressDialog();

            // Gson returns null for a null string, so that case falls through to the placeholder.
            TaskListBean listBean = new Gson().fromJson(s, TaskListBean.class);

            if (listBean != null && listBean.getData() != null && listBean.getData().size() > 0) {
                noDataRelate.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                List<TaskListBean.DataBean> dataBeanList = listBean.getData();
                // Depends on page having been raised before the request, so the responses for page
                // 2 and later are appended.
                if (page > 1) {
                    adapter.addData(dataBeanList);
                } else {
                    adapter.setData(dataBeanList);
                }
            } else {
                // An empty later page keeps the rows already shown instead of swapping them for
                // the placeholder. The placeholder appears only when no rows can be shown at all.
                if (listBean != null && listBean.getData() != null && listBean.getData().size() == 0) {
                    if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                        //不改变数据
                        adapter.setData(adapter.getData());
                        noDataRelate.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // Reached for a null bean, null data, or an empty list when no rows are already
                // shown.
                noDataRelate.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        });
    }

}

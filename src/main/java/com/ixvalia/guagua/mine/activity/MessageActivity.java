/*
 * Shows the user's notice list. When content is ready, the screen sets up a vertical RecyclerView
 * with a MessageListAdapter and shows a progress dialog, and each onResume asks MineViewModel for
 * the notices again. observeViewModels registers the notice observer, which parses each JSON
 * string with Gson into NoticeListBean. The observer then hands the list to the adapter or shows
 * the empty placeholder instead. mineViewModel is only assigned in observeViewModels, so that
 * method has to run before onResume calls noticeList.
 */
package com.ixvalia.guagua.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.adapter.MessageListAdapter;
import com.ixvalia.guagua.mine.bean.NoticeListBean;
import com.ixvalia.guagua.mine.model.MineViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public class MessageActivity extends  Hilt_MessageActivity  {

    @BindView(R.id.returnRelate)
    RelativeLayout returnRelate;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MessageListAdapter adapter;
    /**
     * Obtained in observeViewModels through ViewModelProvider scoped to this activity, so the same
     * instance is returned across configuration changes.
     */
    private MineViewModel mineViewModel;

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MessageListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Stays up until the notice observer receives its first result and dismisses it.
        showProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list on every resume; the reply arrives through the observer registered in
        // observeViewModels, not as a return value.
        mineViewModel.noticeList();
    }

    @OnClick({R.id.returnRelate, R.id.recyclerView})
    public void onClick(View view) {

        // recyclerView is bound to this handler as well, but its clicks match no branch and do
        // nothing.
        if (view.getId() == R.id.returnRelate) {
            finish();
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        /** 消息列表*/
        mineViewModel.getNoticeListDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                //隐藏加载对话框
                dismissProgressDialog();

                NoticeListBean bean= new Gson().fromJson(result, NoticeListBean.class);
                // A non-null but empty data list still hides the placeholder and shows an empty
                // RecyclerView; only a null bean or null data shows noDataRelate.
                if (null!=bean && null!=bean.getData()){
                    noDataRelate.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    List<NoticeListBean.DataBean> list=bean.getData();
                    adapter.setData(list);

                }else{
                    noDataRelate.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_message;
    }
}

/*
 * Feeds a RecyclerView of notices that does not run out: getItemCount reports Integer.MAX_VALUE
 * and each position is mapped onto mList by modulo, so the notices repeat in order. setData swaps
 * the list and refreshes all rows. Each row shows the notice icon through Glide plus the notice's
 * name and content text.
 */
package com.ixvalia.guagua.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.task.bean.HomeBean;

import java.util.List;

public class TaskTopListAdapter extends RecyclerView.Adapter<TaskTopListAdapter.VipTopListViewHolder> {

    private Context context;
    private int firstVisibleItem = 0;
    private List<HomeBean.DataBean.NoticeBean> mList;

    public TaskTopListAdapter(Context context){
        this.context = context;
    }

    public void setData(List<HomeBean.DataBean.NoticeBean> data){
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public VipTopListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipTopListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_list_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipTopListViewHolder holder, int position) {
        // mList must be set and non-empty before the first bind. Example: with 4 notices, position
        // 10 shows mList.get(2).
        int realItem = position % mList.size();
        // Alpha is restored on every bind, so a recycled row appears fully opaque whatever alpha
        // it last had.
        holder.itemView.setAlpha(1.0f);
        HomeBean.DataBean.NoticeBean noticeBean = mList.get(realItem);
        Glide.with(context).load(""+noticeBean.getIcon()).into(holder.headIv);
        holder.nameTv.setText(""+noticeBean.getName());
        holder.contentTv.setText(""+noticeBean.getContent());
    }

    public void setFirstVisibleItem(int firstVisibleItem){
        // Besides storing the index, this requests a rebind of every row.
        this.firstVisibleItem = firstVisibleItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is constant regardless of mList; positions past the real number of notices
        // wrap through the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    public class VipTopListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;

        public VipTopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

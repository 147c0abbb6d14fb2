/*
 * Lists notices in a RecyclerView, one row per NoticeListBean.DataBean. setData replaces the list
 * and addData appends a further page, each followed by a full redraw. onBindViewHolder writes
 * title and content, then shows or hides two extra views based on the bean's type and read flag.
 * No click handling is set on the rows.
 */
package com.ixvalia.guagua.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.bean.NoticeListBean;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.GradeViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<NoticeListBean.DataBean> mList;

    public MessageListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<NoticeListBean.DataBean> getmList() {
        return mList;
    }

    public void setData(List<NoticeListBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages leave the list and the display untouched; otherwise the list from
     * setData must exist and accept addAll.
     */
    public void addData(List<NoticeListBean.DataBean> list) {
        if(list!=null&&list.size()>0){
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_message_list_item, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {

        NoticeListBean.DataBean dataBean = mList.get(position);
        holder.titleTv.setText(dataBean.getTitle() + "");
        holder.contentTv.setText(dataBean.getContent() + "");
        // Notice type 2 shows the copy view and every other type hides it. Both branches set
        // visibility because a recycled row could still show its previous state.
        if (dataBean.getNotice_type() == 2) {
            holder.copyTv.setVisibility(View.VISIBLE);
        } else {
            holder.copyTv.setVisibility(View.GONE);
        }
        // is_read equal to 0 marks an unread notice and shows the marker image; any other value
        // hides it.
        if (dataBean.getIs_read() == 0) {
            holder.promptIv.setVisibility(View.VISIBLE);
        } else {
            holder.promptIv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound before setData.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.copyTv)
        AppCompatTextView copyTv;
        @BindView(R.id.promptIv)
        AppCompatImageView promptIv;

        public GradeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists tasks as rows with an image, a title and a completed-days progress bar, and opens
 * TaskActivity for the tapped task. setData replaces the list and addData appends a further page
 * to it, and both redraw all rows; onBindViewHolder reads each row's values from the matching
 * TaskListBean.DataBean.
 */
package com.ixvalia.guagua.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.bean.TaskListBean;
import com.ixvalia.guagua.task.activity.TaskActivity;

import java.util.List;

public class HaveListAdapter extends RecyclerView.Adapter<HaveListAdapter.GradeViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<TaskListBean.DataBean> mList;

    public HaveListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<TaskListBean.DataBean> getData() {
        return mList;
    }

    public void setData(List<TaskListBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored; other pages are added to the list held from setData, so
     * setData must already have supplied a list that accepts addAll.
     */
    public void addData(List<TaskListBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_have_list_item, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        TaskListBean.DataBean dataBean = mList.get(position);
        holder.titleTv.setText(dataBean.getTitle() + "");
        // Shows completed over total days, each with a day suffix, e.g. 3 of 10.
        holder.completeDayTv.setText(dataBean.getComplete_day() + "天/" + dataBean.getDays() + "天");
        // When at least one day is done, the bar is scaled in days, so 3 of 10 fills 30%. When
        // none is done, the max is multiplied by 100 and progress is fixed at 20, so for 10 days
        // the bar shows 20 of 1000, a 2% sliver instead of an empty bar.
        if (dataBean.getComplete_day() > 0) {
            holder.customProgressBar.setMax(dataBean.getDays());
            holder.customProgressBar.setProgress(dataBean.getComplete_day());
        } else {
            holder.customProgressBar.setMax(dataBean.getDays() * 100);
            holder.customProgressBar.setProgress(20);
        }
        // Glide loads the image into the row's image view using the adapter's context.
        Glide.with(context).load(dataBean.getImage()).into(holder.imgIv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task id is passed to TaskActivity as a String extra under user_task_id.
                context.startActivity(new Intent(context, TaskActivity.class).putExtra("user_task_id", dataBean.getId() + ""));
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before setData.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIv)
        AppCompatImageView imgIv;
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.customProgressBar)
        ProgressBar customProgressBar;
        @BindView(R.id.completeDayTv)
        AppCompatTextView completeDayTv;

        public GradeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

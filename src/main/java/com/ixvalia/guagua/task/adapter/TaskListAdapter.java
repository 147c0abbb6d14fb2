/*
 * Lists task items from HomeBean, one row per ListBean, filling several text fields, an image
 * loaded through Glide and a progress bar. Each row shows either a schedule section or a receive
 * section depending on is_get. setData replaces the list and addData appends to it, both
 * refreshing all rows; a row click hands the bound ListBean to the OnClick listener if one is set.
 */
package com.ixvalia.guagua.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.task.bean.HomeBean;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.GradeViewHolder> {

    private Context context;
    private List<HomeBean.DataBean.ListBean> mList;
    private LayoutInflater inflater;
    public OnClick onClick;

    public List<HomeBean.DataBean.ListBean> getData() {
        return mList;
    }

    /**
     * Keeps the caller's list object itself, so later addData calls append to that same list.
     */
    public void setData(List<HomeBean.DataBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void addData(List<HomeBean.DataBean.ListBean> mList) {
        // Null or empty input is a no-op; otherwise setData must have run first so that this.mList
        // is non-null.
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public TaskListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_task_list, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder,  int position) {
        HomeBean.DataBean.ListBean bean = mList.get(position);
        // Prefixing with an empty string always yields a String, so a null image value becomes the
        // text "null" rather than a null model.
        Glide.with(context).load(""+bean.getImage()).into(holder.imageIv);

        // The same concatenation turns numeric fields such as finish_num into their decimal text.
        holder.daysTv.setText(""+bean.getDescribe());
        holder.expireAtTv.setText(""+bean.getExpire_at());
        holder.titleTv.setText(""+bean.getTitle());
        // The receive section reuses the task title as its name text.
        holder.receiveNameTv.setText(""+bean.getTitle());
        holder.finishNumTv.setText(""+bean.getFinish_num());
        holder.completeDayTv.setText("已完成"+bean.getComplete_day()+"天");
        // With recorded progress the bar's max is the total days: days 30 and complete_day 12 fill
        // 12/30 of the bar.
        if(bean.getComplete_day() > 0){
            holder.customProgressBar.setMax(bean.getDays());
            holder.customProgressBar.setProgress(bean.getComplete_day());
        }else {
            // With no progress the max is scaled by 100 and progress fixed at 20: days 30 gives
            // 20/3000, about 0.7 percent of the bar. A negative complete_day also takes this
            // branch.
            holder.customProgressBar.setMax(bean.getDays()*100);
            holder.customProgressBar.setProgress(20);
        }
        // is_get 0 shows only the receive section and any other value shows only the schedule
        // section; both visibilities are set so a recycled row never keeps the previous row's
        // state.
        if(bean.getIs_get() == 0){
            holder.scheduleRelate.setVisibility(View.GONE);
            holder.receiveRelate.setVisibility(View.VISIBLE);
        }else {
            holder.scheduleRelate.setVisibility(View.VISIBLE);
            holder.receiveRelate.setVisibility(View.GONE);
        }

        // The listener captures this bind's bean, and a refresh rebinds the row, so a click
        // reports the bean currently displayed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick != null){
                    onClick.onClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.daysTv)
        AppCompatTextView daysTv;
        @BindView(R.id.expire_atTv)
        AppCompatTextView expireAtTv;
        @BindView(R.id.imageIv)
        AppCompatImageView imageIv;
        @BindView(R.id.ivRelate)
        RelativeLayout ivRelate;
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.finish_numTv)
        AppCompatTextView finishNumTv;
        @BindView(R.id.numberLinear)
        LinearLayout numberLinear;
        @BindView(R.id.customProgressBar)
        ProgressBar customProgressBar;
        @BindView(R.id.complete_dayTv)
        AppCompatTextView completeDayTv;
        @BindView(R.id.scheduleRelate)
        RelativeLayout scheduleRelate;
        @BindView(R.id.receive_nameTv)
        AppCompatTextView receiveNameTv;
        @BindView(R.id.receiveRelate)
        RelativeLayout receiveRelate;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(HomeBean.DataBean.ListBean bean);
    }
}

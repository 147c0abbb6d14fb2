/*
 * Shows today's tasks from TaskInfoBean, one row per InfoBean, with title, description, an icon
 * chosen by task_type and a button label. A task whose complete_num equals num is shown as
 * finished and gets no click handling; an unfinished task gets a listener that passes its InfoBean
 * to OnClick. setData replaces the list and addData appends to it, each refreshing all rows.
 */
package com.ixvalia.guagua.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.task.bean.TaskInfoBean;

import java.util.List;

public class TodayTaskListAdapter extends RecyclerView.Adapter<TodayTaskListAdapter.GradeViewHolder> {

    private Context context;
    private List<TaskInfoBean.DataBean.InfoBean> mList;
    private LayoutInflater inflater;
    public OnClick onClick;

    /**
     * Returns the live list, so changes made through it skip the refresh that setData and addData
     * request.
     */
    public List<TaskInfoBean.DataBean.InfoBean> getmList() {
        return mList;
    }

    public void setData(List<TaskInfoBean.DataBean.InfoBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input changes nothing; otherwise the list from setData must already exist.
     */
    public void addData(List<TaskInfoBean.DataBean.InfoBean> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public TodayTaskListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_today_task_list, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder,  int position) {
        TaskInfoBean.DataBean.InfoBean infoBean = mList.get(position);
        holder.titleTv.setText(""+infoBean.getTitle());
        holder.describeTv.setText(""+infoBean.getDescribe());
        // task_type is a string code; only "0" to "3" are matched, each mapped to a bundled mipmap
        // icon, and any other value loads no new image.
        switch (infoBean.getTask_type()){
            case "1":
                Glide.with(context).load(R.mipmap.task_list_1).into(holder.headIv);
                break;
            case "0":
                Glide.with(context).load(R.mipmap.task_list_2).into(holder.headIv);
                break;
            case "2":
                Glide.with(context).load(R.mipmap.task_list_3).into(holder.headIv);
                break;
            case "3":
                Glide.with(context).load(R.mipmap.task_list_4).into(holder.headIv);
                break;
        }

        // Completion uses equals on the two values, so for example 3 of 3 counts as finished while
        // 2 of 3 does not.
        if(infoBean.getComplete_num().equals(infoBean.getNum())){
            holder.btnTv.setText("已完成");
            // a recycled view may still carry the listener of an unfinished task
            holder.itemView.setOnClickListener(null);
        }else {
            // Type "1" shows a fixed label, while types "0", "2" and "3" show progress as
            // complete_num/num, such as 2/5.
            switch (infoBean.getTask_type()){
                case "1":
                    holder.btnTv.setText("去试玩");
                    break;
                case "0":
                case "2":
                case "3":
                    holder.btnTv.setText(infoBean.getComplete_num()+"/"+infoBean.getNum());
                    break;
            }
            // A fresh listener is set on each bind and captures this row's infoBean, so the click
            // reports the task currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClick != null){
                        onClick.onClick(infoBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.describeTv)
        AppCompatTextView describeTv;
        @BindView(R.id.btnTv)
        AppCompatTextView btnTv;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(TaskInfoBean.DataBean.InfoBean infoBean);
    }
}

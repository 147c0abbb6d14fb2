/*
 * Shows TaskListBean.DataBean rows in a RecyclerView, each with a title, picture, day progress bar
 * and a state text chosen from the row's status and type. The owner passes rows in with setData,
 * which replaces the list, or with addData, which appends to it; both refresh every row. Binding
 * reads the row at its position. For a status-3 row with a non-zero type, it shows the express
 * number and lets a tap on the copy area put that number on the clipboard, with a toast.
 */
package com.ixvalia.guagua.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.bean.TaskListBean;

import java.util.List;

public class ObtainedListAdapter extends RecyclerView.Adapter<ObtainedListAdapter.GradeViewHolder> {
    private List<TaskListBean.DataBean> mList;
    private LayoutInflater inflater;
    private Context context;
    private ClipboardManager cm;
    private ClipData mClipData;

    /**
     * The context is kept for Glide image loads, the clipboard service and toasts.
     */
    public ObtainedListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    public List<TaskListBean.DataBean> getData() {
        return mList;
    }

    /**
     * Stores the caller's list object itself, so later addData calls append into that same list;
     * null is accepted and shows as zero rows.
     */
    public void setData(List<TaskListBean.DataBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored with no refresh; otherwise every row is redrawn, not just the
     * new ones.
     */
    public void addData(List<TaskListBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.adapter_obtained_list_item, parent, false);
        return new GradeViewHolder(v);
    }


    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        TaskListBean.DataBean dataBean = mList.get(position);
        holder.titleTv.setText("" + dataBean.getTitle());
        // Status picks the state text: 0 shows days done over total days, e.g. complete_day 3 and
        // days 7 give "3天/7天"; 1 and 2 show fixed texts; 3 with a non-zero type shows the express
        // number and is the only case that makes the copy text visible.
        switch (dataBean.getStatus()){
            case 0:
                holder.stateTv.setText(dataBean.getComplete_day()+"天/"+dataBean.getDays()+"天");
                holder.copyTv.setVisibility(View.GONE);
                holder.contentTv.setText("");
                break;
            case 1:
                holder.stateTv.setText("待发货");
                holder.copyTv.setVisibility(View.GONE);
                holder.contentTv.setText("");
                break;
            case 2:
                // type 0 is an Alipay withdrawal
                if (dataBean.getType() == 0) {
                    holder.stateTv.setText("审核中");
                    holder.copyTv.setVisibility(View.GONE);
                    holder.contentTv.setText("您的提现申请已提交，1个工作日到账");

                }else {
                    holder.stateTv.setText("发货中");
                    holder.copyTv.setVisibility(View.GONE);
                    holder.contentTv.setText("预计1-2工作日发货，发货后显示单号");
                }
                break;
            case 3:
                // type 0 is an Alipay withdrawal
                if (dataBean.getType() == 0) {
                    holder.stateTv.setText("已提现");
                    holder.copyTv.setVisibility(View.GONE);
                    holder.contentTv.setText("已提现至支付宝账户");

                }else {
                    holder.contentTv.setText("快递单号：" + dataBean.getExpress_num());
                    holder.copyTv.setVisibility(View.VISIBLE);
                    holder.stateTv.setText("已发货");
                }
                break;
            default:
                break;
        }

        // Max is set first because ProgressBar clamps progress to the current max, which may still
        // be a smaller max left from a recycled row.
        holder.customProgressBar.setMax(dataBean.getDays());
        holder.customProgressBar.setProgress(dataBean.getComplete_day());
        Glide.with(context).load(dataBean.getImage()).into(holder.imgIv);
        // A new listener replaces the one from the row this holder showed before, so the copied
        // number belongs to the row last bound here.
        holder.copyLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copy("" + dataBean.getExpress_num());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }
    /**
     * Fetches the clipboard on each call and replaces its primary clip with msg as plain text,
     * then confirms with a short toast; cm and mClipData hold only the latest values.
     */
    private void copy(String msg) {
        cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        mClipData = ClipData.newPlainText("Label", msg);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached to a RecyclerView before
        // setData is called.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relate)
        RelativeLayout relate;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.copyTv)
        AppCompatTextView copyTv;
        @BindView(R.id.imgIv)
        AppCompatImageView imgIv;


        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.customProgressBar)
        ProgressBar customProgressBar;
        @BindView(R.id.stateTv)
        AppCompatTextView stateTv;
        @BindView(R.id.scheduleRelate)
        RelativeLayout scheduleRelate;
        @BindView(R.id.copyLinear)
        LinearLayout copyLinear;

        public GradeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}

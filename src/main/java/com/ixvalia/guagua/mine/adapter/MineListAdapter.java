/*
 * Lists recommended items, one row per UserInfoBean.DataBean.RecommendBean, each with an image,
 * title and description. setData replaces the list and addData appends to it, and both redraw all
 * rows. A tap on a row passes that row's bean to the OnClick listener set through setOnClick, and
 * is ignored while none is set.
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

import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.bean.UserInfoBean;

import java.util.List;

public class MineListAdapter extends RecyclerView.Adapter<MineListAdapter.GradeViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<UserInfoBean.DataBean.RecommendBean> mList;

    public MineListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<UserInfoBean.DataBean.RecommendBean> getmList() {
        return mList;
    }

    public void setData(List<UserInfoBean.DataBean.RecommendBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input changes nothing; otherwise the list from setData is extended in place,
     * so it must not be null and must accept addAll.
     */
    public void addData(List<UserInfoBean.DataBean.RecommendBean> list) {
        if(list!=null&&list.size()>0){
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Stays null until setOnClick runs. It is read at tap time, so a listener set after binding
     * still receives taps.
     */
    public OnClick onClick;

    public interface OnClick {
        public void onClick(UserInfoBean.DataBean.RecommendBean recommendBean);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public MineListAdapter.GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_mine_list_item, parent, false);
        return new MineListAdapter.GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MineListAdapter.GradeViewHolder holder, int position) {

        UserInfoBean.DataBean.RecommendBean recommendBean= mList.get(position);
        // Glide loads the image into the row's image view; concatenating with "" passes it on as a
        // String.
        Glide.with(context).load(recommendBean.getImage()+"").into(holder.headIv);
        holder.describeTv.setText(recommendBean.getDescribe()+"");
        // The title goes to contentTv and the description goes to describeTv.
        holder.contentTv.setText(recommendBean.getTitle()+"");
        // Set again on each bind so the listener captures this position's bean, not the one a
        // recycled holder showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClick!=null){
                    onClick.onClick(recommendBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        AppCompatImageView headIv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.describeTv)
        AppCompatTextView describeTv;


        public GradeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

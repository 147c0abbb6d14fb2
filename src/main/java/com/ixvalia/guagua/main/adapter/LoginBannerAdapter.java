/*
 * Feeds a RecyclerView a fixed number of image rows that cycle through a list of drawable resource
 * ids. Only the constructor sets the row count, while setData swaps the image list and refreshes
 * the view. Each row loads its image with Glide into the holder's bannerIv, which ButterKnife
 * binds when the holder is created.
 */
package com.ixvalia.guagua.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvalia.guagua.R;

import java.util.List;

public class LoginBannerAdapter extends RecyclerView.Adapter<LoginBannerAdapter.VipTopListViewHolder> {

    private Context context;
    /**
     * This row count is reported whatever the list size, so a short image list can fill a long
     * strip.
     */
    private final int count;
    private List<Integer> mList;

    public void setData(List<Integer> list) {
        mList = list;
        this.notifyDataSetChanged();
    }

    public LoginBannerAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }


    @Override
    public VipTopListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item_layout, parent, false);
        return new VipTopListViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(VipTopListViewHolder holder, int position) {
        // With no data the row is left blank; otherwise the position wraps, e.g. position 7 with 5
        // images loads index 2.
        if (mList != null && mList.size() > 0) {
            Glide.with(context).load(mList.get(position % mList.size())).into(holder.bannerIv);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public class VipTopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bannerIv)
        AppCompatImageView bannerIv;

        public VipTopListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}

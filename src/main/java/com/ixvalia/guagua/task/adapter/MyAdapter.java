/*
 * Feeds a RecyclerView with an effectively endless list of strings: it reports Integer.MAX_VALUE
 * items and maps each adapter position back onto mData by modulo, so the strings repeat in order.
 * One fixed position, half of Integer.MAX_VALUE, is drawn in red and stretched vertically, and
 * every other row is drawn black at normal scale.
 */
package com.ixvalia.guagua.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvalia.guagua.R;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Equals 1073741823; only this exact adapter position is highlighted, not every row that shows
     * the same string.
     */
    private static final int CENTER_POSITION = Integer.MAX_VALUE / 2;

    private List<String> mData;

    public MyAdapter(Context context,List<String> data){
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // mData must be non-empty before the first bind, since the position is taken modulo its
        // size. Example with 5 strings: 1073741823 % 5 = 3, so the center row shows mData.get(3).
        int realPosition = position%mData.size();
        holder.myTextView.setText(mData.get(realPosition));

        if (isCenterPosition(position)){
            holder.myTextView.setTextColor(Color.RED);
            holder.myTextView.setScaleY(1.5f);
        }else {
            holder.myTextView.setTextColor(Color.BLACK);
            holder.myTextView.setScaleY(1.0f);
        }
    }

    private boolean isCenterPosition(int position){
        return position == CENTER_POSITION;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView myTextView;

        ViewHolder(View itemView){
            super(itemView);
            myTextView = itemView.findViewById(R.id.tv_item);
        }
    }
}

/*
 * Shows a list of strings as selectable rows, giving a distinct background to each row whose text
 * equals selectedSize. Data arrives through setData or addData, each followed by a full refresh. A
 * row click stores that row's text as the new selection, which marks every row for rebinding so
 * the highlight moves, and then passes the text to the OnClick listener if one is set.
 */
package com.ixvalia.guagua.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalia.guagua.R;

import java.util.List;

/**
 * Adapter for a list of strings that highlights one entry, the one whose text equals
 * selectedSize.
 */
public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.GradeViewHolder> {

    private Context context;
    private List<String> mList;
    private LayoutInflater inflater;
    public OnClick onClick;

    private String selectedSize;

    public List<String> getData() {
        return mList;
    }

    /**
     * Replaces the list and the selection together and rebinds every row.
     */
    public void setData(List<String> mList, String selectedSize) {
        this.mList = mList;
        this.selectedSize = selectedSize;
        notifyDataSetChanged();
    }

    public void setSelectedSize(String selectedSize) {
        this.selectedSize = selectedSize;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored; otherwise items are appended to the current list, which
     * setData must have supplied beforehand.
     */
    public void addData(List<String> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public SizeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_size_list_item, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder,  int position) {
        // selectedSize must be set before any row is bound. equals compares by content, so a
        // duplicate of the selected text is highlighted as well.
        if(selectedSize.equals(mList.get(position))){
            holder.contentTv.setBackgroundResource(R.drawable.gradient_border);
        }else {
            holder.contentTv.setBackgroundResource(R.drawable.gradient_border_two);
        }
        holder.contentTv.setText(mList.get(position));
        // A new listener replaces the previous one on each bind, so the position it captures
        // matches the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and a refresh requested before the callback runs, so the
                // listener sees the row already selected.
                setSelectedSize(mList.get(position));
                if(onClick != null){
                    onClick.onClick(mList.get( position));
                }
            }
        });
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

        @BindView(R.id.imageIv)
        AppCompatImageView imageIv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row's text after it has become the selection.
     */
    public interface OnClick {
        void onClick(String data);
    }
}

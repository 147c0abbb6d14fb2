/*
 * Shows saved addresses in a RecyclerView, one row per AddressBean.DataBean. onBindViewHolder
 * writes name, masked phone and address text into each row, and picks the status label from the
 * bean's default flag and the type string. Taps on the label go to OnClick.setDefault and taps
 * elsewhere on the row go to OnClick.onClick, each with that row's bean; while no listener is set,
 * both taps are ignored.
 */
package com.ixvalia.guagua.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.bean.AddressBean;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.GradeViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<AddressBean.DataBean> mList;
    private String type;

    /**
     * Stores the caller's list itself, then notifyDataSetChanged makes the RecyclerView rebind
     * every visible row.
     */
    public void setData(List<AddressBean.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public AddressListAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<AddressBean.DataBean> getData() {
        return mList;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public AddressListAdapter.OnClick onClick;

    public interface OnClick {
        public void onClick(AddressBean.DataBean bean);

        public void setDefault(AddressBean.DataBean bean);
    }

    @Override
    public AddressListAdapter.GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_address_list_item, parent, false);
        return new AddressListAdapter.GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressListAdapter.GradeViewHolder holder, int position) {

        AddressBean.DataBean bean = mList.get(position);
        holder.nameTv.setText(bean.getName() + "");
        // Appending "" turns the phone into a String before masking, e.g. 13812345678 shows as
        // 138****5678.
        holder.phoneTv.setText(maskPhoneNumber(bean.getPhone() + ""));
        holder.contentTv.setText(bean.getAddress() + bean.getHouse());
        // is_normal equal to 1 marks the default address, which shows its check icon and the fixed
        // default label; every other row hides the icon, so a recycled row never keeps a stale
        // check.
        if (bean.getIs_normal() == 1) {
            holder.checkIv.setVisibility(View.VISIBLE);
            holder.stateTv.setText("默认");
        } else {
            // isEmpty guards a null type before equals; type "1" gives the select-address label,
            // and anything else gives the set-default label.
            if(!TextUtils.isEmpty(type)&&type.equals("1")){
                holder.stateTv.setText("选择地址");
            }else {
                holder.stateTv.setText("设为默认");
            }
            holder.checkIv.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind so they capture this position's bean rather than
        // the one a recycled holder showed before; the label tap calls setDefault whatever text
        // the label shows.
        holder.stateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.setDefault(bean);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClick != null){
                    onClick.onClick(bean);
                }
            }
        });
    }

    /**
     * Keeps the first three and last four characters of an 11-character number, with four
     * asterisks between them; any other length, or null, is returned unchanged.
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() == 11) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
        return phoneNumber;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.phoneTv)
        AppCompatTextView phoneTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.stateTv)
        AppCompatTextView stateTv;
        @BindView(R.id.checkIv)
        AppCompatImageView checkIv;


        public GradeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

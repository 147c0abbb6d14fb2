/*
 * Lists the user's saved addresses and lets each one be edited, set as the default or, when opened
 * with type "1", chosen as the new address for the task in user_task_id. The list is requested on
 * every onResume, so returning from AddAddressActivity refreshes it; Gson parses the reply into
 * AddressBean, which is shown either in the RecyclerView or as the no-data layout. Adapter
 * callbacks start an edit or call setNormal or changeAddress. Their observers toast the server
 * message, then reload the list after setNormal or close the screen after changeAddress.
 * mineViewModel is created in observeViewModels and must exist before onResume and the callbacks
 * run.
 */
package com.ixvalia.guagua.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.adapter.AddressListAdapter;
import com.ixvalia.guagua.mine.bean.AddressBean;
import com.ixvalia.guagua.mine.model.MineViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName AddressActivity
 */

public class AddressActivity extends Hilt_AddressActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDataRelate)
    RelativeLayout noDataRelate;


    private AddressListAdapter adapter;
    /**
     * Mode handed to the adapter; replaced by the "type" extra, which may be null, so the
     * comparison below checks isEmpty first.
     */
    private String type = "0"; //0 不是 1是
    /**
     * Sent only with changeAddress, that is, when type is "1".
     */
    private String user_task_id;
    private MineViewModel mineViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows the dialog and reloads the list; the list observer dismisses the
        // dialog.
        showProgressDialog();
        mineViewModel.addressList();
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        user_task_id = getIntent().getStringExtra("user_task_id");
        type = getIntent().getStringExtra("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AddressListAdapter(this, type);
        adapter.setOnClick(new AddressListAdapter.OnClick() {
            @Override
            public void onClick(AddressBean.DataBean bean) {
                // The bean goes as a serializable extra together with its id, which
                // AddAddressActivity uses to prefill the form and choose the edit label.
                startActivity(new Intent(AddressActivity.this, AddAddressActivity.class).putExtra("id", "" + bean.getId()).putExtra("myBeanListKey", bean));
            }

            @Override
            public void setDefault(AddressBean.DataBean bean) {
                showProgressDialog();
                // Example: opened with type "1" and user_task_id "42", tapping the row with id 7
                // sends changeAddress("42", "7"); with type null or "0" it sends setNormal("7").
                if (!TextUtils.isEmpty(type) && type.equals("1")) {//更换地址
                    mineViewModel.changeAddress("" + user_task_id, "" + bean.getId());
                } else {//默认地址
                    mineViewModel.setNormal("" + bean.getId());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.addRessRelate, R.id.returnRelate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addRessRelate:
                // An empty id marks a new address, which AddAddressActivity shows with the save
                // label.
                startActivity(new Intent(this, AddAddressActivity.class).putExtra("id", ""));
                break;
            case R.id.returnRelate:
                finish();
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getAddressListDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String result) {
                dismissProgressDialog();
                Gson gson = new Gson();
                AddressBean addressBean = gson.fromJson(result, AddressBean.class);
                // A null bean, null data or an empty list all show the no-data layout; in that
                // case the adapter keeps its previous rows, but the RecyclerView is hidden.
                if (addressBean != null && addressBean.getData() != null && addressBean.getData().size() > 0) {
                    noDataRelate.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setData(addressBean.getData());
                } else {
                    noDataRelate.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        mineViewModel.getSetNormalDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String result) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Toast.makeText(AddressActivity.this, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    // Reloads so the new default appears; this reload does not reopen the progress
                    // dialog.
                    mineViewModel.addressList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mineViewModel.getChangeAddressDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String result) {
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Toast.makeText(AddressActivity.this, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    // Closes after any reply that parses, whatever its code.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}

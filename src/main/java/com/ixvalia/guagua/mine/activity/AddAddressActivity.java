/*
 * Collects a recipient's name, phone, picked address and house number, then submits them through
 * MineViewModel.addressAdd and closes on a code-200 reply. When the launching intent carries an id
 * and a serialized AddressBean.DataBean, the form is prefilled and the button shows the edit
 * label; an empty or missing id means a new entry and the save label. Tapping the address row
 * hides the keyboard and shows AddressPickerView, whose confirm callback writes the chosen text
 * back. observeViewModels must create mineViewModel before the submit button is used, and the
 * observer it registers closes the progress dialog opened on submit.
 */
package com.ixvalia.guagua.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.bean.AddressBean;
import com.ixvalia.guagua.mine.model.MineViewModel;
import com.ixvalia.guagua.mine.view.addresspicker.AddressPickerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName AddAddressActivity
 */

public class AddAddressActivity extends Hilt_AddAddressActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    AppCompatTextView etAddress;
    @BindView(R.id.et_housenumber)
    EditText etHousenumber;
    @BindView(R.id.apvAddress)
    AddressPickerView apvAddress;
    @BindView(R.id.btnTv)
    AppCompatTextView btnTv;

    /**
     * Id of the address being edited; replaced at startup by the "id" extra, which is null when
     * that extra is absent.
     */
    private String id = "";
    private MineViewModel mineViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // AddressActivity sends this bean under "myBeanListKey" together with its id when editing;
        // a new-address launch sends none, so the fields stay blank.
        AddressBean.DataBean dataBean = (AddressBean.DataBean) getIntent().getSerializableExtra("myBeanListKey");
        if (dataBean != null) {
            etName.setText("" + dataBean.getName());
            etPhone.setText("" + dataBean.getPhone());
            etAddress.setText("" + dataBean.getAddress());
            etHousenumber.setText("" + dataBean.getHouse());
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra and the "" sent
        // by AddressActivity's add button both give the save label.
        if (TextUtils.isEmpty(id)) {
            btnTv.setText("保存");
        } else {
            btnTv.setText("修改");
        }
    }

    @OnClick({R.id.returnRelate, R.id.addressRelate, R.id.btnTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnRelate:
                finish();
                break;
            case R.id.addressRelate:
                // The keyboard is hidden first so it does not stay over the picker that is about
                // to appear.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘

                apvAddress.setVisibility(View.VISIBLE);
                // A new listener replaces the previous one on every tap; only the combined address
                // string is kept, while province, city and area are dropped.
                apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address, String province, String city, String area) {
                        etAddress.setText(address);
                        apvAddress.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.btnTv:
                // The request is sent only when all four fields pass; the dialog opened here is
                // closed in the observer registered in observeViewModels.
                if (verifyInfo()) {
                    showProgressDialog();
                    // Adding and editing use the same call and differ only in the id passed last.
                    mineViewModel.addressAdd("" + etName.getText().toString(), "" + etPhone.getText().toString(), "" + etAddress.getText().toString(), "" + etHousenumber.getText().toString(), "" + id);
                }
                break;
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first empty one, so each tap shows at
     * most one toast; text made only of spaces passes because isEmpty checks only the length.
     */
    private boolean verifyInfo() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            Toast.makeText(this, "收件人姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Toast.makeText(this, "收件人手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            Toast.makeText(this, "收货地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(etHousenumber.getText().toString())) {
            Toast.makeText(this, "收件人门牌号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created once and reused if observeViewModels runs again; a ViewModelProvider scoped to
        // this activity returns the same instance after a configuration change.
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getAddressAddDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String result) {
                // Dismissed before parsing so the dialog closes even when the reply is not valid
                // JSON.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when "code" is absent, so such a reply counts as a failure:
                    // the message toast still shows, but the form stays open for another try.
                    int code = jsonObject.optInt("code");
                    Toast.makeText(AddAddressActivity.this, "" + jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    if (code != 200)
                        return;
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

}

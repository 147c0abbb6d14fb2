/*
 * Lets the user change their nickname. Tapping the submit button sends the trimmed text of the
 * edit field through MineViewModel.userModify, and the observer set up in observeViewModels reads
 * the JSON reply. Code 200 stores the nickname under the "nickname" key in SPUtils and closes the
 * screen. Any other code toasts the reply's msg. mineViewModel is assigned only in
 * observeViewModels, which must therefore run before the first submit.
 */
package com.ixvalia.guagua.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.model.MineViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONObject;

@AndroidEntryPoint
public class ModifyNicknameActivity extends Hilt_ModifyNicknameActivity  {

    @BindView(R.id.nametEt)
    AppCompatEditText editTv;

    private MineViewModel mineViewModel;


    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

    }

    @OnClick({R.id.backIv, R.id.btnTv})
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.backIv:
                finish();

                break;
            case R.id.btnTv:

                // Whitespace-only input such as "   " trims to empty and is rejected with a toast
                // before any progress dialog or request.
                if (TextUtils.isEmpty(editTv.getText().toString().trim())){
                    Toast.makeText(ModifyNicknameActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                showProgressDialog();

                // The nickname goes in the second argument; SetUpActivity puts an avatar URL in
                // the first, and the other two are empty here.
                mineViewModel.userModify("", ""+editTv.getText().toString().trim(), "");

                break;
        }
    }


    @Override
    protected void observeViewModels() {
        super.observeViewModels();

        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }

        /** 修改昵称，头像*/
        mineViewModel.getUserModifyDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                //隐藏加载对话框
                dismissProgressDialog();

                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // optInt gives 0 when "code" is missing or not numeric, which falls into the
                    // error branch.
                    int code=jsonObject.optInt("code");
                    if (code==200){
                        Toast.makeText(ModifyNicknameActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // The field is read again when the reply arrives and trimmed, so "  Ann "
                        // is stored as "Ann".
                        SPUtils.getInstance().put("nickname",""+editTv.getText().toString().trim());
                        finish();
                    }else{
                        // optString gives an empty string when "msg" is absent, which produces a
                        // blank toast.
                        String msg=jsonObject.optString("msg");
                        Toast.makeText(ModifyNicknameActivity.this, ""+msg, Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // A reply that is not valid JSON is only printed; the dialog is already
                    // dismissed and the screen stays open.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_modify_nickname;
    }
}

/*
 * Runs the second step of a password reset. It reads the phone number that the previous screen put
 * in the TRANSMIT_PHONE extra and checks that the new password is non-empty and matches its
 * confirmation. It then posts both to userCls/forgetPass and closes the screen when the first
 * payload entry reports status 0. The request is tagged with cancelTag so that onDestroy can
 * cancel it.
 */
package com.elrelia.yzt.project.person.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.widget.view.ClearEditText;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestForgetPwdEntity;
import com.elrelia.yzt.http.response.ResponseMsgAndStatusEntity;
import com.manager.jsonutil.gson.GsonHelper;

public class ForgetPwd2Activity extends MyActivity {
    @BindView(R.id.etNewPwd)
    ClearEditText etNewPwd;
    @BindView(R.id.etPwdAgain)
    ClearEditText etPwdAgain;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Only cancelTag has an initializer; phone stays null until initView reads the intent extra.
     */
    String phone,cancelTag = "ForgetPwd2Activity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd2;
    }

    @Override
    protected void initView() {
        // A missing extra leaves phone null, and it is sent that way.
        phone = getIntent().getStringExtra("TRANSMIT_PHONE");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvFinish)
    public void onViewClicked() {
        //提交
        checkData();
    }

    /**
     * 提交
     */
    private void checkData() {
        String newPwd = etNewPwd.getText().toString().trim();
        if(TextUtils.isEmpty(newPwd)) {
            toast(R.string.forgetpwd_empty_newpwd);
            return;
        }
        String confirmPwd = etPwdAgain.getText().toString().trim();
        // Both values are trimmed, so "abc " and "abc" count as equal. An empty confirmation fails
        // here because newPwd is already known to be non-empty.
        if(!newPwd.equals(confirmPwd)) {
            toast(R.string.forgetpwd_pwd_noequal);
            return;
        }
        //发送请求
        BaseAPi api = new BaseAPi<>("userCls", "forgetPass");
        api.addParams(new RequestForgetPwdEntity(phone, newPwd));
        KalleRequest.post(api.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                // Loading shows in onStart and hides in onEnd, which wrap both the success and
                // failure callbacks.
                showLoading();
            }

            @Override
            public void onSucceed(String response) {
                parseData(response);
            }

            @Override
            public void onFailed(Exception e) {
                toast(e.getMessage());
            }

            @Override
            public void onEnd() {
                showComplete();
            }
        });
    }

    /**
     * 解析数据
     */
    private void parseData(String response) {
        ResponseMsgAndStatusEntity entity = GsonHelper.toBean(response, ResponseMsgAndStatusEntity.class);
        // Only the first payload entry is read. A response that does not parse, is not ok, or has
        // an empty payload shows nothing and keeps the screen open.
        if(entity != null && entity.isOk() && entity.getPayload().size() > 0) {
            ResponseMsgAndStatusEntity.PayloadBean payloadBean = entity.getPayload().get(0);
            toast(payloadBean.getMsg());
            // The server's message is shown for every status; any status other than 0 leaves the
            // user here to try again.
            if(payloadBean.getStatus() == 0) {//修改密码成功，回登录界面
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any request still posted under cancelTag before the activity is torn down.
        KalleRequest.cancel(cancelTag);
        super.onDestroy();
    }
}

/*
 * Runs the first step of a password reset. Tapping the countdown view checks that the phone number
 * is non-empty and 11 characters long, then posts it to userCls/getYzm. The code in the first
 * payload entry is kept in serviceVerifyCode. Tapping Next compares the typed code with that
 * stored code on the device, then opens ForgetPwd2Activity with the phone number and finishes this
 * screen. A code must therefore be received before Next can succeed.
 */
package com.elrelia.yzt.project.person.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.widget.view.ClearEditText;
import com.elrelia.widget.view.CountdownView;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestGetVerifyCodeEntity;
import com.elrelia.yzt.http.response.ResponseGetVerifyCodeEntity;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

public class ForgetPwdActivity extends MyActivity {
    /**
     * 手机号
     */
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    /**
     * 验证码
     */
    @BindView(R.id.etVerifyCode)
    ClearEditText etVerifyCode;
    /**
     * 获取验证码倒计时
     */
    @BindView(R.id.cvCountdown)
    CountdownView cvCountdown;
    /**
     * 下一步
     */
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * phone and serviceVerifyCode stay null until a countdown tap; only parseData sets
     * serviceVerifyCode to a received code.
     */
    String phone, serviceVerifyCode, cancelTag = "ForgetPwdActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.cvCountdown, R.id.tvNext})
    public void onViewClicked(View view) {
        // Both bound views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.cvCountdown:
                //获取验证码
                checkPhoneData();
                break;
            case R.id.tvNext:
                //下一步
                checkVerifyCode2Next();
                break;
        }
    }

    /**
     * 检查下一步的数据
     */
    private void checkVerifyCode2Next() {
        // Blocks Next while no code is held: before any request, while one is pending, or after
        // one failed.
        if(TextUtils.isEmpty(serviceVerifyCode)) {
            toast(R.string.forgetpwd_getverifycode_first);
            return;
        }
        String verifyCode = etVerifyCode.getText().toString().trim();
        if(TextUtils.isEmpty(verifyCode)) {
            toast(R.string.forgetpwd_empty_verifycode);
            return;
        }
        // Exact comparison of trimmed input: stored "1234" accepts "1234" and " 1234 " and rejects
        // "123".
        if(!verifyCode.equals(serviceVerifyCode)) {
            toast(R.string.forgetpwd_error_verifycode);
            return;
        }
        //进入第2步
        Intent intent = new Intent(this, ForgetPwd2Activity.class);
        // phone holds the value from the last countdown tap, so later edits to etPhone are not
        // passed on.
        intent.putExtra("TRANSMIT_PHONE", phone);
        startActivityFinish(intent);
    }


    /**
     * 检查获取验证码的数据
     */
    private void checkPhoneData() {
        phone = etPhone.getText().toString().trim();
        // Cleared before validating, so a code from an earlier request can never satisfy Next
        // after a new tap.
        serviceVerifyCode = null;
        if(TextUtils.isEmpty(phone)) {
            // The rejection paths here, for a wrong length and in onFailed, call resetState; a
            // successful response does not.
            cvCountdown.resetState();
            toast(R.string.forgetpwd_empty_phone);
            return;
        }
        // Only the length is checked: "12345678901" passes and the 10-character "1234567890"
        // fails. Digits are not checked.
        if(phone.length() != 11) {
            cvCountdown.resetState();
            toast(R.string.forgetpwd_phone_error);
            return;
        }
        //发送请求
        BaseAPi api = new BaseAPi<>("userCls", "getYzm");
        api.addParams(new RequestGetVerifyCodeEntity(phone));
        // Only success and failure are handled; this screen shows no loading indicator for the
        // request.
        KalleRequest.post(api.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onSucceed(String response) {
                parseData(response);
            }

            @Override
            public void onFailed(Exception e) {
                cvCountdown.resetState();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 解析数据
     */
    private void parseData(String response) {
        ResponseGetVerifyCodeEntity entity = GsonHelper.toBean(response, ResponseGetVerifyCodeEntity.class);
        // A response that does not parse, is not ok, or has an empty payload leaves
        // serviceVerifyCode null without resetting the countdown, so Next keeps asking for a code.
        if(entity != null && entity.isOk() && entity.getPayload().size() > 0) {
            ResponseGetVerifyCodeEntity.PayloadBean payloadBean = entity.getPayload().get(0);
            serviceVerifyCode = payloadBean.getYcode();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any request posted under cancelTag before the activity is torn down.
        KalleRequest.cancel(cancelTag);
        super.onDestroy();
    }
}

/*
 * Handles login. It checks that the trimmed phone and password are non-empty, then posts them to
 * userCls/adminLogin under cancelTag. If the first payload entry has status 0, eight of its values
 * are saved in the SP_NAME_USER store, MainActivity is started and this screen finishes. Any other
 * status shows the server's message, and a response that does not parse or is empty shows a fixed
 * error.
 */
package com.elrelia.yzt.project.person.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.widget.view.ClearEditText;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestLoginEntity;
import com.elrelia.yzt.http.response.ResponseLoginEntity;
import com.elrelia.yzt.project.MainActivity;
import com.elrelia.yzt.utils.SPHelper;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

public class LoginActivity extends MyActivity {

    /**
     * 手机号
     */
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    /**
     * 密码
     */
    @BindView(R.id.etPwd)
    ClearEditText etPwd;
    /**
     * 忘记密码
     */
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    /**
     * 登录
     */
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    String cancelTag = "LoginActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginn;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tvForgetPwd, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvForgetPwd:
                //忘记密码
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.tvLogin:
                //登录
                checkData();
                break;
        }
    }

    /**
     * 检查数据
     */
    private void checkData() {
        String phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.login_empty_phone);
            return;
        }
        // The password is trimmed as well, so leading and trailing spaces are never sent.
        String pwd = etPwd.getText().toString().trim();
        if(TextUtils.isEmpty(pwd)) {
            ToastUtils.show(R.string.login_empty_pwd);
            return;
        }
        login(phone, pwd);
    }

    /**
     * 发送登录请求
     */
    private void login(String phone, String pwd) {
        BaseAPi api = new BaseAPi<>("userCls", "adminLogin");
        api.addParams(new RequestLoginEntity(phone, pwd));
        // onStart shows loading and onEnd hides it, around both success and failure.
        KalleRequest.post(api.toString(), cancelTag, new ResponseCallBack() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String response) {
                parseData(response);
            }

            @Override
            public void onFailed(Exception e) {
                ToastUtils.show(e.getMessage());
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
        ResponseLoginEntity entity = GsonHelper.toBean(response, ResponseLoginEntity.class);
        // A response that does not parse, is not ok, or has an empty payload falls to the fixed
        // message, which reads the same as wrong credentials.
        if(entity != null && entity.isOk() && entity.getPayload().size() > 0) {
            ResponseLoginEntity.PayloadBean payloadBean = entity.getPayload().get(0);
            // Only status 0 counts as success; any other status shows the server's message and
            // stays here.
            if(payloadBean.getStatus() == 0) {
                //保存数据
                SPHelper.getInstance("SP_NAME_USER").put("SP_USERID", payloadBean.getUid());//用户id
                SPHelper.getInstance("SP_NAME_USER").put("SP_REALNAME", payloadBean.getTrueName());//真名
                SPHelper.getInstance("SP_NAME_USER").put("SP_POLICEID", payloadBean.getPoliceId());//警号
                SPHelper.getInstance("SP_NAME_USER").put("SP_POLICENAME", payloadBean.getPoliceName());
                SPHelper.getInstance("SP_NAME_USER").put("SP_NICKNAME", payloadBean.getUserName());//用户名
                SPHelper.getInstance("SP_NAME_USER").put("SP_PHONE", payloadBean.getPhone());//手机号
                SPHelper.getInstance("SP_NAME_USER").put("SP_USERTYPE", payloadBean.getUserType());
                SPHelper.getInstance("SP_NAME_USER").put("SP_OPERATORCATEGORY", payloadBean.getOperatorCategory());
                //跳主界面
                startActivity(MainActivity.class);
                // Finishing after starting MainActivity removes login from the back stack.
                finish();
            }else {
                ToastUtils.show(payloadBean.getMsg());
            }
        }else {
            ToastUtils.show("账号或密码错误");
        }
    }

}

/*
 * Lets the user change their password. A click on tvFinish runs onViewClicked, which checks three
 * inputs, reads the stored user name and posts a "userCls"/"editPass" request through
 * KalleRequest. The callback shows loading around the call and hands the reply body to parseData.
 * parseData toasts the server's message and closes the screen when the first payload's status is
 * 0.
 */
package com.elrelia.yzt.project.person.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestModifyPwdEntity;
import com.elrelia.yzt.http.response.ResponseMsgAndStatusEntity;
import com.elrelia.yzt.utils.SPHelper;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

import java.util.List;

public class ModifyPwdActivity extends MyActivity {


    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etPwdAgain)
    EditText etPwdAgain;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Tag given with the request so KalleRequest can identify it; in this class it is only passed
     * to post.
     */
    String cancelTag = ModifyPwdActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().barColor(R.color.colorMain);
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tvFinish)
    public void onViewClicked() {
        // Values are trimmed, so input made only of spaces counts as empty and leading or trailing
        // spaces are never sent.
        String oldPwd=etOldPwd.getText().toString().trim();
        if(TextUtils.isEmpty(oldPwd)){
            toast(R.string.modifypwd_empty_oldpwd);
            return;
        }
        String newPwd=etNewPwd.getText().toString().trim();
        if(TextUtils.isEmpty(newPwd)){
            toast(R.string.modifypwd_empty_newpwd);
            return;
        }
        // The repeat is only compared with newPwd, not checked for emptiness. An empty repeat
        // still fails whenever newPwd is non-empty: "abc" against "" shows the mismatch toast.
        String newPwdAgain=etPwdAgain.getText().toString().trim();
        if(!newPwdAgain.equals(newPwd)){
            toast(R.string.modifypwd_pwd_noequal);
            return;
        }
        // The account name sent with the change is the value stored under SP_NICKNAME in the
        // SP_NAME_USER preferences.
        String userName=SPHelper.getInstance("SP_NAME_USER").getString("SP_NICKNAME");
        BaseAPi<RequestModifyPwdEntity> baseAPi=new BaseAPi<>("userCls","editPass");
        RequestModifyPwdEntity entity=new RequestModifyPwdEntity(userName,oldPwd,newPwd);
        baseAPi.addParams(entity);
        KalleRequest.post(baseAPi.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String body) {
                parseData(body);
            }

            @Override
            public void onFailed(Exception e) {
                // On a failed request only the exception message is shown and parseData is never
                // reached.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onEnd() {
                showComplete();
            }
        });
    }

    private void parseData(String body) {
        // A body that does not parse (entity null) or is not ok is dropped without any message,
        // and the screen stays open.
        ResponseMsgAndStatusEntity entity= GsonHelper.toBean(body, ResponseMsgAndStatusEntity.class);
        if(entity!=null &&entity.isOk()){
            List<ResponseMsgAndStatusEntity.PayloadBean> payloadBeans=entity.getPayload();
            // Only the first payload entry counts. Its message is toasted whatever its status, and
            // the activity finishes only on status 0, so a non-zero status leaves the inputs in
            // place for another try.
            if(payloadBeans.size()>0){
                ResponseMsgAndStatusEntity.PayloadBean bean=payloadBeans.get(0);
                toast(bean.getMsg());
                if(bean.getStatus()==0){
                    finish();
                }
            }
        }

    }
}

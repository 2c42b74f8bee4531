/*
 * Shows the logged-in user's stored name and phone, a version label and three actions.
 * onViewClicked picks an action by view id: check for an upgrade through Bugly's Beta, open
 * ModifyPwdActivity, or confirm logout in a MessageDialog. Confirming logout clears the
 * SP_NAME_USER preferences, opens LoginActivity, closes this screen and posts an
 * EventBusFinishMainActivityEntity on the default EventBus.
 */
package com.elrelia.yzt.project.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.base.BaseDialog;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.project.entity.EventBusFinishMainActivityEntity;
import com.elrelia.yzt.ui.dialog.MessageDialog;
import com.elrelia.yzt.utils.SPHelper;
import com.elrelia.yzt.utils.ViewUtils;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends MyActivity {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvVerisonName)
    TextView tvVerisonName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().barColor(R.color.colorMain);
        // Name and phone are read once here, so changes to the stored values show only when the
        // screen is created again.
        String nickName =SPHelper.getInstance("SP_NAME_USER").getString("SP_NICKNAME");
        tvUserName.setText(nickName);

        String phone =SPHelper.getInstance("SP_NAME_USER").getString("SP_PHONE");
        tvPhone.setText(phone);
    }

    @Override
    protected void initData() {
        // The version text is a fixed literal, not read from the installed package.
        ViewUtils.setText(tvVerisonName,"1.0.1");
    }


    @OnClick({R.id.rlCheckUpdate, R.id.rlModifyPwd, R.id.tvLogout})
    public void onViewClicked(View view) {
        // Each case matches one id in the @OnClick list; any other id matches no case and nothing
        // happens.
        switch (view.getId()) {
            case R.id.rlCheckUpdate: {
                Beta.checkUpgrade();
            }
                break;
            case R.id.rlModifyPwd: {
                startActivity(ModifyPwdActivity.class);
            }
                break;
            case R.id.tvLogout: {
                showExitDialog();
            }
                break;
        }
    }

    private void showExitDialog() {
        new MessageDialog.Builder(this)
                .setTitle("退出登录")
                .setMessage("您确定退出登录？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Stored user data is cleared before LoginActivity starts. This screen
                        // then finishes, and the event is posted last for any subscribers on the
                        // default bus.
                        SPHelper.getInstance("SP_NAME_USER").clear();
                        startActivity(LoginActivity.class);
                        finish();
                        EventBus.getDefault().post(new EventBusFinishMainActivityEntity());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

}

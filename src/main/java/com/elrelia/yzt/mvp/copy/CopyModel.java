/*
 * Checks the stored account and password locally, without a network call, and reports the result
 * through the listener held by MvpModel.
 */
package com.elrelia.yzt.mvp.copy;

import com.elrelia.yzt.mvp.MvpModel;

/**
 *    desc   : 业务逻辑流程此次并未利用网络请求来对数据进行真正的处理，仅利用简单的数据校验来进行登录
 */
public final class CopyModel extends MvpModel<CopyOnListener> {
    private String mAccount;
    private String mPassword;

    public CopyModel() {
    }

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public void login() {
        // Calling equals on the literals makes a null account or password fail the check instead
        // of throwing.
        boolean loginSuccess = "账户".equals(mAccount) && "密码".equals(mPassword);
        // 开始处理数据
        if (loginSuccess) {
            // 当请求成功返回时，调用 onSucceed 方法回调接口
            getListener().onSucceed(null);
        } else {
            // 当请求错误返回时，调用 onFail 方法回调接口
            getListener().onFail("账户或密码不对哦");
        }
    }
}

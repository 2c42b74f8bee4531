/*
 * Passes a login request from the view to CopyModel and sends the model's callback back to the
 * view as loginSuccess or loginError.
 */
package com.elrelia.yzt.mvp.copy;

import com.elrelia.yzt.mvp.MvpInject;
import com.elrelia.yzt.mvp.MvpPresenter;

import java.util.List;

public final class CopyPresenter extends MvpPresenter<CopyContract.View>
        implements CopyContract.Presenter, CopyOnListener {

    @MvpInject
    CopyModel mModel;


    @Override
    public void login(String username, String password) {
        mModel.setAccount(username);
        mModel.setPassword(password);
        // This must come before login(), because the model calls the listener synchronously inside
        // login().
        mModel.setListener(this);
        mModel.login();
    }

    @Override
    public void onSucceed(List<String> data) {
        getView().loginSuccess(data);
    }

    @Override
    public void onFail(String message) {
        getView().loginError(message);
    }
}

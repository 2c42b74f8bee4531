/*
 * The test class is itself the view, so the presenter's calls land in loginSuccess and loginError,
 * which record them in results. It attaches, logs in twice and compares the log: the first pair
 * gives success with null data, the second gives the error message. Detaching must clear the view.
 */
package com.elrelia.yzt.mvp;

import android.content.Context;

import com.elrelia.yzt.mvp.copy.CopyContract;
import com.elrelia.yzt.mvp.copy.CopyPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The MVP template's presenter reaches its injected model and reports to the view. */
public class CopyPresenterTest implements CopyContract.View {

    private final List<String> results = new ArrayList<>();

    @Test
    public void loginGoesThroughInjectedModelToView() {
        CopyPresenter presenter = new CopyPresenter();
        presenter.attach(this);
        presenter.login("账户", "密码");
        presenter.login("账户", "123");
        assertEquals("[success null, error 账户或密码不对哦]", results.toString());
        presenter.detach();
        assertNull(presenter.getView());
    }

    @Override
    public void loginSuccess(List<String> data) {
        results.add("success " + data);
    }

    @Override
    public void loginError(String message) {
        results.add("error " + message);
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEmpty() {
    }

    /**
     * The other view callbacks do nothing, and the context given to the presenter is null.
     */
    @Override
    public Context getContext() {
        return null;
    }
}

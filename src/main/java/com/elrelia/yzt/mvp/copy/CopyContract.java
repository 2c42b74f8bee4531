package com.elrelia.yzt.mvp.copy;

import com.elrelia.yzt.mvp.IMvpView;

import java.util.List;

/**
 *    desc   : 在每个新建的页面中都会涉及到至少一个的 View 和一个 Presenter ，
 *    desc   : 为了对 View 和 Presenter 的交互内容有一个统一的管理，所以可以使用契约类
 */
public final class CopyContract {
    /**
     * Presenter calls loginSuccess or loginError, exactly one per login request.
     */
    public interface View extends IMvpView{
        void loginSuccess(List<String> data);
        void loginError(String message);
    }

    public interface Presenter {
        void login(String username, String password);
    }
}

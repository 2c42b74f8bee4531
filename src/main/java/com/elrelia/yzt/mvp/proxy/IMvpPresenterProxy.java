package com.elrelia.yzt.mvp.proxy;

/**
 *    desc   : 代理接口，负责 View 和 Presenter 的绑定
 */
public interface IMvpPresenterProxy {

    /**
     * 进行绑定操作
     */
    void bindPresenter();

    /**
     * Counterpart to bindPresenter, called to undo that binding.
     */
    void unbindPresenter();
}

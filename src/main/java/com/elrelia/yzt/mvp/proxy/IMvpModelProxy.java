package com.elrelia.yzt.mvp.proxy;

/**
 *    desc   : 代理接口，负责 Model 和 Presenter 的绑定
 */
public interface IMvpModelProxy {

    /**
     * 进行绑定操作
     */
    void bindModel();

    /**
     * Counterpart to bindModel, called to undo that binding.
     */
    void unbindModel();
}

package com.elrelia.yzt.mvp;

import android.content.Context;

/**
 *    desc   : 适用于 MVP 架构中的 View
 */
public interface IMvpView {

    /**
     * 当加载中
     */
    void onLoading();

    /**
     * 当完成时
     */
    void onComplete();

    /**
     * 当错误时
     */
    void onError();

    /**
     * 当空数据时
     */
    void onEmpty();

    /**
     * 获取 Context
     */
    Context getContext();

}

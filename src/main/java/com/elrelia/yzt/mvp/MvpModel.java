package com.elrelia.yzt.mvp;

/**
 *    desc   : 适用于 MVP 架构中的 MODEL
 *    desc   : 持有自定义接口回调
 */
public abstract class MvpModel<L> {

    /**
     * Null until setListener is called; getListener returns it as stored.
     */
    private L mListener;

    public void setListener(L listener) {
        mListener = listener;
    }

    public L getListener() {
        return mListener;
    }
}

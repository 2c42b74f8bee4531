/*
 * Fragment base that inflates and binds its layout in onCreateView but runs initView and initData
 * only on the first onResume of each view. The mLoaded flag is set on that resume and cleared in
 * onDestroyView, so a rebuilt view runs both again while resuming the same view does not. Loading
 * and toast helpers go through the host activity, which must be a MyActivity.
 */
package com.elrelia.yzt.common;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;

/**
 *    desc   : 项目中的懒加载 Fragment 基类：第一次显示（第一次 onResume）时才调用 initView 和 initData
 */
public abstract class MyLazyFragment<A extends MyActivity> extends Fragment {

    /** ButterKnife 绑定，onDestroyView 时解除 */
    private Unbinder mUnbinder;
    /** 当前的视图是否已经初始化过 */
    private boolean mLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding here means the views are ready by the time onResume calls initView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            // Set first, so later resumes of this same view skip the calls.
            mLoaded = true;
            initView();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields; they are bound again in the next onCreateView.
        mUnbinder.unbind();
        // 视图重建后需要重新初始化
        mLoaded = false;
    }

    /** 布局 id */
    protected abstract int getLayoutId();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected abstract void initData();

    /**
     * 是否使用沉浸式状态栏，默认不使用
     */
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 跳转到另一个 Activity
     */
    public void startActivity(Class<?> cls) {
        // Uses the host activity as the context, so the fragment must be attached when this is
        // called.
        startActivity(new Intent(getActivity(), cls));
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /**
     * 通过所在的 Activity 显示加载对话框
     */
    public void showLoading() {
        ((MyActivity) getActivity()).showLoading();
    }

    /**
     * 通过所在的 Activity 隐藏加载对话框
     */
    public void showComplete() {
        ((MyActivity) getActivity()).showComplete();
    }
}

/*
 * Adds shared helpers on top of BaseActivity: toasts, a single loading dialog, soft keyboard
 * hiding and an immersive status bar. The status bar config and the dialog are each made on first
 * use and kept for the life of the activity. onDestroy closes the dialog before the activity goes
 * away.
 */
package com.elrelia.yzt.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;

import com.elrelia.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

/**
 *    desc   : 项目中的 Activity 基类：吐司、加载框、状态栏、软键盘
 */
public abstract class MyActivity extends BaseActivity {

    /** 状态栏沉浸，创建一次 */
    private ImmersionBar mImmersionBar;
    /** 加载对话框，第一次 showLoading 时创建 */
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView 里设置的状态栏颜色在这里生效
        getStatusBarConfig().init();
    }

    /**
     * 获取状态栏沉浸的配置对象
     */
    public ImmersionBar getStatusBarConfig() {
        // The same object is returned on every call, so settings made in initView are the ones
        // init() applies later.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        return mImmersionBar;
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    /**
     * 显示加载对话框（已显示时不再重复显示）
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable, so Back does not close it; only showComplete() or onDestroy does.
            mLoadingDialog.setCancelable(false);
        }
        // Calls while it is visible do nothing and are not counted, so one showComplete() closes
        // it after any number of showLoading() calls.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void showComplete() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 隐藏当前焦点控件弹出的软键盘
     */
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is done.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // 页面关闭时收起加载框，避免窗口泄漏
        showComplete();
        super.onDestroy();
    }
}

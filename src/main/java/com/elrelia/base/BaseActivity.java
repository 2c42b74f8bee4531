/*
 * Gives every screen one start-up order: the layout from getLayoutId is set, its views are bound,
 * then initView and initData run. It also lets a caller start another activity with a callback
 * instead of overriding onActivityResult. Each such call takes a fresh request code and keeps the
 * callback under it until the matching result arrives.
 */
package com.elrelia.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 *    desc   : Activity 基类：设置布局、绑定控件，再依次调用 initView 和 initData
 */
public abstract class BaseActivity extends Activity {

    /** ButterKnife 绑定，onDestroy 时解除 */
    private Unbinder mUnbinder;

    /** startActivityForResult(Intent, ActivityCallback) 的回调，按请求码保存 */
    private final SparseArray<ActivityCallback> mActivityCallbacks = new SparseArray<>();
    /** 下一个回调请求码，从高位开始，避开子类自己使用的请求码 */
    private int mNextRequestCode = 0x8000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before binding, because ButterKnife looks the views up in the
        // content that this call sets.
        setContentView(getLayoutId());
        // 控件绑定之后才初始化，initView 里就可以直接使用绑定的控件
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    /** 布局 id */
    protected abstract int getLayoutId();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据 */
    protected abstract void initData();

    /**
     * 跳转到另一个 Activity
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 跳转到另一个 Activity 并结束当前的
     */
    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * 打开一个页面，结果交给 callback（只回调一次）
     */
    public void startActivityForResult(Intent intent, ActivityCallback callback) {
        // Codes go up by one per call, 0x8000, 0x8001 and so on, so two pending requests never
        // share a code.
        int requestCode = mNextRequestCode++;
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            // The entry is removed before the callback runs, so a second result with the same code
            // finds nothing and the callback fires once.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
        }
        // super still runs for every code, so codes not made by this class still reach the default
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having bound the views, since the unbinder is only set there.
        mUnbinder.unbind();
    }

    /**
     * startActivityForResult(Intent, ActivityCallback) 的结果回调
     */
    public interface ActivityCallback {

        void onActivityResult(int resultCode, Intent data);
    }
}

/*
 * Presenter base that holds its view between attach and detach and fills model fields by
 * reflection. attach stores the view, then puts a new instance into each @MvpInject field; detach
 * clears those fields first, then the view. Only fields declared on the concrete class are
 * scanned, since getDeclaredFields covers a single class.
 */
package com.elrelia.yzt.mvp;

import com.elrelia.yzt.mvp.proxy.IMvpModelProxy;

import java.lang.reflect.Field;

/**
 *    desc   : 适用于 MVP 架构中的 Presenter
 *    desc   : 持有 View，并给 @MvpInject 标记的成员变量注入新的 Model 实例
 */
public abstract class MvpPresenter<V extends IMvpView> implements IMvpModelProxy {

    private V mView;

    /**
     * 绑定 View，并注入 Model
     */
    public void attach(V view) {
        mView = view;
        bindModel();
    }

    /**
     * 解除 Model 和 View
     */
    public void detach() {
        unbindModel();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * 给每个 @MvpInject 成员变量创建一个它所声明类型的新实例（需要无参构造）
     */
    @Override
    public void bindModel() {
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(MvpInject.class)) {
                try {
                    field.setAccessible(true);
                    // Class.newInstance needs an accessible no-argument constructor, and any
                    // failure turns into an IllegalStateException naming the field. Each attach
                    // makes new instances, so model state does not carry over between attaches.
                    field.set(this, field.getType().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot inject " + field.getName(), e);
                }
            }
        }
    }

    /**
     * 清空每个 @MvpInject 成员变量
     */
    @Override
    public void unbindModel() {
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(MvpInject.class)) {
                try {
                    field.setAccessible(true);
                    // Only the reference is cleared; the model object itself gets no call.
                    field.set(this, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot clear " + field.getName(), e);
                }
            }
        }
    }
}

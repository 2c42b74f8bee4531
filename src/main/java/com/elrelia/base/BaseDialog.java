/*
 * Wraps a title-less Dialog whose content is a layout, and gives builders that fill its views and
 * chain their setters. The self type B lets a subclass's setters return the subclass, so a chain
 * such as setTitle(..).setConfirm(..) keeps the subclass methods in reach. show() hands back the
 * dialog itself.
 */
package com.elrelia.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elrelia.yzt.R;

/**
 * 对话框基类：各个 Builder 创建的对话框都是它，监听器收到它以便 dismiss()。
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * Builders of the ui.dialog package: a dialog showing the given layout.
     */
    public static class Builder<B extends Builder<B>> {

        protected final BaseDialog mDialog;

        public Builder(Context context, int layoutId) {
            mDialog = new BaseDialog(context);
            // The no-title feature has to be requested before setContentView, because Android
            // rejects feature requests once content has been added.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(layoutId);
        }

        protected Context getContext() {
            return mDialog.getContext();
        }

        @SuppressWarnings("unchecked")
        protected <V extends View> V findViewById(int id) {
            // The cast is unchecked, so a wrong view type only fails where the caller uses the
            // result.
            return (V) mDialog.findViewById(id);
        }

        /**
         * A click on the view runs the action, then closes the dialog.
         */
        protected void setOnClick(int id, final Runnable action) {
            // The action runs first and the dismiss after, so the action still sees the dialog
            // open.
            findViewById(id).setOnClickListener(v -> {
                action.run();
                mDialog.dismiss();
            });
        }

        /** 标题（布局中的 tv_dialog_title） */
        public B setTitle(CharSequence title) {
            return setText(R.id.tv_dialog_title, title);
        }

        /** 确定按钮的文字 */
        public B setConfirm(CharSequence text) {
            return setText(R.id.btn_dialog_confirm, text);
        }

        /** 取消按钮的文字 */
        public B setCancel(CharSequence text) {
            return setText(R.id.btn_dialog_cancel, text);
        }

        @SuppressWarnings("unchecked")
        protected B setText(int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            // Returns this cast to B, which holds as long as each subclass declares itself as B.
            return (B) this;
        }

        public BaseDialog show() {
            mDialog.show();
            return mDialog;
        }
    }
}

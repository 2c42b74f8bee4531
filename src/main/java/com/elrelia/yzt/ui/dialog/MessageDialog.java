/*
 * Builds a dialog with confirm and cancel buttons that both forward the dialog to one listener,
 * and setMessage fills the body text. The listener is read at tap time, so it must be set before
 * either button is pressed.
 */
package com.elrelia.yzt.ui.dialog;

import android.content.Context;

import com.elrelia.base.BaseDialog;
import com.elrelia.yzt.R;

/**
 * 消息对话框：标题、内容、确定和取消按钮
 */
public final class MessageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context, R.layout.dialog_message);
            setOnClick(R.id.btn_dialog_confirm, () -> mListener.onConfirm(mDialog));
            setOnClick(R.id.btn_dialog_cancel, () -> mListener.onCancel(mDialog));
        }

        public Builder setMessage(CharSequence message) {
            return setText(R.id.tv_dialog_message, message);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /** 点击了确定 */
        void onConfirm(BaseDialog dialog);

        /** 点击了取消 */
        void onCancel(BaseDialog dialog);
    }
}

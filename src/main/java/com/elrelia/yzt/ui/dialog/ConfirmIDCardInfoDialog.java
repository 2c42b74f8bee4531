/*
 * Shows scanned ID card fields so the user can check them. setIDCardInfo formats each field
 * through its own string resource into its own text view. The confirm button calls the single
 * listener method.
 */
package com.elrelia.yzt.ui.dialog;

import android.content.Context;

import com.elrelia.base.BaseDialog;
import com.elrelia.yzt.R;
import com.elrelia.yzt.project.ebike.activity.AddPersonInfo2Activity.IDCardInfo;

/**
 * 确认身份证信息对话框：显示识别出的姓名、住址、号码和有效期限
 */
public final class ConfirmIDCardInfoDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnConfirmClcikListener mListener;

        public Builder(Context context) {
            super(context, R.layout.dialog_idcard_info);
            // The listener is read when the button is tapped, not here. setOnConfirmClcikListener
            // may therefore come after the constructor, but it must come before the tap.
            setOnClick(R.id.btn_dialog_confirm, () -> mListener.onConfirm());
            // 取消：关闭后可重新扫描
            setOnClick(R.id.btn_dialog_cancel, () -> { });
        }

        public Builder setIDCardInfo(IDCardInfo info) {
            Context context = getContext();
            // Each string resource takes the raw field as its argument, so label text lives in
            // resources and only the value comes from info.
            setText(R.id.tv_dialog_idcard_name, context.getString(R.string.dialog_idcard_name, info.getName()));
            setText(R.id.tv_dialog_idcard_address, context.getString(R.string.dialog_idcard_address, info.getAddress()));
            setText(R.id.tv_dialog_idcard_number, context.getString(R.string.dialog_idcard_number, info.getNumber()));
            return setText(R.id.tv_dialog_idcard_validity, context.getString(R.string.dialog_idcard_validity, info.getValiDate()));
        }

        public Builder setOnConfirmClcikListener(OnConfirmClcikListener listener) {
            mListener = listener;
            return this;
        }

        public interface OnConfirmClcikListener {

            /** 信息无误，点击了确定 */
            void onConfirm();
        }
    }
}

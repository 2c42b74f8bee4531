/*
 * Lists any objects by their toString in one list. A tapped row reports its index and the object
 * itself to the listener and closes the dialog; cancel reports only the dialog.
 */
package com.elrelia.yzt.ui.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrelia.base.BaseDialog;
import com.elrelia.yzt.R;

import java.util.List;

/**
 * 菜单对话框：列出各项（toString()），点一项即选中
 */
public final class MenuDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener<Object> mListener;

        public Builder(Context context) {
            super(context, R.layout.dialog_menu);
            setOnClick(R.id.btn_dialog_cancel, () -> mListener.onCancel(mDialog));
        }

        /**
         * Nothing is listed until this is called. Calling it again replaces both the adapter and
         * the click handler.
         */
        public Builder setList(final List<?> list) {
            ListView listView = findViewById(R.id.lv_dialog_list);
            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                mListener.onSelected(mDialog, position, list.get(position));
                mDialog.dismiss();
            });
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setListener(OnListener<?> listener) {
            // The unchecked cast lets a typed listener receive items as Object. It only holds if
            // the listener's type matches the items passed to setList.
            mListener = (OnListener<Object>) listener;
            return this;
        }
    }

    public interface OnListener<T> {

        /** 选中了第 position 项 */
        void onSelected(BaseDialog dialog, int position, T item);

        /** 点击了取消 */
        void onCancel(BaseDialog dialog);
    }
}

/*
 * Runs a three-step province, city and district picker in one list. The builder parses the bundled
 * JSON into nested maps and lists the province keys. Each tap either narrows the list to the next
 * level or, on the third level, reports all three names to the listener and dismisses. mProvince
 * and mCity record how far the user has got. Nothing resets them, so a builder walks the steps
 * only once.
 */
package com.elrelia.yzt.ui.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrelia.base.BaseDialog;
import com.elrelia.yzt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 地址选择对话框：依次点选省、市、区（数据在 res/raw/address.json：省 -> 市 -> 区列表）
 */
public final class AddressDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final Map<String, Map<String, List<String>>> mData;
        private final ArrayAdapter<String> mAdapter;
        /**
         * Both stay null until chosen. Only mProvince set means the list shows cities; both set
         * means it shows districts.
         */
        private String mProvince, mCity;

        public Builder(Context context) {
            super(context, R.layout.dialog_address);
            mData = new Gson().fromJson(
                    new InputStreamReader(context.getResources().openRawResource(R.raw.address), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Map<String, List<String>>>>() {}.getType());
            mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(mData.keySet()));
            ListView listView = findViewById(R.id.lv_dialog_list);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                String name = mAdapter.getItem(position);
                if (mProvince == null) {
                    // 选了省，列出它的市
                    mProvince = name;
                    show(mData.get(mProvince).keySet());
                } else if (mCity == null) {
                    // 选了市，列出它的区
                    mCity = name;
                    show(mData.get(mProvince).get(mCity));
                } else {
                    // On this third tap, name is the district. For example, tapping row 0 three
                    // times reports the first province, its first city and that city's first
                    // district. setListener must have been called before this tap and before
                    // cancel.
                    mListener.onSelected(mDialog, mProvince, mCity, name);
                    mDialog.dismiss();
                }
            });
            setOnClick(R.id.btn_dialog_cancel, () -> mListener.onCancel(mDialog));
        }

        private void show(Iterable<String> names) {
            // The same adapter is cleared and refilled, so the ListView refreshes in place and row
            // positions start again at 0 for the new level.
            mAdapter.clear();
            for (String name : names) {
                mAdapter.add(name);
            }
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /** 选定了省、市、区 */
        void onSelected(BaseDialog dialog, String province, String city, String area);

        /** 点击了取消 */
        void onCancel(BaseDialog dialog);
    }
}

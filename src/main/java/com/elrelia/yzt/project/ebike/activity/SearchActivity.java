/*
 * Lets a user search vehicles by plate number, phone number or name, keeps a search history for
 * each mode, and opens detail or track screens from the results. The selected tab decides both the
 * search type sent to the server and which stored history key is read, written or cleared.
 * Pressing the keyboard's search action saves the key to that history and posts a request; a
 * non-empty response fills the result list and hides the history panel. Switching tabs reloads
 * that tab's history and empties the results. onDestroy cancels pending requests through a shared
 * tag.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestSeachEntity;
import com.elrelia.yzt.http.response.ResponseSearchEntity;
import com.elrelia.yzt.utils.SPHelper;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

import java.util.Arrays;

/**
 * 设备信息搜索界面
 * */
public class SearchActivity extends MyActivity {


    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.viewNum)
    View viewNum;
    @BindView(R.id.llClickPhone)
    LinearLayout llClickPhone;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.viewPhone)
    View viewPhone;
    @BindView(R.id.llClickName)
    LinearLayout llClickName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.viewName)
    View viewName;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.flexbox)
    FlexboxLayout flexbox;
    @BindView(R.id.llSearchRecord)
    LinearLayout llSearchRecord;
    @BindView(R.id.llTags)
    LinearLayout llTags;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Tag attached to every search request so onDestroy can cancel any that are still in flight.
     */
    String cancelTag = "SearchActivity";
    /**
     * Read from SP_NAME_USER in initView and sent with every search request.
     */
    String user, policeId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

        user = SPHelper.getInstance("SP_NAME_USER").getString("SP_NICKNAME");
        policeId = SPHelper.getInstance("SP_NAME_USER").getString("SP_POLICEID");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for other actions leaves them
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = v.getText().toString().trim();
                    // The key is trimmed first, so input made only of spaces counts as empty and
                    // sends no request.
                    if (TextUtils.isEmpty(key)) {
                        toast(R.string.search_empty_key);
                    } else {
                        // The key is saved before the search, but the history chips on screen are
                        // not redrawn here.
                        saveSearchKey(key);
                        search(key);
                        hideSoftKeyboard();
                    }
                } else {
                    return false;
                }
                return true;
            }
        });
    }

    private void search(String key) {
        // Maps the tab index to the server's search type: tab 0 gives 1 (plate), 1 gives 2
        // (phone), 2 gives 3 (name).
        int searchType = 0;
        if (currentSearchTagPositoin == 0) {
            searchType = 1;//车牌号
        } else if (currentSearchTagPositoin == 1) {
            searchType = 2;//手机号
        } else if (currentSearchTagPositoin == 2) {
            searchType = 3;//名字
        }
        BaseAPi api = new BaseAPi<>("carIotCls", "searchCar");
        api.addParams(new RequestSeachEntity(user, searchType, key, policeId));
        // Posted with cancelTag; the onStart and onEnd callbacks bracket the request with
        // showLoading and showComplete.
        KalleRequest.post(api.toString(), cancelTag, new ResponseCallBack() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String result) {
                Log.i("asdf", "onSucceed:=== " + result);
                parseData(result);
            }

            @Override
            public void onFailed(Exception e) {
                // A failure shows only the exception message and leaves the current results as
                // they were.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onEnd() {
                showComplete();
            }
        });
    }

    private void parseData(String result) {
        // A null parse result, a response that is not ok and an empty payload all give the same
        // empty-result message and leave the list and history panel unchanged.
        ResponseSearchEntity responseSearchEntity = GsonHelper.toBean(result, ResponseSearchEntity.class);
        if (responseSearchEntity != null) {
            if (responseSearchEntity.isOk()) {
                if (responseSearchEntity.getPayload().size() > 0) {
                    // Only a non-empty payload replaces the list, and the history panel is then
                    // hidden.
                    adapter.setNewData(responseSearchEntity.getPayload());
                    llSearchRecord.setVisibility(View.GONE);
                } else {
                    toast(R.string.search_empty_result);
                }
            } else {
                toast(R.string.search_empty_result);
            }
        } else {
            toast(R.string.search_empty_result);
        }
    }

    /**
     * Created in initData; parseData and switchSearchTag use it, so they rely on initData having
     * run.
     */
    SearchResultAdapter adapter;

    @Override
    protected void initData() {
        addSearchRecord();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchResultAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Object object = adapter.getItem(position);
                // Opens the detail screen with the vehicle's cid under "TRANSMIT_ID".
                if (object != null && object instanceof ResponseSearchEntity.PayloadBean) {
                    ResponseSearchEntity.PayloadBean payloadBean = (ResponseSearchEntity.PayloadBean) object;
                    Intent intent = new Intent(SearchActivity.this, EbikeDetailActivity.class);
                    intent.putExtra("TRANSMIT_ID", payloadBean.getCid());
                    startActivity(intent);
                }
            }
        });
    }

    private void saveSearchKey(String key) {
        // Chooses the history key from the current tab, with the same mapping used in
        // addSearchRecord and the delete button.
        String spSearchKey = null;
        if (currentSearchTagPositoin == 0) {
            spSearchKey = "SP_SEARCH_NUM";
        } else if (currentSearchTagPositoin == 1) {
            spSearchKey = "SP_SEARCH_PHONE";
        } else if (currentSearchTagPositoin == 2) {
            spSearchKey = "SP_SEARCH_NAME";
        }
        String history = SPHelper.getInstance("SP_NAME_APP").getString(spSearchKey, "");
        // History is one string with the newest entry first, joined by "&&". Example: stored
        // "B&&A" plus "C" gives "C&&B&&A". An empty store plus "A" gives "A&&". A key already
        // stored as an entry is not added again.
        if (!Arrays.asList(history.split("&&")).contains(key)) {
            StringBuffer sb = new StringBuffer(key).append("&&").append(history);
            SPHelper.getInstance("SP_NAME_APP").put(spSearchKey, sb.toString());
        }
    }

    /**
     * Shared by all history chips, each of which carries its key as its tag. A search started from
     * a chip does not save the key again, since the key came from the history.
     */
    View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String key = (String) v.getTag();
            if (!TextUtils.isEmpty(key)) {
                search(key);
            }
        }
    };

    /**
     * Rebuilds the current tab's history chips from the stored string, newest first. The panel is
     * shown even when the history is empty.
     */
    private void addSearchRecord() {
        llSearchRecord.setVisibility(View.VISIBLE);
        flexbox.removeAllViews();

        String spSearchKey = null;
        if (currentSearchTagPositoin == 0) {
            spSearchKey = "SP_SEARCH_NUM";
        } else if (currentSearchTagPositoin == 1) {
            spSearchKey = "SP_SEARCH_PHONE";
        } else if (currentSearchTagPositoin == 2) {
            spSearchKey = "SP_SEARCH_NAME";
        }

        String history = SPHelper.getInstance("SP_NAME_APP").getString(spSearchKey);

        // Empty pieces are skipped, so a stored "A&&" gives a single chip "A".
        if (!TextUtils.isEmpty(history)) {
            String[] keys = history.split("&&");
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                if (!TextUtils.isEmpty(key)) {
                    TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_record_textview, flexbox, false);
                    flexbox.addView(view);
                    view.setText(key);
                    view.setTag(key);
                    view.setOnClickListener(recordClickListener);
                }
            }
        }
    }

    @OnClick({R.id.llClickNum, R.id.llClickPhone, R.id.llClickName, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llClickNum:
                switchSearchTag(0);
                break;
            case R.id.llClickPhone:
                switchSearchTag(1);
                break;
            case R.id.llClickName:
                switchSearchTag(2);
                break;
            // Clears only the current tab's stored history and its chips; the other tabs keep
            // theirs.
            case R.id.ivDelete:
                String spSearchKey = null;
                if (currentSearchTagPositoin == 0) {
                    spSearchKey = "SP_SEARCH_NUM";
                } else if (currentSearchTagPositoin == 1) {
                    spSearchKey = "SP_SEARCH_PHONE";
                } else if (currentSearchTagPositoin == 2) {
                    spSearchKey = "SP_SEARCH_NAME";
                }
                SPHelper.getInstance("SP_NAME_APP").put(spSearchKey, "");
                flexbox.removeAllViews();
                break;
        }
    }

    /**
     * Selected tab: 0 plate number, 1 phone, 2 name. It starts on plate number.
     */
    int currentSearchTagPositoin = 0;

    private void switchSearchTag(int position) {
        // Tapping the tab that is already selected does nothing, so its results and history are
        // not reset.
        if (position == currentSearchTagPositoin) {
            return;
        }
        currentSearchTagPositoin = position;

        // The selected tab gets a visible underline and 16 sp text; the others hide the underline
        // and use 12 sp.
        if (position == 0) {
            viewNum.setVisibility(View.VISIBLE);
            tvNum.setTextSize(16f);

            viewPhone.setVisibility(View.GONE);
            tvPhone.setTextSize(12f);

            viewName.setVisibility(View.GONE);
            tvName.setTextSize(12f);
        } else if (position == 1) {
            viewNum.setVisibility(View.GONE);
            tvNum.setTextSize(12f);

            viewPhone.setVisibility(View.VISIBLE);
            tvPhone.setTextSize(16f);

            viewName.setVisibility(View.GONE);
            tvName.setTextSize(12f);
        } else if (position == 2) {
            viewNum.setVisibility(View.GONE);
            tvNum.setTextSize(12f);

            viewPhone.setVisibility(View.GONE);
            tvPhone.setTextSize(12f);

            viewName.setVisibility(View.VISIBLE);
            tvName.setTextSize(16f);
        }

        // Results from the previous tab are cleared because a different search type produced them.
        addSearchRecord();
        adapter.setNewData(null);
    }

    /**
     * Fills each result row with name, plate and phone, and gives each row its own track button.
     */
    class SearchResultAdapter extends BaseQuickAdapter<ResponseSearchEntity.PayloadBean, BaseViewHolder> {


        public SearchResultAdapter() {
            super(R.layout.item_search_result);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ResponseSearchEntity.PayloadBean item) {
            ImageView ivAvatar = holder.getView(R.id.ivAvatar);
            ((TextView) holder.getView(R.id.tvName)).setText(item.getXm());
            ((TextView) holder.getView(R.id.tvEbikeNum)).setText(item.getCph());
            ((TextView) holder.getView(R.id.tvPhone)).setText("电话" + item.getPhone());
            ((TextView) holder.getView(R.id.tvTrack)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The track screen needs a device id, so a vehicle without one only shows a
                    // message. Otherwise the screen gets the device id as "TRANSMIT_ID" and the
                    // plate as "TRANSMIT_STRING".
                    if(TextUtils.isEmpty(item.getDeviceid())){
                        toast("该车辆设备id为空");
                    }else{
                        Intent intent = new Intent(SearchActivity.this, EbikeTrackActivity.class);
                        intent.putExtra("TRANSMIT_ID", item.getDeviceid());
                        intent.putExtra("TRANSMIT_STRING", item.getCph());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending search so its callbacks do not touch views after the screen is gone.
        KalleRequest.cancel(cancelTag);
        super.onDestroy();
    }
}

/*
 * Shows the e-bike home tab: on view setup it reveals either the search icon or the add icon based
 * on the stored user type, and on data load it posts one notice request. requestData starts the
 * call under the class tag, and its callback opens and closes the loading state and hands the JSON
 * reply to parseData. parseData turns that reply into one tappable row per notice inside a
 * container, and any failed, empty or not-ok reply hides the container instead. Tapping a row
 * opens HtmlActivity with that notice's URL, and onDestroy cancels requests still pending under
 * the same tag.
 */
package com.elrelia.yzt.project;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyLazyFragment;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestPlatformNoticeEntity;
import com.elrelia.yzt.http.response.ResponsePlatformNoticeEntity;
import com.elrelia.yzt.project.ebike.activity.AddEbikeActivity;
import com.elrelia.yzt.project.ebike.activity.SearchActivity;
import com.elrelia.yzt.project.extra.HtmlActivity;
import com.elrelia.yzt.utils.SPHelper;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

/**
 * 项目主页类
 */
public class EBikeFragment extends MyLazyFragment<MainActivity> {

    /**
     * Tag shared by the post in requestData and the cancel in onDestroy; both must use this same
     * value for the pending call to be matched.
     */
    public static final String cancelTag = "EBikeFragment";
    public static EBikeFragment newInstance() {
        return new EBikeFragment();
    }

    @BindView(R.id.llNoticeContainer)
    LinearLayout llNoticeContainer;

    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ebike;
    }

    @Override
    protected void initView() {
        // Reads the stored user type and falls back to 0 when none is saved; for 0 or any value
        // other than 1 and 2, neither icon is changed here, so both keep the visibility the layout
        // gives them.
        int userType = SPHelper.getInstance("SP_NAME_USER").getInt("SP_USERTYPE", 0);
        if (1 == userType) {
            ivSearch.setVisibility(View.VISIBLE);
        } else if (2 == userType) {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        requestData();
    }
    
    /**
     * One handler serves both icons, and the clicked view's id picks which screen opens.
     */
    @OnClick({R.id.ivSearch, R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                startActivity(AddEbikeActivity.class);
                break;
            case R.id.ivSearch:
                startActivity(SearchActivity.class);
                break;
        }
    }

    private void requestData() {
        // Builds the notice request from a class name and a method name, then adds an entity
        // carrying the notice category string and the value 1; the api's toString form is the
        // address that gets posted.
        BaseAPi baseAPi = new BaseAPi("newsCls", "getNews");
        baseAPi.addParams(new RequestPlatformNoticeEntity("平台公告", 1));
        KalleRequest.post(baseAPi.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String json) {
                parseData(json);
            }

            @Override
            public void onFailed(Exception e) {
                ToastUtils.show(e.getMessage());
                // The null check covers a reply that arrives after the bound views were cleared;
                // on failure the notice area is hidden rather than left empty.
                if (null != llNoticeContainer) llNoticeContainer.setVisibility(View.GONE);
            }

            @Override
            public void onEnd() {
                // Closes the loading indicator opened in onStart.
                showComplete();
            }
        });
    }

    /**
     * 解析数据
     * @param json
     */
    private void parseData(String json) {
        // Rows are shown only when the reply parses into the entity, reports ok and carries at
        // least one payload item; each of the three failing cases hides the container, and an
        // empty payload also shows the empty-result toast.
        ResponsePlatformNoticeEntity responsePlatformNoticeEntity = GsonHelper.toBean(json, ResponsePlatformNoticeEntity.class);
        if (null != responsePlatformNoticeEntity) {
            if (responsePlatformNoticeEntity.isOk()) {
                if (responsePlatformNoticeEntity.getPayload().size() > 0) {
                    if (null != llNoticeContainer) { //动态添加通知到容器中
                        llNoticeContainer.setVisibility(View.VISIBLE);
                        // Rows are appended with addView and nothing is removed first, so every
                        // successful call adds its notices after any rows already in the
                        // container.
                        for (int i = 0; i < responsePlatformNoticeEntity.getPayload().size(); i++) {
                            // payloadBean is final so the click listener below captures this row's
                            // own notice; for example, three notices inflate three rows, each
                            // opening its own URL.
                            final ResponsePlatformNoticeEntity.PayloadBean payloadBean = responsePlatformNoticeEntity.getPayload().get(i);
                            // Inflating with the container as parent but attachToRoot false gives
                            // the row the container's layout params without attaching it; addView
                            // below attaches it once.
                            View noticeView = LayoutInflater.from(getContext()).inflate(R.layout.item_ebike_notice, llNoticeContainer, false);
                            TextView tvTitle = noticeView.findViewById(R.id.tvTitle);
                            tvTitle.setText(payloadBean.getTit());
                            TextView tvDate = noticeView.findViewById(R.id.tvDate);
                            tvDate.setText(payloadBean.getTime());
                            noticeView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getContext(), HtmlActivity.class);
                                    // HtmlActivity receives the URL under the TRANSMIT_STRING key.
                                    intent.putExtra("TRANSMIT_STRING", payloadBean.getUrl());
                                    startActivity(intent);
                                }
                            });
                            llNoticeContainer.addView(noticeView);
                        }
                    }

                } else {
                    toast(R.string.search_empty_result);
                    if (null != llNoticeContainer) llNoticeContainer.setVisibility(View.GONE);
                }
            } else {
                if (null != llNoticeContainer) llNoticeContainer.setVisibility(View.GONE);
            }
        } else {
            if (null != llNoticeContainer) llNoticeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still pending under cancelTag.
        KalleRequest.cancel(cancelTag);
    }
}

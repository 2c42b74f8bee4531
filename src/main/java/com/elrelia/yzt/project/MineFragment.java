/*
 * Runs the "mine" tab: on view setup it shows the stored nickname and reveals the search entry
 * only for user type 1. Its single click handler either opens a screen directly or, for the usage
 * and about entries, posts a page request. requestUrl sends the chosen page number under the class
 * tag, and the callback shows loading, hands the reply to parseData and then closes loading.
 * parseData opens HtmlActivity with the first returned page URL, and onDestroy cancels calls still
 * pending under that tag.
 */
package com.elrelia.yzt.project;

import android.content.Intent;
import android.util.Log;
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
import com.elrelia.yzt.http.request.RequestMineUrlEntity;
import com.elrelia.yzt.http.response.ResponseMineUrlEntity;
import com.elrelia.yzt.project.ebike.activity.ScanQRActivity;
import com.elrelia.yzt.project.ebike.activity.SearchActivity;
import com.elrelia.yzt.project.extra.HtmlActivity;
import com.elrelia.yzt.project.person.activity.PlatformNoticeActivity;
import com.elrelia.yzt.project.person.activity.UserInfoActivity;
import com.elrelia.yzt.utils.SPHelper;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

/**
 * 项目主页类
 */
public class MineFragment extends MyLazyFragment<MainActivity> {

    /**
     * The same tag is used when posting in requestUrl and when cancelling in onDestroy.
     */
    public static final String cancelTag = "MineFragment";
    public static MineFragment newInstance() {
        return new MineFragment();
    }
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvSearchBike)
    TextView tvSearchBike;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The nickname is shown exactly as stored, with no fallback text supplied here.
        String userName = SPHelper.getInstance("SP_NAME_USER").getString("SP_NICKNAME");
        tvUserName.setText(userName);
        // Only user type 1 gets the search entry; with the default 0 or any other value it keeps
        // its layout visibility.
        if (1 == SPHelper.getInstance("SP_NAME_USER").getInt("SP_USERTYPE", 0)) {
            tvSearchBike.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * All six listed ids share this handler: four open a screen at once and two go through a
     * network request first.
     */
    @OnClick({R.id.llUserInfo, R.id.tvScan, R.id.tvSearchBike, R.id.tvPlatformNotice, R.id.tvUseExplain, R.id.tvAboutUs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llUserInfo:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.tvScan:
                startActivity(ScanQRActivity.class);
                break;
            case R.id.tvSearchBike:
                startActivity(SearchActivity.class);
                break;
            case R.id.tvPlatformNotice:
                startActivity(PlatformNoticeActivity.class);
                break;
            case R.id.tvUseExplain: //获取APP使用说明
                requestUrl(1);
                break;
            case R.id.tvAboutUs:  //获取APP关于我们
                requestUrl(2);
                break;
        }
    }

    /**
     * vk is passed to the request entity unchanged, and the two callers use 1 and 2 to pick which
     * page comes back. A failure only shows its message as a toast and changes no view.
     */
    private void requestUrl(int vk) {
        BaseAPi api = new BaseAPi("commonCls", "getPage");
        api.addParams(new RequestMineUrlEntity(vk));
        KalleRequest.post(api.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String json) {
                Log.i("asdf", "onSucceed:=== " + json);
                parseData(json);
            }

            @Override
            public void onFailed(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onEnd() {
                showComplete();
            }
        });
    }

    private void parseData(String json) {
        // Only a parsed, ok reply with at least one payload item opens a page; for example, a
        // reply listing two pages opens only the first item's URL. An empty payload shows the
        // empty-result toast, and a null or not-ok reply shows nothing.
        ResponseMineUrlEntity responseMineUrlEntity = GsonHelper.toBean(json, ResponseMineUrlEntity.class);
        if (null != responseMineUrlEntity) {
            if (responseMineUrlEntity.isOk()) {
                if (responseMineUrlEntity.getPayload().size() > 0) {
                    ResponseMineUrlEntity.PayloadBean payloadBean = responseMineUrlEntity.getPayload().get(0);
                    Intent intent = new Intent(getContext(), HtmlActivity.class);
                    intent.putExtra("TRANSMIT_STRING", payloadBean.getPageUrl());
                    startActivity(intent);
                } else {
                    toast(R.string.search_empty_result);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KalleRequest.cancel(cancelTag);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }
}

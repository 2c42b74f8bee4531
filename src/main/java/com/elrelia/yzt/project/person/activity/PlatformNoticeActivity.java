/*
 * Shows a list of platform notices and opens a tapped one in HtmlActivity. initView sets up the
 * RecyclerView with PlatformAdapter and the item click handler. initData then calls requestData,
 * which posts a "newsCls"/"getNews" query through KalleRequest, and parseData fills the adapter
 * from the reply. The shared cancelTag ties the request to this screen so onDestroy can cancel it.
 */
package com.elrelia.yzt.project.person.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestPlatformNoticeEntity;
import com.elrelia.yzt.http.response.ResponsePlatformNoticeEntity;
import com.elrelia.yzt.project.extra.HtmlActivity;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

import java.util.List;

public class PlatformNoticeActivity extends MyActivity {


    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    /**
     * Created in initView; parseData writes into it, so initView has to run before any reply is
     * handled.
     */
    PlatformAdapter adapter;

    /**
     * The same tag is given to post and to cancel, so onDestroy targets the requests this screen
     * started.
     */
    public static final String cancelTag=PlatformNoticeActivity.class.getSimpleName();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_platform_notice;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().barColor(R.color.colorMain);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter=new PlatformAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives a raw BaseQuickAdapter, so the item comes back as Object.
                // That is why the instanceof check precedes the cast; items of any other type are
                // ignored.
                Object object=adapter.getItem(position);
                if(object instanceof ResponsePlatformNoticeEntity.PayloadBean){
                    ResponsePlatformNoticeEntity.PayloadBean bean= (ResponsePlatformNoticeEntity.PayloadBean) object;
                    Intent intent=new Intent(PlatformNoticeActivity.this, HtmlActivity.class);
                    // The notice's URL travels to HtmlActivity as a string extra keyed
                    // TRANSMIT_STRING.
                    intent.putExtra("TRANSMIT_STRING",bean.getUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        BaseAPi<RequestPlatformNoticeEntity> baseAPi=new BaseAPi<>("newsCls","getNews");
        // The query carries a fixed category string and the number 1; the list shows whatever the
        // server returns for them.
        RequestPlatformNoticeEntity entity=new RequestPlatformNoticeEntity("平台公告",1);
        baseAPi.addParams(entity);
        KalleRequest.post(baseAPi.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String body) {
                parseData(body);
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the list keeps its current content and only the exception message is
                // shown.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onEnd() {
                showComplete();
            }
        });
    }

    private void parseData(String body) {
        ResponsePlatformNoticeEntity entity= GsonHelper.toBean(body, ResponsePlatformNoticeEntity.class);
        // Replies that fail to parse or are not ok are dropped with no message, leaving the list
        // as it was.
        if(entity!=null && entity.isOk()){
            List<ResponsePlatformNoticeEntity.PayloadBean> payloadBeans=entity.getPayload();
            // A non-empty payload replaces the adapter data entirely. An empty one keeps the old
            // list and shows the empty-result toast.
            if(payloadBeans.size()>0){
                adapter.setNewData(payloadBeans);
            }else{
                toast(R.string.search_empty_result);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tag matches the one requestData passes to post, so the notice request started from
        // initData is what gets cancelled here.
        KalleRequest.cancel(cancelTag);
    }

    /**
     * Inflates item_mine_platform_notice for each notice. convert copies the bean's title and time
     * strings into the row as given, with no formatting.
     */
    class PlatformAdapter extends BaseQuickAdapter<ResponsePlatformNoticeEntity.PayloadBean, BaseViewHolder> {
        public PlatformAdapter() {
            super(R.layout.item_mine_platform_notice);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ResponsePlatformNoticeEntity.PayloadBean item) {
            TextView tvTitle= helper.getView(R.id.tvTitle);
            tvTitle.setText(item.getTit());
            TextView tvDate= helper.getView(R.id.tvDate);
            tvDate.setText(item.getTime());
        }
    }

}

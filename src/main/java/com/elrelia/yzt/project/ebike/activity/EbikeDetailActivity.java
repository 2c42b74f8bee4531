/*
 * Shows one record's details. initView reads an id from the intent and posts a request for it. A
 * successful reply is parsed as JSON, and the first payload entry fills eight text views. A
 * loading indicator is shown in onStart and closed in onEnd, and a failure toasts the exception
 * message. The request is posted under cancelTag, and onDestroy cancels that tag.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestEbikeDetailEntity;
import com.elrelia.yzt.http.response.ResponseEbikeDetailEntity;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

public class EbikeDetailActivity extends MyActivity {

    /**
     * Tag shared by the post and the cancel in onDestroy, so both must use this same value.
     */
    String cancelTag = "EbikeDetailActivity";
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvInsurance)
    TextView tvInsurance;
    @BindView(R.id.tvWheelNum)
    TextView tvWheelNum;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebike_detail;
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, which is still sent as the id.
        int id = getIntent().getIntExtra("TRANSMIT_ID", 0);
        requestData(id);
    }

    @Override
    protected void initData() {
    }

    private void requestData(int id) {
        // The two strings select the remote class and method; the id is added before toString()
        // builds the request address, so addParams must run first.
        BaseAPi baseAPi = new BaseAPi("carIotCls", "getCinfoById");
        baseAPi.addParams(new RequestEbikeDetailEntity(id));
        KalleRequest.post(baseAPi.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String result) {
                parseData(result);
            }

            @Override
            public void onFailed(Exception exception) {
                // Failures only toast the exception's message; the views keep their layout text.
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onEnd() {
                // Closes the loading state opened in onStart.
                showComplete();
            }
        });
    }

    private void parseData(String response) {
        ResponseEbikeDetailEntity responseEbikeDetailEntity = GsonHelper.toBean(response, ResponseEbikeDetailEntity.class);
        // Requires a parsed entity, an ok flag and at least one payload entry; otherwise nothing
        // is shown and no message appears.
        if (responseEbikeDetailEntity != null && responseEbikeDetailEntity.isOk() && responseEbikeDetailEntity.getPayload().size() > 0) {
            // Only the first entry is displayed, even if the payload holds several.
            ResponseEbikeDetailEntity.PayloadBean payloadBean = responseEbikeDetailEntity.getPayload().get(0);
            tvType.setText(payloadBean.getLx());
            tvBrand.setText(payloadBean.getPinPai());
            tvColor.setText(payloadBean.getYs());
            tvInsurance.setText(payloadBean.getBx());
            tvWheelNum.setText(payloadBean.getClsl());
            tvDate.setText(payloadBean.getDjrq());
            tvStatus.setText(payloadBean.getShzt());
            tvNum.setText(payloadBean.getCph());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels this screen's pending requests under its tag before the activity is torn down.
        KalleRequest.cancel(cancelTag);
        super.onDestroy();
    }
}

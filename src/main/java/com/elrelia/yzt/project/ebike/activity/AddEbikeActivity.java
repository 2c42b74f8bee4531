/*
 * Collects an e-bike registration: owner phone, chip number (typed or scanned), region from an
 * AMap fix or the address dialog, type, brand and colour from a server category list, wheel count,
 * purchase date, and person images plus ID card data from AddPersonInfo2Activity. On submit,
 * checkData checks the fields in a fixed order. compressImage then shrinks the images with Luban
 * and uploads each to Alibaba OSS on an io thread. Back on the main thread, submit posts addCar
 * with the object keys, and parseData shows the server reply. Callbacks read state that is set
 * before the dialogs, requests or permission prompts open: province/city/area, the chosen values,
 * imagePaths, idCardInfo, currentItemType and currentPermissionType. onDestroy cancels pending
 * work and deletes the image files.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.elrelia.base.BaseActivity;
import com.elrelia.base.BaseDialog;
import com.elrelia.yzt.AliOSSWrapper;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestAddEbikeEntity;
import com.elrelia.yzt.http.request.RequestEmptyEntity;
import com.elrelia.yzt.http.response.ResponseAddEbikeSelectEntity;
import com.elrelia.yzt.http.response.ResponseMsgAndStatusEntity;
import com.elrelia.yzt.ui.dialog.AddressDialog;
import com.elrelia.yzt.ui.dialog.DateDialog;
import com.elrelia.yzt.ui.dialog.MenuDialog;
import com.elrelia.yzt.ui.dialog.MessageDialog;
import com.elrelia.yzt.utils.FileUtils;
import com.elrelia.yzt.utils.LogUtils;
import com.elrelia.yzt.utils.SPHelper;
import com.elrelia.yzt.utils.SystemSettingUtil;
import com.elrelia.yzt.utils.ViewUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 车辆录入
 */
public class AddEbikeActivity extends MyActivity {

    /**
     * Stored in currentPermissionType before a storage/camera check so that the permission
     * callback knows which screen to open once access is granted; the values are only compared and
     * are not used as request codes.
     */
    public static final int PERMISSION_TYPE_PERSON = 100;
    public static final int PERMISSION_TYPE_QR = 101;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvWheelNum)
    TextView tvWheelNum;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etChipNum)
    EditText etChipNum;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.etFrameNum)
    EditText etFrameNum;
    @BindView(R.id.etBatteryNum)
    EditText etBatteryNum;
    @BindView(R.id.etEngineNum)
    EditText etEngineNum;
    @BindView(R.id.tvPersonCard)
    TextView tvPersonCard;

    /**
     * Filled together with imagePaths from the person screen's result and read in submit for the
     * owner's name, address, number and valid date.
     */
    AddPersonInfo2Activity.IDCardInfo idCardInfo;
    /**
     * Local image paths returned by the person screen; null means no person info yet, which
     * checkData rejects. The upload only proceeds when four object keys come back, so four
     * uploadable images are needed.
     */
    String[] imagePaths;

    /**
     * An empty province makes onResume locate again and makes checkData stop; date is kept as
     * year-month-day with no zero padding.
     */
    String province, city, area, type, brand, color, wheelNum, date;

    /**
     * Category lists cached after the first type, brand or colour tap; while null, those taps
     * fetch the lists instead of opening the menu.
     */
    ResponseAddEbikeSelectEntity.PayloadBean selectEntity;
    /**
     * Tag for the addCar post so that onDestroy can cancel it; the category request posts with an
     * empty tag instead.
     */
    String cancelTag = "AddEbikeActivity";
    //0表示车型，1表示品牌，2表示颜色，3表示轮数
    int currentItemType = -1;
    //权限申请后要进入的界面类型
    private int currentPermissionType;

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume until an address is set, by a fix or in the dialog, so the
        // return from system settings locates again and a chosen address is kept.
        if (TextUtils.isEmpty(province)) {
            locationPermissions();
        }
    }

    /**
     * Starts location at once when the location group is already held; otherwise asks for it.
     */
    private void locationPermissions() {
        if (XXPermissions.isHasPermission(this, Permission.Group.LOCATION)) {
            location();
        } else {
            XXPermissions.with(this)
                    .constantRequest()
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // isAll is not checked, so a partial grant still starts location.
                            location();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            if (quick) {
                                //上一次权限点的是不在询问，所以需要自己手动去打开权限设置界面
                                XXPermissions.gotoPermissionSettings(AddEbikeActivity.this);
                            } else {
                                ToastUtils.show("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Creates and configures the client only once; later calls restart the existing client, which
     * onLocationChanged stops after a fix or on errors 12 and 13.
     */
    private void location() {
        // Reuse path taken when onResume runs again after returning from the settings screen with
        // no address yet.
        if (mlocationClient != null) {
            mlocationClient.startLocation();
            return;
        }
        /**
         * @explain 初始化AMapLocationClient类
         */
        mlocationClient = new AMapLocationClient(this);
        /**
         * @explain 初始化AMapLocationClientOption类
         */
        mLocationOption = new AMapLocationClientOption();
        /**
         * @explain 设置定位监听
         */
        mlocationClient.setLocationListener(aMapLocationListener);
        /**
         * @explain 设置定位模式
         */
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /**
         * @explain 设置定位间隔
         */
        mLocationOption.setInterval(2000);
        /**
         * @explain 给定位客户端对象设置定位参数
         */
        mlocationClient.setLocationOption(mLocationOption);
        /**
         * @explain 启动定位
         */
        mlocationClient.startLocation();
    }

    /**
     * @declare 定位监听
     */
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        // A null location is ignored. Error code 0 is a fix: province, city and district are
        // stored and shown joined with no separator, and updates stop. Errors 12 and 13 prompt the
        // user to open location settings and stop updates. Any other error is only logged, and the
        // client keeps polling at its 2000 ms interval.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    province = aMapLocation.getProvince();//省信息
                    city = aMapLocation.getCity();//城市信息
                    area = aMapLocation.getDistrict();//城区信息
                    ViewUtils.setText(tvAddress, province + city + area);
                    // Without this stop the 2000 ms interval would keep delivering fixes that
                    // overwrite the fields.
                    mlocationClient.stopLocation();
                } else {
                    /**
                     * @explain 定位失败
                     */
                    Log.i("asdf", "onLocationChanged: ==============" + aMapLocation.getErrorCode() + aMapLocation.getErrorInfo());
                    if (aMapLocation.getErrorCode() == 12 || aMapLocation.getErrorCode() == 13) {
                        showOpenLocationDialog();
                        //停止定位
                        mlocationClient.stopLocation();
                    }
                }
            }
        }
    };

    /**
     * Confirm opens the system location settings. On return, onResume sees province still empty
     * and calls locationPermissions again, which restarts the existing client.
     */
    private void showOpenLocationDialog() {
        new MessageDialog.Builder(this)
                .setTitle("位置信息关闭")
                .setMessage("为了更好的服务，需要您打开您的位置信息")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        SystemSettingUtil.openLocation(AddEbikeActivity.this);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }


    /**
     * Null until the first location() call, which creates it; onDestroy releases it only if it was
     * created.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_ebike;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    /**
     * Holds the compression/upload chain so onDestroy can dispose it if the activity closes
     * mid-upload.
     */
    Disposable mRxImageDisposable;
    /**
     * Replaced on the io thread by Luban's output, then read on the main thread in onDestroy to
     * delete the compressed copies.
     */
    List<File> compressImageFiles = new ArrayList<>();

    /**
     * Disposing, cancelling and destroying the location client stop pending results from reaching
     * views after destruction. Both the source images from the person screen and the compressed
     * copies are deleted here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRxImageDisposable != null && !mRxImageDisposable.isDisposed()) {
            mRxImageDisposable.dispose();
        }
        KalleRequest.cancel(cancelTag);
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }

        //删除图片数据
        if (imagePaths != null && imagePaths.length > 0) {
            for (int i = 0; i < imagePaths.length; i++) {
                Log.i("asdf", "onDestroy:==== " + imagePaths[i]);
                FileUtils.delete(imagePaths[i]);
            }
        }
        if (compressImageFiles != null && compressImageFiles.size() > 0) {
            for (int i = 0; i < compressImageFiles.size(); i++) {
                Log.i("asdf", "onDestroy:=======compressImageFiles====== " + compressImageFiles.get(i).getAbsolutePath());
                FileUtils.delete(compressImageFiles.get(i));
            }
        }
    }

    /**
     * Type, brand and colour set currentItemType first, then either open the menu or fetch the
     * categories, whose success callback opens the menu. Wheel count uses a fixed list and never
     * needs selectEntity. The scan button opens the scanner only if storage and camera access are
     * already held; otherwise the permission callback opens it.
     */
    @OnClick({R.id.tvSubmit, R.id.tvAddress, R.id.tvType, R.id.tvBrand, R.id.tvColor, R.id.tvWheelNum, R.id.tvDate, R.id.tvPersonCard, R.id.ivScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivScan:
                currentPermissionType = PERMISSION_TYPE_QR;
                if (checkPermission())
                    gotoScanQr();
                break;
            case R.id.tvAddress:
                showAddressDialog();
                break;
            case R.id.tvType:
                // Must be set before requestSelectTypeData, because its success callback calls
                // showListDialog, which reads this value.
                currentItemType = 0;
                if (selectEntity == null)
                    requestSelectTypeData();
                else
                    showListDialog();
                break;
            case R.id.tvBrand:
                currentItemType = 1;
                if (selectEntity == null)
                    requestSelectTypeData();
                else
                    showListDialog();
                break;
            case R.id.tvColor:
                currentItemType = 2;
                if (selectEntity == null)
                    requestSelectTypeData();
                else
                    showListDialog();
                break;
            case R.id.tvWheelNum:
                currentItemType = 3;
                showListDialog();
                break;
            case R.id.tvDate:
                showDateDialog();
                break;
            case R.id.tvPersonCard:
                gotoPersonInfo();
                break;
            case R.id.tvSubmit:
                checkData();
                break;
            default:
                break;
        }
    }

    /**
     * The scanner's reply is handled in onActivityResult under ScanQRActivity.requestCode.
     */
    private void gotoScanQr() {
        startActivityForResult(new Intent(this, ScanQRActivity.class), ScanQRActivity.requestCode);
    }

    /**
     * The type is set before checkPermission so that, if a request is needed, the grant callback
     * opens the person screen rather than the scanner.
     */
    private void gotoPersonInfo() {
        currentPermissionType = PERMISSION_TYPE_PERSON;
        if (checkPermission())
            gotoPersonInfoActivity();

    }

    /**
     * Earlier paths and ID card info are handed back so the person screen can start from them.
     * Any non-null result replaces both the paths and the ID card info, whatever the result code.
     */
    private void gotoPersonInfoActivity() {

            Intent intent = new Intent(this, AddPersonInfo2Activity.class);
        // On the first visit imagePaths is null, so the person screen starts with no extras.
        if (imagePaths != null) {
            intent.putExtra("TRANSMIT_ARRAY", imagePaths);
            intent.putExtra("TRANSMIT_ENTITY", idCardInfo);
        }
            startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (data != null) {
                    imagePaths = data.getStringArrayExtra("TRANSMIT_ARRAY");
                    idCardInfo = (AddPersonInfo2Activity.IDCardInfo) data.getSerializableExtra("TRANSMIT_ENTITY");
                    tvPersonCard.setText("已选");
                }
            }
        });
    }

    /**
     * Stops at the first failing check with its own toast, in this order: person info, phone, chip
     * number, address, type, brand, colour, wheel count, number, date. Frame, battery and engine
     * numbers are optional and may be empty strings.
     */
    private void checkData() {
        if (imagePaths == null) {
            toast(R.string.add_ebike_empty_personinfo);
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.add_ebike_empty_phone);
            return;
        } else if (phone.length() != 11) {
            toast(R.string.forgetpwd_phone_error);
            return;
        }
        String chipNum = etChipNum.getText().toString().trim();
        if (TextUtils.isEmpty(chipNum)) {
            toast(R.string.add_ebike_empty_chip_num);
            return;
        }
        if (TextUtils.isEmpty(province)) {
            toast(R.string.add_ebike_empty_address);
            return;
        }
        if (TextUtils.isEmpty(type)) {
            toast(R.string.add_ebike_empty_ebike_type);
            return;
        }
        if (TextUtils.isEmpty(brand)) {
            toast(R.string.add_ebike_empty_ebike_brand);
            return;
        }
        if (TextUtils.isEmpty(color)) {
            toast(R.string.add_ebike_empty_ebike_color);
            return;
        }
        if (TextUtils.isEmpty(wheelNum)) {
            toast(R.string.add_ebike_empty_ebike_wheelnum);
            return;
        }
        String num = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            toast(R.string.add_ebike_empty_ebike_num);
            return;
        }
        if (TextUtils.isEmpty(date)) {
            toast("请选择购车日期");
            return;
        }

        String frameNum = etFrameNum.getText().toString().trim();
        String batteryNum = etBatteryNum.getText().toString().trim();
        String engineNum = etEngineNum.getText().toString().trim();
        // The loading view stays up until showComplete runs, either on upload failure or in
        // submit's onEnd.
        showLoading();
        compressImage(phone, chipNum, num, frameNum, batteryNum, engineNum);
    }

    /**
     * Form values are passed in and captured by the subscriber, which calls submit only after the
     * images are uploaded.
     */
    private void compressImage(String phone, String chipNum, String num, String frameNum, String batteryNum, String engineNum) {
        // just emits the whole path list as one item, and observeOn(io) moves the blocking
        // compression and uploads in map off the main thread.
        mRxImageDisposable = Flowable.just(Arrays.asList(imagePaths))
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> apply(@NonNull List<String> list) {
                        ArrayList<String> objectKeys = new ArrayList<>();
                        try {
                            // get() compresses synchronously and returns the files; they are
                            // assigned to the field so onDestroy can delete them.
                            compressImageFiles = Luban.with(AddEbikeActivity.this)
                                    .load(list)                                   //传人要压缩的图片列表
                                    .get();
                            for (int i = 0; i < compressImageFiles.size(); i++) {
                                File file = compressImageFiles.get(i);
                                LogUtils.i("==============" + file.getAbsolutePath());
                                // An empty file path adds a "" key, keeping the key count in step
                                // with the images.
                                if (TextUtils.isEmpty(file.toString())) {
                                    objectKeys.add("");
                                    continue;
                                }
                                StringBuffer url = new StringBuffer();
                                url.append("images/")
                                        .append(format(new Date(), "yyyy-MM-dd"))
                                        .append("/")
                                        .append(file.getName());
                                PutObjectRequest put = new PutObjectRequest("ossguanlin", url.toString(), file.getPath());
                                try {
                                    // putObject blocks until the upload finishes, and the key is
                                    // added only after it returns.
                                    AliOSSWrapper.sharedWrapper().getClient().putObject(put);
                                    objectKeys.add(url.toString());
                                } catch (ClientException e) {
                                    // 本地异常如网络异常等
                                    e.printStackTrace();
                                    // A failed upload adds no key, so the list ends up shorter
                                    // than four and the subscriber reports the failure.
                                    continue;
                                } catch (ServiceException e) {
                                    // 服务异常
                                    continue;
                                }
                            }
                        } catch (Exception e) {
                        }
                        // If Luban throws, the outer catch returns whatever keys were gathered so
                        // far, possibly none.
                        return objectKeys;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<String>>() {
                    @Override
                    public void accept(@NonNull ArrayList<String> objectKeys) {
                        // Exactly four keys are required because submit reads indices 0 to 3; any
                        // other count shows the upload-failure toast and hides the loading view.
                        if (objectKeys == null || objectKeys.size() != 4) {
                            toast("图片上传失败");
                            showComplete();
                        } else
                            submit(objectKeys, phone, chipNum, num, frameNum, batteryNum, engineNum);
                    }
                });
    }

    /**
     * Operator category, nickname and police id come from the user's shared preferences. The
     * request is posted with cancelTag, and onEnd hides the loading view after either success or
     * failure.
     */
    private void submit(List<String> objectKeys, String phone, String chipNum, String num, String frameNum, String batteryNum, String engineNum) {
        String operatorCategory = SPHelper.getInstance("SP_NAME_USER").getString("SP_OPERATORCATEGORY");
        String nickname = SPHelper.getInstance("SP_NAME_USER").getString("SP_NICKNAME");
        String policeId = SPHelper.getInstance("SP_NAME_USER").getString("SP_POLICEID");
        BaseAPi<RequestAddEbikeEntity> api = new BaseAPi<>("carIotCls", "addCar");
        // Arguments follow RequestAddEbikeEntity's constructor order; area is passed before city,
        // and the four keys keep the order of imagePaths.
        api.addParams(new RequestAddEbikeEntity(nickname, policeId, phone, chipNum, province, area, city,
                type, brand, color, wheelNum, operatorCategory, num, frameNum, batteryNum, engineNum,
                date, objectKeys.get(0), objectKeys.get(1), objectKeys.get(2), objectKeys.get(3),
                idCardInfo.getName(), idCardInfo.getAddress(), idCardInfo.getNumber(), idCardInfo.getValiDate()));
        KalleRequest.post(api.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(String response) {
                parseData(response);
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

    /**
     * Shows the first payload's message and closes the screen only when its status is 0, so the
     * user can correct the form for any other status. A reply that fails to parse, is not ok, or
     * has an empty payload gives a generic failure toast.
     */
    private void parseData(String response) {
        ResponseMsgAndStatusEntity entity = GsonHelper.toBean(response, ResponseMsgAndStatusEntity.class);
        if (entity != null) {
            if (entity.isOk() && entity.getPayload().size() > 0) {
                ResponseMsgAndStatusEntity.PayloadBean payloadBean = entity.getPayload().get(0);
                toast(payloadBean.getMsg());
                if (payloadBean.getStatus() == 0)
                    finish();
            } else
                toast("录入失败");
        } else
            toast("录入失败");
    }

    /**
     * Rejects dates after today. A later year is dropped silently, while a later month or day in
     * the current year gets a toast. Month 3 and day 5 give "<year>-3-5" with no zero padding.
     */
    private void showDateDialog() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        int nowYear = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH counts from 0. Adding 1 lets it be compared with the
                        // dialog's month, which this code treats as 1-based and stores as it is.
                        int nowMonth = calendar.get(Calendar.MONTH) + 1;
                        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
                        if (year > nowYear)
                            return;
                        else if (year == nowYear && month > nowMonth)
                            toast(R.string.add_ebike_more_month);
                        else if (year == nowYear && month == nowMonth && day > nowDay)
                            toast(R.string.add_ebike_more_date);
                        else {
                            date = year + "-" + month + "-" + day;
                            tvDate.setText(date);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * On success the first payload is cached and the menu opens for currentItemType. A reply that
     * is not ok or has an empty payload leaves selectEntity null, so the next tap fetches again.
     */
    private void requestSelectTypeData() {
        BaseAPi<RequestEmptyEntity> api = new BaseAPi<>("bindCarCls", "getCatogory");
        api.addParams(new RequestEmptyEntity());
        KalleRequest.post(api.toString(), "", new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String response) {
                ResponseAddEbikeSelectEntity entity = GsonHelper.toBean(response, ResponseAddEbikeSelectEntity.class);
                if (entity != null && entity.isOk()) {
                    if (entity.getPayload().size() > 0) {
                        selectEntity = entity.getPayload().get(0);
                        showListDialog();
                    }
                }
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

    /**
     * Picks the list for currentItemType, where wheel counts are a fixed "2", "3", "4". The
     * selection callback reads currentItemType again and writes both the stored value and its text
     * view.
     */
    private void showListDialog() {
        //0表示车型，1表示品牌，2表示颜色，3表示轮数
        List<String> list = null;
        if (currentItemType == 0)
            list = selectEntity.getCarTypeList();
        else if (currentItemType == 1)
            list = selectEntity.getBrandList();
        else if (currentItemType == 2)
            list = selectEntity.getColorList();
        else if (currentItemType == 3) {
            list = new ArrayList<>();
            list.add("2");
            list.add("3");
            list.add("4");
        }
        new MenuDialog.Builder(this)
                // 设置数据集合
                .setList(list)
                .setListener(new MenuDialog.OnListener<String>() {

                    @Override
                    public void onSelected(BaseDialog dialog, int position, String item) {
                        if (currentItemType == 0) {
                            type = item;
                            tvType.setText(type);
                        } else if (currentItemType == 1) {
                            brand = item;
                            tvBrand.setText(brand);
                        } else if (currentItemType == 2) {
                            color = item;
                            tvColor.setText(color);
                        } else if (currentItemType == 3) {
                            wheelNum = item;
                            tvWheelNum.setText(wheelNum);
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * A manual choice overwrites any located region; once province is non-empty, onResume no
     * longer locates.
     */
    private void showAddressDialog() {
        new AddressDialog.Builder(this)
                // 设置标题
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {
                        AddEbikeActivity.this.province = province;
                        AddEbikeActivity.this.city = city;
                        AddEbikeActivity.this.area = area;
                        tvAddress.setText(AddEbikeActivity.this.province + AddEbikeActivity.this.city + AddEbikeActivity.this.area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ScanQRActivity.resultCode from the scanner is accepted. Only the first line is used,
        // minus an "IMEI:" prefix: "IMEI: 12345\nX" fills the chip field with "12345".
        if (requestCode == ScanQRActivity.requestCode && resultCode == ScanQRActivity.resultCode) {
            if (data != null) {
                String qrCode = data.getStringExtra("TRANSMIT_STRING");
                if (!TextUtils.isEmpty(qrCode)) {
                    String[] strings = qrCode.split("\n");
                    etChipNum.setText(strings[0].replace("IMEI:", "").trim());
                }
            }
        }

    }

    /**
     * Reads the file into a buffer sized by available() with one read and returns it
     * Base64-encoded with NO_WRAP, so no line breaks; any exception is printed and "" is returned.
     */
    public String imageToBase64(String path) {
        String result = "";
        try {
            FileInputStream inputFile = new FileInputStream(path);
            byte[] buffer = new byte[inputFile.available()];
            inputFile.read(buffer);
            inputFile.close();
            result = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 检查读写和拍照权限
     *
     * @return true  有权限
     * false 没有权限
     */
    private boolean checkPermission() {
        if (XXPermissions.isHasPermission(this,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.CAMERA)) {
            return true;
        } else {
            // When this returns false, the request runs asynchronously and its grant callback
            // opens the screen chosen by currentPermissionType, so callers act only on true.
            requestPermission();
        }
        return false;
    }

    /**
     * 请求读写和拍照权限
     */
    public void requestPermission() {
        // Only a full grant opens the pending screen. A partial grant shows a toast and opens the
        // app's permission settings, and so does a permanent denial.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            if (currentPermissionType == PERMISSION_TYPE_PERSON)
                                gotoPersonInfoActivity();
                            else if (currentPermissionType == PERMISSION_TYPE_QR)
                                gotoScanQr();
                        } else {
                            toast("获取权限成功，部分权限未正常授予");
                            XXPermissions.gotoPermissionSettings(AddEbikeActivity.this);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予权限");
                            //上一次权限点的是不在询问，所以需要自己手动去打开权限设置界面
                            XXPermissions.gotoPermissionSettings(AddEbikeActivity.this);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * 按指定格式格式化日期
     *
     * @param date      要格式化的日期
     * @param strFormat 日期格式，为空时使用 yyyy-MM-dd
     * @return 格式化后的日期串，失败时返回空串
     */
    public static final String format(Date date, String strFormat) {
        if (date == null)
            return "";

        if (TextUtils.isEmpty(strFormat))
            strFormat = "yyyy-MM-dd";
        try {
            // A new formatter is built on each call with the default locale; an invalid pattern
            // throws, which is caught, and "" is returned.
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            return sdf.format(date);
        } catch (Exception e) {
        }
        return "";
    }
}

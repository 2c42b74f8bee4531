/*
 * Shows an e-bike's live position and its past track on an AMap view. On start it asks the server
 * for the device's latest fix, converts that GPS coordinate into map coordinates and drops a
 * marker there. A follow toggle repeats the request every ten seconds through a Handler message. A
 * bottom-sheet dialog collects a start and an end date-time; confirming posts a track request
 * whose points are cached as map-coordinate vertices and as prebuilt markers, then drawn either as
 * a textured polyline or as separate markers. Every network call shares one cancel tag, so
 * position requests, the confirm button and onDestroy each drop whatever call is pending under it.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aigestudio.datepicker.YearAndMonthListener;
import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.trace.TraceLocation;
import com.elrelia.yzt.DisplayUtil;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestDevicePositionEntity;
import com.elrelia.yzt.http.request.RequestEbikeTrackEntity;
import com.elrelia.yzt.http.response.ResponseDevicePositionEntity;
import com.elrelia.yzt.http.response.ResponseEbikeTrackEntity;
import com.elrelia.yzt.project.ebike.util.AMapUtil;
import com.elrelia.yzt.utils.DateUtils;
import com.elrelia.yzt.utils.NumberUtils;
import com.elrelia.yzt.utils.TimeUtils;
import com.elrelia.yzt.widget.BanSlideViewPager;
import com.elrelia.yzt.widget.HMSWheelView;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EbikeTrackActivity extends MyActivity {

    /**
     * Both are read from intent extras in initView; deviceId goes into every request body, and cph
     * is shown in tvCph.
     */
    String deviceId,cph;
    /**
     * Filled by the date dialog as concatenated date-time strings and empty until picked;
     * requestTrackData needs both and blanks them once its request starts.
     */
    String startTime,endTime;
    /**
     * Shared by every KalleRequest.post here, so one cancel(cancelTag) stops any request this
     * screen has in flight.
     */
    public static final String cancelTag = "EbikeTrackActivity";
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvCph)
    TextView tvCph;
    @BindView(R.id.tvTrack)
    TextView tvTrack;
    @BindView(R.id.llFilterTime)
    LinearLayout llFilterTime;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    AMap mAMap;
    UiSettings mUiSettings;
    /**
     * Last tapped marker, kept so a tap on empty map can close its info window.
     */
    Marker clickMarker;
    @BindView(R.id.tvOK)
    TextView tvOK;
    /**
     * True while position polling runs; tvStart flips it and tvOK forces it back to false. The
     * parameter of requesDeviceCurrentPosition shadows it.
     */
    boolean isFollow = false;
    @BindView(R.id.tvStart)
    TextView tvStart;
    /**
     * Track points after GPS-to-map conversion, in server order; these are the polyline vertices
     * and the first one is the camera target.
     */
    ArrayList<LatLng> mDeviceRecord = new ArrayList<>();
    /**
     * Raw GPS points of the loaded track before conversion, appended in parseTrackData.
     */
    ArrayList<LatLng> mDeviceRecordGps = new ArrayList<>();
    /**
     * One TraceLocation per usable track point, carrying speed, bearing and a timestamp, appended
     * in parseTrackData.
     */
    List<TraceLocation> traceLocationList = new ArrayList<>();
    /**
     * One prebuilt marker per usable track point, with start and end icons on the first and last
     * payload entries; reused whenever the map is redrawn.
     */
    ArrayList<MarkerOptions> mDeviceRecordPositions = new ArrayList<>();
    /**
     * True while the map shows the track as a polyline; tapping llSwitchTrackModel swaps the
     * drawing and flips it.
     */
    boolean isLine = true;

    @BindView(R.id.llSwitchTrackModel)
    LinearLayout llSwitchTrackModel;
    @BindView(R.id.ivTrackModelIcon)
    ImageView ivTrackModelIcon;
    @BindView(R.id.tvTrackModelName)
    TextView tvTrackModelName;

    /**
     * Drives follow mode: each successful followed position response posts FOLLOWDEVICEMSGWHAT
     * with a delay, and this handler answers with another followed request, forming a loop that
     * ends only when the message is removed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == FOLLOWDEVICEMSGWHAT) {
                requesDeviceCurrentPosition(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView needs the lifecycle forwarded to it, and it must be created before initMap
        // asks it for its AMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        initMapController();
        // UI settings wait for the map to finish loading.
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

                mAMap.showIndoorMap(true);
                initMapSetting();

            }
        });
        // Returning true consumes the tap so the library does not apply its own marker handling;
        // the info window is toggled by hand instead.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                clickMarker = marker;
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
                return true;
            }
        });
        // A tap on empty map closes the info window of the marker tapped last, if any.
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (clickMarker != null) {
                    if (clickMarker.isInfoWindowShown()) {
                        clickMarker.hideInfoWindow();
                    }
                }
            }
        });
    }

    private void initMapSetting() {
        mUiSettings = mAMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setLogoPosition(2);
        // Without a device id the user's own location layer is turned on, with its locate button
        // hidden.
        if (TextUtils.isEmpty(deviceId)) {
            mUiSettings.setMyLocationButtonEnabled(false);
            mAMap.setMyLocationEnabled(true);
        }
    }

    /**
     * The AMap is fetched once and reused; until a device position arrives the camera sits on a
     * fixed default centre at zoom 17.
     */
    private void initMapController() {
        if (mAMap == null) {
            mAMap = mapView.getMap();
        }
        mAMap.setTrafficEnabled(true);
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.showBuildings(true);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        LatLng latLng = new LatLng(34.663041, 112.434468);
        // newLatLngZoom sets target and zoom together, so the zoomTo call just before it does not
        // change the final view.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebike_track;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().barColor(R.color.colorMain);
        // These extras are required for the screen to show and query anything useful.
        deviceId = getIntent().getStringExtra("TRANSMIT_ID");
        cph = getIntent().getStringExtra("TRANSMIT_STRING");
        tvCph.setText(cph);
    }

    @Override
    protected void initData() {

        // One non-follow fetch on open centres the map on the device without starting the poll
        // loop.
        requesDeviceCurrentPosition(false);

    }

    /**
     * The isFollow argument, not the field, decides whether the response schedules the next poll.
     * Cancelling first keeps at most one request under the tag.
     */
    private void requesDeviceCurrentPosition(final boolean isFollow) {
        KalleRequest.cancel(cancelTag);
        BaseAPi baseAPi = new BaseAPi("routeCls", "getZbByCid");
        baseAPi.addParams(new RequestDevicePositionEntity(deviceId));
        KalleRequest.post(baseAPi.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(String response) {
                parseDevicePositionData(response, isFollow);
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
     * Uses only the first payload entry. Null, not-OK or empty responses all end in the same
     * toast, and none of them schedules a poll.
     */
    private void parseDevicePositionData(String response, boolean isFollow) {
        ResponseDevicePositionEntity devicePositionEntity = GsonHelper.toBean(response, ResponseDevicePositionEntity.class);
        if (devicePositionEntity != null) {
            if (devicePositionEntity.isOk()) {
                if (devicePositionEntity.getPayload().size() > 0) {
                    ResponseDevicePositionEntity.PayloadBean payloadBean = devicePositionEntity.getPayload().get(0);
                    // Missing latitude or longitude aborts before parsing, which also stops follow
                    // polling.
                    if (payloadBean.getLat() == null || payloadBean.getLng() == null) {
                        toast("\u8f66\u8f86\u5b9a\u4f4d\u7ecf\u7eac\u5ea6\u4e3a\u7a7a");
                        return;
                    }
                    LatLng latLng = new LatLng(
                            Double.valueOf(payloadBean.getLat()),
                            Double.valueOf(payloadBean.getLng()));
                    // Server coordinates are GPS fixes and are converted before they are placed on
                    // the map.
                    latLng = AMapUtil.GPS2AMap(this, latLng);
                    // CameraPosition takes target, zoom 17, tilt 30 and bearing 30.
                    mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                            17, 30, 30)));
                    MarkerOptions markerOption = new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car)).title("\u65f6\u95f4")
                            .snippet(payloadBean.getTime()).position(latLng).draggable(true);
                    // The map is not cleared here, so earlier markers stay next to the new one.
                    mAMap.addMarker(markerOption);
                    if (isFollow) {
                        // 10 * 1000 ms gives a ten-second gap between followed requests.
                        mHandler.sendEmptyMessageDelayed(FOLLOWDEVICEMSGWHAT, 10 * 1000);
                    }
                } else {
                    toast("\u8bf7\u6c42\u8f66\u8f86\u4f4d\u7f6e\u5931\u8d25");
                }
            } else {
                toast("\u8bf7\u6c42\u8f66\u8f86\u4f4d\u7f6e\u5931\u8d25");
            }
        } else {
            toast("\u8bf7\u6c42\u8f66\u8f86\u4f4d\u7f6e\u5931\u8d25");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mapView) {
            mapView.onResume();
        }
    }

    //-----------------------------------------------------------

    @OnClick({R.id.tvCph, R.id.tvStart, R.id.tvNewestPosition, R.id.tvTrack, R.id.tvStartTime, R.id.tvEndTime,
            R.id.tvOK, R.id.llSwitchTrackModel})
    public void onViewClicked(View view) {
        // Every button bound in the annotation is dispatched here by view id.
        switch (view.getId()) {
            case R.id.tvCph:
                finish();
                break;
            case R.id.tvTrack:
                // Toggles the panel that holds the start and end time pickers and the confirm
                // button.
                llFilterTime.setVisibility(llFilterTime.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.tvOK:
                // Confirm stops follow mode completely (pending poll, pending request, label,
                // flag) before posting the track query, so a late position response cannot draw
                // over the track.
                mHandler.removeMessages(FOLLOWDEVICEMSGWHAT);
                KalleRequest.cancel(cancelTag);
                tvStart.setText("\u5f00\u59cb\u8ffd\u8e2a");
                isFollow = false;
                llFilterTime.setVisibility(View.GONE);
                requestTrackData();
                break;
            case R.id.tvStart:
                // The line/point toggle applies only to a loaded track, so it is hidden when live
                // tracking starts or stops.
                llSwitchTrackModel.setVisibility(View.GONE);

                // While following, this stops the loop. Otherwise it clears the map and starts a
                // followed request. The flag is flipped after either branch.
                if (isFollow) {
                    mHandler.removeMessages(FOLLOWDEVICEMSGWHAT);
                    KalleRequest.cancel(cancelTag);
                    tvStart.setText("\u5f00\u59cb\u8ffd\u8e2a");
                } else {
                    if (mAMap != null) {
                        mAMap.clear();
                    }
                    requesDeviceCurrentPosition(true);
                    tvStart.setText("\u505c\u6b62\u8ffd\u8e2a");
                }

                isFollow = !isFollow;
                break;
            case R.id.tvNewestPosition:
                requesDeviceCurrentPosition(false);
                break;
            case R.id.tvEndTime:
                showDate(false);
                break;
            case R.id.tvStartTime:
                showDate(true);
                break;
            case R.id.llSwitchTrackModel:
                // When isLine is true the polyline is on screen, so the map switches to markers
                // and the icon and label change to offer the line mode next; otherwise the
                // opposite happens.
                if (isLine) {
                    ivTrackModelIcon.setImageResource(R.drawable.icon_track_line);
                    tvTrackModelName.setText("\u8def\u7ebf");
                    addMulMarker2Map();
                } else {
                    ivTrackModelIcon.setImageResource(R.drawable.icon_track_position);
                    tvTrackModelName.setText("\u5750\u6807\u70b9");
                    addPolyLine2Map();
                }
                isLine = !isLine;
                break;
        }
    }

    private void requestTrackData() {
        // Both ends of the range must be picked; otherwise a toast is shown and nothing is posted.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
            return;
        }
        BaseAPi baseAPi = new BaseAPi("routeCls", "getRouteByCid");
        // The request body takes the current times here, before onStart clears the fields, so the
        // clearing does not change this request.
        baseAPi.addParams(new RequestEbikeTrackEntity(deviceId, startTime, endTime));
        KalleRequest.post(baseAPi.toString(), cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
                // Labels and fields reset when the call begins, so every query needs a fresh pair
                // of times.
                tvStartTime.setText("\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
                tvEndTime.setText("\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
                endTime = "";
                startTime = "";
            }

            @Override
            public void onSucceed(String response) {
                parseTrackData(response);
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
     * Parses the track response. Only a non-empty OK payload replaces what is drawn; any other
     * outcome leaves the map as it was and shows a toast.
     */
    private void parseTrackData(String response) {
        ResponseEbikeTrackEntity ebikeTrackEntity = GsonHelper.toBean(response, ResponseEbikeTrackEntity.class);
        if (ebikeTrackEntity != null) {
            if (ebikeTrackEntity.isOk()) {
                if (ebikeTrackEntity.getPayload().size() > 0) {
                    if (mAMap != null) {
                        // Map, vertices and markers are cleared together so both display modes
                        // draw only the new track.
                        mAMap.clear();
                    }
                    mDeviceRecord.clear();
                    mDeviceRecordPositions.clear();
                    for (int i = 0; i < ebikeTrackEntity.getPayload().size(); i++) {
                        ResponseEbikeTrackEntity.PayloadBean payloadBean = ebikeTrackEntity.getPayload().get(i);
                        // Entries with a null coordinate are skipped but still count in the index
                        // used for icon choice.
                        if (payloadBean.getLat() != null && payloadBean.getLng() != null) {
                            LatLng latLng = new LatLng(Double.valueOf(payloadBean.getLat()), Double.valueOf(payloadBean.getLng()));
                            TraceLocation trace = new TraceLocation();
                            trace.setLatitude(NumberUtils.S2D(payloadBean.getLat()));
                            trace.setLongitude(NumberUtils.S2D(payloadBean.getLng()));
                            trace.setSpeed((float) payloadBean.getSpeed());
                            trace.setBearing((float) payloadBean.getBear());
                            // The point's time string is turned into a timestamp by TimeUtils.
                            trace.setTime(TimeUtils.getTimeStamp(payloadBean.getTime()));
                            traceLocationList.add(trace);
                            mDeviceRecordGps.add(latLng);
                            LatLng mapLatLng = AMapUtil.GPS2AMap(this, latLng);
                            mDeviceRecord.add(mapLatLng);
                            int iconRes = R.drawable.icon_map_position;
                            // The icon follows the payload index: with five entries, index 0 gets
                            // the start icon, index 4 the end icon and 1 to 3 the plain icon. With
                            // a single entry the start icon wins, because the else-if is never
                            // reached.
                            if (i == 0) {
                                iconRes = R.drawable.icon_map_start;
                            } else if (i == ebikeTrackEntity.getPayload().size() - 1) {
                                iconRes = R.drawable.icon_map_end;
                            }

                            MarkerOptions markerOption = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(iconRes)).title("\u65f6\u95f4")
                                    .snippet(payloadBean.getTime()).position(mapLatLng).draggable(true);
                            mDeviceRecordPositions.add(markerOption);
                        }
                    }
                    // Reveals the line/point toggle only after a track has loaded, set to line mode.
                    llSwitchTrackModel.setVisibility(View.VISIBLE);
                    // Line mode is set again so the flag, icon and label match the polyline drawn
                    // next.
                    isLine = true;
                    ivTrackModelIcon.setImageResource(R.drawable.icon_track_position);
                    tvTrackModelName.setText("\u5750\u6807\u70b9");
                    addPolyLine2Map();
                } else {
                    toast("\u672c\u65f6\u95f4\u6bb5\uff0c\u60a8\u6ca1\u6709\u79fb\u52a8\u8f68\u8ff9");
                }
            } else {
                toast("\u672c\u65f6\u95f4\u6bb5\uff0c\u60a8\u6ca1\u6709\u79fb\u52a8\u8f68\u8ff9");
            }
        } else {
            toast("\u672c\u65f6\u95f4\u6bb5\uff0c\u60a8\u6ca1\u6709\u79fb\u52a8\u8f68\u8ff9");
        }


    }

    /**
     * Redraws the cached track as one marker per point after clearing the map; the AMap is fetched
     * lazily if it is still null.
     */
    private void addMulMarker2Map() {
        if (mapView != null) {
            if (mAMap == null) {
                mAMap = mapView.getMap();
            }
            mAMap.clear();
            for (int i = 0; i < mDeviceRecordPositions.size(); i++) {
                mAMap.addMarker(mDeviceRecordPositions.get(i));
            }
        }
    }

    /**
     * Redraws the cached track as a polyline with only its start and end markers. The camera goes
     * to the first vertex.
     */
    private void addPolyLine2Map() {
        if (mapView != null) {
            if (mAMap == null) {
                mAMap = mapView.getMap();
            }
            mAMap.clear();
            //第一个点居中
            if (!mDeviceRecord.isEmpty()) {
                mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mDeviceRecord.get(0),
                        17, 30, 30)));
            }

            if (mDeviceRecordPositions.size() != 0) {
                //添加起点及终点marker
                mAMap.addMarker(mDeviceRecordPositions.get(0));
                // With one cached marker, first and last are the same object and it is added
                // twice.
                mAMap.addMarker(mDeviceRecordPositions.get(mDeviceRecordPositions.size() - 1));
            }

// add polyline
            PolylineOptions polylineOptions = new PolylineOptions();
            // Width and custom texture style the track line; with no vertices the polyline is
            // added empty.
            polylineOptions.width(26);
            for (int i = 0; i < mDeviceRecord.size(); i++) {
                polylineOptions.add(mDeviceRecord.get(i));
            }
            polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
            mAMap.addPolyline(polylineOptions);
        }
    }

    //    ---------------------------------------------------
    private void showDate(boolean isStart) {
        // Builds a new bottom-sheet dialog on every call. Page 0 of the pager picks a date and
        // page 1 picks hours, minutes and seconds; both write into header TextViews that confirm
        // then concatenates.
        final Dialog dataDialog = new Dialog(EbikeTrackActivity.this, R.style.MaterialDialogSheet);
        View dialogView = LayoutInflater.from(EbikeTrackActivity.this).inflate(R.layout.dialog_home_data, null);
        BanSlideViewPager vp_content = dialogView.findViewById(R.id.vp_content);
        // The date and time headers switch pages and move the indicator under the active one.
        dialogView.findViewById(R.id.rl_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogView.findViewById(R.id.view_date).setVisibility(View.VISIBLE);
                dialogView.findViewById(R.id.view_time).setVisibility(View.INVISIBLE);
                vp_content.setCurrentItem(0);
            }
        });
        dialogView.findViewById(R.id.rl_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogView.findViewById(R.id.view_date).setVisibility(View.INVISIBLE);
                dialogView.findViewById(R.id.view_time).setVisibility(View.VISIBLE);
                vp_content.setCurrentItem(1);
            }
        });
        TextView tv_year = dialogView.findViewById(R.id.tv_year);
        TextView tv_month = dialogView.findViewById(R.id.tv_month);
        TextView tv_day = dialogView.findViewById(R.id.tv_day);
        TextView tv_hour = dialogView.findViewById(R.id.tv_hour);
        TextView tv_min = dialogView.findViewById(R.id.tv_min);
        // Presets the day to today, zero-padded: day 7 shows "07", day 15 shows "15".
        tv_day.setText(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) < 10 ?
                "0" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) :
                String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        TextView tv_second = dialogView.findViewById(R.id.tv_second);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A day text of "0" counts as no date picked, and the dialog stays open.
                if ("0".equals(tv_day.getText().toString().trim())) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u65e5\u671f");
                    return;
                }
                // Each header text already ends with its own separator ("-" after year and month,
                // ":" after hour and minute), so plain appends give year-month-day hour:min:sec.
                StringBuffer sf = new StringBuffer();
                sf.append(tv_year.getText().toString().trim());
                sf.append(tv_month.getText().toString().trim());
                sf.append(tv_day.getText().toString().trim());
                sf.append(" ");
                sf.append(tv_hour.getText().toString().trim());
                sf.append(tv_min.getText().toString().trim());
                sf.append(tv_second.getText().toString().trim());
                if (isStart) {

                    // A start later than now is refused through DateUtils.isThanToday.
                    if (DateUtils.isThanToday(sf.toString())) {
                        ToastUtils.show("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65f6\u95f4");
                        return;
                    }
                    String start = sf.toString();
//                开始时间须早于结束时间且为同一天
                    if (!TextUtils.isEmpty(endTime)) {
                        if (!DateUtils.isThan(start, endTime)) {
                            ToastUtils.show("\u5f00\u59cb\u65f6\u95f4\u5fc5\u987b\u5c0f\u4e8e\u7ed3\u675f\u65f6\u95f4");
                            return;
                        }
                        if (!DateUtils.isSameDay(start, endTime)) {
                            ToastUtils.show("\u5f00\u59cb\u65f6\u95f4\u4e0e\u7ed3\u675f\u65f6\u95f4\u5fc5\u987b\u4e3a\u540c\u4e00\u5929");
                            return;
                        }
                    }
                    // Stored only after every check passes, and echoed in the label after a fixed
                    // prefix.
                    startTime = start;
                    tvStartTime.setText("\u5f00\u59cb\u65f6\u95f4\uff1a" + start);
                } else {
                    String end = sf.toString();
                    // The end time gets the same not-after-now check as the start.
                    if (DateUtils.isThanToday(sf.toString())) {
                        ToastUtils.show("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65f6\u95f4");
                        return;
                    }
//                结束时间须晚于开始时间且为同一天
                    if (!TextUtils.isEmpty(startTime)) {
                        if (!DateUtils.isThan(startTime, end)) {
                            ToastUtils.show("\u7ed3\u675f\u65f6\u95f4\u5fc5\u987b\u5927\u4e8e\u5f00\u59cb\u65f6\u95f4");
                            return;
                        }
                        if (!DateUtils.isSameDay(startTime, end)) {
                            ToastUtils.show("\u5f00\u59cb\u65f6\u95f4\u4e0e\u7ed3\u675f\u65f6\u95f4\u5fc5\u987b\u4e3a\u540c\u4e00\u5929");
                            return;
                        }
                    }
                    // Stored only after every check passes, and echoed in the label after a fixed
                    // prefix.
                    endTime = end;
                    tvEndTime.setText("\u7ed3\u675f\u65f6\u95f4\uff1a" + end);
                }

                // Reached only after a value is accepted; each failed check returns earlier and
                // leaves the dialog open.
                dataDialog.dismiss();
            }
        });
        // Pages are created on demand: position 0 builds the DatePicker and any other position
        // builds the wheel, with getCount fixing the total at two.
        vp_content.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (position == 0) {
                    DatePicker picker = new DatePicker(EbikeTrackActivity.this);
                    picker.setYearAndMonthListener(new YearAndMonthListener() {
                        @Override
                        public void onMonthChange(int month) {
                            // The month is zero-padded and given a trailing "-", e.g. 3 becomes
                            // "03-", so it fits the concatenation in confirm.
                            if (month < 10) {
                                tv_month.setText("0" + month + "-");
                            } else {
                                tv_month.setText(month + "-");
                            }
                        }

                        @Override
                        public void onYearChange(int year) {
                            tv_year.setText(year + "-");
                        }
                    });
                    picker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);//显示当前年月
                    // Single-selection mode with the extra day decorations turned off.
                    picker.setTodayDisplay(false);
                    picker.setHolidayDisplay(false);
                    picker.setDeferredDisplay(false);
                    picker.setMode(DPMode.SINGLE);
                    picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                        @Override
                        public void onDatePicked(String date) {
                            // The day is the last dash-separated part of the picked string. A
                            // parse failure is ignored and keeps the previous day text, and the
                            // pager still moves on to the time page.
                            String[] dateSplit = date.split("-");
                            try {
                                Integer day = Integer.valueOf(dateSplit[dateSplit.length - 1]);
                                tv_day.setText(day < 10 ? "0" + day : String.valueOf(day));
                            } catch (Exception e) {
                            }
                            vp_content.setCurrentItem(1);
                            dialogView.findViewById(R.id.view_date).setVisibility(View.INVISIBLE);
                            dialogView.findViewById(R.id.view_time).setVisibility(View.VISIBLE);
                        }
                    });
                    container.addView(picker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return picker;
                } else {
                    HMSWheelView hmsWheelView = new HMSWheelView(EbikeTrackActivity.this);
                    hmsWheelView.setHMSWheelListener(new HMSWheelView.HMSWheelListener() {
                        @Override
                        public void onHourChange(String h) {
                            // Hour and minute get a ":" suffix but seconds get none, so the time
                            // part reads hour:min:sec.
                            tv_hour.setText(h + ":");
                        }

                        @Override
                        public void onMinChange(String m) {
                            tv_min.setText(m + ":");
                        }

                        @Override
                        public void onSecondChange(String s) {
                            tv_second.setText(s);
                        }
                    });
                    container.addView(hmsWheelView);
                    return hmsWheelView;
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page object is the page view itself, so identity comparison is enough.
                return view == o;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added.
                container.removeView((View) object);
            }
        });

        dataDialog.setContentView(dialogView);
        dataDialog.setCancelable(true);
        dataDialog.setCanceledOnTouchOutside(true);
        // The sheet spans the full width and six tenths of the screen height, e.g. 2000 px gives
        // 1200 px, anchored to the bottom.
        dataDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHight(this) * 6 / 10);
        dataDialog.getWindow().setGravity(Gravity.BOTTOM);
        dataDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Lets the MapView save its own state alongside the activity's.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mapView) {
            // Pauses map rendering together with the activity.
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending poll and request so neither touches the map after it is destroyed.
        mHandler.removeMessages(FOLLOWDEVICEMSGWHAT);
        KalleRequest.cancel(cancelTag);
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * The what-code that marks the delayed follow poll in mHandler; it is removed by the same
     * code.
     */
    public static final int FOLLOWDEVICEMSGWHAT = 1100;
    /**
     * Every callback here ignores its event, and the three custom-view getters return null.
     */
    INaviInfoCallback naviInfoCallback = new INaviInfoCallback() {
        @Override
        public void onInitNaviFailure() {

        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override
        public void onArriveDestination(boolean b) {

        }

        @Override
        public void onStartNavi(int i) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteFailure(int i) {

        }

        @Override
        public void onStopSpeaking() {

        }

        @Override
        public void onReCalculateRoute(int i) {

        }

        @Override
        public void onExitPage(int i) {

        }

        @Override
        public void onStrategyChanged(int i) {

        }

        @Override
        public View getCustomNaviView() {
            return null;
        }

        @Override
        public View getCustomNaviBottomView() {
            return null;
        }

        @Override
        public void onArrivedWayPoint(int i) {

        }

        @Override
        public void onMapTypeChanged(int i) {

        }

        @Override
        public View getCustomMiddleView() {
            return null;
        }
    };
}

/*
 * Shows a monthly sign-in calendar and lets the user sign in once per day. initView builds the
 * header and the two decorators, then initData posts a getCalendarByUid request; its
 * comma-separated date list fills signInRecord, and add2Calendar turns that list into CalendarDay
 * marks in mDates and calls isOverSignIn to set the button state. Tapping the button posts
 * editCalendarByUid, and on a zero status today's date is appended to signInRecord and the
 * calendar is redrawn through add2Calendar. The success, empty and failure branches of the load
 * request each end by adding the decorator that disables every day cell. Both requests share
 * cancelTag, which onDestroy uses to cancel them.
 */
package com.elrelia.yzt.project.work;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.http.BaseAPi;
import com.elrelia.yzt.http.KalleRequest;
import com.elrelia.yzt.http.ResponseCallBack;
import com.elrelia.yzt.http.request.RequestSignInEntity;
import com.elrelia.yzt.http.response.ResponseMsgAndStatusEntity;
import com.elrelia.yzt.http.response.ResponseSignInDataEntity;
import com.elrelia.yzt.utils.SPHelper;
import com.hjq.toast.ToastUtils;
import com.manager.jsonutil.gson.GsonHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 *    desc   : 签到日历界面
 */
public class SignInActivity extends MyActivity {

    /**
     * Tag attached to both requests so onDestroy can cancel them; it is the class's simple name.
     */
    public static final String cancelTag = SignInActivity.class.getSimpleName();

    @BindView(R.id.tv_signin)
    TextView tvSignin;
    @BindView(R.id.rl_signin)
    RelativeLayout rlSignin;
    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.calendar_title)
    TextView calendarTitle;
    /**
     * Days marked as signed in; filled only by add2Calendar, which appends every parsed entry of
     * signInRecord on each call, and read by the sign-in decorator's shouldDecorate.
     */
    ArrayList<CalendarDay> mDates = new ArrayList<>();
    DayViewDecorator mSignInFlagDecorator;
    NoClickDayViewDecorator mNoClickDecorator;
    /**
     * Raw date strings: those returned by the server plus today's date added after a successful
     * sign-in. isOverSignIn matches against it as text, while add2Calendar parses it.
     */
    ArrayList<String> signInRecord = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().barColor(R.color.colorMain);
        // Calendar.MONTH is zero-based, so March gives 2 and the title reads 3 followed by the
        // suffix.
        calendarTitle.setText((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月签到日历");
        mNoClickDecorator = new NoClickDayViewDecorator();
        // Draws the signed-in background on any day whose CalendarDay is in mDates; add2Calendar
        // removes and re-adds it after mDates changes so the marks are recomputed.
        mSignInFlagDecorator = new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(final CalendarDay day) {
                return mDates.contains(day);
            }

            @Override
            public void decorate(final DayViewFacade view) {
                // 设置已签到表示只需传入一个Drawable即可
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_oneday_test_doover_cover));
            }
        };

        calendarView.setWeekDayFormatter(new ChineseWeekDayFormatter());
        // Keeps the title in step with paging; the month from CalendarDay gets the same plus-one
        // as in the initial title.
        calendarView.setMouthPageChangerListener(new MaterialCalendarView.MouthPageChangerListener() {
            @Override
            public void change(CalendarDay calendarDay) {
                calendarTitle.setText((calendarDay.getMonth() + 1) + "月签到日历");
            }
        });
    }


    @Override
    protected void initData() {
        requestSignInData();
    }

    private void requestSignInData() {
        // The user id is read from shared preferences; signIn repeats the same lookup.
        int uid = SPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        BaseAPi baseAPi = new BaseAPi("caseCls", "getCalendarByUid");
        RequestSignInEntity signInEntity = new RequestSignInEntity(uid);
        baseAPi.addParams(signInEntity);
        String url = baseAPi.toString();
        // showLoading in onStart is paired with showComplete in onEnd.
        KalleRequest.post(url, cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(final String netResultStr) {

                // A null parse result is handled like an empty payload: no records are added and
                // the days are only disabled.
                ResponseSignInDataEntity responseEntity = GsonHelper.toBean(netResultStr, ResponseSignInDataEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.isOk() && responseEntity.getPayload().size() > 0) {
                        // Only the first payload element is used; its data is a comma-separated
                        // list, so a value holding two dates separated by a comma yields two
                        // entries in signInRecord.
                        String signInData = responseEntity.getPayload().get(0).getData();
                        String[] signInDataArr = signInData.split(",");
                        for (int i = 0; i < signInDataArr.length; i++) {
                            signInRecord.add(signInDataArr[i]);
                        }
                        add2Calendar();
                    } else {
                        calendarView.addDecorator(mNoClickDecorator);
                    }
                } else {
                    calendarView.addDecorator(mNoClickDecorator);

                }
            }

            @Override
            public void onFailed(final Exception e) {
                // On failure the error message is shown, and the calendar is still locked with no
                // marks.
                ToastUtils.show(e.getMessage());

                calendarView.addDecorator(mNoClickDecorator);
            }

            @Override
            public void onEnd() {
                showComplete();
            }
        });

    }

    private void add2Calendar() {
        // Runs before parsing, so the button state reflects signInRecord even if a later date
        // fails to parse.
        isOverSignIn();
        try {
            // The pattern pads month and day, while isOverSignIn and signIn format today without
            // padding; because slashes separate the fields, SimpleDateFormat reads one or two
            // digits for each, so unpadded strings added by signIn still parse.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
            for (int i = 0; i < signInRecord.size(); i++) {
                Date parseDate = dateFormat.parse(signInRecord.get(i));
                mDates.add(CalendarDay.from(parseDate));
            }
            // Removing both decorators and adding them back makes the calendar re-check every day
            // against the updated mDates and keeps the no-click decorator applied once.
            calendarView.removeDecorator(mSignInFlagDecorator);
            calendarView.removeDecorator(mNoClickDecorator);
            calendarView.addDecorators(mSignInFlagDecorator, mNoClickDecorator);
        } catch (Exception e) {
            // If any entry fails to parse, the remove and re-add steps are skipped, so the sign-in
            // decorator keeps whatever state it had; only the no-click decorator is added.
            calendarView.addDecorator(mNoClickDecorator);
        }
    }


    private void isOverSignIn() {
        // Today is formatted without zero padding, so it matches a record only if the stored
        // string writes single-digit months and days the same way.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d");
        String curSignInTime = dateFormat.format(new Date());
        if (signInRecord.contains(curSignInTime)) {
            //已经签到
            rlSignin.setEnabled(false);
            // Both enabled and clickable are cleared, so the row ignores taps once today's sign-in
            // is recorded.
            rlSignin.setClickable(false);
            tvSignin.setText("签到成功");
        } else {
            //先签到
            rlSignin.setEnabled(true);
            rlSignin.setClickable(true);
            tvSignin.setText("一键签到");
        }
    }


    @OnClick({R.id.calendar_pre, R.id.calendar_next, R.id.rl_signin})
    public void onViewClicked(View view) {
        // All three bound views share this handler; the view id picks paging backward, paging
        // forward or the sign-in request.
        switch (view.getId()) {
            case R.id.calendar_pre:
                calendarView.goPast();
                break;
            case R.id.calendar_next:
                calendarView.goFuture();
                break;
            case R.id.rl_signin:
                signIn();
                break;
        }
    }

    private void signIn() {
        int uid = SPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID");
        // Builds the URL the same way as requestSignInData, but with the editCalendarByUid method.
        BaseAPi baseAPi = new BaseAPi("caseCls", "editCalendarByUid");
        RequestSignInEntity signInEntity = new RequestSignInEntity(uid);
        baseAPi.addParams(signInEntity);
        String url = baseAPi.toString();
        KalleRequest.post(url, cancelTag, new ResponseCallBack() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSucceed(final String netResultStr) {
                ResponseMsgAndStatusEntity msgAndStatusEntity = GsonHelper.toBean(netResultStr, ResponseMsgAndStatusEntity.class);
                if (msgAndStatusEntity != null) {
                    if (msgAndStatusEntity.isOk() && msgAndStatusEntity.getPayload().size() > 0) {
                        // A status of 0 in the first payload element means success; any other
                        // status, an empty payload or an unparsed body shows the failure toast.
                        if (msgAndStatusEntity.getPayload().get(0).getStatus() == 0) {
                            //签到成功

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d");
                            // Today's date is recorded locally instead of being reloaded from the
                            // server; add2Calendar then marks it, and isOverSignIn disables the
                            // button.
                            String curSignInTime = dateFormat.format(new Date());
                            signInRecord.add(curSignInTime);
                            add2Calendar();
                            toast("签到成功");
                        } else {
                            toast("签到失败");
                        }
                    } else {
                        toast("签到失败");
                    }
                } else {
                    toast("签到失败");

                }
            }

            @Override
            public void onFailed(final Exception e) {
                // Unlike a failed load, a failed sign-in leaves the calendar and the button
                // unchanged.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onEnd() {
                showComplete();
            }
        });

    }


    //所有日期均不能点击
    class NoClickDayViewDecorator implements DayViewDecorator {
        /**
         * shouldDecorate returns true for every day and decorate disables it, so no date in any
         * month can be selected.
         */
        @Override
        public void decorate(final DayViewFacade view) {
            view.setDaysDisabled(true);
        }

        @Override
        public boolean shouldDecorate(final CalendarDay day) {
            return true;
        }
    }

    /**
     * Maps Calendar day-of-week constants to single Chinese characters for the calendar header;
     * any other value gets an empty label.
     */
    class ChineseWeekDayFormatter implements WeekDayFormatter {

        @Override
        public CharSequence format(final int day) {
            String chineseWeek = "";
            switch (day) {
                case Calendar.SUNDAY:
                    chineseWeek = "日";
                    break;
                case Calendar.MONDAY:
                    chineseWeek = "一";
                    break;
                case Calendar.TUESDAY:
                    chineseWeek = "二";
                    break;
                case Calendar.WEDNESDAY:
                    chineseWeek = "三";
                    break;
                case Calendar.THURSDAY:
                    chineseWeek = "四";
                    break;
                case Calendar.FRIDAY:
                    chineseWeek = "五";
                    break;
                case Calendar.SATURDAY:
                    chineseWeek = "六";
                    break;
                default:
                    break;
            }
            return chineseWeek;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels requests tagged with cancelTag before the activity is torn down.
        KalleRequest.cancel(cancelTag);
        super.onDestroy();
    }
}

// Stand-in for cn.aigestudio.datepicker.views.DatePicker (this app's variant with a
// YearAndMonthListener; library not served here): a month of days built in code.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import cn.aigestudio.datepicker.YearAndMonthListener;
import cn.aigestudio.datepicker.cons.DPMode;

/**
 * A "‹ yyyy-M ›" row to page months, a week-day header (Sunday first) and the days of the month.
 * In SINGLE mode a tapped day is reported as "yyyy-M-d".
 */
public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private final Calendar mMonth = Calendar.getInstance();
    private final TextView mTitle;
    private final LinearLayout mGrid;
    private YearAndMonthListener mYearAndMonthListener;
    private OnDatePickedListener mOnDatePickedListener;
    private DPMode mMode;
    private boolean mTodayDisplay = true;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout bar = new LinearLayout(context);
        // Months page only through these two arrow cells in this stub, unlike the library's
        // DatePicker, whose month view pages with a swipe.
        TextView prev = cell("‹");
        mTitle = cell("");
        TextView next = cell("›");
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        bar.addView(prev);
        bar.addView(mTitle);
        bar.addView(next);
        addView(bar);

        LinearLayout header = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            header.addView(cell(names[Calendar.SUNDAY + i]));
        }
        addView(header);

        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);
        drawDays();
    }

    /** Shows the given month (1-12) and reports it to the YearAndMonthListener. */
    public void setDate(int year, int month) {
        mMonth.set(year, month - 1, 1);
        onMonthShown();
    }

    public void setYearAndMonthListener(YearAndMonthListener listener) {
        mYearAndMonthListener = listener;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mOnDatePickedListener = listener;
    }

    public void setMode(DPMode mode) {
        mMode = mode;
    }

    /** Whether today's number is highlighted. */
    public void setTodayDisplay(boolean display) {
        mTodayDisplay = display;
        drawDays();
    }

    /** This stand-in has no holiday data, so holidays are never shown. */
    public void setHolidayDisplay(boolean display) {
    }

    /** This stand-in has no deferred-holiday data, so such days are never marked. */
    public void setDeferredDisplay(boolean display) {
    }

    private void changeMonth(int delta) {
        mMonth.add(Calendar.MONTH, delta);
        onMonthShown();
    }

    private void onMonthShown() {
        drawDays();
        if (mYearAndMonthListener != null) {
            mYearAndMonthListener.onYearChange(mMonth.get(Calendar.YEAR));
            mYearAndMonthListener.onMonthChange(mMonth.get(Calendar.MONTH) + 1);
        }
    }

    private void drawDays() {
        final int year = mMonth.get(Calendar.YEAR);
        final int month = mMonth.get(Calendar.MONTH) + 1;
        mTitle.setText(year + "-" + month);
        mGrid.removeAllViews();
        Calendar today = Calendar.getInstance();
        // Blank cells before the 1st, so each day sits under its week day.
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cells = (offset + days + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                mGrid.addView(row);
            }
            final int day = i - offset + 1;
            if (day < 1 || day > days) {
                row.addView(cell(""));
                continue;
            }
            TextView cell = cell(String.valueOf(day));
            if (mTodayDisplay && today.get(Calendar.YEAR) == year
                    && today.get(Calendar.MONTH) + 1 == month && today.get(Calendar.DAY_OF_MONTH) == day) {
                cell.setTextColor(Color.RED);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMode == DPMode.SINGLE && mOnDatePickedListener != null) {
                        mOnDatePickedListener.onDatePicked(year + "-" + month + "-" + day);
                    }
                }
            });
            row.addView(cell);
        }
    }

    private TextView cell(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(0, (int) (40 * getResources().getDisplayMetrics().density), 1));
        return view;
    }
}

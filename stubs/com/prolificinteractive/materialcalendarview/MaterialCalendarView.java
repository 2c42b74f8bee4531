// Stand-in for com.prolificinteractive.materialcalendarview.MaterialCalendarView (this app's variant
// with setMouthPageChangerListener; library not served here): a month grid built in code.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Shows one month: a week-day header (Sunday first) from the formatter and a grid of day cells.
 * Decorators are applied to the days they choose; goPast/goFuture change the month and tell the
 * page-change listener. The app draws its own month title.
 */
public class MaterialCalendarView extends LinearLayout {

    /** Called after the shown month changes, with the first day of the new month. */
    public interface MouthPageChangerListener {
        void change(CalendarDay calendarDay);
    }

    private final Calendar mMonth = Calendar.getInstance();
    private final List<DayViewDecorator> mDecorators = new ArrayList<>();
    private final LinearLayout mHeader;
    private final LinearLayout mGrid;
    private WeekDayFormatter mWeekDayFormatter;
    private MouthPageChangerListener mListener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        final String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        mWeekDayFormatter = new WeekDayFormatter() {
            @Override
            public CharSequence format(int dayOfWeek) {
                return names[dayOfWeek];
            }
        };
        mHeader = new LinearLayout(context);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        drawHeader();
        drawDays();
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        mWeekDayFormatter = formatter;
        drawHeader();
    }

    public void setMouthPageChangerListener(MouthPageChangerListener listener) {
        mListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        mDecorators.add(decorator);
        drawDays();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        Collections.addAll(mDecorators, decorators);
        drawDays();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        mDecorators.remove(decorator);
        drawDays();
    }

    /** Shows the previous month. */
    public void goPast() {
        changeMonth(-1);
    }

    /** Shows the next month. */
    public void goFuture() {
        changeMonth(1);
    }

    private void changeMonth(int delta) {
        mMonth.add(Calendar.MONTH, delta);
        drawDays();
        if (mListener != null) {
            mListener.change(CalendarDay.from(mMonth));
        }
    }

    private void drawHeader() {
        mHeader.removeAllViews();
        for (int i = 0; i < 7; i++) {
            mHeader.addView(cell(mWeekDayFormatter.format(Calendar.SUNDAY + i)));
        }
    }

    private void drawDays() {
        mGrid.removeAllViews();
        int year = mMonth.get(Calendar.YEAR);
        int month = mMonth.get(Calendar.MONTH);
        // Blank cells before the 1st, so each day sits under its week day.
        int offset = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cells = (offset + days + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                mGrid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                row.addView(cell(""));
                continue;
            }
            TextView cell = cell(String.valueOf(day));
            DayViewFacade facade = new DayViewFacade();
            CalendarDay calendarDay = new CalendarDay(year, month, day);
            for (DayViewDecorator decorator : mDecorators) {
                if (decorator.shouldDecorate(calendarDay)) {
                    decorator.decorate(facade);
                }
            }
            if (facade.background != null) {
                // Each cell needs its own drawable instance (bounds are per instance).
                Drawable.ConstantState state = facade.background.getConstantState();
                cell.setBackground(state != null ? state.newDrawable(getResources()) : facade.background);
            }
            cell.setEnabled(!facade.daysDisabled);
            cell.setTextColor(facade.daysDisabled ? Color.GRAY : Color.BLACK);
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

/*
 * Year, month and day pickers start at today, with years limited to thirty back and ten ahead.
 * Whenever the year or month changes, updateDays recomputes the last valid day. Confirm passes the
 * three raw picker values to the listener.
 */
package com.elrelia.yzt.ui.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import com.elrelia.base.BaseDialog;
import com.elrelia.yzt.R;

import java.util.Calendar;

/**
 * 日期选择对话框：年、月、日三个选择器，初始为今天，月份为 1-12
 */
public final class DateDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final NumberPicker mYear, mMonth, mDay;

        public Builder(Context context) {
            super(context, R.layout.dialog_date);
            Calendar today = Calendar.getInstance();
            mYear = findViewById(R.id.np_dialog_year);
            mMonth = findViewById(R.id.np_dialog_month);
            mDay = findViewById(R.id.np_dialog_day);
            mYear.setMinValue(today.get(Calendar.YEAR) - 30);
            mYear.setMaxValue(today.get(Calendar.YEAR) + 10);
            mYear.setValue(today.get(Calendar.YEAR));
            mMonth.setMinValue(1);
            mMonth.setMaxValue(12);
            // Calendar months are 0-based, so one is added to give 1 to 12.
            mMonth.setValue(today.get(Calendar.MONTH) + 1);
            mDay.setMinValue(1);
            // updateDays sets the day range before today's day is applied. NumberPicker clamps any
            // value that falls outside its current range.
            updateDays();
            mDay.setValue(today.get(Calendar.DAY_OF_MONTH));
            // 年或月变了，日的上限跟着变（如二月）
            mYear.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            mMonth.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            setOnClick(R.id.btn_dialog_confirm,
                    () -> mListener.onSelected(mDialog, mYear.getValue(), mMonth.getValue(), mDay.getValue()));
            setOnClick(R.id.btn_dialog_cancel, () -> mListener.onCancel(mDialog));
        }

        private void updateDays() {
            Calendar calendar = Calendar.getInstance();
            // Uses day 1 of the chosen month, with the month turned back to 0-based.
            // getActualMaximum then gives 29 for year 2024, month 2, and 31 for month 12.
            // setMaxValue pulls a larger current day down to that maximum.
            calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
            mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /** 选定了日期，month 为 1-12 */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /** 点击了取消 */
        void onCancel(BaseDialog dialog);
    }
}

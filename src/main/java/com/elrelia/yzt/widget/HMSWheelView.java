/*
 * Builds a row of three equal-width number pickers in code, for hours, minutes and seconds. Each
 * picker's change is formatted to two digits and sent to the listener method picked by its which
 * index.
 */
package com.elrelia.yzt.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 时、分、秒三个滚轮（0-23、0-59、0-59），选值时回调两位数字符串，如 “07”
 */
public class HMSWheelView extends LinearLayout {

    private HMSWheelListener mListener;

    public HMSWheelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addWheel(23, 0);
        addWheel(59, 1);
        addWheel(59, 2);
    }

    /**
     * @param which 0 时，1 分，2 秒
     */
    private void addWheel(int max, final int which) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            // Pads single digits with a zero: 7 becomes "07", and 12 stays "12".
            String value = newVal < 10 ? "0" + newVal : String.valueOf(newVal);
            // mListener is read on every change, so setHMSWheelListener must be called before the
            // user turns a wheel.
            if (which == 0) {
                mListener.onHourChange(value);
            } else if (which == 1) {
                mListener.onMinChange(value);
            } else {
                mListener.onSecondChange(value);
            }
        });
        // Width 0 with weight 1 splits the row evenly among the three pickers.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setHMSWheelListener(HMSWheelListener listener) {
        mListener = listener;
    }

    public interface HMSWheelListener {

        void onHourChange(String hour);

        void onMinChange(String min);

        void onSecondChange(String second);
    }
}

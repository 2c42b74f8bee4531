/*
 * Input field that puts a clear icon in the right compound-drawable slot whenever it holds text,
 * and treats a finger lifted over that icon as a request to empty it. A text watcher keeps the
 * icon in step with every change, including the one made by clearing.
 */
package com.elrelia.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有文字时右侧显示 “x”，点它清空文字
 */
public class ClearEditText extends EditText {

    private final Drawable mClearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Drawables set with setCompoundDrawables are drawn only with bounds, so the icon gets its
        // intrinsic size here.
        mClearIcon.setBounds(0, 0, mClearIcon.getIntrinsicWidth(), mClearIcon.getIntrinsicHeight());
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps whatever left, top and bottom drawables are already set and swaps only the right
        // one.
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? mClearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起点落在清除按钮上
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearIcon.getBounds().width()) {
            // Emptying the text fires afterTextChanged, which removes the icon again; returning
            // true keeps the default touch handling from running for this lift.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

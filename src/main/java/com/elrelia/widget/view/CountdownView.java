/*
 * Countdown button that posts itself as a Runnable on its own message queue once a second, showing
 * the remaining seconds until it restores the saved text.
 */
package com.elrelia.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elrelia.yzt.R;

/**
 * 验证码倒计时：点击后显示 “60秒” 并每秒减一，其间不可点，结束后恢复原文字
 */
public class CountdownView extends TextView implements Runnable {

    /** 倒计时秒数 */
    private static final int TOTAL_SECOND = 60;

    private int mSecond;
    private CharSequence mText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (!isEnabled()) {
            return false;
        }
        // 先开始倒计时，点击监听里发现号码不对可以 resetState()
        mText = getText();
        mSecond = TOTAL_SECOND;
        setEnabled(false);
        // run() goes before super.performClick, so the click listener already sees the countdown
        // running and can stop it with resetState().
        run();
        return super.performClick();
    }

    @Override
    public void run() {
        if (mSecond == 0) {
            resetState();
            return;
        }
        // The post-decrement shows 60 first and 1 last; the next run after 1 finds 0 and restores
        // the text, about 60 seconds after the click.
        setText(getContext().getString(R.string.countdown_second, mSecond--));
        postDelayed(this, 1000);
    }

    /**
     * 立即结束倒计时，恢复原文字并可再次点击
     */
    public void resetState() {
        removeCallbacks(this);
        if (mText != null) {
            setText(mText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so the view stops posting itself once it leaves the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}

/*
 * Ignores every touch, so swipes never change pages and only code can switch them.
 */
package com.elrelia.yzt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止手指滑动翻页的 ViewPager，只能用 setCurrentItem 切换
 */
public class BanSlideViewPager extends ViewPager {

    public BanSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent also lets touches pass on to the
        // pages' children.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}

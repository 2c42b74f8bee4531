// Stand-in for androidx.viewpager ViewPager (AndroidX library not served here): shows the current
// page of its adapter (made when first needed, pages beyond the offscreen limit destroyed) and
// pages on a horizontal swipe or setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ViewPager extends ViewGroup {

    /** Pages further than this from the current one are destroyed. */
    private static final int OFFSCREEN_PAGE_LIMIT = 1;

    private PagerAdapter mAdapter;
    private int mCurItem;
    private final Map<Integer, Object> mItems = new TreeMap<>();
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mItems.clear();
        mCurItem = 0;
        populate();
    }

    /** Shows the item's page at once (made if needed), pages beyond the offscreen limit destroyed. */
    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        mCurItem = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        populate();
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    /** Makes the current page if needed, destroys pages too far from it and shows only it. */
    private void populate() {
        if (mAdapter == null || mAdapter.getCount() == 0) return;
        if (!mItems.containsKey(mCurItem)) {
            mItems.put(mCurItem, mAdapter.instantiateItem(this, mCurItem));
        }
        for (Iterator<Map.Entry<Integer, Object>> it = mItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> entry = it.next();
            if (Math.abs(entry.getKey() - mCurItem) > OFFSCREEN_PAGE_LIMIT) {
                it.remove();
                mAdapter.destroyItem(this, entry.getKey(), entry.getValue());
            }
        }
        Object current = mItems.get(mCurItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(mAdapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    /** Takes over a horizontal drag from the page. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    /** A swipe left shows the next page, a swipe right the previous one. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop) setCurrentItem(mCurItem + (dx < 0 ? 1 : -1));
        }
        return mAdapter != null;
    }

}

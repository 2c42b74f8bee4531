/*
 * Sets item offsets for a RecyclerView grid so that every inner and outer gap is one mSpace wide.
 * Each item gets a left and a bottom gap, the last column also gets a right gap, and the first row
 * also gets a top gap. Nothing is drawn.
 */
package com.elrelia.yzt.other;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    desc   : 照片墙间隔线
 */
public final class PhotoSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;
    //照片墙——列表间隔线
    public PhotoSpaceDecoration(int space) {
        mSpace = space;
    }
    //item间隔算法
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // With spanCount 3, positions 2, 5 and 8 match, which is the rightmost cell of each row.
        if ((itemPosition + 1) % spanCount == 0) {
            outRect.right = mSpace;
        }
        // Only the first row, positions 0 to spanCount-1, gets a top gap.
        if (itemPosition < spanCount) {
            outRect.top = mSpace;
        }
        outRect.bottom = mSpace;
        outRect.left = mSpace;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    }
}

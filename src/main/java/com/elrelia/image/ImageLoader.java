/*
 * Fluent loader: with() makes a fresh holder, load and circle record the path and the corner
 * radius, and into() does all the work at once on the calling thread. It decodes the file scaled
 * to the view and turns on rounded-corner clipping. Nothing is cached, so each into() reads the
 * file twice, once for its size and once for its pixels.
 */
package com.elrelia.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载：ImageLoader.with(context).load(路径).circle(圆角 dp).into(imageView)
 */
public final class ImageLoader {

    private final Context mContext;
    private String mPath;
    private int mRadius;

    private ImageLoader(Context context) {
        mContext = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String path) {
        mPath = path;
        return this;
    }

    public ImageLoader load(File file) {
        return load(file.getAbsolutePath());
    }

    /**
     * @param radius 圆角半径（dp）
     */
    public ImageLoader circle(int radius) {
        mRadius = radius;
        return this;
    }

    /**
     * Decodes the file, scaled down to the view (or the screen before layout), and shows it
     * clipped to rounded corners.
     */
    public void into(ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, options);
        int width = view.getWidth() > 0 ? view.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : mContext.getResources().getDisplayMetrics().heightPixels;
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave both sides at least the
        // target size; e.g. a 4000x3000 file into a 1000x750 view goes 1, 2, 4 and stops, since
        // 4000/8 is below 1000, giving a 1000x750 bitmap.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        view.setImageBitmap(BitmapFactory.decodeFile(mPath, options));

        // Converts dp to pixels, e.g. 8 dp at density 3.0 gives 24 px.
        final float radius = mRadius * mContext.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Uses the view's size at the time the outline is asked for, so the corners follow
                // later size changes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this the outline only shapes shadows and the bitmap is not clipped.
        view.setClipToOutline(true);
    }
}

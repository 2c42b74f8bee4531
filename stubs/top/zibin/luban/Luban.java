// Stand-in for top.zibin.luban.Luban (image compression library, not served here): writes a smaller
// JPEG copy of each image into the app cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Luban.with(context).load(paths).get() returns one compressed file per path, in order; an empty
 * path comes back as a File with that empty path, neither read nor written.
 */
public class Luban {

    /** Long side kept at or under this many pixels (power-of-two downsampling). */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();

        Builder(Context context) {
            mContext = context;
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        /** Compresses on the calling thread; throws when an image can't be read or written. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            long stamp = System.currentTimeMillis();
            for (int i = 0; i < mPaths.size(); i++) {
                files.add(compress(mPaths.get(i), new File(mContext.getCacheDir(), stamp + "_" + i + ".jpg")));
            }
            return files;
        }

        private static File compress(String path, File out) throws IOException {
            if (path.isEmpty()) {
                return new File(path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longSide / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + path);
            }
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}

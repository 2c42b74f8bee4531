// Stand-in for androidx.viewpager PagerAdapter (AndroidX library not served here): supplies the
// pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    /** Whether the page view belongs to the key object that instantiateItem returned. */
    public abstract boolean isViewFromObject(View view, Object object);

    /** Adds the page's view to the container and returns a key object for it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Removes the page of the key object from the container. */
    public abstract void destroyItem(ViewGroup container, int position, Object object);
}

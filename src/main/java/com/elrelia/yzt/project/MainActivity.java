/*
 * Home screen: a three-page ViewPager with a bottom navigation bar, where picking a menu item
 * jumps to page 0, 1 or 2. The pager adapter builds one frame per page on first need, adds that
 * page's fragment into it, and keeps both for reuse. The activity also listens on the default
 * EventBus from onCreate to onDestroy and closes itself when an EventBusFinishMainActivityEntity
 * arrives.
 */
package com.elrelia.yzt.project;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.project.entity.EventBusFinishMainActivityEntity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：ViewPager 显示电动车、工作、我的三个 Fragment，底部导航切换页面
 */
public class MainActivity extends MyActivity {

    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so initView and initData have already run; an event
        // posted before this point is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The three fragments are created here, together with the adapter.
        mViewPager.setAdapter(new HomePagerAdapter());
        mBottomNavigationView.inflateMenu(R.menu.menu_navigation);
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_ebike:
                        // Menu ids map to pages in adapter order: ebike 0, work 1, mine 2.
                        mViewPager.setCurrentItem(0);
                        return true;
                    case R.id.nav_work:
                        mViewPager.setCurrentItem(1);
                        return true;
                    case R.id.nav_mine:
                        mViewPager.setCurrentItem(2);
                        return true;
                    default:
                        // Any other id returns false, so the bar does not mark that item as
                        // selected.
                        return false;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 退出登录时（UserInfoActivity）关闭主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusFinishMainActivityEntity entity) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no finish event reaches the activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Each page is a frame of its own that goes into the pager at once; the fragment manager puts
     * the page's fragment into that frame (as soon as the activity is far enough along). Frames and
     * fragments are kept, so a page that comes back shows the same fragment again.
     */
    private final class HomePagerAdapter extends PagerAdapter {

        /**
         * Made once with the adapter, so the same three fragment objects serve the pager for its
         * whole life.
         */
        private final Fragment[] mFragments = {EBikeFragment.newInstance(), WorkFragment.newInstance(), MineFragment.newInstance()};
        /**
         * Filled lazily by instantiateItem, each index matching the fragment at the same index.
         */
        private final FrameLayout[] mPages = new FrameLayout[mFragments.length];

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the frame itself as the page key, so identity is the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = mPages[position];
            if (page == null) {
                page = new FrameLayout(MainActivity.this);
                // generateViewId gives an id that does not clash with resource ids; the fragment
                // transaction uses it to find its container.
                page.setId(View.generateViewId());
                mPages[position] = page;
                // The frame is attached before the transaction, so the fragment manager can find
                // it by id among the activity's views.
                container.addView(page);
                // commitNow runs the transaction before this method returns, and the state-loss
                // form does not throw if state was already saved. Each fragment is added only
                // once, on the first instantiateItem for its position.
                getFragmentManager().beginTransaction()
                        .add(page.getId(), mFragments[position])
                        .commitNowAllowingStateLoss();
            } else {
                // A returning page reuses its frame, and the fragment inside is still added, so
                // its view is not rebuilt.
                container.addView(page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the frame is taken out; the fragment stays added, which lets a later
            // instantiateItem show it again.
            container.removeView((View) object);
        }
    }
}

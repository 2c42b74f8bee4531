/*
 * Shows a splash screen and makes sure storage permission has been asked for. After a fixed delay
 * it opens either the login screen or the main screen and then closes itself. Both permission
 * outcomes post the same delayed message, so the choice of next screen depends only on whether a
 * user id is stored.
 */
package com.elrelia.yzt.project;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.project.person.activity.LoginActivity;
import com.elrelia.yzt.utils.SPHelper;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class SplashActivity extends MyActivity {
	/**
	 * When the delayed message arrives, a stored user id of 0, which is also the default when none
	 * is saved, opens login; any other id opens the main screen.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(@NonNull Message msg) {

			if (0 == SPHelper.getInstance("SP_NAME_USER").getInt("SP_USERID", 0)) {
				startActivity(LoginActivity.class);
			} else {
				startActivity(MainActivity.class);
			}
			finish();

		}
	};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_project;
    }

    @Override
    protected void initView() {
		if (XXPermissions.isHasPermission(this, Permission.Group.STORAGE)) {
			// Posts message 1002 with a 3000 ms delay; onDestroy removes pending messages by that
			// same code.
			mHandler.sendEmptyMessageDelayed(1002, 3000);
		} else {
			requestPermission();
		}
    }

    @Override
    protected void initData() {

    }

	@Override
	protected void onDestroy() {
		// Leaving before the delay ends must not open the next screen.
		mHandler.removeMessages(1002);
		super.onDestroy();
	}
	/**
	 * Whichever callback ends the request, denial included, starts the same 3-second countdown, so
	 * the app moves on either way.
	 */
	public void requestPermission() {

		XXPermissions.with(this)
				.constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
				.permission(Permission.Group.STORAGE)
				.request(new OnPermission() {

					@Override
					public void hasPermission(List<String> granted, boolean all) {
						mHandler.sendEmptyMessageDelayed(1002, 3000);
					}

					@Override
					public void noPermission(List<String> denied, boolean never) {
						mHandler.sendEmptyMessageDelayed(1002, 3000);
					}
				});
	}
}

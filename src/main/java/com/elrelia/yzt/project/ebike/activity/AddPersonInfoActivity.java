/*
 * Collects four image paths for slots 0 to 3 and returns them to the caller. A caller may pass an
 * existing array under "TRANSMIT_ARRAY", and its entries are previewed on start. Tapping a slot's
 * container records that slot in currentType and opens a camera-only picker, or asks for camera
 * permission first. The picked path is stored at that slot and previewed. Submit checks the slots
 * in order 0 to 3 and stops with a toast at the first empty one; otherwise it returns the array
 * with RESULT_OK under the same key and finishes.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrelia.image.ImageLoader;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class AddPersonInfoActivity extends MyActivity {
    /**
     * Request code that onActivityResult matches so that only the picker's result is accepted.
     */
    public static int REQUEST_CODE_CHOOSE_PHOTO = 1003;

    @BindView(R.id.ivSfzZheng)
    ImageView ivSfzZheng;
    @BindView(R.id.llSfzZheng)
    LinearLayout llSfzZheng;
    @BindView(R.id.ivSfzFan)
    ImageView ivSfzFan;
    @BindView(R.id.llSfzFan)
    LinearLayout llSfzFan;
    @BindView(R.id.ivXP)
    ImageView ivXP;
    @BindView(R.id.llXP)
    LinearLayout llXP;
    @BindView(R.id.ivJsz)
    ImageView ivJsz;
    @BindView(R.id.llJsz)
    LinearLayout llJsz;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Paths indexed by slot: 0 ivSfzZheng, 1 ivSfzFan, 2 ivXP, 3 ivJsz; a slot stays null until a
     * photo is chosen.
     */
    String[] imagesPaths;
    /**
     * Slot the pending picker result belongs to; set before the picker opens and read when its
     * result arrives.
     */
    int currentType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_person_info;
    }

    @Override
    protected void initView() {
        imagesPaths = getIntent().getStringArrayExtra("TRANSMIT_ARRAY");
        if (imagesPaths == null) {
            // A fresh array of four nulls, so every slot counts as empty in checkData until
            // filled.
            imagesPaths = new String[4];
        } else {
            for (int i = 0; i < imagesPaths.length; i++) {
                // Each passed-in entry, including a null one, hides its slot's placeholder layout
                // and is handed to the image loader.
                showInImageView(imagesPaths[i], i);
            }
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlSfzZheng, R.id.rlSfzFan, R.id.rlXP, R.id.rlJsz, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Slot numbers here must match the indexes that checkData tests and showInImageView maps
        // to views.
        switch (view.getId()) {
            case R.id.rlSfzZheng:
                selectPhoto(0);
                break;
            case R.id.rlSfzFan:
                selectPhoto(1);
                break;
            case R.id.rlXP:
                selectPhoto(2);
                break;
            case R.id.rlJsz:
                selectPhoto(3);
                break;
            case R.id.tvSubmit:
                checkData();
                break;
        }
    }

    private void checkData() {
        // TextUtils.isEmpty treats null and "" alike, so an unset slot fails here; e.g. paths {a,
        // null, c, d} stop at slot 1 with its message.
        if (TextUtils.isEmpty(imagesPaths[0])) {
            toast(R.string.add_person_info_sfz_zheng);
            return;
        }
        if (TextUtils.isEmpty(imagesPaths[1])) {
            toast(R.string.add_person_info_sfz_fan);
            return;
        }
        if (TextUtils.isEmpty(imagesPaths[2])) {
            toast(R.string.add_person_info_xp);
            return;
        }
        if (TextUtils.isEmpty(imagesPaths[3])) {
            toast(R.string.add_person_info_jsz);
            return;
        }
        Intent intent = new Intent();
        // Same key as the incoming extra, so the caller can pass this result straight back in to
        // edit the set.
        intent.putExtra("TRANSMIT_ARRAY", imagesPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void selectPhoto(int i) {
        // Recorded even when permission is missing, so the next picker result goes to the last
        // tapped slot.
        currentType = i;
        if (XXPermissions.isHasPermission(this, "android.permission.CAMERA")) {
            // onlyCamera with maxSelectable(1) lets at most one captured PNG or JPEG come back,
            // and the capture strategy passes the authority string used for saving the photo.
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.PNG, MimeType.JPEG))
                    .showSingleMediaType(true)
                    .capture(true)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.elrelia.yzt.provider"))
                    .countable(true)
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.8f)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new GlideEngine())
                    .onlyCamera()
                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Without camera permission the picker is not opened; after a grant the user has to
            // tap the slot again.
            requestPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the slots unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK && data != null) {
            List<String> images = Matisse.obtainPathResult(data);
            // Only the first path is used; an empty list leaves the slot as it was.
            if (images == null || images.size() <= 0) return;
            String imagePath = images.get(0);
            imagesPaths[currentType] = imagePath;

            showInImageView(imagePath, currentType);
        }
    }

    /**
     * Maps slot 0 to 3 to its image view and placeholder, hides the placeholder, and loads the
     * path into the view through the app's ImageLoader.
     */
    private void showInImageView(String imagePath, int i) {
        ImageView imageView = null;
        if (i == 0) {
            imageView = ivSfzZheng;
            llSfzZheng.setVisibility(View.GONE);
        } else if (i == 1) {
            imageView = ivSfzFan;
            llSfzFan.setVisibility(View.GONE);
        } else if (i == 2) {
            imageView = ivXP;
            llXP.setVisibility(View.GONE);
        } else if (i == 3) {
            imageView = ivJsz;
            llJsz.setVisibility(View.GONE);
        }

        ImageLoader.with(this).load(imagePath).circle(20).into(imageView);
    }

    /**
     * Requests only the camera permission; its callbacks just report the outcome with toasts, and
     * a permanent refusal opens the app's permission settings.
     */
    public void requestPermission() {
        XXPermissions.with(this).constantRequest()
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            toast("获取权限成功");
                        } else {
                            toast("获取权限成功，部分权限未正常授予");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            toast("被永久拒绝授权，请手动授予权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(AddPersonInfoActivity.this);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }
}

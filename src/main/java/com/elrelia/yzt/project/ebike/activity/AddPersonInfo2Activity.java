/*
 * Collects four images for a person record in a fixed string array. The front and back of the ID
 * card are shot in the OCR SDK's camera screen and then recognised, while the chip photo and the
 * driver-card photo are taken with Matisse's camera. initView fixes the capture files and starts
 * the OCR token request, which must succeed before any card scan is allowed. onActivityResult
 * routes each returned image into its slot, and recognition fills the shared IDCardInfo. On submit
 * the slots and the card info are checked, a confirm dialog is shown, and confirming returns the
 * array and the info to the caller.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.elrelia.image.ImageLoader;
import com.elrelia.yzt.R;
import com.elrelia.yzt.common.MyActivity;
import com.elrelia.yzt.ui.dialog.ConfirmIDCardInfoDialog;
import com.elrelia.yzt.utils.LogUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * desc   : 第二页 输百度ocr 拍正反面
 */
public class AddPersonInfo2Activity extends MyActivity{
  /**
   * Both card sides use this code. The result is told apart by the contentType extra that the
   * camera activity sends back.
   */
  private final static int REQUEST_CODE_CAMERA = 102;
  public static final int REQUEST_CODE_CHOOSE_PHOTO = 1003;
  @BindView(R.id.ivIDCardFront)
  AppCompatImageView ivIDCardFront;
  @BindView(R.id.rlIDCardFront)
  RelativeLayout rlIDCardFront;
  @BindView(R.id.ivIdCardBack)
  AppCompatImageView ivIdCardBack;
  @BindView(R.id.rlIdCardBack)
  RelativeLayout rlIdCardBack;
  @BindView(R.id.ivChip)//芯片照
  AppCompatImageView ivChip;
  @BindView(R.id.rlChip)
  RelativeLayout rlChip;
  @BindView(R.id.ivDriverCard)//行驶证
  AppCompatImageView ivDriverCard;
  @BindView(R.id.rlDriverCard)
  RelativeLayout rlDriverCard;
  @BindView(R.id.tvSubmit)
  TextView tvSubmit;

  /**
   * Set only in the token success callback. checkTokenStatus reads it to block scans until then.
   */
  private boolean hasGotToken = false;
  /**
   * Fixed paths under the app's internal files dir, so a new capture of the same side overwrites
   * the previous file.
   */
  String IDCardFontFilePath;
  String IDCardBackFilePath;
  /**
   * Slot 0 is the card front, 1 the card back, 2 the chip and 3 the driver card. selectPhoto's
   * type, showInImageView's position and checkData all use these same indices.
   */
  String[] imagePaths;
  /**
   * Filled piece by piece by recIDCard as each side is recognised, or replaced by the info passed
   * in on a reopen.
   */
  IDCardInfo idCardInfo = new IDCardInfo();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_person_info2;
  }

  @Override
  protected void initView() {
    // Computed first, because both scan methods pass these paths to the camera as its output file.
    IDCardFontFilePath = getSaveFile("idCardFront.jpg").getAbsolutePath();
    IDCardBackFilePath = getSaveFile("idCardBack.jpg").getAbsolutePath();

    // Asynchronous: card scans are refused with a toast until the callback sets hasGotToken.
    initAccessTokenWithAkSk();

    // An array passed back in from an earlier visit is previewed slot by slot, and the card info
    // passed with it is kept. Both are returned on confirm, so earlier choices survive a reopen.
    imagePaths = getIntent().getStringArrayExtra("TRANSMIT_ARRAY");
    if(imagePaths == null) {
      imagePaths = new String[4]; //额外提供芯片和行驶证图片
    } else {
      IDCardInfo earlierInfo = (IDCardInfo) getIntent().getSerializableExtra("TRANSMIT_ENTITY");
      if(earlierInfo != null) {
        idCardInfo = earlierInfo;
      }
      for(int i = 0; i < imagePaths.length; i++) {
        if(!TextUtils.isEmpty(imagePaths[i])) {
          showInImageView(imagePaths[i], i);
        }
      }
    }
  }

  @Override
  protected void initData() {
  }

  /**
   * The chip and driver-card taps pass their slot index, 2 or 3, as the photo type.
   */
  @OnClick({R.id.rlIDCardFront, R.id.rlIdCardBack, R.id.rlChip, R.id.rlDriverCard, R.id.tvSubmit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlIDCardFront://拍摄正面
        scanIDCardFront();
        break;
      case R.id.rlIdCardBack://拍摄反面
        scanIDCardBack();
        break;
      case R.id.rlChip://选择芯片
        selectPhoto(2);
        break;
      case R.id.rlDriverCard://选择行驶证
        selectPhoto(3);
        break;
      case R.id.tvSubmit:
        checkData();
        break;
    }
  }

  /**
   * Checks slots in order and stops at the first missing one among front, back and chip, with a
   * toast for each. The driver card is optional.
   */
  private void checkData() {
    if(TextUtils.isEmpty(imagePaths[0])) {
      toast(R.string.add_person_info_sfz_zheng);
    } else if(TextUtils.isEmpty(imagePaths[1])) {
      toast(R.string.add_person_info_sfz_fan);
    } else if(TextUtils.isEmpty(imagePaths[2])) {
      toast(R.string.add_person_info_xp);
    } else {
      // Turns a null optional slot into an empty string, so [a, b, c, null] is returned as [a, b,
      // c, ""].
      if(TextUtils.isEmpty(imagePaths[3])) {
        imagePaths[3] = "";
      }
      // isTrue shows its own toasts when it fails, so this branch returns without a message.
      if(!idCardInfo.isTrue()) {
        return;
      }
      showConfirmIDCardInfoDialog();
    }
  }

  /**
   * The result carries the same two extra keys that initView reads, so the caller can pass them
   * back in to reopen with earlier choices.
   */
  private void showConfirmIDCardInfoDialog() {
    new ConfirmIDCardInfoDialog.Builder(this)
        .setIDCardInfo(idCardInfo)
        .setOnConfirmClcikListener(new ConfirmIDCardInfoDialog.Builder.OnConfirmClcikListener() {
          @Override
          public void onConfirm() {
            Intent data = new Intent();
            data.putExtra("TRANSMIT_ARRAY", imagePaths);
            data.putExtra("TRANSMIT_ENTITY", idCardInfo);
            setResult(Activity.RESULT_OK, data);
            finish();
          }
        })
        .show();
  }

  /**
   * Remembers which slot the pending Matisse capture is for, because onActivityResult has no other
   * way to know it.
   */
  int currentType;

  /**
   * The picker opens only if CAMERA is already granted. Otherwise the permission is requested, and
   * the user has to tap again after granting it.
   */
  private void selectPhoto(int type) {
    currentType = type;
    if(XXPermissions.isHasPermission(this, Manifest.permission.CAMERA)) {
      Matisse.from(this)
          .choose(MimeType.of(MimeType.PNG, MimeType.JPEG))
          .showSingleMediaType(true)
          .capture(true)
          .captureStrategy(new CaptureStrategy(true, "com.elrelia.yzt.provider"))
          .countable(true)
          .maxSelectable(1)
          .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
          .thumbnailScale(0.8f)
          .theme(R.style.Matisse_Zhihu)
          .imageEngine(new GlideEngine())
          .onlyCamera()
          .forResult(REQUEST_CODE_CHOOSE_PHOTO);
    } else {
      requestPermission();
    }
  }

  /**
   * Only reports the outcome with toasts and does not reopen the picker. When quick is true it
   * also opens the app's permission settings page.
   */
  public void requestPermission() {
    XXPermissions.with(this)
        .constantRequest()
        .permission(Manifest.permission.CAMERA)
        .request(new OnPermission() {

          @Override
          public void hasPermission(List<String> granted, boolean isAll) {
            if(isAll) {
              toast("获取权限成功");
            } else {
              toast("获取权限成功，部分权限未正常授予");
            }
          }

          @Override
          public void noPermission(List<String> denied, boolean quick) {
            if(quick) {
              toast("被永久拒绝授权，请手动授予权限");
              // 如果是被永久拒绝就跳转到应用权限系统设置页面
              XXPermissions.gotoPermissionSettings(AddPersonInfo2Activity.this);
            } else {
              toast("获取权限失败");
            }
          }
        });
  }

  /**
   * Uses the application context, not the activity. On failure it only logs, so hasGotToken stays
   * false and every scan keeps being refused.
   */
  private void initAccessTokenWithAkSk() {
    OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
      @Override
      public void onResult(AccessToken accessToken) {
        LogUtils.i("onResult===初始化成功====");
        initNativeHelper();
        hasGotToken = true;
      }

      @Override
      public void onError(OCRError error) {
        error.printStackTrace();
        LogUtils.i(error.getMessage() + "=====初始化失败==" + error.toString());
      }
    }, getApplicationContext());
  }

  /**
   * Starts the SDK's native camera helper with the license from the OCR instance, and onDestroy
   * releases it. Codes 10, 11 and 12 map to fixed messages, and any other code is shown as the
   * bare number.
   */
  private void initNativeHelper() {
    CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
        new CameraNativeHelper.CameraNativeInitCallback() {
          @Override
          public void onError(int errorCode, Throwable e) {
            String msg;
            switch(errorCode) {
              case 10:
                msg = "加载so失败，请确保apk中存在ui部分的so";
                break;
              case 11:
                msg = "授权本地质量控制token获取失败";
                break;
              case 12:
                msg = "本地质量控制";
                break;
              default:
                msg = String.valueOf(errorCode);
                break;
            }
            toast(msg);
          }
        });
  }

  private boolean checkTokenStatus() {
    if(!hasGotToken) {
      toast("身份证识别token尚未获取成功，请稍后");
    }
    return hasGotToken;
  }

  /**
   * 拍摄反面
   */
  private void scanIDCardBack() {
    if(!checkTokenStatus()) {
      return;
    }
    // outputFilePath tells the camera where to write the image, and contentType picks the card
    // side. The camera activity returns contentType in its result, and onActivityResult branches
    // on it.
    Intent intent = new Intent(AddPersonInfo2Activity.this, CameraActivity.class);
    intent.putExtra("outputFilePath", IDCardBackFilePath);
    intent.putExtra("nativeEnable", true);
    intent.putExtra("nativeEnableManual", true);
    intent.putExtra("contentType", "IDCardBack");
    startActivityForResult(intent, REQUEST_CODE_CAMERA);
  }

  /**
   * 拍摄正面
   */
  private void scanIDCardFront() {
    if(!checkTokenStatus()) {
      return;
    }
    Intent intent = new Intent(AddPersonInfo2Activity.this, CameraActivity.class);
    intent.putExtra("outputFilePath", IDCardFontFilePath);
    intent.putExtra("nativeEnable", true);
    intent.putExtra("nativeEnableManual", true);
    intent.putExtra("contentType", "IDCardFront");
    startActivityForResult(intent, REQUEST_CODE_CAMERA);
  }

  /**
   * 身份证识别
   * @param idCardSide
   * @param filePath
   */
  private void recIDCard(final String idCardSide, final String filePath) {
    // A side's slot is filled only when recognition returns a result, so a capture whose
    // recognition fails leaves the slot empty and checkData rejects it. The idCardSide strings
    // "front" and "back" must match the checks below.
    IDCardParams param = new IDCardParams();
    param.setImageFile(new File(filePath));
    param.setIdCardSide(idCardSide);
    param.setDetectDirection(true);
    param.setImageQuality(20);
    OCR.getInstance(AddPersonInfo2Activity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
      @Override
      public void onResult(IDCardResult result) {
        // A null result is ignored with no message, which leaves both the slot and the info
        // unchanged.
        if(result != null) {
          if("front".equals(idCardSide)) {
            LogUtils.i("正面信息");
            // Objects.toString with a null default keeps a missing field as null, so isTrue treats
            // it as empty.
            idCardInfo.setName(Objects.toString(result.getName(), null));
            idCardInfo.setAddress(Objects.toString(result.getAddress(), null));
            idCardInfo.setNumber(Objects.toString(result.getIdNumber(), null));
            imagePaths[0] = filePath;
          } else if("back".equals(idCardSide)) {
            LogUtils.i("反面信息");
            idCardInfo.setValiDate(Objects.toString(result.getExpiryDate(), null));
            imagePaths[1] = filePath;
          }
        }
      }

      @Override
      public void onError(OCRError error) {
        LogUtils.i(error.getMessage());
        toast(error.getMessage());
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The two request codes are checked separately, and results with any other code are ignored.
    if(requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
      if(null != data) {
        final String contentType = data.getStringExtra("contentType");
        if(!TextUtils.isEmpty(contentType)) {
          if("IDCardFront".equals(contentType)) {
            //识别身份证正面
            ImageLoader.with(AddPersonInfo2Activity.this)
                .load(new File(IDCardFontFilePath))//图片地址
                .circle(8)
                .into(ivIDCardFront);
            // The preview is shown before recognition runs, so it stays visible even when
            // recognition fails and the slot remains empty.
            recIDCard("front", IDCardFontFilePath);
          } else if("IDCardBack".equals(contentType)) {
            //识别身份证反面
            ImageLoader.with(AddPersonInfo2Activity.this)
                .load(new File(IDCardBackFilePath))//图片地址
                .circle(8)
                .into(ivIdCardBack);
            recIDCard("back", IDCardBackFilePath);
          }
        }
      }
    }
    if(requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
      List<String> paths = Matisse.obtainPathResult(data);
      if(paths != null && paths.size() > 0) {
        String imagePath = paths.get(0);
        // currentType holds the index set by selectPhoto, so the chosen path lands in slot 2 or 3
        // and its preview in the matching view.
        imagePaths[currentType] = imagePath;
        showInImageView(imagePath, currentType);
      }
    }
  }

  /**
   * Maps a slot index to its preview view, using the same numbering as imagePaths.
   */
  private void showInImageView(String path, int position) {
    AppCompatImageView view = null;
    switch(position) {
      case 0:
        view = ivIDCardFront;
        break;
      case 1:
        view = ivIdCardBack;
        break;
      case 2:
        view = ivChip;
        break;
      case 3:
        view = ivDriverCard;
        break;
    }
    ImageLoader.with(AddPersonInfo2Activity.this)
        .load(path)//图片地址
        .circle(20)
        .into(view);
  }

  public File getSaveFile(String nameStr) {
    return new File(getFilesDir(), nameStr);
  }

  @Override
  protected void onDestroy() {
    // 释放内存资源
    CameraNativeHelper.release();
    // The native helper is released before the superclass teardown.
    super.onDestroy();
  }


  /**
   * Serializable so it can travel in the result Intent and come back in through TRANSMIT_ENTITY.
   */
  public static final class IDCardInfo implements Serializable {

    /**
     * Valid only when name, address and number (front) and the validity date (back) are all
     * non-empty. For example, with everything empty it shows three toasts, one for both sides, one
     * for the front and one for the back, and then returns false.
     */
    public boolean isTrue() {
      boolean flag1 = true;//正面是否有成功识别的标志
      boolean flag2 = true;//反面是否有成功识别的标志

      boolean isNotEmpty = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(number);
      if(!isNotEmpty) {
        flag1 = false;
      }
      boolean isNotEmpty2 = !TextUtils.isEmpty(valiDate);
      if(!flag1 && !isNotEmpty2) {
        ToastUtils.show("请重新扫描身份证正反面");
      }
      if(!flag1) {
        ToastUtils.show("请重新扫描身份证正面");
      }
      if(!isNotEmpty2) {
        flag2 = false;
        ToastUtils.show("请重新扫描身份证反面");
      }
      return flag1 && flag2;
    }

    public IDCardInfo() {
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public String getNumber() {
      return number;
    }

    public void setNumber(String number) {
      this.number = number;
    }

    public String getValiDate() {
      return valiDate;
    }

    public void setValiDate(String valiDate) {
      this.valiDate = valiDate;
    }

    String name;
    String address;
    String number;
    String valiDate;
  }
}

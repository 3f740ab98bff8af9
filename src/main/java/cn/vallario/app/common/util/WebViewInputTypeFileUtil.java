/*
 * Connects a WebView's file-input requests to Android's pickers, camera and sound recorder, and
 * returns the chosen Uris to the page. A request enters through openFileChooser (single-Uri
 * callback) or onShowFileChooser (Uri-array callback). Either one stores the callback and the
 * accept type, capture and multi-select flags, then asks for permissions. Once all permissions are
 * granted, openSystemPage starts an activity. The host activity must forward its result to
 * onActivityResult, which answers the stored callback and clears it. mUri is shared between the
 * capture intent builders and onActivityResult as the file the camera writes into.
 */
package cn.vallario.app.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;

import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WebViewInputTypeFileUtil {

  /**
   * Tags the started activity so onActivityResult can ignore results that belong to other
   * requests.
   */
  private static final int REQUEST_CODE_FILE = 8042;

  private final BaseActivity mActivity;
  /**
   * Output Uri of the most recently built image or video capture intent; each builder overwrites
   * it, so the last one built is what onActivityResult checks.
   */
  private Uri mUri;
  private ValueCallback<Uri> mUploadMessage;
  private ValueCallback<Uri[]> mUploadCallbackAboveL;
  private AcceptType mAcceptType;
  private boolean mHasCapture;
  private boolean mIsMulti;

  public WebViewInputTypeFileUtil(BaseActivity activity) {
    mActivity = activity;
  }

  /**
   * Single-Uri entry point: any non-empty capture string turns on direct capture, and multi-select
   * is always off.
   */
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    mUploadMessage = uploadMsg;
    mAcceptType = AcceptType.findByValue(acceptType);
    mHasCapture = !TextUtils.isEmpty(capture);
    mIsMulti = false;
    this.getPermission();
  }

  public boolean onShowFileChooser(ValueCallback<Uri[]> uploadCallbackAboveL, WebChromeClient.FileChooserParams fileChooserParams) {
    String[] acceptTypeStrings = fileChooserParams.getAcceptTypes();
    if (null == acceptTypeStrings || acceptTypeStrings.length == 0) {
      uploadCallbackAboveL.onReceiveValue(null);
      return true;
    }
    mUploadCallbackAboveL = uploadCallbackAboveL;
    mAcceptType = AcceptType.findByValue(fileChooserParams.getAcceptTypes()[0]);
    mHasCapture = fileChooserParams.isCaptureEnabled();
    mIsMulti = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
    this.getPermission();
    return true;
  }

  /**
   * Read-storage permission is requested only below Android 13; camera and microphone are added by
   * accept type. For example, Audio on Android 12 asks for storage and record-audio. On denial,
   * whichever callback is pending gets null and is cleared, checking the Uri-array callback first.
   */
  private void getPermission() {
    String permissionDescription = null;
    List<IPermission> permissionList = new ArrayList<>();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      permissionList.add(PermissionLists.getReadExternalStoragePermission());
    }
    if (mAcceptType == AcceptType.All) {
      permissionList.add(PermissionLists.getCameraPermission());
      permissionList.add(PermissionLists.getRecordAudioPermission());
      permissionDescription = mActivity.getString(R.string.txt_get_permission_dialog_content_storage_camera, mActivity.getString(R.string.app_name));
    } else if (mAcceptType == AcceptType.Image || mAcceptType == AcceptType.Video) {
      permissionList.add(PermissionLists.getCameraPermission());
      permissionDescription = mActivity.getString(R.string.txt_get_permission_dialog_content_storage_camera, mActivity.getString(R.string.app_name));
    } else if (mAcceptType == AcceptType.Audio) {
      permissionList.add(PermissionLists.getRecordAudioPermission());
      permissionDescription = mActivity.getString(R.string.txt_get_permission_dialog_content_audio, mActivity.getString(R.string.app_name));
    }
    // The permission list is copied into an array to pass as the trailing varargs argument.
    IPermission[] permissions = new IPermission[permissionList.size()];
    permissionList.toArray(permissions);
    PermissionUtils.showAskPermissionDialog(mActivity, permissionDescription, null, true, isAllGranted -> {
      if (isAllGranted) {
        this.openSystemPage();
      } else {
        if (null != mUploadCallbackAboveL) {
          mUploadCallbackAboveL.onReceiveValue(null);
          mUploadCallbackAboveL = null;
        } else if (null != mUploadMessage) {
          mUploadMessage.onReceiveValue(null);
          mUploadMessage = null;
        }
      }
    }, permissions);
  }

  /**
   * Without capture, a single pick uses ACTION_GET_CONTENT. A multi pick wraps that in
   * ACTION_CHOOSER with EXTRA_ALLOW_MULTIPLE and adds capture apps as initial intents. With
   * capture, the camera or recorder is opened directly, and All is treated as Image.
   */
  private void openSystemPage() {
    Intent intent = null;
    if (!mHasCapture) {
      if (!mIsMulti) {
        intent = this.getFileChooserIntent();
      } else {
        intent = this.getMultiIntent();
        intent.putExtra(Intent.EXTRA_INTENT, this.getFileChooserIntent().putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        if (mAcceptType == AcceptType.All) {
          // The image intent is built last so that mUri holds the photo Uri.
          Intent videoIntent = this.getVideoIntent();
          intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{this.getImageIntent(), videoIntent, this.getAudioIntent()});
        } else if (mAcceptType == AcceptType.Image) {
          intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{this.getImageIntent()});
        } else if (mAcceptType == AcceptType.Video) {
          intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{this.getVideoIntent()});
        } else if (mAcceptType == AcceptType.Audio) {
          intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{this.getAudioIntent()});
        }
      }
    } else {
      if (mAcceptType == AcceptType.Image || mAcceptType == AcceptType.All) {
        intent = this.getImageIntent();
      } else if (mAcceptType == AcceptType.Video) {
        intent = this.getVideoIntent();
      } else if (mAcceptType == AcceptType.Audio) {
        intent = this.getAudioIntent();
      }
    }
    mActivity.startActivityForResult(intent, REQUEST_CODE_FILE);
  }

  private Intent getFileChooserIntent() {
    // CATEGORY_OPENABLE limits results to content that can be opened as a stream; the MIME pattern
    // comes from the accept type.
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType(mAcceptType.mValue);
    return i;
  }

  private Intent getImageIntent() {
    // Android 相机
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Lets the camera app use the FileProvider Uri passed in EXTRA_OUTPUT.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // makeNewUri returns null when the cache subfolder cannot be created, and EXTRA_OUTPUT is then
    // null.
    mUri = this.makeNewUri("jpg");
    intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
    return intent;
  }

  private Intent getVideoIntent() {
    // Android 相机录像
    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    mUri = this.makeNewUri("mp4");
    intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
    return intent;
  }

  /**
   * No output Uri is set here, so a recording comes back only through the result intent's data.
   */
  private Intent getAudioIntent() {
    // Android录音机
    return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
  }

  private Intent getMultiIntent() {
    return new Intent(Intent.ACTION_CHOOSER);
  }

  /**
   * If mUri resolves to a file path, that camera Uri is delivered whatever the result code.
   * Otherwise the Uris are read from the returned intent, and a cancel yields null. Each callback
   * is nulled after it is answered.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode == REQUEST_CODE_FILE) {
      if (mUploadMessage == null && mUploadCallbackAboveL == null) {
        return;
      }
      String imageUriPath = ImageUtils.getPathFromUri(mActivity, mUri);
      if (mUploadCallbackAboveL != null) {
        if (null != imageUriPath) {
          mUploadCallbackAboveL.onReceiveValue(new Uri[]{mUri});
          mUri = null;
        } else {
          Uri[] result = null;
          // A multi-select result arrives as ClipData, a single one as the data string. When both
          // are present, the data string replaces the clip list: three clip items plus a data
          // string deliver one Uri.
          if (resultCode == Activity.RESULT_OK && null != intent) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
              result = new Uri[clipData.getItemCount()];
              for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                result[i] = item.getUri();
              }
            }
            if (dataString != null) {
              result = new Uri[]{Uri.parse(dataString)};
            }
          }
          mUploadCallbackAboveL.onReceiveValue(result);
        }
        mUploadCallbackAboveL = null;
      } else {
        if (null != imageUriPath) {
          mUploadMessage.onReceiveValue(mUri);
          mUri = null;
        } else {
          // The single-Uri callback gets only intent.getData(), or null on cancel or a missing
          // intent.
          Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
          mUploadMessage.onReceiveValue(result);
        }
        mUploadMessage = null;
      }
    }
  }

  /**
   * Creates a Uri for a not-yet-written file named "<current millis>.<extension>" under
   * cacheDir/WebView_tmp. The authority must match a FileProvider the app declares, or
   * getUriForFile throws.
   */
  private Uri makeNewUri(String extension) {
    File path = new File(mActivity.getCacheDir(), "WebView_tmp");
    if (!path.exists()) {
      if (!path.mkdirs()) {
        return null;
      }
    }
    File newFile = new File(path, System.currentTimeMillis() + "." + extension);
    return FileProvider.getUriForFile(mActivity, Constant.getAuthorities(mActivity), newFile);
  }

  enum AcceptType {
    All("*/*"),
    Image("image/*"),
    Video("video/*"),
    Audio("audio/*");

    public final String mValue;

    AcceptType(String value) {
      mValue = value;
    }

    public static @NonNull AcceptType findByValue(String value) {
      for (AcceptType type : AcceptType.values()) {
        if (type.mValue.equals(value)) {
          return type;
        }
      }
      return All;
    }
  }

}

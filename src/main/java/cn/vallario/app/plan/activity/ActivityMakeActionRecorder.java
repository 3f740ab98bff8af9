/*
 * Records a burst of camera preview frames while the make button is held and returns them to the
 * caller as numbered JPEG files. Pressing the button posts a start message that resets the
 * counters and raises the recording flag. onPreviewFrame then queues a TaskSavePic about every 100
 * ms; each task crops the frame to the focus rectangle, rotates it 90 degrees and writes it as
 * 0000.jpg, 0001.jpg and so on. Releasing, dragging above the button or hitting the ten-second
 * limit posts a finish or cancel message, and the main-thread handler turns it into view changes.
 * Save waits behind the queued writes, then returns the base path and the frame count.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.plan.widget.CameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityMakeActionRecorder extends BaseActivity implements View.OnClickListener, View.OnTouchListener, Camera.PreviewCallback, CameraView.CameraReadyCallback {

    public static final String INTENT_IMAGE_PATH_BASE = "intent_image_path_base";// 不要后缀名
    public static final String INTENT_IMAGE_COUNT = "intent_image_count";

    public static void redirectToActivity(Activity activity, int requestCodeMakeAction) {
        Intent intent = new Intent(activity, ActivityMakeActionRecorder.class);
        activity.startActivityForResult(intent, requestCodeMakeAction);
    }

    /**
     * Shared output folder read by saveBitmap; initVariable replaces this cache-dir default with
     * an "actions" folder in the external cache during onCreate.
     */
    public static String DIRECTORY = App.getInstance().getCacheDir() + File.separator + Constant.UNIQUE_NAME + "/ActionFrames/";

    private SurfaceView svRecorder;
    private TextView tvRemind;
    private TextView tvMake;
    private View layBack;
    private View laySave;
    private TextView tvRemake;
    private TextView tvSave;
    private TextView tvReleaseCancel;
    private TextView tvMoveUpCancel;
    private ProgressBar pbRecorder;
    /** 摄像头辅助类 */
    private CameraView cameraView = null;
    /** 摄像的尺寸-仅获取一次 */
    private Camera.Size mCameraSize;

    private static final int MSG_RECORDING_START = 1001;
    private static final int MSG_RECORDING_FINISH = 1002;
    private static final int MSG_RECORDING_CANCEL = 1003;
    private static final int MSG_REFRESH_PROGRESS = 1004;

    /**
     * Written on the main thread and read in onPreviewFrame; frames are queued only while it is
     * true.
     */
    private boolean mIsRecording;
    /**
     * Index for the next file name; the background task increments it, and each start message
     * resets it to 0.
     */
    private int mSaveIndex;
    private long mRecordingStartTime;
    /**
     * Stamp of the last queued frame, kept on a 100 ms grid from mRecordingStartTime rather than
     * the real frame time; 0 means no frame has been queued in this take.
     */
    private long mLastSaveTime;
    private long mMaxRecordingTime = 10000;
    /**
     * A release at or before this many milliseconds after the start cancels the take.
     */
    private long mMinRecordingTime = 2000;
    /**
     * Guarded by its own monitor because background saves append to it while the start message
     * clears it.
     */
    private ArrayList<String> mImagePaths;// 文件路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_action_recorder);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.refreshCameraSetting();
    }

    private void initVariable() {
        mImagePaths = new ArrayList<>();
        DIRECTORY = new File(mActivity.getExternalCacheDir(), "actions").getAbsolutePath();
    }

    private void initView() {
        svRecorder = (SurfaceView) findViewById(R.id.sv_recorder);
        TitleView layTitle = (TitleView) findViewById(R.id.lay_title);
        layBack = layTitle.addTextButton(true, getString(R.string.txt_make_action_recorder_back));
        tvRemind = (TextView) findViewById(R.id.tv_recorder_remind);
        tvMake = (TextView) findViewById(R.id.tv_recorder_make);
        laySave = findViewById(R.id.lay_recorder_save);
        tvRemake = (TextView) findViewById(R.id.tv_recorder_remake);
        tvSave = (TextView) findViewById(R.id.tv_recorder_save);
        tvReleaseCancel = (TextView) findViewById(R.id.tv_recorder_release_cancel);
        tvMoveUpCancel = (TextView) findViewById(R.id.tv_recorder_move_up_cancel);
        pbRecorder = (ProgressBar) findViewById(R.id.pb_recorder);
        // Progress values are milliseconds, from 0 to 10000.
        pbRecorder.setMax((int) mMaxRecordingTime);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvMake.setOnTouchListener(this);
        tvRemake.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    private void bindData() {
        cameraView = new CameraView(svRecorder, this, this);
    }

    /**
     * Created on the main thread, so every message, including those sent from onPreviewFrame,
     * touches the views on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECORDING_START:
                    tvMake.setPressed(true);
                    pbRecorder.setVisibility(View.VISIBLE);
                    // With the stamp reset to 0, the first qualifying frame takes the start time
                    // as its stamp.
                    mLastSaveTime = 0;
                    mSaveIndex = 0;
                    synchronized (mImagePaths) {
                        mImagePaths.clear();
                    }
                    mRecordingStartTime = System.currentTimeMillis();
                    // The flag is raised last, after the counters, the list and the start time are
                    // reset.
                    mIsRecording = true;
                    break;
                case MSG_RECORDING_FINISH:  // 录制完成
                    tvMoveUpCancel.setVisibility(View.INVISIBLE);
                    tvReleaseCancel.setVisibility(View.INVISIBLE);
                    pbRecorder.setVisibility(View.INVISIBLE);
                    tvMake.setPressed(false);
                    // Also reached when onPreviewFrame hits the time limit; clearing mIsRecording
                    // here turns the later ACTION_UP into a no-op.
                    switchRecordingOrSave(true);
                    mIsRecording = false;
                    break;
                case MSG_RECORDING_CANCEL:  // 取消录制
                    tvMoveUpCancel.setVisibility(View.INVISIBLE);
                    tvReleaseCancel.setVisibility(View.INVISIBLE);
                    pbRecorder.setVisibility(View.INVISIBLE);
                    tvMake.setPressed(false);
                    switchRecordingOrSave(false);
                    mIsRecording = false;
                    break;
                case MSG_REFRESH_PROGRESS:  // 更新进度条
                    // The bar shows half the recorded time: after 4000 ms, primary progress is
                    // 2000 and secondary is 10000 - 2000 = 8000.
                    pbRecorder.setProgress((int) ((mLastSaveTime - mRecordingStartTime) / 2));
                    pbRecorder.setSecondaryProgress(((int) (mMaxRecordingTime - (mLastSaveTime - mRecordingStartTime) / 2)));
                    break;
                default:
            }
        }
    };

    /**
     * true shows the remake/save panel and hides the make button and hint; false restores the
     * recording controls.
     */
    private void switchRecordingOrSave(boolean isSwitchSave) {
        if (isSwitchSave) {
            laySave.setVisibility(View.VISIBLE);
            tvMake.setVisibility(View.GONE);
            tvRemind.setVisibility(View.INVISIBLE);
        } else {
            laySave.setVisibility(View.GONE);
            tvMake.setVisibility(View.VISIBLE);
            tvRemind.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 调整照片显示的方向
     *
     * @param originalPhoto 需要调整的原始位图
     * @param rotate        旋转的角度
     * @return 经过旋转调整的返回新的位图
     */
    Bitmap adjustPhotoRotation(Bitmap originalPhoto, int rotate) {
        // Rotates about the centre; createBitmap sizes the result to the rotated bounds, so a
        // 640x480 crop becomes 480x640.
        Matrix m = new Matrix();
        m.setRotate(rotate, (float) originalPhoto.getWidth() / 2, (float) originalPhoto.getHeight() / 2);
        try {
            return Bitmap.createBitmap(originalPhoto, 0, 0, originalPhoto.getWidth(), originalPhoto.getHeight(), m, true);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 保存捕获的图像到文件中
     *
     * @param bitmap    保存的文件位图
     * @param name      生成文件的名称
     */
    public void saveBitmap(Bitmap bitmap, String name) {
        // Pads the index to four digits, so index 7 becomes 0007.jpg and index 0 becomes 0000.jpg,
        // the name onClick strips to get the base path.
        while (name.length() < 4) {
            name = "0" + name;
        }
        String pictureName = name + ".jpg";
        File dir = new File(DIRECTORY);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, pictureName);
        // A file left by an earlier take with the same index is removed, so a remake overwrites
        // frames in place.
        if (file.exists()) {
            file.delete();
        }
        try {
            // 创建新文件
            file.createNewFile();
            // 将要存储的图片文件放到输出流
            FileOutputStream fos = new FileOutputStream(file);
            // 利用压缩方法把位图文件放置到指定文件中
            boolean isSave = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            // 刷新输出流
            fos.flush();
            // 关闭输出流
            fos.close();
            // A failed JPEG write repeats the previous path, so the count still grows by one; if
            // nothing has been saved yet, nothing is added.
            synchronized (mImagePaths) {
                if (isSave){
                    mImagePaths.add(file.getAbsolutePath());
                } else {
                    if (mImagePaths.size() > 0){
                        mImagePaths.add(mImagePaths.get(mImagePaths.size() - 1));
                    }
                }
            }
        } catch (IOException e) {
            // On an I/O error no path is added, so the returned count can be smaller than the
            // number of frames queued.
            e.printStackTrace();
        }
    }

    /**
     * 执行图像的生成
     */
    private class TaskSavePic extends AsyncTask<Void, Void, Void> {

        /**
         * Private copy of the preview buffer, because the original goes back to the camera as soon
         * as this task is created.
         */
        private byte[] mData;
        private Camera mCamera;

        TaskSavePic(byte[] data, Camera camera) {
            mData = data;
            mCamera = camera;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The preview size is read once and then reused by every later task.
            if (mCameraSize == null) {
                // 获取摄像头的预览尺寸
                Camera.Parameters parameters = mCamera.getParameters();
                mCameraSize = parameters.getPreviewSize();
            }
            int w = mCameraSize.width;
            int h = mCameraSize.height;
            YuvImage newImage = new YuvImage(mData, ImageFormat.NV21, w, h, null);
            Rect rect = cameraView.getFocusRect();
            ByteArrayOutputStream stream = new ByteArrayOutputStream(mData.length);
            // Only the focus rectangle is encoded, at full quality; if encoding fails, the frame
            // is dropped with no file written and no index used.
            if (newImage.compressToJpeg(new Rect(rect.left, rect.top, rect.right, rect.bottom), 100, stream)) {
                // 待保存的位图文件
                byte[] byt = stream.toByteArray();
                // mSaveIndex++ runs on the background thread; AsyncTask's default serial executor
                // runs the tasks one at a time in queue order, so indices follow frame order.
                Bitmap originalPhoto = BitmapFactory.decodeByteArray(byt, 0, byt.length);
                // 调整显示位置
                Bitmap bitmap = adjustPhotoRotation(originalPhoto, 90);
                // 保存到文件中
                saveBitmap(bitmap, "" + (mSaveIndex++));
            }
            return null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The 97 ms gap is measured from the grid stamp: frames at T+30 and T+120 get stamps T and
        // T+100. After a slow stretch, stamps lag real time and each following frame qualifies
        // until they catch up.
        if (mIsRecording
                && mLastSaveTime + 97 < System.currentTimeMillis()) { // 约每100毫秒保存一帧
            if (mLastSaveTime == 0) {
                mLastSaveTime = mRecordingStartTime;
            } else {
                mLastSaveTime = mLastSaveTime + 100;
            }
            // Cloned because addCallbackBuffer below hands the original buffer back to the camera
            // for reuse.
            new TaskSavePic(data.clone(), camera).execute();
            // Because stamps move in 100 ms steps, the first stamp past the limit is start+10100,
            // and its frame is queued before the finish message.
            if (mLastSaveTime > mRecordingStartTime + mMaxRecordingTime) {// 满足录制时间的最大值，结束录制
                mHandler.sendEmptyMessage(MSG_RECORDING_FINISH);
            } else {
                mHandler.sendEmptyMessage(MSG_REFRESH_PROGRESS);
            }
        }
        // Runs for every frame, whether recording or not, so the camera always has a buffer to
        // fill.
        camera.addCallbackBuffer(data);
    }

    @Override
    public void onCameraReady() {
        cameraView.stopPreview();
        cameraView.setupCamera();
        cameraView.startPreview();
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == tvRemake) {
            // Remake only restores the controls; the old paths remain until the next start message
            // clears them.
            switchRecordingOrSave(false);
        } else if (v == tvSave) {
            // Runs after the frame saves already queued on the same serial executor.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    Intent intent = new Intent();
                    if (mImagePaths.size() == 0) {
                        ToastUtils.show("未获取到画面,请重新录入");
                        return;
                    }
                    String fileBasePath = mImagePaths.get(0);
                    // Removing "0000.jpg" from the first path leaves the folder with its trailing
                    // separator, for example ".../actions/".
                    fileBasePath = fileBasePath.replace("0000.jpg", "");
                    intent.putExtra(INTENT_IMAGE_PATH_BASE, fileBasePath);
                    // The count includes the repeated entries that saveBitmap adds for failed JPEG
                    // writes.
                    intent.putExtra(INTENT_IMAGE_COUNT, mImagePaths.size());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }.execute();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without mounted external storage the press is refused and this listener leaves
                // the gesture unconsumed.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 无SD卡
                    ToastUtils.show(R.string.toast_make_action_recorder_no_storage);
                    return false;
                }
                // Recording begins only when the handler processes this message; frames that
                // arrive before then are ignored.
                mHandler.sendEmptyMessage(MSG_RECORDING_START);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsRecording) {// 未处于录制状态，直接跳过
                    return true;
                }
                // Y is relative to the make button, so a negative value means the finger is above
                // its top edge.
                if (event.getY() < 0) {
                    tvMoveUpCancel.setVisibility(View.INVISIBLE);
                    tvReleaseCancel.setVisibility(View.VISIBLE);
                } else {
                    tvMoveUpCancel.setVisibility(View.VISIBLE);
                    tvReleaseCancel.setVisibility(View.INVISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mIsRecording) {// 未处于录制状态，直接跳过
                    return true;
                }
                // Cleared at once rather than in the handler, so no more frames are queued while
                // the message is pending.
                mIsRecording = false;
                if (event.getY() < 0) {
                    mHandler.sendEmptyMessage(MSG_RECORDING_CANCEL);
                } else {
                    // For example, a release 1500 ms after the start cancels, and so does one at
                    // exactly 2000 ms, because the test uses >=.
                    if (mRecordingStartTime + mMinRecordingTime >= System.currentTimeMillis()) {// 录制时长不满足最短要求
                        ToastUtils.show(R.string.toast_make_action_recorder_too_short);
                        mHandler.sendEmptyMessage(MSG_RECORDING_CANCEL);
                    } else {
                        mHandler.sendEmptyMessage(MSG_RECORDING_FINISH);
                    }
                }
                return true;
            default:
                // Other actions, including ACTION_CANCEL, are not consumed and change no state.
                return false;
        }
    }
}

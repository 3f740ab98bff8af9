/*
 * Lets the user record an exercise action as a sequence of camera frames, preview it as a looping
 * animation, fill in its details, and save it. Tapping record asks for camera permission and opens
 * the recorder screen; its result fills mRecordedImagePaths, and onResume starts a Timer that
 * flips through those frames. Confirming uploads every frame through TaskUploadFiles, then posts
 * the returned URLs with the form fields to the server. Upload and save callbacks report only
 * through mHandler, which updates the progress dialog. layDone being disabled marks a save in
 * progress, and onDismiss reads that flag to decide whether closing the dialog cancels the upload.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;
import cn.vallario.app.plan.adapter.AdapterActionBodyPartSpinner;
import cn.vallario.app.plan.adapter.AdapterPlanDifficultySpinner;
import cn.vallario.app.plan.model.ItemAction;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.hjq.permissions.permission.PermissionLists;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

/** 制作动作 */
public class ActivityMakeAction extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, DialogInterface.OnDismissListener {
    private static final int REQUEST_CODE_RECORDER = 1001;          // 录制动画镇请求码
    private View layBack, layDone;
    private ImageView ivVideo;
    private ImageView ivRecording;
    private ImageView ivReRecording;
    private EditText etName;
    private Spinner spDifficulty;
    private Spinner spBodyPart;
    private EditText etEquipment;
    private EditText etDescription;

    private Dialog dialogProgress;
    private TextView tvUploadProgress;  // 上传进度的文字提示
    private CircularProgressView cpvUpload;             // 上传进度条

    /**
     * Created by play() and cancelled and cleared in onPause, so at most one playback timer runs
     * while the screen is visible.
     */
    private Timer mTimer;
    /**
     * Set when the recorder returns frames and cleared when the frame list is empty;
     * switchPlayStatus uses it to pick which record button is visible.
     */
    private boolean mIsPlaying;
    /**
     * Absolute frame paths in playback order, rebuilt on each recorder result; both the player and
     * the upload percentage divide by its size.
     */
    private ArrayList<String> mRecordedImagePaths;      // 录制时生成的图片的路径
    private int mCurrentImageIndex = 0;                 // 播放的当前图片
    /**
     * Holds the scheduled time of the next frame rather than the time of the last tick. Advancing
     * it by a fixed 100 ms keeps the pace even when timer ticks run late.
     */
    private long mCorrectPlayTime = 0;                  // 时间校正，控制循环播放时动画速度不变

    private static final int MSG_UPLOAD_SINGLE_IMAGE = 1003;
    private static final int MSG_UPLOAD_FAIL = 1004;
    private static final int MSG_SAVE_ACTION_TO_SERVICE = 1005;
    private static final int MSG_SAVE_ACTION_TO_SERVICE_FAIL = 1006;
    private static final int MSG_CANCEL_SAVE = 1007;

    private RequestQueue mQueue;
    /**
     * Kept so that MSG_CANCEL_SAVE can cancel the upload that is running.
     */
    private TaskUploadFiles mTaskUploadFiles;

    private ItemAction mItem;                // 录制的动作

    private List<String> mPartNames;            // 使用部位的名称

    public static void redirectToActivity(Activity source, int requestCode) {
        Intent intent = new Intent(source, ActivityMakeAction.class);
        source.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The recorder returns a frame count and a base path; frame names are the index
        // zero-padded to four digits, for example index 7 becomes base + "0007.jpg". Existing
        // paths are replaced, not appended. Android calls this before onResume, so onResume sees
        // mIsPlaying set and starts playback.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RECORDER:
                    int imageTotal = data.getIntExtra(ActivityMakeActionRecorder.INTENT_IMAGE_COUNT, 0);
                    String imagePath = data.getStringExtra(ActivityMakeActionRecorder.INTENT_IMAGE_PATH_BASE);
                    mRecordedImagePaths.clear();
                    for (int i = 0; i < imageTotal; i++) {
                        String randomName = "" + i;
                        while (randomName.length() < 4)
                            randomName = String.format("0%s", randomName);
                        mRecordedImagePaths.add(imagePath + randomName + ".jpg");
                    }
                    mIsPlaying = true;
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_action);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        switchPlayStatus();
    }

    private void initVariable() {
        // A request queue owned by this screen; onDestroy stops it.
        mQueue = Volley.newRequestQueue(mActivity);
        mItem = new ItemAction();
        mRecordedImagePaths = new ArrayList<>();

        // Removes frames left in the recorder directory so an old recording is not played or
        // uploaded. Deletion runs on a background thread, so it may not have finished when
        // onCreate returns.
        delAllFile(ActivityMakeActionRecorder.DIRECTORY);
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        layDone = layTitle.addTextButton(false, getString(R.string.txt_make_action_confirm));
        ivVideo = findViewById(R.id.iv_make_action_video);
        ivRecording = findViewById(R.id.iv_make_action_recording);
        ivReRecording = findViewById(R.id.iv_make_action_rerecording);
        etName = findViewById(R.id.et_make_action_name);
        spDifficulty = findViewById(R.id.sp_make_action_difficulty);
        spBodyPart = findViewById(R.id.sp_make_action_body_part);
        etEquipment = findViewById(R.id.et_make_action_equipment);
        etDescription = findViewById(R.id.et_make_action_description);
    }

    private void initListener() {
        // A Spinner reports its initial selection through onItemSelected, so mItem gets a default
        // difficulty and part even if the user never touches the spinners.
        spDifficulty.setOnItemSelectedListener(this);
        spBodyPart.setOnItemSelectedListener(this);
        layBack.setOnClickListener(this);
        layDone.setOnClickListener(this);
        ivRecording.setOnClickListener(this);
        ivReRecording.setOnClickListener(this);
    }

    private void bindData() {
        AdapterPlanDifficultySpinner adapterDifficulty = new AdapterPlanDifficultySpinner(mActivity, spDifficulty);
        spDifficulty.setAdapter(adapterDifficulty);
        // The order of these names must match the spinner positions, because onItemSelected stores
        // mPartNames.get(position) as the part.
        mPartNames = new ArrayList<>();
        mPartNames.add(getString(R.string.txt_make_action_body_part1));
        mPartNames.add(getString(R.string.txt_make_action_body_part2));
        mPartNames.add(getString(R.string.txt_make_action_body_part3));
        mPartNames.add(getString(R.string.txt_make_action_body_part4));
        mPartNames.add(getString(R.string.txt_make_action_body_part5));
        mPartNames.add(getString(R.string.txt_make_action_body_part6));
        mPartNames.add(getString(R.string.txt_make_action_body_part7));
        AdapterActionBodyPartSpinner adapterBodyPart = new AdapterActionBodyPartSpinner(mActivity, spBodyPart, mPartNames);
        spBodyPart.setAdapter(adapterBodyPart);
    }

    /**
     * Shows the re-record button and starts playback when frames exist; otherwise it shows only
     * the record button.
     */
    private void switchPlayStatus() {
        if (mIsPlaying) {
            ivReRecording.setVisibility(View.VISIBLE);
            ivRecording.setVisibility(View.GONE);
            play();
        } else {
            ivReRecording.setVisibility(View.GONE);
            ivRecording.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts from frame 0 with the clock reset to now. A timer is created only if none exists,
     * so repeated calls never stack timers. The task ticks every 20 ms, but TaskPlay advances a
     * frame only about every 100 ms.
     */
    private void play() {
        mCurrentImageIndex = 0;
        mCorrectPlayTime = System.currentTimeMillis();
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TaskPlay(), 0, 20);
        }
    }

    private void saveAction() {
        // Checks the name first, then that a recording exists. Nothing is uploaded and the button
        // stays enabled when either check fails.
        if (etName.getText().toString().trim().isEmpty()) {
            ToastUtils.show(R.string.toast_make_action_name_empty);
            return;
        }
        mItem.name = etName.getText().toString().trim();

        if (mRecordedImagePaths.size() == 0) {
            ToastUtils.show(R.string.toast_make_action_video_empty);
            return;
        }

        // Disabling the confirm button blocks double submission and also signals to onDismiss that
        // a save is in progress.
        layDone.setEnabled(false);

        mItem.weapon = etEquipment.getText().toString().trim();
        mItem.description = etDescription.getText().toString().trim();

        // 打开上传进度对话框
        mItem.images.clear();
        // The dialog is built once with this activity as its dismiss listener and reused for later
        // saves; each save resets the progress to 0.
        if (dialogProgress == null) {
            dialogProgress = createProgressDialog(this);
            cpvUpload = dialogProgress.findViewById(R.id.cpv_loading);
            tvUploadProgress = dialogProgress.findViewById(R.id.tv_dialog_progress);
        }
        cpvUpload.setProgress(0);
        tvUploadProgress.setText("0%");
        dialogProgress.show();

        // 开始上传图片到又拍云
        uploadImages();
    }

    /**
     * Touching outside the dialog does not close it, so a dismiss here comes from code or from the
     * user closing it, and onDismiss tells the two apart by layDone.
     */
    public Dialog createProgressDialog(DialogInterface.OnDismissListener listener) {
        Dialog dialog = new Dialog(mActivity, R.style.CustomDialog);
        View rootView = View.inflate(mActivity, R.layout.dialog_make_action_progress, null);
        dialog.setOnDismissListener(listener);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void uploadImages() {
        showUploadProgress(0);
        Calendar calendar = Calendar.getInstance();
        mTaskUploadFiles = new TaskUploadFiles();
        // The remote folder is built from the current date. Calendar.MONTH counts from 0, so for
        // example 5 March gives ".../2/5/". The file name placeholders go into the template
        // unchanged.
        mTaskUploadFiles.startUpload(mRecordedImagePaths,
                "app/custom/motion/" + calendar.get(Calendar.YEAR) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.DAY_OF_MONTH)
                        + "/{filename}_{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
                    @Override
                    public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

                    }

                    @Override
                    public void onGetUpyunSecretFail() {
                        // Callbacks never touch views directly; each posts to mHandler, so the UI
                        // work runs on the thread that created the handler.
                        mHandler.sendEmptyMessage(MSG_UPLOAD_FAIL);
                    }

                    @Override
                    public void onSingleSuccess(int index, int percent, String url) {
                        // The handler turns this value into a percentage by multiplying it by 100
                        // and dividing by the number of frames. It therefore has to count finished
                        // frames, not a percentage.
                        showUploadProgress(percent);
                    }

                    @Override
                    public void onSuccess(List<String> urls) {
                        // Replaces any earlier URLs with this upload's list, in the order
                        // TaskUploadFiles returns it, before the server save reads them.
                        mItem.images.clear();
                        mItem.images.addAll(urls);
                        mHandler.sendEmptyMessage(MSG_SAVE_ACTION_TO_SERVICE);
                    }

                    @Override
                    public void onUploadFileError(String message) {
                        mHandler.sendEmptyMessage(MSG_UPLOAD_FAIL);
                    }

                    @Override
                    public void onCancelSuccess() {

                    }
                });
    }

    private void showUploadProgress(int percent) {
        Message msg = Message.obtain();
        msg.what = MSG_UPLOAD_SINGLE_IMAGE;
        msg.arg1 = percent;
        mHandler.sendMessage(msg);
    }

    /**
     * Posts the action as form fields. The first uploaded URL becomes the cover, and all URLs go
     * in as one JSON array string. id is sent as mItem.id, which is set only from a successful
     * save response.
     */
    private void saveActionToServer() {
        tvUploadProgress.setText(R.string.txt_make_action_upload_success);
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("type", String.valueOf(1));
        params.put("id", String.valueOf(mItem.id));
        params.put("title", String.valueOf(mItem.name));
        params.put("cover", String.valueOf(mItem.images.get(0)));
        params.put("difficulty", String.valueOf(mItem.difficulty));
        params.put("part", String.valueOf(mItem.part));
        params.put("weapon", String.valueOf(mItem.weapon));
        params.put("explain", String.valueOf(mItem.description));
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mItem.images.size(); i++)
            jsonArray.put(mItem.images.get(i));
        params.put("images", jsonArray.toString());
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/customplan/add-edit-motion", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase item = ItemResponseBase.parse(response);
                    // A code of 0 means success. The server's id and updateTime are copied into
                    // mItem before it is returned to the caller as the "intent_item" extra.
                    if (item.cn == 0) {
                        mItem.id = item.data.getInt("id");
                        mItem.updateTime = item.data.getInt("updateTime");
                        ToastUtils.show(item.message);
                        // Re-enabled before dismiss so that onDismiss, which reads this flag, does
                        // not treat the closing dialog as a user cancel.
                        layDone.setEnabled(true);
                        dialogProgress.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("intent_item", mItem);
                        setResult(RESULT_OK, intent);
                        finish();
                        // Clears the local frames once they are saved remotely; it runs on its own
                        // thread, so calling it after finish() does not block.
                        delAllFile(ActivityMakeActionRecorder.DIRECTORY);
                    } else {
                        mHandler.sendEmptyMessage(MSG_SAVE_ACTION_TO_SERVICE_FAIL);
                    }
                } catch (JSONException e) {
                    mHandler.sendEmptyMessage(MSG_SAVE_ACTION_TO_SERVICE_FAIL);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_SAVE_ACTION_TO_SERVICE_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layBack)
            finish();
        else if (v == layDone) {
            saveAction();
        } else if (v == ivRecording || v == ivReRecording) {
            checkPermission();
        }
    }

    private void checkPermission() {
        // The recorder opens only once permission is granted. A refusal leaves the screen
        // unchanged, and the recorder's result returns through onActivityResult with
        // REQUEST_CODE_RECORDER.
        PermissionUtils.showAskPermissionDialog(mActivity, getString(R.string.txt_get_permission_dialog_content_camera, getString(R.string.app_name)), null, true, granted -> {
            if (!granted) return;
            ActivityMakeActionRecorder.redirectToActivity(mActivity, REQUEST_CODE_RECORDER);
        }, PermissionLists.getCameraPermission());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == spDifficulty) {
            // Difficulty is stored starting at 1: spinner position 0 becomes 1, and position 2
            // becomes 3.
            mItem.difficulty = position + 1;
        } else if (parent == spBodyPart) {
            mItem.part = mPartNames.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    class TaskPlay extends TimerTask {
        @Override
        public void run() {
            // All work runs on the UI thread, so the frame list and index are never changed at the
            // same time as onActivityResult or the view.
            runOnUiThread(() -> {
                // An empty list stops playback and shows the record button again. Because
                // mIsPlaying is then false, the frame step below is skipped for this tick.
                if (mRecordedImagePaths.size() == 0) {
                    mIsPlaying = false;
                    switchPlayStatus();
                    mTimer.cancel();
                }
                // A frame is shown once the clock is past 95 ms after the scheduled time. With
                // ticks every 20 ms, the first frame appears at the 100 ms tick and the next at
                // about 200 ms. The modulo loops the animation: with three frames the order is 0,
                // 1, 2, 0.
                if (mIsPlaying && System.currentTimeMillis() > mCorrectPlayTime + 95) {
                    ivVideo.setImageURI(Uri.parse(mRecordedImagePaths.get(mCurrentImageIndex)));
                    mCurrentImageIndex = (mCurrentImageIndex + 1) % mRecordedImagePaths.size();
                    mCorrectPlayTime += 100;
                }
            });
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. That
     * lets background upload and network callbacks change views here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_SINGLE_IMAGE:
                    // Converts finished frames to a percentage and subtracts one, so the bar stops
                    // at 99 until the server save succeeds. For example, 3 of 8 frames gives 37,
                    // shown as 36, and 8 of 8 gives 100, shown as 99. An input of 0 stays at 0.
                    int percent = msg.arg1 * 100 / mRecordedImagePaths.size();
                    if (percent >= 1) percent -= 1;
                    else percent = 0;
                    tvUploadProgress.setText(String.format("%s%%", percent));
                    cpvUpload.setProgress(percent);
                    break;
                case MSG_UPLOAD_FAIL: // 上传到又拍云不正确
                    dialogProgress.dismiss();
                    layDone.setEnabled(true);
                    String content = getString(R.string.toast_make_action_upload_fail);
                    // No sender in this class sets obj, so this branch shows only the base message
                    // unless another sender attaches detail.
                    if (msg.obj != null) content += "\n" + msg.obj;
                    ToastUtils.show(content);
                    break;
                case MSG_SAVE_ACTION_TO_SERVICE: // 保存自定义动作至自己的服务器
                    // Any exception while building the request, such as images.get(0) on an empty
                    // list, is routed to the same failure path as a server error.
                    try {
                        saveActionToServer();
                    } catch (Exception e) {
                        mHandler.sendEmptyMessage(MSG_SAVE_ACTION_TO_SERVICE_FAIL);
                        e.printStackTrace();
                    }
                    break;
                case MSG_SAVE_ACTION_TO_SERVICE_FAIL: // 保存自定义动作至自己的服务器不正确
                    dialogProgress.dismiss();
                    ToastUtils.show(R.string.toast_make_action_upload_fail);
                    layDone.setEnabled(true);
                    break;
                // Sent by onDismiss when the dialog closes during a save. It re-enables confirming
                // and stops the running upload.
                case MSG_CANCEL_SAVE:
                    ToastUtils.show("");
                    layDone.setEnabled(true);
                    mTaskUploadFiles.cancel();
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        // Stops playback while the screen is hidden. Clearing the field lets onResume create a new
        // timer through play().
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so no more responses are delivered to this destroyed
        // screen.
        if (mQueue != null) mQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A disabled confirm button means an upload or save is still running, so this dismissal
        // counts as a cancel.
        if (!layDone.isEnabled()) mHandler.sendEmptyMessage(MSG_CANCEL_SAVE);
    }

    /**
     * Deletes only the direct children of the directory, on a new thread. Each name is appended
     * directly to path, so path must end with a separator.
     */
    public void delAllFile(final String path) {
        new Thread(() -> {
            String[] tempList;
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                tempList = file.list();
                for (String s : tempList) {
                    new File(path + s).delete();
                }
            }
        }).start();
    }
}

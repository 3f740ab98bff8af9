/*
 * A recording overlay shown while a press-to-speak button is held. The owner passes that button's
 * touch events to onPressToSpeakBtnTouch. A press starts recording after a permission check, and
 * moving the finger above the button switches the hint. On release the recording is either
 * discarded (finger above the button) or stopped and reported to the callback with its file path
 * and length. The overlay is VISIBLE while recording and INVISIBLE after stop, discard or a failed
 * start.
 */
package cn.vallario.app.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cn.vallario.app.R;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.im.utils.IMVoiceRecorder;

import com.hjq.permissions.permission.PermissionLists;

/**
 * 语音录制组件,长按说话按钮以后,弹出的界面
 */

public class ViewIMVoiceRecorder extends RelativeLayout {
    protected Context mContext;

    protected IMVoiceRecorder mVoiceRecorder;
    protected Drawable[] mMicDrawables; //录音动画图片(9张)
    protected ImageView ivMic;
    protected TextView tvHint;//上滑取消提示

    /**
     * Reads msg.what as a frame index and clamps it to 0..8 for the nine frames, so 12 shows frame
     * 8 and -3 shows frame 0.
     */
    protected Handler mMicHandler = new Handler() {
        public void handleMessage(Message msg) {
            int index = msg.what;
            index = index < 0 ? 0 : index;
            index = index > 8 ? 8 : index;
            ivMic.setImageDrawable(mMicDrawables[index]);
        }
    };

    public ViewIMVoiceRecorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ViewIMVoiceRecorder(Context context) {
        this(context, null);
    }

    public ViewIMVoiceRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_im_voice_recorder, this);
        mContext = context;

        ivMic = (ImageView) findViewById(R.id.iv_im_voice_recorder_mic);
        tvHint = (TextView) findViewById(R.id.tv_im_voice_recorder_hint);

        // The recorder gets this handler; the frame shown follows the what values of the messages
        // it receives.
        mVoiceRecorder = new IMVoiceRecorder(mMicHandler);
        mMicDrawables = new Drawable[]{
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_01, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_02, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_03, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_04, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_05, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_06, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_07, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_08, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.ic_im_record_animate_09, null)};
    }


    /**
     * Returns true for down, move and up so the button keeps getting the gesture. On down the
     * callback's startRecord runs first. If the record-audio permission is missing, a dialog is
     * shown and no recording starts, and any exception clears the pressed state.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, IMVoiceRecorderCallback imVrCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    imVrCallback.startRecord();
                    v.setPressed(true);
                    if (!PermissionUtils.checkPermissionGranted(mContext, PermissionLists.getRecordAudioPermission())) {
                        PermissionUtils.showAskPermissionDialog(mContext,
                                mContext.getString(R.string.txt_get_permission_dialog_content_audio,
                                        mContext.getString(R.string.app_name)), null, true, null,
                                PermissionLists.getRecordAudioPermission());
                        return true;
                    }
                    startRecording();
                } catch (Exception e) {
                    v.setPressed(false);
                    return true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                //移出控件以外,放开时,不再发送语音
                if (event.getY() < 0f) {
                    showReleaseToCancelHint();
                } else {
                    showMoveUpToCancelHint();
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                //移出控件以外,放开时,不再发送语音
                if (event.getY() < 0f) {
                    discardRecording();
                } else {
                    try {
                        // The recorder's result: a positive length is reported, -1 means no
                        // permission, and any other value shows the too-short toast.
                        int length = stopRecoding();
                        if (length > 0) {
                            if (imVrCallback != null) {
                                imVrCallback.onVoiceRecordComplete(getVoiceFilePath(), length);
                            }
                        } else if (length == -1) {
                            ToastUtils.show(R.string.toast_im_voice_recorder_without_permission);
                        } else {
                            ToastUtils.show(R.string.toast_im_voice_recorder_too_short);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(R.string.toast_im_voice_recorder_fail);
                    }
                }
                return true;
            // Any other action, such as cancel, drops the recording and returns false.
            default:
                discardRecording();
                return false;
        }
    }

    public void startRecording() {
        // Needs mounted external storage; if it is not mounted, recording does not start and the
        // overlay stays as it was.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.show(R.string.toast_im_voice_recorder_sdcard_support);
            return;
        }
        try {
            setVisibility(View.VISIBLE);
            showMoveUpToCancelHint();
            mVoiceRecorder.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
            if (mVoiceRecorder != null) {
                mVoiceRecorder.discardRecording();
            }
            setVisibility(View.INVISIBLE);
            ToastUtils.show(R.string.toast_im_voice_recorder_fail);
            return;
        }
    }

    //手指上滑,提示文字
    public void showReleaseToCancelHint() {
        tvHint.setText(R.string.txt_im_voice_recorder_release_to_cancel);
        tvHint.setBackgroundResource(R.drawable.shape_im_voice_recorder_hint);
    }

    public void showMoveUpToCancelHint() {
        tvHint.setText(R.string.txt_im_voice_recorder_move_up_to_cancel);
        tvHint.setBackgroundColor(Color.TRANSPARENT);
    }

    //不保存录音
    public void discardRecording() {
        try {
            // Acts only while recording, so calling it after a stop or without a recording changes
            // nothing.
            if (mVoiceRecorder.isRecording()) {
                mVoiceRecorder.discardRecording();
                setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止录制
    public int stopRecoding() {
        // Hides the overlay, then returns the recorder's length code unchanged.
        setVisibility(View.INVISIBLE);
        return mVoiceRecorder.stopRecoding();
    }

    //获取音频文件路径
    public String getVoiceFilePath() {
        return mVoiceRecorder.getVoiceFilePath();
    }

    //是否正在录制
    public boolean isRecording() {
        return mVoiceRecorder.isRecording();
    }

    /**
     * onVoiceRecordComplete receives the recorded file path and length; startRecord is called at
     * the start of each press, before the permission check.
     */
    public interface IMVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);

        void startRecord();
    }
}

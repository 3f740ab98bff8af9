/*
 * Shows one action in a dialog: its details are fetched from the server, its frame images are
 * downloaded to disk, and the frames are then played as an animation. startShowAction posts the
 * request and calls show only on success; show fills the text, displays the dialog and starts a
 * TaskDownloadActionImages. That task reports back through the listener methods here, which drive
 * the progress ring and then call play. Playback runs on a java.util.Timer whose task posts each
 * frame to the UI thread. It reads frames through the task's disk cache. Dismissing the dialog
 * clears mAction and flags the download to cancel, which also ends playback on the next tick.
 */
package cn.vallario.app.plan.widget.actionimagedownload;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.circularprogressview.CircularProgressView;
import cn.vallario.app.plan.model.ItemAction;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class DialogActionDetail extends Dialog implements View.OnClickListener, TaskDownloadActionImages.OnDownloadImagesListener, DialogInterface.OnDismissListener {

    /**
     * TYPE_ACTION_LIST hides the confirm button; any other type shows it.
     */
    public static final int TYPE_ACTION_LIST = 0, TYPE_PLAN_ACTION_LIST = 1;
    private Activity mActivity;
    private OnConfirmClick mOnConfirmClick;
    private int mType;

    public interface OnConfirmClick {
        void onConfirmClick();
    }

    private TextView tvTitle, tvActionProgress, tvDescription;
    private ImageView ivAction;
    private ScrollView svDescription;
    private CircularProgressView cpvAction;
    private TaskDownloadActionImages mTaskDownload;
    private ItemAction mAction;
    private Timer mTimer;
    private Dialog dialogWait;
    /**
     * Index of the next frame TaskPlay shows, wrapping to 0 after the last one.
     */
    private int mCurrentImageIndex;
    /**
     * Time in ms that the next frame is measured against; it advances by a fixed 100 per frame
     * instead of being re-read from the clock, so lateness does not accumulate.
     */
    private long mCorrectPlayTime;
    private boolean mIsPlaying, mIsDownloadCanceling;
    private RequestQueue mQueue;

    public DialogActionDetail(Activity activity, RequestQueue queue, int type) {
        super(activity, R.style.CustomDialog);
        mActivity = activity;
        mQueue = queue;
        mType = type;
        initView();
    }

    private void initView() {
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);

        View rootView = View.inflate(mActivity, R.layout.dialog_action_detail, null);
        View layDialog = rootView.findViewById(R.id.lay_dialog);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
        // The dialog is 85% of screen width and full screen height; e.g. a width of 1080 gives 918
        // px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.85);
        layoutParams.height = ScreenUtils.getScreenHeight();
        layDialog.setLayoutParams(layoutParams);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        svDescription = (ScrollView) rootView.findViewById(R.id.sv_dialog_action);
        tvDescription = (TextView) rootView.findViewById(R.id.tv_dialog_description);
        ivAction = (ImageView) rootView.findViewById(R.id.iv_dialog_action);
        cpvAction = (CircularProgressView) rootView.findViewById(R.id.cpv_loading);
        tvActionProgress = (TextView) rootView.findViewById(R.id.tv_loading);
        rootView.findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);

        setOnDismissListener(this);
        setCanceledOnTouchOutside(false);

        setContentView(rootView);

        if (mType == TYPE_ACTION_LIST) {
            rootView.findViewById(R.id.tv_dialog_confirm).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.tv_dialog_confirm).setVisibility(View.VISIBLE);
        }
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        mOnConfirmClick = onConfirmClick;
    }

    /**
     * Hides the description area when the description is empty, shows the dialog, sizes the image
     * area and starts the frame download.
     */
    private void show(ItemAction act) {
        mAction = act;
        tvTitle.setText(mAction.name);
        if (TextUtils.isEmpty(mAction.description)) {
            svDescription.setVisibility(View.GONE);
        } else {
            svDescription.setVisibility(View.VISIBLE);
            tvDescription.setText(mAction.description);
        }
        super.show();

        View layImageView = findViewById(R.id.lay_dialog_action_image);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layImageView.getLayoutParams();
        // The image area is 9/16 of the dialog's 85% width: 1080 × 0.85 × 9 / 16 = 516.375,
        // truncated to 516 px.
        params.height = (int) (ScreenUtils.getScreenWidth() * 0.85 * 9 / 16);
        layImageView.setLayoutParams(params);
        startDownloadImages();
    }

    /**
     * Entry point. The dialog appears only when the response parses with cn equal to 0 and a
     * non-null motion object, which then replaces mAction. A JSON error, another cn or a network
     * error dismisses the wait dialog and shows the failure toast.
     */
    public void startShowAction(ItemAction act) {
        dialogWait.show();
        mAction = act;

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("id", "" + mAction.id);
        params.put("type", "" + mAction.type);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/customplan/get-motion-one", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    if (responseBase.cn == 0) {
                        mAction = ItemAction.parseItem(responseBase.data.getJSONObject("motion"));
                        if (mAction != null) {
                            show(mAction);
                            // Returning skips the failure toast below, which every other outcome
                            // of the response falls through to.
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtils.show(R.string.toast_action_detail_dialog_fail);
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_action_detail_dialog_fail);
            }
        });
    }

    private void startDownloadImages() {
        cpvAction.setVisibility(View.VISIBLE);
        tvActionProgress.setVisibility(View.VISIBLE);
        // A new task is created per show, so each action gets its own disk cache and its own
        // cancel flag.
        mTaskDownload = new TaskDownloadActionImages(mActivity, mQueue);
        mTaskDownload.startDownload(mAction, this);
    }

    /**
     * Values below 100 update the ring and the percent text; 100 or more hides both.
     */
    public void setProgress(int progress) {
        if (progress < 100) {
            cpvAction.setProgress(progress);
            tvActionProgress.setText(String.format("%s%%", progress));
        } else {
            cpvAction.setVisibility(View.GONE);
            tvActionProgress.setVisibility(View.GONE);
        }
    }

    //播放Gif
    private void play() {
        // Restarts from frame 0 with the current time as the schedule base; the timer is created
        // only when none exists, so calling play again reuses the running one.
        mCurrentImageIndex = 0;
        mCorrectPlayTime = System.currentTimeMillis();
        if (mTimer == null) {
            mTimer = new Timer();
            // Ticks every 20 ms, finer than the 100 ms frame step, so each frame appears within
            // about 20 ms of its slot.
            mTimer.schedule(new TaskPlay(), 0, 20);
        }
        mIsPlaying = true;
    }

    class TaskPlay extends TimerTask {
        @Override
        public void run() {
            // Views may only be touched on the UI thread, so the Timer thread just posts this
            // runnable.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A cleared action (onDismiss sets it to null) or an empty frame list cancels
                    // and drops the timer and shows the default image; this is the only place
                    // playback ends.
                    if (mAction == null || mAction.images.size() == 0) {
                        mIsPlaying = false;
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        ivAction.setImageResource(R.drawable.default_action_big);
                        return;
                    }
                    // Worked timing: with play at t=1000, frame 0 shows once the clock passes 1095
                    // and frame 1 after 1195. If the UI thread stalls until 1400, the following
                    // ticks show one frame each until the schedule catches up.
                    if (!mIsPlaying || System.currentTimeMillis() <= mCorrectPlayTime + 95) {
                        return;
                    }

                    //当前帧未缓存时，向前查找最近一个已缓存的帧
                    for (int currentIndex = mCurrentImageIndex; currentIndex >= 0; currentIndex--) {
                        // getCacheBitmap looks the frame up under the key ImageLoader stored it
                        // with; if every index from the current one down to 0 misses, the previous
                        // image stays on screen.
                        Bitmap bmp = mTaskDownload.getCacheBitmap(mAction.images.get(currentIndex));
                        if (bmp != null) {
                            ivAction.setImageBitmap(bmp);
                            break;
                        }
                    }
                    // The index and schedule advance even on a miss, so frame timing stays fixed
                    // at 100 ms per slot.
                    mCurrentImageIndex = (mCurrentImageIndex + 1) % mAction.images.size();
                    mCorrectPlayTime += 100;
                }
            });
        }
    }

    /**
     * Playback is re-enabled only once play has created the timer, so calling resume before the
     * download finishes does nothing.
     */
    public void resume() {
        if (mTimer != null) {
            mIsPlaying = true;
        }
    }

    public void pause() {
        mIsPlaying = false;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        mIsDownloadCanceling = true;
        mAction = null;
        ivAction.setImageBitmap(null);
        mTaskDownload.cancel();
        cpvAction.setProgress(0);
        tvActionProgress.setText("0%");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm notifies the listener before dismissing; both buttons end in onDismiss.
            case R.id.tv_dialog_confirm:
                if (mOnConfirmClick != null) {
                    mOnConfirmClick.onConfirmClick();
                }
                dismiss();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void onSingleSuccess(int count, int current, String cachePath) {
        // current is the 0-based index of the finished frame, so the last of 20 frames gives 19 ×
        // 100 / 20 = 95; onSuccess hides the indicator, not this call.
        setProgress(current * 100 / count);
    }

    @Override
    public void onSuccess(String cachePath, int count) {
        cpvAction.setVisibility(View.GONE);
        tvActionProgress.setVisibility(View.GONE);
        play();
    }

    @Override
    public void onDownloadImageError(String error) {
        // Frame errors are only logged; the download itself moves on to the next frame.
        Log.e("onDownloadImageError", error);
    }
}

/*
 * Bottom dialog that posts comments on one moment through the add-comment endpoint. show sets the
 * target (the moment, or one comment when replying) and the hint. sendText, or the upload in
 * onPictureSelected, leads to sendComment, which posts through Volley and on a zero result code
 * calls onSendSuccess. A text send clears the draft and the reply target and dismisses; an image
 * send only notifies the listener. An emoji panel of two grid pages takes the keyboard's place
 * through showEmojPanel, and the picture button dismisses the dialog before opening the picker.
 */
package cn.vallario.app.moments.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogMomentDetailInputBinding;
import cn.vallario.app.im.adapter.AdapterIMInputEmojGrid;
import cn.vallario.app.im.adapter.AdapterIMInputEmojPager;
import cn.vallario.app.im.utils.IMEmojUtils;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Comment input docked at the bottom of a moment's detail: text with emoji, or one picture. It
 * comments on the moment, or replies to one comment when shown for it.
 */
public class DialogMomentDetailCommentInput extends BaseBindingDialog<DialogMomentDetailInputBinding>
        implements View.OnClickListener, AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * The show and dismiss callbacks come from the dialog's own listeners, set in initListener;
     * onSendTextSuccess follows a dismiss, while onSendImageSuccess is called without one.
     */
    public interface MomentsDetailInputListener {
        void onSendTextSuccess();

        void onSendImageSuccess();

        void onShow();

        void onDismiss();
    }

    /**
     * 35 emoji split into pages of 18 and 17: indices 0 to 17, then 18 to 34.
     */
    private static final int EMOJ_COUNT = 35;
    private static final int EMOJ_FIRST_PAGE_COUNT = 18;

    private final Activity mActivity;
    private final RequestQueue mQueue;
    private final int mClubId;
    private final int mMomentId;
    private final MomentsDetailInputListener mListener;
    /**
     * Shown around each upload and send, and dismissed when the upload fails or the add-comment
     * request answers.
     */
    private final Dialog dialogWait;

    /**
     * Decides whether a text send carries commentId; an image send never does.
     */
    private boolean mIsReply;
    /**
     * The comment replied to; 0 when commenting on the moment itself.
     */
    private int mCommentId;

    /**
     * Private, so callers go through build. The soft input mode asks for the keyboard when shown
     * and resizes the window to fit it; initEmoj then calls showEmojPanel(false), which sets the
     * same mode again.
     */
    private DialogMomentDetailCommentInput(Activity activity, RequestQueue queue, int clubId, int momentId, MomentsDetailInputListener listener) {
        super(activity, R.style.CustomDialogNoDim);
        mActivity = activity;
        mQueue = queue;
        mClubId = clubId;
        mMomentId = momentId;
        mListener = listener;
        dialogWait = DialogUtils.createWaitProgressDialog(activity, null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initEmoj();
        initListener();
    }

    public static DialogMomentDetailCommentInput build(Activity activity, RequestQueue queue, int clubId, int momentId, MomentsDetailInputListener listener) {
        return new DialogMomentDetailCommentInput(activity, queue, clubId, momentId, listener);
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * Builds both emoji pages, marks page 0 in the indicator by calling onPageSelected(0) itself,
     * and starts with the panel hidden.
     */
    private void initEmoj() {
        List<String> emojs = new ArrayList<>();
        for (int i = 0; i < EMOJ_COUNT; i++) {
            emojs.add(IMEmojUtils.getItemString(i));
        }
        List<View> pages = new ArrayList<>();
        pages.add(getEmojPage(emojs.subList(0, EMOJ_FIRST_PAGE_COUNT)));
        pages.add(getEmojPage(emojs.subList(EMOJ_FIRST_PAGE_COUNT, EMOJ_COUNT)));
        b.vpMomentsDetailInputEmoj.setAdapter(new AdapterIMInputEmojPager(pages));
        onPageSelected(0);
        showEmojPanel(false);
    }

    private View getEmojPage(List<String> emojs) {
        View view = View.inflate(mContext, R.layout.item_moment_detail_comment_emoj_pager, null);
        MeasuredGridView gv = view.findViewById(R.id.gv_moment_detail_comment_emoj_pager);
        // The subList view is copied into a new ArrayList, so each grid adapter gets a list
        // separate from the emojs list it was cut from.
        gv.setAdapter(new AdapterIMInputEmojGrid(mContext, 1, new ArrayList<>(emojs)));
        // Both grids share this dialog as item listener; onItemClick reads the tapped string from
        // the adapter of whichever grid raised it.
        gv.setOnItemClickListener(this);
        return view;
    }

    private void initListener() {
        b.btnMomentsDetailInputSend.setOnClickListener(this);
        b.tvMomentsDetailInputEmojSend.setOnClickListener(this);
        b.ivMomentsDetailInputEmoj.setOnClickListener(this);
        b.ivMomentsDetailInputText.setOnClickListener(this);
        b.ivMomentsDetailInputEmojDelete.setOnClickListener(this);
        b.ivMomentsDetailInputPicture.setOnClickListener(this);
        b.etMomentsDetailInput.setOnClickListener(this);
        b.vpMomentsDetailInputEmoj.addOnPageChangeListener(this);
        setOnShowListener(dialog -> {
            if (mListener != null) {
                mListener.onShow();
            }
        });
        setOnDismissListener(dialog -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
        });
    }

    /**
     * @param isReply   reply to the comment commentId, whose author is name
     * @param name      the author replied to; unused when isReply is false
     * @param commentId the comment replied to; unused when isReply is false
     */
    public void show(boolean isReply, String name, int commentId) {
        // 0 stands for the moment itself, so a non-reply always maps to target 0, whatever
        // commentId is passed.
        int newCommentId = isReply ? commentId : 0;
        // A draft is kept only while the same target is reopened.
        if (newCommentId != mCommentId) {
            // Example: reopening a reply to comment 7 after an earlier reply to 7 keeps the typed
            // text; switching to comment 9, or to the moment (0), clears it.
            b.etMomentsDetailInput.setText("");
        }
        mIsReply = isReply;
        mCommentId = newCommentId;
        b.etMomentsDetailInput.setHint(isReply
                ? mContext.getString(R.string.txt_moments_detail_input_hint_reply, name)
                : mContext.getString(R.string.txt_moments_detail_input_hint));
        // Pictures go only on the moment, so replies hide the picture button.
        b.ivMomentsDetailInputPicture.setVisibility(isReply ? View.GONE : View.VISIBLE);
        showEmojPanel(false);
        show();
        b.etMomentsDetailInput.requestFocus();
    }

    /**
     * The picture chosen through the picker that the picture button opened: it is uploaded and
     * sent as an image comment on the moment.
     */
    public void onPictureSelected(String imagePath) {
        // A null or empty path is ignored before the wait dialog is shown.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // inJustDecodeBounds reads only the size, without loading pixels; on a decode failure the
        // out values are -1, which Math.max turns into 0. A 1080 by 1920 file sends width 1080 and
        // height 1920.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        final int width = Math.max(options.outWidth, 0);
        final int height = Math.max(options.outHeight, 0);

        dialogWait.show();
        // Of the upload callbacks, only the two failure paths and the final onSuccess act; the
        // others are left empty.
        new TaskUploadFiles().startUpload(imagePath, "club/circle/comment/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
            }

            @Override
            public void onGetUpyunSecretFail() {
                onUploadFail();
            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String url) {
            }

            @Override
            public void onSuccess(List<String> urls) {
                // The result is handled on the UI thread, since it shows toasts, dismisses the
                // dialog and starts the send.
                mActivity.runOnUiThread(() -> {
                    // An empty URL list counts as a failure; otherwise only the first URL is sent,
                    // with the size read before the upload.
                    if (urls.isEmpty()) {
                        onUploadFail();
                    } else {
                        sendComment(urls.get(0), true, width, height);
                    }
                });
            }

            @Override
            public void onUploadFileError(String msg) {
                onUploadFail();
            }

            @Override
            public void onCancelSuccess() {
            }
        });
    }

    /**
     * Called from upload callbacks, so it moves to the UI thread before dismissing the wait dialog
     * and showing the toast.
     */
    private void onUploadFail() {
        mActivity.runOnUiThread(() -> {
            dialogWait.dismiss();
            ToastUtils.show(R.string.toast_moments_detail_input_picture_fail);
        });
    }

    private void sendText() {
        String content = b.etMomentsDetailInput.getText().toString();
        // Input that is only whitespace is rejected, but valid text is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.show(R.string.toast_moments_detail_input_empty);
            return;
        }
        dialogWait.show();
        sendComment(content, false, 0, 0);
    }

    private void sendComment(String content, final boolean isImage, int width, int height) {
        // Example: the text "hi" replying to comment 7 on moment 3 of club 2 sends clubId=2,
        // circleId=3, content=hi, contentType=text and commentId=7. An image sends its URL as
        // content, with width and height and no commentId.
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("clubId", String.valueOf(mClubId));
        params.put("circleId", String.valueOf(mMomentId));
        params.put("content", content);
        params.put("contentType", isImage ? "image" : "text");
        if (isImage) {
            params.put("width", String.valueOf(width));
            params.put("height", String.valueOf(height));
        } else if (mIsReply) {
            params.put("commentId", String.valueOf(mCommentId));
        }
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/add-comment", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase responseBase = ItemResponseBase.parse(response);
                    // A cn of 0 means success. Any other value shows the server's message, or the
                    // generic failure text when that is empty; a parse exception also shows the
                    // generic text.
                    if (responseBase.cn == 0) {
                        onSendSuccess(isImage);
                        return;
                    }
                    ToastUtils.show(TextUtils.isEmpty(responseBase.message)
                            ? mContext.getString(R.string.toast_moments_detail_input_send_fail) : responseBase.message);
                } catch (Exception e) {
                    ToastUtils.show(R.string.toast_moments_detail_input_send_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_moments_detail_input_send_fail);
            }
        });
    }

    /**
     * An image send returns early without touching the draft or the reply target. A text send
     * resets the target to the moment (0), so the next show for the moment starts from an empty
     * field.
     */
    private void onSendSuccess(boolean isImage) {
        if (isImage) {
            if (mListener != null) {
                mListener.onSendImageSuccess();
            }
            return;
        }
        b.etMomentsDetailInput.setText("");
        mIsReply = false;
        mCommentId = 0;
        dismiss();
        if (mListener != null) {
            mListener.onSendTextSuccess();
        }
    }

    private void showEmojPanel(boolean visible) {
        // The panel and the keyboard take turns: the emoji and text buttons swap visibility, and
        // the soft input mode hides the keyboard while the panel is open and asks for it
        // otherwise, keeping ADJUST_RESIZE in both cases.
        b.layMomentsDetailInputEmoj.setVisibility(visible ? View.VISIBLE : View.GONE);
        b.ivMomentsDetailInputEmoj.setVisibility(visible ? View.GONE : View.VISIBLE);
        b.ivMomentsDetailInputText.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            hideKeyboard();
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(b.etMomentsDetailInput.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The field is focused before showSoftInput, which acts on the view that has focus.
            b.etMomentsDetailInput.requestFocus();
            imm.showSoftInput(b.etMomentsDetailInput, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The send button in the text bar and the one in the emoji panel both send the field's
        // text.
        if (v == b.btnMomentsDetailInputSend || v == b.tvMomentsDetailInputEmojSend) {
            sendText();
        } else if (v == b.ivMomentsDetailInputEmoj) {
            showEmojPanel(true);
        } else if (v == b.ivMomentsDetailInputText || v == b.etMomentsDetailInput) {
            showEmojPanel(false);
            showKeyboard();
        } else if (v == b.ivMomentsDetailInputEmojDelete) {
            if (!TextUtils.isEmpty(b.etMomentsDetailInput.getText())) {
                // Only a key-down DEL is dispatched, and the EditText applies it at the cursor as
                // for a typed backspace.
                b.etMomentsDetailInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        } else if (v == b.ivMomentsDetailInputPicture) {
            // The picker answers ActivityMomentDetail with request code 1001, which hands the
            // path back through onPictureSelected.
            dismiss();
            // The cast requires the host Activity to be a FragmentActivity; any other Activity
            // throws a ClassCastException here.
            PictureSelectorHelper.selectPicture((FragmentActivity) mActivity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond the adapter's count are ignored. A valid tap appends the emoji string
        // at the end of the text, not at the cursor.
        if (position < parent.getAdapter().getCount()) {
            b.etMomentsDetailInput.append((String) parent.getAdapter().getItem(position));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Two fixed indicators: page 0 marks the first as selected, and any other page marks the
        // second.
        b.indicatorMomentsDetailInputEmoj1.setImageResource(position == 0
                ? R.drawable.ic_banner_indicator_selected : R.drawable.ic_banner_indicator_normal);
        b.indicatorMomentsDetailInputEmoj2.setImageResource(position == 0
                ? R.drawable.ic_banner_indicator_normal : R.drawable.ic_banner_indicator_selected);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

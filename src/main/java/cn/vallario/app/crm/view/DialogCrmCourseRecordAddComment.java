/*
 * Shows a comment-entry dialog for a course record, with a header holding the member's avatar and
 * "name phone", a text field, at most one attached image and a toggle flag. The caller opens it
 * with show(avatar, name, phone, callback). Tapping the add-image button asks the callback for an
 * image, and the caller passes the chosen URL back through addImage. Committing reports the
 * trimmed text, the image URL (null when none) and the flag, and leaves dismissing to the caller.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogCrmCourseRecordAddCommentBinding;

public class DialogCrmCourseRecordAddComment extends BaseBindingDialog<DialogCrmCourseRecordAddCommentBinding> {
    /**
     * URL of the single attached image. Null or empty means none, and only in that state does the
     * add button ask for another.
     */
    private String mImgUrl;
    /**
     * Starts false and changes only through setIsShow, so the checkbox icon stays in step with it.
     */
    private boolean mIsShow;
    /**
     * Set only by the four-argument show, yet the add-image and commit clicks dereference it, so
     * that show must run before those buttons are used.
     */
    private AddCommentCallback mCallback;

    public DialogCrmCourseRecordAddComment(Context context) {
        super(context);
        initListener();
        // When the current club's canUpload is false the add-image button is hidden, so no image
        // can be requested from the dialog.
        boolean canUpload = GlobalModels.getCurrentClub().canUpload;
        b.ivAddImg.setVisibility(canUpload ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        b.ivClose.setOnClickListener(v -> dismiss());

        b.ivImgDelete.setOnClickListener(v -> {
            // Clears the URL as well as the preview, so the add button works again and commit
            // sends null.
            mImgUrl = null;
            b.iv.setImageBitmap(null);
            b.layImg.setVisibility(View.GONE);
        });

        b.iv.setOnClickListener(v -> ActivityImageViewer.start(mContext, mImgUrl));

        b.ivAddImg.setOnClickListener(v -> {
            if(TextUtils.isEmpty(mImgUrl)) {
                mCallback.getImage();
            } else {
                ToastUtils.show(R.string.toast_crm_course_record_comment_dialog_has_img);
            }
        });

        b.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input such as "   " trims to length 0 and keeps commit disabled.
                b.btnCommit.setEnabled(s.toString().trim().length() > 0);
            }
        });

        b.layCheck.setOnClickListener(v -> setIsShow(!mIsShow));
        // Does not dismiss; the callback decides whether to close the dialog.
        b.btnCommit.setOnClickListener(v -> mCallback.onCommit(b.etComment.getText().toString().trim(), mImgUrl, mIsShow));
    }

    private void setIsShow(boolean show) {
        mIsShow = show;
        b.ivCheck.setImageResource(mIsShow ? R.drawable.ic_crm_course_record_comment_checkbox : R.drawable.ic_crm_course_record_comment_checkbox_not);
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layDialog, 13, 0, 13, 0);
        b.layDialog.setCornerRadius(realPx(5));

        resizeHeight(b.layTop, 136);
        resizeView(b.ivClose, 32, 32);
        resizePadding(b.ivClose, 12, 12, 12, 12);
        resizeView(b.ivAvatar, 77, 77);
        resizeMargin(b.ivAvatar, 0, 15, 0, 14);
        resizeText(b.tvName, 14);

        resizeMargin(b.layBottom, 15, 12, 15, 12);
        resizeHeight(b.layContent, 150);
        resizePadding(b.layContent, 8, 10, 8, 10);
        b.layContent.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeText(b.etComment, 12);

        resizeView(b.layImg, 69, 69);
        resizeMargin(b.layImg, 0, 8, 0, 0);
        resizeView(b.ivImgDelete, 19, 19);

        resizeView(b.ivAddImg, 46, 32);

        resizeView(b.ivCheck, 18, 18);
        resizeMargin(b.ivCheck, 5, 13, 5, 13);
        resizeText(b.tvCheck, 12);

        resizeHeight(b.btnCommit, 35);
        resizeText(b.btnCommit, 14);
        resizeMargin(b.btnCommit, 0, 10, 0, 0);
        b.btnCommit.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
    }

    public void addImage(String url) {
        // Overwrites any existing URL without the toast check that the add button does.
        mImgUrl = url;
        b.layImg.setVisibility(View.VISIBLE);
        ImageUtils.loadImage(mContext, url, b.iv, R.drawable.default_img);
    }

    public void show(String avatar, String name, String phone, AddCommentCallback callback) {
        mCallback = callback;
        ImageUtils.loadImage(mContext, avatar, b.ivAvatar, R.drawable.default_avatar);
        // Joined with one space, so name "A" and phone "123" show as "A 123".
        b.tvName.setText(String.format("%s %s", name, phone));
        show();
    }

    public interface AddCommentCallback {
        void onCommit(String comment, String url, boolean isShow);
        void getImage();
    }
}

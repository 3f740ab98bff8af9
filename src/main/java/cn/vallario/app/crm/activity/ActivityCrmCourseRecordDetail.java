/*
 * Shows one course booking record (coach, member, times, payment, source) with its comment list,
 * and lets a coach add a comment that may include uploaded images. Each onResume posts the record
 * id and current role to the server. The reply fills mRecord and the header views, and decides
 * whether comments may be added. The add-comment dialog's image button opens the picture selector.
 * The picked paths come back through onActivityResult, are uploaded, and each file URL is pushed
 * into the same dialog. Committing the dialog posts the comment and reloads the record.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.crm.model.ItemCrmCourseRecordComment;
import cn.vallario.app.crm.model.ItemCrmCourseRecordDetail;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.view.DialogCrmCourseRecordAddComment;
import cn.vallario.app.databinding.ActivityCrmCourseRecordDetailBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityCrmCourseRecordDetail extends BaseBindingActivity<ActivityCrmCourseRecordDetailBinding> {

    /**
     * Extra key for whether the add-comment dialog should open by itself once the record loads;
     * the record id travels under the literal key that initData reads back.
     */
    private static final String INTENT_NEED_COMMENT = "intent_need_comment";

    /**
     * Record id from the launch intent, 0 if the extra is absent; sent as "id" both when loading
     * the record and when adding a comment.
     */
    private int mRecordId;
    /**
     * Last successfully parsed record. It stays null until the first load succeeds, which is how
     * the loader and its error handler tell a first load from a refresh.
     */
    private ItemCrmCourseRecordDetail mRecord;
    /**
     * The dialog most recently opened, kept so upload results and a successful commit can reach
     * it; replaced each time showAddCommentDialog runs.
     */
    private DialogCrmCourseRecordAddComment dialogAddComment;
    /**
     * One-shot flag, cleared the first time the dialog opens by itself so later reloads (every
     * onResume, every commit) don't open it again.
     */
    private boolean mNeedComment;

    /**
     * needComment true asks the page to open the comment dialog as soon as the server permits
     * coach comments.
     */
    public static void start(Context context, int recordId, boolean needComment) {
        Intent intent = new Intent(context, ActivityCrmCourseRecordDetail.class);
        intent.putExtra("intent_id", recordId);
        intent.putExtra(INTENT_NEED_COMMENT, needComment);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed picture-selector result starts an upload; cancelled results and other
        // request codes are ignored.
        if (resultCode == RESULT_OK) {
            // 1001: picture selector result
            if (requestCode == PictureSelectorHelper.REQUEST_CODE) {
                uploadImageToServer(PictureSelectorHelper.getImagePaths(data));
            }
        }
    }

    @Override
    protected void initData() {
        mRecordId = getIntent().getIntExtra("intent_id", 0);
        mNeedComment = getIntent().getBooleanExtra(INTENT_NEED_COMMENT, false);
    }

    @Override
    protected void initView() {
        // Margins, paddings, sizes and text sizes go through the base activity's resize helpers
        // and realPx rather than being set as raw pixels.
        resizeMargin(b.layTopFrame, 8, 2, 8, 0);
        b.layTopFrame.setCornerRadius(realPx(3));
        b.layTopFrame.setShadowLimit(realPx(5));
        resizePadding(b.layTop, 10, 0, 10, 0);
        resizeView(b.layCoachAvatar, 50, 50);
        resizeMargin(b.layCoachAvatar, 0, 14, 12, 14);
        b.ivCoachAvatar.setBorderWidth(realPx(2));
        resizeView(b.ivCoachGender, 15, 15);
        resizeText(b.tvCourseName, 14);
        resizeText(b.tvCoach, 13);
        resizeMargin(b.tvCoach, 0, 10, 0, 0);
        resizeHeight(b.layDivider1, 1);
        resizeView(b.layMemberAvatar, 50, 50);
        resizeMargin(b.layMemberAvatar, 0, 14, 12, 14);
        b.ivMemberAvatar.setBorderWidth(realPx(2));
        resizeView(b.ivMemberGender, 15, 15);
        resizeText(b.tvMemberName, 14);
        resizeText(b.tvMemberPhone, 13);
        resizeMargin(b.tvMemberPhone, 0, 10, 0, 0);
        resizeHeight(b.layDivider2, 1);
        resizeMargin(b.tvInsertTime, 0, 14, 0, 0);
        resizeText(b.tvInsertTime, 13);
        resizeMargin(b.tvTime, 0, 10, 0, 0);
        resizeText(b.tvTime, 13);
        resizeMargin(b.tvPay, 0, 10, 0, 0);
        resizeText(b.tvPay, 13);
        resizeMargin(b.tvSource, 0, 10, 0, 19);
        resizeText(b.tvSource, 13);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        // A tap on the page-status view retries the load only in the Error state; clicks in other
        // states do nothing.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                loadDataFromServer();
            }
        });

        b.layMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.isFastClick()) return;

                // Reads mRecord.vipId, so this relies on a load having succeeded before the member
                // row is tapped.
                ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, mRecord.vipId));
            }
        });

        // 评论
        b.layComments.setListener(this::showAddCommentDialog);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume also runs after returning from the member page or the picture
        // selector; mNeedComment is already cleared by then, so the dialog is not reopened.
        super.onResume();

        // 从服务器拉数据
        loadDataFromServer();
    }

    /**
     * 从服务器拉数据
     */
    private void loadDataFromServer() {
        // 未成功拉取过，显示loading
        if (mRecord == null) {
            b.layPageStatus.showLoading();
        }

        // The request carries the record id and the current role's value as userType.
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        map.put("id", mRecordId);
        map.put("userType", GlobalModels.getCurrentRole().value);
        RxHttpUtils.post("app/page/book-record-remark/get-remark-one", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                b.layPageStatus.hide();
                // The record sits under data.courseInfo; it is turned back into a string and
                // parsed by fastjson into ItemCrmCourseRecordDetail, replacing any earlier record.
                mRecord = JSON.parseObject(BaseItem.getJSONObject(response.data, "courseInfo").toString(), ItemCrmCourseRecordDetail.class);
                refreshInfo();

                // Only a coach may comment, and only when allowCoachRemark is 1. A coach with 0
                // gets false, and any other role gets false whatever the server sends.
                boolean canAddComment = false;
                if (GlobalModels.getCurrentRole() == RoleType.Coach) {
                    canAddComment = BaseItem.getInt(response.data, "allowCoachRemark") == 1;
                }
                b.layComments.setData(canAddComment, BaseItem.parseList(response.data, "remarks", ItemCrmCourseRecordComment.class));

                // Opens the dialog by itself at most once, and only when commenting is permitted;
                // if it isn't, the flag stays set but the dialog never opens.
                if (mNeedComment && canAddComment) {
                    mNeedComment = false;
                    showAddCommentDialog();
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                // When a refresh fails, the record already on screen stays visible and only a
                // toast appears; the error page is shown only when no load has ever succeeded.
                if (mRecord == null) {
                    b.layPageStatus.showError();
                }
                ToastUtils.show(error, R.string.toast_network_error);
            }
        });
    }

    /**
     * 刷新详细信息
     */
    private void refreshInfo() {
        // The avatar falls back to default_avatar. Gender 1 gets the male icon and one border
        // colour, 2 the female icon and another, and any other value clears both so nothing from
        // an earlier load remains.
        ImageUtils.loadImage(mActivity, mRecord.coachAvatar, b.ivCoachAvatar, R.drawable.default_avatar);
        if (mRecord.coachGender == 1) {
            b.ivCoachAvatar.setBorderColor(Color.parseColor("#648DFF"));
            b.ivCoachGender.setImageResource(R.drawable.ic_crm_member_gender_male);
        } else if (mRecord.coachGender == 2) {
            b.ivCoachAvatar.setBorderColor(Color.parseColor("#FF84A5"));
            b.ivCoachGender.setImageResource(R.drawable.ic_crm_member_gender_female);
        } else {
            b.ivCoachAvatar.setBorderColor(Color.TRANSPARENT);
            b.ivCoachGender.setImageDrawable(null);
        }

        // Same gender rules for the member avatar.
        ImageUtils.loadImage(mActivity, mRecord.vipAvatar, b.ivMemberAvatar, R.drawable.default_avatar);
        if (mRecord.vipGender == 1) {
            b.ivMemberAvatar.setBorderColor(Color.parseColor("#648DFF"));
            b.ivMemberGender.setImageResource(R.drawable.ic_crm_member_gender_male);
        } else if (mRecord.vipGender == 2) {
            b.ivMemberAvatar.setBorderColor(Color.parseColor("#FF84A5"));
            b.ivMemberGender.setImageResource(R.drawable.ic_crm_member_gender_female);
        } else {
            b.ivMemberAvatar.setBorderColor(Color.TRANSPARENT);
            b.ivMemberGender.setImageDrawable(null);
        }

        // Each text line is a string resource formatted with one field taken straight from the
        // record.
        b.tvCourseName.setText(getString(R.string.txt_crm_course_record_detail_name, mRecord.name));
        b.tvCoach.setText(getString(R.string.txt_crm_course_record_detail_coach, mRecord.coachName));
        b.tvMemberName.setText(getString(R.string.txt_crm_course_record_detail_member, mRecord.vipName));
        b.tvMemberPhone.setText(getString(R.string.txt_crm_course_record_detail_member_phone, mRecord.vipPhone));
        b.tvInsertTime.setText(getString(R.string.txt_crm_course_record_detail_insert_time, mRecord.insertTime));
        b.tvTime.setText(getString(R.string.txt_crm_course_record_detail_time, mRecord.timeStr));
        b.tvPay.setText(getString(R.string.txt_crm_course_record_detail_pay, mRecord.payMethod));
        b.tvSource.setText(getString(R.string.txt_crm_course_record_detail_source, mRecord.source));
    }

    /**
     * 上传图片到云
     * @param paths 待上传图片的路径
     */
    public void uploadImageToServer(List<String> paths) {
        // The files go to cloud storage under a path template of date parts and a random name. The
        // wait dialog closes on the first file success, on a failed secret fetch or on an upload
        // error.
        showWaitDialog();
        TaskUploadFiles taskUploadFiles = new TaskUploadFiles();
        taskUploadFiles.startUpload(paths, "club/webjs/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
            @Override
            public void onGetUpyunSecretFail() {
                dismissWaitDialog();
                ToastUtils.show(R.string.toast_network_error);
            }

            @Override
            public void onSingleSuccess(int totalCount, int currentIndex, String immediateFileUrl) {
                dismissWaitDialog();
                // dialogAddComment is set here because pictures can only be picked from that
                // dialog's getImage callback; each URL is appended as soon as its file finishes.
                dialogAddComment.addImage(immediateFileUrl);
            }

            @Override
            public void onUploadFileError(String response) {
                dismissWaitDialog();
                ToastUtils.show(response, R.string.toast_network_error);
            }

            @Override
            public void onCancelSuccess() {
            }

            @Override
            public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {
            }

            @Override
            public void onSuccess(List<String> urls) {
            }
        });
    }

    /** add comment **/

    private void showAddCommentDialog() {
        // A fresh dialog each time, prefilled with the member's avatar, name and phone from
        // mRecord, so a record must already be loaded.
        dialogAddComment = new DialogCrmCourseRecordAddComment(mActivity);
        dialogAddComment.show(mRecord.vipAvatar, mRecord.vipName, mRecord.vipPhone, new DialogCrmCourseRecordAddComment.AddCommentCallback() {
            @Override
            public void onCommit(String comment, String image, boolean show) {
                addCommentToServer(comment, image, show);
            }

            @Override
            public void getImage() {
                // The selector's result arrives in onActivityResult, which uploads the picked
                // images.
                PictureSelectorHelper.selectPicture(mActivity, true);
            }
        });
    }

    /**
     * Posts the comment for this record. isShow is sent as 1 or 0, image only when non-empty, and
     * type is the fixed string "bookRecordId".
     */
    private void addCommentToServer(String comment, String image, boolean show) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mRecordId);
        params.put("comment", comment);
        params.put("isShow", show ? 1 : 0);
        if (!TextUtils.isEmpty(image)) {
            params.put("image", image);
        }
        params.put("type", "bookRecordId");
        RxHttpUtils.post("app/page/book-record-remark/coach-add-remark", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                dismissWaitDialog();
                // On success the dialog closes and the record is reloaded so the new comment
                // appears. On error the dialog stays open with its content for another try.
                dialogAddComment.dismiss();
                ToastUtils.show(msg);
                loadDataFromServer();
            }

            @Override
            public void onError(int errorCode, String error) {
                dismissWaitDialog();
                ToastUtils.show(error, R.string.toast_network_error);
            }
        });
    }
}

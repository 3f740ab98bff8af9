/*
 * Shows the detail page of a group course order: it reads a course id from the launching intent,
 * posts it to the server on every resume, parses the reply into mItem and rebuilds the page from
 * it. mItem is the state the rest of the class shares: it decides whether a reload shows the
 * loading view, gates the more-info link and feeds the share dialog. The share button stays hidden
 * until the first successful load, so the share listener can read mItem's fields. A failed load
 * switches the page to an error state whose click starts another load.
 */
package cn.vallario.app.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.databinding.ActivityGroupCourseOrderDetailBinding;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;
import cn.vallario.app.order.view.ViewGroupCourseDetailInfoLine;
import cn.vallario.app.order.view.dialog.DialogGroupCourseCampTimetable;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityGroupCourseOrderDetail extends BaseBindingActivity<ActivityGroupCourseOrderDetailBinding> {

    private static final String INTENT_ID = "intent_id";

    private String mCourseId;
    private ItemGroupCourseOrderDetail mItem;

    private View ivShare;
    private DialogShare dialogShare;

    /**
     * The given groupId is stored under INTENT_ID and later sent to the server as syllabusId.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, ActivityGroupCourseOrderDetail.class);
        intent.putExtra(INTENT_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mCourseId = getIntent().getStringExtra(INTENT_ID);
    }

    @Override
    protected void initView() {
        ScreenUtils.setFullScreen(mActivity);
        StatusBarUtils.setStatusBarIconColor(mActivity, false);

        // The share button is created hidden and only made visible in refreshUi, after mItem has
        // been set.
        ivShare = b.layTitle.addImageButton(false, R.drawable.ic_title_share, 6.5f);
        ivShare.setVisibility(View.GONE);

        resizeHeight(b.ivTopImg, 202.5f);
        resizeText(b.tvDesTitle, 13f);
        resizeMargin(b.tvDesTitle, 17f, 19f, 17f, 6f);
        resizeText(b.tvDes, 13f);
        resizePadding(b.tvDes, 17f, 15f, 17f, 15f);
        resizeHeight(b.layMore, 40f);
        resizeText(b.tvMore, 14f);
        resizeView(b.ivMore, 15f, 15f);
        resizeMargin(b.ivMore, 5f, 0f, 0f, 0f);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        // Only a click on the Error status reloads; clicks on any other status are ignored.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                loadDataFromServer();
            }
        });
        b.layTopInfo.setListener(this::loadDataFromServer);

        // A new share dialog is built on every click and replaces the field, so onPlatformClick
        // always updates the dialog that is showing.
        ivShare.setOnClickListener(view -> {
            dialogShare = DialogShare.build(mActivity)
                    .setShareListener(new OnShareItemClickDialogListener());
            dialogShare.show();
        });
        b.layMore.setOnClickListener(view -> {
            // Taps on the more-info row do nothing until a load has succeeded.
            if (mItem != null) {
                ActivityWeb.start(mActivity, mItem.moreInfoUrl, mItem.name);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads each time the page comes back to the foreground, so the details are refreshed
        // after returning from other screens.
        loadDataFromServer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        b.layTopInfo.onStop();
    }

    private void loadDataFromServer() {
        // The loading view appears only while no item has been loaded yet; later reloads keep the
        // current content on screen while the request runs.
        if (mItem == null) {
            b.layPageStatus.showLoading();
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("syllabusId", mCourseId);
        RxHttpUtils.post("app/club/syllabuses/getSyllabusGroupInfo", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase itemResponseBase, String resultMessage) throws JSONException {
                b.layPageStatus.hide();
                // hide runs before parsing, and a parse failure surfaces as the JSONException that
                // onSuccess declares.
                mItem = ItemGroupCourseOrderDetail.parseItem(itemResponseBase.data, mActivity);
                refreshUi();
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.show(error, R.string.toast_data_load_get_data_fail_please_try_again);
                setDataLoadFail();
            }
        });
    }

    /**
     * With the top image gone, the status bar spacer is shown and the title is made opaque, so the
     * title no longer sits over an empty header.
     */
    private void setDataLoadFail() {
        b.layPageStatus.showError();
        b.layStatusBar.setVisibility(View.VISIBLE);
        b.ivTopImg.setVisibility(View.GONE);
        b.layTitle.setBgAlpha(1.0f);
    }

    private void refreshUi() {
        b.layTopInfo.setData(mItem);
        // With no image, the title is opaque below the status bar spacer; with an image, the
        // spacer is hidden and the title turns transparent over the picture.
        if (TextUtils.isEmpty(mItem.image)) {
            b.layStatusBar.setVisibility(View.VISIBLE);
            b.layTopImage.setVisibility(View.GONE);
            b.layTitle.setBgAlpha(1.0f);
        } else {
            b.layStatusBar.setVisibility(View.GONE);
            b.layTopImage.setVisibility(View.VISIBLE);
            b.ivTopImg.setVisibility(View.VISIBLE);
            b.layTitle.setBgAlpha(0.0f);
            ImageUtils.loadImage(mActivity, mItem.image, b.ivTopImg, R.drawable.default_img);
        }
        ivShare.setVisibility(View.VISIBLE);

        // refreshUi runs after every successful load, so old rows are removed first; without this
        // the rows would repeat.
        b.layInfos.removeAllViews();
        int[] infoTitles = ItemGroupCourseOrderDetail.getDetailInfoNameRes();
        // The order must match the title resources: start time, address, status text joined
        // directly with the extra status info, order info, open info, and tag. An empty tag shows
        // as "-". infos[i] is read for each title, so there must be no more titles than these six
        // values.
        String[] infos = { mItem.startTimeStr, mItem.address, String.format("%s%s"
                , getString(mItem.courseOrderStatus.statusRes)
                , mItem.courseWholeStatusExtraInfo),
                mItem.orderInfo, mItem.openInfo,
                TextUtils.isEmpty(mItem.tagTitle) ? "-" : mItem.tagTitle };
        for (int i = 0; i < infoTitles.length; i++) {
            // Camp courses skip indexes 3 and 4 (orderInfo and openInfo) and get a camp row
            // instead.
            if (mItem.courseType == ItemGroupCourse.CourseType.CampCourse && (i == 3 || i == 4)) {
                continue;
            }
            ViewGroupCourseDetailInfoLine line = new ViewGroupCourseDetailInfoLine(mActivity);
            b.layInfos.addView(line);
            line.setData(getString(infoTitles[i]), infos[i]);
        }
        if (mItem.courseType == ItemGroupCourse.CourseType.CampCourse) {
            ViewGroupCourseDetailInfoLine line = new ViewGroupCourseDetailInfoLine(mActivity);
            b.layInfos.addView(line);
            // The camp row shows countDec, and tapping it opens the timetable dialog for this
            // course's name and groupId.
            line.setData(getString(R.string.txt_group_course_detail_item_name_camp), mItem.countDec,
                    view -> new DialogGroupCourseCampTimetable(mActivity).show(mItem.name, mItem.groupId));
        }
        // The seat row is added only when seatNumber is nonzero.
        if (mItem.seatNumber != 0) {
            ViewGroupCourseDetailInfoLine line = new ViewGroupCourseDetailInfoLine(mActivity);
            b.layInfos.addView(line);
            line.setData(getString(R.string.txt_group_course_detail_item_name_seat_number),
                    String.valueOf(mItem.seatNumber));
        }

        b.tvDes.setText(TextUtils.isEmpty(mItem.des) ? getString(R.string.txt_data_loaded_empty_info) : mItem.des);

        // The recommend-buy section is initialised with the groupId when flagged, and hidden
        // otherwise.
        if (mItem.isShowRecommendBuy) {
            b.layRecommendBuy.initParams(mItem.groupId, null);
        } else {
            b.layRecommendBuy.setVisibility(View.GONE);
        }
    }

    private class OnShareItemClickDialogListener extends DialogShare.OnShareDialogListener {
        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // The share content is built when a platform is picked. The title is "name-clubName"
            // and the text holds the date, weekday, start-end hours and coach. The fallback logo
            // is used when there is no course image.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity,
                    String.format("%s-%s", mItem.name, mItem.clubName),
                    String.format("%s %s %s-%s,%s", mItem.startDate,
                            mItem.startWeek, mItem.startHour, mItem.endHour, mItem.coachName),
                    mItem.shareUrl,
                    TextUtils.isEmpty(mItem.image) ? "http://img.example/download/newlogohd.png" : mItem.image));
            dialogShare.dismiss();
            // The wait dialog shown here stays up until onFinish dismisses it.
            showWaitDialog();
            return super.onPlatformClick(platform);
        }

        @Override
        public void onSucceed() {
            ToastUtils.show(R.string.toast_group_course_order_detail_share_success);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(R.string.toast_group_course_list_course_share_cancel);
        }

        @Override
        public void onFinish() {
            dismissWaitDialog();
        }
    }
}

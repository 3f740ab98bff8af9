/*
 * Shows a paged list of club coaches. A tap opens a coach's detail page, and an optional title-bar
 * button offers web or QR-code sharing. loadData requests pages by offset. Each reply can rename
 * the coach label in the adapter, and a first-page reply can carry share info. That share info
 * fills four fields and reveals the share button. The inner share listener reads those fields only
 * when a platform or the QR code is chosen, so the order is fixed: load the first page, reveal the
 * button, then share.
 */
package cn.vallario.app.club.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterCoachList2;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogShareQRCode;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemCoachBinding;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 教练列表页
 */

public class ActivityCoachList2 extends BaseLoadActivity<ItemCoach, ItemCoachBinding, ActivityBaseLoadBinding> {

    public static void start(Context context, String title) {
        // Any ActivityCoachList2 instances are finished through ActivitiesContainer before the new
        // one starts.
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityCoachList2.class);

        Intent intent = new Intent(context, ActivityCoachList2.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Set in initData and read in initView, so initData must run before initView.
     */
    private String mTitle;
    //分享信息
    private String mShareUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mShareImg;
    /**
     * Title-bar share button; it stays hidden until a first-page reply contains shareInfo.
     */
    private View layShare;
    private DialogShareQRCode dialogShareQRCode;
    private DialogShare dialogShare;
    private AdapterCoachList2 mAdapter;

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra(Intent.EXTRA_TITLE);
    }

    @Override
    protected void initView() {
        super.initView();
        layShare = b.layTitle.addImageButton(false, R.drawable.ic_title_share, 6.5f);
        // Starts hidden, so the share dialog cannot open before the share fields are filled.
        layShare.setVisibility(View.GONE);

        dialogShareQRCode = DialogShareQRCode.build(mActivity);
        dialogShare = DialogShare.build(mActivity).showButtons(true, true, false, true, true)
                .setShareListener(new OnShareDialogListener());

        // When no title was passed, the default title is formatted with the coach role name.
        if (!TextUtils.isEmpty(mTitle)) b.layTitle.setTitle(mTitle);
        else b.layTitle.setTitle(getString(R.string.txt_coach_list_title, getString(R.string.club_role_coach)));
    }

    @Override
    protected void onListener() {
        layShare.setOnClickListener(v -> {
            //分享
            dialogShare.show();
        });

        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCoach>() {
            @Override
            public void onClick(ItemCoach item, int position) {
                // A tap opens the coach detail page using only the item's id.
                ActivityCoachDetail.redirectToActivity(mActivity, item.id);
            }

            @Override
            public void onLongClick(ItemCoach item, int position) {

            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemCoach, ItemCoachBinding> getAdapter() {
        return mAdapter = new AdapterCoachList2(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Offset paging: start equals the rows already shown when loading more, otherwise 0.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        mDisposable = RxHttpUtils.post("app/club/coaches/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                List<ItemCoach> list = ItemCoach.parseList(response.data);
                // The coachRename value is set on the adapter before loadSuccess, so the new rows
                // use the current label.
                mAdapter.setCustomCoachText(BaseItem.getStringNoneNull(response.data,"coachRename"));
                loadSuccess(list);

                // Share info is read only on a first-page load. A reply without shareInfo leaves
                // the button and the share fields as they were.
                if (!isLoadMore && response.data.has("shareInfo")) {
                    layShare.setVisibility(View.VISIBLE);
                    JSONObject shareInfo = response.data.getJSONObject("shareInfo");
                    mShareTitle = BaseItem.getString(shareInfo, "title");
                    mShareContent = BaseItem.getString(shareInfo, "des");
                    mShareUrl = BaseItem.getString(shareInfo, "shareUrl");
                    mShareImg = BaseItem.getString(shareInfo, "imgUrl");
                }
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    /**
     * Connects DialogShare callbacks to this screen's share fields and wait dialog.
     */
    private class OnShareDialogListener extends DialogShare.OnShareDialogListener {
        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // Share content is built at click time from the fields loaded with the first page.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity,
                    mShareTitle,
                    mShareContent,
                    mShareUrl,
                    mShareImg));

            dialogShare.dismiss();
            // The wait dialog stays up until onFinish dismisses it.
            showWaitDialog();

            // The superclass handles the platform choice, and its return value is passed through
            // unchanged.
            return super.onPlatformClick(platform);
        }

        @Override
        public void onFinish() {
            dismissWaitDialog();
        }

        @Override
        public void onQRCodeClick() {
            // The QR-code dialog encodes mShareUrl, the same link used for web sharing.
            dialogShare.dismiss();
            dialogShareQRCode.setData(getString(R.string.txt_coach_list_share_qr_code_dialog_title),
                    getString(R.string.txt_coach_list_share_qr_code_dialog_content), mShareUrl).show();
        }
    }
}

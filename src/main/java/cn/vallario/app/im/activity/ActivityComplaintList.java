/*
 * Complaint hub: a header card with the owner's avatar and introduction, a paged list of
 * complaints, and two buttons that open the add screen with different titles. The owner info is
 * fetched once in bindData and may add a chat button to the title bar. The list is refreshed on
 * every onResume, so returning from the add or detail screens reloads it from offset 0. Tapping a
 * list item opens its detail, and the fold control toggles how many lines of the introduction are
 * shown.
 */
package cn.vallario.app.im.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityComplaintListBinding;
import cn.vallario.app.databinding.ItemComplaintListBinding;
import cn.vallario.app.im.adapter.AdapterComplaintList;
import cn.vallario.app.im.model.ItemComplaint;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityComplaintList extends BaseLoadActivity<ItemComplaint, ItemComplaintListBinding, ActivityComplaintListBinding> {
    /**
     * Current fold state, flipped by taps on layFold and applied through setFold.
     */
    private boolean mIsFold;

    /**
     * Owner uid from the server, parsed to an int only when the chat button is tapped.
     */
    private String mChatId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityComplaintList.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        b.layTopBg.getLayoutParams().height = realPx(158);
        resizeMargin(b.layTop, 14, 31, 14, 0);
        resizePadding(b.layTop, 18, 43, 18, 10);
        b.layTop.getShapeDrawableBuilder().setRadius(realPx(3)).setShadowSize(realPx(3)).intoBackground();

        resizeText(b.tvDes, 12);
        resizePadding(b.layFold, 14, 14, 14, 13);
        resizeView(b.ivFold, 10, 8);
        resizeText(b.tvFold, 11);
        resizeMargin(b.tvFold, 2, 0, 0, 0);

        resizeView(b.ivAvatar, 64, 64);
        resizeMargin(b.ivAvatar, 0, 2, 0, 0);
        b.ivAvatar.setBorderWidth(realPx(3));

        resizeMargin(b.rvBase, 0, -3, 0, 0);

        b.layBtns.getLayoutParams().height = realPx(64);
        resizeMargin(b.layBtns, 17, 0, 17, 24);
        resizeView(b.ivComplaintProduct, 17, 17);
        resizeMargin(b.tvComplaintProduct, 7, 0, 0, 0);
        resizeText(b.tvComplaintProduct, 14);

        resizeMargin(b.btnComplaintService, 17, 0, 0, 0);
        resizeView(b.ivComplaintService, 17, 17);
        resizeMargin(b.tvComplaintService, 7, 0, 0, 0);
        resizeText(b.tvComplaintService, 14);

        // A single space is set as the empty-state text for an empty list.
        rvBase.getPageStatusView().setEmptyText(" ");
    }

    @Override
    protected void onListener() {
        b.layFold.setOnClickListener(v -> setFold(!mIsFold));

        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemComplaint>() {
            @Override
            public void onClick(ItemComplaint itemComplaint, int i) {
                ActivityComplaintDetail.start(mActivity, itemComplaint);
            }

            @Override
            public void onLongClick(ItemComplaint itemComplaint, int i) {

            }
        });

        b.btnComplaintProduct.setOnClickListener(v -> {
            ActivityComplaintAdd.start(mActivity, getString(R.string.txt_complaint_list_complaint_product));
        });

        b.btnComplaintService.setOnClickListener(v -> {
            ActivityComplaintAdd.start(mActivity, getString(R.string.txt_complaint_list_complaint_service));
        });
    }

    @Override
    protected void bindData() {
        // Starts unfolded, showing up to ten lines of the introduction.
        setFold(false);

        getBossInfoFromServer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first, so new complaints appear after returning from
        // the add screen.
        startRefresh();
    }

    private void getBossInfoFromServer() {
        // Sent with null params, unlike the other requests, which start from getBaseParams.
        RxHttpUtils.post("app/debunk/get-boss-info", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String msg) throws JSONException {
                JSONObject object = BaseItem.getJSONObject(bean.data, "list");
                ImageUtils.loadImage(mActivity, BaseItem.getString(object, "avatar"), b.ivAvatar, R.drawable.ic_complaint_list_avatar);
                b.tvDes.setText(BaseItem.getString(object, "introduction"));

                // isMsgLock equal to 1 locks messaging; any other value adds the chat button.
                boolean isMsgLock = BaseItem.getInt(object, "isMsgLock") == 1;
                mChatId = BaseItem.getString(object, "bossUid");

                if(!isMsgLock)
                    b.layTitle.addTextButton(false, getString(R.string.txt_complaint_list_chat)).setOnClickListener(v -> ActivityIM.redirectToActivity(mActivity, Integer.parseInt(mChatId), "wefitFeedback"));
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // A refresh starts at offset 0; load-more starts after the rows already shown, e.g. with
        // 20 items loaded and a page size of 20 the request is start 20, limit 20.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        mDisposable = RxHttpUtils.post("app/debunk/get-debunk-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String msg) throws JSONException {
                loadSuccess(ItemComplaint.parseList(bean.dataArray));
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadFail(msg);
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemComplaint, ItemComplaintListBinding> getAdapter() {
        return new AdapterComplaintList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        // Bottom padding with clipToPadding off lets the last rows scroll up into the padded area
        // instead of being clipped.
        b.rvBase.getRv().setPadding(0, 0, 0, realPx(74));
        b.rvBase.getRv().setClipToPadding(false);
        return b.rvBase;
    }

    /**
     * Folded shows three lines with the arrow at 0° and the expand label; unfolded allows ten
     * lines with the arrow turned 180° and the fold label.
     */
    private void setFold(boolean isFold) {
        mIsFold = isFold;
        if(isFold) {
            b.tvDes.setMaxLines(3);
            b.ivFold.setRotation(0);
            b.tvFold.setText(R.string.txt_complaint_list_expand);
        } else {
            b.tvDes.setMaxLines(10);
            b.ivFold.setRotation(180);
            b.tvFold.setText(R.string.txt_complaint_list_fold);
        }
    }
}

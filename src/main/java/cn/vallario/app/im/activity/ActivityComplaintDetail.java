/*
 * Shows one complaint with its text, time, image thumbnails and a single-page comment list, and
 * lets the user add comments. The complaint passed in the intent is drawn first in bindData, then
 * loadData fetches full details by id, replaces mItem, redraws the header and hands the comments
 * to the list. Posting a comment disables the input's commit button, sends the text with the
 * complaint id as parentId and, on success, refreshes the whole screen and clears the input.
 */
package cn.vallario.app.im.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityComplaintDetailBinding;
import cn.vallario.app.databinding.ItemComplaintCommentBinding;
import cn.vallario.app.im.adapter.AdapterComplaintCommentsList;
import cn.vallario.app.im.model.ItemComplaint;
import cn.vallario.app.im.model.ItemComplaintComment;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityComplaintDetail extends BaseLoadActivity<ItemComplaintComment, ItemComplaintCommentBinding, ActivityComplaintDetailBinding> {
    /**
     * Starts as the intent copy and is replaced by the parsed server detail after every successful
     * load.
     */
    public ItemComplaint mItem;

    @Override
    public boolean canLoadMore() {
        // All comments arrive inside the detail response, so no paging is requested.
        return false;
    }

    public static void start(Context context, ItemComplaint item) {
        Intent intent = new Intent(context, ActivityComplaintDetail.class);
        // The same key is read back with getSerializableExtra in initData, so ItemComplaint
        // travels serialized.
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mItem = (ItemComplaint) getIntent().getSerializableExtra("intent_item");
    }

    @Override
    protected void initView() {
        super.initView();
        resizeMargin(b.layDetail, 0, 0, 0, 10);
        resizePadding(b.layDetail, 15, 12, 15, 10);
        resizeText(b.tvContent, 12);

        resizeMargin(b.layImg, 0, 14, 0, 0);
        // Every child of layImg is cast to ImageView; any other child type here would throw.
        for (int i=0;i<b.layImg.getChildCount();i++) {
            ImageView child = ((ImageView) b.layImg.getChildAt(i));
            resizeView(child, 67, 67);
            resizeMargin(child, 0, 0, 9, 0);
        }

        resizeText(b.tvTime, 12);
        resizeMargin(b.tvTime, 0, 34, 0, 0);

        resizePadding(b.layListTitle, 17, 12, 17, 10);
        resizeView(b.ivComment, 13, 13);
        resizeText(b.tvComment, 13);
        resizeMargin(b.tvComment, 6, 0, 0, 0);
    }

    /**
     * 初始化事件
     */
    @Override
    protected void onListener() {
        b.layInput.setListener(content -> {
            addCommentToServer(content);
            // Disabled right after sending to block duplicate posts; both response branches
            // re-enable it.
            b.layInput.setCommitBtnEnable(false);
        });

        for (int i=0;i<b.layImg.getChildCount();i++) {
            // Copies the loop index into an effectively final local for the lambda; mItem is read
            // at click time, so the viewer opens the latest image list at that position.
            int position = i;
            ((ImageView) b.layImg.getChildAt(i)).setOnClickListener(v -> {
                ActivityImageViewer.start(mActivity, mItem.images, position);
            });
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Draws the header from the intent data at once, before the network detail arrives.
        showDetail();
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mItem.id);
        mDisposable = RxHttpUtils.post("app/debunk/get-debunk-details", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String msg) throws JSONException {
                // parseDetail may throw JSONException, which onSuccess declares.
                mItem = ItemComplaint.parseDetail(bean.data);
                showDetail();
                loadSuccess(mItem.comments);
            }

            @Override
            public void onError(int errorCode, String msg) {
                loadFail(msg);
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemComplaintComment, ItemComplaintCommentBinding> getAdapter() {
        return new AdapterComplaintCommentsList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        // Bottom padding with clipToPadding off lets the last comment scroll above the padded gap
        // instead of being clipped.
        b.rvBase.getRv().setPadding(0, 0, 0, realPx(10));
        b.rvBase.getRv().setClipToPadding(false);
        return b.rvBase;
    }

    private void showDetail() {
        b.tvContent.setText(mItem.content);
        b.tvTime.setText(mItem.time);
        // With no images the block is skipped and layImg keeps its current visibility. Otherwise
        // slot i shows image i and surplus slots are hidden, e.g. two images in three slots show
        // slots 0 and 1 and hide 2; images beyond the slot count only appear in the viewer.
        if(mItem.images.size() > 0) {
            b.layImg.setVisibility(View.VISIBLE);
            for (int i=0;i<b.layImg.getChildCount(); i++) {
                ImageView imageView = ((ImageView) b.layImg.getChildAt(i));
                if(mItem.images.size() > i) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(mActivity, mItem.images.get(i), imageView, R.drawable.default_img);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 新增评论接口
     * @param content 评论内容
     */
    public void addCommentToServer(String content) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("parentId", mItem.id);
        params.put("content", content);

        RxHttpUtils.post("app/debunk/add-debunk", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // Reloads the detail so the new comment shows up in the list.
                startRefresh();
                b.layInput.clearEditText();
                b.layInput.setCommitBtnEnable(true);
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
                b.layInput.setCommitBtnEnable(true);
            }
        });
    }
}

/*
 * Binds complaint rows in one of two layouts, chosen per item by whether bossComment exists with
 * non-empty content. Without a reply, the row shows the user's own complaint under a fixed title,
 * with the logo and post box hidden. With a reply, the reply fills the main area and the user's
 * complaint moves into the inner post box.
 */
package cn.vallario.app.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemComplaintListBinding;
import cn.vallario.app.im.model.ItemComplaint;

/**
 * 投诉列表
 */
public class AdapterComplaintList extends BaseBindingAdapter<ItemComplaint, ItemComplaintListBinding> {
    public AdapterComplaintList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemComplaintListBinding b, int position) {
        resizeMargin(b.layItem, 14, 4, 14, 0);
        resizePadding(b.layItem, 15, 12, 15, 10);
        b.layItem.getShapeDrawableBuilder().setRadius(realPx(3)).setShadowSize(realPx(3)).intoBackground();

        resizeView(b.ivLogo, 42, 42);
        resizeMargin(b.ivLogo, 0, 0, 9, 0);

        resizeText(b.tvName, 14);

        resizeText(b.tvTime, 12);
        resizeMargin(b.tvTime, 0, 4, 0, 0);
        resizeView(b.ivArrow, 5, 11);

        resizeMargin(b.tvDes, 0, 13, 0, 0);
        resizeText(b.tvDes, 12);

        b.layPost.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizeMargin(b.layPost, 0, 10, 0, 0);
        resizePadding(b.layPost, 10, 10, 10, 10);
        resizeText(b.tvPostTime, 12);
        resizeMargin(b.tvPostTime, 0, 4, 0, 0);
        resizeText(b.tvPostDes, 12);
        resizeMargin(b.tvPostDes, 0, 12, 0, 0);
    }

    @Override
    protected void onBindItem(ItemComplaintListBinding b, ItemComplaint item, int position) {
        //投诉发送者
        if (item.bossComment == null || TextUtils.isEmpty(item.bossComment.content)) {
            //业务留言的为空
            b.layPost.setVisibility(View.GONE);
            // Each branch sets the visibility of both layPost and ivLogo, so the result does not
            // depend on how the row was bound before.
            b.ivLogo.setVisibility(View.GONE);
            //我的投诉
            b.tvName.setText(R.string.txt_complaint_item_my_post);
            b.tvTime.setText(item.time);
            b.tvDes.setText(item.content);
        } else {
            //展示 我的留言信息
            b.layPost.setVisibility(View.VISIBLE);
            // In the reply layout the user's own content goes into the post box, and its time is
            // wrapped by the txt_complaint_item_post_time format string.
            b.tvPostDes.setText(item.content);
            b.tvPostTime.setText(mContext.getString(R.string.txt_complaint_item_post_time, item.time));

            b.ivLogo.setVisibility(View.VISIBLE);
            //展示  业务投诉回复信息
            ImageUtils.loadImage(mContext, item.bossComment.avatar, b.ivLogo, R.drawable.default_img);
            b.tvName.setText(item.bossComment.name);
            b.tvTime.setText(item.bossComment.time);
            b.tvDes.setText(item.bossComment.content);
        }
    }
}

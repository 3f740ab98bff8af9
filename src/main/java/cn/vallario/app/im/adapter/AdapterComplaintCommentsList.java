/*
 * Binds complaint comment rows. resizeView sizes each row's views, and onBindItem fills avatar,
 * name, time and content directly from the item, with default_avatar shown while the avatar loads
 * or when it fails.
 */
package cn.vallario.app.im.adapter;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemComplaintCommentBinding;
import cn.vallario.app.im.model.ItemComplaintComment;

/**
 * 投诉留言列表
 */
public class AdapterComplaintCommentsList extends BaseBindingAdapter<ItemComplaintComment, ItemComplaintCommentBinding> {
    public AdapterComplaintCommentsList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemComplaintCommentBinding b, int position) {
        resizePadding(b.layItem, 17, 0, 17, 10);
        // The divider gets half a unit through realPx, making it a hairline under the same scaling
        // as the other sizes.
        b.layDivider.getLayoutParams().height = realPx(0.5);

        resizeMargin(b.layInfo, 0, 10, 0, 14);
        resizeView(b.ivAvatar, 29, 29);
        resizeMargin(b.ivAvatar, 0, 0, 7, 0);
        resizeText(b.tvName, 12);
        resizeText(b.tvTime, 11);
        resizeMargin(b.tvTime, 0, 3, 0, 0);
        resizeText(b.tvContent, 12);
    }

    @Override
    protected void onBindItem(ItemComplaintCommentBinding b, ItemComplaintComment item, int position) {
        //头像
        ImageUtils.loadImage(mContext, item.avatar, b.ivAvatar, R.drawable.default_avatar);
        // Name, content and time are shown exactly as stored; the time string is not reformatted.
        b.tvName.setText(item.name);
        b.tvContent.setText(item.content);
        b.tvTime.setText(item.time);
    }
}

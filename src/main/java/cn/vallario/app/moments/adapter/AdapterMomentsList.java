/*
 * Binds a list of ItemMoments posts into recycled ListView rows and routes taps on those rows.
 * getView inflates item_moments once per row view, caches its children in a Holder, then fills the
 * avatar, name, chat, text, image grid, link card, location, counts and comments from the item at
 * that position. The click listeners are single shared instances created in the constructor. Each
 * one reads the row position from the id_view_position_tag tag on the tapped view and looks the
 * item up again in mItems, so those tags must be rewritten on every bind. Like, comment and delete
 * taps go to the IMomentsBtnListener. Text expand state and measured overflow are stored back on
 * the ItemMoments, so they survive recycling.
 */
package cn.vallario.app.moments.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.im.utils.IMEmojUtils;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.ItemMomentsUrl;
import cn.vallario.app.moments.model.event.EventMomentsClickCity;
import cn.vallario.app.moments.view.CollapsableTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdapterMomentsList extends BaseAdapter {

    private final OnOverSizeChangedListener mTextOversizeChangedListener;
    private final OnExpandClickListener mExpandBtnListener;
    private final OnImageClickListener mOnImageClick;
    private final OnAvatarClickListener mOnAvatarClick;
    private final OnUrlClickListener mOnUrlClick;
    private final OnLikeBtnClickListener mOnLikeClick;
    private final OnCommentBtnClickListener mOnCommentClick;
    private final OnDeleteClickListener mOnDeleteClick;
    private final Activity mActivity;
    /**
     * Backing list owned by the adapter. It changes only through the two notifyDataSetChanged
     * variants and remove, and each of those triggers a redraw.
     */
    private final List<ItemMoments> mItems;
    /**
     * Receives comment, like and delete taps as row positions. The adapter itself never changes
     * counts or removes items in response to these taps.
     */
    private final IMomentsBtnListener mMenuListener;


    /**
     * Every listener is created once here and shared by all rows. This works because each listener
     * reads its row from view tags instead of capturing an item.
     */
    public AdapterMomentsList(Activity activity, IMomentsBtnListener momentsBtnListener) {
        mActivity = activity;
        mTextOversizeChangedListener = new OnOverSizeChangedListener();
        mExpandBtnListener = new OnExpandClickListener();
        mOnImageClick = new OnImageClickListener();
        mOnAvatarClick = new OnAvatarClickListener();
        mOnUrlClick = new OnUrlClickListener();
        mOnLikeClick = new OnLikeBtnClickListener();
        mOnCommentClick = new OnCommentBtnClickListener();
        mOnDeleteClick = new OnDeleteClickListener();
        mMenuListener = momentsBtnListener;
        mItems = new ArrayList<>();
    }

    /**
     * Only attaches this adapter, exactly as listView.setAdapter(this) would.
     */
    public void setListView(ListView listView) {
        listView.setAdapter(this);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemMoments getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The id is the position itself, so ids shift whenever items are removed or the list is
     * replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Holder holder;
        // On first use of a row, the layout is inflated and every child is looked up once.
        // Recycled rows reuse the Holder stored as the view's tag.
        if (view == null) {
            view = View.inflate(mActivity, R.layout.item_moments, null);
            holder = new Holder();
            holder.ivAvatar = (ImageView) view.findViewById(R.id.iv_moments_item_avatar);
            holder.tvName = (TextView) view.findViewById(R.id.tv_moments_item_name);
            holder.ivChat = (ImageView) view.findViewById(R.id.iv_moments_item_chat);
            holder.layChatLiking = view.findViewById(R.id.lay_moments_item_chat_liking);
            holder.ivCoach = (ImageView) view.findViewById(R.id.iv_moments_item_coach);
            holder.tvTime = (TextView) view.findViewById(R.id.tv_moments_item_time);

            holder.tvContent = (CollapsableTextView) view.findViewById(R.id.tv_moments_item_content);
            holder.tvExpand = (TextView) view.findViewById(R.id.tv_moments_item_text_expand_btn);
            holder.layImageDivide = view.findViewById(R.id.lay_moments_item_image_divide);
            holder.layImages = (FlowLayout) view.findViewById(R.id.lay_moments_item_images);

            holder.layUrlDivide = view.findViewById(R.id.lay_moments_item_url_divide);
            holder.layUrl = view.findViewById(R.id.lay_moments_item_url);
            holder.ivUrl = (ImageView) view.findViewById(R.id.iv_moments_item_url);
            holder.tvUrl = (TextView) view.findViewById(R.id.tv_moments_item_url);

            holder.tvLocation = (TextView) view.findViewById(R.id.tv_moments_item_location);
            holder.layUpCount = view.findViewById(R.id.lay_moments_item_like_count);
            holder.ivUpCount = (ImageView) view.findViewById(R.id.iv_moments_item_like);
            holder.tvUpCount = (TextView) view.findViewById(R.id.tv_moments_item_like);
            holder.layCommentCount = view.findViewById(R.id.lay_moments_item_comment_count);
            holder.tvCommentCount = (TextView) view.findViewById(R.id.tv_moments_item_comment_count);
            holder.ivDelete = (ImageView) view.findViewById(R.id.iv_moments_item_delete);

            holder.layComment = view.findViewById(R.id.lay_moments_item_comments);
            holder.layCommentItems = (LinearLayout) view.findViewById(R.id.lay_moments_item_comments_items);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        ItemMoments item = getItem(position);

        //头像
        ImageUtils.loadImage(mActivity, item.user.avatar, holder.ivAvatar, R.drawable.default_avatar);
        // The position tag is rewritten on every bind because the shared listener reads it.
        // Without this, a recycled row would open the user of whatever post it showed before.
        holder.ivAvatar.setTag(R.id.id_view_position_tag, position);
        holder.ivAvatar.setOnClickListener(mOnAvatarClick);

        //姓名
        holder.tvName.setText(item.user.name);
        holder.tvName.setTag(R.id.id_view_position_tag, position);
        holder.tvName.setOnClickListener(mOnAvatarClick);

        //私聊
        if (Constant.UNIQUE_NAME.equals("LikingFit")) {
            holder.layChatLiking.setVisibility(GlobalModels.getCurrentUserId() == item.user.id ? View.GONE : View.VISIBLE);
            holder.layChatLiking.setOnClickListener(v -> ActivityIM.redirectToActivity(mActivity, item.user.id));
        } else {
            holder.ivChat.setVisibility(GlobalModels.getCurrentUserId() == item.user.id ? View.GONE : View.VISIBLE);
            holder.ivChat.setOnClickListener(v -> ActivityIM.redirectToActivity(mActivity, item.user.id));
        }

        //教练Header
        if (item.user.role == 1) {
            holder.ivCoach.setVisibility(View.VISIBLE);
        } else {
            holder.ivCoach.setVisibility(View.GONE);
        }

        //时间
        holder.tvTime.setText(ItemMoments.formatDateForMoments(mActivity, item.publishTime));

        //文字
        if (TextUtils.isEmpty(item.content)) {
            holder.tvContent.setOnOverLineChangedListener(null);
            holder.tvContent.setVisibility(View.GONE);
            holder.tvExpand.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setOnOverLineChangedListener(mTextOversizeChangedListener);
            // The call passes a 6-line limit, the position and the toggle button. The overflow
            // listener below reads a position and treats its object as the toggle TextView.
            holder.tvContent.setCheckText(item.content, 6, position, holder.tvExpand);
            // Expanded state lives on the item, not on the view, so rebinding after a scroll
            // restores it.
            if (item.isTextExpanded) {
                holder.tvContent.expand();
                holder.tvExpand.setText(R.string.txt_moments_item_collapse);
            } else {
                holder.tvContent.collapse();
                holder.tvExpand.setText(R.string.txt_moments_item_expand);
            }
            // The toggle carries two tags: the keyed tag holds the position and the plain tag
            // holds the text view. OnExpandClickListener reads both.
            holder.tvExpand.setTag(R.id.id_view_position_tag, position);
            holder.tvExpand.setTag(holder.tvContent);
            holder.tvExpand.setOnClickListener(mExpandBtnListener);
        }

        //图片
        if (item.images.size() == 0) {
            holder.layImages.removeAllViews();
            holder.layImages.setVisibility(View.GONE);
            holder.layImageDivide.setVisibility(View.GONE);
        } else {
            // The divider above the images appears only when there is text above them.
            if (TextUtils.isEmpty(item.content)) {
                holder.layImageDivide.setVisibility(View.GONE);
            } else {
                holder.layImageDivide.setVisibility(View.VISIBLE);
            }
            holder.layImages.setVisibility(View.VISIBLE);
            int space = ScreenUtils.dp2px(5);

            for (int i = 0; i < item.images.size(); i++) {
                if (i == item.images.size() - 1) {
                    if (item.images.size() < holder.layImages.getChildCount()) {
                        holder.layImages.removeViews(item.images.size(), holder.layImages.getChildCount() - item.images.size());
                    }
                }

                ImageView ivImage;
                if (i < holder.layImages.getChildCount()) {
                    ivImage = (ImageView) holder.layImages.getChildAt(i);
                } else {
                    ivImage = new ImageView(mActivity);
                    ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    holder.layImages.addView(ivImage);
                }

                FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) ivImage.getLayoutParams();

                //如果只有一张大图，根据图片尺寸调整显示尺寸
                if (item.images.size() == 1) {
                    int screenWidth = ScreenUtils.getScreenWidth();
                    // A product of zero means one side is missing, and both sides then default to
                    // a fifth of the screen width.
                    if (item.imageWidth * item.imageHeight == 0) { //宽或高没有值，使用默认尺寸
                        item.imageWidth = screenWidth / 5;
                        item.imageHeight = screenWidth / 5;
                    }

                    // For system images, the shorter side is pinned to a fifth of the screen width
                    // and the longer side is scaled by the aspect ratio. Height is computed before
                    // width is overwritten because the formula needs the old width. Example: on a
                    // 1080 px screen, 400x800 becomes width 216 and height 216*800/400 = 432.
                    if (item.isSystemImage) {
                        if (item.imageHeight > item.imageWidth) {
                            item.imageHeight = screenWidth / 5 * item.imageHeight / item.imageWidth;
                            item.imageWidth = screenWidth / 5;
                        } else {
                            item.imageWidth = screenWidth / 5 * item.imageWidth / item.imageHeight;
                            item.imageHeight = screenWidth / 5;
                        }
                    }

                    // Passes four bounds derived from the screen width (half and a fifth, each
                    // given twice). resizeView decides how they constrain the view.
                    ImageUtils.resizeView(ivImage, item.imageWidth, item.imageHeight, new int[]{screenWidth / 2, screenWidth / 5, screenWidth / 2, screenWidth / 5});
                } else {
                    // With several images, each is a square thumbnail 20% of the screen width, for
                    // example 216x216 on a 1080 px screen.
                    ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.2);
                    layoutParams.width = (int) (layoutParams.height * 1.0);
                }

                // The first three thumbnails get only a right gap of 5 dp. Later ones also get a 5
                // dp top gap.
                if (i < 3) {
                    layoutParams.setMargins(0, 0, space, 0);
                } else {
                    layoutParams.setMargins(0, space, space, 0);
                }

                ImageUtils.loadImage(mActivity, item.images.get(i), ivImage, R.drawable.default_img);
                // The tag joins row position and image index, for example "3split1".
                // OnImageClickListener splits it back into 3 and 1.
                ivImage.setTag(R.id.id_view_position_tag, position + "split" + i);
                ivImage.setOnClickListener(mOnImageClick);
            }
        }


        //Url
        if (item.urlData == null) {
            holder.layUrl.setVisibility(View.GONE);
            holder.layUrlDivide.setVisibility(View.GONE);
        } else {
            // The link divider shows whenever text or images sit above the link card.
            if (TextUtils.isEmpty(item.content) && item.images.size() == 0) {
                holder.layUrlDivide.setVisibility(View.GONE);
            } else {
                holder.layUrlDivide.setVisibility(View.VISIBLE);
            }

            holder.layUrl.setVisibility(View.VISIBLE);
            holder.tvUrl.setText(item.urlData.title);

            ImageUtils.loadImage(mActivity, item.urlData.cover, holder.ivUrl, R.drawable.default_img);
            holder.layUrl.setTag(R.id.id_view_position_tag, position);
            holder.layUrl.setOnClickListener(mOnUrlClick);
        }

        //定位
        if (Constant.UNIQUE_NAME.equals("LikingFit") && !TextUtils.isEmpty(item.postCity) && !TextUtils.isEmpty(item.postClub)) {
            holder.tvLocation.setVisibility(View.VISIBLE);
            holder.tvLocation.setText(String.format("%s·%s", item.postCity, item.postClub));
            holder.tvLocation.setOnClickListener(v -> EventBus.getDefault().post(new EventMomentsClickCity(item.postCity, false)));
        } else {
            holder.tvLocation.setVisibility(View.GONE);
        }


        // In that build a zero count shows the placeholder label instead of "0". Other builds
        // always show the number.
        if (Constant.UNIQUE_NAME.equals("LikingFit") && item.commentCount == 0) {
            holder.tvCommentCount.setText("评论");
        } else {
            holder.tvCommentCount.setText(String.valueOf(item.commentCount));
        }
        holder.layCommentCount.setTag(R.id.id_view_position_tag, position);
        holder.layCommentCount.setOnClickListener(mOnCommentClick);

        //点赞
        if (item.hasUp == 1) {
            holder.ivUpCount.setColorFilter(Constant.BASE_COLOR_1);
            holder.tvUpCount.setTextColor(Constant.BASE_COLOR_1);
        } else {
            holder.ivUpCount.clearColorFilter();
            holder.tvUpCount.setTextColor(Color.parseColor("#b3b3b3"));
        }
        // Same placeholder rule as the comment count: a zero like count shows a label in that
        // build only.
        if (Constant.UNIQUE_NAME.equals("LikingFit") && item.upCount == 0) {
            holder.tvUpCount.setText("点赞");
        } else {
            holder.tvUpCount.setText(String.valueOf(item.upCount));
        }
        holder.layUpCount.setTag(R.id.id_view_position_tag, position);
        holder.layUpCount.setOnClickListener(mOnLikeClick);


        //删除
        holder.ivDelete.setVisibility(GlobalModels.getCurrentUserId() == item.user.id ? View.VISIBLE : View.GONE);
        holder.ivDelete.setTag(R.id.id_view_position_tag, position);
        holder.ivDelete.setOnClickListener(mOnDeleteClick);

        //评论
        if (item.comments.size() == 0) {
            holder.layComment.setVisibility(View.GONE);
            holder.layCommentItems.removeAllViews();
        } else {
            holder.layComment.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.comments.size(); i++) {
                if (i == item.comments.size() - 1) {
                    //如果有多余的子布局，需要删除
                    if (item.comments.size() < holder.layCommentItems.getChildCount()) {
                        holder.layCommentItems.removeViews(item.comments.size(), holder.layCommentItems.getChildCount() - item.comments.size());
                    }
                }


                View commentItem;
                if (i < holder.layCommentItems.getChildCount()) {
                    commentItem = holder.layCommentItems.getChildAt(i);
                } else {
                    commentItem = View.inflate(mActivity, R.layout.item_moments_item_comment, null);
                    holder.layCommentItems.addView(commentItem);
                }
                ((TextView) commentItem.findViewById(R.id.tv_moments_item_comment_name)).setText(String.format("%s: ", item.comments.get(i).user.name));
                ((TextView) commentItem.findViewById(R.id.tv_moments_item_comment_content)).setText(IMEmojUtils.getSmiledText(item.comments.get(i).content));
            }
        }

        return view;
    }


    /**
     * Replaces the contents by copying the elements of list, so later adds or removes on the
     * caller's list do not show here. A null list throws from addAll.
     */
    public void notifyDataSetChanged(List<ItemMoments> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of items. Null or empty input is ignored and triggers no redraw.
     */
    public void notifyDataSetChangedLoadMore(List<ItemMoments> newItems) {
        if (newItems != null && newItems.size() > 0) {
            mItems.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes an item id, not a position. Scanning from the end, it removes the first match (the
     * last item with that id) and does nothing if there is no match.
     */
    public void remove(int id) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i).id == id) {
                mItems.remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * 菜单
     */
    public interface IMomentsBtnListener {
        //评论
        void onClickCommentBtn(int position);

        //赞
        void onClickLikeBtn(int position);

        //删除
        void onClickDeleteBtn(int position);
    }


    /**
     * Caches one row's child views so findViewById runs only on inflation. It is stored as the row
     * view's tag.
     */
    public static class Holder {
        ImageView ivAvatar;
        TextView tvName;
        ImageView ivChat;
        ImageView ivCoach;
        TextView tvTime;

        CollapsableTextView tvContent;
        TextView tvExpand;
        View layImageDivide;
        FlowLayout layImages;

        View layUrlDivide;
        View layUrl;
        ImageView ivUrl;
        TextView tvUrl;

        TextView tvLocation;
        View layUpCount;
        ImageView ivUpCount;
        TextView tvUpCount;
        View layCommentCount;
        TextView tvCommentCount;
        ImageView ivDelete;

        View layComment;
        /**
         * Alternative chat control, used in place of ivChat when the build name matches in
         * getView.
         */
        View layChatLiking;

        LinearLayout layCommentItems;
    }

    /**
     * 文字溢出改变
     */
    private class OnOverSizeChangedListener implements CollapsableTextView.OnOverSizeChangedListener {

        @Override
        public void onChanged(boolean overSize, int position, Object object) {
            // object is expected to be the toggle button. Without it there is nothing to show or
            // hide.
            if (object == null) {
                return;
            }

            // Ignores callbacks for positions past the end, for example after the list shrank.
            if (position >= getCount()) {
                return;
            }

            TextView expandToggleBtn;
            expandToggleBtn = (TextView) object;

            ItemMoments item = getItem(position);

            // Overflow is measured once per item. The first result is stored on the item, and
            // later callbacks reuse it and ignore overSize.
            if (item.isCheckedTextLength) {
                if (item.isTextExpandable) {
                    expandToggleBtn.setVisibility(View.VISIBLE);
                } else {
                    expandToggleBtn.setVisibility(View.GONE);
                }
            } else {
                if (overSize) {
                    item.isTextExpandable = true;
                    expandToggleBtn.setVisibility(View.VISIBLE);
                } else {
                    item.isTextExpandable = false;
                    expandToggleBtn.setVisibility(View.GONE);
                }
                item.isCheckedTextLength = true;
            }
        }
    }

    /**
     * 全文
     */
    private class OnExpandClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Reads the text view from the plain tag and the position from the keyed tag, both set
            // in getView.
            CollapsableTextView collapsableTextView = (CollapsableTextView) v.getTag();
            int position = (int) v.getTag(R.id.id_view_position_tag);
            ItemMoments item = getItem(position);

            // Flips both the view and the item flag, so the state persists when the row is
            // rebound.
            if (item.isTextExpanded) {
                collapsableTextView.collapse();
                ((TextView) v).setText(R.string.txt_moments_item_expand);
                item.isTextExpanded = false;
            } else {
                collapsableTextView.expand();
                ((TextView) v).setText(R.string.txt_moments_item_collapse);
                item.isTextExpanded = true;
            }
        }
    }

    private class OnImageClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String split = (String) v.getTag(R.id.id_view_position_tag);
            // Splits the tag written in getView: "12split0" gives position 12 and index 0. The
            // viewer then opens on all of that post's images, starting at the tapped index.
            int position = Integer.parseInt(split.split("split")[0]);
            int index = Integer.parseInt(split.split("split")[1]);

            ActivityImageViewer.start(mActivity, getItem(position).images, index);
        }
    }

    private class OnUrlClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.id_view_position_tag);
            ItemMomentsUrl data = getItem(position).urlData;
            // urlData is read fresh from the item at tap time, and nothing opens if it is null.
            if (data != null) {
                ActivityWeb.startWithShareImage(mActivity, data.url, data.title, data.cover);
            }
        }
    }

    private class OnAvatarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.id_view_position_tag);
            // A user id of 0 is treated as missing user data and shows a toast instead of opening
            // the diary.
            if (getItem(position).user.id == 0) {
                ToastUtils.show(R.string.toast_moments_item_cannot_get_user_data);
            } else {
                ActivityDiary.redirectToActivity(mActivity, getItem(position).user.id);
            }
        }
    }

    private class OnDeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only reports the position. Removing the item is left to the listener.
            int position = (int) v.getTag(R.id.id_view_position_tag);
            mMenuListener.onClickDeleteBtn(position);
        }
    }

    private class OnLikeBtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.id_view_position_tag);
            // v is the like container, searched for its icon. The icon is tinted to the opposite
            // of the current hasUp before the callback, so it changes immediately. hasUp and the
            // count are not changed here, so the next bind redraws them from the item.
            if (getItem(position).hasUp == 0) {
                ((ImageView) v.findViewById(R.id.iv_moments_item_like)).setColorFilter(Constant.BASE_COLOR_1);
            } else {
                ((ImageView) v.findViewById(R.id.iv_moments_item_like)).clearColorFilter();
            }
            mMenuListener.onClickLikeBtn(position);
        }
    }

    private class OnCommentBtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.id_view_position_tag);
            mMenuListener.onClickCommentBtn(position);
        }
    }
}

/*
 * Binds one moment post into a reusable list row: the author line, collapsible text, an image
 * grid, a link card, like and comment counts, and a delete button. setData stores the item and
 * calls refreshView, which rewrites every part from mItem so a recycled row keeps nothing from its
 * previous item. The grid's image views are reused, and extra ones are trimmed rather than
 * rebuilt. Like and delete send POST requests. A like result is written back into the item, and
 * the row is redrawn only if it still shows that item. A successful delete is announced through an
 * EventBus event, and removing the row is left to subscribers. Layout state such as the fitted
 * image size and the text-length check is cached on the item itself.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.databinding.ItemMomentsBinding;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.ItemMomentsUrl;
import cn.vallario.app.moments.model.event.EventMomentsRemoved;
import cn.vallario.app.moments.view.CollapsableTextView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ViewHomeMainMomentsItem extends BaseBindingLinearLayout<ItemMomentsBinding> {
    /**
     * The item bound now. Listeners read this field when tapped, not when they were created, so
     * they act on whatever item is bound at that moment.
     */
    private ItemMoments mItem;

    public ViewHomeMainMomentsItem(Context context) {
        this(context, null);
    }

    public ViewHomeMainMomentsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeMainMomentsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ItemMoments item) {
        mItem = item;

        refreshView();
    }

    /**
     * Assumes mItem, its user and its images list are non-null. It is also run again after a like
     * response, so it must fully reset every view.
     */
    public void refreshView() {
        ImageUtils.loadImage(mContext, mItem.user.avatar, b.ivMomentsItemAvatar, R.drawable.default_avatar);
        b.ivMomentsItemAvatar.setOnClickListener(new OnAvatarClickListener());
        b.tvMomentsItemName.setText(mItem.user.name);
        b.tvMomentsItemName.setOnClickListener(new OnAvatarClickListener());
        // IM
        b.ivMomentsItemChat.setVisibility(GlobalModels.getCurrentUserId() == mItem.user.id ? View.GONE : View.VISIBLE);
        // The chat button is hidden when the author's id equals the current user's id, so users
        // cannot message themselves.
        b.ivMomentsItemChat.setOnClickListener(v -> ActivityIM.redirectToActivity(mContext, mItem.user.id));
        // A role of 1 shows the badge view; any other role hides it.
        if (mItem.user.role == 1) {
            b.ivMomentsItemCoach.setVisibility(View.VISIBLE);
        } else {
            b.ivMomentsItemCoach.setVisibility(View.GONE);
        }
        b.tvMomentsItemTime.setText(ItemMoments.formatDateForMoments(mContext, mItem.publishTime));
        if (TextUtils.isEmpty(mItem.content)) {
            // Clearing the listener stops the hidden text view from changing the expand button,
            // which is hidden here too.
            b.tvMomentsItemContent.setOnOverLineChangedListener(null);
            b.tvMomentsItemContent.setVisibility(View.GONE);
            b.tvMomentsItemTextExpandBtn.setVisibility(View.GONE);
        } else {
            b.tvMomentsItemContent.setVisibility(View.VISIBLE);
            b.tvMomentsItemContent.setOnOverLineChangedListener(new OnOverSizeChangedListener());
            // The collapsable view is given the content, the numbers 6 and 0, and the expand
            // button. It reports back through the listener set above.
            b.tvMomentsItemContent.setCheckText(mItem.content, 6, 0, b.tvMomentsItemTextExpandBtn);
            b.tvMomentsItemTextExpandBtn.setOnClickListener(new OnExpandClickListener());
        }
        if (mItem.images.size() == 0) {
            // Removing all image views means a later bind that has images creates fresh ones.
            b.layMomentsItemImages.removeAllViews();
            b.layMomentsItemImages.setVisibility(View.GONE);
            b.layMomentsItemImageDivide.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(mItem.content)) {
                b.layMomentsItemImageDivide.setVisibility(View.GONE);
            } else {
                b.layMomentsItemImageDivide.setVisibility(View.VISIBLE);
            }
            b.layMomentsItemImages.setVisibility(View.VISIBLE);

            int momentSpace = ScreenUtils.dp2px(5);
            for (int i = 0; i < mItem.images.size(); i++) {
                // On the last loop step, image views left over from a previous bind are removed.
                // For example, with 5 old views and 2 images, i = 1 calls removeViews(2, 3),
                // dropping indices 2 to 4. Children below the image count stay and are reused.
                if (i == mItem.images.size() - 1 && mItem.images.size() < b.layMomentsItemImages.getChildCount()) {
                    b.layMomentsItemImages.removeViews(mItem.images.size(), b.layMomentsItemImages.getChildCount() - mItem.images.size());
                }

                ImageView tvImg;
                // The existing child at index i is reused when there is one; otherwise a new view
                // is made and appended. The cast below relies on the grid giving its children
                // FlowLayout.LayoutParams.
                if (i < b.layMomentsItemImages.getChildCount()) {
                    tvImg = (ImageView) b.layMomentsItemImages.getChildAt(i);
                } else {
                    tvImg = new ImageView(mContext);
                    tvImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    b.layMomentsItemImages.addView(tvImg);
                }

                FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) tvImg.getLayoutParams();

                if (mItem.images.size() == 1) {
                    int maxWidthHeight = ScreenUtils.getScreenWidth();
                    // A width or height of zero falls back to a square one fifth of the screen
                    // width, for example 216 x 216 px on a 1080 px screen.
                    if (mItem.imageWidth * mItem.imageHeight == 0) {
                        mItem.imageWidth = maxWidthHeight / 5;
                        mItem.imageHeight = mItem.imageWidth;
                    }

                    // A system image is scaled so its shorter side is one fifth of the screen
                    // width, keeping its ratio. On a 1080 px screen, 400 x 800 becomes 216 x 800 *
                    // 216 / 400 = 216 x 432. The result is written into the item, and scaling
                    // again gives the same size.
                    if (mItem.isSystemImage) {
                        if (mItem.imageHeight > mItem.imageWidth) {
                            mItem.imageHeight = mItem.imageHeight * (maxWidthHeight / 5) / mItem.imageWidth;
                            mItem.imageWidth = maxWidthHeight / 5;
                        } else {
                            mItem.imageWidth = mItem.imageWidth * (maxWidthHeight / 5) / mItem.imageHeight;
                            mItem.imageHeight = maxWidthHeight / 5;
                        }
                    }

                    ImageUtils.resizeView(tvImg, mItem.imageWidth, mItem.imageHeight, new int[]{maxWidthHeight / 2, maxWidthHeight / 5, maxWidthHeight / 2, maxWidthHeight / 5});
                } else {
                    tvImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // With several images, each tile is a square 20% of the screen width, for
                    // example 216 x 216 px on a 1080 px screen.
                    layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.2);
                    layoutParams.width = layoutParams.height * 1;
                }
                // Every tile gets a 5 dp right margin. Only the first three tiles have no top
                // margin; later tiles get 5 dp on top.
                if (i < 3) {
                    layoutParams.setMargins(0, 0, momentSpace, 0);
                } else {
                    layoutParams.setMargins(0, momentSpace, momentSpace, 0);
                }

                ImageUtils.loadImage(mContext, mItem.images.get(i), tvImg, R.drawable.default_img);
                // Each listener keeps its own index, so the viewer opens at the image that was
                // tapped.
                tvImg.setOnClickListener(new OnImageClickListener(i));
            }
        }
        // url
        if (mItem.urlData == null) {
            b.layMomentsItemUrl.setVisibility(View.GONE);
            b.layMomentsItemUrlDivide.setVisibility(View.GONE);
        } else {
            // The divider above the link card is shown only when text or images come before it.
            if (TextUtils.isEmpty(mItem.content) && mItem.images.size() == 0) {
                b.layMomentsItemUrlDivide.setVisibility(View.GONE);
            } else {
                b.layMomentsItemUrlDivide.setVisibility(View.VISIBLE);
            }

            b.layMomentsItemUrl.setVisibility(View.VISIBLE);
            b.tvMomentsItemUrl.setText(mItem.urlData.title);
            ImageUtils.loadImage(mContext, mItem.urlData.cover, b.ivMomentsItemUrl, R.drawable.default_img);
            b.layMomentsItemUrl.setOnClickListener(new OnUrlClickListener());
        }
        // The location is always hidden, and the inline comment list is always emptied and hidden
        // in this row.
        b.tvMomentsItemLocation.setVisibility(View.GONE);
        b.layMomentsItemCommentCount.setOnClickListener(new OnCommentBtnClickListener());
        b.tvMomentsItemCommentCount.setText(String.valueOf(mItem.commentCount));
        b.layMomentsItemLikeCount.setOnClickListener(new OnLikeBtnClickListener());
        b.tvMomentsItemLike.setText(String.valueOf(mItem.upCount));
        // A hasUp of 1 tints the like icon; any other value clears the tint.
        if (mItem.hasUp == 1)
            b.ivMomentsItemLike.setColorFilter(Constant.BASE_COLOR_1);
        else
            b.ivMomentsItemLike.clearColorFilter();
        // The delete button is shown only on the current user's own posts.
        b.ivMomentsItemDelete.setVisibility(GlobalModels.getCurrentUserId() == mItem.user.id ? View.VISIBLE : View.GONE);
        b.ivMomentsItemDelete.setOnClickListener(new OnDeleteClickListener());
        b.layMomentsItemComments.setVisibility(View.GONE);
        b.layMomentsItemCommentsItems.removeAllViews();
        b.layMomentsItemDivide.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the delete request at once, with no confirmation step. Capturing the item means the
     * event carries the id of the post that was deleted, even if the row has since been rebound.
     * On success the row does not hide itself; on error a toast is shown using the server message
     * and a delete-failure string.
     */
    private void deleteItem() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        final ItemMoments item = mItem;
        params.put("circleId", mItem.id);
        RxHttpUtils.post("app/club/circles/remove-circle", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                EventBus.getDefault().post(new EventMomentsRemoved(item.id));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg, R.string.toast_moments_item_delete_fail);
            }
        });
    }

    private void likeItem() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        final ItemMoments item = mItem;
        // Both ids are sent here as strings, while deleteItem sends the id value as is.
        params.put("clubId", "" + mItem.clubId);
        params.put("circleId", "" + mItem.id);
        RxHttpUtils.post("app/club/circles/up", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // The server's hasUp and upCount are written into the item that was liked. If the
                // row now shows a different item, the redraw is skipped and the new values appear
                // the next time that item is bound. A JSONException from reading the response is
                // passed on to the caller.
                item.hasUp = BaseItem.getInt(response.data, "hasUp");
                item.upCount = BaseItem.getInt(response.data, "upCount");

                if (mItem == item) {
                    refreshView();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    // Checks once whether the content exceeds the line limit and caches the result on the item,
    // so the expand button keeps the same state when the view is rebound.
    private class OnOverSizeChangedListener implements CollapsableTextView.OnOverSizeChangedListener {
        @Override
        public void onChanged(boolean isOver, int lineCount, Object tag) {
            // Only callbacks that carry a non-null tag are handled.
            if (tag != null) {
                ItemMoments d = mItem;

                // Once the check has run, the cached flag alone decides the button, and isOver is
                // ignored.
                if (mItem.isCheckedTextLength) {
                    if (mItem.isTextExpandable) {
                        b.tvMomentsItemTextExpandBtn.setVisibility(View.VISIBLE);
                    } else {
                        b.tvMomentsItemTextExpandBtn.setVisibility(View.GONE);
                    }
                } else {
                    if (isOver) {
                        d.isTextExpandable = true;
                        b.tvMomentsItemTextExpandBtn.setVisibility(View.VISIBLE);
                    } else {
                        d.isTextExpandable = false;
                        b.tvMomentsItemTextExpandBtn.setVisibility(View.GONE);
                    }
                    d.isCheckedTextLength = true;
                }
            }
        }
    }

    private class OnExpandClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The expanded state is stored on the item, and the button label is switched together
            // with it.
            ItemMoments d = mItem;

            if (mItem.isTextExpanded) {
                b.tvMomentsItemContent.collapse();
                ((TextView) v).setText(R.string.txt_moments_item_expand);
                d.isTextExpanded = false;
            } else {
                b.tvMomentsItemContent.expand();
                ((TextView) v).setText(R.string.txt_moments_item_collapse);
                d.isTextExpanded = true;
            }
        }
    }

    private class OnUrlClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ItemMomentsUrl url = mItem.urlData;
            // The link card opens the page with its title and cover, which are given for sharing.
            // The null check covers an item whose link is gone.
            if (url != null) {
                ActivityWeb.startWithShareImage(mContext, url.url, url.title, url.cover);
            }
        }
    }

    private class OnImageClickListener implements OnClickListener {
        private final int index;

        OnImageClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            ActivityImageViewer.start(mContext, mItem.images, index);
        }
    }

    private class OnLikeBtnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The icon is toggled before the request is sent. The count changes only when
            // refreshView runs after the server replies. If the request fails, the icon keeps its
            // toggled look until the next refreshView redraws it from hasUp.
            if (mItem.hasUp == 0) {
                ((ImageView) v.findViewById(R.id.iv_moments_item_like)).setColorFilter(Constant.BASE_COLOR_1);
            } else {
                ((ImageView) v.findViewById(R.id.iv_moments_item_like)).clearColorFilter();
            }

            likeItem();
        }
    }

    private class OnCommentBtnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the detail screen for the whole bound item, passing two flags.
            ActivityMomentDetail.redirectToActivity(mContext, mItem, true, false);
        }
    }

    private class OnAvatarClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A user id of 0 shows a toast instead of opening that user's diary.
            if (mItem.user.id == 0) {
                ToastUtils.show(R.string.toast_moments_item_cannot_get_user_data);
            } else {
                ActivityDiary.redirectToActivity(mContext, mItem.user.id);
            }
        }
    }

    private class OnDeleteClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The post is deleted right away on tap.
            deleteItem();
        }
    }
}

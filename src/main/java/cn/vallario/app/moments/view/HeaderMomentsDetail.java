/*
 * Shows the header of one moment's detail screen: author, time, collapsible text, an image grid, a
 * link card, location, like and comment counts, and a delete button on the user's own moments.
 * Data comes in through setMomentData, either as a ready item that is drawn at once or as club and
 * moment ids. Both paths then post to the server, and each successful load parses a new item into
 * mItem and redraws everything through refreshView. Likes and deletion use the same request queue.
 * A successful delete is posted on EventBus, and this view's own subscriber then closes the
 * hosting activity.
 */
package cn.vallario.app.moments.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityCoachDetail;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityTextViewer;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.moments.model.ItemMoments;
import cn.vallario.app.moments.model.event.EventMomentsClickCity;
import cn.vallario.app.moments.model.event.EventMomentsRemoved;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HeaderMomentsDetail extends LinearLayout implements View.OnClickListener, CollapsableTextView.OnOverSizeChangedListener {
    private RoundedImageView ivAvatar;

    private TextView tvName;
    private ImageView ivChat;
    private ImageView ivCoachFlag;

    private TextView tvTime;
    private CollapsableTextView tvContent;
    private TextView tvExpand;

    private View layImageDivide;

    private FlowLayout layImages;

    private View layUrlDivide;

    private View layUrl;
    private ImageView ivUrl;
    private TextView tvUrl;

    private TextView tvLocation;

    private View layLikeCount;
    private ImageView ivLikeCount;
    private TextView tvLikeCount;

    private View layCommentCount;
    private TextView tvCommentCount;

    private ImageView ivDelete;

    /**
     * The current moment. It stays null until setMomentData(item) or the first successful load
     * sets it, and refreshView, the click handlers and onChanged all need it to be non-null.
     */
    private ItemMoments mItem;
    private RequestQueue mQueue;

    private Activity mActivity;
    private Dialog dialogWait;

    private OnImageClickListener mOnImageClick;

    /**
     * These ids drive the load request and are set before mItem exists when the id overload is
     * used. mMomentId is also what removal events are matched against.
     */
    private int mClubId;
    private int mMomentId;

    /**
     * Only refreshView reads this flag, so setShowLocation must be called before data is set for
     * the location line to appear.
     */
    private boolean mShowLocation;

    public HeaderMomentsDetail(Context context) {
        this(context, null);
    }

    public HeaderMomentsDetail(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMomentsDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initVariable must run first because initView inflates through mActivity. The context is
        // cast to Activity there, so this view can only be built inside an Activity.
        initVariable();
        initView();
        initListener();
        // The registration lasts for the life of the view, so a removal event for this moment can
        // close the screen at any time.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A list header leaves the window when scrolled away too; only a closing or destroyed
        // screen ends the subscription and the request queue.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            EventBus.getDefault().unregister(this);
            mQueue.stop();
        }
    }

    private void initVariable() {
        mActivity = (Activity) getContext();
        // Each header has its own queue. Every request in this class goes through it, and
        // onDetachedFromWindow stops it.
        mQueue = Volley.newRequestQueue(mActivity);

        mOnImageClick = new OnImageClickListener();
    }

    private void initView() {
        // Inflating without a parent drops the layout root's params, so addView supplies full
        // width and wrapped height instead.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.header_moments_detail, null);
        this.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ivAvatar = v.findViewById(R.id.iv_moments_detail_header_avatar);
        tvName = v.findViewById(R.id.tv_moments_detail_header_name);
        ivChat = v.findViewById(R.id.iv_moments_detail_header_chat);
        ivCoachFlag = v.findViewById(R.id.iv_moments_detail_header_coach_flag);

        tvTime = v.findViewById(R.id.tv_moments_detail_header_time);
        tvContent = v.findViewById(R.id.tv_moments_detail_header_content);
        tvExpand = v.findViewById(R.id.tv_moments_detail_header_text_expand_btn);

        layImageDivide = v.findViewById(R.id.lay_moments_detail_header_image_divide);

        layImages = v.findViewById(R.id.lay_moments_detail_header_images);

        layUrlDivide = v.findViewById(R.id.lay_moments_detail_header_url_divide);

        layUrl = v.findViewById(R.id.lay_moments_detail_header_url);
        ivUrl = v.findViewById(R.id.iv_moments_detail_header_url);
        tvUrl = v.findViewById(R.id.tv_moments_detail_header_url);

        tvLocation = v.findViewById(R.id.tv_moments_detail_header_location);

        layLikeCount = v.findViewById(R.id.lay_moments_detail_header_like_count);
        ivLikeCount = v.findViewById(R.id.iv_moments_detail_header_like);
        tvLikeCount = v.findViewById(R.id.tv_moments_detail_header_like);

        layCommentCount = v.findViewById(R.id.lay_moments_detail_header_comment_count);
        tvCommentCount = v.findViewById(R.id.tv_moments_detail_header_comment_count);

        ivDelete = v.findViewById(R.id.iv_moments_detail_header_delete);

        // The dialog is created once but shown only by getDataFromServer, and only when there is
        // no item to display yet.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvExpand.setOnClickListener(this);

        tvLocation.setOnClickListener(this);

        layUrl.setOnClickListener(this);

        layLikeCount.setOnClickListener(this);
        layCommentCount.setOnClickListener(this);

        ivDelete.setOnClickListener(this);

        tvContent.setOnClickListener(this);
    }

    /**
     * The passed item is drawn at once, then reloaded so that counts and text come from the
     * server.
     */
    public void setMomentData(ItemMoments item) {
        mItem = item;
        mClubId = mItem.clubId;
        mMomentId = mItem.id;
        refreshView();
        getDataFromServer();
    }

    /**
     * Nothing is drawn until the response arrives; the wait dialog covers the gap.
     */
    public void setMomentData(int clubId, int id) {
        mClubId = clubId;
        mMomentId = id;
        getDataFromServer();
    }

    public void getDataFromServer() {

        // When an item is already on screen, the reload runs without a dialog.
        if (mItem == null) {
            dialogWait.show();
        }

        final HashMap<String, String> parms = VolleyUtils.getBaseParams();
        parms.put("circleId", String.valueOf(mMomentId));
        parms.put("clubId", String.valueOf(mClubId));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/getCirlceOneDynamic", parms, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {

                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // Code 9001 means the moment no longer exists, so the screen closes. Code 0
                    // carries the moment as the first element of circlesData. Any other code only
                    // shows the server message.
                    if (base.cn == 9001) {
                        ToastUtils.show(R.string.toast_moment_detail_is_deleted);
                        mActivity.finish();
                    } else if (base.cn == 0) {
                        JSONObject resultData = BaseItem.getJSONArray(base.data, "circlesData").getJSONObject(0);
                        // The previous item object, and any flags stored on it such as
                        // isTextExpanded, is replaced by the newly parsed one.
                        mItem = ItemMoments.parseItem(resultData, mClubId);
                        refreshView();
                    } else {
                        ToastUtils.show(base.message);
                    }
                } catch (JSONException e) {
                    // A malformed body closes the screen. A network failure in onError only shows
                    // a toast and leaves the screen open.
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_load_error);
                    mActivity.finish();
                } finally {
                    // This runs for every outcome of onSuccess, so the dialog is always dismissed
                    // once a body has been handled.
                    dialogWait.dismiss();
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_load_error);
                dialogWait.dismiss();
            }
        });
    }

    /**
     * Redraws every part from mItem, so it can be called again after any change to the item. Views
     * are shown, hidden and reused rather than rebuilt.
     */
    private void refreshView() {
        ImageUtils.loadImage(mActivity, mItem.user.avatar, ivAvatar, R.drawable.default_avatar);
        tvName.setText(mItem.user.name);

        // The chat icon is hidden on the user's own moment. Its listener is reattached on every
        // redraw, so it always reads the current mItem.
        ivChat.setVisibility(GlobalModels.getCurrentUserId() == mItem.user.id ? View.GONE : View.VISIBLE);
        ivChat.setOnClickListener((View v) -> ActivityIM.redirectToActivity(mActivity, mItem.user.id));

        if (mItem.user.role == 1) {
            ivCoachFlag.setVisibility(View.VISIBLE);
        } else {
            ivCoachFlag.setVisibility(View.GONE);
        }

        tvTime.setText(ItemMoments.formatDateForMoments(mActivity, mItem.publishTime));

        if (TextUtils.isEmpty(mItem.content)) {
            tvContent.setVisibility(View.GONE);
            // With no text, the oversize listener is removed, so onChanged cannot toggle tvExpand
            // for an empty body.
            tvContent.setOnOverLineChangedListener(null);
            tvExpand.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);

            tvContent.setOnOverLineChangedListener(this);
            // tvExpand is handed to the text view, and the measured result comes back through
            // onChanged.
            tvContent.setCheckText(mItem.content, 6, 0, tvExpand);
        }

        // Children of layImages are reused across redraws; an empty image list clears them all.
        if (mItem.images.size() == 0) {
            layImages.removeAllViews();
            layImages.setVisibility(View.GONE);
            layImageDivide.setVisibility(View.GONE);
        } else {
            // The image divider appears only when text sits above the images.
            if (TextUtils.isEmpty(mItem.content)) {
                layImageDivide.setVisibility(View.GONE);
            } else {
                layImageDivide.setVisibility(View.VISIBLE);
            }
            layImages.setVisibility(View.VISIBLE);

            int spacing = ScreenUtils.dp2px(5);
            for (int i = 0; i < mItem.images.size(); i++) {
                // 如果布局的子View的个数超过了需要，则删除多余的View
                if (i == mItem.images.size() - 1 && mItem.images.size() < layImages.getChildCount()) {
                    // This runs once, at the last index. For example, with 5 children and 3 images
                    // it removes 2 views starting at index 3, leaving one child per image.
                    layImages.removeViews(mItem.images.size(), layImages.getChildCount() - mItem.images.size());
                }

                // 取出布局的子View，如果不存在就创建一个
                ImageView imageView;
                if (i < layImages.getChildCount()) {
                    imageView = (ImageView) layImages.getChildAt(i);
                } else {
                    imageView = new ImageView(mActivity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    layImages.addView(imageView);
                }

                FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) imageView.getLayoutParams();
                // A single image keeps its own aspect ratio. With several images, each becomes a
                // square a fifth of the screen wide.
                if (mItem.images.size() == 1) {
                    int screenWidth = ScreenUtils.getScreenWidth();

                    // If either dimension is missing, the size falls back to a square a fifth of
                    // the screen wide, e.g. 216 by 216 on a 1080-pixel screen.
                    if (mItem.imageWidth * mItem.imageHeight == 0) {
                        mItem.imageWidth = screenWidth / 5;
                        mItem.imageHeight = screenWidth / 5;
                    }
                    // Scales the short side to a fifth of the screen width and keeps the ratio. On
                    // a 1080-pixel screen, 400x800 becomes 216x432 and 800x400 becomes 432x216.
                    // The result is written back into mItem, and a later redraw leaves it
                    // unchanged because the short side already equals 216.
                    if (mItem.isSystemImage) {
                        if (mItem.imageHeight > mItem.imageWidth) {
                            // 高度比宽度大，即为细长型
                            mItem.imageHeight = mItem.imageHeight * (screenWidth / 5) / mItem.imageWidth;
                            mItem.imageWidth = screenWidth / 5;
                        } else {
                            mItem.imageWidth = mItem.imageWidth * (screenWidth / 5) / mItem.imageHeight;
                            mItem.imageHeight = screenWidth / 5;
                        }
                    }

                    // Half and a fifth of the screen width, 540 and 216 on a 1080-pixel screen,
                    // are passed to resizeView as its limit array.
                    ImageUtils.resizeView(imageView, mItem.imageWidth, mItem.imageHeight, new int[]{(screenWidth / 2), screenWidth / 5, (screenWidth / 2), screenWidth / 5});
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // Each side is 0.2 of the screen width, e.g. 216 pixels on a 1080-pixel
                    // screen.
                    lp.height = (int) (ScreenUtils.getScreenWidth() * 0.2);
                    lp.width = lp.height * 1;
                }
                // The first three images get no top margin, and every image from the fourth on
                // gets a 5dp top margin. All images keep a 5dp right gap.
                if (i < 3) {
                    lp.setMargins(0, 0, spacing, 0);
                } else {
                    lp.setMargins(0, spacing, spacing, 0);
                }

                ImageUtils.loadImage(mActivity, mItem.images.get(i), imageView, R.drawable.default_img);
                // OnImageClickListener reads this index tag to open the viewer at the tapped
                // image.
                imageView.setTag(R.id.id_view_position_tag, i);
                imageView.setOnClickListener(mOnImageClick);
            }

        }

        if (mItem.urlData == null) {
            layUrl.setVisibility(View.GONE);
            layUrlDivide.setVisibility(View.GONE);
        } else {
            // The link divider shows only when text or images sit above the card.
            if (TextUtils.isEmpty(mItem.content) && mItem.images.size() == 0) {
                layUrlDivide.setVisibility(View.GONE);
            } else {
                layUrlDivide.setVisibility(View.VISIBLE);
            }

            layUrl.setVisibility(View.VISIBLE);

            tvUrl.setText(mItem.urlData.title);
            ImageUtils.loadImage(mActivity, mItem.urlData.cover, ivUrl, R.drawable.default_img);
        }

        // Location shows only when the flag is set and both city and club are present. It is
        // written as city·club.
        if (mShowLocation && !TextUtils.isEmpty(mItem.postCity) && !TextUtils.isEmpty(mItem.postClub)) {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(String.format("%s·%s", mItem.postCity, mItem.postClub));
        } else {
            tvLocation.setVisibility(View.GONE);
        }

        tvCommentCount.setText(String.valueOf(mItem.commentCount));

        // A hasUp value of 1 marks the current user's like and tints both icon and count in the
        // accent colour.
        if (mItem.hasUp == 1) {
            ivLikeCount.setColorFilter(Constant.BASE_COLOR_1);
            tvLikeCount.setTextColor(Constant.BASE_COLOR_1);
        } else {
            ivLikeCount.clearColorFilter();
            tvLikeCount.setTextColor(Color.parseColor("#b3b3b3"));
        }
        tvLikeCount.setText(String.valueOf(mItem.upCount));

        // Only the author sees the delete button, which is the only route to deleteItem.
        ivDelete.setVisibility(GlobalModels.getCurrentUserId() == mItem.user.id ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the image viewer on the full image list, starting at the index stored in the tapped
     * view's tag.
     */
    private class OnImageClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.id_view_position_tag);
            ActivityImageViewer.start(mActivity, mItem.images, position);
        }
    }

    private void switchLike() {
        // The enabled state of layLikeCount blocks a second request while one is in flight.
        // Success, a parse failure and a network error all re-enable it.
        if (layLikeCount.isEnabled()) {
            layLikeCount.setEnabled(false);
            final HashMap<String, String> parms = VolleyUtils.getBaseParams();
            parms.put("circleId", mItem.id + "");
            parms.put("clubId", mItem.clubId + "");
            // type follows the current state: 0 while not liked, 1 while liked.
            parms.put("type", mItem.hasUp == 0 ? "0" : "1");

            VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/up", parms, new VolleyUtils.OnResponseListener() {
                @Override
                public void onSuccess(String response) {

                    try {
                        ItemResponseBase base = ItemResponseBase.parse(response);
                        if (base.cn == 0) {
                            // The local state changes only after the server confirms. For example,
                            // a liked moment with 12 likes becomes not liked with 11, and
                            // refreshView redraws the count and tint.
                            mItem.hasUp = mItem.hasUp == 0 ? 1 : 0;

                            if (mItem.hasUp == 1) {
                                mItem.upCount++;
                            } else {
                                mItem.upCount--;
                            }

                            refreshView();
                        } else {
                            ToastUtils.show(base.message);
                        }
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                    layLikeCount.setEnabled(true);
                }

                @Override
                public void onError(VolleyError error) {
                    ToastUtils.show(R.string.toast_moment_detail_like_error);
                    layLikeCount.setEnabled(true);
                }
            });
        }
    }

    private void deleteItem() {
        HashMap<String, String> parms = VolleyUtils.getBaseParams();
        parms.put("circleId", String.valueOf(mItem.id));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/circles/remove-circle", parms, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                // Only a success code from the server counts as a completed delete.
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    if (base.cn == 0) {
                        // This view's own onMomentsRemoved receives the event and closes the
                        // activity.
                        EventBus.getDefault().post(new EventMomentsRemoved(mItem.id));
                        ToastUtils.show(R.string.toast_moments_item_delete_success);
                    } else {
                        ToastUtils.show(base.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_moments_item_delete_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_moments_item_delete_fail);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMomentsRemoved(EventMomentsRemoved event) {
        // Matches on mMomentId, which is set even before the item loads; events for other moments
        // are ignored.
        if (event.id == mMomentId) {
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivAvatar || v == tvName) {
            // A user id of 0 means no profile can be opened. Otherwise a non-zero coach id leads
            // to the coach page, and any other user goes to their diary.
            if (mItem.user.id == 0) {
                ToastUtils.show(R.string.toast_moments_item_cannot_get_user_data);
            } else {
                if (mItem.user.coachId != 0) {
                    ActivityCoachDetail.redirectToActivity(mActivity, mItem.user.coachId);
                } else {
                    ActivityDiary.redirectToActivity(mActivity, mItem.user.id);
                }
            }
        } else if (v == tvExpand) {
            // The expanded state is kept on mItem, so the label and the text stay in step for as
            // long as that item object is shown.
            if (mItem.isTextExpanded) {
                tvContent.collapse();
                ((TextView) v).setText(R.string.txt_moments_item_expand);
                mItem.isTextExpanded = false;
            } else {
                tvContent.expand();
                ((TextView) v).setText(R.string.txt_moments_item_collapse);
                mItem.isTextExpanded = true;
            }
        } else if (v == layUrl) {
            ActivityWeb.start(mActivity, mItem.urlData.url, mItem.urlData.title);
        } else if (v == tvContent) {
            ActivityTextViewer.redirectToActivity(mActivity, mItem.content);
        } else if (v == tvLocation) {
            // Posts the tapped city as a filter event, with false as its second value, and closes
            // the detail screen.
            EventBus.getDefault().post(new EventMomentsClickCity(mItem.postCity, false));
            mActivity.finish();
        } else if (v == layLikeCount) {
            switchLike();
        } else if (v == layCommentCount) {
            // Clicking the comment count does nothing here
        } else if (v == ivDelete) {
            deleteItem();
        }
    }

    @Override
    public void onChanged(boolean isOverSize, int lineCount, Object tag) {
        // The first report decides whether the text is expandable and stores that on mItem. Later
        // reports reuse the stored answer instead of isOverSize, so tvExpand keeps the visibility
        // set by the first measurement.
        if (mItem.isCheckedTextLength) {
            if (mItem.isTextExpandable) {
                tvExpand.setVisibility(View.VISIBLE);
            } else {
                tvExpand.setVisibility(View.GONE);
            }
        } else {
            if (isOverSize) {
                mItem.isTextExpandable = true;
                tvExpand.setVisibility(View.VISIBLE);
            } else {
                mItem.isTextExpandable = false;
                tvExpand.setVisibility(View.GONE);
            }
            mItem.isCheckedTextLength = true;
        }
    }

    public void setShowLocation(boolean showLocation) {
        mShowLocation = showLocation;
    }
}

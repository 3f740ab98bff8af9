/*
 * Wraps the view tree inflated from R.layout.activity_group_course_order_detail and holds typed
 * references to fourteen of its views, with a RelativeLayout as the root. Either inflate overload
 * produces the root and passes it to bind. bind looks up every required id in a fixed order. It
 * then either builds the binding or throws with the name of the first id it could not find. Once
 * built, the object is never rebound: callers only read its public final fields and getRoot.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitlePlaceHolderView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.order.view.ViewGroupCourseDetailTop;
import cn.vallario.app.order.view.ViewGroupCourseRecommendBuy;

/**
 * The constructor is private, so instances come only from bind; every field is final and non-null
 * once bind succeeds.
 */
public final class ActivityGroupCourseOrderDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the passed root to this type, so the
     * layout's root element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivTopImg;

    @NonNull
    public final LinearLayout layContent;

    @NonNull
    public final LinearLayout layInfos;

    @NonNull
    public final LinearLayout layMore;

    @NonNull
    public final ViewPageStatus layPageStatus;

    @NonNull
    public final ViewGroupCourseRecommendBuy layRecommendBuy;

    @NonNull
    public final TitlePlaceHolderView layStatusBar;

    @NonNull
    public final TitleView layTitle;

    @NonNull
    public final RelativeLayout layTopImage;

    @NonNull
    public final ViewGroupCourseDetailTop layTopInfo;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDesTitle;

    @NonNull
    public final TextView tvMore;

    private ActivityGroupCourseOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMore,
            @NonNull ImageView ivTopImg, @NonNull LinearLayout layContent, @NonNull LinearLayout layInfos,
            @NonNull LinearLayout layMore, @NonNull ViewPageStatus layPageStatus,
            @NonNull ViewGroupCourseRecommendBuy layRecommendBuy, @NonNull TitlePlaceHolderView layStatusBar,
            @NonNull TitleView layTitle, @NonNull RelativeLayout layTopImage,
            @NonNull ViewGroupCourseDetailTop layTopInfo, @NonNull TextView tvDes, @NonNull TextView tvDesTitle,
            @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.ivTopImg = ivTopImg;
        this.layContent = layContent;
        this.layInfos = layInfos;
        this.layMore = layMore;
        this.layPageStatus = layPageStatus;
        this.layRecommendBuy = layRecommendBuy;
        this.layStatusBar = layStatusBar;
        this.layTitle = layTitle;
        this.layTopImage = layTopImage;
        this.layTopInfo = layTopInfo;
        this.tvDes = tvDes;
        this.tvDesTitle = tvDesTitle;
        this.tvMore = tvMore;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers reach
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, so the root stays unattached and its layout_ attributes
     * produce no LayoutParams; the caller places getRoot() in the hierarchy itself.
     */
    @NonNull
    public static ActivityGroupCourseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivityGroupCourseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // parent, while still using parent, when given, to build that root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_group_course_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Also callable on a root inflated elsewhere; rootView must contain all fourteen ids,
     * otherwise this throws instead of returning.
     */
    @NonNull
    public static ActivityGroupCourseOrderDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves it holding the view that failed; because
        // checks follow a fixed order, if both lay_more and tv_more are absent the error reports
        // lay_more, which is checked first.
        missingId: {
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_top_img;
            ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopImg == null) {
                break missingId;
            }

            id = R.id.lay_content;
            LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.lay_infos;
            LinearLayout layInfos = ViewBindings.findChildViewById(rootView, id);
            if (layInfos == null) {
                break missingId;
            }

            id = R.id.lay_more;
            LinearLayout layMore = ViewBindings.findChildViewById(rootView, id);
            if (layMore == null) {
                break missingId;
            }

            id = R.id.lay_page_status;
            // findChildViewById is generic, so this assignment casts to ViewPageStatus; a view
            // with this id but another class throws ClassCastException here rather than the
            // missing-view error.
            ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
            if (layPageStatus == null) {
                break missingId;
            }

            id = R.id.lay_recommend_buy;
            ViewGroupCourseRecommendBuy layRecommendBuy = ViewBindings.findChildViewById(rootView, id);
            if (layRecommendBuy == null) {
                break missingId;
            }

            id = R.id.lay_status_bar;
            TitlePlaceHolderView layStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (layStatusBar == null) {
                break missingId;
            }

            id = R.id.lay_title;
            TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.lay_top_image;
            RelativeLayout layTopImage = ViewBindings.findChildViewById(rootView, id);
            if (layTopImage == null) {
                break missingId;
            }

            id = R.id.lay_top_info;
            ViewGroupCourseDetailTop layTopInfo = ViewBindings.findChildViewById(rootView, id);
            if (layTopInfo == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_des_title;
            TextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDesTitle == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the RelativeLayout cast comes last, so a
            // root of another type fails with ClassCastException only once all ids were found.
            return new ActivityGroupCourseOrderDetailBinding((RelativeLayout) rootView, ivMore, ivTopImg, layContent,
                    layInfos, layMore, layPageStatus, layRecommendBuy, layStatusBar, layTitle, layTopImage, layTopInfo,
                    tvDes, tvDesTitle, tvMore);
        }
        // getResourceName turns the numeric id into its full name of the form package:id/entry,
        // for example one ending in id/lay_more, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at inflate or bind time as a NullPointerException carrying that
        // name, rather than as a later null dereference in caller code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

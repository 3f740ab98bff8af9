/*
 * Inflates the activity_device_fsble_treadmill layout, or wraps a copy that is already inflated,
 * and exposes its LinearLayout root and twenty-one child views as typed final fields. Both inflate
 * overloads end in bind, which looks up each view by resource id in a fixed order and then calls
 * the private constructor. A binding therefore exists only when every view was found. The first id
 * that cannot be found ends the lookup, and bind reports that id by name in a
 * NullPointerException.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.lihang.ShadowLayout;

public final class ActivityDeviceFsbleTreadmillBinding implements ViewBinding {

    /**
     * Kept private and handed out through getRoot. It is the same object passed to bind, cast to
     * LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor, so a binding keeps pointing
     * at the views of the one inflated tree it was built from. Inflating again gives a new binding
     * with new views.
     */
    @NonNull
    public final ShapeButton btnDisconnect;

    @NonNull
    public final ShapeImageView btnStart;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivDistance;

    @NonNull
    public final ShapeView ivNameDot;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ShadowLayout layBottom;

    @NonNull
    public final LinearLayout layBottomData;

    @NonNull
    public final TitleView layTitle;

    @NonNull
    public final ShapeLinearLayout layTop;

    @NonNull
    public final ShapeView layTopBg;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceTitle;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvSpeedTitle;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTitle;

    /**
     * Private, so instances come only from bind, which passes a checked non-null view for every
     * parameter. The constructor stores them and checks nothing itself.
     */
    private ActivityDeviceFsbleTreadmillBinding(@NonNull LinearLayout rootView,
                                                @NonNull ShapeButton btnDisconnect, @NonNull ShapeImageView btnStart,
                                                @NonNull ImageView ivDevice, @NonNull ImageView ivDistance,
                                                @NonNull ShapeView ivNameDot, @NonNull ImageView ivSpeed,
                                                @NonNull ImageView ivTime, @NonNull ShadowLayout layBottom,
                                                @NonNull LinearLayout layBottomData, @NonNull TitleView layTitle,
                                                @NonNull ShapeLinearLayout layTop, @NonNull ShapeView layTopBg,
                                                @NonNull TextView tvDistance, @NonNull TextView tvDistanceTitle,
                                                @NonNull TextView tvHistory, @NonNull TextView tvName,
                                                @NonNull TextView tvSpeed, @NonNull TextView tvSpeedTitle,
                                                @NonNull TextView tvStart, @NonNull TextView tvTime,
                                                @NonNull TextView tvTimeTitle) {
        this.rootView = rootView;
        this.btnDisconnect = btnDisconnect;
        this.btnStart = btnStart;
        this.ivDevice = ivDevice;
        this.ivDistance = ivDistance;
        this.ivNameDot = ivNameDot;
        this.ivSpeed = ivSpeed;
        this.ivTime = ivTime;
        this.layBottom = layBottom;
        this.layBottomData = layBottomData;
        this.layTitle = layTitle;
        this.layTop = layTop;
        this.layTopBg = layTopBg;
        this.tvDistance = tvDistance;
        this.tvDistanceTitle = tvDistanceTitle;
        this.tvHistory = tvHistory;
        this.tvName = tvName;
        this.tvSpeed = tvSpeed;
        this.tvSpeedTitle = tvSpeedTitle;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
        this.tvTimeTitle = tvTimeTitle;
    }

    /**
     * Returns the top view of the bound tree. After inflate(inflater) this view has no parent yet,
     * so the caller decides where it goes.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, LayoutInflater cannot build the
     * root's layout parameters from the XML.
     */
    @NonNull
    public static ActivityDeviceFsbleTreadmillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because the new view is added to it
     * directly. A null parent with true makes addView throw a NullPointerException.
     */
    @NonNull
    public static ActivityDeviceFsbleTreadmillBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout parameters for the
        // root. Attaching stays false here because LayoutInflater.inflate returns the parent, not
        // the new view, when it attaches, and bind needs the inflated root.
        View root = inflater.inflate(R.layout.activity_device_fsble_treadmill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the descendants of rootView with ViewBindings.findChildViewById, one id at a time,
     * in field order. rootView must contain all twenty-one ids and must itself be a LinearLayout.
     */
    @NonNull
    public static ActivityDeviceFsbleTreadmillBinding bind(@NonNull View rootView) {
        // Written before each lookup so that, if control leaves the block, it still holds the id
        // of the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, landing on the
        // error path after it. The method returns from inside the block only when every lookup
        // succeeds.
        missingId: {
            id = R.id.btn_disconnect;
            // findChildViewById is generic, so the result is cast to the declared type when it is
            // assigned. A view with this id but a different class throws a ClassCastException here
            // instead of the missing-view message.
            ShapeButton btnDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (btnDisconnect == null) {
                break missingId;
            }

            id = R.id.btn_start;
            ShapeImageView btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.iv_distance;
            ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivDistance == null) {
                break missingId;
            }

            id = R.id.iv_name_dot;
            ShapeView ivNameDot = ViewBindings.findChildViewById(rootView, id);
            if (ivNameDot == null) {
                break missingId;
            }

            id = R.id.iv_speed;
            ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.lay_bottom;
            ShadowLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lay_bottom_data;
            LinearLayout layBottomData = ViewBindings.findChildViewById(rootView, id);
            if (layBottomData == null) {
                break missingId;
            }

            id = R.id.lay_title;
            TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.lay_top;
            ShapeLinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.lay_top_bg;
            ShapeView layTopBg = ViewBindings.findChildViewById(rootView, id);
            if (layTopBg == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_title;
            TextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_speed_title;
            TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedTitle == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of another type fails
            // here even when every child exists.
            return new ActivityDeviceFsbleTreadmillBinding((LinearLayout) rootView, btnDisconnect, btnStart,
                    ivDevice, ivDistance, ivNameDot, ivSpeed, ivTime, layBottom, layBottomData,
                    layTitle, layTop, layTopBg, tvDistance, tvDistanceTitle, tvHistory, tvName,
                    tvSpeed, tvSpeedTitle, tvStart, tvTime, tvTimeTitle);
        }
        // Turns the failing id into its full resource name, in the form package:id/entry. For
        // example, if iv_speed is the first lookup to fail, the message ends in id/iv_speed, and
        // the ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning null, keeps the @NonNull contract of bind and of both
        // inflate overloads that call it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

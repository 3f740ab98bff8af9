/*
 * Binds the views of the item_crm_task layout to typed fields, so callers reach its thirteen child
 * views without searching the tree each time. Either inflate overload creates the layout and hands
 * its root to bind. bind finds each child by ID, casts the root to LinearLayout and calls the
 * private constructor. bind can also be called directly on a view inflated elsewhere. Every field
 * is final and set once, so a binding describes one inflated view tree for its whole life.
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

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.lihang.ShadowLayout;

public final class ItemCrmTaskBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot and typed as LinearLayout because
     * bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivRole;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final ShapeView layCheck;

    @NonNull
    public final RelativeLayout layContent;

    /**
     * ShadowLayout, ShapeView and ShapeTextView are library view classes, so the layout must use
     * those classes at these IDs or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShadowLayout layItem;

    @NonNull
    public final LinearLayout layTitle;

    @NonNull
    public final LinearLayout layUser;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final ShapeTextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUser;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemCrmTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
            @NonNull ImageView ivRole, @NonNull ImageView ivUser, @NonNull ShapeView layCheck,
            @NonNull RelativeLayout layContent, @NonNull ShadowLayout layItem,
            @NonNull LinearLayout layTitle, @NonNull LinearLayout layUser, @NonNull TextView tvDate,
            @NonNull TextView tvInfo, @NonNull ShapeTextView tvStatus, @NonNull TextView tvTitle,
            @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.ivInfo = ivInfo;
        this.ivRole = ivRole;
        this.ivUser = ivUser;
        this.layCheck = layCheck;
        this.layContent = layContent;
        this.layItem = layItem;
        this.layTitle = layTitle;
        this.layUser = layUser;
        this.tvDate = tvDate;
        this.tvInfo = tvInfo;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root's XML layout
     * params are not resolved against any container.
     */
    @NonNull
    public static ItemCrmTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with the parent only to resolve layout params, then attaches by hand if asked;
     * attachToParent true needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static ItemCrmTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's own root rather than the parent, which bind
        // needs to cast and search.
        View root = inflater.inflate(R.layout.item_crm_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child beneath rootView in the order written; rootView must be a LinearLayout
     * whose children carry all thirteen IDs.
     */
    @NonNull
    public static ItemCrmTaskBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Any break jumps past the return to the error path, with id still holding the ID just
        // tried.
        missingId: {
            // id is reassigned before each lookup so the message names the right view: if iv_info
            // and iv_role are found but iv_user is not, id equals R.id.iv_user at the break.
            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.iv_role;
            ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
            if (ivRole == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.lay_check;
            ShapeView layCheck = ViewBindings.findChildViewById(rootView, id);
            if (layCheck == null) {
                break missingId;
            }

            id = R.id.lay_content;
            RelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.lay_item;
            ShadowLayout layItem = ViewBindings.findChildViewById(rootView, id);
            if (layItem == null) {
                break missingId;
            }

            id = R.id.lay_title;
            LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
            if (layTitle == null) {
                break missingId;
            }

            id = R.id.lay_user;
            LinearLayout layUser = ViewBindings.findChildViewById(rootView, id);
            if (layUser == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_status;
            ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ItemCrmTaskBinding((LinearLayout) rootView, ivInfo, ivRole, ivUser, layCheck,
                    layContent, layItem, layTitle, layUser, tvDate, tvInfo, tvStatus, tvTitle,
                    tvUser);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for a readable
        // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of item_crm_task_timeline to final fields: an image, three texts and layItem,
 * which is the root LinearLayout itself. inflate creates the layout and calls bind. bind checks
 * iv_record, tv_action, tv_detail and tv_time in turn. It either builds the binding through the
 * private constructor or throws naming the first missing ID.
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

public final class ItemCrmTaskTimelineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivRecord;

    /**
     * Same object as rootView, so this field and getRoot return the same view.
     */
    @NonNull
    public final LinearLayout layItem;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTime;

    private ItemCrmTaskTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRecord,
            @NonNull LinearLayout layItem, @NonNull TextView tvAction, @NonNull TextView tvDetail,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivRecord = ivRecord;
        this.layItem = layItem;
        this.tvAction = tvAction;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmTaskTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmTaskTimelineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the item's own root; any attaching is done by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_crm_task_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmTaskTimelineBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.iv_record;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            // The root itself is used as layItem, since the child lookup only searches beneath
            // rootView and would not find the root. It is never reported missing, and id is not
            // updated for it.
            LinearLayout layItem = (LinearLayout) rootView;

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // rootView is cast again for the private root; it and layItem refer to the same view.
            return new ItemCrmTaskTimelineBinding((LinearLayout) rootView, ivRecord, layItem,
                    tvAction, tvDetail, tvTime);
        }
        // id holds the last ID tried, e.g. R.id.tv_detail when tv_action was found but tv_detail
        // was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

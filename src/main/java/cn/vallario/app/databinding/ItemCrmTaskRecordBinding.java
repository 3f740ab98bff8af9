/*
 * Binds the four child views of item_crm_task_record (an image and three texts) to final fields
 * under a RelativeLayout root. inflate builds the layout and passes its root to bind. bind finds
 * iv, tv_content, tv_content2 and tv_time in that order. It then calls the private constructor, or
 * throws naming the first ID it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemCrmTaskRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvTime;

    private ItemCrmTaskRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvContent = tvContent;
        this.tvContent2 = tvContent2;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next lines, so
        // root stays the item view.
        View root = inflater.inflate(R.layout.item_crm_task_record, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmTaskRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // If iv is missing, id still equals R.id.iv at the break, so the message names iv; a
            // later miss such as tv_time overwrites id first.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, matching the type
            // getRoot returns.
            return new ItemCrmTaskRecordBinding((RelativeLayout) rootView, iv, tvContent,
                    tvContent2, tvTime);
        }
        // The message uses the resource entry name rather than the raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

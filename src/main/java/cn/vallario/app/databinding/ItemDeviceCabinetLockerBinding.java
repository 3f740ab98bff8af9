/*
 * Binds the views of item_device_cabinet_locker to final fields: a ShapeRelativeLayout root that
 * doubles as layLocker, plus two texts. inflate creates the layout and passes the root to bind.
 * bind checks tv_locker, then tv_overdue. It either builds the binding or throws naming the first
 * missing ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDeviceCabinetLockerBinding implements ViewBinding {
    @NonNull
    private final ShapeRelativeLayout rootView;

    /**
     * Same object as rootView, so changes made through layLocker affect the view getRoot returns.
     */
    @NonNull
    public final ShapeRelativeLayout layLocker;

    @NonNull
    public final TextView tvLocker;

    @NonNull
    public final ShapeTextView tvOverdue;

    private ItemDeviceCabinetLockerBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull ShapeRelativeLayout layLocker, @NonNull TextView tvLocker,
            @NonNull ShapeTextView tvOverdue) {
        this.rootView = rootView;
        this.layLocker = layLocker;
        this.tvLocker = tvLocker;
        this.tvOverdue = tvOverdue;
    }

    @Override
    @NonNull
    public ShapeRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceCabinetLockerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceCabinetLockerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params; attaching happens below, so root stays
        // the item view.
        View root = inflater.inflate(R.layout.item_device_cabinet_locker, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceCabinetLockerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // The root is used directly as layLocker, because the child lookup only searches
            // beneath rootView. A root of another class throws ClassCastException here, before any
            // ID is checked.
            ShapeRelativeLayout layLocker = (ShapeRelativeLayout) rootView;

            id = R.id.tv_locker;
            TextView tvLocker = ViewBindings.findChildViewById(rootView, id);
            if (tvLocker == null) {
                break missingId;
            }

            id = R.id.tv_overdue;
            ShapeTextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
            if (tvOverdue == null) {
                break missingId;
            }

            return new ItemDeviceCabinetLockerBinding((ShapeRelativeLayout) rootView, layLocker,
                    tvLocker, tvOverdue);
        }
        // id holds R.id.tv_overdue when tv_locker was found but tv_overdue was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

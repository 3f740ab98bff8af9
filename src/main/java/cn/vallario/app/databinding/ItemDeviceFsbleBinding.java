/*
 * Binds the views of item_device_fsble to final fields: a ShapeButton, an image, two texts, an
 * inner LinearLayout, and layItem, which is the root LinearLayout itself. inflate creates the
 * layout and passes the root to bind. bind looks up btn_choose, iv, lay_middle, tv_name and
 * tv_rssi in turn. When all are found it calls the private constructor; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.hjq.shape.view.ShapeButton;

public final class ItemDeviceFsbleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnChoose;

    @NonNull
    public final ImageView iv;

    /**
     * Same object as rootView, so it is never looked up and can never be reported missing.
     */
    @NonNull
    public final LinearLayout layItem;

    @NonNull
    public final LinearLayout layMiddle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRssi;

    private ItemDeviceFsbleBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnChoose,
            @NonNull ImageView iv, @NonNull LinearLayout layItem, @NonNull LinearLayout layMiddle,
            @NonNull TextView tvName, @NonNull TextView tvRssi) {
        this.rootView = rootView;
        this.btnChoose = btnChoose;
        this.iv = iv;
        this.layItem = layItem;
        this.layMiddle = layMiddle;
        this.tvName = tvName;
        this.tvRssi = tvRssi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceFsbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceFsbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the call returns the item root that bind casts and searches; the parent only
        // shapes layout params.
        View root = inflater.inflate(R.layout.item_device_fsble, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceFsbleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.btn_choose;
            ShapeButton btnChoose = ViewBindings.findChildViewById(rootView, id);
            if (btnChoose == null) {
                break missingId;
            }

            // If iv is absent after btn_choose was found, id equals R.id.iv when the block breaks,
            // so the message names iv.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // The child lookup only searches beneath rootView, so the root is cast directly to
            // serve as layItem; this cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout layItem = (LinearLayout) rootView;

            id = R.id.lay_middle;
            LinearLayout layMiddle = ViewBindings.findChildViewById(rootView, id);
            if (layMiddle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rssi;
            TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
            if (tvRssi == null) {
                break missingId;
            }

            // rootView is cast again for the private root; it and layItem are the same view.
            return new ItemDeviceFsbleBinding((LinearLayout) rootView, btnChoose, iv, layItem,
                    layMiddle, tvName, tvRssi);
        }
        // Converts the last ID tried into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

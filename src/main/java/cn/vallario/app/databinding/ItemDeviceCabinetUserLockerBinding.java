/*
 * Binds the views of item_device_cabinet_user_locker to final fields under a RelativeLayout root:
 * a ShapeButton, a ShapeLinearLayout and a text. inflate creates the layout and hands its root to
 * bind. bind finds btn_status, lay_locker and tv_locker in that order. It builds the binding
 * through the private constructor, or throws with the first ID it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class ItemDeviceCabinetUserLockerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeButton btnStatus;

    /**
     * Unlike the cabinet locker item, where layLocker is the root, this layLocker is a child found
     * by ID beneath the RelativeLayout root.
     */
    @NonNull
    public final ShapeLinearLayout layLocker;

    @NonNull
    public final TextView tvLocker;

    private ItemDeviceCabinetUserLockerBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeButton btnStatus, @NonNull ShapeLinearLayout layLocker,
            @NonNull TextView tvLocker) {
        this.rootView = rootView;
        this.btnStatus = btnStatus;
        this.layLocker = layLocker;
        this.tvLocker = tvLocker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceCabinetUserLockerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceCabinetUserLockerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the item; attaching is done afterwards.
        View root = inflater.inflate(R.layout.item_device_cabinet_user_locker, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceCabinetUserLockerBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // Setting id before each lookup lets the error path name the failing view, e.g.
            // R.id.lay_locker when btn_status was found and lay_locker was not.
            id = R.id.btn_status;
            ShapeButton btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.lay_locker;
            ShapeLinearLayout layLocker = ViewBindings.findChildViewById(rootView, id);
            if (layLocker == null) {
                break missingId;
            }

            id = R.id.tv_locker;
            TextView tvLocker = ViewBindings.findChildViewById(rootView, id);
            if (tvLocker == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ItemDeviceCabinetUserLockerBinding((RelativeLayout) rootView, btnStatus,
                    layLocker, tvLocker);
        }
        // getResourceName gives the entry name for the message and throws
        // Resources.NotFoundException if the ID is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

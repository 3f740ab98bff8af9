/*
 * Binds the views of item_device_cabinet_list to final fields under a LinearLayout root: two
 * ShapeButton controls, a ShapeLinearLayout and two texts. inflate creates the layout and passes
 * the root to bind. bind finds btn_open_all, btn_open_choose, lay_shape, tv_des and tv_name in
 * turn. If all are found it calls the private constructor; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class ItemDeviceCabinetListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ShapeButton and ShapeLinearLayout come from the imported shape library; the layout must
     * declare those classes at these IDs or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeButton btnOpenAll;

    @NonNull
    public final ShapeButton btnOpenChoose;

    @NonNull
    public final ShapeLinearLayout layShape;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    private ItemDeviceCabinetListBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeButton btnOpenAll, @NonNull ShapeButton btnOpenChoose,
            @NonNull ShapeLinearLayout layShape, @NonNull TextView tvDes, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnOpenAll = btnOpenAll;
        this.btnOpenChoose = btnOpenChoose;
        this.layShape = layShape;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    @NonNull
    public static ItemDeviceCabinetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceCabinetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflate, which keeps root as the item rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_device_cabinet_list, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceCabinetListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // id is updated before each lookup, so a missing btn_open_choose leaves id at
            // R.id.btn_open_choose when control leaves the block.
            id = R.id.btn_open_all;
            ShapeButton btnOpenAll = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenAll == null) {
                break missingId;
            }

            id = R.id.btn_open_choose;
            ShapeButton btnOpenChoose = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenChoose == null) {
                break missingId;
            }

            id = R.id.lay_shape;
            ShapeLinearLayout layShape = ViewBindings.findChildViewById(rootView, id);
            if (layShape == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Runs only after all five lookups return non-null.
            return new ItemDeviceCabinetListBinding((LinearLayout) rootView, btnOpenAll,
                    btnOpenChoose, layShape, tvDes, tvName);
        }
        // Turns the integer ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to view_title_right_btn: a ShapeLinearLayout root from the hjq shape library,
 * with an ImageView under R.id.iv and a TextView under R.id.tv. Both inflate overloads end in
 * bind. bind finds the two children, exposes the root a second time as layView, and fails with a
 * named NullPointerException if either child is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ViewTitleRightBtnBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * Refers to the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final ShapeLinearLayout layView;

    @NonNull
    public final TextView tv;

    private ViewTitleRightBtnBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView iv,
            @NonNull ShapeLinearLayout layView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.layView = layView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleRightBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleRightBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. attachToParent true requires a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.view_title_right_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleRightBtnBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // Lookups run as iv, then tv; a break leaves id on whichever was missing first.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // layView is the root itself, taken by cast rather than by lookup, because
            // findChildViewById does not match the root view. This cast runs before tv is checked,
            // so a root of the wrong type throws ClassCastException even when tv is also missing.
            ShapeLinearLayout layView = (ShapeLinearLayout) rootView;

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The root is cast again for the first parameter, giving the same object as layView.
            return new ViewTitleRightBtnBinding((ShapeLinearLayout) rootView, iv, layView, tv);
        }
        // Reached only through a break, with id set to R.id.iv or R.id.tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the activity_dialog_update layout and exposes its ShadowLayout root, six
 * children found by id, and the root a second time as layFrame. bind checks the ids one after
 * another, casts the root where it needs to, and passes everything to the private constructor. If
 * any required child is absent, bind throws a NullPointerException with that child's resource
 * name.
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

import com.lihang.ShadowLayout;

public final class ActivityDialogUpdateBinding implements ViewBinding {

    /**
     * This field and layFrame hold the same object, because bind fills both from the one rootView
     * argument.
     */
    @NonNull
    private final ShadowLayout rootView;

    @NonNull
    public final LinearLayout layDialog;

    @NonNull
    public final ShadowLayout layFrame;

    /**
     * Declared as a plain View, so any view class with the lay_margin id is accepted, and no cast
     * to a narrower type can fail.
     */
    @NonNull
    public final View layMargin;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ActivityDialogUpdateBinding(@NonNull ShadowLayout rootView, @NonNull LinearLayout layDialog,
                                        @NonNull ShadowLayout layFrame, @NonNull View layMargin,
                                        @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                        @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layDialog = layDialog;
        this.layFrame = layFrame;
        this.layMargin = layMargin;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ShadowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches by itself, so bind gets the new ShadowLayout and not the
        // parent. Adding it afterwards needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, and the id stored just before it is
        // the one reported.
        missingId: {
            // lay_dialog is looked up before the root is cast to ShadowLayout. So a root of
            // another type that does contain lay_dialog fails with a ClassCastException, not the
            // missing-view message.
            id = R.id.lay_dialog;
            LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
            if (layDialog == null) {
                break missingId;
            }

            // The root view itself is the frame
            ShadowLayout layFrame = (ShadowLayout) rootView;

            id = R.id.lay_margin;
            View layMargin = ViewBindings.findChildViewById(rootView, id);
            if (layMargin == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The second cast of the same rootView cannot fail once the first one has succeeded,
            // so getRoot and layFrame return the very same view.
            return new ActivityDialogUpdateBinding((ShadowLayout) rootView, layDialog, layFrame, layMargin,
                    tvCancel, tvConfirm, tvContent, tvTitle);
        }
        // Builds the full resource name of the id that was being searched, such as
        // package:id/tv_confirm when that is the first lookup to fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

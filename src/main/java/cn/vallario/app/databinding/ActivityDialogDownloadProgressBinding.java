/*
 * Inflates or wraps the activity_dialog_download_progress layout and exposes its LinearLayout
 * root, an inner LinearLayout, a ProgressBar and a TextView. Both inflate paths end in bind, which
 * finds the three children by id and throws a NullPointerException naming the first one that is
 * absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityDialogDownloadProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layDialog;

    @NonNull
    public final ProgressBar pbDialogDownloadProgress;

    @NonNull
    public final TextView tvDialogDownloadProgressTip;

    private ActivityDialogDownloadProgressBinding(@NonNull LinearLayout rootView,
                                                  @NonNull LinearLayout layDialog,
                                                  @NonNull ProgressBar pbDialogDownloadProgress,
                                                  @NonNull TextView tvDialogDownloadProgressTip) {
        this.rootView = rootView;
        this.layDialog = layDialog;
        this.pbDialogDownloadProgress = pbDialogDownloadProgress;
        this.tvDialogDownloadProgressTip = tvDialogDownloadProgressTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dialog_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDialogDownloadProgressBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first and breaks out of this block when it fails. Reaching the
        // return means all three views exist under rootView.
        missingId: {
            id = R.id.lay_dialog;
            LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
            if (layDialog == null) {
                break missingId;
            }

            id = R.id.pb_dialog_download_progress;
            // The ProgressBar comes back through a generic lookup. A view with this id but of
            // another class throws a ClassCastException on assignment.
            ProgressBar pbDialogDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbDialogDownloadProgress == null) {
                break missingId;
            }

            id = R.id.tv_dialog_download_progress_tip;
            TextView tvDialogDownloadProgressTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogDownloadProgressTip == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the children are found, so a root of
            // another type fails at this point.
            return new ActivityDialogDownloadProgressBinding((LinearLayout) rootView, layDialog,
                    pbDialogDownloadProgress, tvDialogDownloadProgressTip);
        }
        // If lay_dialog is missing, for example, the message carries its full name,
        // package:id/lay_dialog, and the two later ids are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the ps_dialog_folder layout, a LinearLayout root holding one RecyclerView: inflate builds
 * the tree and passes the root to bind, which finds ps_rcv_folder beneath it before calling the
 * private constructor. If that RecyclerView is absent, bind throws NullPointerException with its
 * resource name, so every returned binding has psRcvFolder set.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class PsDialogFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView psRcvFolder;

  private PsDialogFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView psRcvFolder) {
    this.rootView = rootView;
    this.psRcvFolder = psRcvFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsDialogFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsDialogFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching happens through addView when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.ps_dialog_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsDialogFolderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ps_rcv_folder;
      // The generic lookup casts at this assignment, so a non-RecyclerView under ps_rcv_folder
      // throws ClassCastException rather than reaching the named-id message.
      RecyclerView psRcvFolder = ViewBindings.findChildViewById(rootView, id);
      if (psRcvFolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PsDialogFolderBinding((LinearLayout) rootView, psRcvFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_diary_private layout's views to typed fields: an inner dialog container, a
 * content text, and two texts named for enable and disable. Inflating the layout hands its root to
 * bind, which resolves all four children in a fixed order and throws naming the first one absent.
 * A returned binding therefore has every field set.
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

public final class DialogDiaryPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a separate child found by id rather than a root alias, so it is a different view from
   * getRoot().
   */
  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDiaryPrivateDialogDisable;

  @NonNull
  public final TextView tvDiaryPrivateDialogEnable;

  private DialogDiaryPrivateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDialog, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDiaryPrivateDialogDisable,
      @NonNull TextView tvDiaryPrivateDialogEnable) {
    this.rootView = rootView;
    this.layDialog = layDialog;
    this.tvDialogContent = tvDialogContent;
    this.tvDiaryPrivateDialogDisable = tvDiaryPrivateDialogDisable;
    this.tvDiaryPrivateDialogEnable = tvDiaryPrivateDialogEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiaryPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiaryPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned root is always the layout's own. The optional parent
    // only shapes its layout params and, when attachToParent is true, must be non-null.
    View root = inflater.inflate(R.layout.dialog_diary_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiaryPrivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because lay_dialog is looked up among the children rather than cast, a root with no child
      // of that id fails here even if the root's own id is lay_dialog.
      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_diary_private_dialog_disable;
      TextView tvDiaryPrivateDialogDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryPrivateDialogDisable == null) {
        break missingId;
      }

      id = R.id.tv_diary_private_dialog_enable;
      TextView tvDiaryPrivateDialogEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryPrivateDialogEnable == null) {
        break missingId;
      }

      return new DialogDiaryPrivateBinding((LinearLayout) rootView, layDialog, tvDialogContent,
          tvDiaryPrivateDialogDisable, tvDiaryPrivateDialogEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sms_template layout to a holder with one TextView: inflate builds the tree and
 * passes its root to bind, which finds tv_sms_content beneath that root and only then calls the
 * private constructor. If that view is missing, bind throws NullPointerException carrying the
 * resource name of tv_sms_content instead of returning a binding.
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

public final class ItemSmsTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSmsContent;

  private ItemSmsTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSmsContent) {
    this.rootView = rootView;
    this.tvSmsContent = tvSmsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and stays detached
    // until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsTemplateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_sms_content;
      TextView tvSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new ItemSmsTemplateBinding((LinearLayout) rootView, tvSmsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

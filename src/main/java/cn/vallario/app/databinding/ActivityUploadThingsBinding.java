/*
 * Gives typed access to the activity_upload_things layout: three ShapeButton views and a TextView
 * under a LinearLayout root. The inflate overloads create the layout and pass it to bind. bind
 * finds the four children by id and builds the holder only when all are present; otherwise it
 * throws a NullPointerException naming the first id not found.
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

import com.hjq.shape.view.ShapeButton;

public final class ActivityUploadThingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton tvFile;

  @NonNull
  public final ShapeButton tvImage;

  @NonNull
  public final ShapeButton tvQr;

  @NonNull
  public final TextView tvResult;

  private ActivityUploadThingsBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton tvFile,
      @NonNull ShapeButton tvImage, @NonNull ShapeButton tvQr, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvFile = tvFile;
    this.tvImage = tvImage;
    this.tvQr = tvQr;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadThingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view only when attachToParent is true; that case needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_upload_things, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadThingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Checked in order tv_file, tv_image, tv_qr, tv_result. If only tv_qr and tv_result are
    // missing, the message names tv_qr.
    missingId: {
      id = R.id.tv_file;
      ShapeButton tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_image;
      ShapeButton tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      ShapeButton tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityUploadThingsBinding((LinearLayout) rootView, tvFile, tvImage, tvQr,
          tvResult);
    }
    // id holds the failed lookup here, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

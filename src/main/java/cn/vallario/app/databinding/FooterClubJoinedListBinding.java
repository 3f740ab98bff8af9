/*
 * Binds the footer_club_joined_list layout, exposing two LinearLayout sections below a
 * LinearLayout root. Both inflate overloads end in bind, which requires both sections to be
 * present and throws naming the first one it cannot find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FooterClubJoinedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layClubJoinedListFooterEmpty;

  @NonNull
  public final LinearLayout layClubJoinedListFooterQrCode;

  private FooterClubJoinedListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layClubJoinedListFooterEmpty,
      @NonNull LinearLayout layClubJoinedListFooterQrCode) {
    this.rootView = rootView;
    this.layClubJoinedListFooterEmpty = layClubJoinedListFooterEmpty;
    this.layClubJoinedListFooterQrCode = layClubJoinedListFooterQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterClubJoinedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root element are dropped until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterClubJoinedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_club_joined_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterClubJoinedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty section is checked first, so if both sections are missing the exception names
      // lay_club_joined_list_footer_empty.
      id = R.id.lay_club_joined_list_footer_empty;
      LinearLayout layClubJoinedListFooterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layClubJoinedListFooterEmpty == null) {
        break missingId;
      }

      id = R.id.lay_club_joined_list_footer_qr_code;
      LinearLayout layClubJoinedListFooterQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layClubJoinedListFooterQrCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. The fields are final, so the
      // binding keeps these exact view instances for its lifetime.
      return new FooterClubJoinedListBinding((LinearLayout) rootView, layClubJoinedListFooterEmpty,
          layClubJoinedListFooterQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

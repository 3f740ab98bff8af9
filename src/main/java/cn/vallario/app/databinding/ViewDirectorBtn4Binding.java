package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewDirectorBtn4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layBtn;

  @NonNull
  public final LinearLayout layContent1;

  @NonNull
  public final LinearLayout layContent2;

  @NonNull
  public final LinearLayout layContent3;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast. All
   * three dividers share this type.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final View layDivider3;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Distinct from the numbered tvTitle1 to tvTitle3. All four are separate required lookups in
   * bind.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so instances come only from bind, which passes the eighteen children in the same
   * alphabetical order as the fields.
   */
  private ViewDirectorBtn4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout layBtn, @NonNull LinearLayout layContent1,
      @NonNull LinearLayout layContent2, @NonNull LinearLayout layContent3,
      @NonNull View layDivider1, @NonNull View layDivider2, @NonNull View layDivider3,
      @NonNull LinearLayout layEmpty, @NonNull TextView tvDes1, @NonNull TextView tvDes2,
      @NonNull TextView tvDes3, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEmpty = ivEmpty;
    this.layBtn = layBtn;
    this.layContent1 = layContent1;
    this.layContent2 = layContent2;
    this.layContent3 = layContent3;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layDivider3 = layDivider3;
    this.layEmpty = layEmpty;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call, since the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ViewDirectorBtn4Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectorBtn4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the check below rather than by the inflater, so a true value
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_director_btn_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectorBtn4Binding bind(@NonNull View rootView) {
    int id;
    // Each of the eighteen lookups stores its ID in id before searching, then breaks out on null.
    // They run in alphabetical order of ID name, so a layout missing several views reports only
    // the first. For example, a layout missing both lay_btn and tv_empty reports lay_btn.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lay_btn;
      // The null check only catches an absent view. A view of the wrong class under this ID fails
      // instead with ClassCastException at the assignment, where the generic lookup result is
      // cast.
      LinearLayout layBtn = ViewBindings.findChildViewById(rootView, id);
      if (layBtn == null) {
        break missingId;
      }

      id = R.id.lay_content1;
      LinearLayout layContent1 = ViewBindings.findChildViewById(rootView, id);
      if (layContent1 == null) {
        break missingId;
      }

      id = R.id.lay_content2;
      LinearLayout layContent2 = ViewBindings.findChildViewById(rootView, id);
      if (layContent2 == null) {
        break missingId;
      }

      id = R.id.lay_content3;
      LinearLayout layContent3 = ViewBindings.findChildViewById(rootView, id);
      if (layContent3 == null) {
        break missingId;
      }

      id = R.id.lay_divider1;
      // Looked up as View, so any view class carrying this ID passes the check.
      View layDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider1 == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_divider3;
      View layDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider3 == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      LinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.tv_des1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_des3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to RelativeLayout, so a
      // different root type throws ClassCastException here.
      return new ViewDirectorBtn4Binding((RelativeLayout) rootView, ivBg, ivEmpty, layBtn,
          layContent1, layContent2, layContent3, layDivider1, layDivider2, layDivider3, layEmpty,
          tvDes1, tvDes2, tvDes3, tvEmpty, tvTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    // The message uses the full resource name of the first missing ID, e.g.
    // "cn.vallario.app:id/iv_bg".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_director_chart_4 layout. It has a content area, member and potential progress
 * views, member and potential label and value text pairs, and the empty, more, title and total
 * texts. Unlike the other chart bindings, it has no chart view. inflate builds the tree and passes
 * the root to bind, which checks eleven child ids in order. The binding is built only if each one
 * resolves, so callers never see a null field.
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

/**
 * Every field is final and set once by the constructor, so a binding keeps the views it found
 * during bind.
 */
public final class ViewDirectorChart4Binding implements ViewBinding {
  /**
   * Identical to layRoot, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layContent;

  /**
   * The progress fields are plain View, so they accept any view class under their ids. Callers
   * that need a specific subclass must cast themselves.
   */
  @NonNull
  public final View layMemberProgress;

  @NonNull
  public final View layPotentialProgress;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberValue;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPotential;

  @NonNull
  public final TextView tvPotentialValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ViewDirectorChart4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layContent, @NonNull View layMemberProgress,
      @NonNull View layPotentialProgress, @NonNull LinearLayout layRoot, @NonNull TextView tvEmpty,
      @NonNull TextView tvMember, @NonNull TextView tvMemberValue, @NonNull TextView tvMore,
      @NonNull TextView tvPotential, @NonNull TextView tvPotentialValue, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.layMemberProgress = layMemberProgress;
    this.layPotentialProgress = layPotentialProgress;
    this.layRoot = layRoot;
    this.tvEmpty = tvEmpty;
    this.tvMember = tvMember;
    this.tvMemberValue = tvMemberValue;
    this.tvMore = tvMore;
    this.tvPotential = tvPotential;
    this.tvPotentialValue = tvPotentialValue;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the root LinearLayout handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root is left detached.
   */
  @NonNull
  public static ViewDirectorChart4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching is a later addView, which
   * throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ViewDirectorChart4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_director_chart_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a lookup failure can leave the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when the root
   * is not a LinearLayout or a found view has another class.
   */
  @NonNull
  public static ViewDirectorChart4Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. The constructor is then skipped and
    // control reaches the error code that follows it.
    missingId: {
      // Lookups run in this fixed order, and the first missing id is the only one reported, so a
      // layout missing several views fails on the earliest of them.
      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_member_progress;
      View layMemberProgress = ViewBindings.findChildViewById(rootView, id);
      if (layMemberProgress == null) {
        break missingId;
      }

      id = R.id.lay_potential_progress;
      View layPotentialProgress = ViewBindings.findChildViewById(rootView, id);
      if (layPotentialProgress == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups pass. If lay_content is missing and
      // the root is also not a LinearLayout, the missing view is what gets reported.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_value;
      TextView tvMemberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberValue == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_potential;
      TextView tvPotential = ViewBindings.findChildViewById(rootView, id);
      if (tvPotential == null) {
        break missingId;
      }

      id = R.id.tv_potential_value;
      TextView tvPotentialValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned views.
      return new ViewDirectorChart4Binding((LinearLayout) rootView, layContent, layMemberProgress,
          layPotentialProgress, layRoot, tvEmpty, tvMember, tvMemberValue, tvMore, tvPotential,
          tvPotentialValue, tvTitle, tvTotal);
    }
    // Example: with tv_potential missing, lookups through tv_more succeed, id is left as
    // R.id.tv_potential, and the message ends with id/tv_potential.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

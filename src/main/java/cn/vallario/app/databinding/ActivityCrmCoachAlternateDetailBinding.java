/*
 * Binds the activity_crm_coach_alternate_detail layout to four typed views: a title bar, a
 * page-status view, a top detail section and an alternates list. inflate creates the view tree and
 * optionally adds it to a parent. bind then resolves all four children and hands them to the
 * private constructor. One missing child aborts binding with a NullPointerException naming that
 * child's resource, so an instance always has all four references set.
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
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.crm.view.ViewCrmCoachAlternateDetailTop;
import cn.vallario.app.crm.view.ViewCrmCoachAlternateList;

public final class ActivityCrmCoachAlternateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCrmCoachAlternateList layAlternates;

  @NonNull
  public final ViewCrmCoachAlternateDetailTop layDetail;

  @NonNull
  public final ViewPageStatus layPageStatus;

  @NonNull
  public final TitleView layTitle;

  /**
   * Arguments are positional, but all four views differ in type, so a wrong order here fails to
   * compile.
   */
  private ActivityCrmCoachAlternateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCrmCoachAlternateList layAlternates,
      @NonNull ViewCrmCoachAlternateDetailTop layDetail, @NonNull ViewPageStatus layPageStatus,
      @NonNull TitleView layTitle) {
    this.rootView = rootView;
    this.layAlternates = layAlternates;
    this.layDetail = layDetail;
    this.layPageStatus = layPageStatus;
    this.layTitle = layTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same LinearLayout instance that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityCrmCoachAlternateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCoachAlternateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root rather than the parent. When
    // attachToParent is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_coach_alternate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCoachAlternateDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its resource name can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. With lay_alternates and lay_title both absent,
      // the message names lay_alternates.
      id = R.id.lay_alternates;
      // The inferred cast means a view of another class under this ID throws ClassCastException,
      // not the missing-view exception.
      ViewCrmCoachAlternateList layAlternates = ViewBindings.findChildViewById(rootView, id);
      if (layAlternates == null) {
        break missingId;
      }

      id = R.id.lay_detail;
      ViewCrmCoachAlternateDetailTop layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.lay_page_status;
      ViewPageStatus layPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layPageStatus == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after all four lookups have passed.
      return new ActivityCrmCoachAlternateDetailBinding((LinearLayout) rootView, layAlternates,
          layDetail, layPageStatus, layTitle);
    }
    // getResourceName converts the failing ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

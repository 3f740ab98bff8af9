/*
 * Binds the potential-member import layout: a LinearLayout root with a search field, a ListView of
 * people, the layouts around them and two TextViews, each exposed as a final public field. Callers
 * either use one of the two inflate methods, which both end in bind, or call bind on an existing
 * tree. bind resolves the seven children in a fixed order and either returns a fully populated
 * binding or throws. Because of this, no field is null once an instance exists.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityImportPotentialMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView lvImportPotentialMember;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final LinearLayout lySelectPerson;

  @NonNull
  public final RelativeLayout ryEtParent;

  @NonNull
  public final TextView tvSelectedNumberOfPerson;

  @NonNull
  public final TextView tvSureSelectedPerson;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * backs the NonNull annotations on the fields.
   */
  private ActivityImportPotentialMemberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ListView lvImportPotentialMember,
      @NonNull LinearLayout lySearch, @NonNull LinearLayout lySelectPerson,
      @NonNull RelativeLayout ryEtParent, @NonNull TextView tvSelectedNumberOfPerson,
      @NonNull TextView tvSureSelectedPerson) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lvImportPotentialMember = lvImportPotentialMember;
    this.lySearch = lySearch;
    this.lySelectPerson = lySelectPerson;
    this.ryEtParent = ryEtParent;
    this.tvSelectedNumberOfPerson = tvSelectedNumberOfPerson;
    this.tvSureSelectedPerson = tvSureSelectedPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportPotentialMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportPotentialMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout's own root is passed to bind unchanged.
    // When attachToParent is true the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_import_potential_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportPotentialMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first missing one breaks out with id set to it. When
    // both ly_search and tv_sure_selected_person are absent, the message names only ly_search.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lv_import_potential_member;
      ListView lvImportPotentialMember = ViewBindings.findChildViewById(rootView, id);
      if (lvImportPotentialMember == null) {
        break missingId;
      }

      id = R.id.ly_search;
      LinearLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.ly_select_person;
      LinearLayout lySelectPerson = ViewBindings.findChildViewById(rootView, id);
      if (lySelectPerson == null) {
        break missingId;
      }

      id = R.id.ry_et_parent;
      RelativeLayout ryEtParent = ViewBindings.findChildViewById(rootView, id);
      if (ryEtParent == null) {
        break missingId;
      }

      id = R.id.tv_selected_number_of_person;
      TextView tvSelectedNumberOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNumberOfPerson == null) {
        break missingId;
      }

      id = R.id.tv_sure_selected_person;
      TextView tvSureSelectedPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSureSelectedPerson == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ActivityImportPotentialMemberBinding((LinearLayout) rootView, etSearch,
          lvImportPotentialMember, lySearch, lySelectPerson, ryEtParent, tvSelectedNumberOfPerson,
          tvSureSelectedPerson);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

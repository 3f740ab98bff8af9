/*
 * Binds a layout whose root view is itself a RecyclerView, so no id lookups are needed. inflate
 * builds the tree and passes it to bind. bind casts the root and stores the same object as both
 * the root and the rvCates field.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

public final class ViewGymRecordCatesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCates;

  private ViewGymRecordCatesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCates) {
    this.rootView = rootView;
    this.rvCates = rvCates;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymRecordCatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymRecordCatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RecyclerView root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gym_record_cates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymRecordCatesBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvCates and getRoot() return the same instance. A root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvCates = (RecyclerView) rootView;

    return new ViewGymRecordCatesBinding((RecyclerView) rootView, rvCates);
  }
}

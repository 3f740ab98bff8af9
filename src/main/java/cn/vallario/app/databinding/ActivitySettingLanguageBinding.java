/*
 * Binds the nine views of the activity_setting_language layout, whose root must be a LinearLayout,
 * to typed fields. The inflate overloads inflate that layout detached, add it to a parent when
 * asked, and pass the root to bind. bind looks up the views by id in order and either returns a
 * complete binding or throws NullPointerException naming the first id not found. The object only
 * holds references, so the views' state lives in the views themselves.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

public final class ActivitySettingLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingLanguageEnglish;

  @NonNull
  public final ImageView ivSettingLanguageSimple;

  @NonNull
  public final ImageView ivSettingLanguageSystem;

  @NonNull
  public final ImageView ivSettingLanguageTraditional;

  @NonNull
  public final LinearLayout laySettingLanguageEnglish;

  @NonNull
  public final LinearLayout laySettingLanguageSimple;

  @NonNull
  public final LinearLayout laySettingLanguageSystem;

  @NonNull
  public final LinearLayout laySettingLanguageTraditional;

  /**
   * Must be the app's TitleView under id lay_title; another view class there makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TitleView layTitle;

  /**
   * Takes the root and the nine views already checked for null by bind, and stores each without
   * further checks.
   */
  private ActivitySettingLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingLanguageEnglish, @NonNull ImageView ivSettingLanguageSimple,
      @NonNull ImageView ivSettingLanguageSystem, @NonNull ImageView ivSettingLanguageTraditional,
      @NonNull LinearLayout laySettingLanguageEnglish,
      @NonNull LinearLayout laySettingLanguageSimple,
      @NonNull LinearLayout laySettingLanguageSystem,
      @NonNull LinearLayout laySettingLanguageTraditional, @NonNull TitleView layTitle) {
    this.rootView = rootView;
    this.ivSettingLanguageEnglish = ivSettingLanguageEnglish;
    this.ivSettingLanguageSimple = ivSettingLanguageSimple;
    this.ivSettingLanguageSystem = ivSettingLanguageSystem;
    this.ivSettingLanguageTraditional = ivSettingLanguageTraditional;
    this.laySettingLanguageEnglish = laySettingLanguageEnglish;
    this.laySettingLanguageSimple = laySettingLanguageSimple;
    this.laySettingLanguageSystem = laySettingLanguageSystem;
    this.laySettingLanguageTraditional = laySettingLanguageTraditional;
    this.layTitle = layTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attaching; the caller places
   * the returned root.
   */
  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the inflater returns the layout root; parent, if given, still
   * provides layout params, and must be non-null when attachToParent is true because addView is
   * called on it.
   */
  @NonNull
  public static ActivitySettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so with both iv_setting_language_system and lay_title absent
   * the error names only iv_setting_language_system, which is checked third.
   */
  @NonNull
  public static ActivitySettingLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_setting_language_english;
      ImageView ivSettingLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.iv_setting_language_simple;
      ImageView ivSettingLanguageSimple = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLanguageSimple == null) {
        break missingId;
      }

      id = R.id.iv_setting_language_system;
      ImageView ivSettingLanguageSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLanguageSystem == null) {
        break missingId;
      }

      id = R.id.iv_setting_language_traditional;
      ImageView ivSettingLanguageTraditional = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLanguageTraditional == null) {
        break missingId;
      }

      id = R.id.lay_setting_language_english;
      LinearLayout laySettingLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (laySettingLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.lay_setting_language_simple;
      LinearLayout laySettingLanguageSimple = ViewBindings.findChildViewById(rootView, id);
      if (laySettingLanguageSimple == null) {
        break missingId;
      }

      id = R.id.lay_setting_language_system;
      LinearLayout laySettingLanguageSystem = ViewBindings.findChildViewById(rootView, id);
      if (laySettingLanguageSystem == null) {
        break missingId;
      }

      id = R.id.lay_setting_language_traditional;
      LinearLayout laySettingLanguageTraditional = ViewBindings.findChildViewById(rootView, id);
      if (laySettingLanguageTraditional == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast to LinearLayout throws ClassCastException for a
      // root of another type.
      return new ActivitySettingLanguageBinding((LinearLayout) rootView, ivSettingLanguageEnglish,
          ivSettingLanguageSimple, ivSettingLanguageSystem, ivSettingLanguageTraditional,
          laySettingLanguageEnglish, laySettingLanguageSimple, laySettingLanguageSystem,
          laySettingLanguageTraditional, layTitle);
    }
    // Reached only by a break, with id equal to the id whose lookup returned null; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

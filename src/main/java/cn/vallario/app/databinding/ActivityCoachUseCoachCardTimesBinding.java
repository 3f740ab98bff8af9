/*
 * Binds the activity_coach_use_coach_card_times layout's eighteen required children to typed final
 * fields on an immutable object; the children are ImageView, RoundedImageView, ShapeLinearLayout,
 * LinearLayout and TextView instances. Both inflate overloads inflate the layout, optionally add
 * the root to a parent, and pass it to bind, which looks up every id under the root in field
 * order. A binding is built only when all eighteen lookups succeed. Otherwise the first absent id
 * is named in a NullPointerException and nothing is returned.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Every public field is final and set once by the private constructor, so each keeps pointing at
 * the same view for the binding's life, while that view's content can still be changed through it.
 */
public final class ActivityCoachUseCoachCardTimesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; reached by callers only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RoundedImageView ivReceptionist;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RoundedImageView ivStudent;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RoundedImageView ivWait;

  @NonNull
  public final LinearLayout layContent;

  /**
   * ShapeLinearLayout comes from the com.hjq.shape library. Only a view of that class, or a
   * subclass, with id lay_qr_code passes bind; a plain LinearLayout there throws
   * ClassCastException. The same applies to layReceptionist, layStudent and layWait.
   */
  @NonNull
  public final ShapeLinearLayout layQrCode;

  @NonNull
  public final ShapeLinearLayout layReceptionist;

  @NonNull
  public final ShapeLinearLayout layStudent;

  @NonNull
  public final ShapeLinearLayout layWait;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvReceptionist;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStudent;

  @NonNull
  public final TextView tvStudentCardName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWait;

  private ActivityCoachUseCoachCardTimesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull RoundedImageView ivReceptionist,
      @NonNull ImageView ivRefresh, @NonNull RoundedImageView ivStudent,
      @NonNull ImageView ivSuccess, @NonNull RoundedImageView ivWait,
      @NonNull LinearLayout layContent, @NonNull ShapeLinearLayout layQrCode,
      @NonNull ShapeLinearLayout layReceptionist, @NonNull ShapeLinearLayout layStudent,
      @NonNull ShapeLinearLayout layWait, @NonNull TextView tvClubName,
      @NonNull TextView tvReceptionist, @NonNull TextView tvStatus, @NonNull TextView tvStudent,
      @NonNull TextView tvStudentCardName, @NonNull TextView tvTips, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivReceptionist = ivReceptionist;
    this.ivRefresh = ivRefresh;
    this.ivStudent = ivStudent;
    this.ivSuccess = ivSuccess;
    this.ivWait = ivWait;
    this.layContent = layContent;
    this.layQrCode = layQrCode;
    this.layReceptionist = layReceptionist;
    this.layStudent = layStudent;
    this.layWait = layWait;
    this.tvClubName = tvClubName;
    this.tvReceptionist = tvReceptionist;
    this.tvStatus = tvStatus;
    this.tvStudent = tvStudent;
    this.tvStudentCardName = tvStudentCardName;
    this.tvTips = tvTips;
    this.tvWait = tvWait;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get LinearLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_* attributes and
   * stays unattached until the caller places it.
   */
  @NonNull
  public static ActivityCoachUseCoachCardTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to inflate while passing false lets the inflater derive the root's LayoutParams
   * from parent without attaching it yet; attaching is left to the explicit addView below.
   */
  @NonNull
  public static ActivityCoachUseCoachCardTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_use_coach_card_times, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. The add
    // happens before bind, so a missing id leaves the root already inside parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the eighteen ids, including one inflated elsewhere,
   * but the root itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityCoachUseCoachCardTimesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out on a null result leaves id naming the
    // missing view. Because the break skips the rest, only the first gap is reported: if iv_wait
    // and tv_tips were both absent, the message names iv_wait.
    missingId: {
      id = R.id.iv_qr_code;
      // findChildViewById searches the subtrees of the root's children rather than the root
      // itself, and the first child subtree holding the id wins when an id is repeated. A match of
      // the wrong class throws ClassCastException at this assignment instead of breaking out.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_receptionist;
      RoundedImageView ivReceptionist = ViewBindings.findChildViewById(rootView, id);
      if (ivReceptionist == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_student;
      RoundedImageView ivStudent = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_wait;
      RoundedImageView ivWait = ViewBindings.findChildViewById(rootView, id);
      if (ivWait == null) {
        break missingId;
      }

      // Matched at any depth below the root like every other id, so lay_content need not be a
      // direct child of the root.
      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lay_qr_code;
      ShapeLinearLayout layQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layQrCode == null) {
        break missingId;
      }

      id = R.id.lay_receptionist;
      ShapeLinearLayout layReceptionist = ViewBindings.findChildViewById(rootView, id);
      if (layReceptionist == null) {
        break missingId;
      }

      id = R.id.lay_student;
      ShapeLinearLayout layStudent = ViewBindings.findChildViewById(rootView, id);
      if (layStudent == null) {
        break missingId;
      }

      id = R.id.lay_wait;
      ShapeLinearLayout layWait = ViewBindings.findChildViewById(rootView, id);
      if (layWait == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_receptionist;
      TextView tvReceptionist = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionist == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_student;
      TextView tvStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudent == null) {
        break missingId;
      }

      id = R.id.tv_student_card_name;
      TextView tvStudentCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentCardName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root fails here
      // with ClassCastException only when no id is missing; otherwise the NullPointerException
      // comes first.
      return new ActivityCoachUseCoachCardTimesBinding((LinearLayout) rootView, ivQrCode,
          ivReceptionist, ivRefresh, ivStudent, ivSuccess, ivWait, layContent, layQrCode,
          layReceptionist, layStudent, layWait, tvClubName, tvReceptionist, tvStatus, tvStudent,
          tvStudentCardName, tvTips, tvWait);
    }
    // Converts the numeric id into its full resource name in the form package:id/entry, for
    // example ending in id/iv_refresh when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause, so callers of bind and inflate
    // see the failure only when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_card_open layout: a card face, a content
 * container, a time row and a commit text view. Callers get an instance from inflate, which builds
 * the layout and hands its root to bind, or from bind directly on a root inflated elsewhere. Bind
 * looks up each required child by id and either returns a fully filled instance or throws, so a
 * binding that exists never holds a null field.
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
import cn.vallario.app.card.view.ViewCardFace;
import cn.vallario.app.card.view.ViewCardFormRow;

public final class ActivityCardOpenBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its LinearLayout type rests on the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCardFace layCard;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ViewCardFormRow rowTime;

  @NonNull
  public final TextView tvCommit;

  private ActivityCardOpenBinding(@NonNull LinearLayout rootView, @NonNull ViewCardFace layCard,
      @NonNull LinearLayout layContent, @NonNull ViewCardFormRow rowTime,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.layCard = layCard;
    this.layContent = layContent;
    this.rowTime = rowTime;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself rather than the
    // parent; attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardOpenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, while id keeps the
    // last id tried.
    missingId: {
      id = R.id.lay_card;
      ViewCardFace layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.row_time;
      ViewCardFormRow rowTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTime == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ActivityCardOpenBinding((LinearLayout) rootView, layCard, layContent, rowTime,
          tvCommit);
    }
    // Example: if tv_commit is absent, id still holds R.id.tv_commit and the message ends in a
    // name such as cn.vallario.app:id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_gym_comment, rooted in a LinearLayout, to six typed views: an EditText,
 * a MeasuredGridView, a RoundedImageView, a RatingBar and two TextViews. inflate produces the root
 * and passes it to bind. bind finds each id in a fixed order and builds the binding only when all
 * six exist. Otherwise it throws, naming the first one missing.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ActivityGymCommentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's root element must
     * have that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etGymComment;

    @NonNull
    public final MeasuredGridView gvGymCommentImages;

    @NonNull
    public final RoundedImageView ivGymCommentGymLogo;

    @NonNull
    public final RatingBar layGymCommentStars;

    @NonNull
    public final TextView tvGymCommentAtLeast8Words;

    @NonNull
    public final TextView tvGymCommentGymName;

    /**
     * Only bind calls this, once every reference is known to be non-null.
     */
    private ActivityGymCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etGymComment,
            @NonNull MeasuredGridView gvGymCommentImages, @NonNull RoundedImageView ivGymCommentGymLogo,
            @NonNull RatingBar layGymCommentStars, @NonNull TextView tvGymCommentAtLeast8Words,
            @NonNull TextView tvGymCommentGymName) {
        this.rootView = rootView;
        this.etGymComment = etGymComment;
        this.gvGymCommentImages = gvGymCommentImages;
        this.ivGymCommentGymLogo = ivGymCommentGymLogo;
        this.layGymCommentStars = layGymCommentStars;
        this.tvGymCommentAtLeast8Words = tvGymCommentAtLeast8Words;
        this.tvGymCommentGymName = tvGymCommentGymName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root's layout_ attributes are not turned
     * into LayoutParams.
     */
    @NonNull
    public static ActivityGymCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityGymCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout's own root; parent, if any, only provides
        // LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_gym_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the attach, so on a missing view the root is already in parent when the
        // exception is thrown.
        return bind(root);
    }

    /**
     * Can wrap a root inflated elsewhere; throws unless all six ids are found under rootView.
     */
    @NonNull
    public static ActivityGymCommentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is updated before each lookup, so the break carries the failing one; if both
        // et_gym_comment and tv_gym_comment_gym_name are absent, et_gym_comment is reported
        // because it is checked first.
        missingId: {
            id = R.id.et_gym_comment;
            EditText etGymComment = ViewBindings.findChildViewById(rootView, id);
            if (etGymComment == null) {
                break missingId;
            }

            id = R.id.gv_gym_comment_images;
            // The generic lookup is cast to MeasuredGridView here; a view with this id of a
            // different class throws ClassCastException rather than the missing-view error.
            MeasuredGridView gvGymCommentImages = ViewBindings.findChildViewById(rootView, id);
            if (gvGymCommentImages == null) {
                break missingId;
            }

            id = R.id.iv_gym_comment_gym_logo;
            RoundedImageView ivGymCommentGymLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivGymCommentGymLogo == null) {
                break missingId;
            }

            id = R.id.lay_gym_comment_stars;
            RatingBar layGymCommentStars = ViewBindings.findChildViewById(rootView, id);
            if (layGymCommentStars == null) {
                break missingId;
            }

            id = R.id.tv_gym_comment_at_least_8_words;
            TextView tvGymCommentAtLeast8Words = ViewBindings.findChildViewById(rootView, id);
            if (tvGymCommentAtLeast8Words == null) {
                break missingId;
            }

            id = R.id.tv_gym_comment_gym_name;
            TextView tvGymCommentGymName = ViewBindings.findChildViewById(rootView, id);
            if (tvGymCommentGymName == null) {
                break missingId;
            }

            // Reached only after all six lookups passed; the root's LinearLayout cast runs last.
            return new ActivityGymCommentBinding((LinearLayout) rootView, etGymComment, gvGymCommentImages,
                    ivGymCommentGymLogo, layGymCommentStars, tvGymCommentAtLeast8Words, tvGymCommentGymName);
        }
        // Resolves the id into a package:id/entry name, for example one ending in
        // id/lay_gym_comment_stars.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the missing view, so the layout mismatch shows up at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

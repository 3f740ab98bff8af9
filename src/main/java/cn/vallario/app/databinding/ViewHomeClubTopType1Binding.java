/*
 * Binds the view_home_club_top_type1 layout to typed, non-null fields. Each inflate overload
 * builds the view tree and passes its root to bind. bind looks up nine child views by id, casts
 * the root to LinearLayout and hands everything to the private constructor. If any lookup fails,
 * bind throws instead of returning, so a returned binding has every field filled. All references
 * are final and never change after construction.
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

public final class ViewHomeClubTopType1Binding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view passed to bind, and the cast there has already
     * checked that it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivHomeClubTopLogo;

    @NonNull
    public final ImageView ivHomeClubTopType1Bg;

    @NonNull
    public final LinearLayout layHomeClubTopBranch;

    @NonNull
    public final LinearLayout layHomeClubTopCard;

    @NonNull
    public final LinearLayout layHomeClubTopScan;

    @NonNull
    public final View layHomeClubTopType1Margin;

    @NonNull
    public final TextView tvHomeClubTopBranchName;

    @NonNull
    public final TextView tvHomeClubTopDes;

    @NonNull
    public final TextView tvHomeClubTopName;

    private ViewHomeClubTopType1Binding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivHomeClubTopLogo, @NonNull ImageView ivHomeClubTopType1Bg,
            @NonNull LinearLayout layHomeClubTopBranch, @NonNull LinearLayout layHomeClubTopCard,
            @NonNull LinearLayout layHomeClubTopScan, @NonNull View layHomeClubTopType1Margin,
            @NonNull TextView tvHomeClubTopBranchName, @NonNull TextView tvHomeClubTopDes,
            @NonNull TextView tvHomeClubTopName) {
        this.rootView = rootView;
        this.ivHomeClubTopLogo = ivHomeClubTopLogo;
        this.ivHomeClubTopType1Bg = ivHomeClubTopType1Bg;
        this.layHomeClubTopBranch = layHomeClubTopBranch;
        this.layHomeClubTopCard = layHomeClubTopCard;
        this.layHomeClubTopScan = layHomeClubTopScan;
        this.layHomeClubTopType1Margin = layHomeClubTopType1Margin;
        this.tvHomeClubTopBranchName = tvHomeClubTopBranchName;
        this.tvHomeClubTopDes = tvHomeClubTopDes;
        this.tvHomeClubTopName = tvHomeClubTopName;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as a
     * LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach. No container then supplies layout params for the root, and
     * the caller must attach it.
     */
    @NonNull
    public static ViewHomeClubTopType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeClubTopType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that suit parent, while
        // attaching is left to addView below. It also makes inflate return the layout's own root
        // rather than parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.view_home_club_top_type1, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and adds the root as the last child of
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeClubTopType1Binding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's id.
        int id;
        // Every break skips the return and lands on the throw below, so the code after this block
        // runs only on a failed lookup. Lookups stop at the first miss: if both the logo and the
        // branch-name view are absent, only iv_home_club_top_logo is reported.
        missingId: {
            id = R.id.iv_home_club_top_logo;
            RoundedImageView ivHomeClubTopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeClubTopLogo == null) {
                break missingId;
            }

            id = R.id.iv_home_club_top_type1_bg;
            ImageView ivHomeClubTopType1Bg = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeClubTopType1Bg == null) {
                break missingId;
            }

            id = R.id.lay_home_club_top_branch;
            LinearLayout layHomeClubTopBranch = ViewBindings.findChildViewById(rootView, id);
            if (layHomeClubTopBranch == null) {
                break missingId;
            }

            id = R.id.lay_home_club_top_card;
            LinearLayout layHomeClubTopCard = ViewBindings.findChildViewById(rootView, id);
            if (layHomeClubTopCard == null) {
                break missingId;
            }

            id = R.id.lay_home_club_top_scan;
            LinearLayout layHomeClubTopScan = ViewBindings.findChildViewById(rootView, id);
            if (layHomeClubTopScan == null) {
                break missingId;
            }

            id = R.id.lay_home_club_top_type1_margin;
            View layHomeClubTopType1Margin = ViewBindings.findChildViewById(rootView, id);
            if (layHomeClubTopType1Margin == null) {
                break missingId;
            }

            id = R.id.tv_home_club_top_branch_name;
            TextView tvHomeClubTopBranchName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClubTopBranchName == null) {
                break missingId;
            }

            id = R.id.tv_home_club_top_des;
            TextView tvHomeClubTopDes = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClubTopDes == null) {
                break missingId;
            }

            id = R.id.tv_home_club_top_name;
            TextView tvHomeClubTopName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeClubTopName == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, even if
            // every child was found.
            return new ViewHomeClubTopType1Binding((LinearLayout) rootView, ivHomeClubTopLogo,
                    ivHomeClubTopType1Bg, layHomeClubTopBranch, layHomeClubTopCard,
                    layHomeClubTopScan, layHomeClubTopType1Margin, tvHomeClubTopBranchName,
                    tvHomeClubTopDes, tvHomeClubTopName);
        }
        // Turns the numeric id into its full resource name so the message names the view. A failed
        // lay_home_club_top_scan lookup, for example, yields a message ending in that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

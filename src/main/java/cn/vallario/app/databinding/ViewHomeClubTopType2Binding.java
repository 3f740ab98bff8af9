/*
 * Binds the view_home_club_top_type2 layout, which adds a Banner from the com.youth.banner library
 * and separate card and scan images, to typed fields. inflate creates the tree from the layout
 * resource, and bind resolves ten children by id under the root. Only when all ten are found does
 * bind call the private constructor, with the root cast to LinearLayout. Any miss ends in an
 * exception naming the id that failed, so callers never receive a partly filled binding.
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

import com.youth.banner.Banner;

public final class ViewHomeClubTopType2Binding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is set from the view given to bind, after the cast there
     * has confirmed it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHomeClubTopCard;

    @NonNull
    public final RoundedImageView ivHomeClubTopLogo;

    @NonNull
    public final ImageView ivHomeClubTopScan;

    /**
     * Typed as the library's Banner, so bind's lookup returns it without a cast. The view under
     * lay_home_club_banner must therefore really be a Banner.
     */
    @NonNull
    public final Banner layHomeClubBanner;

    @NonNull
    public final LinearLayout layHomeClubTopBranch;

    @NonNull
    public final LinearLayout layHomeClubTopCard;

    @NonNull
    public final LinearLayout layHomeClubTopScan;

    @NonNull
    public final TextView tvHomeClubTopBranchName;

    @NonNull
    public final TextView tvHomeClubTopDes;

    @NonNull
    public final TextView tvHomeClubTopName;

    /**
     * Reached only from bind once every lookup has succeeded. Argument order follows the lookup
     * order in bind, and a new view must be added to both lists in matching positions.
     */
    private ViewHomeClubTopType2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivHomeClubTopCard, @NonNull RoundedImageView ivHomeClubTopLogo,
            @NonNull ImageView ivHomeClubTopScan, @NonNull Banner layHomeClubBanner,
            @NonNull LinearLayout layHomeClubTopBranch, @NonNull LinearLayout layHomeClubTopCard,
            @NonNull LinearLayout layHomeClubTopScan,
            @NonNull TextView tvHomeClubTopBranchName, @NonNull TextView tvHomeClubTopDes,
            @NonNull TextView tvHomeClubTopName) {
        this.rootView = rootView;
        this.ivHomeClubTopCard = ivHomeClubTopCard;
        this.ivHomeClubTopLogo = ivHomeClubTopLogo;
        this.ivHomeClubTopScan = ivHomeClubTopScan;
        this.layHomeClubBanner = layHomeClubBanner;
        this.layHomeClubTopBranch = layHomeClubTopBranch;
        this.layHomeClubTopCard = layHomeClubTopCard;
        this.layHomeClubTopScan = layHomeClubTopScan;
        this.tvHomeClubTopBranchName = tvHomeClubTopBranchName;
        this.tvHomeClubTopDes = tvHomeClubTopDes;
        this.tvHomeClubTopName = tvHomeClubTopName;
    }

    /**
     * Returns the root as LinearLayout rather than View, narrowing the ViewBinding signature.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeClubTopType2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeClubTopType2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, while parent, if
        // given, still shapes its layout params. Attaching is then done by addView below.
        View root = inflater.inflate(R.layout.view_home_club_top_type2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeClubTopType2Binding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's id.
        int id;
        // The label lets a failed lookup leave the block without reaching the return. Control
        // falls to the throw with id still set to the failed lookup. If the card image is present
        // but iv_home_club_top_scan is absent, id is R.id.iv_home_club_top_scan when the block
        // exits, and the seven later lookups never run.
        missingId: {
            id = R.id.iv_home_club_top_card;
            ImageView ivHomeClubTopCard = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeClubTopCard == null) {
                break missingId;
            }

            id = R.id.iv_home_club_top_logo;
            RoundedImageView ivHomeClubTopLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeClubTopLogo == null) {
                break missingId;
            }

            id = R.id.iv_home_club_top_scan;
            ImageView ivHomeClubTopScan = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeClubTopScan == null) {
                break missingId;
            }

            id = R.id.lay_home_club_banner;
            Banner layHomeClubBanner = ViewBindings.findChildViewById(rootView, id);
            if (layHomeClubBanner == null) {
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

            // A ClassCastException arises here when rootView is some other kind of view, even
            // after all ten children were found.
            return new ViewHomeClubTopType2Binding((LinearLayout) rootView, ivHomeClubTopCard,
                    ivHomeClubTopLogo, ivHomeClubTopScan, layHomeClubBanner, layHomeClubTopBranch,
                    layHomeClubTopCard, layHomeClubTopScan, tvHomeClubTopBranchName,
                    tvHomeClubTopDes, tvHomeClubTopName);
        }
        // Resolves id to its resource name for the error text. This assumes the id belongs to the
        // resources reachable from rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

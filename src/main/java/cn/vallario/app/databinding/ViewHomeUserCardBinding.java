/*
 * Binds the view_home_user_card layout to typed fields for its background, QR code image, content
 * area, two alternative containers and five text views. inflate builds the tree and passes its
 * root to bind. bind fetches ten children by id under that root and constructs the binding only
 * when every one of them exists. Both the empty container and the has-club container are required
 * together, so the layout must include both even if only one is meant to be visible. A missing
 * child makes bind throw with the name of the first id that failed.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ViewHomeUserCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it from its argument after casting it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivHomeUserCardBg;

    @NonNull
    public final ImageView ivHomeUserCardQrCode;

    @NonNull
    public final LinearLayout layHomeUserCardContent;

    /**
     * Both this and layHomeUserCardHasClub are always present on a binding, because bind fails if
     * either lookup returns null.
     */
    @NonNull
    public final RelativeLayout layHomeUserCardEmpty;

    @NonNull
    public final RelativeLayout layHomeUserCardHasClub;

    @NonNull
    public final TextView tvHomeUserCardClubName;

    @NonNull
    public final TextView tvHomeUserCardEmptyContent;

    @NonNull
    public final TextView tvHomeUserCardEnter;

    @NonNull
    public final TextView tvHomeUserCardInfo;

    @NonNull
    public final TextView tvHomeUserCardNumber;

    /**
     * Callable only from bind, after all ten lookups have produced non-null views. A caller can
     * therefore read any field without a null check.
     */
    private ViewHomeUserCardBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView ivHomeUserCardBg, @NonNull ImageView ivHomeUserCardQrCode,
            @NonNull LinearLayout layHomeUserCardContent,
            @NonNull RelativeLayout layHomeUserCardEmpty,
            @NonNull RelativeLayout layHomeUserCardHasClub,
            @NonNull TextView tvHomeUserCardClubName,
            @NonNull TextView tvHomeUserCardEmptyContent, @NonNull TextView tvHomeUserCardEnter,
            @NonNull TextView tvHomeUserCardInfo, @NonNull TextView tvHomeUserCardNumber) {
        this.rootView = rootView;
        this.ivHomeUserCardBg = ivHomeUserCardBg;
        this.ivHomeUserCardQrCode = ivHomeUserCardQrCode;
        this.layHomeUserCardContent = layHomeUserCardContent;
        this.layHomeUserCardEmpty = layHomeUserCardEmpty;
        this.layHomeUserCardHasClub = layHomeUserCardHasClub;
        this.tvHomeUserCardClubName = tvHomeUserCardClubName;
        this.tvHomeUserCardEmptyContent = tvHomeUserCardEmptyContent;
        this.tvHomeUserCardEnter = tvHomeUserCardEnter;
        this.tvHomeUserCardInfo = tvHomeUserCardInfo;
        this.tvHomeUserCardNumber = tvHomeUserCardNumber;
    }

    /**
     * Gives callers the root as a RelativeLayout, a narrower type than ViewBinding's View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeUserCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so the returned view is this
        // layout's root and not parent. parent still shapes the root's layout params when it is
        // given.
        View root = inflater.inflate(R.layout.view_home_user_card, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and adds the root as the last child of
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeUserCardBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's id.
        int id;
        // Leaving through any break skips the return, so the throw after the block is reached only
        // on a failed lookup. The order of lookups decides which id is reported. If
        // tv_home_user_card_enter and tv_home_user_card_number are both absent, id is
        // R.id.tv_home_user_card_enter when the block exits, because the search stops there.
        missingId: {
            id = R.id.iv_home_user_card_bg;
            RoundedImageView ivHomeUserCardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeUserCardBg == null) {
                break missingId;
            }

            id = R.id.iv_home_user_card_qr_code;
            ImageView ivHomeUserCardQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeUserCardQrCode == null) {
                break missingId;
            }

            id = R.id.lay_home_user_card_content;
            LinearLayout layHomeUserCardContent = ViewBindings.findChildViewById(rootView, id);
            if (layHomeUserCardContent == null) {
                break missingId;
            }

            id = R.id.lay_home_user_card_empty;
            RelativeLayout layHomeUserCardEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layHomeUserCardEmpty == null) {
                break missingId;
            }

            id = R.id.lay_home_user_card_has_club;
            RelativeLayout layHomeUserCardHasClub = ViewBindings.findChildViewById(rootView, id);
            if (layHomeUserCardHasClub == null) {
                break missingId;
            }

            id = R.id.tv_home_user_card_club_name;
            TextView tvHomeUserCardClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeUserCardClubName == null) {
                break missingId;
            }

            id = R.id.tv_home_user_card_empty_content;
            TextView tvHomeUserCardEmptyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeUserCardEmptyContent == null) {
                break missingId;
            }

            id = R.id.tv_home_user_card_enter;
            TextView tvHomeUserCardEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeUserCardEnter == null) {
                break missingId;
            }

            id = R.id.tv_home_user_card_info;
            TextView tvHomeUserCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeUserCardInfo == null) {
                break missingId;
            }

            id = R.id.tv_home_user_card_number;
            TextView tvHomeUserCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeUserCardNumber == null) {
                break missingId;
            }

            // Casting a root that is not a RelativeLayout throws ClassCastException, even after
            // every child lookup has passed.
            return new ViewHomeUserCardBinding((RelativeLayout) rootView, ivHomeUserCardBg,
                    ivHomeUserCardQrCode, layHomeUserCardContent, layHomeUserCardEmpty,
                    layHomeUserCardHasClub, tvHomeUserCardClubName, tvHomeUserCardEmptyContent,
                    tvHomeUserCardEnter, tvHomeUserCardInfo, tvHomeUserCardNumber);
        }
        // Converts the int id into its full resource name, so the message names the view rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the header_member_card_list layout, whose root must be a
 * LinearLayout. The inflate overloads turn the layout resource into a view tree and pass it to
 * bind. Bind looks up every exposed child by resource id, stops at the first one that is absent,
 * and throws with that view's resource name. When all of them are found, bind passes them to the
 * private constructor, which stores each in a final field. Callers then read the public fields and
 * getRoot, so a binding exists either with every view present or not at all.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * Holds one reference per view found by bind; every field is assigned exactly once in the
 * constructor and never reassigned, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class HeaderMemberCardListBinding implements ViewBinding {
    /**
     * The root handed to bind, stored after the cast to LinearLayout; a root of any other class
     * makes that cast throw ClassCastException before a binding exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivMemberCardHeaderAvatar;

    @NonNull
    public final ImageView ivMemberCardHeaderBarCode;

    @NonNull
    public final ImageView ivMemberCardHeaderMembershipPhone;

    @NonNull
    public final ImageView ivMemberCardHeaderQrCode;

    @NonNull
    public final LinearLayout layMemberCardHeaderBarCode;

    @NonNull
    public final LinearLayout layMemberCardHeaderMembership;

    @NonNull
    public final FlowLayout layMemberCardHeaderMenu;

    @NonNull
    public final LinearLayout layMemberCardHeaderPoint;

    @NonNull
    public final LinearLayout layMemberCardHeaderQrCode;

    @NonNull
    public final RelativeLayout layMemberCardHeaderQrCodeFrame;

    @NonNull
    public final RelativeLayout layMemberCardHeaderQrCodeLoading;

    @NonNull
    public final TextView tvMemberCardHeaderBarCode;

    @NonNull
    public final TextView tvMemberCardHeaderBarCodeNumber;

    @NonNull
    public final TextView tvMemberCardHeaderCardNumber;

    @NonNull
    public final TextView tvMemberCardHeaderMembership;

    @NonNull
    public final TextView tvMemberCardHeaderName;

    @NonNull
    public final TextView tvMemberCardHeaderPhone;

    @NonNull
    public final TextView tvMemberCardHeaderPoint;

    @NonNull
    public final TextView tvMemberCardHeaderQrCode;

    /**
     * Private, so bind is the only way to get an instance; it takes its arguments in the exact
     * order bind passes them and copies each into the field of the same name without checking,
     * relying on bind to have ruled out nulls.
     */
    private HeaderMemberCardListBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivMemberCardHeaderAvatar,
            @NonNull ImageView ivMemberCardHeaderBarCode,
            @NonNull ImageView ivMemberCardHeaderMembershipPhone,
            @NonNull ImageView ivMemberCardHeaderQrCode,
            @NonNull LinearLayout layMemberCardHeaderBarCode,
            @NonNull LinearLayout layMemberCardHeaderMembership,
            @NonNull FlowLayout layMemberCardHeaderMenu,
            @NonNull LinearLayout layMemberCardHeaderPoint,
            @NonNull LinearLayout layMemberCardHeaderQrCode,
            @NonNull RelativeLayout layMemberCardHeaderQrCodeFrame,
            @NonNull RelativeLayout layMemberCardHeaderQrCodeLoading,
            @NonNull TextView tvMemberCardHeaderBarCode,
            @NonNull TextView tvMemberCardHeaderBarCodeNumber,
            @NonNull TextView tvMemberCardHeaderCardNumber,
            @NonNull TextView tvMemberCardHeaderMembership, @NonNull TextView tvMemberCardHeaderName,
            @NonNull TextView tvMemberCardHeaderPhone, @NonNull TextView tvMemberCardHeaderPoint,
            @NonNull TextView tvMemberCardHeaderQrCode) {
        this.rootView = rootView;
        this.ivMemberCardHeaderAvatar = ivMemberCardHeaderAvatar;
        this.ivMemberCardHeaderBarCode = ivMemberCardHeaderBarCode;
        this.ivMemberCardHeaderMembershipPhone = ivMemberCardHeaderMembershipPhone;
        this.ivMemberCardHeaderQrCode = ivMemberCardHeaderQrCode;
        this.layMemberCardHeaderBarCode = layMemberCardHeaderBarCode;
        this.layMemberCardHeaderMembership = layMemberCardHeaderMembership;
        this.layMemberCardHeaderMenu = layMemberCardHeaderMenu;
        this.layMemberCardHeaderPoint = layMemberCardHeaderPoint;
        this.layMemberCardHeaderQrCode = layMemberCardHeaderQrCode;
        this.layMemberCardHeaderQrCodeFrame = layMemberCardHeaderQrCodeFrame;
        this.layMemberCardHeaderQrCodeLoading = layMemberCardHeaderQrCodeLoading;
        this.tvMemberCardHeaderBarCode = tvMemberCardHeaderBarCode;
        this.tvMemberCardHeaderBarCodeNumber = tvMemberCardHeaderBarCodeNumber;
        this.tvMemberCardHeaderCardNumber = tvMemberCardHeaderCardNumber;
        this.tvMemberCardHeaderMembership = tvMemberCardHeaderMembership;
        this.tvMemberCardHeaderName = tvMemberCardHeaderName;
        this.tvMemberCardHeaderPhone = tvMemberCardHeaderPhone;
        this.tvMemberCardHeaderPoint = tvMemberCardHeaderPoint;
        this.tvMemberCardHeaderQrCode = tvMemberCardHeaderQrCode;
    }

    /**
     * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers get
     * the root's real class without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no parent to be resolved
     * against; the caller must add getRoot to a container itself.
     */
    @NonNull
    public static HeaderMemberCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, since the attach step below calls
     * parent.addView on it.
     */
    @NonNull
    public static HeaderMemberCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching during inflate would make the inflater return parent rather than the layout's
        // root, so false is always passed here and attachment happens separately; parent still
        // supplies the layout params for the root.
        View root = inflater.inflate(R.layout.header_member_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree, not only one produced by inflate, as long as the root is a
     * LinearLayout and every id below maps to a view of a compatible class.
     */
    @NonNull
    public static HeaderMemberCardListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error path needs.
        int id;
        // Each break jumps past the constructor call to the error path after the block; the block
        // never falls through normally because its last statement is a return.
        missingId: {
            // Lookups follow field order, so when several views are missing only the first in this
            // order is reported; for example, with only the name and phone text views absent, id
            // holds tv_member_card_header_name at the break.
            id = R.id.iv_member_card_header_avatar;
            RoundedImageView ivMemberCardHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardHeaderAvatar == null) {
                break missingId;
            }

            id = R.id.iv_member_card_header_bar_code;
            ImageView ivMemberCardHeaderBarCode = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardHeaderBarCode == null) {
                break missingId;
            }

            id = R.id.iv_member_card_header_membership_phone;
            ImageView ivMemberCardHeaderMembershipPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardHeaderMembershipPhone == null) {
                break missingId;
            }

            id = R.id.iv_member_card_header_qr_code;
            ImageView ivMemberCardHeaderQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardHeaderQrCode == null) {
                break missingId;
            }

            id = R.id.lay_member_card_header_bar_code;
            LinearLayout layMemberCardHeaderBarCode = ViewBindings.findChildViewById(rootView, id);
            if (layMemberCardHeaderBarCode == null) {
                break missingId;
            }

            id = R.id.lay_member_card_header_membership;
            LinearLayout layMemberCardHeaderMembership = ViewBindings.findChildViewById(rootView, id);
            if (layMemberCardHeaderMembership == null) {
                break missingId;
            }

            id = R.id.lay_member_card_header_menu;
            // Typed as the project's FlowLayout, so the generic lookup result is cast to that
            // class on assignment; a view of another class at this id throws ClassCastException
            // here instead of breaking to the missing-id path.
            FlowLayout layMemberCardHeaderMenu = ViewBindings.findChildViewById(rootView, id);
            if (layMemberCardHeaderMenu == null) {
                break missingId;
            }

            id = R.id.lay_member_card_header_point;
            LinearLayout layMemberCardHeaderPoint = ViewBindings.findChildViewById(rootView, id);
            if (layMemberCardHeaderPoint == null) {
                break missingId;
            }

            id = R.id.lay_member_card_header_qr_code;
            LinearLayout layMemberCardHeaderQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layMemberCardHeaderQrCode == null) {
                break missingId;
            }

            id = R.id.lay_member_card_header_qr_code_frame;
            RelativeLayout layMemberCardHeaderQrCodeFrame = ViewBindings.findChildViewById(rootView, id);
            if (layMemberCardHeaderQrCodeFrame == null) {
                break missingId;
            }

            id = R.id.lay_member_card_header_qr_code_loading;
            RelativeLayout layMemberCardHeaderQrCodeLoading = ViewBindings.findChildViewById(rootView, id);
            if (layMemberCardHeaderQrCodeLoading == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_bar_code;
            TextView tvMemberCardHeaderBarCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderBarCode == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_bar_code_number;
            TextView tvMemberCardHeaderBarCodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderBarCodeNumber == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_card_number;
            TextView tvMemberCardHeaderCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_membership;
            TextView tvMemberCardHeaderMembership = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderMembership == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_name;
            TextView tvMemberCardHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderName == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_phone;
            TextView tvMemberCardHeaderPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderPhone == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_point;
            TextView tvMemberCardHeaderPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderPoint == null) {
                break missingId;
            }

            id = R.id.tv_member_card_header_qr_code;
            TextView tvMemberCardHeaderQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardHeaderQrCode == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups returned a view; the cast of rootView
            // happens here, after the child lookups, so a missing child is reported before a wrong
            // root class would be.
            return new HeaderMemberCardListBinding((LinearLayout) rootView, ivMemberCardHeaderAvatar,
                    ivMemberCardHeaderBarCode, ivMemberCardHeaderMembershipPhone,
                    ivMemberCardHeaderQrCode, layMemberCardHeaderBarCode,
                    layMemberCardHeaderMembership, layMemberCardHeaderMenu, layMemberCardHeaderPoint,
                    layMemberCardHeaderQrCode, layMemberCardHeaderQrCodeFrame,
                    layMemberCardHeaderQrCodeLoading, tvMemberCardHeaderBarCode,
                    tvMemberCardHeaderBarCodeNumber, tvMemberCardHeaderCardNumber,
                    tvMemberCardHeaderMembership, tvMemberCardHeaderName, tvMemberCardHeaderPhone,
                    tvMemberCardHeaderPoint, tvMemberCardHeaderQrCode);
        }
        // getResourceName turns the numeric id into its package:type/entry form, ending for
        // instance in id/tv_member_card_header_qr_code, so the message names the layout entry
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true, and a layout
        // lacking a view fails on the first bind rather than on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the header_member_detail layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which resolves each exposed child by resource
 * id in a fixed order. If any child is missing, bind stops and throws a NullPointerException
 * naming the first missing id. Otherwise it hands every view to the private constructor, which
 * stores them in final fields that callers read directly alongside getRoot.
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
 * One final reference per view that bind found, set once in the constructor, so an instance is
 * only meaningful for the view tree passed to bind.
 */
public final class HeaderMemberDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast to LinearLayout inside bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivMemberDetailAvatar;

    @NonNull
    public final ImageView ivMemberDetailCall;

    @NonNull
    public final ImageView ivMemberDetailFlagGender;

    @NonNull
    public final ImageView ivMemberDetailFlagRole;

    @NonNull
    public final ImageView ivMemberDetailPotentialEdit;

    @NonNull
    public final ImageView ivMemberDetailSendSms;

    @NonNull
    public final LinearLayout layMemberDetailAddPhysicalTest;

    @NonNull
    public final RelativeLayout layMemberDetailAvatarRoot;

    @NonNull
    public final LinearLayout layMemberDetailMemberAddOrder;

    @NonNull
    public final LinearLayout layMemberDetailMemberZone;

    @NonNull
    public final FlowLayout layMemberDetailMenu;

    @NonNull
    public final LinearLayout layMemberDetailNormalInfo;

    @NonNull
    public final TextView tvMemberDetailFlagAppUser;

    @NonNull
    public final TextView tvMemberDetailFlagBirthday;

    @NonNull
    public final TextView tvMemberDetailFlagDue;

    @NonNull
    public final TextView tvMemberDetailLastMaintenanceDate;

    @NonNull
    public final TextView tvMemberDetailName;

    @NonNull
    public final TextView tvMemberDetailPhoneNumber;

    /**
     * Declared as plain View, so any view class at this id is accepted; only its absence makes
     * bind fail.
     */
    @NonNull
    public final View viewMemberAvatarBottomLine;

    /**
     * Private, and called only from bind after every lookup succeeded; arguments must line up
     * positionally with bind's call, since several share a type and a swapped pair would still
     * compile.
     */
    private HeaderMemberDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivMemberDetailAvatar, @NonNull ImageView ivMemberDetailCall,
            @NonNull ImageView ivMemberDetailFlagGender, @NonNull ImageView ivMemberDetailFlagRole,
            @NonNull ImageView ivMemberDetailPotentialEdit,
            @NonNull ImageView ivMemberDetailSendSms,
            @NonNull LinearLayout layMemberDetailAddPhysicalTest,
            @NonNull RelativeLayout layMemberDetailAvatarRoot,
            @NonNull LinearLayout layMemberDetailMemberAddOrder,
            @NonNull LinearLayout layMemberDetailMemberZone,
            @NonNull FlowLayout layMemberDetailMenu,
            @NonNull LinearLayout layMemberDetailNormalInfo,
            @NonNull TextView tvMemberDetailFlagAppUser,
            @NonNull TextView tvMemberDetailFlagBirthday,
            @NonNull TextView tvMemberDetailFlagDue,
            @NonNull TextView tvMemberDetailLastMaintenanceDate,
            @NonNull TextView tvMemberDetailName,
            @NonNull TextView tvMemberDetailPhoneNumber,
            @NonNull View viewMemberAvatarBottomLine) {
        this.rootView = rootView;
        this.ivMemberDetailAvatar = ivMemberDetailAvatar;
        this.ivMemberDetailCall = ivMemberDetailCall;
        this.ivMemberDetailFlagGender = ivMemberDetailFlagGender;
        this.ivMemberDetailFlagRole = ivMemberDetailFlagRole;
        this.ivMemberDetailPotentialEdit = ivMemberDetailPotentialEdit;
        this.ivMemberDetailSendSms = ivMemberDetailSendSms;
        this.layMemberDetailAddPhysicalTest = layMemberDetailAddPhysicalTest;
        this.layMemberDetailAvatarRoot = layMemberDetailAvatarRoot;
        this.layMemberDetailMemberAddOrder = layMemberDetailMemberAddOrder;
        this.layMemberDetailMemberZone = layMemberDetailMemberZone;
        this.layMemberDetailMenu = layMemberDetailMenu;
        this.layMemberDetailNormalInfo = layMemberDetailNormalInfo;
        this.tvMemberDetailFlagAppUser = tvMemberDetailFlagAppUser;
        this.tvMemberDetailFlagBirthday = tvMemberDetailFlagBirthday;
        this.tvMemberDetailFlagDue = tvMemberDetailFlagDue;
        this.tvMemberDetailLastMaintenanceDate = tvMemberDetailLastMaintenanceDate;
        this.tvMemberDetailName = tvMemberDetailName;
        this.tvMemberDetailPhoneNumber = tvMemberDetailPhoneNumber;
        this.viewMemberAvatarBottomLine = viewMemberAvatarBottomLine;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the caller to place getRoot into a
     * container.
     */
    @NonNull
    public static HeaderMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is accepted only with attachToParent false; with true, the attach step
     * dereferences parent.
     */
    @NonNull
    public static HeaderMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that the inflater returns the layout root itself, not parent; parent
        // is used only to build layout params, and attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.header_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and detached paths reach bind with the same root, so lookup and
        // failure behave identically.
        return bind(root);
    }

    /**
     * Can also wrap a tree inflated elsewhere, provided its root is a LinearLayout and it holds
     * all nineteen ids with compatible view classes.
     */
    @NonNull
    public static HeaderMemberDetailBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it survives a break and still names the failing lookup
        // for the error message.
        int id;
        // A break out of this block skips the constructor and lands on the throw after it; the
        // only normal exit is the return at its end.
        missingId: {
            // Order matters for reporting: if both the call icon and the phone number text were
            // missing, id would hold iv_member_detail_call, since that lookup runs first.
            id = R.id.iv_member_detail_avatar;
            RoundedImageView ivMemberDetailAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberDetailAvatar == null) {
                break missingId;
            }

            id = R.id.iv_member_detail_call;
            ImageView ivMemberDetailCall = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberDetailCall == null) {
                break missingId;
            }

            id = R.id.iv_member_detail_flag_gender;
            ImageView ivMemberDetailFlagGender = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberDetailFlagGender == null) {
                break missingId;
            }

            id = R.id.iv_member_detail_flag_role;
            ImageView ivMemberDetailFlagRole = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberDetailFlagRole == null) {
                break missingId;
            }

            id = R.id.iv_member_detail_potential_edit;
            ImageView ivMemberDetailPotentialEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberDetailPotentialEdit == null) {
                break missingId;
            }

            id = R.id.iv_member_detail_send_sms;
            ImageView ivMemberDetailSendSms = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberDetailSendSms == null) {
                break missingId;
            }

            id = R.id.lay_member_detail_add_physical_test;
            LinearLayout layMemberDetailAddPhysicalTest = ViewBindings.findChildViewById(rootView, id);
            if (layMemberDetailAddPhysicalTest == null) {
                break missingId;
            }

            id = R.id.lay_member_detail_avatar_root;
            RelativeLayout layMemberDetailAvatarRoot = ViewBindings.findChildViewById(rootView, id);
            if (layMemberDetailAvatarRoot == null) {
                break missingId;
            }

            id = R.id.lay_member_detail_member_add_order;
            LinearLayout layMemberDetailMemberAddOrder = ViewBindings.findChildViewById(rootView, id);
            if (layMemberDetailMemberAddOrder == null) {
                break missingId;
            }

            id = R.id.lay_member_detail_member_zone;
            LinearLayout layMemberDetailMemberZone = ViewBindings.findChildViewById(rootView, id);
            if (layMemberDetailMemberZone == null) {
                break missingId;
            }

            id = R.id.lay_member_detail_menu;
            // The generic lookup is cast to the project's FlowLayout on assignment, so a different
            // view class at this id raises ClassCastException here rather than the missing-id
            // error.
            FlowLayout layMemberDetailMenu = ViewBindings.findChildViewById(rootView, id);
            if (layMemberDetailMenu == null) {
                break missingId;
            }

            id = R.id.lay_member_detail_normal_info;
            LinearLayout layMemberDetailNormalInfo = ViewBindings.findChildViewById(rootView, id);
            if (layMemberDetailNormalInfo == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_flag_app_user;
            TextView tvMemberDetailFlagAppUser = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailFlagAppUser == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_flag_birthday;
            TextView tvMemberDetailFlagBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailFlagBirthday == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_flag_due;
            TextView tvMemberDetailFlagDue = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailFlagDue == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_last_maintenance_date;
            TextView tvMemberDetailLastMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailLastMaintenanceDate == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_name;
            TextView tvMemberDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailName == null) {
                break missingId;
            }

            id = R.id.tv_member_detail_phone_number;
            TextView tvMemberDetailPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDetailPhoneNumber == null) {
                break missingId;
            }

            id = R.id.view_member_avatar_bottom_line;
            View viewMemberAvatarBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMemberAvatarBottomLine == null) {
                break missingId;
            }

            // Only reached when every lookup found a view; the root cast to LinearLayout happens
            // at this point, after all child checks.
            return new HeaderMemberDetailBinding((LinearLayout) rootView, ivMemberDetailAvatar,
                    ivMemberDetailCall, ivMemberDetailFlagGender, ivMemberDetailFlagRole,
                    ivMemberDetailPotentialEdit, ivMemberDetailSendSms,
                    layMemberDetailAddPhysicalTest, layMemberDetailAvatarRoot,
                    layMemberDetailMemberAddOrder, layMemberDetailMemberZone, layMemberDetailMenu,
                    layMemberDetailNormalInfo, tvMemberDetailFlagAppUser, tvMemberDetailFlagBirthday,
                    tvMemberDetailFlagDue, tvMemberDetailLastMaintenanceDate, tvMemberDetailName,
                    tvMemberDetailPhoneNumber, viewMemberAvatarBottomLine);
        }
        // Converts the failing id to its full package:type/entry resource name, e.g. one ending in
        // id/view_member_avatar_bottom_line, to make the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception keeps bind's @NonNull return honest and surfaces a layout
        // mismatch at binding time instead of at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

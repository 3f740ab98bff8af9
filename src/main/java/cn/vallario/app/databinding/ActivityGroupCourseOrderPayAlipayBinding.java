/*
 * Binds the view tree inflated from R.layout.activity_group_course_order_pay_alipay, whose root
 * must be a LinearLayout, to eight typed fields. The inflate overloads produce the root and pass
 * it to bind. bind resolves every id in a fixed order and returns a filled binding only when all
 * eight exist. Otherwise it throws with the name of the first one absent. Callers then read only
 * the public final fields and getRoot.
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

public final class ActivityGroupCourseOrderPayAlipayBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind casts the given root to LinearLayout before storing
     * it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layGroupCourseOrderPayAlipay;

    @NonNull
    public final LinearLayout layGroupCourseOrderPayFail;

    @NonNull
    public final LinearLayout layGroupCourseOrderPayPaying;

    @NonNull
    public final LinearLayout layGroupCourseOrderPaySuccess;

    @NonNull
    public final TextView tvGroupCourseOrderPayFailRepay;

    @NonNull
    public final TextView tvGroupCourseOrderPaySuccessBack;

    @NonNull
    public final TextView tvMallPayOrderName;

    @NonNull
    public final TextView tvMallPayOrderPrice;

    /**
     * Assigns each argument once; bind, its only caller, has already ruled out null for every one.
     */
    private ActivityGroupCourseOrderPayAlipayBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layGroupCourseOrderPayAlipay, @NonNull LinearLayout layGroupCourseOrderPayFail,
            @NonNull LinearLayout layGroupCourseOrderPayPaying, @NonNull LinearLayout layGroupCourseOrderPaySuccess,
            @NonNull TextView tvGroupCourseOrderPayFailRepay, @NonNull TextView tvGroupCourseOrderPaySuccessBack,
            @NonNull TextView tvMallPayOrderName, @NonNull TextView tvMallPayOrderPrice) {
        this.rootView = rootView;
        this.layGroupCourseOrderPayAlipay = layGroupCourseOrderPayAlipay;
        this.layGroupCourseOrderPayFail = layGroupCourseOrderPayFail;
        this.layGroupCourseOrderPayPaying = layGroupCourseOrderPayPaying;
        this.layGroupCourseOrderPaySuccess = layGroupCourseOrderPaySuccess;
        this.tvGroupCourseOrderPayFailRepay = tvGroupCourseOrderPayFailRepay;
        this.tvGroupCourseOrderPaySuccessBack = tvGroupCourseOrderPaySuccessBack;
        this.tvMallPayOrderName = tvMallPayOrderName;
        this.tvMallPayOrderPrice = tvMallPayOrderPrice;
    }

    /**
     * Returns LinearLayout rather than View, a covariant narrowing of the ViewBinding method.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as a null parent and false: the root stays detached and its layout_ attributes are not
     * applied as LayoutParams.
     */
    @NonNull
    public static ActivityGroupCourseOrderPayAlipayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityGroupCourseOrderPayAlipayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root itself; parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_group_course_order_pay_alipay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind follows the attach, a missing view throws after the root already sits in
        // parent.
        return bind(root);
    }

    /**
     * Public so a root inflated some other way can be wrapped; it throws unless all eight ids are
     * present under rootView.
     */
    @NonNull
    public static ActivityGroupCourseOrderPayAlipayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block is a single exit: each null lookup breaks out with id still holding
        // the failed id, so if lay_group_course_order_pay_paying is absent, the two ids before it
        // have passed and that id is the one reported.
        missingId: {
            id = R.id.lay_group_course_order_pay_alipay;
            LinearLayout layGroupCourseOrderPayAlipay = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseOrderPayAlipay == null) {
                break missingId;
            }

            id = R.id.lay_group_course_order_pay_fail;
            LinearLayout layGroupCourseOrderPayFail = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseOrderPayFail == null) {
                break missingId;
            }

            id = R.id.lay_group_course_order_pay_paying;
            LinearLayout layGroupCourseOrderPayPaying = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseOrderPayPaying == null) {
                break missingId;
            }

            id = R.id.lay_group_course_order_pay_success;
            LinearLayout layGroupCourseOrderPaySuccess = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseOrderPaySuccess == null) {
                break missingId;
            }

            id = R.id.tv_group_course_order_pay_fail_repay;
            TextView tvGroupCourseOrderPayFailRepay = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupCourseOrderPayFailRepay == null) {
                break missingId;
            }

            id = R.id.tv_group_course_order_pay_success_back;
            TextView tvGroupCourseOrderPaySuccessBack = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupCourseOrderPaySuccessBack == null) {
                break missingId;
            }

            id = R.id.tv_mall_pay_order_name;
            TextView tvMallPayOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvMallPayOrderName == null) {
                break missingId;
            }

            id = R.id.tv_mall_pay_order_price;
            TextView tvMallPayOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMallPayOrderPrice == null) {
                break missingId;
            }

            // Reached only with all eight views found; the LinearLayout cast runs here, so a root
            // of another class throws ClassCastException instead.
            return new ActivityGroupCourseOrderPayAlipayBinding((LinearLayout) rootView, layGroupCourseOrderPayAlipay,
                    layGroupCourseOrderPayFail, layGroupCourseOrderPayPaying, layGroupCourseOrderPaySuccess,
                    tvGroupCourseOrderPayFailRepay, tvGroupCourseOrderPaySuccessBack, tvMallPayOrderName,
                    tvMallPayOrderPrice);
        }
        // Converts the id to its package:id/entry name, for example one ending in
        // id/tv_mall_pay_order_price, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raising the gap at bind time means no binding is ever returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

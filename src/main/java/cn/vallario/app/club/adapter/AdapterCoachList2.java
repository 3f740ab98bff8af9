/*
 * Binds coach items into rows showing an avatar, a name, a gender icon, a "my coach" tag, a skill
 * line and a booking button. The tag text comes from mCoachText, which the caller sets through
 * setCustomCoachText. Tapping the button passes the coach to
 * ActivityOrderCoach.redirectToActivity.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemCoachBinding;
import cn.vallario.app.order.activity.ActivityOrderCoach;

public class AdapterCoachList2 extends BaseBindingAdapter<ItemCoach, ItemCoachBinding> {

    /**
     * Inserted into the "my coach" format string on every bind. It should be set before rows are
     * bound, because rows already shown keep their old text until they are bound again.
     */
    public String mCoachText;

    public AdapterCoachList2(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCoachBinding binding, int pos) {
        resizeHeight(binding.getRoot(), 80f);

        resizeView(binding.ivAvatar, 60f, 60f);
        resizeMargin(binding.ivAvatar, 12, 0, 12, 0);
        binding.ivAvatar.setCornerRadius(realPx(4));

        resizePadding(binding.layRight, 0, 10f, 0, 0);
        resizeView(binding.layShape, 3f, 14f);
        resizeText(binding.tvName, 14f);
        resizeMargin(binding.tvName, 3f, 0, 0, 0);
        resizeView(binding.ivGender, 13f, 13f);
        resizeMargin(binding.ivGender, 3f, 0, 0, 0);
        resizeText(binding.tvMyCoachFlag, 8f);
        resizeMargin(binding.tvMyCoachFlag, 0, 3f, 0, 0);
        resizeText(binding.tvSkill, 12f);
        resizeMargin(binding.tvSkill, 0, 5f, 0, 0);
        resizeView(binding.btnOrder, 48f, 24f);
        resizeMargin(binding.btnOrder, 0, 0, 12, 0);
        resizeText(binding.btnOrder, 12f);
        // The order button's background gets both a corner radius and a 1-unit stroke, scaled the
        // same way as the other sizes.
        binding.btnOrder.getShapeDrawableBuilder().setRadius(realPx(4)).setStrokeSize(realPx(1)).intoBackground();

        resizeHeight(binding.layDivide, 0.5f);
    }

    @Override
    protected void onBindItem(ItemCoachBinding binding, ItemCoach coach, int pos) {
        //头像
        ImageUtils.loadImage(mContext, ImageUtils.formatImageUrl(coach.avatar, 300300), binding.ivAvatar, R.drawable.default_coach);
        //姓名
        binding.tvName.setText(coach.nickname);
        //性别图标
        if (coach.gender == 1) {
            // Gender 1 shows the male icon and 2 shows the female icon. Any other value hides the
            // icon.
            binding.ivGender.setVisibility(View.VISIBLE);
            binding.ivGender.setImageResource(R.drawable.ic_male);
        } else if (coach.gender == 2) {
            binding.ivGender.setVisibility(View.VISIBLE);
            binding.ivGender.setImageResource(R.drawable.ic_female);
        } else {
            binding.ivGender.setVisibility(View.GONE);
        }
        //我的私教标签
        binding.tvMyCoachFlag.setText(mContext.getString(R.string.txt_coach_list_item_my_coach, mCoachText));
        // INVISIBLE keeps the tag's space in the layout, so rows with and without the tag keep the
        // same height and alignment.
        binding.tvMyCoachFlag.setVisibility(coach.isMyCoach ? View.VISIBLE : View.INVISIBLE);
        //擅长
        binding.tvSkill.setText(coach.goodAt);
        //预约按钮
        binding.btnOrder.setOnClickListener(view -> {
            // The redirect is skipped whenever App.isFastClick() returns true, so repeated taps in
            // quick succession do not start the order screen twice.
            if (!App.isFastClick()) {
                ActivityOrderCoach.redirectToActivity(mContext, coach);
            }
        });
    }

    /**
     * This only stores the text. Rows already bound are not refreshed.
     */
    public void setCustomCoachText(String coachText) {
        mCoachText = coachText;
    }
}

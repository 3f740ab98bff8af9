/*
 * Lets the user pick one of the four card categories for a member, then opens ActivityCardAdd with
 * that category and the member id. It finishes itself on EventCardResult, so it does not stay on
 * the back stack once a card has been opened.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.databinding.ActivityCardAddChooseTypeBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 开卡 选择卡类型 */
public class ActivityCardAddChooseType extends BaseBindingActivity<ActivityCardAddChooseTypeBinding> {
    /**
     * Read from "intent_id" with a default of 0 and forwarded unchanged to ActivityCardAdd.start.
     */
    private int mVipId;//vip id

    public static void start(Context context, int vipId) {
        Intent intent = new Intent(context, ActivityCardAddChooseType.class);
        intent.putExtra("intent_id", vipId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mVipId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        // Tile height follows screen width at a fixed ratio: a 1080-pixel-wide screen gives 228 *
        // 1080 / 945 = 260 after integer division, and multiplying first keeps precision.
        int height = 228 * ScreenUtils.getScreenWidth() / 945;
        b.layTimeCard.getLayoutParams().height = height;
        b.layCoachCard.getLayoutParams().height = height;
        b.layTimesCard.getLayoutParams().height = height;
        b.layPrepaidCard.getLayoutParams().height = height;
    }

    @Override
    protected void onListener() {
        // Each tile starts the same add screen with its own category.
        b.layTimeCard.setOnClickListener(view -> ActivityCardAdd.start(mActivity, ItemMemberCard.Type.TimeCard, mVipId));
        b.layTimesCard.setOnClickListener(view -> ActivityCardAdd.start(mActivity, ItemMemberCard.Type.TimesCard, mVipId));
        b.layCoachCard.setOnClickListener(view -> ActivityCardAdd.start(mActivity, ItemMemberCard.Type.CoachCard, mVipId));
        b.layPrepaidCard.setOnClickListener(view -> ActivityCardAdd.start(mActivity, ItemMemberCard.Type.PrepaidCard, mVipId));
    }

    @Override
    protected void bindData() {

    }

    /** 开卡完成 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardResult(EventCardResult event) {
        // Finishes on the same event as ActivityCardAdd.
        finish();
    }
}

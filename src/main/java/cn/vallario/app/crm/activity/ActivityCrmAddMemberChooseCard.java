/*
 * Lets the user choose one of four card kinds for a newly added member whose id comes in the
 * intent, then opens ActivityCrmAddCard with the kind code and that id. It closes itself when an
 * EventCrmAddCardClose event arrives.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.event.EventCrmAddCardClose;
import cn.vallario.app.databinding.ActivityCrmAddMemberChooseCardBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCrmAddMemberChooseCard extends BaseBindingActivity<ActivityCrmAddMemberChooseCardBinding> {
    private int mVipId;

    public static void start(Context context, int vipId) {
        Intent intent = new Intent(context, ActivityCrmAddMemberChooseCard.class);
        intent.putExtra("intent_id", vipId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing.
        mVipId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Keeps each card at a 945:228 width-to-height ratio using integer math; a width of 1080
        // gives 246240 / 945 = 260 after truncation.
        int cardHeight = screenWidth * 228 / 945;
        b.layTimeCard.getLayoutParams().height = cardHeight;
        b.layCoachCard.getLayoutParams().height = cardHeight;
        b.layTimesCard.getLayoutParams().height = cardHeight;
        b.layPrepaidCard.getLayoutParams().height = cardHeight;
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void onListener() {
        // card types: 0 duration, 1 times, 2 trainer, 3 prepaid
        b.layTimeCard.setOnClickListener(v -> ActivityCrmAddCard.start(mActivity, 0, mVipId));
        b.layTimesCard.setOnClickListener(v -> ActivityCrmAddCard.start(mActivity, 1, mVipId));
        b.layCoachCard.setOnClickListener(v -> ActivityCrmAddCard.start(mActivity, 2, mVipId));
        b.layPrepaidCard.setOnClickListener(v -> ActivityCrmAddCard.start(mActivity, 3, mVipId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardClose(EventCrmAddCardClose event) {
        // Runs on the main thread and closes this chooser once card adding reports that it is
        // done.
        finish();
    }
}

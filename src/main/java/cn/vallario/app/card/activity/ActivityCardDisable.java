/*
 * Sends a request to change a member card's enabled state, together with a free-text remark.
 * initData picks the endpoint from the card type. The commit button posts the card ID, enabled=1
 * and the remark, and on success opens the success screen and closes this one.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.ActivityCardDisableBinding;

import java.util.HashMap;

/**
 * 会员卡-停课
 * Activity for disable card(停课)
 */
public class ActivityCardDisable extends BaseBindingActivity<ActivityCardDisableBinding> {
    /**
     * Comes from the "intent_item" extra. initData casts it and reads its type right away, so the
     * screen has to be opened through start.
     */
    public ItemMemberCard mCard;
    /**
     * Set once in initData from the card type, and null for any type not listed there.
     */
    public String mUrl;//（不同的卡类型用的是不同的接口） Different card type use different url

    /**
     * Start activity
     */
    public static void start(Context context, ItemMemberCard item) {
        Intent intent = new Intent(context, ActivityCardDisable.class);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mCard = (ItemMemberCard) getIntent().getSerializableExtra("intent_item");
        //不同的卡用不同的接口 / Different card type use different url
        switch (mCard.type) {
            case TimeCard:
                mUrl = "app/page/vipUser/enableTimeCard";
                break;
            case TimesCard:
                mUrl = "app/page/vipUser/setOnceCardEnabled";
                break;
            case CoachCard:
                mUrl = "app/page/vipUser/setPersonalTrainerCardEnabled";
                break;
            case PrepaidCard:
                mUrl = "app/page/vipUser/setStoreCardEnabled";
                break;
            default:
                mUrl = null;
                break;
        }
    }

    @Override
    protected void initView() {
        resizeText(b.tvTip, 14);
        resizeMargin(b.tvTip, 17, 18, 0, 0);
        resizeHeight(b.tvCommit, 56);
        resizeText(b.tvCommit, 14);

        b.layRemark.resizeContentMinHeight(150);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        b.tvCommit.setOnClickListener(v -> {
            // isFastClick filters out quick repeat taps, which would otherwise post the same
            // request more than once.
            if (!App.isFastClick()) {
                commitToServer();
            }
        });
    }

    /**
     * 提交到服务器 / Commit card data to server
     */
    private void commitToServer() {
        // Both callbacks dismiss this dialog.
        showWaitDialog();

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        params.put("cardId", mCard.id);
        // Fixed at 1 here. ActivityCardEnable posts to the same endpoints with 0, and that value
        // is where the two requests differ.
        params.put("enabled", 1);
        params.put("remark", b.layRemark.getText());

        RxHttpUtils.post(mUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String successMsg) {
                dismissWaitDialog();
                ToastUtils.show(successMsg);

                // The success screen opens first and then this one finishes, so going back does
                // not return to this form.
                ActivityCardSuccess.start(mActivity);
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
                dismissWaitDialog();
                // The screen stays open so the user can submit again.
                ToastUtils.show(errorMsg, R.string.toast_network_error);
            }
        });
    }
}

/*
 * Opens (activates) a member card from a chosen date. The date defaults to the start of today and
 * can be changed in a bottom picker limited to ten years either side of now. The endpoint depends
 * on the card type. On success the screen shows the server message, starts ActivityCardSuccess and
 * closes itself.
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
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.databinding.ActivityCardOpenBinding;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import java.util.Calendar;
import java.util.HashMap;

public class ActivityCardOpen extends BaseBindingActivity<ActivityCardOpenBinding> {
    public ItemMemberCard mCard;
    /**
     * Only used to preselect the picker; the request takes the date from the row's text.
     */
    private long mOpenTime;
    /**
     * Chosen once in initData: time cards use openTimeCard, every other type uses openOtherCard.
     */
    private String mUrl;


    public static void start(Context context, ItemMemberCard card) {
        Intent intent = new Intent(context, ActivityCardOpen.class);
        intent.putExtra("intent_item", card);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mCard = (ItemMemberCard) getIntent().getSerializableExtra("intent_item");

        if (mCard.type == ItemMemberCard.Type.TimeCard) {
            mUrl = "app/page/vipUser/openTimeCard";
        } else {
            mUrl = "app/page/vipUser/openOtherCard";
        }
    }

    @Override
    protected void initView() {
        resizePadding(b.layContent, 0, 0, 0, 20);

        resizeHeight(b.tvCommit, 56);
        resizeText(b.tvCommit, 14);
    }

    @Override
    protected void bindData() {
        b.layCard.setCard(mCard);
        // Starts from midnight today, so the row is filled before the user touches it.
        setDate(DateUtils.getTodayStartTimeMillis());
    }

    @Override
    protected void onListener() {
        b.rowTime.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            showChooseDateDialog();
        });

        b.tvCommit.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            commitToServer();
        });
    }

    /**
     * Keeps mOpenTime and the row text in step; the text in DateUtils' default format is what gets
     * sent.
     */
    private void setDate(long time) {
        mOpenTime = time;
        b.rowTime.setText(DateUtils.formatDate(mOpenTime));
    }

    private void showChooseDateDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // The selectable range is ten years back to ten years ahead of the current time.
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -10);
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, 10);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(mOpenTime);
        new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public boolean onDateSelected(Calendar date) {
                setDate(date.getTimeInMillis());
                return true;
            }

            @Override
            public void onDateChanged(Calendar date, DialogBottomTimePickerBinding b) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(minDate, maxDate, selectedDate).setTitle(R.string.txt_card_open_time_key).show();
    }

    private void commitToServer() {
        // The wait dialog is dismissed in both the success and the error callback.
        showWaitDialog();

        final HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        params.put("cardId", mCard.id);

        // The server receives the displayed date string, not a millisecond value.
        params.put("openCardDate", b.rowTime.getText());

        params.put("cardType", mCard.type.type);

        RxHttpUtils.post(mUrl, params, new RxHttpUtils.OnResponseListener() {

            @Override
            public void onSuccess(ItemResponseBase response, String message) {
                dismissWaitDialog();
                ToastUtils.show(message);
                ActivityCardSuccess.start(mActivity);
                finish();
            }

            @Override
            public void onError(int statusCode, String message) {
                dismissWaitDialog();
                // The string resource is passed alongside the server message, presumably as a
                // fallback.
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }


}

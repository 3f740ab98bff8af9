/*
 * Loads one booking by the id passed in the intent and fills four titled info sections: base,
 * grounds, member and pay. bindData starts loadDataFromServer, which shows the loading state and
 * posts the id. On success it parses the "subscribe" object into mItem and calls refreshView. On
 * failure it shows the error state and a toast, and tapping that error state runs the request
 * again. refreshView turns the fields into title/content pairs, using "-" for empty content and
 * showing money with at most two decimals.
 */
package cn.vallario.app.gym.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.databinding.ActivityGymRecordDetailBinding;
import cn.vallario.app.gym.model.ItemGymRecord;
import cn.vallario.app.gym.model.ItemGymRecordDetail;

import com.alibaba.fastjson.JSON;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityGymRecordDetail extends BaseBindingActivity<ActivityGymRecordDetailBinding> {
    /**
     * Booking id read from the "intent_id" extra. It stays null if the activity is started without
     * that extra.
     */
    private String mId;
    /**
     * Null until the first successful load. refreshView reads it unguarded, so it must only run
     * after onSuccess has set it.
     */
    private ItemGymRecordDetail mItem;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ActivityGymRecordDetail.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("intent_id");
    }

    @Override
    protected void initView() {
        resizeMargin(b.layBase, 0, 12, 0, 0);
        b.layBase.setTitle(getString(R.string.txt_gym_record_detail_base));
        b.layGrounds.setTitle(getString(R.string.txt_gym_record_detail_grounds));
        b.layMember.setTitle(getString(R.string.txt_gym_record_detail_member));
        b.layPay.setTitle(getString(R.string.txt_gym_record_detail_pay));
    }

    @Override
    protected void onListener() {
        // Only the Error status triggers a reload. Taps in any other status do nothing.
        b.layPageStatus.setClickListener(status -> {
            if (status == ViewPageStatus.Status.Error) {
                loadDataFromServer();
            }
        });
    }

    @Override
    protected void bindData() {
        loadDataFromServer();
    }

    private void loadDataFromServer() {
        b.layPageStatus.showLoading();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("subscribeId", mId);
        RxHttpUtils.post("app/Club/Charge/getOneCourtDetail", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                b.layPageStatus.hide();
                // The "subscribe" object is turned back into a string and parsed by fastjson into
                // ItemGymRecordDetail. Other keys in data are ignored.
                mItem = JSON.parseObject(BaseItem.getJSONObject(base.data, "subscribe").toString(), ItemGymRecordDetail.class);
                refreshView();
            }

            @Override
            public void onError(int code, String msg) {
                b.layPageStatus.showError();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    private void refreshView() {
        ArrayList<Pair<String, String>> baseInfos = new ArrayList<>();
        addPair(baseInfos, R.string.txt_gym_record_detail_base_sn, mItem.orderSn);
        // The status index must be above 0 and below the array length. Zero, negative or
        // out-of-range values show "-". For example, with four entries only 1 to 3 get a label,
        // and index 0 is never used.
        addPair(baseInfos, R.string.txt_gym_record_detail_base_status,
                mItem.orderState > 0 && mItem.orderState < ItemGymRecord.ORDER_STATUSES.length
                        ? getString(ItemGymRecord.ORDER_STATUSES[mItem.orderState]) : "-");
        addPair(baseInfos, R.string.txt_gym_record_detail_amount_org, formatMoney(mItem.money));
        addPair(baseInfos, R.string.txt_gym_record_detail_amount, formatMoney(mItem.actualMoney));
        addPair(baseInfos, R.string.txt_gym_record_detail_base_time, DateUtils.formatDate(mItem.insertTime, "yyyy-MM-dd HH:mm"));
        addPair(baseInfos, R.string.txt_gym_record_detail_base_discount, formatMoney(mItem.discount));
        b.layBase.addInfos(baseInfos);

        // Each ground entry becomes its own block added to layGrounds. courtWeek must be non-null
        // here.
        for (int i = 0; i < mItem.courtWeek.size(); i++) {
            ItemGymRecordDetail.ItemOneGround item = mItem.courtWeek.get(i);
            ArrayList<Pair<String, String>> grounds = new ArrayList<>();
            // Heading rows go through addOne, so their content is an empty string rather than the
            // "-" addPair would put in.
            addOne(grounds, item.courtProjectName + "丨" + item.courtName);
            addOne(grounds, DateUtils.formatDate(item.date, getString(R.string.time_format_date_MM_dd))
                    + " " + item.startTime + "~" + item.endTime);
            addPair(grounds, R.string.txt_gym_record_detail_amount_org, formatMoney(item.price));
            addPair(grounds, R.string.txt_gym_record_detail_amount, formatMoney(item.money));
            b.layGrounds.addInfos(grounds);
        }

        ArrayList<Pair<String, String>> members = new ArrayList<>();
        addPair(members, R.string.txt_gym_record_detail_member_name, mItem.name);
        addPair(members, R.string.txt_gym_record_detail_member_phone, mItem.phone);
        addPair(members, R.string.txt_gym_record_detail_member_card, mItem.cardNumber);
        addPair(members, R.string.txt_gym_record_detail_member_remark, mItem.remark);
        b.layMember.addInfos(members);
        // The name row becomes clickable only when vipId is non-zero. With 0 the member section
        // stays plain text.
        if (mItem.vipId != 0) {
            // Child 0 is the name row, because the members list above starts with the name pair.
            // Reordering that list changes which row opens the CRM detail.
            b.layMember.getInfoChildAt(0).setOnClickListener(v -> {
                ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, mItem.vipId));
            });
        }

        ArrayList<Pair<String, String>> pays = new ArrayList<>();
        addPair(pays, R.string.txt_gym_record_detail_pay_status,
                mItem.payState > 0 && mItem.payState < ItemGymRecord.PAY_STATUSES.length
                        ? getString(ItemGymRecord.PAY_STATUSES[mItem.payState]) : "-");
        addPair(pays, R.string.txt_gym_record_detail_pay_type, mItem.payTypeStr);
        addPair(pays, R.string.txt_gym_record_detail_pay_amount, formatMoney(mItem.actualMoney));
        addPair(pays, R.string.txt_gym_record_detail_pay_sn, mItem.projectName);
        addPair(pays, R.string.txt_gym_record_detail_pay_time, DateUtils.formatDate(mItem.updateTime, "yyyy-MM-dd HH:mm"));
        addPair(pays, R.string.txt_gym_record_detail_pay_port, getPayPortStr(mItem.payPort));
        b.layPay.addInfos(pays);
    }

    /**
     * Port codes 1 to 4 map to text resources. Any other value is shown as its raw number, so 7
     * shows as "7".
     */
    private String getPayPortStr(int payPort) {
        switch (payPort) {
            case 1:
                return getString(R.string.txt_gym_record_detail_pay_port1);
            case 2:
                return getString(R.string.txt_gym_record_detail_pay_port2);
            case 3:
                return getString(R.string.txt_gym_record_detail_pay_port3);
            case 4:
                return getString(R.string.txt_gym_record_detail_pay_port4);
        }
        return String.valueOf(payPort);
    }

    private void addPair(ArrayList<Pair<String, String>> list, int titleResId, String content) {
        // The title comes from the string resource. The content goes through
        // StringUtils.replaceEmpty with "-" as the replacement.
        list.add(new Pair<>(getString(titleResId), StringUtils.replaceEmpty(content, "-")));
    }

    private void addOne(ArrayList<Pair<String, String>> list, String title) {
        list.add(new Pair<>(title, ""));
    }

    private String formatMoney(double money) {
        // The "0.##" pattern keeps at most two decimals and drops trailing zeros: 12.0 becomes
        // "12", 12.5 stays "12.5", and 3.456 rounds to "3.46". A new formatter is built on each
        // call with the default locale.
        return new DecimalFormat("0.##").format(money);
    }
}

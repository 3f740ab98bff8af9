/*
 * Carries the state of one member-card payment and drives it through the server. checkNeedPay
 * fills a new instance from the caller's params map, amount, card type and operate code, then
 * resolves the endpoint path through getUrl. A nonzero amount first fetches the payment methods
 * and opens ActivityCardPay with the instance; a zero amount goes straight to confirmToServer with
 * no scan code and payMethodId 0. The caller's params map is shared: getUrl and confirmToServer
 * write into it in place, and the same map is what gets posted. On a successful confirm, every
 * branch also posts EventCardResult on the default EventBus.
 */
package cn.vallario.app.card.model;

import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.card.activity.ActivityCardPay;
import cn.vallario.app.card.activity.ActivityCardPayQrCheckResult;
import cn.vallario.app.card.activity.ActivityCardSuccess;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ItemCardPayInfo extends BaseItem {
    /**
     * Read from the "scan" field of the payment-method response; only getPayMethodsFromServer sets
     * it.
     */
    public int scan;
    /**
     * Set only after a successful scan-code confirm, together with vipCardUrl, before the QR
     * result screen opens.
     */
    public String draftOrderId;
    public String vipCardUrl;
    public ItemMemberCard.Type cardType;
    public double money;
    /**
     * Endpoint path chosen by getUrl; stays null when operate or cardType matches no case.
     */
    public String url;
    public int operate;
    // 支付且确认到服务器的参数
    public HashMap<String, Object> params;
    /**
     * Payment methods parsed from the response's data array.
     */
    public ArrayList<ItemCardPayType> list;


    // 0 会员卡开卡
    // 2 会员卡续卡
    // 3 会员卡停卡
    // 6 兑换会员卡
    // 7 会员卡升级
    private String getUrl() {
        // Picks the path from operate first, then cardType, and adds the extra keys each operation
        // needs to params. Operates 2, 3 and 6 therefore need params to be non-null. The switch
        // statements need cardType to be non-null. Locker or None under operate 0, 2 or 7, or any
        // other operate code, leaves url null. Example: operate 7 with CoachCard gives
        // "app/page/vipUser/upgradePersonalTrainerCard" and changes nothing in params.
        String url = null;
        if (operate == 0) {
            switch (cardType) {
                case TimeCard:
                    url = "app/page/vipUser/add-time-card";
                    break;
                case TimesCard:
                    url = "app/page/vipUser/add-once-card";
                    break;
                case CoachCard:
                    url = "app/page/vipUser/add-personal-trainer-card";
                    break;
                case PrepaidCard:
                    url = "app/page/vipUser/add-stored-value-card";
                    break;
            }
        } else if (operate == 2) {
            switch (cardType) {
                case TimeCard:
                    url = "app/page/vipUser/renewTimeCard";
                    break;
                case TimesCard:
                    url = "app/page/vipUser/renewOnceCard";
                    break;
                case CoachCard:
                    url = "app/page/vipUser/renewPersonalTrainerCard";
                    break;
                case PrepaidCard:
                    url = "app/page/vipUser/renewStoredValueCard";
                    break;
            }
            // Only renewals get "port" set to 0.
            params.put("port", 0);
        } else if (operate == 3) {
            url = "app/page/vipUser/suspend";
            // The card's numeric code is sent, e.g. TimesCard sends 1.
            params.put("cardType", cardType.type);
        } else if (operate == 6) {
            url = "app/page/vipUser/exchangeCard";
            params.put("cardType", cardType.type);
        } else if (operate == 7) {
            switch (cardType) {
                case TimeCard:
                    url = "app/page/vipUser/upgradeTimeCard";
                    break;
                case TimesCard:
                    url = "app/page/vipUser/upgradeOnceCard";
                    break;
                case CoachCard:
                    url = "app/page/vipUser/upgradePersonalTrainerCard";
                    break;
                case PrepaidCard:
                    url = "app/page/vipUser/upgradeStoredValueCard";
                    break;
            }
        }
        return url;
    }

    /**
     * Exact comparison with 0: 0.0 skips payment, while any other value, negative included, goes
     * to the method list.
     */
    public static void checkNeedPay(BaseActivity activity, HashMap<String, Object> params, double money, ItemMemberCard.Type cardType, int operate) {
        ItemCardPayInfo info = new ItemCardPayInfo();
        info.cardType = cardType;
        info.params = params;
        info.money = money;
        info.operate = operate;
        // Must run after params, operate and cardType are assigned, because getUrl reads all three
        // and writes into params.
        info.url = info.getUrl();

        // 需要购买
        if (info.money != 0) getPayMethodsFromServer(activity, info);
        // 不用购买
        else confirmToServer(activity, info, null, 0);
    }

    /**
     * Posts with no params, then dismisses the wait dialog on both success and error. On success
     * it parses the data array into ItemCardPayType entries and the "scan" flag before opening
     * ActivityCardPay.
     */
    public static void getPayMethodsFromServer(BaseActivity activity, ItemCardPayInfo info) {
        activity.showWaitDialog();
        RxHttpUtils.post("app/page/vipUser/getAppPayMethodList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) throws JSONException {
                activity.dismissWaitDialog();
                info.list = parseList(data.dataArray, ItemCardPayType.class);
                info.scan = getInt(data.data, "scan");
                ActivityCardPay.start(activity, info);
            }

            @Override
            public void onError(int code, String msg) {
                activity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    /**
     * A non-empty qrCode means a scan payment: payMethodId is sent as -1 and the payMethodId
     * argument is ignored. params is written in place; another method drops the scan code of an
     * earlier call on the same info.
     */
    public static void confirmToServer(BaseActivity activity, ItemCardPayInfo info, String qrCode, int payMethodId) {
        // 扫码
        if (!TextUtils.isEmpty(qrCode)) {
            info.params.put("payMethodId", -1);
            info.params.put("microPayCode", qrCode);
        }
        // 其它支付方式
        else {
            info.params.put("payMethodId", payMethodId);
            info.params.remove("microPayCode");
        }

        activity.showWaitDialog();
        // The same params map written above is the request body, so keys added earlier by getUrl
        // go along too.
        RxHttpUtils.post(info.url, info.params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) throws JSONException {
                // The branch is chosen by the qrCode captured from this call, not by the response.
                activity.dismissWaitDialog();
                // 刷卡
                if (!TextUtils.isEmpty(qrCode)) {
                    // The scan path keeps the draft order id and the "vipUserCardLink" value on
                    // info for the QR result screen.
                    info.draftOrderId = getString(data.data, "draftOrderId");
                    info.vipCardUrl = getString(data.data, "vipUserCardLink");
                    ActivityCardPayQrCheckResult.start(activity, info);
                }
                // 非刷卡
                else {
                    // Only opening a card (operate 0) opens the web page at the response's
                    // "returnUrl"; other operations show the success screen.
                    if (info.operate == 0)
                        ActivityWeb.start(activity, getString(data.data, "returnUrl"), "");
                    else
                        ActivityCardSuccess.start(activity);
                }

                // 通知会员卡界面更新
                EventBus.getDefault().post(new EventCardResult());
            }

            @Override
            public void onError(int code, String msg) {
                activity.dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}

/*
 * Covers the store's buying paths: checking out part of the cart and paying from the card balance,
 * fixing an emptied count box, an online payment that ends unpaid, and an order with a zero total.
 * Each test answers the endpoints its flow calls and taps through checkout, pay and result
 * screens. Requests are checked by their parameters. The card screen's result is handed back to
 * the pay screen by hand, because Robolectric does not deliver it.
 */
package cn.vallario.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.vallario.app.R;
import cn.vallario.app.mall.activity.ActivityMallCheckout;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.mall.activity.ActivityMallOrderList;
import cn.vallario.app.mall.activity.ActivityMallPay;
import cn.vallario.app.mall.activity.ActivityMallPayCard;
import cn.vallario.app.mall.activity.ActivityMallPayResult;
import cn.vallario.app.mall.view.TagMallGoodsDetailAttribute;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart's checked lines go to the checkout and are paid from the card balance; an online
 * payment that the payment app doesn't confirm ends unpaid; a zero total needs no payment.
 */
public class MallBuyTest extends MallTestBase {
    /**
     * Two cart lines: 501 holds 2 of the shared goods at 39 each, and 502 holds 1 item at 59.
     */
    static final String CART = "{\"list\":["
            + "{\"cartId\":501,\"storeId\":" + STORE_ID + ",\"goodsId\":" + GOODS_ID + ",\"attributeId\":101,\"attributeName\":\"蓝色\","
            + "\"goodsNum\":2,\"goodsImage\":\"\",\"goodsName\":\"" + GOODS_NAME + "\",\"goodsPrice\":39,\"allowMaxNum\":5,\"goodsStatus\":1},"
            + "{\"cartId\":502,\"storeId\":" + STORE_ID + ",\"goodsId\":12,\"attributeId\":201,\"attributeName\":\"L码\","
            + "\"goodsNum\":1,\"goodsImage\":\"\",\"goodsName\":\"护膝套\",\"goodsPrice\":59,\"allowMaxNum\":5,\"goodsStatus\":1}]}";
    static final String ORDER = "{\"orderId\":901,\"orderSn\":\"S901\",\"orderPayId\":1,\"orderPaySn\":\"P901\","
            + "\"orderAmount\":78,\"orderName\":\"运动水杯x2\",\"payLink\":\"\"}";

    @Test
    public void cartToCheckoutPaidFromTheCard() throws Exception {
        answer("app/shop/store/index", "{\"list\":[]}");
        answer("app/shop/cart/getStoreCartList", CART);
        answer("app/shop/buy/stepOne", MallGoodsDetailTest.CHECKOUT_ONE);
        answer("app/shop/buy/stepTwo", ORDER);
        answer("app/shop/pay/getRechargeInfo", "{\"clubName\":\"星光健身\",\"money\":500}");
        answer("app/shop/pay/rechargePay", "{}");

        ActivityMallHome mall = openStore();
        tap(mall.findViewById(R.id.lay_mall_home_tab_cart));
        waitForText(mall, "护膝套");
        tap(byIdNear(root(mall), R.id.iv_mall_cart_item_check, "护膝套"));
        tap(byId(root(mall), R.id.tv_mall_cart_checkout));
        ActivityMallCheckout checkout = follow(ActivityMallCheckout.class);
        assertEquals("501,", param("app/shop/buy/stepOne", "cartIdList"));
        waitForText(checkout, GOODS_NAME);

        tap(checkout.findViewById(R.id.tv_mall_checkout_pay));
        ActivityMallPay pay = follow(ActivityMallPay.class);
        assertEquals("cart", param("app/shop/buy/stepTwo", "type"));
        // The address id is the default address, 21, from the first checkout step's answer.
        assertEquals("21", param("app/shop/buy/stepTwo", "addressId"));
        // The pay screen shows the order amount of 78 from ORDER.
        waitForText(pay, "¥78");

        tap(pay.findViewById(R.id.lay_mall_pay_card));
        waitForRequest("app/shop/pay/getRechargeInfo");
        assertEquals(String.valueOf(STORE_ID), param("app/shop/pay/getRechargeInfo", "storeId"));
        // The card screen is started for a result, and the request is kept so the result can be
        // delivered with its intent later.
        ShadowActivity.IntentForResult forCard = notNull(shadowOf(pay).peekNextStartedActivityForResult());
        ActivityMallPayCard card = follow(ActivityMallPayCard.class);
        waitForText(card, "¥500");
        tap(card.findViewById(R.id.tv_mall_pay_card_confirm));
        waitUntil("the card payment to finish", card::isFinishing);
        assertEquals("901", param("app/shop/pay/rechargePay", "orderId"));
        // Confirming on the card screen pays order 901 and finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());

        // The card screen's result code is passed to the pay screen, which then opens the result
        // screen in its success state. Its button leads to the order list.
        shadowOf(pay).receiveResult(forCard.intent, shadowOf(card).getResultCode(), null);
        ActivityMallPayResult result = follow(ActivityMallPayResult.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.lay_mall_pay_result_success).getVisibility());
        tap(result.findViewById(R.id.tv_mall_pay_result_success));
        assertEquals(ActivityMallOrderList.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCountBoxLeftEmptyKeepsOne() throws Exception {
        answer("app/shop/store/index", "{\"list\":[]}");
        answer("app/shop/cart/getStoreCartList", CART);
        answer("app/shop/cart/changeNum", "{}");

        ActivityMallHome mall = openStore();
        tap(mall.findViewById(R.id.lay_mall_home_tab_cart));
        waitForText(mall, "护膝套");
        tap(byIdNear(root(mall), R.id.tv_mall_cart_item_count, "护膝套"));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_mall_cart_dialog_count)).setText("");
        tap(edit.findViewById(R.id.tv_dialog_confirm));
        waitForRequest("app/shop/cart/changeNum");
        assertEquals("502", param("app/shop/cart/changeNum", "cartId"));
        assertEquals("1", param("app/shop/cart/changeNum", "num"));
    }

    @Test
    public void anOnlinePaymentNotConfirmedEndsUnpaid() throws Exception {
        answer("app/shop/store/index", "{\"list\":[]}");
        answer("app/shop/cart/getStoreCartList", CART);
        answer("app/shop/buy/stepOne", MallGoodsDetailTest.CHECKOUT_ONE);
        answer("app/shop/buy/stepTwo", ORDER);
        answer("app/shop/pay/create", "{\"data\":\"order_info=901\"}");

        ActivityMallHome mall = openStore();
        tap(mall.findViewById(R.id.lay_mall_home_tab_cart));
        waitForText(mall, "护膝套");
        tap(byId(root(mall), R.id.tv_mall_cart_checkout));
        ActivityMallCheckout checkout = follow(ActivityMallCheckout.class);
        tap(checkout.findViewById(R.id.tv_mall_checkout_pay));
        ActivityMallPay pay = follow(ActivityMallPay.class);

        // The online channel creates a payment that is never confirmed here. The result screen
        // shows its failure layout and the pay screen closes.
        tap(pay.findViewById(R.id.lay_mall_pay_alipay));
        ActivityMallPayResult result = follow(ActivityMallPayResult.class);
        assertEquals("alipay", param("app/shop/pay/create", "channel"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.lay_mall_pay_result_fail).getVisibility());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aZeroTotalIsOrderedWithoutPaying() throws Exception {
        // String.replace leaves the text unchanged when the old part is absent, so these answers
        // give a zero price only while goodsDetail(1) and CHECKOUT_ONE contain exactly the
        // replaced substrings.
        answer("app/shop/goods/getGoodsInfo", "{\"goods\":" + goodsDetail(1).replace("\"salePrice\":39,\"disablePrice\":49}", "\"salePrice\":0,\"disablePrice\":49}")
                + ",\"isVip\":0,\"share\":{}}");
        answer("app/shop/buy/stepOne", MallGoodsDetailTest.CHECKOUT_ONE.replace("\"totalAmount\":78", "\"totalAmount\":0"));
        answer("app/shop/pay/zerosPay", "{}");
        answer("app/shop/order/getStoreOrderList", "{\"list\":[]}");

        tapHomeMenu(openHome(), "今日好物");
        ActivityMallGoodsDetail detail = follow(ActivityMallGoodsDetail.class);
        waitForText(detail, GOODS_NAME);
        // The first buy tap opens the attribute panel, and the 400 ms idle lets it show. Once an
        // attribute is chosen, the second tap goes to checkout.
        tap(detail.findViewById(R.id.lay_mall_goods_detail_one_click_buy));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        tap(find(root(detail), v -> v instanceof TagMallGoodsDetailAttribute && "蓝色".contentEquals(((TagMallGoodsDetailAttribute) v).getText())));
        tap(detail.findViewById(R.id.lay_mall_goods_detail_one_click_buy));
        ActivityMallCheckout checkout = follow(ActivityMallCheckout.class);

        tap(checkout.findViewById(R.id.tv_mall_checkout_pay));
        follow(ActivityMallOrderList.class);
        assertEquals("101", param("app/shop/pay/zerosPay", "attributeId"));
        assertEquals("21", param("app/shop/pay/zerosPay", "addressId"));
        // A zero total sends zerosPay with the chosen attribute 101 and the default address 21,
        // goes straight to the order list, and never sends the second checkout step.
        assertTrue(server.requests("app/shop/buy/stepTwo").isEmpty());
    }
}

/*
 * Drives the shop's order screens through Robolectric against answers registered per request path,
 * reaching the order list from the store's user tab and each detail by tapping the row of a
 * one-order list. Each test registers its answers first, then taps views found through the shared
 * helpers and checks the request parameters, toasts and screens the app produced. All order JSON
 * comes from order(), so one builder feeds the list, the detail, and the cancel and refund flows.
 * currentPage and pageAt pick the ViewPager page now shown, so lookups never land on a
 * neighbouring tab's page.
 */
package cn.vallario.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.mall.activity.ActivityMallOrderCancel;
import cn.vallario.app.mall.activity.ActivityMallOrderDetail;
import cn.vallario.app.mall.activity.ActivityMallOrderList;
import cn.vallario.app.mall.activity.ActivityMallOrderRefund;
import cn.vallario.app.mall.activity.ActivityMallOrderRefundList;
import cn.vallario.app.mall.view.MallTitleView;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The orders from the store's "mine" tab: receiving and removing from the list, the status
 * tabs, cancelling an unpaid order, and from an order's detail its refund records and a new
 * refund with photos.
 */
public class MallOrdersTest extends MallTestBase {
    /**
     * Builds one order's JSON with a single goods line of 2 at 39, which matches goodsAmount and
     * totalAmount of 78 with no freight. Its refund block is always the same refused record; only
     * id, status, statusName, goods name and refundId vary. The goods name is used as both
     * orderName and goodsName, and that text is what byIdNear and tapRow search for.
     */
    static String order(int id, int status, String statusName, String goods, int refundId) {
        return "{\"id\":" + id + ",\"orderSn\":\"S" + id + "\",\"orderName\":\"" + goods + "\",\"storeId\":" + STORE_ID
                + ",\"storeName\":\"" + STORE_NAME + "\",\"storePhone\":\"\",\"totalAmount\":78,\"freight\":0,\"goodsAmount\":78,"
                + "\"addressString\":\"广东省广州市天河区体育西路1号\",\"receiveUsername\":\"林跑\",\"receivePhone\":\"13912345678\","
                + "\"status\":" + status + ",\"statusName\":\"" + statusName + "\",\"insertTime\":1780000000,"
                + "\"goods\":[{\"goodsId\":" + GOODS_ID + ",\"goodsAttributeId\":101,\"goodsAttributeName\":\"蓝色\",\"goodsName\":\"" + goods
                + "\",\"goodsPrice\":39,\"goodsNum\":2,\"goodsImage\":\"\"}],"
                + "\"refund\":{\"refundId\":" + refundId + ",\"status\":10,\"statusName\":\"商家已拒绝\",\"amount\":78}}";
    }

    /**
     * Three orders in list order: 801 waiting to be received, 802 finished, 803 unpaid with status
     * 20. The cancel step depends on this order when it scrolls to index 2.
     */
    static final String ORDERS = "{\"list\":[" + order(801, 40, "待收货", "运动水杯", 0) + ","
            + order(802, 50, "已完成", "护膝套", 0) + "," + order(803, 20, "待付款", "瑜伽垫", 0) + "]}";

    @Test
    public void receiveRemoveTabsAndCancel() throws Exception {
        // The store home, its cart and the order count must be answered before openOrders passes
        // through the store. Receive, remove and refund/apply get empty success bodies.
        answerStore();
        answer("app/shop/order/getStoreOrderList", ORDERS);
        answer("app/shop/order/receive", "{}");
        answer("app/shop/order/remove", "{}");
        answer("app/shop/refund/apply", "{}");

        ActivityMallOrderList orders = openOrders();
        // One page reference serves both the receive tap and the delete tap, since both buttons
        // sit in rows of the first tab.
        View page = currentPage(orders);
        tap(byIdNear(page, R.id.tv_mall_order_item_button_confirm, "运动水杯"));
        waitForToast(R.string.toast_mall_order_list_success);
        // param reads the latest request to the path, so this checks that the receive went out for
        // the row near the cup goods, order 801.
        assertEquals("801", param("app/shop/order/receive", "orderId"));
        tap(byIdNear(page, R.id.tv_mall_order_item_button_delete, "护膝套"));
        waitForRequest("app/shop/order/remove");
        assertEquals("802", param("app/shop/order/remove", "orderId"));

        // The paying tab turns the pager to item 1 and makes the list request again with status
        // 20, the status of the unpaid order.
        tap(orders.findViewById(R.id.rb_mall_order_list_tab_paying));
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_mall_order_list)).getCurrentItem());
        assertTrue(server.requests("app/shop/order/getStoreOrderList").stream().anyMatch(r -> "20".equals(r.params.get("status"))));

        // The unpaid order is third: the list is scrolled to it.
        ListView unpaid = (ListView) find(currentPage(orders), v -> v instanceof ListView);
        // Index 2 is the third row, order 803. The selection and pause bring that row onto the
        // screen, because byIdNear only finds views that are visible all the way up to the list.
        unpaid.setSelection(2);
        pause(unpaid);
        tap(byIdNear(unpaid, R.id.tv_mall_order_item_button_cancel, "瑜伽垫"));
        // Cancelling opens its own screen. Confirming with no reason chosen only raises the
        // empty-reason toast and leaves the screen open.
        ActivityMallOrderCancel cancel = follow(ActivityMallOrderCancel.class);
        tap(cancel.findViewById(R.id.tv_mall_order_cancel_confirm));
        waitForToast(R.string.toast_mall_order_cancel_reason_empty);
        tap(cancel.findViewById(R.id.lay_mall_order_cancel_reason2));
        tap(cancel.findViewById(R.id.tv_mall_order_cancel_confirm));
        // Once a reason is chosen the screen finishes, and the cancel reaches the server as
        // refund/apply with the order id and the chosen reason's text.
        waitUntil("the cancel screen to close", cancel::isFinishing);
        assertEquals("803", param("app/shop/refund/apply", "orderId"));
        assertEquals(cancel.getString(R.string.txt_mall_order_cancel_reason2), param("app/shop/refund/apply", "reason"));
    }

    @Test
    public void refundRecordsAndARefundWithPhotos() throws Exception {
        // One refund record, refused by the merchant, with its reason and refuse reason. The
        // record list is awaited by this reason text.
        answer("app/shop/refund/getOne", "{\"refund\":[{\"refundSn\":\"R77\",\"orderId\":804,\"orderSn\":\"S804\","
                + "\"orderAmount\":78,\"status\":10,\"statusName\":\"商家已拒绝\",\"amount\":78,\"reason\":\"尺码不合适\","
                + "\"insertTime\":1780000000,\"refuseReason\":\"商品已使用\",\"images\":[]}]}");
        answer("app/shop/refund/apply", "{}");

        // Order 804 is finished and carries refundId 77, so its detail shows the refund status and
        // a refund row that leads to the records.
        ActivityMallOrderDetail detail = openOrderDetail(order(804, 50, "已完成", "跳绳", 77));
        waitForText(detail, "商家已拒绝");
        tap(detail.findViewById(R.id.lay_mall_order_detail_refund));
        ActivityMallOrderRefundList records = follow(ActivityMallOrderRefundList.class);
        waitForText(records, "尺码不合适");
        // A refused record leaves the commit-again button shown, and that button leads to a new
        // refund form.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_mall_order_refund_list_commit_again).getVisibility());

        tap(records.findViewById(R.id.tv_mall_order_refund_list_commit_again));
        ActivityMallOrderRefund refund = follow(ActivityMallOrderRefund.class);
        // With the amount empty, confirm stops at a toast. Then 100 exceeds the order's 78 and
        // stops at the too-much toast; neither attempt reaches refund/apply.
        tap(refund.findViewById(R.id.tv_mall_order_refund_confirm));
        waitForToast(R.string.toast_mall_order_refund_upload_amount_empty);
        ((EditText) refund.findViewById(R.id.et_mall_order_refund_amount)).setText("100");
        tap(refund.findViewById(R.id.tv_mall_order_refund_confirm));
        waitForToast(R.string.toast_mall_order_refund_amount_too_much);

        // The first image slot starts the picture selector. Its result is handed back by hand with
        // request code 1001, RESULT_OK and the chosen path under EXTRA_RESULT, in the shape the
        // selector returns it.
        tap(refund.findViewById(R.id.lay_mall_order_refund_image0));
        Intent picker = nextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real file is created, so the chosen path points at something on disk.
        File photo = temp.newFile("refund.png");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(refund).callOnActivityResult(1001, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT, paths));
        idle();
        // A shown delete mark on slot 0 proves the photo was taken in.
        assertEquals(View.VISIBLE, refund.findViewById(R.id.iv_mall_order_refund_delete_image0).getVisibility());

        // The club server gives no upload credentials here: the photos can't go, nor the refund.
        ((EditText) refund.findViewById(R.id.et_mall_order_refund_amount)).setText("39");
        ((EditText) refund.findViewById(R.id.et_mall_order_refund_reason)).setText("尺码不合适");
        // The amount of 39 is within 78 and a reason is given, so only the photo upload fails. The
        // fail toast appears and no apply request is made.
        tap(refund.findViewById(R.id.tv_mall_order_refund_confirm));
        waitForToast(R.string.toast_mall_order_refund_upload_image_fail);
        assertTrue(server.requests("app/shop/refund/apply").isEmpty());

        // With the photo removed nothing is uploaded. The refund goes through with amount 39 for
        // order 804, and the form closes.
        tap(refund.findViewById(R.id.iv_mall_order_refund_delete_image0));
        tap(refund.findViewById(R.id.tv_mall_order_refund_confirm));
        waitForToast(R.string.toast_mall_order_refund_success);
        assertEquals("39", param("app/shop/refund/apply", "amount"));
        assertEquals("804", param("app/shop/refund/apply", "orderId"));
        assertTrue(refund.isFinishing());
    }

    @Test
    public void theMenuOfAFinishedOrderOpensARefund() throws Exception {
        // A finished order with no refund record; its title bar carries a clickable control beside
        // the back button.
        ActivityMallOrderDetail detail = openOrderDetail(order(805, 50, "已完成", "跳绳", 0));
        waitForRequest("app/shop/order/getOne");
        View title = detail.findViewById(R.id.lay_title);
        // The first clickable view in the title that is not the back button opens a dialog.
        // Tapping the clickable parent of the refund title text in that dialog opens the refund
        // form for order 805, passed as intent_order_id.
        tap(find(title, v -> v.hasOnClickListeners() && v != ((MallTitleView) title).getBackButton()));
        tap(clickableParent(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.txt_mall_order_refund_title))));
        ActivityMallOrderRefund refund = follow(ActivityMallOrderRefund.class);
        assertEquals(805, refund.getIntent().getIntExtra("intent_order_id", 0));
    }

    @Test
    public void aRefundAgainWithNoRecordsTakesTheOrderAmount() throws Exception {
        // The records list comes back empty, yet the commit-again button still leads to the form.
        answer("app/shop/refund/getOne", "{\"refund\":[]}");

        ActivityMallOrderDetail detail = openOrderDetail(order(806, 50, "已完成", "跳绳", 78));
        waitForText(detail, "商家已拒绝");
        tap(detail.findViewById(R.id.lay_mall_order_detail_refund));
        ActivityMallOrderRefundList records = follow(ActivityMallOrderRefundList.class);
        waitForRequest("app/shop/refund/getOne");
        tap(records.findViewById(R.id.tv_mall_order_refund_list_commit_again));
        ActivityMallOrderRefund refund = follow(ActivityMallOrderRefund.class);
        // The amount hint is filled from the order, so 78 gives "¥78" in the hint string.
        assertEquals(refund.getString(R.string.hint_mall_order_refund_amount, "¥78"),
                ((EditText) refund.findViewById(R.id.et_mall_order_refund_amount)).getHint().toString());
    }

    @Test
    public void aCanceledOrderShowsItsCancelTime() throws Exception {
        // A cancelled order with status 10. replace slips a cancelTime key in front of insertTime,
        // so the order JSON gains that field.
        ActivityMallOrderDetail detail = openOrderDetail(
                order(807, 10, "已取消", "跳绳", 0).replace("\"insertTime\"", "\"cancelTime\":1780003600,\"insertTime\""));
        waitForRequest("app/shop/order/getOne");
        // cancelTime is in seconds, so 1780003600 becomes 1780003600000 milliseconds before
        // formatting, matching the status line the detail builds.
        assertEquals(detail.getString(R.string.txt_mall_order_status_canceled_detail, DateUtils.formatDate(1780003600000L, "yyyy-MM-dd HH:mm")),
                ((TextView) detail.findViewById(R.id.tv_mall_order_status_detail)).getText().toString());
    }

    /**
     * Empty answers for the store's home, cart and order-count requests, which is enough for the
     * store screen to open.
     */
    private void answerStore() throws Exception {
        answer("app/shop/store/index", "{\"list\":[]}");
        answer("app/shop/cart/getStoreCartList", "{\"list\":[]}");
        answer("app/shop/member/getOrderCount", "{}");
    }

    private ActivityMallOrderList openOrders() throws Exception {
        // The way to the list runs through the store, its user tab, then all orders. The wait and
        // idle let the first answer bind before any page is looked at.
        ActivityMallHome mall = openStore();
        tap(mall.findViewById(R.id.lay_mall_home_tab_user));
        tap(byId(root(mall), R.id.lay_mall_home_user_all_orders));
        ActivityMallOrderList orders = follow(ActivityMallOrderList.class);
        waitForRequest("app/shop/order/getStoreOrderList");
        idle();
        return orders;
    }

    /**
     * Opens the given order, of the goods "跳绳", from the orders list.
     */
    private ActivityMallOrderDetail openOrderDetail(String order) throws Exception {
        // The same order JSON answers both the list and getOne, so the detail shows exactly what
        // the row showed.
        answerStore();
        answer("app/shop/order/getStoreOrderList", "{\"list\":[" + order + "]}");
        answer("app/shop/order/getOne", "{\"order\":" + order + "}");
        tapRow(currentPage(openOrders()), "跳绳");
        return follow(ActivityMallOrderDetail.class);
    }

    /**
     * The page of the status tab now chosen.
     */
    private View currentPage(ActivityMallOrderList orders) {
        ViewPager pager = orders.findViewById(R.id.vp_mall_order_list);
        // A page counts as shown once it exists and holds a visible status view, meaning a bound
        // order row. Before layout, pageAt gives null and the wait goes on.
        waitUntil("the orders shown", () -> pageAt(pager) != null
                && find(pageAt(pager), v -> v.getId() == R.id.tv_mall_order_item_status) != null);
        return pageAt(pager);
    }

    private static View pageAt(ViewPager pager) {
        // Pages sit one pager width apart, so the shown page starts at currentItem times the
        // width. For item 1 of a 480-wide pager, that is the child whose left edge is 480. The
        // method returns null when no child is there yet.
        for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return child;
            }
        }
        return null;
    }
}

/*
 * Walks the store's address screens against canned answers: deleting a row through its swipe menu,
 * adding an address, and picking one at checkout. The area is chosen through three stacked
 * ActivityMallAddressChoose screens, one each for province, city and county. Robolectric does not
 * pass results between them by itself, so returnResult hands each finished screen's result to its
 * caller, innermost first. swipeLeft and tapAt build raw touch sequences to open the swipe menu
 * and press its button.
 */
package cn.vallario.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.vallario.app.R;
import cn.vallario.app.mall.activity.ActivityMallAddressChoose;
import cn.vallario.app.mall.activity.ActivityMallAddressDetail;
import cn.vallario.app.mall.activity.ActivityMallAddressList;
import cn.vallario.app.mall.activity.ActivityMallCheckout;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.mall.view.MallTitleView;
import cn.vallario.app.mall.widget.swipemenulistview.SwipeMenuListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The address list from the store's "mine" tab: a row swiped left is deleted, a new
 * address is refused while a field is empty and saved once its area is chosen province, city and
 * county; the checkout picks another address from the list.
 */
public class MallAddressTest extends MallTestBase {
    /**
     * Two addresses: id 21 is the default and id 22 is not. Other tests reuse this list, and the
     * checkout test relies on picking id 22.
     */
    static final String ADDRESSES = "{\"list\":["
            + "{\"addressId\":21,\"userName\":\"林跑\",\"phone\":\"13912345678\",\"detail\":\"体育西路1号\",\"addressString\":\"广东省广州市天河区体育西路1号\","
            + "\"isDefault\":1,\"proviceId\":44,\"proviceName\":\"广东省\",\"cityId\":4401,\"cityName\":\"广州市\",\"countyId\":440106,\"countyName\":\"天河区\"},"
            + "{\"addressId\":22,\"userName\":\"王教练\",\"phone\":\"13800001111\",\"detail\":\"中山路8号\",\"addressString\":\"广东省深圳市福田区中山路8号\","
            + "\"isDefault\":0,\"proviceId\":44,\"proviceName\":\"广东省\",\"cityId\":4403,\"cityName\":\"深圳市\",\"countyId\":440304,\"countyName\":\"福田区\"}]}";

    @Test
    public void swipeToDeleteAndAddWithTheAreaChosen() throws Exception {
        // Every endpoint the flow calls is answered up front, including the three area lists, each
        // holding a single entry.
        answer("app/shop/store/index", "{\"list\":[]}");
        answer("app/shop/cart/getStoreCartList", "{\"list\":[]}");
        answer("app/shop/member/getOrderCount", "{}");
        answer("app/shop/address/getList", ADDRESSES);
        answer("app/shop/address/remove", "{}");
        answer("app/shop/address/getProviceList", "{\"list\":[{\"id\":44,\"name\":\"广东省\"}]}");
        answer("app/shop/address/getCityList", "{\"list\":[{\"id\":4401,\"name\":\"广州市\"}]}");
        answer("app/shop/address/getCountyList", "{\"list\":[{\"id\":440106,\"name\":\"天河区\"}]}");
        answer("app/shop/address/addEdit", "{}");

        ActivityMallHome mall = openStore();
        tap(mall.findViewById(R.id.lay_mall_home_tab_user));
        tap(byId(root(mall), R.id.lay_mall_home_user_address_list));
        ActivityMallAddressList list = follow(ActivityMallAddressList.class);
        waitForText(list, "王教练");

        SwipeMenuListView lv = list.findViewById(R.id.lv_mall_address);
        // The row is the list's direct child that holds the matching text. A left swipe from it
        // reveals the menu at the row's right edge, and the tap 10 px inside the list's right edge
        // at the row's middle height lands on that menu.
        View row = rowOf(lv, text(lv, "王教练"));
        swipeLeft(lv, row);
        tapAt(lv, lv.getWidth() - 10, row.getTop() + row.getHeight() / 2f);
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_confirm));
        waitForToast(R.string.toast_mall_address_item_delete_success);
        // The confirm dialog leads to a remove request for the swiped address's id, 22, and its
        // row disappears.
        assertEquals("22", param("app/shop/address/remove", "addressId"));
        assertNull(text(lv, "王教练"));

        tap(list.findViewById(R.id.tv_mall_address_add));
        ActivityMallAddressDetail detail = follow(ActivityMallAddressDetail.class);
        View save = ((android.view.ViewGroup) ((MallTitleView) detail.findViewById(R.id.lay_title))
                .findViewById(R.id.lay_title_right)).getChildAt(0);
        // The save button is the first child of the title bar's right part. Saving with every
        // field empty is refused first on the name.
        tap(save);
        waitForToast(R.string.toast_mall_address_detail_empty_name);
        ((EditText) detail.findViewById(R.id.et_mall_address_detail_name)).setText("林跑");
        ((EditText) detail.findViewById(R.id.et_mall_address_detail_number)).setText("13912345678");
        ((EditText) detail.findViewById(R.id.et_mall_address_detail_address)).setText("体育东路2号");
        // With name, phone and street filled in, saving is still refused until an area is chosen.
        tap(save);
        waitForToast(R.string.toast_mall_address_detail_empty_area);

        tap(detail.findViewById(R.id.et_mall_address_detail_area));
        // The request for the area screen is kept before following it, so that its request code is
        // at hand when the result is passed back later.
        ShadowActivity.IntentForResult forArea = shadowOf(detail).peekNextStartedActivityForResult();
        ActivityMallAddressChoose province = follow(ActivityMallAddressChoose.class);
        waitForText(province, "广东省");
        tapRow(root(province), "广东省");
        ShadowActivity.IntentForResult forCity = shadowOf(province).peekNextStartedActivityForResult();
        ActivityMallAddressChoose city = follow(ActivityMallAddressChoose.class);
        waitForText(city, "广州市");
        // The city list is requested with the province id that the province list supplied, 44.
        assertEquals("44", param("app/shop/address/getCityList", "proviceId"));
        tapRow(root(city), "广州市");
        ShadowActivity.IntentForResult forCounty = shadowOf(city).peekNextStartedActivityForResult();
        ActivityMallAddressChoose county = follow(ActivityMallAddressChoose.class);
        waitForText(county, "天河区");
        tapRow(root(county), "天河区");
        // Each returnResult waits for its screen to finish, and the city and province screens
        // finish only after receiving their child's result. The chain is therefore unwound from
        // the county outwards.
        returnResult(county, city, forCounty);
        returnResult(city, province, forCity);
        returnResult(province, detail, forArea);
        // The area field shows the three chosen names joined by single spaces.
        assertEquals("广东省 广州市 天河区",
                ((EditText) detail.findViewById(R.id.et_mall_address_detail_area)).getText().toString());

        tap(save);
        waitForToast(R.string.toast_mall_address_detail_save_success);
        // The saved address carries the county id from the county list and the street typed
        // earlier, and the detail screen then closes.
        assertEquals("440106", param("app/shop/address/addEdit", "countyId"));
        assertEquals("体育东路2号", param("app/shop/address/addEdit", "detail"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theCheckoutPicksAnotherAddress() throws Exception {
        answer("app/shop/store/index", "{\"list\":[]}");
        answer("app/shop/cart/getStoreCartList", MallBuyTest.CART);
        answer("app/shop/buy/stepOne", MallGoodsDetailTest.CHECKOUT_ONE);
        answer("app/shop/address/getList", ADDRESSES);
        answer("app/shop/buy/stepTwo", MallBuyTest.ORDER);

        ActivityMallHome mall = openStore();
        tap(mall.findViewById(R.id.lay_mall_home_tab_cart));
        waitForText(mall, "护膝套");
        tap(byId(root(mall), R.id.tv_mall_cart_checkout));
        ActivityMallCheckout checkout = follow(ActivityMallCheckout.class);

        tap(checkout.findViewById(R.id.lay_mall_checkout_address));
        // The address list is started for a result, and the row tapped there becomes the
        // checkout's address once returnResult delivers it.
        ShadowActivity.IntentForResult forAddress = shadowOf(checkout).peekNextStartedActivityForResult();
        ActivityMallAddressList list = follow(ActivityMallAddressList.class);
        waitForText(list, "王教练");
        tapRow(root(list), "王教练");
        returnResult(list, checkout, forAddress);
        assertEquals("王教练", text(checkout.findViewById(R.id.tv_mall_checkout_address_name)));

        tap(checkout.findViewById(R.id.tv_mall_checkout_pay));
        waitForRequest("app/shop/buy/stepTwo");
        // Paying sends the picked address's id, 22, not the default 21 from the first checkout
        // step.
        assertEquals("22", param("app/shop/buy/stepTwo", "addressId"));
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /**
     * Hands the finished screen's result back to the screen that started it.
     */
    private void returnResult(Activity finished, Activity caller, ShadowActivity.IntentForResult request) {
        // Robolectric does not call onActivityResult by itself. This method waits until the
        // finished screen is finishing, delivers its stored result code and intent to the caller
        // under the original request code, then lets the main looper run what that result
        // triggers.
        waitUntil(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        shadowOf(caller).callOnActivityResult(request.requestCode, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    private static View rowOf(SwipeMenuListView lv, View inside) {
        View row = inside;
        // Climbs the parents until the list view's direct child is reached, which is the row
        // itself. The view passed in must sit inside lv.
        while (row.getParent() != lv) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * A finger dragging the row from its right part leftwards by 200 dp.
     */
    private void swipeLeft(SwipeMenuListView lv, View row) {
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // The gesture starts at 80% of the list's width and at the row's middle height. At a
        // density of 1 it moves 20 px in each of 10 moves, 16 ms apart, and lifts 200 px to the
        // left at 200 ms.
        float x = lv.getWidth() * 0.8f;
        float distance = 200 * lv.getResources().getDisplayMetrics().density;
        lv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            lv.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x - distance * i / 10, y, 0));
        }
        lv.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x - distance, y, 0));
        // The main looper clock is advanced 400 ms so the menu's opening work can finish before
        // the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * A down and an up at the same point 50 ms apart, sent to the view directly so that a precise
     * spot such as the swipe menu's button can be hit.
     */
    private void tapAt(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}

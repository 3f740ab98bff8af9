/*
 * Opens a goods from the home menu and works its detail screen: favourite, the attribute panel
 * with cart and immediate buying, sharing, and the drag from the info part to the web part. Taps
 * go through the view tree. idleFor advances the main looper so panels and drags can settle, and
 * pullUp builds a raw drag gesture. CHECKOUT_ONE is the first checkout step's answer that the
 * other store tests reuse for the total and the default address.
 */
package cn.vallario.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.vallario.app.R;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.mall.activity.ActivityMallCheckout;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.view.MallTitleView;
import cn.vallario.app.mall.view.TagMallGoodsDetailAttribute;
import cn.vallario.app.mall.widget.verticalslideview.DragLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * A goods from home's menu: its attributes, the favourite, adding to the cart, buying at
 * once, sharing, and pulling up from the info part to the web part.
 */
public class MallGoodsDetailTest extends MallTestBase {
    /**
     * A total of 78 with no discount or freight, and a default address with id 21. Other tests
     * expect id 21 as the address sent when paying.
     */
    static final String CHECKOUT_ONE = "{\"totalDiscount\":0,\"totalFreight\":0,\"totalAmount\":78,\"isLogistics\":0,"
            + "\"defaultAddress\":{\"addressId\":21,\"proviceName\":\"广东省\",\"cityName\":\"广州市\",\"countyName\":\"天河区\","
            + "\"detail\":\"体育西路1号\",\"userName\":\"林跑\",\"phone\":\"13912345678\",\"isDefault\":1}}";

    @Test
    public void attributesFavouriteCartBuyShareAndWebPart() throws Exception {
        // The goods answer comes from goodsDetail(1), with a share title set to the goods' name.
        answer("app/shop/goods/getGoodsInfo", "{\"goods\":" + goodsDetail(1) + ",\"isVip\":0,"
                + "\"share\":{\"title\":\"" + GOODS_NAME + "\",\"content\":\"\",\"image\":\"\",\"shareUrl\":\"\"}}");
        answer("app/shop/favorite/addGoods", "{}");
        answer("app/shop/cart/add", "{\"num\":2}");
        answer("app/shop/buy/stepOne", CHECKOUT_ONE);

        ActivityHome home = openHome();
        tapHomeMenu(home, "今日好物");
        ActivityMallGoodsDetail detail = follow(ActivityMallGoodsDetail.class);
        waitForText(detail, GOODS_NAME);
        assertEquals(String.valueOf(GOODS_ID), param("app/shop/goods/getGoodsInfo", "goodsId"));

        tap(detail.findViewById(R.id.iv_mall_goods_detail_collect));
        waitForToast(R.string.toast_mall_goods_detail_collect_success);
        assertEquals(String.valueOf(GOODS_ID), param("app/shop/favorite/addGoods", "goodsId"));

        // Adding to the cart first asks for an attribute; the sold-out one can't be chosen.
        tap(detail.findViewById(R.id.lay_mall_goods_detail_add_to_cart));
        // Lets up to 400 ms of queued main-thread work run so the attribute panel is shown before
        // it is checked.
        idleFor(400);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_mall_goods_detail_attribute).getVisibility());
        assertFalse(attribute(detail, "红色").isEnabled());
        tap(attribute(detail, "蓝色"));
        tap(detail.findViewById(R.id.iv_mall_goods_detail_add));
        // The plus button raises the count from 1 to 2, and that count is sent as goodsNum.
        assertEquals("2", text(detail.findViewById(R.id.tv_mall_goods_detail_count)));
        tap(detail.findViewById(R.id.lay_mall_goods_detail_add_to_cart));
        waitForToast(R.string.toast_mall_goods_detail_add_to_cart_success);
        assertEquals("101", param("app/shop/cart/add", "attributeId"));
        assertEquals("2", param("app/shop/cart/add", "goodsNum"));
        // The cart badge shows the num from the add answer, 2.
        assertEquals("2", ((BadgeView) detail.findViewById(R.id.tv_mall_goods_detail_cart_number)).getText().toString());

        // Buying with the attribute panel still open: the bar stands below it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_mall_goods_detail_attribute).getVisibility());
        tap(detail.findViewById(R.id.lay_mall_goods_detail_one_click_buy));
        ActivityMallCheckout checkout = follow(ActivityMallCheckout.class);
        // Immediate buying sends the attribute already chosen in the open panel, 101.
        assertEquals("101", param("app/shop/buy/stepOne", "attributeId"));
        waitForText(checkout, "林跑");

        // The panel's dim layer covers the title bar: close the panel first, as a user does.
        tap(detail.findViewById(R.id.iv_mall_goods_detail_attribute_close));
        MallTitleView title = detail.findViewById(R.id.lay_title);
        // The share button is the second one on the right, after the store's.
        tap(((ViewGroup) title.findViewById(R.id.lay_title_right)).getChildAt(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShare);
        ShadowDialog.getLatestDialog().dismiss();

        // The title text stays invisible on the info part and becomes visible once the drag has
        // moved the page to the web part.
        assertEquals(View.INVISIBLE, title.getTitleTextView().getVisibility());
        pullUp(detail.findViewById(R.id.lay_mall_goods_detail));
        assertEquals(View.VISIBLE, title.getTitleTextView().getVisibility());
    }

    @Test
    public void buyingAtOnceShowsTheChosenAttributesPrice() throws Exception {
        // Only the blue attribute's sale price is changed, to 29, so the checkout showing 29
        // proves it uses the chosen attribute's price and not the goods' base price.
        answer("app/shop/goods/getGoodsInfo", "{\"goods\":" + goodsDetail(1).replace(
                "\"attribute\":\"蓝色\",\"stock\":5,\"saleNum\":3,\"salePrice\":39", "\"attribute\":\"蓝色\",\"stock\":5,\"saleNum\":3,\"salePrice\":29")
                + ",\"isVip\":0,\"share\":{}}");
        answer("app/shop/buy/stepOne", CHECKOUT_ONE);

        tapHomeMenu(openHome(), "今日好物");
        ActivityMallGoodsDetail detail = follow(ActivityMallGoodsDetail.class);
        waitForText(detail, GOODS_NAME);
        tap(detail.findViewById(R.id.lay_mall_goods_detail_one_click_buy));
        idleFor(400);
        tap(attribute(detail, "蓝色"));
        tap(detail.findViewById(R.id.lay_mall_goods_detail_one_click_buy));
        ActivityMallCheckout checkout = follow(ActivityMallCheckout.class);
        waitForText(checkout, GOODS_NAME);
        assertNotNull(text(root(checkout), "¥29"));
    }

    /**
     * Finds the attribute tag whose text equals the name, failing through notNull when no such tag
     * exists.
     */
    private static TagMallGoodsDetailAttribute attribute(ActivityMallGoodsDetail detail, String name) {
        return (TagMallGoodsDetailAttribute) notNull(find(root(detail),
                v -> v instanceof TagMallGoodsDetailAttribute && name.contentEquals(((TagMallGoodsDetailAttribute) v).getText())));
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /**
     * Advances the main looper clock by millis, running the tasks that fall due within that time.
     */
    private void idleFor(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A finger dragging up the middle of the page by half its height.
     */
    private void pullUp(DragLayout layout) {
        // The drag starts at the middle of the width and 75% of the height, then makes 10 moves of
        // 5% each, 16 ms apart. For a height of 1000 it goes from 750 up to 250 and lifts there at
        // 200 ms, followed by 600 ms of idling for the page to settle.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.75f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x,
                    y - layout.getHeight() * 0.05f * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y - layout.getHeight() * 0.5f, 0));
        idleFor(600);
    }
}

package cn.vallario.app.mall;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.HomeMainMenu;
import cn.vallario.app.mall.activity.ActivityMallHome;

import java.util.function.Predicate;

/**
 * The shop as a member reaches it: home opens from the entry, and the main tab's menu holds the
 * store ("mallMain") and one goods ("mallGoods"), as the home answer of the club server lists them.
 */
public abstract class MallTestBase extends AppTestBase {
    protected static final int STORE_ID = 7;
    protected static final String STORE_NAME = "馆内小铺";
    protected static final int GOODS_ID = 11;
    protected static final String GOODS_NAME = "运动水杯";

    /**
     * Home's answer with the two shop entries of the main tab's menu.
     */
    protected static final String HOME_WITH_SHOP = "{\"signed\":0,\"score\":0,\"tips\":\"\",\"shareUrl\":\"\",\"recordNotice\":\"\","
            + "\"postsData\":[],\"findList\":["
            + "{\"cover\":\"\",\"title\":\"商城\",\"model\":\"mallMain\",\"data\":{\"storeId\":" + STORE_ID
            + ",\"storeName\":\"" + STORE_NAME + "\",\"storePhone\":\"02088886666\"}},"
            + "{\"cover\":\"\",\"title\":\"今日好物\",\"model\":\"mallGoods\",\"data\":{\"storeId\":" + STORE_ID
            + ",\"goodsId\":" + GOODS_ID + "}}]}";

    /**
     * A goods with two attributes, the second sold out, and its web part.
     */
    protected static String goodsDetail(int status) {
        return "{\"id\":" + GOODS_ID + ",\"name\":\"" + GOODS_NAME + "\",\"disablePrice\":49,\"salePrice\":39,"
                + "\"images\":[\"\"],\"freight\":0,\"adWord\":\"一升大容量\",\"contentUrl\":\"http://127.0.0.1:" + PORT
                + "/goods/11.html\",\"storeId\":" + STORE_ID + ",\"storeName\":\"" + STORE_NAME + "\",\"storePhone\":\"\","
                + "\"isVirtualGoods\":0,\"isFavorite\":0,\"status\":" + status + ",\"attribute\":["
                + "{\"attributeId\":101,\"attribute\":\"蓝色\",\"stock\":5,\"saleNum\":3,\"salePrice\":39,\"disablePrice\":49},"
                + "{\"attributeId\":102,\"attribute\":\"红色\",\"stock\":0,\"saleNum\":9,\"salePrice\":39,\"disablePrice\":49}]}";
    }

    protected ActivityHome openHome() throws Exception {
        answer("app/posts/wefit-home", HOME_WITH_SHOP);
        agree();
        storeSession();
        launch(ActivityEntry.class);
        return follow(ActivityHome.class);
    }

    /**
     * Taps the menu entry of the main tab with this title.
     */
    protected void tapHomeMenu(ActivityHome home, String title) {
        waitUntil("the menu entry " + title, () -> menuEntry(home, title) != null);
        tap(menuEntry(home, title));
    }

    protected ActivityMallHome openStore() throws Exception {
        ActivityHome home = openHome();
        tapHomeMenu(home, "商城");
        return follow(ActivityMallHome.class);
    }

    private static View menuEntry(ActivityHome home, String title) {
        View menu = find(home.getWindow().getDecorView(), v -> v instanceof HomeMainMenu);
        if (menu == null) {
            return null;
        }
        View text = find(menu, v -> v instanceof TextView && title.contentEquals(((TextView) v).getText()));
        while (text != null && text.getParent() != menu) {
            text = (View) text.getParent();
        }
        return text;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The first shown view, depth first, that the condition holds for.
     */
    protected static View find(View view, Predicate<View> condition) {
        return findView(view, v -> condition.test(v) && visibleUpTo(view, v));
    }

    /**
     * Whether the view and its parents up to root are all visible.
     */
    private static boolean visibleUpTo(View root, View view) {
        for (View v = view; v.getVisibility() == View.VISIBLE; v = (View) v.getParent()) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shown view of the text, leaving out pages that a pager holds beside the screen.
     */
    protected static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())
                && beside(v) == 0);
    }

    /**
     * -1 or 1 when the view lies wholly left or right of its window, else 0.
     */
    private static int beside(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() <= 0 ? -1 : at[0] >= view.getRootView().getWidth() ? 1 : 0;
    }

    protected static View byId(View root, int id) {
        return find(root, v -> v.getId() == id);
    }

    /**
     * The view of this id nearest to the text shown: in the smallest group holding both, as a
     * list row holds its texts and the part of it that takes the tap.
     */
    protected static View byIdNear(View root, int id, String text) {
        View near = text(root, text);
        while (near != null) {
            View found = find(near, v -> v.getId() == id);
            if (found != null) {
                return found;
            }
            near = near.getParent() instanceof View ? (View) near.getParent() : null;
        }
        return null;
    }

    /**
     * Taps the row of a list (an AdapterView) that shows the text, as a finger on it does.
     */
    protected void tapRow(View root, String text) {
        View row = notNull(text(root, text));
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        tapRow(list, list.getPositionForView(row));
    }

    protected void waitForText(Activity activity, String text) {
        waitUntil("the text \"" + text + "\"", () -> text(root(activity), text) != null);
    }

    /**
     * Waits for the view, and for the screen to come to rest around it (a pager ends its slide).
     */
    protected void waitForView(Activity activity, int id, String text) {
        waitUntil("a view by \"" + text + "\"", () -> {
            pause(root(activity));
            return byIdNear(root(activity), id, text) != null;
        });
    }

    protected String param(String path, String name) {
        return lastRequest(path).params.get(name);
    }

    protected static <T> T notNull(T value) {
        assertNotNull(value);
        return value;
    }
}

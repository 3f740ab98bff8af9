/*
 * Opens the store and follows each way it lists goods: the front page's section, a category's
 * goods list, a search, and the favourites under the "mine" tab. Every endpoint is answered with
 * the same single goods, so each list is checked by finding that goods' row and tapping it.
 * assertOpensGoods checks the started intent. A further test checks that a front-page section with
 * no entries starts nothing when tapped.
 */
package cn.vallario.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import cn.vallario.app.R;
import cn.vallario.app.mall.activity.ActivityMallGoodsCollection;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.activity.ActivityMallGoodsList;
import cn.vallario.app.mall.activity.ActivityMallGoodsSearch;
import cn.vallario.app.mall.activity.ActivityMallHome;

import org.junit.Test;

/**
 * The store from home's menu: its front, a category's goods, a search and the favourites,
 * each opening the goods it lists.
 */
public class MallBrowseTest extends MallTestBase {
    /**
     * A front page with one section holding the shared goods at price 39, plus empty share fields.
     */
    static final String STORE_INDEX = "{\"list\":["
            + "{\"title\":\"本周推荐\",\"homeType\":3,\"node\":[{\"name\":\"" + GOODS_NAME + "\",\"image\":\"\",\"type\":1,"
            + "\"goodsId\":" + GOODS_ID + ",\"price\":39,\"adWord\":\"一升大容量\"}]}],"
            + "\"share\":{\"title\":\"\",\"content\":\"\",\"image\":\"\",\"shareUrl\":\"\"}}";
    /**
     * One top category with two children, ids 31 and 32. Tapping the child with id 32 is what the
     * goods-list request is checked against.
     */
    static final String CATEGORIES = "{\"category\":[{\"id\":3,\"name\":\"运动装备\",\"child\":["
            + "{\"id\":31,\"name\":\"水杯\",\"pid\":3},{\"id\":32,\"name\":\"护膝\",\"pid\":3}]}]}";
    static final String GOODS_LIST = "{\"list\":[{\"goodsId\":" + GOODS_ID + ",\"name\":\"" + GOODS_NAME
            + "\",\"price\":39,\"image\":\"\",\"adWord\":\"\"}]}";

    @Test
    public void storeFrontCategoriesSearchAndFavourites() throws Exception {
        answer("app/shop/store/index", STORE_INDEX);
        answer("app/shop/cart/getStoreCartList", "{\"list\":[]}");
        answer("app/shop/category/getList", CATEGORIES);
        answer("app/shop/category/getGoodsList", GOODS_LIST);
        answer("app/shop/search", GOODS_LIST);
        answer("app/shop/member/getOrderCount", "{\"waitPayNum\":1,\"waitShipNum\":0,\"waitReceiveNum\":0}");
        answer("app/shop/favorite/getFavoriteGoodsList", GOODS_LIST);

        ActivityMallHome mall = openStore();
        waitForView(mall, R.id.lay_mall_home_main_list_item, GOODS_NAME);
        // The front page is requested for the store the base class opens, identified by STORE_ID.
        assertEquals(String.valueOf(STORE_ID), param("app/shop/store/index", "storeId"));
        tap(byIdNear(root(mall), R.id.lay_mall_home_main_list_item, GOODS_NAME));
        assertOpensGoods(nextStartedActivity());

        tap(mall.findViewById(R.id.lay_mall_home_tab_category));
        waitForText(mall, "护膝");
        // Tapping a child category opens the goods list on that category.
        tap(text(root(mall), "护膝"));
        ActivityMallGoodsList list = follow(ActivityMallGoodsList.class);
        waitForView(list, R.id.ly_goods_list_item, GOODS_NAME);
        // The list opens on the category tapped; the pages beside it load theirs too.
        assertTrue(server.requests("app/shop/category/getGoodsList").stream().anyMatch(r -> "32".equals(r.params.get("categoryId"))));
        tap(byIdNear(root(list), R.id.ly_goods_list_item, GOODS_NAME));
        assertOpensGoods(nextStartedActivity());

        tap(mall.findViewById(R.id.lay_mall_home_tab_mall));
        tap(byId(root(mall), R.id.lay_mall_home_main_search));
        ActivityMallGoodsSearch search = follow(ActivityMallGoodsSearch.class);
        ((EditText) search.findViewById(R.id.et_goods_search)).setText("水杯");
        // Typing does not send the search at once, so the test polls until a search request
        // carrying the typed keyword has been recorded.
        waitUntil("a search for 水杯", () -> !server.requests("app/shop/search").isEmpty()
                && "水杯".equals(param("app/shop/search", "keyword")));
        waitForView(search, R.id.ly_goods_list_item, GOODS_NAME);

        tap(mall.findViewById(R.id.lay_mall_home_tab_user));
        tap(byId(root(mall), R.id.lay_mall_home_user_collected_goods));
        ActivityMallGoodsCollection favourites = follow(ActivityMallGoodsCollection.class);
        waitForView(favourites, R.id.ly_goods_list_item, GOODS_NAME);
        tap(byIdNear(root(favourites), R.id.ly_goods_list_item, GOODS_NAME));
        assertOpensGoods(nextStartedActivity());
    }

    @Test
    public void aNoticeWithoutLinkOpensNothing() throws Exception {
        // A section with a title and an empty node list, so its row has nowhere to lead.
        answer("app/shop/store/index", "{\"list\":[{\"title\":\"国庆照常营业\",\"homeType\":2,\"node\":[]}],"
                + "\"share\":{\"title\":\"\",\"content\":\"\",\"image\":\"\",\"shareUrl\":\"\"}}");
        answer("app/shop/cart/getStoreCartList", "{\"list\":[]}");

        ActivityMallHome mall = openStore();
        waitForText(mall, "国庆照常营业");
        tap(text(root(mall), "国庆照常营业"));
        // Nothing is started and the store stays open.
        assertNull(nextStartedActivity());
        assertFalse(mall.isFinishing());
    }

    private static void assertOpensGoods(Intent intent) {
        // The goods screen must receive both the store id and the goods id. Both extras default to
        // 0 when missing, so a missing extra fails unless the constant is 0.
        assertEquals(ActivityMallGoodsDetail.class.getName(), notNull(intent).getComponent().getClassName());
        assertEquals(STORE_ID, intent.getIntExtra("intent_store_id", 0));
        assertEquals(GOODS_ID, intent.getIntExtra("intent_goods_id", 0));
    }
}

package cn.vallario.app.mall.widget.swipemenulistview;

/**
 * Fills the menu that a row of SwipeMenuListView reveals when swiped left.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}

/*
 * Drives the load-more list under Robolectric. Each test builds a fresh activity holding a
 * LoadMoreRecyclerView of fixed-height text rows, with a listener that counts onLoadMore calls and
 * records footer clicks. The test then feeds it refresh results and scrolls it. After every step
 * the main looper is drained, so posted layout passes and callbacks have run before the asserts
 * read state. The footer is read as the last child of the inner RecyclerView, which works only
 * while the footer is laid out.
 */
package cn.vallario.app.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.view.loadrecyclerview.IRecyclerView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreFooterView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.view.loadrecyclerview.LoadRecyclerViewListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The fixed xhdpi screen of 360x640 dp is 720x1280 px, which leaves room for the 720x600 px list
 * that open adds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoadMoreRecyclerViewTest {

    /**
     * One counter is shared by every list a test opens, so the final zero in the last test covers
     * both of its lists.
     */
    private int mLoadMore;
    /**
     * Holds the statuses passed to onFooterClick, in click order.
     */
    private final List<LoadMoreFooterView.Status> mFooterClicks = new ArrayList<>();

    /**
     * Rows are 100 px tall in a 600 px list, so six rows fill it. With 20 rows the list overflows
     * and needs a scroll to reach its end, while 2 rows leave the footer on screen at once.
     */
    private LoadMoreRecyclerView open(int rows) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        LoadMoreRecyclerView list = new LoadMoreRecyclerView(activity);
        root.addView(list, new FrameLayout.LayoutParams(720, 600));
        // The listener is set before the layout manager and adapter, so a load-more fired by the
        // first layout is already counted.
        list.setLoadListener(new LoadRecyclerViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mLoadMore++;
            }

            @Override
            public void onFooterClick(LoadMoreFooterView.Status status) {
                mFooterClicks.add(status);
            }

            @Override
            public void onStatusPageClick(ViewPageStatus.Status status) {
            }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        // Lets the first layout finish before the test touches the list.
        idle();
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the footer to be the last attached child; if the end were scrolled out of view, a row
     * would be cast here and the cast would throw.
     */
    private static LoadMoreFooterView footer(LoadMoreRecyclerView list) {
        IRecyclerView rv = list.getRv();
        return (LoadMoreFooterView) rv.getChildAt(rv.getChildCount() - 1);
    }

    @Test
    public void loadsMoreOnceWhenScrolledToItsEnd() {
        LoadMoreRecyclerView list = open(20);
        list.refreshSuccess(true, 20);
        idle();
        // 20 rows make 2000 px against a 600 px viewport, so the end has not been reached yet.
        assertEquals(0, mLoadMore);

        list.scrollToPosition(20);
        idle();
        // The count is checked after this small scroll at the end, and exactly one load is
        // expected.
        list.getRv().scrollBy(0, 10);
        idle();
        assertEquals(1, mLoadMore);
        // Moving away and back while that load is still pending must not ask again, so the count
        // stays at 1.
        list.getRv().scrollBy(0, -10);
        list.getRv().scrollBy(0, 10);
        idle();
        assertEquals(1, mLoadMore);
    }

    @Test
    public void footerShowsTheStateItsCallerSets() {
        LoadMoreRecyclerView list = open(2);
        list.refreshSuccess(true, 2);
        idle();
        // Two 100 px rows leave the footer in view, so the first page alone starts one load, with
        // no scroll.
        assertEquals(1, mLoadMore);
        LoadMoreFooterView footer = footer(list);
        assertEquals(LoadMoreFooterView.Status.LOADING, footer.getStatus());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.cpv_footer_loading).getVisibility());

        list.refreshMoreSuccess(false);
        idle();
        footer = footer(list);
        assertEquals(View.GONE, footer.findViewById(R.id.cpv_footer_loading).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_footer_no_more).getVisibility());

        list.refreshError(true);
        idle();
        footer = footer(list);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_footer_error).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.tv_footer_no_more).getVisibility());
        footer.performClick();
        assertEquals(LoadMoreFooterView.Status.ERROR, mFooterClicks.get(0));
    }

    @Test
    public void aFullLastPageShowsNoMoreAndAShortOneNoFooter() {
        LoadMoreRecyclerView full = open(2);
        full.refreshSuccess(false, 2);
        idle();
        assertEquals(LoadMoreFooterView.Status.NO_MORE, full.getRv().getLoadMoreStatus());

        LoadMoreRecyclerView shortList = open(2);
        shortList.refreshSuccess(false, 10);
        idle();
        assertEquals(LoadMoreFooterView.Status.GONE, shortList.getRv().getLoadMoreStatus());
        assertEquals(2, shortList.getRv().getChildCount());
        assertEquals(0, mLoadMore);
    }
}

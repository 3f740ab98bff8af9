/*
 * Checks that FlowLayout places children left to right, counting margins both across and down. A
 * child that would cross the layout's width moves to a new row.
 */
package cn.vallario.app.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import cn.vallario.app.common.widget.flowlayout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void wrapsChildrenThatDoNotFitIntoTheNextRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout layout = new FlowLayout(activity);
        for (int i = 0; i < 5; i++) {
            View child = new View(activity);
            layout.addView(child);
            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) child.getLayoutParams();
            lp.width = 300;
            lp.height = 50;
            lp.setMargins(0, 0, 10, 10);
        }
        // Each child takes 300 + 10 = 310 px across and 50 + 10 = 60 px down. Two fit in 720 px
        // (620), and a third would end at 920, so the rows hold children 0-1, 2-3 and 4.
        layout.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 720, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(1).getTop());
        assertEquals(310, layout.getChildAt(1).getLeft());
        assertEquals(60, layout.getChildAt(2).getTop());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(120, layout.getChildAt(4).getTop());
        // Three rows of 60 px give 180.
        assertEquals(180, layout.getMeasuredHeight());
    }
}

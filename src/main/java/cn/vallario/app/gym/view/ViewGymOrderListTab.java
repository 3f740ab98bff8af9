/*
 * Draws a row of four image tabs and tracks which one is selected. A tap or a call to
 * setCurrentIndex sets each tab's image to its selected or unselected drawable, then reports the
 * index to the listener if one is set, so selecting from code notifies the listener as well.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.vallario.app.R;

public class ViewGymOrderListTab extends LinearLayout implements View.OnClickListener {
    private LinearLayout[] layTabs;
    private ImageView[] ivTabs;

    /**
     * Each drawable shares its index with the tab it belongs to in both arrays, and each array
     * needs at least four entries.
     */
    private final int[] TAB_IMAGE_RES_SELECTED = new int[]{
            R.drawable.tab_gym_order_all_selected,
            R.drawable.tab_gym_order_paying_selected,
            R.drawable.tab_gym_order_paid_selected,
            R.drawable.tab_gym_order_started_selected,
    };
    private final int[] TAB_IMAGE_RES_NOT_SELECTED = new int[]{
            R.drawable.tab_gym_order_all_not_selected,
            R.drawable.tab_gym_order_paying_not_selected,
            R.drawable.tab_gym_order_paid_not_selected,
            R.drawable.tab_gym_order_started_not_selected,
    };

    /**
     * Stays 0, with the layout's own images, until setCurrentIndex is first called.
     */
    private int mCurrentIndex;
    private Context mContext;
    private OnTabClickListener mListener;

    public ViewGymOrderListTab(Context context) {
        super(context);
        init();
    }

    public ViewGymOrderListTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewGymOrderListTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        initVariable();
        initView();
    }

    private void initVariable() {
        mContext = getContext();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    /**
     * An index outside 0 to 3 leaves every tab unselected but is still passed to the listener.
     */
    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        for (int i = 0; i < layTabs.length; ++i) {
            if (i == mCurrentIndex) {
                ivTabs[i].setImageResource(TAB_IMAGE_RES_SELECTED[i]);
            } else {
                ivTabs[i].setImageResource(TAB_IMAGE_RES_NOT_SELECTED[i]);
            }
        }

        if (mListener != null) {
            mListener.onTabClick(mCurrentIndex);
        }
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_gym_order_list_tab, this);

        LinearLayout layTabContainer = (LinearLayout) findViewById(R.id.lay_gym_order_tab_container);
        layTabs = new LinearLayout[4];
        ivTabs = new ImageView[4];
        for (int i = 0; i < 4; ++i) {
            // Tabs are every other child of the container, at indices 0, 2, 4 and 6, and each
            // tab's first child must be its ImageView.
            layTabs[i] = (LinearLayout) layTabContainer.getChildAt(i * 2);
            ivTabs[i] = (ImageView) layTabs[i].getChildAt(0);
            layTabs[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab already selected still calls setCurrentIndex, which notifies the
        // listener again.
        for (int i = 0; i < layTabs.length; ++i) {
            if (v == layTabs[i]) {
                setCurrentIndex(i);
            }
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}

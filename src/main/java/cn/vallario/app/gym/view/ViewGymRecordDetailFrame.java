/*
 * Draws a titled card whose body holds groups of label and value pairs, each group separated from
 * the one before by a thin divider. resizeView sets the card's margins, corner radius, title
 * height, text size and paddings through the base class helpers.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewGymRecordDetailFrameBinding;

import java.util.List;

public class ViewGymRecordDetailFrame extends BaseBindingLinearLayout<ViewGymRecordDetailFrameBinding> {
    public ViewGymRecordDetailFrame(Context context) {
        this(context, null);
    }

    public ViewGymRecordDetailFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGymRecordDetailFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.getRoot(), 6, 0, 6, 10);
        b.getRoot().setCornerRadius(realPx(3.0));

        resizeHeight(b.tvTitle, 34);
        resizeText(b.tvTitle, 14);
        resizePadding(b.tvTitle, 12, 0, 12, 0);

        resizePadding(b.layFrameContent, 12, 6, 8, 10);
    }

    public void setTitle(String title) {
        b.tvTitle.setText(title);
    }

    /**
     * Adds one info group per call; a divider goes in first only when the body already has
     * children, so the first group has none above it.
     */
    public void addInfos(List<Pair<String, String>> infos) {
        if (b.layFrameContent.getChildCount() > 0) {
            View divider = new View(mContext);
            b.layFrameContent.addView(divider, LayoutParams.MATCH_PARENT, realPx(1.0));
            resizeMargin(divider, 0, 12, 0, 12);
            divider.setBackgroundColor(Color.parseColor("#ECEFF4"));
        }

        ViewGymRecordDetailInfos view = new ViewGymRecordDetailInfos(mContext);
        b.layFrameContent.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setData(infos);
    }

    /**
     * Indices count dividers too: after three addInfos calls on an empty body, the groups sit at
     * 0, 2 and 4.
     */
    public View getInfoChildAt(int index) {
        return b.layFrameContent.getChildAt(index);
    }
}

/*
 * Renders a list of string pairs as stacked horizontal rows in the bound root layout, each row
 * showing the first value and, when present, the second value stretched across the remaining
 * width.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewGymRecordDetailInfosBinding;

import java.util.List;

public class ViewGymRecordDetailInfos extends BaseBindingLinearLayout<ViewGymRecordDetailInfosBinding> {

    public ViewGymRecordDetailInfos(Context context) {
        this(context, null);
    }

    public ViewGymRecordDetailInfos(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGymRecordDetailInfos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<Pair<String, String>> list) {
        // Clearing first makes each call replace the rows instead of appending to them; an empty
        // list leaves the view blank.
        b.getRoot().removeAllViews();

        for (Pair<String, String> item : list) {
            LinearLayout layItem = new LinearLayout(mContext);
            layItem.setOrientation(LinearLayout.HORIZONTAL);
            // Each row spans the full width at content height, with 6 units of padding above and
            // below applied through resizePadding.
            b.getRoot().addView(layItem, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            resizePadding(layItem, 0, 6, 0, 6);

            TextView tvName = new TextView(mContext);
            layItem.addView(tvName);
            tvName.setText(item.first);
            resizeText(tvName, 13);
            tvName.setTextColor(Color.parseColor("#2D3B64"));
            tvName.setIncludeFontPadding(false);

            TextView tvValue = new TextView(mContext);
            layItem.addView(tvValue);
            // A value view is added for every pair, but only a non-empty second string gets text,
            // styling and weight; a null or empty second leaves a bare, empty view beside the
            // name.
            if (!TextUtils.isEmpty(item.second)) {
                tvValue.setText(item.second);
                resizeText(tvValue, 13);
                tvValue.setTextColor(Color.parseColor("#2D3B64"));
                tvValue.setIncludeFontPadding(false);
                // The cast holds because addView gave tvValue LinearLayout.LayoutParams; weight 1
                // lets the value take the row's leftover width after the name.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvValue.getLayoutParams();
                lp.weight = 1;
                tvValue.setLayoutParams(lp);
            }
        }
    }
}

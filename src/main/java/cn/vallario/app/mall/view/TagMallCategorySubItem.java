/*
 * A text tag for a FlowLayout of categories: initTag sets its text, padding, margins, background,
 * color and size, and caps its width at the screen width minus 25dp.
 */
package cn.vallario.app.mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;

import androidx.appcompat.widget.AppCompatTextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

public class TagMallCategorySubItem extends AppCompatTextView {

    private FlowLayout.LayoutParams mLayoutParams;

    public TagMallCategorySubItem(Context context) {
        super(context);
    }

    /**
     * Call only after the tag is added to a FlowLayout, since getLayoutParams is cast to
     * FlowLayout.LayoutParams and the margins are written into it.
     */
    public void initTag(String text) {

        mLayoutParams = (FlowLayout.LayoutParams) getLayoutParams();

        setText(text);

        int horizontalPadding = ScreenUtils.dp2px(10);
        initPadding(horizontalPadding, 0, horizontalPadding, 0);
        initMargin(ScreenUtils.dp2px(15), ScreenUtils.dp2px(5),
                0, ScreenUtils.dp2px(5));

        setBackgroundResource(R.drawable.selector_mall_home_category_sub_tag);
        setTextColor(Color.parseColor("#333333"));
        setTextSize(14);


        mLayoutParams.height = LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = LayoutParams.WRAP_CONTENT;
        setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(25));
    }

    public void initPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * Works only after initTag has stored mLayoutParams.
     */
    public void initMargin(int left, int top, int right, int bottom) {
        mLayoutParams.setMargins(left, top, right, bottom);
    }
}

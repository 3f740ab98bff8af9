/*
 * One tab of the home screen's bottom bar. It shows an icon and a label taken from its TabType,
 * tinted grey or the base colour by setChecked, with a numeric badge on the icon set by
 * setUnreadCount. Clicks are passed to the listener together with this tab's type.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.Constant;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ItemHomeTabBinding;

/**
 * 主页下方tab项
 */
public class HomeTabItemView extends BaseBindingLinearLayout<ItemHomeTabBinding> {

    public ViewHomeTab.TabType mType;

    public int mDefaultColor = Color.parseColor("#919191");
    public int mCheckedColor = Constant.BASE_COLOR_1;

    public HomeTabItemView(Context context, ViewHomeTab.TabType tabType) {
        super(context);

        mType = tabType;

        // 显示图标和文本
        b.iv.setImageResource(mType.imgRes);
        b.tv.setText(mType.textRes);
    }

    @Override
    protected void resizeView() {
        resizeView(b.iv, 40, 31);
        resizePadding(b.iv, 7, 5, 7, 0);
        // The badge helper takes dp and sp, so the scaled pixel sizes are converted back with
        // px2dp.
        b.iv.getBadgeViewHelper().setBadgePaddingDp(ScreenUtils.px2dp(realPx(3)));
        b.iv.getBadgeViewHelper().setBadgeTextSizeSp(ScreenUtils.px2dp(realPx(10)));

        resizeText(b.tv, 10);
        resizePadding(b.tv, 0, 0, 0, 5);
    }

    public void setListener(final ViewHomeTab.OnTabClickListener listener) {
        setOnClickListener(v -> listener.onTabClick(mType));
    }

    public void setChecked(boolean checked) {
        if (checked) {
            b.iv.setColorFilter(mCheckedColor);
            b.tv.setTextColor(mCheckedColor);
        } else {
            b.iv.setColorFilter(mDefaultColor);
            b.tv.setTextColor(mDefaultColor);
        }
    }

    public void setUnreadCount(int count) {
        // Counts above 99 are capped as "99+". A negative count reaches the last branch and is
        // shown as its number.
        if (count == 0) {
            b.iv.hiddenBadge();
        } else if (count > 99) {
            b.iv.showTextBadge("99+");
        } else {
            b.iv.showTextBadge(String.valueOf(count));
        }
    }

}

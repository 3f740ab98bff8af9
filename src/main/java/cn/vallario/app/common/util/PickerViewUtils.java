/*
 * Shows a picker dialog as a full-width sheet anchored to the bottom of the screen with a slide
 * animation. The picker must already be in dialog mode, because its dialog window is changed
 * before show().
 */
package cn.vallario.app.common.util;

import android.view.Gravity;
import android.widget.FrameLayout;

import cn.vallario.app.R;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * 底部滑出弹窗
 */
public class PickerViewUtils {

    public static void show(BasePickerView popView) {
        // The container's layout params are cast to FrameLayout.LayoutParams, and the side margins
        // are cleared so the sheet can reach both screen edges.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popView.getDialogContainerLayout().getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        popView.getDialog().getWindow().setGravity(Gravity.BOTTOM);//底部显示
        popView.getDialog().getWindow().setWindowAnimations(R.style.DialogBottomAnimation);//弹窗动画
        popView.getDialog().getWindow().getDecorView().setMinimumWidth(ScreenUtils.getScreenWidth());
        popView.show();
    }

}

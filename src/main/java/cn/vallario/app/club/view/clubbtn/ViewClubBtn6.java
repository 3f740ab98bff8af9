/*
 * Two-by-one club button with a background image, a colored title and a tip badge. The badge's
 * text color, background color and badge drawable tint all come from the data's color strings.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ViewDirectorBtn6Binding;

public class ViewClubBtn6 extends BaseClubBtnView<ViewDirectorBtn6Binding> {
    public ViewClubBtn6(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getWidthWeight() {
        return 2;
    }

    @Override
    protected int getHeightWeight() {
        return 1;
    }

    @Override
    protected void refreshUI() {
        ImageUtils.loadImage(mContext, mData.bg, bContent.ivBg, R.drawable.default_director_btn_3);
        bContent.tvTitle.setText(mData.title);
        setTextColor(bContent.tvTitle, mData.titleColor);

        bContent.tvTip.setText(mData.tipsTitle);
        setTextColor(bContent.tvTip, mData.tipsColor);
        setBgColor(bContent.tvTip, mData.tipsBgColor);

        resizeText(bContent.tvTitle, 11f);
        resizeText(bContent.tvTip, 11f);

        // A result of Color.WHITE is treated as no usable color unless the value is opaque white.
        // The badge then keeps the drawable's own color.
        int color = parseColor(mData.tipsBgColor);
        // For example, "#FFFFFF" yields Color.WHITE and passes through isOpaqueWhite, so the badge
        // is tinted white. A value that only comes back as white is skipped.
        if(color != Color.WHITE || isOpaqueWhite(mData.tipsBgColor)) {
            bContent.tvTip.setBackground(ImageUtils.changeImageColor(mContext, R.drawable.shape_director_btn_6_tip_bg, color));
        }
    }

    /**
     * Parses the string with Color.parseColor and compares the result to Color.WHITE. "#FFFFFF"
     * and "white" give true, and "#80FFFFFF" gives false because its alpha differs. A null or
     * unparseable string throws a RuntimeException, which is turned into false.
     */
    private static boolean isOpaqueWhite(String value) {
        try {
            return Color.parseColor(value) == Color.WHITE;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

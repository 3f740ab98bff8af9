/*
 * Two-by-one tile showing a background image with a title and description, each text colored from
 * the item's hex strings via parseColor.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ViewDirectorBtn1Binding;

public class ViewClubBtn1 extends BaseClubBtnView<ViewDirectorBtn1Binding> {

    public ViewClubBtn1(Context context) {
        super(context);
    }

    @Override
    protected void refreshUI() {
        // default_director_btn_3 is passed as the fallback drawable for the background.
        ImageUtils.loadImage(mContext, mData.bg, bContent.ivBg, R.drawable.default_director_btn_3);
        bContent.tvTitle.setText(mData.title);
        setTextColor(bContent.tvTitle, mData.titleColor);
        bContent.tvDes.setText(mData.desc);
        setTextColor(bContent.tvDes, mData.descColor);

        // Both texts use 12 design px, scaled by mRatio.
        resizeText(bContent.tvTitle, 12);
        resizeText(bContent.tvDes, 12);
    }

    @Override
    protected int getWidthWeight() {
        return 2;
    }

    @Override
    protected int getHeightWeight() {
        return 1;
    }
}

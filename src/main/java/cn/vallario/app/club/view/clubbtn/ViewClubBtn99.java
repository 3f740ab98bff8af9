/*
 * Four-by-one banner button whose background is a solid color parsed from the bg string rather
 * than an image. The title is scaled to 15 and the description to 12.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ViewDirectorBtn99Binding;

public class ViewClubBtn99 extends BaseClubBtnView<ViewDirectorBtn99Binding>{
    public ViewClubBtn99(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getWidthWeight() {
        return 4;
    }

    @Override
    protected int getHeightWeight() {
        return 1;
    }

    @Override
    protected void refreshUI() {
        bContent.tvTitle.setText(mData.title);
        bContent.tvDes.setText(mData.desc);

        int color = ImageUtils.parseColorString(mData.bg);
        bContent.layBg.setBackgroundColor(color);
        // Padding is set directly in scaled pixels, 10 horizontally and 6 vertically, rather than
        // through resizePadding.
        bContent.layBg.setPadding(realPx(10f), realPx(6f), realPx(10f), realPx(6f));

        resizeText(bContent.tvTitle, 15f);
        resizeText(bContent.tvDes, 12f);
    }
}

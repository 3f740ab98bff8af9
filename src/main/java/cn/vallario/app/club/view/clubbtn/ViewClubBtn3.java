/*
 * Two-by-one club button showing an icon, a title and a count string. The count uses the number
 * font and the larger size 19, and the text block's height is pinned to the icon's height.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ViewDirectorBtn3Binding;

public class ViewClubBtn3 extends  BaseClubBtnView<ViewDirectorBtn3Binding>{
    public ViewClubBtn3(@NonNull Context context) {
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
        ImageUtils.loadImage(mContext, mData.icon, bContent.ivIcon, R.drawable.default_director_btn_2);
        bContent.tvTitle.setText(mData.title);
        bContent.tvDes.setText(mData.count);
        ClubFontUtils.setNumberFont(bContent.tvDes);

        resizeView(bContent.ivIcon, 38f, 38f);
        resizeText(bContent.tvTitle, 12f);
        resizeText(bContent.tvDes, 19f);

        // The text block is fixed at realPx(38f), the same 38 used for the icon, so title and
        // count stack within the icon's height.
        ViewGroup.LayoutParams params = bContent.layContentText.getLayoutParams();
        params.height = realPx(38f);

        bContent.layContentText.setLayoutParams(params);
    }
}

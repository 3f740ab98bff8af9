/*
 * Two-by-two club button showing only a background image, loaded with the default_director_btn_1
 * drawable, and a title scaled to 15.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ViewDirectorBtn8Binding;

public class ViewClubBtn8 extends BaseClubBtnView<ViewDirectorBtn8Binding> {
    public ViewClubBtn8(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getWidthWeight() {
        return 2;
    }

    @Override
    protected int getHeightWeight() {
        return 2;
    }

    @Override
    protected void refreshUI() {
        // The data's bg field, not icon, supplies the image here, unlike ViewClubBtn2, which loads
        // icon into its image view.
        ImageUtils.loadImage(mContext, mData.bg, bContent.ivBg, R.drawable.default_director_btn_1);
        bContent.tvTitle.setText(mData.title);

        resizeText(bContent.tvTitle, 15f);
    }
}

/*
 * Two-by-one club button layering a background image, a small 15 by 15 icon, a title and a
 * description. Each text takes its own color string from the data, and each image load passes its
 * own default drawable.
 */
package cn.vallario.app.club.view.clubbtn;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ViewDirectorBtn7Binding;

public class ViewClubBtn7 extends BaseClubBtnView<ViewDirectorBtn7Binding> {
    public ViewClubBtn7(@NonNull Context context) {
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

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshUI() {
        ImageUtils.loadImage(mContext, mData.bg, bContent.ivBg,  R.drawable.default_director_btn_3);
        ImageUtils.loadImage(mContext, mData.icon, bContent.ivIcon,  R.drawable.default_director_btn_1);

        bContent.tvTitle.setText(mData.title);
        setTextColor(bContent.tvTitle, mData.titleColor);
        bContent.tvDes.setText(mData.desc);
        setTextColor(bContent.tvDes, mData.descColor);

        // Title and description share size 12, so only their colors set them apart.
        resizeView(bContent.ivIcon, 15f, 15f);
        resizeText(bContent.tvTitle, 12f);
        resizeText(bContent.tvDes, 12f);
    }
}

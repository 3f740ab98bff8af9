/*
 * Square club button with width and height weights of 1. It loads an icon with a default drawable
 * and shows a title, picking a smaller text size for longer titles before scaling the icon to 48
 * by 48.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ViewDirectorBtn2Binding;

public class ViewClubBtn2 extends BaseClubBtnView<ViewDirectorBtn2Binding> {
    public ViewClubBtn2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getWidthWeight() {
        return 1;
    }

    @Override
    protected int getHeightWeight() {
        return 1;
    }

    @Override
    protected void refreshUI() {
        ImageUtils.loadImage(mContext, mData.icon, bContent.ivIcon, R.drawable.default_director_btn_1);
        bContent.tvTitle.setText(mData.title);

        // TextUtils.isEmpty guards a null title. A title of five or more characters, such as
        // "Members" with seven, gets size 11 instead of 12.
        if(!TextUtils.isEmpty(mData.title) && mData.title.length() >= 5) {
            resizeText(bContent.tvTitle, 11f);
        } else {
            resizeText(bContent.tvTitle, 12f);
        }

        resizeView(bContent.ivIcon, 48f, 48f);
    }
}

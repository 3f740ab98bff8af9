/*
 * Two-by-two club button listing up to three entries from mData.list, each as a row with a title,
 * a name and a divider, or an empty-state block when the list has none. refreshUI first sets text
 * and visibility from the list, then applies every size, padding and margin. The scaled layout is
 * therefore the same whatever the list length.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.databinding.ViewDirectorBtn4Binding;

public class ViewClubBtn4 extends BaseClubBtnView<ViewDirectorBtn4Binding> {
    public ViewClubBtn4(@NonNull Context context) {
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
        bContent.tvTitle.setText(mData.title);

        // The empty block shows only for a zero-length list; any non-empty list hides it.
        if(mData.list.size() == 0) {
            bContent.layEmpty.setVisibility(VISIBLE);
        } else {
            bContent.layEmpty.setVisibility(GONE);
        }

        // Each row checks the size on its own. With two entries, rows one and two are shown and
        // row three is gone; entries past the third are never displayed.
        if(mData.list.size() > 0) {
            bContent.layContent1.setVisibility(VISIBLE);
            bContent.tvTitle1.setText(mData.list.get(0).getTitle());
            bContent.tvDes1.setText(mData.list.get(0).getName());
        } else {
            bContent.layContent1.setVisibility(GONE);
        }

        if(mData.list.size() > 1) {
            bContent.layContent2.setVisibility(VISIBLE);
            bContent.tvTitle2.setText(mData.list.get(1).getTitle());
            bContent.tvDes2.setText(mData.list.get(1).getName());
        } else {
            bContent.layContent2.setVisibility(GONE);
        }

        if(mData.list.size() > 2) {
            bContent.layContent3.setVisibility(VISIBLE);
            bContent.tvTitle3.setText(mData.list.get(2).getTitle());
            bContent.tvDes3.setText(mData.list.get(2).getName());
        } else {
            bContent.layContent3.setVisibility(GONE);
        }

        resizePadding(bContent.layBtn, 14f, 8f, 14f, 0f);

        resizeText(bContent.tvTitle, 12f);
        resizeText(bContent.tvEmpty, 11f);
        resizeView(bContent.ivEmpty, 49, 48f);

        resizeText(bContent.tvTitle1, 12f);
        resizeText(bContent.tvDes1, 11f);

        resizeText(bContent.tvTitle2, 12f);
        resizeText(bContent.tvDes2, 11f);

        resizeText(bContent.tvTitle3, 12f);
        resizeText(bContent.tvDes3, 11f);

        resizeMargin(bContent.layContent1, 0f, 6f, 0f, 0f);
        resizeMargin(bContent.layContent2, 0f, 6f, 0f, 0f);
        resizeMargin(bContent.layContent3, 0f, 6f, 0f, 0f);

        // Every row gets the same scaling whether it is visible or not: a 3 by 12 divider, the
        // title indented 8, and the name indented 11 with 2 above it.
        resizeView(bContent.layDivider1, 3f, 12f);
        resizeMargin(bContent.tvTitle1, 8f, 0f, 0f, 1f);
        resizeMargin(bContent.tvDes1, 11f, 2f, 0f, 0f);

        resizeView(bContent.layDivider2, 3f, 12f);
        resizeMargin(bContent.tvTitle2, 8f, 0f, 0f, 1f);
        resizeMargin(bContent.tvDes2, 11f, 2f, 0f, 0f);

        resizeView(bContent.layDivider3, 3f, 12f);
        resizeMargin(bContent.tvTitle3, 8f, 0f, 0f, 1f);
        resizeMargin(bContent.tvDes3, 11f, 2f, 0f, 0f);
    }
}

/*
 * Shows a modal dialog listing a club's branches under the parent club's logo and name, with the
 * branch the user is in marked. The constructor sizes the window and views, then inflates one row
 * per branch. Each row carries its branch as a tag so the shared onClick can report it. show blurs
 * the activity content behind the dialog, and picking another branch closes the dialog and hands
 * that branch to the listener.
 */
package cn.vallario.app.club.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubBranch;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogClubBranchChooseBinding;
import cn.vallario.app.databinding.ItemClubBranchDialogBinding;

import eightbitlab.com.blurview.RenderScriptBlur;

public class DialogClubBranchChoose extends BaseBindingDialog<DialogClubBranchChooseBinding> implements View.OnClickListener {

    private final ItemClub mClub;

    private final OnBranchDialogClick mListener;

    public DialogClubBranchChoose(Activity activity, ItemClub club, OnBranchDialogClick listener) {
        super(activity);

        mListener = listener;
        mClub = club;

        // Both steps use the binding b and mRatio from the base dialog, and initView reads the
        // branch count, so mClub must be assigned first.
        initView();
        bindData();

        // 关闭按钮事件
        b.layClose.setOnClickListener(view -> dismiss());

        // Touching outside does not close the dialog; the close button and the branch rows do.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // All sizes are design units multiplied by mRatio, so the dialog scales with it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置弹框的宽度
        lp.width = (int) (257 * mRatio);
        getWindow().setAttributes(lp);

        // 重设大小
        resizeView(b.ivLogo, 28, 28);
        resizeText(b.tvTitle, 17);
        resizeText(b.tvName, 17);
        resizeView(b.layClose, 35, 35);
        resizeView(b.ivClose, 15, 15);
        b.tvTitle.setShadowLayer(3, 0, 1, Color.parseColor("#29000000"));
        b.tvName.setShadowLayer(3, 0, 1, Color.parseColor("#29000000"));

        // 如果少于6个店，用固定高度，超过5.5个则用下拉列表
        if (mClub.branches.size() < 6) {
            b.svBranch.getLayoutParams().height = (int) (50 * mRatio * mClub.branches.size());
        } else {
            b.svBranch.getLayoutParams().height = (int) (50 * mRatio * 5.5f);
        }
    }

    private void bindData() {
        // 父俱乐部头像
        ImageUtils.loadImage(mContext, mClub.parentClubLogo, b.ivLogo, R.drawable.default_img);
        // 父俱乐部名称
        b.tvName.setText(mClub.parentClubName);

        setItems();
    }

    /**
     * Rows are appended, not replaced, so this runs once, from the constructor.
     */
    private void setItems() {
        // 分店列表
        for (int i = 0; i < mClub.branches.size(); i++) {
            ItemClubBranch branch = mClub.branches.get(i);
            ItemClubBranchDialogBinding itemB = ItemClubBranchDialogBinding
                    .inflate(LayoutInflater.from(mContext));

            b.layBranch.addView(itemB.getRoot(),
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (50 * mRatio));

            itemB.tvName.setText(branch.name);

            // A branch without an address hides that line so the name alone fills the row.
            if (TextUtils.isEmpty(branch.address))
                itemB.tvAddress.setVisibility(View.GONE);
            else
                itemB.tvAddress.setText(branch.address);

            // isIn marks the branch the user is currently in: it gets the check mark and the
            // highlight color, and all other rows are white.
            if (branch.isIn) {
                itemB.ivChosen.setVisibility(View.VISIBLE);
                itemB.tvName.setTextColor(Color.parseColor("#46EEAD"));
                itemB.tvAddress.setTextColor(Color.parseColor("#46EEAD"));
            } else {
                itemB.ivChosen.setVisibility(View.GONE);
                itemB.tvName.setTextColor(Color.WHITE);
                itemB.tvAddress.setTextColor(Color.WHITE);
            }

            // 设置点击事件
            itemB.getRoot().setTag(branch);
            itemB.getRoot().setOnClickListener(this);

            resizeText(itemB.tvName, 14);
            resizeText(itemB.tvAddress, 12);
            resizeView(itemB.ivChosen, 11, 7);
            itemB.tvName.setShadowLayer(3, 0, 1, Color.parseColor("#29000000"));
            itemB.tvAddress.setShadowLayer(3, 0, 1, Color.parseColor("#29000000"));
        }
    }

    @Override
    public void show() {
        super.show();

        // 背景模糊处理
        Activity activity = (Activity) mContext;
        final float radius = 7f;

        View decorView = activity.getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Set drawable to draw in the beginning of each blurred frame (Optional).
        //Can be used in case your layout has a lot of transparent space and your content
        //gets kinda lost after after blur is applied.
        Drawable windowBackground = decorView.getBackground();

        // Auto update keeps re-blurring while the dialog is open, so changes behind it stay
        // visible, blurred.
        b.blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(mContext))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
    }

    @Override
    public void onClick(View view) {
        ItemClubBranch branch = (ItemClubBranch) view.getTag();
        // Picking the branch the user is already in just closes the dialog without notifying
        // anyone.
        if (branch.isIn) {
            dismiss();
            return;
        }

        // With no listener, clicking another branch leaves the dialog open.
        if (mListener == null)
            return;

        // Dismissed before the callback, so the listener runs with the dialog already closed.
        dismiss();
        mListener.onBranchDialogItemClick(branch);
    }

    public interface OnBranchDialogClick {
        void onBranchDialogItemClick(ItemClubBranch branch);
    }
}

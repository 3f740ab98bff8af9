/*
 * Shows a member avatar whose border color and small badge icon reflect gender, with the image
 * loaded from a URL through ImageUtils.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCrmAvatarBinding;

public class ViewCrmAvatar extends BaseBindingLinearLayout<ViewCrmAvatarBinding> {
    public ViewCrmAvatar(Context context) {
        this(context, null);
    }

    public ViewCrmAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        b.ivAvatar.setBorderWidth(realPx(2));
        resizeView(b.ivGender, 15, 15);
    }

    public void setAvatar(String url) {
        // Hands the URL and target view to ImageUtils.loadImage together with the default_img
        // drawable.
        ImageUtils.loadImage(mContext, url, b.ivAvatar, R.drawable.default_img);
    }

    /**
     * Gender code 1 gives a blue border with the male icon, and 2 gives a pink border with the
     * female icon. Any other value makes the border transparent and clears the icon, so a reused
     * view does not keep an earlier gender's look.
     */
    public void setGender(int gender) {
        if (gender == 1) {
            b.ivAvatar.setBorderColor(Color.parseColor("#648DFF"));
            b.ivGender.setImageResource(R.drawable.ic_crm_member_gender_male);
        } else if (gender == 2) {
            b.ivAvatar.setBorderColor(Color.parseColor("#FF84A5"));
            b.ivGender.setImageResource(R.drawable.ic_crm_member_gender_female);
        } else {
            b.ivAvatar.setBorderColor(Color.TRANSPARENT);
            b.ivGender.setImageDrawable(null);
        }
    }
}

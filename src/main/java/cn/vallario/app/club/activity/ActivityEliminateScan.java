/*
 * Scan screen built on BaseActivityScan hooks: it sets the title and subtitle, inflates its own
 * bottom view and turns off the light switch, and onQRCode returns false for every scanned code.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivityScan;
import cn.vallario.app.common.view.TitleView;

/**
 * 扫码界面
 */
public class ActivityEliminateScan extends BaseActivityScan {
    public static void redirectToActivity(Activity activity){
        Intent intent = new Intent(activity,ActivityEliminateScan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void initText(TitleView layTitle, TextView tvSubtitle) {
        layTitle.setTitle(R.string.txt_eliminate_scan_title);
        tvSubtitle.setText(R.string.txt_eliminate_scan_subtitle);
    }

    @Override
    protected View initBottomView(){
        return LayoutInflater.from(mActivity).inflate(R.layout.view_eliminate_scan_bottom,null);
    }

    @Override
    protected boolean onQRCode(String qrCode) {
        return false;
    }

    @Override
    protected boolean showLightSwitch() {
        return false;
    }
}

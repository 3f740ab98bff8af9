/*
 * Scan screen for course elimination, built on BaseActivityScan. It supplies the title and
 * subtitle text and a bottom view, and returns false from showLightSwitch. Each decoded QR text is
 * opened in ActivityWeb.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivityScan;
import cn.vallario.app.common.view.TitleView;

public class ActivityReceptionistCourseEliminateScan extends BaseActivityScan {

    public static void redirectToActivity(Context activity) {
        Intent intent = new Intent(activity, ActivityReceptionistCourseEliminateScan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void initText(TitleView layTitle, TextView tvTitle) {
        layTitle.setTitle(R.string.txt_receptionist_course_eliminate_scan_title);
        tvTitle.setText(R.string.txt_receptionist_course_eliminate_scan_subtitle);
    }

    @Override
    protected View initBottomView() {
        // Inflated without a parent, so the root's XML layout params take effect only once the
        // view is attached.
        return LayoutInflater.from(mActivity).inflate(R.layout.view_receptionist_course_eliminate_scan_bottom, null);
    }

    /**
     * Any decoded text, link or not, is passed unchanged to ActivityWeb as the page address, with
     * an empty title.
     */
    @Override
    protected boolean onQRCode(String text) {
        // 去连接页面
        ActivityWeb.start(mActivity, text, "");

        return true;
    }

    @Override
    protected boolean showLightSwitch() {
        return false;
    }

}

/*
 * Sets up the second schedule-adding screen on a data-binding base activity. initView passes fixed
 * sizes to base-class resize helpers for the date, hour and minute wheels, the student, course and
 * card rows, and the confirm button. The three rows share the same height, top margin, side
 * padding, key text size and arrow metrics.
 */
package cn.vallario.app.order.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.databinding.ActivityScheduleAdd2Binding;
import cn.vallario.app.order.model.ItemScheduleVipUser;

public class ActivityScheduleAdd2 extends BaseBindingActivity<ActivityScheduleAdd2Binding> {
    private final static String INTENT_START_TIME = "intent_start_time";
    private final static String INTENT_STUDENT = "intent_student";

    private ItemScheduleVipUser mStudent;

    /**
     * Starts the screen with a bare explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityScheduleAdd2.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The date wheel is given width 150, and the hour and minute wheels 40 each.
        resizeWidth((b.wvDate), 150);
        resizeWidth((b.wvHour), 40);
        resizeWidth((b.wvMinute), 40);

        resizeHeight((b.layStudent), 48);
        resizeMargin((b.layStudent), 0, 11, 0, 0);
        resizePadding((b.layStudent), 13, 0, 13, 0);
        resizeText((b.tvStudentKey), 14);
        resizeView((b.ivStudent), 34, 34);
        resizeMargin((b.ivStudent), 0, 0, 7, 0);
        // The avatar's corner radius goes through realPx, like the other sizes.
        b.ivStudent.setCornerRadius(realPx(3));
        resizeText((b.tvStudentName), 13);
        resizeText((b.tvStudentInfo), 12);
        resizeMargin((b.tvStudentInfo), 0, 4, 0, 0);
        resizeText((b.tvStudent), 14);
        resizeView((b.ivStudentArrow), 6, 8);
        resizeMargin((b.ivStudentArrow), 8, 0, 0, 0);

        // The course row repeats the student row's height, margin, padding and arrow sizing.
        resizeHeight((b.layCourse), 48);
        resizeMargin((b.layCourse), 0, 11, 0, 0);
        resizePadding((b.layCourse), 13, 0, 13, 0);
        resizeText((b.tvCourseKey), 14);
        resizeText((b.tvCourse), 14);
        resizeView((b.ivCourseArrow), 6, 8);
        resizeMargin((b.ivCourseArrow), 8, 0, 0, 0);

        resizeHeight((b.layCard), 48);
        resizeMargin((b.layCard), 0, 11, 0, 0);
        resizePadding((b.layCard), 13, 0, 13, 0);
        resizeText((b.tvCardKey), 14);
        resizeText((b.tvCard), 14);
        resizeView((b.ivCardArrow), 6, 8);
        resizeMargin((b.ivCardArrow), 8, 0, 0, 0);

        resizeView((b.btnConfirm), 263, 38);
        resizeMargin((b.btnConfirm), 0, 0, 0, 24);
        resizeText((b.btnConfirm), 13);
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void onListener() {

    }

    private void refreshStudentData() {
    }

    /**
     * Joins the date, formatted with the MM_dd pattern resource, and the DateUtils.getWeek text
     * with a single space.
     */
    private String formatDay(long dayStartTime) {
        String day = DateUtils.formatDate(dayStartTime, getString(R.string.time_format_date_MM_dd)) + " "
                + DateUtils.getWeek(mActivity, dayStartTime);

        return day;
    }

}

/*
 * Lets the user switch the course reminder on or off and choose an advance value from one to five,
 * saving both through SPUtils under the two public keys. The stored values are read on creation.
 * The switch state drives the visibility and a scale animation of the reminder-time container.
 * Each hour row carries its number as a view tag, so one shared listener can save the choice and
 * rebuild the rows.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.view.TitleView;

public class ActivityGroupCourseRemindSetting extends BaseActivity implements View.OnClickListener {

    /**
     * When nothing is stored yet, the switch reads as on and the advance value reads as 1.
     */
    public static final String SCHEDULE_TABLE_REMIND_SWITCH = "schedule_table_remind_switch";
    public static final String SCHEDULE_TABLE_REMIND_ADVANCE_HOUR = "schedule_table_remind_advance_hour";

    private Activity mActivity;

    private OnTimeClickListener mOnTimeClickListener;

    private View ivBack;
    private ImageView ivScheduleRemind;
    private LinearLayout lyAdvanceTimeContent;
    private LinearLayout lyRemindTime;

    private int mCurrentAdvanceHourPosition;

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityGroupCourseRemindSetting.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_course_remind_setting);

        // Views must exist before listeners are attached, and bindData reads the switch state that
        // refreshUi's rows sit under.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mOnTimeClickListener = new OnTimeClickListener();
        // The stored value is the hour number itself (1 to 5), not a list index, so the default 1
        // ticks the first row.
        mCurrentAdvanceHourPosition = SPUtils.getInstance().getInt(SCHEDULE_TABLE_REMIND_ADVANCE_HOUR, 1);
    }

    private void initView() {
        TitleView title = findViewById(R.id.lay_title);
        ivBack = title.getBackButton();

        ivScheduleRemind = findViewById(R.id.iv_group_course_remind_setting_switch);
        lyAdvanceTimeContent = findViewById(R.id.lay_group_course_remind_setting_time_list);
        lyRemindTime = findViewById(R.id.lay_group_course_remind_setting_switch_on_content);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivScheduleRemind.setOnClickListener(this);
    }

    private void bindData() {
        ivScheduleRemind.setSelected(SPUtils.getInstance().getBoolean(SCHEDULE_TABLE_REMIND_SWITCH, true));
        // When the switch is stored as off, the container starts hidden instead of scaled down.
        if (!ivScheduleRemind.isSelected()) {
            lyRemindTime.setVisibility(View.INVISIBLE);
        }

        refreshUi();
    }

    private void refreshUi() {
        // The rows are rebuilt after every selection, so only the row matching
        // mCurrentAdvanceHourPosition shows its tick.
        lyAdvanceTimeContent.removeAllViews();
        for (int i = 1; i < 6; i++) {
            View view = View.inflate(mActivity, R.layout.item_group_course_remain_hours, null);

            LinearLayout layRemain = view.findViewById(R.id.lay_group_course_remain_item);
            TextView tvHours = view.findViewById(R.id.tv_group_course_remain_item_hours);
            ImageView ivSelected = view.findViewById(R.id.iv_group_course_remain_item_selected);

            // i (1 to 5) is both the label value and the row's tag. For example, the third row
            // shows 3 and saves 3 when tapped.
            tvHours.setText(String.format(getString(R.string.txt_group_course_remind_setting_begin_remind_hour), String.valueOf(i)));
            ivSelected.setVisibility(i == mCurrentAdvanceHourPosition ? View.VISIBLE : View.INVISIBLE);

            // The Integer tag is unboxed again by the cast in OnTimeClickListener.
            layRemain.setTag(i);
            layRemain.setOnClickListener(mOnTimeClickListener);

            lyAdvanceTimeContent.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            finish();
        } else if (view == ivScheduleRemind) {
            ivScheduleRemind.setSelected(!ivScheduleRemind.isSelected());
            // The container is made visible first because bindData may have hidden it. Turning the
            // switch off leaves it visible but scaled to zero from its top-left corner over 500
            // ms.
            lyRemindTime.setVisibility(View.VISIBLE);
            lyRemindTime.setPivotX(0.0f);
            lyRemindTime.setPivotY(0.0f);
            lyRemindTime.animate().scaleX(ivScheduleRemind.isSelected() ? 1.0f : 0.0f)
                    .scaleY(ivScheduleRemind.isSelected() ? 1.0f : 0.0f)
                    .setDuration(500)
                    .setInterpolator(new AnticipateOvershootInterpolator()).start();

            // The new switch state is saved at once, with no separate save step.
            SPUtils.getInstance().putBoolean(SCHEDULE_TABLE_REMIND_SWITCH, ivScheduleRemind.isSelected());
        }
    }

    private class OnTimeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tapped row's tag becomes the new selection, which is saved and then redrawn.
            mCurrentAdvanceHourPosition = (int) view.getTag();
            SPUtils.getInstance().putInt(SCHEDULE_TABLE_REMIND_ADVANCE_HOUR, mCurrentAdvanceHourPosition);

            refreshUi();
        }
    }
}

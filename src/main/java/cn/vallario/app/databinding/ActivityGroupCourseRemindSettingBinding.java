/*
 * Binds R.layout.activity_group_course_remind_setting, rooted in a LinearLayout, to four typed
 * views: an ImageView, two LinearLayouts and the TextView field time. inflate creates the root and
 * hands it to bind. bind resolves the four ids in order and either builds the binding or throws
 * with the name of the first absent id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityGroupCourseRemindSettingBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's root element must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGroupCourseRemindSettingSwitch;

    @NonNull
    public final LinearLayout layGroupCourseRemindSettingSwitchOnContent;

    @NonNull
    public final LinearLayout layGroupCourseRemindSettingTimeList;

    @NonNull
    public final TextView time;

    /**
     * Only bind calls this, after ruling out null for every argument.
     */
    private ActivityGroupCourseRemindSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivGroupCourseRemindSettingSwitch,
            @NonNull LinearLayout layGroupCourseRemindSettingSwitchOnContent,
            @NonNull LinearLayout layGroupCourseRemindSettingTimeList, @NonNull TextView time) {
        this.rootView = rootView;
        this.ivGroupCourseRemindSettingSwitch = ivGroupCourseRemindSettingSwitch;
        this.layGroupCourseRemindSettingSwitchOnContent = layGroupCourseRemindSettingSwitchOnContent;
        this.layGroupCourseRemindSettingTimeList = layGroupCourseRemindSettingTimeList;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the root's layout_ attributes give no
     * LayoutParams.
     */
    @NonNull
    public static ActivityGroupCourseRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityGroupCourseRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root; the attach, if requested, is
        // done next by hand.
        View root = inflater.inflate(R.layout.activity_group_course_remind_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws if any of the four ids is missing under rootView.
     */
    @NonNull
    public static ActivityGroupCourseRemindSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run from the ImageView, through the two LinearLayouts, to time; with only time
        // absent, id ends as R.id.time and the message names it.
        missingId: {
            id = R.id.iv_group_course_remind_setting_switch;
            ImageView ivGroupCourseRemindSettingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupCourseRemindSettingSwitch == null) {
                break missingId;
            }

            id = R.id.lay_group_course_remind_setting_switch_on_content;
            LinearLayout layGroupCourseRemindSettingSwitchOnContent = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseRemindSettingSwitchOnContent == null) {
                break missingId;
            }

            id = R.id.lay_group_course_remind_setting_time_list;
            LinearLayout layGroupCourseRemindSettingTimeList = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseRemindSettingTimeList == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast is reached only after all four lookups succeed.
            return new ActivityGroupCourseRemindSettingBinding((LinearLayout) rootView, ivGroupCourseRemindSettingSwitch,
                    layGroupCourseRemindSettingSwitchOnContent, layGroupCourseRemindSettingTimeList, time);
        }
        // Gives the full package:id/entry name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

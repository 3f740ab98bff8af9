/*
 * Fills the header card of a coach order with a course and coach row, then either one student row
 * or a multi-student list with a link to the full list, then a set of label/value info rows. Which
 * student block and which info rows are shown depends on item.is2N(), so setData sets visibility
 * on every branch and the view can be refilled with a different order. The adapter for the
 * multi-student list is created and attached once in the constructor, and setData only swaps its
 * data. resizeView passes design-unit sizes to the base class's resize helpers and realPx.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternateStudentList;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.adapter.AdapterCrmCoachAlternateStudents;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.crm.model.ItemCrmCoachOrderStudent;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.databinding.ViewCrmCoachAlternateDetailTopBinding;

public class ViewCrmCoachAlternateDetailTop extends BaseBindingLinearLayout<ViewCrmCoachAlternateDetailTopBinding> {

    /**
     * Built once in the constructor; setData replaces its contents only when the order takes the
     * is2N() branch.
     */
    private final AdapterCrmCoachAlternateStudents mAdapterStudents;

    public ViewCrmCoachAlternateDetailTop(Context context) {
        this(context, null);
    }

    public ViewCrmCoachAlternateDetailTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmCoachAlternateDetailTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAdapterStudents = new AdapterCrmCoachAlternateStudents(mContext, true);
        b.rvStudents.setAdapter(mAdapterStudents);
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layTop, 6.0f, 2.0f, 6.0f, 0);
        b.layTop.setCornerRadius(realPx(3.0));
        b.layTop.setShadowLimit(realPx(6.0));
        resizePadding(b.layInner, 10.0f, 0, 10.0f, 18.0f);

        resizeHeight(b.layCourse, 78.0f);
        resizePadding(b.layCourse, 0, 12.0f, 0, 0);
        resizeView(b.ivCoach, 50.0f, 50.0f);
        resizeMargin(b.ivCoach, 0, 0, 12.0f, 0);
        resizeText(b.tvCourseName, 14.0f);
        resizeMargin(b.tvCourseName, 0, 5.0f, 0, 7.0f);
        resizeText(b.tvCoachName, 12.0f);

        resizeHeight(b.layStudent, 62.0f);
        resizePadding(b.layStudent, 0, 12.0f, 0, 0);
        resizeView(b.ivStudent, 50.0f, 50.0f);
        resizeMargin(b.ivStudent, 0, 0, 12.0f, 0);

        resizeMargin(b.layStudentName, 0, 2.0f, 0, 6.0f);
        // setMaxWidth takes pixels, so the 186 design units are first converted through realPx.
        b.tvStudentName.setMaxWidth(realPx(186.0));
        resizeText(b.tvStudentName, 14.0f);

        resizePadding(b.tvStudentRole, 5.0f, 2.0f, 5.0f, 2.0f);
        resizeText(b.tvStudentRole, 12.0f);
        resizeMargin(b.tvStudentRole, 5.0f, 0, 0, 0);
        //noinspection ConstantConditions
        b.tvStudentRole.getShapeDrawableBuilder().setRadius(realPx(1.0)).intoBackground();
        resizeText(b.tvStudentPhone, 12.0f);

        resizeText(b.tvStudents, 13.0f);
        resizePadding(b.layStudentsMore, 0, 8.0f, 0, 8.0f);
        resizeText(b.tvStudentsMore, 11.0f);
        resizeView(b.ivStudentsArrow, 4.0f, 8.0f);
        resizeMargin(b.ivStudentsArrow, 5.0f, 0, 0, 0);
        resizeMargin(b.rvStudents, 0, 0, 0, 4.0f);

        resizeInfoView(b.layTime);
        //noinspection ConstantConditions
        resizeMargin(b.layTime, 0, 13.0f, 0, 0);
        resizeInfoView(b.layPay);
        resizeInfoView(b.layOpenCount);
        resizeInfoView(b.layStatus);
        resizeInfoView(b.laySource);
    }

    /**
     * Expects the first two children of each info row to be TextViews (label, then value); any
     * other child type there makes the cast throw ClassCastException.
     */
    private void resizeInfoView(LinearLayout lay) {
        resizeMargin(lay, 0, 10.0f, 0, 0);
        //noinspection ConstantConditions
        resizeText((TextView) lay.getChildAt(0), 13.0f);
        //noinspection ConstantConditions
        resizeText((TextView) lay.getChildAt(1), 13.0f);
    }

    /**
     * item.coachInfo and item.vipInfo are dereferenced without checks, so either being null throws
     * NullPointerException. Click listeners are set again on each call, so they always act on the
     * latest item.
     */
    public void setData(ItemCrmCoachOrder item) {
        // 课程
        ImageUtils.loadImage(mContext, item.coachInfo.avatar, b.ivCoach, R.drawable.default_img);
        b.tvCourseName.setText(mContext.getString(R.string.txt_crm_coach_alternate_course_name, item.courseTitle));
        b.tvCoachName.setText(mContext.getString(R.string.txt_crm_coach_alternate_coach_name, item.coachInfo.name));

        // 学员
        if (item.is2N()) {
            b.layStudent.setVisibility(GONE);
            b.layStudents.setVisibility(VISIBLE);

            b.tvStudents.setText(mContext.getString(R.string.txt_crm_coach_alternate_students_count, item.bookedCount));
            mAdapterStudents.setData(item.vipInfo);
            b.layStudentsMore.setOnClickListener(v -> {
                //显示全部学员
                ActivityCrmCoachAlternateStudentList.start(mContext, item.id);
            });
        } else {
            // With no students and no is2N(), both student blocks are hidden and the rest of the
            // card still fills.
            if (item.vipInfo.isEmpty()) {
                b.layStudent.setVisibility(GONE);
                b.layStudents.setVisibility(GONE);
            } else {
                b.layStudents.setVisibility(GONE);
                b.layStudent.setVisibility(VISIBLE);
                // Only the first student of vipInfo is shown in the single row; any others are
                // ignored here.
                ItemCrmCoachOrderStudent student = item.vipInfo.get(0);
                b.ivStudent.setGender(student.gender);
                b.ivStudent.setAvatar(student.avatar);
                b.tvStudentName.setText(mContext.getString(R.string.txt_crm_coach_alternate_student_name, student.realname));
                b.tvStudentPhone.setText(mContext.getString(R.string.txt_crm_coach_alternate_student_phone, student.phone));
                // The tag is chosen in order: isVip 0 gives potential customer; otherwise
                // isPersonVip 0 gives member and 1 gives private member. If isPersonVip is any
                // other value, setRoleBgColor is not called, so tvStudentRole keeps the text,
                // colours and visibility from the layout or from an earlier setData.
                if (student.isVip == 0) {//潜在客户
                    setRoleBgColor("#949CB3", "#E0E0E0", R.string.txt_crm_coach_alternate_student_role_potential);
                } else if (student.isPersonVip == 0) {
                    setRoleBgColor("#F5CA9F", "#FFF4E9", R.string.txt_crm_coach_alternate_student_role_member);// 会员
                } else if (student.isPersonVip == 1) {
                    setRoleBgColor("#95C5EA", "#ECF5FF", R.string.txt_crm_coach_alternate_student_role_private_member);// 私教会员
                }
                b.layStudent.setOnClickListener(v -> {
                    // Opens the detail page as Member only when isVip is exactly 1; any other
                    // value opens it as PotentialCustomer.
                    if (!App.isFastClick()) {
                        ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), (student.isVip == 1) ? MemberRole.Member : MemberRole.PotentialCustomer, student.id));
                    }
                });
            }
        }

        // 信息
        b.tvTimeValue.setText(String.format("%s\u3000%s\u3000%s-%s", item.date, DateUtils.getWeek(mContext, item.fromTime * 1000L), DateUtils.formatDate(item.fromTime * 1000L, "HH:mm"), DateUtils.formatDate(item.toTime * 1000L, "HH:mm")));
        // TextUtils.isEmpty is true for both null and "", so either one shows "-".
        if (TextUtils.isEmpty(item.courseStatus)) {
            b.tvStatusValue.setText("-");
        } else {
            b.tvStatusValue.setText(item.courseStatus);
        }
        // is2N() orders show the minimum count to open the class (lowerLimit) and hide the pay and
        // source rows. Other orders do the reverse.
        if (item.is2N()) {
            b.layPay.setVisibility(GONE);
            b.layOpenCount.setVisibility(VISIBLE);
            b.tvOpenCountValue.setText(String.valueOf(item.lowerLimit));
            b.laySource.setVisibility(GONE);
        } else {
            b.layPay.setVisibility(VISIBLE);
            // The pay text is built three ways. An empty pay type gives "-". With a card title it
            // is type, title and money joined by hyphens, so "Cash", "Gold", 100 gives
            // "Cash-Gold-100". The third placeholder is %S, which upper-cases the money text. With
            // no title it is just "Cash-100". payCardInfo is dereferenced whenever payTypeStr is
            // not empty.
            if (TextUtils.isEmpty(item.payTypeStr)) {
                b.tvPayValue.setText("-");
            } else if (!TextUtils.isEmpty(item.payCardInfo.title)) {
                b.tvPayValue.setText(String.format("%s-%s-%S", item.payTypeStr, item.payCardInfo.title, item.payMoney));
            } else {
                b.tvPayValue.setText(String.format("%s-%s", item.payTypeStr, item.payMoney));
            }
            b.layOpenCount.setVisibility(GONE);
            b.laySource.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(item.portFlag)) {
                b.tvSourceValue.setText("-");
            } else {
                b.tvSourceValue.setText(item.portFlag);
            }
        }
    }

    /**
     * Makes the role tag visible, fills its background with a two-stop gradient from startColor to
     * endColor, and sets its text from resId. Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse.
     */
    private void setRoleBgColor(String startColor, String endColor, int resId) {
        b.tvStudentRole.setVisibility(VISIBLE);
        //noinspection ConstantConditions
        b.tvStudentRole.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor(startColor), Color.parseColor(endColor)).intoBackground();
        b.tvStudentRole.setText(resId);
    }

}

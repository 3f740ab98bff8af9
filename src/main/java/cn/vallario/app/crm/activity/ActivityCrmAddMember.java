/*
 * Adds a new member by collecting form input and posting it to the member-add endpoint. Picker
 * choices for gender, coach, membership and source go into fields through dialog callbacks, and
 * typed values are read from the views when the form is submitted. The birthday has two inputs
 * that overwrite each other: the date picker, and an 18-character ID number whose characters 7–14
 * are parsed as a date. Both set mBirthday and the shown birthday text together. On a successful
 * post, the returned vipId is passed to the card-choosing screen and this form closes.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.Gender;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.model.ItemCrmSource;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmGender;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.crm.view.dialog.OptionCrmSource;
import cn.vallario.app.databinding.ActivityCrmAddMemberBinding;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmAddMember extends BaseBindingActivity<ActivityCrmAddMemberBinding> {
    private Gender mGender;
    private ItemStaff mMembership;
    private ItemStaff mCoach;
    private Date mBirthday;
    private ItemCrmSource mSource;

    private OptionCrmGender mOptionGender;
    private OptionCrmCoach mOptionCoach;
    private OptionCrmMembership mOptionMembership;
    private OptionCrmSource mOptionSource;

    /**
     * Flipped by each layShowMore tap; true means layMore is visible and the arrow is rotated to
     * 90 degrees, false means hidden at -90.
     */
    private boolean mShowingMore;

    /**
     * Display format, and also the format of the birthday value sent to the server, because
     * commitToServer posts tvBirthday's text.
     */
    private final SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Reads the eight-digit date taken from the ID number, such as 19900115 giving 15 January
     * 1990.
     */
    private final SimpleDateFormat mIdFormatter = new SimpleDateFormat("yyyyMMdd");

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityCrmAddMember.class));
    }

    @Override
    protected void initData() {
        mOptionGender = new OptionCrmGender();
        mOptionMembership = new OptionCrmMembership();
        mOptionCoach = new OptionCrmCoach();
        mOptionSource = new OptionCrmSource();
        // A lenient parse would roll an impossible day over into the next month instead of
        // throwing, so bad ID digits would still yield a birthday.
        mIdFormatter.setLenient(false);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void onListener() {
        b.layGender.setOnClickListener(v -> showGenderDialog());
        b.layCoach.setOnClickListener(v -> showCoachDialog());
        b.layMembership.setOnClickListener(v -> showMembershipDialog());
        b.laySource.setOnClickListener(v -> showSourceDialog());
        b.layShowMore.setOnClickListener(v -> {
            mShowingMore = !mShowingMore;
            if (mShowingMore) {
                b.layMore.setVisibility(View.VISIBLE);
                b.ivShowMoreArrow.setRotation(90);
            } else {
                b.layMore.setVisibility(View.GONE);
                b.ivShowMoreArrow.setRotation(-90);
            }
        });
        b.layBirthday.setOnClickListener(v -> showBirthdayDialog());
        b.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 500, for example 12/500 after twelve characters;
                // it only updates the counter and does not trim the text.
                b.tvRemarkCount.setText(String.format("%s/500", s.length()));
            }
        });
        b.etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when the trimmed text is exactly 18 characters; substring(6, 14) takes
                // the characters at indexes 6 through 13, the eight date digits.
                if (s.toString().trim().length() == 18) {
                    String birthText = s.toString().trim().substring(6, 14);
                    // Year must be 1900–2099, month 01–12 and day 01–31. The day is not checked
                    // against the month here, and the non-lenient parser rejects a date such as
                    // 19900231.
                    String regex = "^(19|20)\\d{2}(1[0-2]|0[1-9])(0[1-9]|[1-2][0-9]|3[0-1])$";
                    if (birthText.matches(regex)) {
                        try {
                            mBirthday = mIdFormatter.parse(birthText);
                            b.tvBirthday.setText(mFormatter.format(mBirthday));
                        } catch (ParseException e) {
                            // A failed parse leaves mBirthday and the shown birthday as they were.
                            Logger.e(e, e.getMessage());
                        }
                    }
                }
            }
        });
        b.tvCommit.setOnClickListener(v -> commitToServer());
    }

    private void showGenderDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // The current mGender, null before the first choice, is passed to the dialog, and the
        // callback stores the pick and shows its localized label.
        mOptionGender.showOptionsDialog(mActivity, mGender, gender -> {
            mGender = gender;
            b.tvGender.setText(mGender.getStr(mActivity));
        });
    }

    private void showMembershipDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // A pick with id 0 is shown as empty text but is still stored, so commitToServer then
        // sends membershipId 0 rather than leaving the key out.
        mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mMembership, staff -> {
            mMembership = staff;
            b.tvMembership.setText(mMembership.id == 0 ? "" : mMembership.name);
        });
    }

    private void showCoachDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        // Same id-0 handling as the membership picker, applied to the coach.
        mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mCoach, staff -> {
            mCoach = staff;
            b.tvCoach.setText(mCoach.id == 0 ? "" : mCoach.name);
        });
    }

    private void showSourceDialog() {
        ScreenUtils.closeSoftInput(mActivity);
        mOptionSource.showChooseDialog(mActivity, mSource, source -> {
            mSource = source;
            b.tvSource.setText(mSource.name);
        });
    }

    private void showBirthdayDialog() {
        ScreenUtils.closeSoftInput(mActivity);

        // Jan 1, 1900 is the earliest selectable date; the time of day is left as now.
        Calendar start = Calendar.getInstance();
        // The range ends today, and the picker opens on today when no birthday is set.
        start.set(1900, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();
        if (mBirthday != null) {
            selected.setTime(mBirthday);
        }
        // Only the first three of the six column flags are on, so the picker offers a date with no
        // time fields.
        new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
            @Override
            public boolean onDateSelected(Calendar cal) {
                mBirthday = cal.getTime();
                b.tvBirthday.setText(mFormatter.format(mBirthday));
                return true;
            }

            @Override
            public void onDateChanged(Calendar cal, DialogBottomTimePickerBinding view) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end, selected)
                .setTitle(R.string.txt_crm_add_member_birthday)
                .show();
    }

    private void commitToServer() {
        String name = b.etName.getText().toString().trim();
        String phone = b.etPhone.getText().toString().trim();

        // Checks run in the order name, gender, phone; the first failure shows its hint and
        // nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.hint_crm_add_member_name);
            return;
        }
        if (mGender == null) {
            ToastUtils.show(R.string.hint_crm_add_member_gender);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.hint_crm_add_member_phone);
            return;
        }

        // Coach, membership, source and birthday are added only when set; cardType, idCardNumber
        // and remark are always sent, even if empty, and remark is not trimmed.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipUserName", name);
        params.put("vipUserPhone", phone);
        params.put("gender", mGender.index);
        if (mCoach != null) {
            params.put("coachId", mCoach.id);
        }
        if (mMembership != null) {
            params.put("membershipId", mMembership.id);
        }
        if (mSource != null) {
            params.put("source", mSource.id);
        }
        params.put("cardType", b.etType.getText().toString().trim());
        params.put("idCardNumber", b.etIdCard.getText().toString().trim());
        if (mBirthday != null) {
            params.put("birthday", b.tvBirthday.getText().toString());
        }
        params.put("remark", b.etRemark.getText().toString());
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        showWaitDialog();
        RxHttpUtils.post("app/page/vipUser/add-user", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase baseObj, String msg) throws JSONException {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // The new member's id is read from the response data and handed to the card
                // chooser; finish() then closes this form.
                int id = BaseItem.getInt(baseObj.data, "vipId");
                ActivityCrmAddMemberChooseCard.start(mActivity, id);
                finish();
            }

            @Override
            public void onError(int errCode, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}

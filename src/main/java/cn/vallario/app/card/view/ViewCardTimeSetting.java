/*
 * Lets the user set a membership card's validity in a form, either as a day count started by a
 * card-opening rule or as fixed start and due dates kept in step with that count. setCardType must
 * run first: it loads the mode and dates from the given ItemCardType, and refreshDueTime then
 * redraws the rows. The click handlers, days dialog and date pickers change the fields and the
 * shared ItemCardType's expireDay and openCardSet, and each ends with refreshDueTime.
 * checkAndSetParams validates the result and writes it into the request map. Days and dates
 * convert inclusively: due = start + (days - 1) × 86400000 ms.
 */
package cn.vallario.app.card.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardType;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.view.DialogEditOne;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.databinding.ViewCardTimeSettingBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ViewCardTimeSetting extends BaseBindingLinearLayout<ViewCardTimeSettingBinding> {

    /**
     * Picks 12 over 14 as the text size in resizeView; it changes only through setSmallText.
     */
    private boolean mIsSmallText;
    private ItemMemberCard.Type mType;
    private ItemCardType        mCardType;
    /**
     * 0 shows the day count with the opening-rule row; 1 shows the start and due date rows.
     * setCardType loads it from timeRechargeStatus, and checkAndSetParams sends it back under that
     * same key.
     */
    private int                 mDueType;
    /**
     * Both times are epoch milliseconds, and 0 means not set; the pickers, the days dialog and
     * checkAndSetParams all test for 0.
     */
    private long                mStartTime; //会员卡激活时间
    private long                mDueTime;   //会员卡到期时间

    public ViewCardTimeSetting(Context context) {
        this(context, null);
    }

    public ViewCardTimeSetting(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCardTimeSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Switching back to mode 0 keeps the entered dates, so they reappear if mode 1 is chosen
        // again.
        b.layDueType1.setOnClickListener(v -> {
            if (mDueType == 1) {
                mDueType = 0;
                refreshDueTime();
            }
        });

        // Mode 1 needs the card type's day count and rules, so it is refused until setCardType has
        // supplied one.
        b.layDueType2.setOnClickListener(v -> {
            if (mCardType == null) {
                ToastUtils.show(R.string.hint_card_add_type);
                return;
            }

            if (mDueType == 0) {
                mDueType = 1;
                refreshDueTime();
            }
        });

        // Reads mCardType with no null check, so setCardType must have run; the day count is
        // editable only when timeAuth is 1.
        b.rowDays.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            if (mCardType.timeAuth == 1) {
                showEditDaysDialog();
            } else {
                ToastUtils.show(R.string.toast_card_add_disable_edit);
            }
        });

        b.rowStartTime.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            showStartTimeDialog();
        });
        // Reset clears just this date; the reset control is shown only while dates are optional
        // (see refreshDueTime).
        b.rowStartTime.setOnResetClickListener(v -> {
            mStartTime = 0L;
            refreshDueTime();
        });

        b.rowDueTime.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            showDueTimeDialog();
        });

        b.rowDueTime.setOnResetClickListener(v -> {
            mDueTime = 0L;
            refreshDueTime();
        });

        b.rowOpen.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }

            showOpenDialog();
        });
    }

    @Override
    protected void resizeView() {
        float textSize = mIsSmallText ? 12 : 14;
        resizeHeight(b.layDueType, 50);
        resizePadding(b.layDueType, 17, 21, 17, 0);
        resizeWidth(b.layDueTypeKey, 100);
        resizeMargin(b.layDueTypeKey, 0, 0, 3, 0);
        resizeText(b.tvDueTypeKey, textSize);

        resizeText(b.tvDueType1, textSize);
        resizeView(b.ivDueType1, 16, 16);
        resizeMargin(b.tvDueType1, 2, 0, 0, 0);

        resizeView(b.ivDueType2, 16, 16);
        resizeText(b.tvDueType2, textSize);
        resizeMargin(b.tvDueType2, 2, 0, 0, 0);

        resizeHeight(b.layDueTypeDivide, 1);
        b.rowDays.setSmallText(mIsSmallText);
        b.rowStartTime.setSmallText(mIsSmallText);
        b.rowDueTime.setSmallText(mIsSmallText);
        b.rowOpen.setSmallText(mIsSmallText);
    }

    /**
     * Must be called before the user touches any row, because the click handlers read mCardType.
     * The same ItemCardType object is later modified in place (expireDay, openCardSet), so the
     * caller sees those edits.
     */
    public void setCardType(ItemMemberCard.Type type, ItemCardType cardType) {
        this.mType = type;
        this.mCardType = cardType;

        setVisibility(VISIBLE);

        // Only the day-count row's required flag depends on the card kind here; in mode 1,
        // refreshDueTime sets the date rows' flags again from checkIsRequestDueDate.
        switch (mType) {
            case TimeCard:
                b.rowDays.setRequired(true);
                break;

            case TimesCard:
                b.rowDays.setRequired(false);
                break;

            case CoachCard:
                b.rowDays.setRequired(mCardType.isMonthCoachCard);
                break;

            case PrepaidCard:
                b.rowDays.setRequired(false);
                b.rowStartTime.setRequired(false);
                b.rowDueTime.setRequired(false);
                break;
        }

        mDueType = mCardType.timeRechargeStatus;
        mStartTime = mCardType.cardOpenTime;
        mDueTime = mCardType.expireTime;
        // Fills in a missing day count from stored dates, inclusively: a start and due 29 ×
        // 86400000 ms apart give 30 days.
        if (mDueType == 1) {
            if (mCardType.expireDay == 0 && mStartTime != 0 && mDueTime != 0) {
                mCardType.expireDay = (int) ((mDueTime - mStartTime) / 86400000L + 1);
            }
        }

        refreshDueTime();
    }

    /**
     * 检查并设置参数
     *
     * @param params        需要添加参数的集合
     * @param isAddCardType true:到期时间以秒为单位   false:到期时间为 yyyy-MM-dd 格式
     */
    public boolean checkAndSetParams(HashMap<String, Object> params, boolean isAddCardType) {
        // These two keys are written before validation, so the map holds them even when this
        // returns false.
        params.put("expires", mCardType.expireDay);
        params.put("timeRechargeStatus", mDueType);

        // Stops at the first missing value with a toast, checking days first, then the start, then
        // the due date.
        if (checkIsRequestDueDate()) {
            if (mCardType.expireDay == 0) {
                ToastUtils.show(R.string.toast_card_days);
                return false;
            }

            if (mDueType == 1) {
                if (mStartTime == 0) {
                    ToastUtils.show(R.string.toast_card_start_time);
                    return false;
                }

                if (mDueTime == 0) {
                    ToastUtils.show(R.string.toast_card_due_time);
                    return false;
                }
            }
        }

        // Dates are sent only in mode 1; the open time is always in seconds, and the due time is
        // either seconds or a yyyy-MM-dd string.
        if (mDueType == 1) {
            params.put("cardOpenTime", mStartTime / 1000);
            if (isAddCardType) {
                params.put("expireTime", mDueTime / 1000);
            } else {
                params.put("expireTime", formatDate(mDueTime));
            }
        }

        params.put("openCardSet", mCardType.openCardSet);

        return true;
    }

    private void showEditDaysDialog() {
        DialogEditOne.build(mContext)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setData(mContext.getString(R.string.txt_card_days),
                        "",
                        mContext.getString(R.string.hint_card_days),
                        mCardType.expireDay == 0 ? "" : String.valueOf(mCardType.expireDay),
                        5)
                .setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(String text) {
                        // The number input type keeps the text to digits, and an empty field is
                        // read as 0.
                        int expireDay = Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);

                        // Zero is rejected only when dates are required; the handler returns true
                        // in this case and false once a value is accepted.
                        if (checkIsRequestDueDate() && expireDay == 0) {
                            ToastUtils.show(R.string.toast_card_days);
                            return true;
                        }

                        mCardType.expireDay = expireDay;

                        //修改了期限，更新下结束日期
                        if (mDueType == 1 && mCardType.expireDay != 0) {
                            // The start date is the anchor: with 30 days, the due date becomes
                            // start + 29 days. Only when no start exists is the start worked back
                            // from the due date.
                            if (mStartTime != 0) {
                                mDueTime = mStartTime + (mCardType.expireDay - 1) * 86400000L;

                            } else if (mDueTime != 0) {
                                mStartTime = mDueTime - (mCardType.expireDay - 1) * 86400000L;
                            }
                        }

                        refreshDueTime();
                        return false;
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .showWithSoftInput();
    }

    /**
     * Redraws every row from mDueType, mCardType and the two times; each state change in this
     * class ends with this call.
     */
    private void refreshDueTime() {
        b.rowDays.setText(mCardType.expireDay == 0 ? "" : String.valueOf(mCardType.expireDay));

        if (mDueType == 0) {
            b.ivDueType1.setImageResource(R.drawable.ic_crm_member_checked);
            b.ivDueType2.setImageResource(R.drawable.ic_crm_member_check_enable);

            b.rowStartTime.setVisibility(GONE);
            b.rowDueTime.setVisibility(GONE);
            b.rowOpen.setVisibility(VISIBLE);

            // openCardSet 0 and 1 choose between the two opening rules; with 1, a positive
            // deadline is put into the row text.
            if (mCardType.openCardSet == 0) {
                b.rowOpen.setText(R.string.txt_card_open_time1);
            } else {
                if (mCardType.deadline <= 0) {
                    b.rowOpen.setText(R.string.txt_card_open_time2);
                } else {
                    b.rowOpen.setText(mContext.getString(R.string.txt_card_open_time3, mCardType.deadline));
                }
            }
        } else {
            b.ivDueType1.setImageResource(R.drawable.ic_crm_member_check_enable);
            b.ivDueType2.setImageResource(R.drawable.ic_crm_member_checked);

            b.rowStartTime.setVisibility(VISIBLE);
            b.rowDueTime.setVisibility(VISIBLE);
            b.rowOpen.setVisibility(GONE);

            // When dates are required the reset buttons are hidden, so a required date cannot be
            // cleared back to 0 from here.
            boolean isRequestDueDate = checkIsRequestDueDate();
            if (isRequestDueDate) {
                b.rowStartTime.setRequired(true);
                b.rowDueTime.setRequired(true);

                b.rowStartTime.showReset(false);
                b.rowDueTime.showReset(false);
            } else {
                b.rowStartTime.setRequired(false);
                b.rowDueTime.setRequired(false);

                b.rowStartTime.showReset(true);
                b.rowDueTime.showReset(true);
            }

            if (mStartTime != 0) {
                b.rowStartTime.setText(formatDate(mStartTime));
            } else {
                b.rowStartTime.setText("");
            }

            if (mDueTime != 0) {
                b.rowDueTime.setText(formatDate(mDueTime));
            } else {
                b.rowDueTime.setText("");
            }
        }
    }

    /**
     * Position 0 is the deadline-based option and maps to openCardSet 1; position 1 maps to 0. The
     * current choice is found by matching the row's displayed text against these same strings.
     */
    private void showOpenDialog() {
        List<String> list = new ArrayList<>();

        if (mCardType.deadline <= 0) {
            list.add(mContext.getString(R.string.txt_card_open_time2));
        } else {
            list.add(mContext.getString(R.string.txt_card_open_time3, mCardType.deadline));
        }
        list.add(mContext.getString(R.string.txt_card_open_time1));

        new DialogBottomPicker(mContext)
                .setOptions(list)
                .setSelected(b.rowOpen.getText())
                .setTitle(R.string.txt_card_open_key)
                .show((pos, text) -> {
                    mCardType.openCardSet = pos == 0 ? 1 : 0;
                    refreshDueTime();
                });
    }

    private void showStartTimeDialog() {
        ScreenUtils.closeSoftInput((Activity) mContext);

        Calendar maxDate = Calendar.getInstance();
        // The picker runs from now to Dec 31 ten years ahead.
        maxDate.set(maxDate.get(Calendar.YEAR) + 10, Calendar.DECEMBER, 31);
        Calendar selectDate = Calendar.getInstance();
        // A past stored start is not preselected, because the picker range below begins at the
        // current moment.
        if (mStartTime != 0 && mStartTime >= System.currentTimeMillis()) {
            selectDate.setTime(new Date(mStartTime));
        }

        PickerViewUtils.show(new TimePickerBuilder(mContext, (date, v) -> {
            mStartTime = date.getTime();
            // A known day count moves the due date along with the start. Without one, days are
            // derived from an existing due date. A due date one day or more before the start gives
            // a count of 0 or less and is dropped. Integer division truncates toward zero, so a
            // due date 12 hours before the start still yields 1 day.
            if (mCardType.expireDay != 0) {
                mDueTime = mStartTime + (mCardType.expireDay - 1) * 86400000L;
            } else if (mDueTime != 0) {
                int days = (int) ((mDueTime - mStartTime) / 86400000L + 1);
                if (days > 0) {
                    mCardType.expireDay = days;
                } else {
                    mDueTime = 0L;
                }
            }

            refreshDueTime();
        })
                .setRangDate(Calendar.getInstance(), maxDate)
                .setDate(selectDate)
                .setTitleText(mContext.getString(R.string.toast_card_start_time))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1)
                .setContentTextSize(24)
                .isDialog(true)
                .build());
    }

    private void showDueTimeDialog() {
        ScreenUtils.closeSoftInput((Activity) mContext);

        // The due picker cannot go earlier than the start date, or earlier than now when no start
        // is set.
        Calendar startDate = Calendar.getInstance();
        if (mStartTime != 0) {
            startDate.setTime(new Date(mStartTime));
        }

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(maxDate.get(Calendar.YEAR) + 50, Calendar.DECEMBER, 31);

        // Preselects the due date, else the start date, else now.
        Calendar selectDate = Calendar.getInstance();
        if (mDueTime != 0) {
            selectDate.setTime(new Date(mDueTime));
        } else if (mStartTime != 0) {
            selectDate.setTime(new Date(mStartTime));
        }

        PickerViewUtils.show(new TimePickerBuilder(mContext, (date, v) -> {
            mDueTime = date.getTime();
            // With timeAuth 0 or no start, the day count stays fixed and the start is moved back
            // from the new due date. Otherwise the count is recomputed from the start, so a due
            // date 9 × 86400000 ms after the start becomes 10 days.
            if (mCardType.timeAuth == 0 || mStartTime == 0) {
                if (mCardType.expireDay != 0) {
                    mStartTime = mDueTime - (mCardType.expireDay - 1) * 86400000L;
                }
            } else {
                mCardType.expireDay = (int) ((mDueTime - mStartTime) / 86400000L + 1);
            }

            refreshDueTime();
        })
                .setRangDate(startDate, maxDate)
                .setDate(selectDate)
                .setTitleText(mContext.getString(R.string.toast_card_due_time))
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1)
                .setContentTextSize(24)
                .isDialog(true)
                .build());
    }

    /**
     * 是否需要填入到期时间
     *
     * @return true:需要输入开始时间/到期时间   false:不需要输入时间也能设置到期天数
     */
    public boolean checkIsRequestDueDate() {
        // True for time cards and monthly coach cards in either mode, and for other kinds only in
        // mode 1 with timeAuth 0. When it is true, checkAndSetParams demands a day count, plus
        // both dates in mode 1.
        return (mDueType == 1 && mCardType.timeAuth == 0)
                || (mType == ItemMemberCard.Type.TimeCard)
                || (mType == ItemMemberCard.Type.CoachCard && mCardType.isMonthCoachCard);
    }

    /**
     * Used both for the row text and for the non-seconds expireTime parameter.
     */
    private String formatDate(long time) {
        return DateUtils.formatDate(time, "yyyy-MM-dd");
    }

    /**
     * Sizes depend on the flag, so resizeView runs again to apply it to this layout and its four
     * rows.
     */
    public void setSmallText(boolean smallText) {
        this.mIsSmallText = smallText;
        resizeView();
    }
}

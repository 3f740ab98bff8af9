/*
 * Bottom-sheet date chooser with three tabs: month (type 0), day (type 1) and all (type -1). The
 * two wheel pickers share the range and initial value passed to the constructor. Each picker's
 * selection callback writes into its own Calendar, so the month and day choices are kept apart
 * while the user switches tabs. Callers register a listener, then call show(type, monthTime,
 * dayTime), which applies the tab and seeds both Calendars and pickers before the dialog appears.
 * Confirm reports the current type with a time taken from the month Calendar for type 0 and from
 * the day Calendar otherwise, then closes the dialog.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogCrmCourseRecordChooseDateBinding;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DialogCrmRecordChooseDate extends BaseBindingDialog<DialogCrmCourseRecordChooseDateBinding> {
    /**
     * Selected tab: 0 month, 1 day, -1 all. It stays 0 until setType runs.
     */
    private int mType;
    /**
     * Holds the latest month selection; it starts at the current time and is overwritten by show()
     * and by the month picker callback.
     */
    private final Calendar mMonthDate = Calendar.getInstance();
    private final Calendar mDayDate = Calendar.getInstance();

    private OnDateChosenListener mListener;

    public DialogCrmRecordChooseDate(Context context, DateEntity startValue, DateEntity endValue, boolean showAll) {
        super(context);

        b.layMonthPicker.setRange(startValue, endValue);
        b.layDayPicker.setRange(startValue, endValue);
        b.layMonthPicker.setDefaultValue(endValue);
        b.layDayPicker.setDefaultValue(endValue);

        // INVISIBLE rather than GONE keeps the tab's space, so the other tabs keep their positions
        // when the all option is hidden.
        b.layTabAll.setVisibility(showAll ? View.VISIBLE : View.INVISIBLE);

        b.layTabMonth.setOnClickListener(v -> setType(0));
        b.layTabDay.setOnClickListener(v -> setType(1));
        b.layTabAll.setOnClickListener(v -> setType(-1));

        b.btnCancel.setOnClickListener(v -> dismiss());
        b.btnConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                // Types 1 and -1 both send the day Calendar's millis, so a receiver handling -1
                // still gets that value.
                mListener.onDateChosen(mType, mType == 0 ? mMonthDate.getTimeInMillis() : mDayDate.getTimeInMillis());
            }
            dismiss();
        });

        // Pickers report a 1-based month while Calendar months are 0-based, so month 3 is stored
        // as index 2. Calendar.set(year, month, day) leaves the hour and smaller fields as they
        // were.
        b.layMonthPicker.setOnDateSelectedListener((year, month, day) -> mMonthDate.set(year, month - 1, day));
        b.layDayPicker.setOnDateSelectedListener((year, month, day) -> mDayDate.set(year, month - 1, day));
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected void resizeView() {
        // Rounds only the two top corners by 19 scaled units, because the sheet sits at the bottom
        // edge.
        b.getRoot().getShapeDrawableBuilder().setRadius(realPx(19), realPx(19), 0, 0).intoBackground();
        resizePadding(b.getRoot(), 14, 0, 14, 0);

        resizeView(b.layTabs, 306, 40);
        resizeText(b.tvTabMonth, 12);
        resizeView(b.layTabMonthIndicator, 67, 2);
        b.layMonthPicker.setTextSize(realPx(14));
        b.layMonthPicker.setSelectedTextSize(realPx(14));
        resizeDateLabel(b.layMonthPicker.getYearLabelView());
        resizeDateLabel(b.layMonthPicker.getMonthLabelView());

        resizeText(b.tvTabDay, 12);
        resizeView(b.layTabDayIndicator, 67, 2);
        b.layDayPicker.setTextSize(realPx(14));
        b.layDayPicker.setSelectedTextSize(realPx(14));
        resizeDateLabel(b.layDayPicker.getYearLabelView());
        resizeDateLabel(b.layDayPicker.getMonthLabelView());
        resizeDateLabel(b.layDayPicker.getDayLabelView());

        resizeText(b.tvTabAll, 12);
        resizeView(b.layTabAllIndicator, 67, 2);
        resizeText(b.tvAll, 14);

        resizeMargin(b.layBtns, 0, 10, 0, 10);
        resizeHeight(b.btnCancel, 38);
        resizeText(b.btnCancel, 12);
        b.btnCancel.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        resizeHeight(b.btnConfirm, 38);
        resizeText(b.btnConfirm, 12);
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();
        resizeMargin(b.btnConfirm, 19, 0, 0, 0);
    }

    private void resizeDateLabel(TextView view) {
        resizeText(view, 14);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextColor(Color.parseColor("#1F1E23"));
    }

    /**
     * Restyles all three tabs: the chosen one gets dark bold text and its indicator, the others
     * get grey regular text, and only the chosen tab's content view is visible. A type other than
     * 0, 1 or -1 hides every content view.
     */
    private void setType(int type) {
        mType = type;

        int primaryColor = Color.parseColor("#1F1E23");
        int secondaryColor = Color.parseColor("#848094");

        b.tvTabMonth.setTextColor(mType == 0 ? primaryColor : secondaryColor);
        b.tvTabMonth.setTypeface(mType == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        b.layTabMonthIndicator.setVisibility(mType == 0 ? View.VISIBLE : View.INVISIBLE);
        b.layMonthPicker.setVisibility(mType == 0 ? View.VISIBLE : View.INVISIBLE);

        b.tvTabDay.setTextColor(mType == 1 ? primaryColor : secondaryColor);
        b.tvTabDay.setTypeface(mType == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        b.layTabDayIndicator.setVisibility(mType == 1 ? View.VISIBLE : View.INVISIBLE);
        b.layDayPicker.setVisibility(mType == 1 ? View.VISIBLE : View.INVISIBLE);

        b.tvTabAll.setTextColor(mType == -1 ? primaryColor : secondaryColor);
        b.tvTabAll.setTypeface(mType == -1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        b.layTabAllIndicator.setVisibility(mType == -1 ? View.VISIBLE : View.INVISIBLE);
        b.tvAll.setVisibility(mType == -1 ? View.VISIBLE : View.INVISIBLE);
    }

    public DialogCrmRecordChooseDate setListener(OnDateChosenListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Only this overload applies the tab style. The Calendars are set before the pickers get their
     * default values, so confirming without moving a wheel returns monthTime or dayTime unchanged.
     */
    public void show(int type, long monthTime, long dayTime) {
        setType(type);

        mMonthDate.setTimeInMillis(monthTime);
        mDayDate.setTimeInMillis(dayTime);
        b.layMonthPicker.setDefaultValue(DateEntity.target(mMonthDate));
        b.layDayPicker.setDefaultValue(DateEntity.target(mDayDate));

        super.show();
    }

    public interface OnDateChosenListener {
        void onDateChosen(int type, long time);
    }
}

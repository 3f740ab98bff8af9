/*
 * Fetches the club's card categories, builds a two-level picker of card type and card, and reports
 * the chosen card to the listener set with setListener. The response's list object is split into
 * three typed card groups, each kept only when it is not empty, followed by a catch-all type with
 * one entry. mCardTypeList and mCardList stay index-aligned, so a type position also selects its
 * card list. The picker is rebuilt on each showChooseDialog from the cached lists and preselects
 * the last choice, or the catch-all entry before any choice. Static helpers scale design sizes by
 * the app's view ratio to fit the custom picker layout to the screen.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.PickerViewUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemCrmCourseRecordCard;
import cn.vallario.app.databinding.DialogBottomPickerBinding;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OptionCrmCourseRecordCard {
    /**
     * Scale factor read once when the class loads; realPx and all resize helpers multiply design
     * values by it.
     */
    protected static final float mRatio = App.getInstance().viewRatio();
    //数据
    private ArrayList<List<ItemCrmCourseRecordCard>> mCardList;
    private ArrayList<ItemCrmCourseRecordCard> mCardTypeList;
    /**
     * -1 means no choice has been made yet, and showOptionsDialog then preselects the last type;
     * it is written together with mCardIndex by both picker callbacks.
     */
    private int mCardTypeIndex = -1;
    private int mCardIndex;
    private final BaseActivity mActivity;
    private ChooseListener mListener = null;
    /**
     * Bound to the custom layout when the picker inflates it, and read by the confirm handler.
     */
    private DialogBottomPickerBinding binding;
    private OptionsPickerView<ItemCrmCourseRecordCard> mPickerView;

    public OptionCrmCourseRecordCard(Context context) {
        // The context must be a BaseActivity, since the wait dialog, strings and picker all use
        // it.
        mActivity = (BaseActivity) context;
    }

    public interface ChooseListener {
        void getSuccess(ItemCrmCourseRecordCard item);
    }

    /**
     * Returns this for chaining; a listener must be set before the user confirms, because both
     * picker callbacks call it.
     */
    public OptionCrmCourseRecordCard setListener(ChooseListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 清除缓存数据
     */
    public void clearCache() {
        if (mCardList != null) {
            mCardList.clear();
            mCardList = null;
        }
        if (mCardTypeList != null) {
            mCardTypeList.clear();
            mCardTypeList = null;
        }
        // Resetting the indexes with the lists stops an old selection from pointing past a freshly
        // fetched, possibly shorter list.
        mCardTypeIndex = -1;
        mCardIndex = 0;
    }

    public void showChooseDialog() {
        // The lists are non-null only after a successful fetch; after an error they stay null, so
        // this call retries.
        if (mCardList != null) {
            //已有数据，直接显示对话框
            showOptionsDialog();
        } else {
            //没有数据，首先访问服务器，然后显示对话框
            getAllCardFromServer();
        }
    }

    /**
     * 获取服务器数据
     */
    private void getAllCardFromServer() {
        mActivity.showWaitDialog();
        RxHttpUtils.post("app/club/coache/getCardCategoryList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String message) throws JSONException {
                mActivity.dismissWaitDialog();
                // The three card groups are read from the "list" object inside the response data.
                JSONObject jsonObject = BaseItem.getJSONObject(responseBase.data, "list");
                // New lists replace any earlier cache on each successful fetch.
                mCardList = new ArrayList<>();
                mCardTypeList = new ArrayList<>();
                //课时卡
                List<ItemCrmCourseRecordCard> personCard = ItemCrmCourseRecordCard.parseList(jsonObject, "personCard");
                // An empty group is skipped in both lists at once, which keeps them aligned; for
                // example, with no onceCard entries the value-card type sits at index 1.
                if (personCard.size() > 0) {
                    mCardTypeList.add(new ItemCrmCourseRecordCard(0, mActivity.getString(R.string.txt_crm_course_record_filter_card_coach)));
                    mCardList.add(personCard);
                }
                //计次卡
                List<ItemCrmCourseRecordCard> onceCard = ItemCrmCourseRecordCard.parseList(jsonObject, "onceCard");
                if (onceCard.size() > 0) {
                    mCardTypeList.add(new ItemCrmCourseRecordCard(0, mActivity.getString(R.string.txt_crm_course_record_filter_card_times)));
                    mCardList.add(onceCard);
                }
                //储值卡
                List<ItemCrmCourseRecordCard> valueCard = ItemCrmCourseRecordCard.parseList(jsonObject, "valueCard");
                if (valueCard.size() > 0) {
                    mCardTypeList.add(new ItemCrmCourseRecordCard(0, mActivity.getString(R.string.txt_crm_course_record_filter_card_prepaid)));
                    mCardList.add(valueCard);
                }
                // The catch-all type is appended last with a single child of the same label, so
                // after a fetch the type list has at least one entry and its last index is the
                // default selection.
                mCardTypeList.add(new ItemCrmCourseRecordCard(0, mActivity.getString(R.string.txt_crm_course_record_filter_card)));
                mCardList.add(List.of(new ItemCrmCourseRecordCard(0, mActivity.getString(R.string.txt_crm_course_record_filter_card))));
                //显示对话框
                showOptionsDialog();
            }

            @Override
            public void onError(int errorCode, String msg) {
                mActivity.dismissWaitDialog();
                // The cache stays null and no picker opens.
                ToastUtils.show(R.string.toast_load_error);
            }
        });
    }

    /**
     * 显示数据选项对话框
     */
    private void showOptionsDialog() {
        // The soft keyboard is closed first so it does not cover the picker.
        ScreenUtils.closeSoftInput(mActivity);
        // The builder's own select callback and the custom confirm button both store the two
        // indexes and report mCardList[type][card].
        mPickerView = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            mCardTypeIndex = options1;
            mCardIndex = options2;
            mListener.getSuccess(mCardList.get(mCardTypeIndex).get(mCardIndex));
        }).setLayoutRes(R.layout.dialog_bottom_picker, view -> {
            FrameLayout container = view.findViewById(R.id.content_container);
            binding = DialogBottomPickerBinding.bind(container.getChildAt(0));
            resizeView(binding);
            binding.tvTitle.setText(R.string.txt_crm_course_record_filter_card_title);
            binding.tvCancel.setOnClickListener(v1 -> mPickerView.dismiss());
            binding.tvConfirm.setOnClickListener(v1 -> {
                // The confirm button reads the positions straight from the bound wheels instead of
                // waiting for the builder's callback.
                mCardTypeIndex = binding.options1.getCurrentItem();
                mCardIndex = binding.options2.getCurrentItem();
                mListener.getSuccess(mCardList.get(mCardTypeIndex).get(mCardIndex));
                mPickerView.dismiss();
            });
        }).setTitleText(mActivity.getString(R.string.txt_crm_course_record_filter_card_title)) // 标题
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Constant.BASE_COLOR_1)
                .setContentTextSize(24)
                .isDialog(true)
                .build();
        // Each first-level type gets the card list at the same index as its second level.
        mPickerView.setPicker(mCardTypeList, mCardList);
        // Example: with personCard and valueCard present and no earlier choice, the types are
        // [coach, prepaid, all], so type 2 and card 0 are preselected.
        mPickerView.setSelectOptions(mCardTypeIndex == -1 ? mCardTypeList.size() - 1 : mCardTypeIndex, mCardIndex);
        PickerViewUtils.show(mPickerView);
    }

    /////////////////////////////////////////////////////
    //// 滚轮对话框适配屏幕
    /////////////////////////////////////////////////////
    private void resizeView(DialogBottomPickerBinding binding) {
        // The values below are design sizes, converted through realPx or mRatio.
        binding.layDialog.setSpecialCorner(realPx(12), realPx(12), 0, 0);
        resizeHeight(binding.tvCancel, 52);
        resizePadding(binding.tvCancel, 20, 0, 20, 0);
        resizeText(binding.tvCancel, 14);
        resizeHeight(binding.tvTitle, 52);
        resizeText(binding.tvTitle, 16);
        resizeText(binding.tvSubtitle, 13);
        resizeMargin(binding.tvSubtitle, 0, 40, 0, 0);
        resizeHeight(binding.tvConfirm, 28);
        resizeMargin(binding.tvConfirm, 17, 12, 17, 12);
        resizePadding(binding.tvConfirm, 10, 0, 10, 0);
        resizeText(binding.tvConfirm, 14);
        binding.tvConfirm.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        // Unlike the other sizes, this minimum height is passed as raw pixels without mRatio.
        binding.optionspicker.setMinimumHeight(250);
        resizeMargin(binding.optionspicker, 14, 0, 14, 0);
    }

    public static int realPx(double px) {
        // The cast truncates toward zero; for example, with a ratio of 1.5, realPx(13.5) is 20.25,
        // which becomes 20.
        return (int) (px * mRatio);
    }

    public static void resizeText(TextView view, float sp) {
        // The size is set in pixels, so the sp argument is a design value scaled by mRatio, not an
        // Android sp unit.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp * mRatio);
    }

    /**
     * Overwrites both dimensions of the existing layout params and then reapplies them.
     */
    public static void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (width * mRatio);
        params.height = (int) (height * mRatio);
        view.setLayoutParams(params);
    }

    public static void resizeHeight(View view, float height) {
        // Modifies the existing params object in place without calling setLayoutParams.
        view.getLayoutParams().height = realPx(height);
    }

    public static void resizeWidth(View view, float width) {
        view.getLayoutParams().width = realPx((width));
    }

    public static void resizeMargin(View view, float left, float top, float right, float bottom) {
        // The cast requires the view's params to be MarginLayoutParams, otherwise a
        // ClassCastException is thrown.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(realPx(left), realPx(top), realPx(right), realPx(bottom));
        view.setLayoutParams(params);
    }

    public static void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}

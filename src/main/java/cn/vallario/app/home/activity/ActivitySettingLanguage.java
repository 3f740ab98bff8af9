/*
 * Lets the user pick the app language from four rows, marks the pick with a check image and
 * applies it only when saved. resLayouts and resImages are parallel arrays whose positions are the
 * language indices passed to LanguageUtils.Language.findByIndex, and mOldLan and mCurrentLan hold
 * the language on entry and the pending pick. Saving a changed language stores it, finishes every
 * tracked activity and starts ActivityEntry. Leaving by back with an unsaved change asks first
 * whether to save.
 */
package cn.vallario.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.LanguageUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.entry.activity.ActivityEntry;

public class ActivitySettingLanguage extends BaseActivity implements View.OnClickListener {
    /**
     * tvTitle holds the title's text view, not the TitleView itself; initView shadows it with a
     * local variable of the same name.
     */
    private View layBack, tvSave, tvTitle;
    /**
     * Position i here and in resImages must describe the language whose index is i in
     * LanguageUtils; reordering one array without the other marks or saves the wrong language.
     */
    private int[] resLayouts = {R.id.lay_setting_language_system, R.id.lay_setting_language_simple,
            R.id.lay_setting_language_traditional, R.id.lay_setting_language_english};
    private int[] resImages = {R.id.iv_setting_language_system, R.id.iv_setting_language_simple,
            R.id.iv_setting_language_traditional, R.id.iv_setting_language_english};

    private LanguageUtils.Language mCurrentLan, mOldLan;

//----------------------------------------------Activity--------------------------------------------

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivitySettingLanguage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_language);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
    }

    private void initView() {
        TitleView tvTitle = findViewById(R.id.lay_title);
        layBack = tvTitle.getBackButton();
        this.tvSave = tvTitle.addTextButton(false, getString(R.string.txt_setting_language_save));
        this.tvTitle = tvTitle.getTitleTextView();
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        this.tvSave.setOnClickListener(this);
        for (int res : resLayouts) {
            findViewById(res).setOnClickListener(this);
        }

        // Registered on the dispatcher, so both the system back gesture and layBack, which
        // forwards through onBackPressed, reach this check. Languages are compared by identity, so
        // tapping back to the entry language counts as no change.
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mOldLan != mCurrentLan) {
                    new DialogConfirm(mActivity, getString(R.string.txt_setting_language_save_dialog_content), new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            saveLanguage();
                            return false;
                        }

                        @Override
                        public void onCancel(DialogConfirm dialog) {
                            finish();
                        }
                    }).show();
                } else {
                    finish();
                }
            }
        });
    }

    private void bindData() {
        // mOldLan is captured right after the first setCurrentLanguage, so both start equal and
        // the back check sees no change until a row is tapped.
        setCurrentLanguage(LanguageUtils.getInstance().getCurrentLanguage().mIndex);
        mOldLan = mCurrentLan;
    }

    /**
     * Shows only the image at position index and hides the rest; an index outside 0 to 3 hides all
     * four, and mCurrentLan then comes from findByIndex with that same value.
     */
    private void setCurrentLanguage(int index) {
        for (int i = 0; i < resImages.length; i++) {
            if (i == index) {
                findViewById(resImages[i]).setVisibility(View.VISIBLE);
            } else {
                findViewById(resImages[i]).setVisibility(View.GONE);
            }
        }
        mCurrentLan = LanguageUtils.Language.findByIndex(index);
    }

    private void saveLanguage() {
        if (mOldLan != mCurrentLan) {
            LanguageUtils.getInstance().saveCurrentLanguage(mCurrentLan);
            // The whole tracked activity stack is closed and replaced by a fresh ActivityEntry;
            // with no change the screen just finishes.
            ActivitiesContainer.getInstance().finishAllActivities();
            ActivityEntry.start(mActivity);
        } else {
            finish();
        }
    }

//------------------------------------------------Click---------------------------------------------

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            // Routed through the dispatcher rather than finish, so the unsaved-change prompt also
            // applies to the title bar's back button.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (v == tvSave) {
            saveLanguage();
        } else {
            // Any other clicked view, the title text included, is matched by id against
            // resLayouts; a view whose id is not in the array changes nothing.
            for (int i = 0; i < resLayouts.length; i++) {
                if (resLayouts[i] == v.getId()) {
                    setCurrentLanguage(i);
                }
            }
        }
    }

}

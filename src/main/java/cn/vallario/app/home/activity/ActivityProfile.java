/*
 * Shows and edits the signed-in user's profile held in GlobalModels. Each resume redraws from the
 * stored user, then asks the server for fresh info and redraws again if it arrives. Text fields
 * and gender are edited through dialogs that write the new value into mUser and post just that one
 * field to save-profile. The user object the server returns then replaces both mUser and the
 * global copy. An avatar change goes from the picture selector through onActivityResult and
 * TaskUploadFiles, and the uploaded URL comes back in onSingleSuccess, where it is saved the same
 * way.
 */
package cn.vallario.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.Gender;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogEditOne;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.view.dialog.OptionCrmGender;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * description : 我的用户信息
 */

public class ActivityProfile extends BaseActivity implements View.OnClickListener , TaskUploadFiles.OnUploadFilesListener {
    /**
     * The row containers are the click targets; onClick compares the clicked view against them by
     * identity.
     */
    private View                  layAvatar, layName, layGender, layRealName, layWeight, layHeight, layAge, layBack;
    private RoundedImageView      ivAvatar;
    private TextView              tvName, tvRealName, tvGender, tvWeight, tvHeight, tvAge;
    private TextView              tvNumber;

    /**
     * Working copy of the user: edits are written into it before they are sent, and server replies
     * replace it.
     */
    private ItemUser              mUser;

    /**
     * One dialog, built once in initView and reconfigured by showEditDialog for each field.
     */
    private DialogEditOne         dialogEdit;

    /**
     * Each value is used as a switch label, as the fields parameter, and as the key name sent to
     * save-profile.
     */
    private final String TYPE_AVATAR       = "avatar";
    private final String TYPE_NAME         = "nickname";
    private final String TYPE_GENDER       = "gender";
    private final String TYPE_REAL_NAME    = "realname";
    private final String TYPE_WEIGHT       = "weight";
    private final String TYPE_HEIGHT       = "height";
    private final String TYPE_AGE =         "age";


    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityProfile.class);
        context.startActivity(intent);
    }

    /**
     * Acts only on a successful result that carries the picture selector's request code; any other
     * result, or a null path, does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CODE) {
            String path = PictureSelectorHelper.getImagePath(data);
            if (path != null) {
                TaskUploadFiles uploadFiles = new TaskUploadFiles();
                // The remote path is the avatar prefix plus the current millis, with the brace
                // tokens passed to the upload task as written. The outcome comes back through this
                // activity's listener methods.
                uploadFiles.startUpload(path, "avatar/{year}/{mon}/{day}/" + System.currentTimeMillis() + "{random}{.suffix}", this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        initVariable();
        initView();
        initListener();
    }


    /**
     * Rebinding here means that returning from any other screen redraws from the latest global
     * user and fetches it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }


    private void initVariable() {}

    private void initView() {
          TitleView title = findViewById(R.id.lay_title);
          layBack = title.getBackButton();

        layAvatar = findViewById(R.id.lay_profile_avatar);
        ivAvatar = findViewById(R.id.iv_profile_avatar);

        layName = findViewById(R.id.lay_profile_name);
        tvName = findViewById(R.id.tv_profile_name);

        layGender = findViewById(R.id.lay_profile_gender);
        tvGender = findViewById(R.id.tv_profile_gender);

        layRealName = findViewById(R.id.lay_profile_real_name);
        tvRealName = findViewById(R.id.tv_profile_real_name);

        tvNumber = findViewById(R.id.tv_profile_number);

        layWeight = findViewById(R.id.lay_profile_weight);
        tvWeight = findViewById(R.id.tv_profile_weight_value);

        layHeight = findViewById(R.id.lay_profile_height);
        tvHeight = findViewById(R.id.tv_profile_height_value);

        layAge = findViewById(R.id.lay_profile_age);
        tvAge = findViewById(R.id.tv_profile_age_value);

        dialogEdit = DialogEditOne.build(mActivity);
    }


    private void initListener() {
        layBack.setOnClickListener(this);
        layAvatar.setOnClickListener(this);
        layName.setOnClickListener(this);
        layGender.setOnClickListener(this);
        layRealName.setOnClickListener(this);
        layWeight.setOnClickListener(this);
        layHeight.setOnClickListener(this);
        layAge.setOnClickListener(this);
    }

    private void bindData() {
        // The user is read again on every bind, so changes saved elsewhere show up.
        mUser = GlobalModels.getCurrentUser();
        refreshView();
        updateUserInfoFromServer();
    }

    private void refreshView() {
        ImageUtils.loadImage(mActivity, mUser.avatar, ivAvatar, R.drawable.default_avatar);

        tvName.setText(mUser.name);
        tvRealName.setText(mUser.realName);
        tvNumber.setText(mUser.phone);
        // Weight, height and age treat both an empty value and "0" as unset and show the
        // placeholder string: height "0" shows the placeholder, and height "175" shows 175.
        tvWeight.setText(!TextUtils.isEmpty(mUser.weight) && !"0".equals(mUser.weight) ? mUser.weight : getString(R.string.txt_profile_empty));
        tvHeight.setText(!TextUtils.isEmpty(mUser.height) && !"0".equals(mUser.height) ? mUser.height : getString(R.string.txt_profile_empty));
        tvAge.setText(!TextUtils.isEmpty(mUser.age) && !"0".equals(mUser.age) ? mUser.age : getString(R.string.txt_profile_empty));
        // Gender is stored as an int and turned into display text through Gender.getByInt.
        tvGender.setText(Gender.getByInt(mUser.gender).getStr(mActivity));
    }

    private void showChangeSexDialog() {
        // 更改 性别
        OptionCrmGender option = new OptionCrmGender();
        // Opens with the current gender preselected. A choice is written into mUser and sent
        // straight away, with no confirm step in this method.
        option.showOptionsDialog(mActivity, Gender.getByInt(mUser.gender), new OptionCrmGender.ChooseListener() {

            @Override
            public void getSuccess(Gender gender) {
                mUser.gender = gender.index;
                updateUserInfoToServer(TYPE_GENDER);
            }

        });
    }

    /**
     * 显示编辑信息dialog
     *
     * @param editType  编辑的类型，如变更昵称，性别等
     */
    public void showEditDialog(final String editType) {

        String hintText;
        String title;
        String hint;
        // Names allow up to 10 characters; the numeric cases lower the limit to 3, which is enough
        // for values such as 180.
        int maxLen = 10;
        switch (editType) {
            case TYPE_NAME: {
                title = getString(R.string.txt_profile_name_edit_title);
                hint = getString(R.string.hint_profile_name_edit);
                hintText = mUser.name;
            }
            break;
            case TYPE_REAL_NAME: {
                title = getString(R.string.txt_profile_real_name_edit_title);
                hint = getString(R.string.hint_profile_real_name_edit);
                hintText = mUser.realName;
            }
            break;
            case TYPE_WEIGHT: {
                title = getString(R.string.txt_profile_weight_edit_title);
                hint = getString(R.string.hint_profile_weight_edit);
                hintText = mUser.weight;
                // A stored "0" means unset, so the dialog opens blank instead of prefilled with 0.
                if("0".equals(hintText)){
                    hintText = "";
                }
                maxLen = 3;
                break;
            }
            case TYPE_HEIGHT: {
                title = getString(R.string.txt_profile_height_edit_title);
                hint = getString(R.string.hint_profile_height_edit);
                hintText = mUser.height;
                if("0".equals(hintText)){
                    hintText = "";
                }
                maxLen = 3;
                break;
            }
            case TYPE_AGE: {
                title = getString(R.string.txt_profile_age_edit_title);
                hint = getString(R.string.hint_profile_age_edit);
                hintText = mUser.age;
                if("0".equals(hintText)){
                    hintText = "";
                }
                maxLen = 3;
                break;
            }
            // The calls in this class pass only the five editable types, so this branch is not
            // reached from here; it would leave the dialog with no title or prefill.
            default:{
                title = null;
                hint = null;
                hintText = null;
                maxLen = 0;
            }
        }

        // Name fields get a text keyboard, and every other type gets a numeric one.
        dialogEdit.setData(title, null, hint, hintText, maxLen)
                .setInputType((editType.equals(TYPE_NAME) || editType.equals(TYPE_REAL_NAME)) ?
                        InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER)
                .showClearBtn(true)
                .setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(String value) {

                        switch (editType) {
                            case TYPE_NAME: {
                                // Blank or whitespace-only input is rejected with a field-specific
                                // toast and returns true without changing mUser. An accepted value
                                // is stored untrimmed.
                                if (value.trim().length() == 0) {
                                    ToastUtils.show(R.string.toast_profile_name_empty);
                                    return true;
                                }
                                mUser.name = value;
                            }
                            break;
                            case TYPE_REAL_NAME:{
                                if (value.trim().length() == 0) {
                                    ToastUtils.show(R.string.toast_profile_real_name_empty);
                                    return true;
                                }
                                mUser.realName = value;
                            }
                            break;
                            case TYPE_WEIGHT:{
                                if (value.trim().length() == 0) {
                                    ToastUtils.show(R.string.toast_profile_weight_empty);
                                    return true;
                                }
                                mUser.weight = value;
                            }
                            break;
                            case TYPE_HEIGHT:{
                                if (value.trim().length() == 0) {
                                    ToastUtils.show(R.string.toast_profile_height_empty);
                                    return true;
                                }
                                mUser.height = value;
                            }
                            break;
                            case TYPE_AGE:{
                                if (value.trim().length() == 0) {
                                    ToastUtils.show(R.string.toast_profile_age_empty);
                                    return true;
                                }
                                mUser.age = value;
                            }
                        }
                        // Reached for every accepted value. mUser already holds the edit, but
                        // refreshView runs only after the server confirms it.
                        updateUserInfoToServer(editType);
                        return false;
                    }

                    @Override
                    public void onCancel() {}
                })
                .show();
    }


    /**
     * Sends just the named field: fields carries the type, and one matching key carries the value.
     * Weight, height and age go through parserStringToNumber first.
     */
    private void updateUserInfoToServer(String field) {
        // The wait dialog is closed in both callbacks.
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("fields", field);
        switch (field) {
            case TYPE_AVATAR:
                params.put("avatar", mUser.avatar);
                break;
            case TYPE_NAME:
                params.put("nickname", "" + mUser.name);
                break;
            case TYPE_REAL_NAME:
                params.put("realname", "" + mUser.realName);
                break;
            case TYPE_WEIGHT:
                // Weight "65" is sent as "65", and a null weight is sent as "0".
                params.put("weight", "" + parserStringToNumber(mUser.weight));
                break;
            case TYPE_HEIGHT:
                params.put("height", "" + parserStringToNumber(mUser.height));
                break;
            case TYPE_AGE:
                params.put("age", "" + parserStringToNumber(mUser.age));
                break;
            case TYPE_GENDER:
                params.put("gender", "" + mUser.gender);
                break;
        }

        RxHttpUtils.post("app/users/save-profile", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                dismissWaitDialog();
                // The server's copy of the user replaces the local copy and the global one, so the
                // screen shows what was stored rather than what was typed.
                mUser = ItemUser.parseItem(base.data);
                GlobalModels.setCurrentUser(mUser);
                refreshView();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // Passes the server message together with the update-failed string resource to
                // ToastUtils.
                ToastUtils.show(msg, R.string.toast_profile_update_fail);
            }
        });
    }

    /**
     * Null gives 0. Anything else goes through Integer.parseInt: "180" becomes 180, and a
     * non-numeric string throws NumberFormatException.
     */
    private int parserStringToNumber(String str) {
        int result = 0;
        if (str == null) {
            return result;
        }
        result = Integer.parseInt(str);
        return result;
    }

    private void updateUserInfoFromServer() {
        // Posts with no extra params. Failures are ignored, so the user already drawn from
        // GlobalModels stays on screen.
        RxHttpUtils.post("app/users/info", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                mUser = ItemUser.parseItem(base.data);
                GlobalModels.setCurrentUser(mUser);
                refreshView();
            }

            @Override
            public void onError(int code, String msg) {}
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by identity against the row views wired up in initListener.
        if(v == layBack) {
            finish();
        } else if(v == layAvatar) {
            PictureSelectorHelper.selectPictureAndCut(mActivity,true,1,1);
        } else if(v == layName) {
            showEditDialog(TYPE_NAME);
        } else if(v == layGender) {
            showChangeSexDialog();
        } else if(v == layRealName) {
            showEditDialog(TYPE_REAL_NAME);
        } else if(v == layWeight) {
            showEditDialog(TYPE_WEIGHT);
        } else if(v == layHeight) {
            showEditDialog(TYPE_HEIGHT);
        } else if(v == layAge) {
            showEditDialog(TYPE_AGE);
        }
    }

    @Override
    public void onGetUpyunSecretFail() {
        ToastUtils.show(R.string.toast_profile_update_avatar_fail);
    }

    @Override
    public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

    }

    @Override
    public void onSingleSuccess(int totalCount, int currentIndex, String url) {
        // The uploaded file's URL becomes the avatar and is saved through the same single-field
        // update.
        mUser.avatar = url;
        updateUserInfoToServer(TYPE_AVATAR);

    }

    @Override
    public void onSuccess(List<String> urlList) {

    }

    @Override
    public void onUploadFileError(String error) {
        ToastUtils.show(R.string.toast_profile_update_avatar_fail);

    }

    @Override
    public void onCancelSuccess() {

    }
}

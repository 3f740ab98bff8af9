/*
 * Creates or edits a potential customer. start opens an empty form, while startEdit passes a
 * nonzero id and the current values as extras, and initData uses that id to switch into edit mode
 * and prefill both views and fields. Dialog callbacks keep mGender, mGroup and mSource up to date.
 * commitToServer validates the input, picks the endpoint by the current role, posts the fields,
 * then posts a list-refresh event and finishes.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.Gender;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemCrmMemberGroup;
import cn.vallario.app.crm.model.ItemCrmSource;
import cn.vallario.app.crm.model.event.EventCrmMemberListNeedRefresh;
import cn.vallario.app.crm.view.dialog.OptionCrmGender;
import cn.vallario.app.crm.view.dialog.OptionCrmGroup;
import cn.vallario.app.crm.view.dialog.OptionCrmSource;
import cn.vallario.app.databinding.ActivityCrmAddPotentialBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ActivityCrmAddPotential extends BaseBindingActivity<ActivityCrmAddPotentialBinding> {
    /**
     * Keys for the values startEdit passes; the id uses the literal key intent_id, which is read
     * again in initData.
     */
    private static final String INTENT_NAME = "intent_name";
    private static final String INTENT_PHONE = "intent_phone";
    private static final String INTENT_GENDER = "intent_gender";
    private static final String INTENT_GROUP = "intent_group";
    private static final String INTENT_SOURCE = "intent_source";
    private static final String INTENT_REMARK = "intent_remark";

    private Gender mGender;
    private ItemCrmMemberGroup mGroup;
    private ItemCrmSource mSource;

    /**
     * 0 means a new record; any other value is the record being edited.
     */
    private int mPotentialId;

    private OptionCrmGender mOptionGender;
    private OptionCrmGroup mOptionGroups;
    private OptionCrmSource mOptionSource;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityCrmAddPotential.class));
    }

    public static void startEdit(Context context, int id, String name, String phone, Gender gender, ItemCrmMemberGroup group, ItemCrmSource source, String remark) {
        Intent intent = new Intent(context, ActivityCrmAddPotential.class);
        intent.putExtra("intent_id", id);
        intent.putExtra(INTENT_NAME, name);
        intent.putExtra(INTENT_PHONE, phone);
        // Gender, group and source travel as Serializable extras and are cast back to their types
        // in initData.
        intent.putExtra(INTENT_GENDER, gender);
        intent.putExtra(INTENT_GROUP, group);
        intent.putExtra(INTENT_SOURCE, source);
        intent.putExtra(INTENT_REMARK, remark);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mOptionGender = new OptionCrmGender();
        mOptionGroups = new OptionCrmGroup();
        mOptionSource = new OptionCrmSource();

        Intent intent = getIntent();
        mPotentialId = intent.getIntExtra("intent_id", 0);
        if (mPotentialId != 0) {
            b.layTitle.setTitle(R.string.txt_crm_add_potential_title_edit);
            b.etName.setText(intent.getStringExtra(INTENT_NAME));
            b.etPhone.setText(intent.getStringExtra(INTENT_PHONE));
            b.etRemark.setText(intent.getStringExtra(INTENT_REMARK));
            mGender = (Gender) intent.getSerializableExtra(INTENT_GENDER);
            b.tvGender.setText(mGender.getStr(mActivity));
            // Group and source may be absent; their labels are filled only when a value came
            // through.
            mGroup = (ItemCrmMemberGroup) intent.getSerializableExtra(INTENT_GROUP);
            if (mGroup != null) {
                b.tvGroup.setText(mGroup.title);
            }
            mSource = (ItemCrmSource) intent.getSerializableExtra(INTENT_SOURCE);
            if (mSource != null) {
                b.tvSource.setText(mSource.name);
            }
        } else {
            b.layTitle.setTitle(R.string.txt_crm_add_potential_title);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void onListener() {
        b.layGender.setOnClickListener(v ->
                mOptionGender.showOptionsDialog(mActivity, mGender, gender -> {
                    mGender = gender;
                    b.tvGender.setText(mGender.getStr(mActivity));
                }));
        // The group list is scoped by the current role and the potential-customer member role.
        b.layGroup.setOnClickListener(v -> mOptionGroups.showChooseDialog(mActivity, GlobalModels.getCurrentRole(), MemberRole.PotentialCustomer, mGroup, group -> {
            mGroup = group;
            b.tvGroup.setText(mGroup.title);
        }));
        b.laySource.setOnClickListener(v -> mOptionSource.showChooseDialog(mActivity, mSource, source -> {
            mSource = source;
            b.tvSource.setText(mSource.name);
        }));
        b.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                b.tvRemarkCount.setText(String.format("%s/500", s.length()));
            }
        });
        b.tvCommit.setOnClickListener(v -> commitToServer());
    }

    private void commitToServer() {
        String name = b.etName.getText().toString().trim();
        String phone = b.etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.hint_crm_add_potential_name);
            return;
        }
        // Unlike the member form, gender index 0 is also rejected here.
        if (mGender == null || mGender.index == 0) {
            ToastUtils.show(R.string.hint_crm_add_potential_gender);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.hint_crm_add_potential_phone);
            return;
        }

        ScreenUtils.closeSoftInput(mActivity);
        showWaitDialog();
        String url = "";
        // Coaches and membership staff post to different add-or-edit paths; the same path serves
        // both add and edit.
        if (GlobalModels.getCurrentRole() == RoleType.Coach) {
            url = "app/club/coache/add-edit-potential-user";
        } else if (GlobalModels.getCurrentRole() == RoleType.Membership) {
            url = "app/club/membership/maintain/add-edit-potential-user";
        }
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Only edit mode includes potentialUserId; an add request leaves it out.
        if (mPotentialId != 0) {
            params.put("potentialUserId", mPotentialId);
        }
        params.put("realname", name);
        params.put("phone", phone);
        params.put("gender", mGender.index);
        if (mGroup != null) {
            params.put("levelId", mGroup.id);
        }
        if (mSource != null) {
            params.put("source", mSource.id);
        }
        // The remark is trimmed here, and sent even when empty.
        params.put("remark", b.etRemark.getText().toString().trim());
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase baseObj, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // Tells subscribed member lists to reload before this screen closes.
                EventBus.getDefault().post(new EventCrmMemberListNeedRefresh(false));
                finish();
            }

            @Override
            public void onError(int errCode, String msg) {
                dismissWaitDialog();
                // Passes the network-error fallback as an already resolved string.
                ToastUtils.show(msg, getString(R.string.toast_network_error));
            }
        });
    }
}

/*
 * Builds and submits a usage deduction against a member card. Times cards and coach cards get an
 * amount field with minus and plus buttons, while prepaid cards get only the field. The screen
 * opens either with a card and user, which starts a new record, or with an existing
 * ItemReceptionistEliminate, which resumes one. onCreate runs initVariable, initView, initListener
 * and bindData in that order, because each step reads fields set by the one before. The shared
 * mItem holds the amount, remark and chosen staff: the text watcher and buttons keep its amount in
 * step with the field, and staff picks come back through onActivityResult. Confirm validates the
 * record, posts it, then passes the outcome to a result screen and closes.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterMemberCardList;
import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.model.ItemMemberUser;
import cn.vallario.app.crm.model.ItemReceptionistEliminate;
import cn.vallario.app.crm.model.ItemReceptionistEliminateStaff;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityReceptionistEliminate extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * One request code serves all three staff pickers, so onActivityResult tells them apart by the
     * returned staff type rather than by the code.
     */
    private static final int REQUEST_CODE_CHOOSE_STAFF = 33;

    /**
     * These keys are used only by the card-and-user route; the resume route uses "intent_item",
     * which initVariable checks first.
     */
    private static final String INTENT_ITEM_CARD = "intent_item_card";
    private static final String INTENT_ITEM_USER = "intent_item_user";

    private Activity mActivity;
    private RequestQueue mQueue;
    private Dialog dialogWait;

    private ItemReceptionistEliminate mItem;

    private View ivBack;

    private AdapterMemberCardList.Holder mCardHolder;
    private View layChooseReceptionist;
    private TextView tvChooseReceptionist;
    private View layChooseMembership;
    private TextView tvChooseMembership;
    private View layChooseCoach;
    private TextView tvChooseCoach;

    private EditText etAmount;
    private View ivAmountReduce;
    private View ivAmountAdd;

    private EditText etRemark;
    private View tvConfirm;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context.
     */
    public static void redirectToActivity(Context context, ItemMemberCard card, ItemMemberUser user) {
        Intent intent = new Intent(context, ActivityReceptionistEliminate.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_ITEM_CARD, card);
        intent.putExtra(INTENT_ITEM_USER, user);
        context.startActivity(intent);
    }

    /**
     * The item must already hold a card, a user and all three staff objects, because initView and
     * bindData read their fields without null checks.
     */
    public static void redirectToActivity(Context context, ItemReceptionistEliminate item) {
        Intent intent = new Intent(context, ActivityReceptionistEliminate.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_STAFF) {
                // A RESULT_OK reply is expected to carry the picked staff under "intent_item".
                ItemReceptionistEliminateStaff item = (ItemReceptionistEliminateStaff) data.getSerializableExtra("intent_item");
                // Defaults to the receptionist label, so tvTemp points at a view even if the type
                // matches no branch.
                TextView tvTemp = tvChooseReceptionist;
                if (item.type == ItemReceptionistEliminateStaff.StaffType.Receptionist) {
                    mItem.receptionist = item;
                    tvTemp = tvChooseReceptionist;
                } else if (item.type == ItemReceptionistEliminateStaff.StaffType.Membership) {
                    mItem.membership = item;
                    tvTemp = tvChooseMembership;
                } else if (item.type == ItemReceptionistEliminateStaff.StaffType.Coach) {
                    mItem.coach = item;
                    tvTemp = tvChooseCoach;
                }

                // An id of 0 means the picker returned "none": the label goes back to the hint in
                // grey instead of showing a name.
                if (item.id == 0) {
                    tvTemp.setText(R.string.hint_receptionist_eliminate_detail_choose_staff);
                    tvTemp.setTextColor(Color.parseColor("#d1d1d1"));
                } else {
                    tvTemp.setText(item.name);
                    tvTemp.setTextColor(Color.parseColor("#505050"));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receptionist_eliminate_detail);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        // A passed-in record takes priority; only without one is a new record assembled from the
        // separate card and user extras.
        if (getIntent().getSerializableExtra("intent_item") != null) {
            mItem = (ItemReceptionistEliminate) getIntent().getSerializableExtra("intent_item");
        } else {
            // bindData reads the receptionist, membership and coach ids, so this path relies on a
            // fresh item already holding staff objects.
            mItem = new ItemReceptionistEliminate();
            mItem.card = (ItemMemberCard) getIntent().getSerializableExtra(INTENT_ITEM_CARD);
            mItem.user = (ItemMemberUser) getIntent().getSerializableExtra(INTENT_ITEM_USER);
        }
    }

    private void initView() {
        TitleView layTitle = (TitleView) findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        View layCard = findViewById(R.id.lay_receptionist_eliminate_detail_card);
        mCardHolder = new AdapterMemberCardList.Holder(layCard);
        layChooseReceptionist = findViewById(R.id.lay_receptionist_eliminate_detail_receptionist);
        tvChooseReceptionist = (TextView) findViewById(R.id.tv_receptionist_eliminate_detail_receptionist);
        layChooseMembership = findViewById(R.id.lay_receptionist_eliminate_detail_membership);
        tvChooseMembership = (TextView) findViewById(R.id.tv_receptionist_eliminate_detail_membership);
        layChooseCoach = findViewById(R.id.lay_receptionist_eliminate_detail_coach);
        tvChooseCoach = (TextView) findViewById(R.id.tv_receptionist_eliminate_detail_coach);

        // The card type decides which amount layout and title appear. For prepaid cards
        // ivAmountReduce and ivAmountAdd stay null, which initListener checks.
        if (mItem.card.type == ItemMemberCard.Type.TimesCard) {
            layTitle.setTitle(R.string.txt_receptionist_eliminate_detail_title_times_card);
            findViewById(R.id.lay_receptionist_eliminate_detail_amount_times_card).setVisibility(View.VISIBLE);
            etAmount = (EditText) findViewById(R.id.et_receptionist_eliminate_detail_amount_times_card);
            ivAmountReduce = findViewById(R.id.iv_receptionist_eliminate_detail_amount_times_card_reduce);
            ivAmountAdd = findViewById(R.id.iv_receptionist_eliminate_detail_amount_times_card_add);
            layChooseCoach.setVisibility(View.VISIBLE);

            // A new count-based record starts at 1, so the stepper has a usable value. Prepaid
            // keeps 0, which leaves its field empty because bindData skips setting text for 0.
            if (mItem.amount == 0) {
                mItem.amount = 1;
            }
        } else if (mItem.card.type == ItemMemberCard.Type.CoachCard) {
            layTitle.setTitle(R.string.txt_receptionist_eliminate_detail_title_coach_card);
            findViewById(R.id.lay_receptionist_eliminate_detail_amount_coach_card).setVisibility(View.VISIBLE);
            etAmount = (EditText) findViewById(R.id.et_receptionist_eliminate_detail_amount_coach_card);
            ivAmountReduce = findViewById(R.id.iv_receptionist_eliminate_detail_amount_coach_card_reduce);
            ivAmountAdd = findViewById(R.id.iv_receptionist_eliminate_detail_amount_coach_card_add);
            layChooseCoach.setVisibility(View.VISIBLE);

            if (mItem.amount == 0) {
                mItem.amount = 1;
            }
        } else if (mItem.card.type == ItemMemberCard.Type.PrepaidCard) {
            layTitle.setTitle(R.string.txt_receptionist_eliminate_detail_title_prepaid_card);
            findViewById(R.id.lay_receptionist_eliminate_detail_amount_prepaid_card).setVisibility(View.VISIBLE);
            etAmount = (EditText) findViewById(R.id.et_receptionist_eliminate_detail_amount_prepaid_card);
            // Only prepaid cards show the receptionist and membership pickers; the other types
            // show only the coach picker.
            layChooseReceptionist.setVisibility(View.VISIBLE);
            layChooseMembership.setVisibility(View.VISIBLE);
            layChooseCoach.setVisibility(View.VISIBLE);
        }

        etRemark = (EditText) findViewById(R.id.et_receptionist_eliminate_detail_remark);
        tvConfirm = findViewById(R.id.tv_receptionist_eliminate_detail_confirm);

        // Created once here; sendDataToServer shows it and both callbacks dismiss it.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        mCardHolder.tvButton.setOnClickListener(this);
        // Registered before bindData fills the field, so the prefilled amount also passes through
        // afterTextChanged.
        etAmount.addTextChangedListener(this);
        // Both buttons exist together or not at all, so one null check covers both.
        if (ivAmountReduce != null) {
            ivAmountReduce.setOnClickListener(this);
            ivAmountAdd.setOnClickListener(this);
        }
        layChooseReceptionist.setOnClickListener(this);
        layChooseMembership.setOnClickListener(this);
        layChooseCoach.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void bindData() {
        // staff
        if (mItem.receptionist.id != 0) {
            tvChooseReceptionist.setText(mItem.receptionist.name);
            tvChooseReceptionist.setTextColor(Color.parseColor("#505050"));
        }
        // Staff with id 0 keep the layout's hint text.
        if (mItem.membership.id != 0) {
            tvChooseMembership.setText(mItem.membership.name);
            tvChooseMembership.setTextColor(Color.parseColor("#505050"));
        }
        if (mItem.coach.id != 0) {
            tvChooseCoach.setText(mItem.coach.name);
            tvChooseCoach.setTextColor(Color.parseColor("#505050"));
        } else if (mItem.card.type == ItemMemberCard.Type.CoachCard && mItem.user.coachId != 0) {
            mItem.coach.id = mItem.user.coachId;
            mItem.coach.name = mItem.user.coachName;
            tvChooseCoach.setText(mItem.coach.name);
            tvChooseCoach.setTextColor(Color.parseColor("#505050"));
        }

        // other
        if (mItem.amount != 0) {
            // "#.##" drops trailing zeros and keeps at most two decimals: 3.0 shows "3" and 2.5
            // shows "2.5".
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            etAmount.setText(decimalFormat.format(mItem.amount));
        }
        etRemark.setText(mItem.remark);


        AdapterMemberCardList.bindDataToCardView(mActivity, mCardHolder, mItem.card);
        AdapterMemberCardList.handleByReceptionist(mActivity, mCardHolder, mItem.card, true, null);
    }

    private boolean checkData() {
        // An amount of 0 comes from an empty field or a typed zero. The toast names the amount
        // label matching the card type.
        if (mItem.amount == 0.0) {
            int typeName = 0;
            if (mItem.card.type == ItemMemberCard.Type.PrepaidCard) {
                typeName = R.string.txt_receptionist_eliminate_detail_amount_prepaid_card;
            } else if (mItem.card.type == ItemMemberCard.Type.TimesCard) {
                typeName = R.string.txt_receptionist_eliminate_detail_amount_times_card;
            } else if (mItem.card.type == ItemMemberCard.Type.CoachCard) {
                typeName = R.string.txt_receptionist_eliminate_detail_amount_coach_card;
            }

            ToastUtils.show(getString(R.string.toast_receptionist_eliminate_detail_confirm_empty,
                    getString(typeName)));
            return false;
        }

        // 格式化
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // Rewriting the field triggers afterTextChanged, so mItem.amount is reparsed from the
        // rounded text. For example, 1.236 becomes "1.24" and the amount becomes 1.24, so the
        // value sent matches the value shown.
        etAmount.setText(decimalFormat.format(mItem.amount));

        // remark
        mItem.remark = etRemark.getText().toString();


        return true;
    }

    private void sendDataToServer() {
        // The confirm button stays disabled until a callback runs, which blocks a second
        // submission while a request is pending.
        dialogWait.show();
        tvConfirm.setEnabled(false);
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        String cardType = "", costKey = "";
        // Each card type maps to a numeric cardType. Count-based cards send the amount under
        // "costs" and prepaid under "costsValue".
        if (mItem.card.type == ItemMemberCard.Type.TimesCard) {
            cardType = "1";
            costKey = "costs";
        } else if (mItem.card.type == ItemMemberCard.Type.CoachCard) {
            cardType = "2";
            costKey = "costs";
        } else if (mItem.card.type == ItemMemberCard.Type.PrepaidCard){
            cardType = "3";
            costKey = "costsValue";
        }
        params.put("cardType", cardType);
        params.put("cardId", String.valueOf(mItem.card.id));
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        params.put(costKey, decimalFormat.format(mItem.amount));
        // All three staff ids are always sent, as 0 when none was chosen.
        params.put("rcepteionId", String.valueOf(mItem.receptionist.id));
        params.put("membershipId", String.valueOf(mItem.membership.id));
        params.put("coachId", String.valueOf(mItem.coach.id));
        params.put("remark", mItem.remark);

        String url = Constant.getBaseUrl() + "app/club/membership/receptionist/agentCost";
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String responseString) {
                dialogWait.dismiss();
                tvConfirm.setEnabled(true);

                try {
                    ItemResponseBase item = ItemResponseBase.parse(responseString);
                    // cn 0 marks success. Either way the result screen gets the record, plus the
                    // server message on failure, and this screen closes. Only a parse error keeps
                    // the user here with a toast.
                    if (item.cn == 0) {
                        ActivityReceptionistEliminateResult.redirectToActivity(mActivity, true, mItem, null);
                        finish();
                    } else {
                        ActivityReceptionistEliminateResult.redirectToActivity(mActivity, false, mItem, item.message);
                        finish();
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                tvConfirm.setEnabled(true);
                // On a network error the screen stays open with its data intact, so the user can
                // confirm again.
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The amount is updated on every edit, including the edits made by setText elsewhere in
        // this class.
        String temp = s.toString();

        // An empty field maps to 0, which checkData then rejects.
        if (temp.length() == 0) {
            mItem.amount = 0;
        } else {
            // A lone leading or trailing dot is padded so parseDouble accepts it: ".5" becomes
            // "0.5" and "3." becomes "3.0".
            if (temp.startsWith(".")) {
                temp = "0" + temp;
            }
            if (temp.endsWith(".")) {
                temp = temp + "0";
            }
            mItem.amount = Double.parseDouble(temp);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. ivAmountReduce and ivAmountAdd are null for prepaid
        // cards, so those branches never match there.
        if (v == ivBack) {
            finish();
        } else if (v == mCardHolder.tvButton) {
            ActivityWeb.start(mActivity, mItem.card.url,null);
        } else if (v == ivAmountReduce) {
            // Minus acts only while the amount is above 1: 3 becomes 2, and at 1 nothing happens.
            // The cursor is then moved to the end of the rewritten text.
            if (mItem.amount > 1.0) {
                mItem.amount -= 1.0;
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                etAmount.setText(decimalFormat.format(mItem.amount));
                etAmount.setSelection(etAmount.getText().length());
            }
        } else if (v == ivAmountAdd) {
            // Plus acts only below 9999, so 9998 steps to 9999 and then stops. A typed value is
            // not capped here.
            if (mItem.amount < 9999.0) {
                mItem.amount += 1.0;
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                etAmount.setText(decimalFormat.format(mItem.amount));
                etAmount.setSelection(etAmount.getText().length());
            }
        } else if (v == layChooseReceptionist) {
            // Each picker receives the current selection for its role, and returns through
            // onActivityResult.
            ActivityReceptionistEliminateChooseStaff.redirectToActivityForResult(
                    mActivity, mItem.receptionist, REQUEST_CODE_CHOOSE_STAFF);
        } else if (v == layChooseMembership) {
            ActivityReceptionistEliminateChooseStaff.redirectToActivityForResult(
                    mActivity, mItem.membership, REQUEST_CODE_CHOOSE_STAFF);
        } else if (v == layChooseCoach) {
            ActivityReceptionistEliminateChooseStaff.redirectToActivityForResult(
                    mActivity, mItem.coach, REQUEST_CODE_CHOOSE_STAFF);
        } else if (v == tvConfirm) {
            // Nothing is sent unless checkData passes, which also stores the remark and normalises
            // the amount.
            if (checkData()) {
                sendDataToServer();
            }
        }
    }
}

/*
 * A reception-desk screen for entering a charge amount and an optional remark before moving on to
 * a scan screen. A text watcher keeps the latest amount text cached and enables the confirm button
 * only while the amount is non-empty, enlarging and bolding it. Confirm passes the cached amount
 * and the remark to the scan screen and then clears both fields. A title-bar button opens the
 * charge record list.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.view.TitleView;

public class ActivityReceptionistChargeMoney extends BaseActivity implements View.OnClickListener, TextWatcher
{
    private Activity mActivity;

    /**
     * Cached from afterTextChanged on every amount edit, so it is the value handed to the scan
     * screen.
     */
    private String mInputMoney;

    private View ivBack;
    private TextView tvRecord;

    private EditText etAmount;
    private EditText etRemark;
    private TextView tvConfirm;

    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityReceptionistChargeMoney.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_charge_money);

        initVariable();
        initView();
        initListener();
    }

    /**
     * initVariable : 初始化参数
     */
    private void initVariable()
    {
        mActivity = this;
    }

    /**
     * initView : 初始化界面
     */
    private void initView()
    {
        // 标题栏
        TitleView layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        // A title-bar text button that opens the charge record screen.
        tvRecord = layTitle.addTextButton(false, getString(R.string.txt_receptionist_charge_money_record));

        etAmount = findViewById(R.id.et_receptionist_charge_money_amount);
        etRemark = findViewById(R.id.et_receptionist_charge_money_remark);
        tvConfirm = findViewById(R.id.tv_receptionist_charge_money_confirm);
    }

    /**
     * initListener : 设置监听器
     */
    private void initListener()
    {
        // 标题栏
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);

        tvConfirm.setOnClickListener(this);
        // Only the amount field is watched; remark edits don't affect the confirm button.
        etAmount.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if(view == ivBack) finish();
        else if (view == tvRecord) {
            ActivityReceptionistChargeMoneyRecord.redirectToActivity(mActivity);
        }

        // This check is separate from the chain above, but a click matches only one view, so just
        // one branch runs.
        if (view == tvConfirm) {
            // The values are passed before the fields are cleared, because clearing the amount
            // fires afterTextChanged and resets the cached amount to "".
            ActivityReceptionistChargeMoneyScan.redirectToActivity(mActivity, mInputMoney, etRemark.getText().toString());

            etAmount.setText("");
            etRemark.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mInputMoney = etAmount.getText().toString();

        // Any non-empty text, even one that isn't a valid number, enables confirm. Empty text
        // disables it and restores the normal 15-size font.
        if (!TextUtils.isEmpty(mInputMoney)) {
            etAmount.setTextSize(24);
            etAmount.setTypeface(Typeface.DEFAULT_BOLD);
            tvConfirm.setEnabled(true);
        } else {
            etAmount.setTextSize(15);
            etAmount.setTypeface(Typeface.DEFAULT);
            tvConfirm.setEnabled(false);
        }
    }
}

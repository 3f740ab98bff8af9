/*
 * Lets staff write one SMS for a group of selected people, logs the send to the server, then hands
 * the numbers and text to the phone's SMS app. Recipients, role ids and their count come from the
 * launch intent or from a person-selection result, and onActivityResult overwrites all three.
 * initVariable maps the source and target roles to a numeric user type, which the record upload
 * sends with the count, content and role ids. Pressing send checks for empty text, starts the
 * upload without waiting for it, and immediately opens the SMS app.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

public class ActivityManageSendGroupSms extends BaseActivity implements View.OnClickListener, TextWatcher
{
	/**
	 * These public keys are read from both the launch intent and the person-selection result, so
	 * whichever screen returns that result must use the same names.
	 */
	public static final String INTENT_PHONE_NUMBERS        = "intent_phone_numbers";
	public static final String INTENT_ROLE_IDS             = "intent_role_id";
	public static final String INTENT_PHONE_NUMBER_COUNTS  = "intent_phone_number_counts";
	/**
	 * These keys are set only by redirectToActivity and carry the Serializable role enums read
	 * back in initVariable.
	 */
	private static final String INTENT_SOURCE_USER_ROLE     = "intent_source_user_role";
	private static final String INTENT_TARGET_USER_ROLE     = "intent_target_user_role";

	/**
	 * Only a result carrying this request code and RESULT_OK replaces the current recipients.
	 */
	private static final int REQUEST_CODE_TO_SELECT_PERSON = 100;

	private Activity mActivity;
	private RequestQueue mQueue;

	/**
	 * Recipient numbers as one string, passed unchanged as the SMS address.
	 */
	private String mPhoneNumbers;
	/**
	 * Shown in the selected-person prompt and uploaded as "count".
	 */
	private int mPhoneNumberCounts;

	/**
	 * Uploaded as vipIdArray; it stays null when the activity is launched with a zero count.
	 */
	private String mRoleArray;

	private View ivBack;
	private TextView tvSend;

	private EditText etSmsContent;
	private TextView tvSmsContentLength;

	private TextView tvSelectedPersonCount;

	private RoleType mSourceUserRole;
	private MemberRole mTargetMemberRole;

	/**
	 * Set to 1 to 5 by initVariable, or left at 0 when no role combination matches.
	 */
	private int mUserType; // 用户类型
	/**
	 * Counts failed uploads since the last success and lets an error trigger exactly one automatic
	 * retry.
	 */
	private int smsSendTimes;//短信发送次数


	/**
	 * FLAG_ACTIVITY_NEW_TASK allows launching from a Context that is not an Activity.
	 */
	public static void redirectToActivity(Context context, RoleType sourceUserRole, MemberRole targetUserRole,
										 String phoneNumbers, String roleIds, int phoneNumberCounts) {
		Intent intent = new Intent(context, ActivityManageSendGroupSms.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(INTENT_SOURCE_USER_ROLE, sourceUserRole);
		intent.putExtra(INTENT_TARGET_USER_ROLE, targetUserRole);
		intent.putExtra(ActivityManageSendGroupSms.INTENT_PHONE_NUMBERS, phoneNumbers);
		intent.putExtra(ActivityManageSendGroupSms.INTENT_ROLE_IDS, roleIds);
		intent.putExtra(ActivityManageSendGroupSms.INTENT_PHONE_NUMBER_COUNTS, phoneNumberCounts);
		context.startActivity(intent);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE_TO_SELECT_PERSON && resultCode == RESULT_OK) {
			// The last character of the returned string is dropped, so a value such as "x,y,"
			// becomes "x,y".
			mPhoneNumbers = data.getStringExtra(INTENT_PHONE_NUMBERS).
					substring(0, data.getStringExtra(INTENT_PHONE_NUMBERS).length() - 1);
			mRoleArray = data.getStringExtra(INTENT_ROLE_IDS);
			// A missing count becomes 0, so the prompt then reports no one selected.
			mPhoneNumberCounts = data.getIntExtra(INTENT_PHONE_NUMBER_COUNTS, 0);

			tvSelectedPersonCount.setTextColor(Constant.BASE_COLOR_1);
			tvSelectedPersonCount.setText(String.format(getString(R.string.txt_send_group_sms_has_selected_person_count), mPhoneNumberCounts));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_send_group_sms);

		initVariable();
		initView();
		initListener();
	}

	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * initVariable : 初始化参数
	 */
	private void initVariable()
	{
		mActivity = this;
		// This queue belongs to this screen; onDestroy stops it so no reply is handled later.
		mQueue = Volley.newRequestQueue(mActivity);

		Intent intent = getIntent();
		mSourceUserRole = (RoleType) intent.getSerializableExtra(INTENT_SOURCE_USER_ROLE);
		mTargetMemberRole = (MemberRole) intent.getSerializableExtra(INTENT_TARGET_USER_ROLE);
		mPhoneNumberCounts = intent.getIntExtra(INTENT_PHONE_NUMBER_COUNTS,0);
		// With a zero count the numbers and role ids stay null, and the SMS intent then gets an
		// empty address.
		if (mPhoneNumberCounts > 0) {
			mPhoneNumbers = intent.getStringExtra(INTENT_PHONE_NUMBERS);
			mRoleArray = intent.getStringExtra(INTENT_ROLE_IDS);
		}

		//用户类型
		if (ItemMemberListRelatedType.isManageMember(mSourceUserRole,mTargetMemberRole)) {//管理会员
			// The checks run in order and the first match wins, so the codes don't follow check
			// order: code 4 is tested before code 3.
			mUserType = 1;
		}else if (ItemMemberListRelatedType.isManagePotentialCustomer(mSourceUserRole,mTargetMemberRole)) {//管理潜客
			mUserType = 2;
		}else if (ItemMemberListRelatedType.isCoachToManagePotentialCustomer(mSourceUserRole,mTargetMemberRole)) { //私教管理潜客
			mUserType = 4;
		}else if (ItemMemberListRelatedType.isCoachToManageMember(mSourceUserRole,mTargetMemberRole)) { //私教管理会员
			mUserType = 3;
		}else if (ItemMemberListRelatedType.isCoachToManagePotentialMember(mSourceUserRole,mTargetMemberRole)) { //私教管理潜在会员
			mUserType = 5;
		}
	}

	/**
	 * initView : 初始化界面
	 */
	private void initView()
	{
		//标题栏
		TitleView layTitle = (TitleView) findViewById(R.id.lay_title);
		ivBack = layTitle.getBackButton();
		// The send button is a text button added to the title bar, and onClick compares views
		// against it.
		tvSend = layTitle.addTextButton(false, getString(R.string.txt_send_group_sms_send_immediately));

		//发送内容
		etSmsContent = (EditText) findViewById(R.id.et_send_sms_content);
		tvSmsContentLength = (TextView) findViewById(R.id.tv_sms_content_length);

		//已选人员总数
		tvSelectedPersonCount = findViewById(R.id.tv_select_person_prompt);
		tvSelectedPersonCount.setTextColor(Constant.BASE_COLOR_1);
		// This shows the count passed at launch, 0 when none was given, until a selection result
		// replaces it.
		tvSelectedPersonCount.setText(String.format(getString(R.string.txt_send_group_sms_has_selected_person_count), mPhoneNumberCounts));
	}

	/**
	 * initListener : 设置监听器
	 */
	private void initListener()
	{
		ivBack.setOnClickListener(this);
		tvSend.setOnClickListener(this);

		// Each edit reaches afterTextChanged, which updates the length counter.
		etSmsContent.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count)
	{

	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		String s = etSmsContent.getText().toString();
		// The limit rounds up to the next multiple of 70 above the length: 0 or 69 characters give
		// 70, and exactly 70 gives 140, shown as "70/140".
		int total = (s.length() / 70 + 1) * 70;
		tvSmsContentLength.setText(String.format("%s/%s",s.length(),total));
	}

	/**
	 *  上送短信发送记录到后台
	 */
	private void sendGroupSmsRecordToServer() {
		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("type",String.valueOf(mUserType));
		params.put("count",String.valueOf(mPhoneNumberCounts));
		params.put("content",etSmsContent.getText().toString());
		// This is null when launched with a zero count and no selection result has arrived.
		params.put("vipIdArray",mRoleArray);
		
		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/membership/maintain/add-membership-sms-record", params, new VolleyUtils.OnResponseListener()
		{
			@Override
			public void onError(VolleyError error)
			{
				// The first error since the last success retries once, raising the counter to 1;
				// further errors leave it at 2 or more and stop retrying.
				smsSendTimes++;
				if (smsSendTimes == 1) {
					sendGroupSmsRecordToServer();
				}
			}

			@Override
			public void onSuccess(String response)
			{
				// Only success resets the counter, which re-enables a retry for a later send.
				smsSendTimes = 0;
			}
		});
	}

	@Override
	public void onClick(View view)
	{
		//返回
		if(view == ivBack)
		{
			finish();
		}

		//发送短信
		else if(view == tvSend)
		{
			String smsContent = etSmsContent.getText().toString();
			// Empty text stops here, before any upload or SMS intent.
			if (TextUtils.isEmpty(smsContent)) {
				ToastUtils.show(getString(R.string.toast_send_group_sms_content_disable_empty));
				return;
			}

			//先把记录上送给后台
			sendGroupSmsRecordToServer();

			// The upload above is asynchronous, so the SMS app opens whether or not logging
			// succeeds. Build.MODEL is matched case-sensitively against "vivo".
			if (Build.MODEL.contains("vivo")) {
				// On these models the composer opens through ACTION_VIEW with the SMS MIME type,
				// and numbers go in an "address" extra instead of the URI.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.putExtra("address", mPhoneNumbers);
				intent.putExtra("sms_body", smsContent);
				intent.setType("vnd.android-dir/mms-sms");
				startActivity(intent);
			} else {
				Intent intentSms = new Intent(Intent.ACTION_SENDTO);
				// A null recipient string becomes an empty "smsto:" address, so the composer opens
				// with no recipients.
				intentSms.setData(Uri.parse("smsto:" + (mPhoneNumbers == null ? "" : mPhoneNumbers)));
				intentSms.putExtra("sms_body", smsContent);
				startActivity(intentSms);
			}
		}
	}
}

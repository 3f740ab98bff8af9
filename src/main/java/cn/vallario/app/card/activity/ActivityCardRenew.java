/*
 * Lets staff renew a member card: the card comes from the launching intent, staff, limits, price
 * and current expiry are prefilled from it, and only the rows that fit the card type are shown.
 * The days row and the due-date row stay in step, because setting either one recalculates the
 * other from one start point: the card's expiry if it has not passed, otherwise the start of
 * today. On commit, checkParams validates the rows for the card type, builds the request map and
 * passes it to ItemCardPayInfo.checkNeedPay. The screen closes when an EventCardResult arrives.
 */
package cn.vallario.app.card.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemCardPayInfo;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.card.view.dialog.DialogCardRenewPriceConfirm;
import cn.vallario.app.card.view.dialog.OptionCardContract;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogEditOne;
import cn.vallario.app.common.view.dialog.DialogBottomTimePicker;
import cn.vallario.app.crm.model.ItemCrmContract;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.dialog.OptionCrmCoach;
import cn.vallario.app.crm.view.dialog.OptionCrmMembership;
import cn.vallario.app.databinding.ActivityCardRenewBinding;
import cn.vallario.app.databinding.DialogBottomTimePickerBinding;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCardRenew extends BaseBindingActivity<ActivityCardRenewBinding> {
	/**
	 * Card being renewed, read from the launching intent in initData; every other method reads it,
	 * so it must be set before bindData or any listener runs.
	 */
	public ItemMemberCard mCard;

	private OptionCrmMembership mOptionMembership;
	private OptionCrmCoach mOptionCoach;
	private OptionCardContract mOptionContract;

	/**
	 * Chosen sales staff and coach; null means none, and checkParams then leaves the matching id
	 * out of the request.
	 */
	private ItemStaff mMembership, mCoach;
	/**
	 * Null until a contract is picked; after that it holds the last pick, even the none entry.
	 */
	private ItemCrmContract mContract;

	/**
	 * mTodayStartTime is the start point for days counted from today. mDueTime is the renewal due
	 * date in milliseconds, and 0 means no due date, in which case expireTime is not sent.
	 */
	private long mTodayStartTime, mDueTime;

	/**
	 * The card travels as a Serializable extra under "intent_item", the key initData reads back.
	 */
	public static void start(Context context, ItemMemberCard card) {
		Intent i = new Intent(context, ActivityCardRenew.class);
		i.putExtra("intent_item", card);
		context.startActivity(i);
	}

	@Override
	protected void initView() {
		resizeHeight(b.tvCommit, 56);
		resizeText(b.tvCommit, 14);
	}

	@Override
	protected void initData() {
		mCard = ((ItemMemberCard) getIntent().getSerializableExtra("intent_item"));

		mOptionMembership = new OptionCrmMembership();
		mOptionCoach = new OptionCrmCoach();
		mOptionContract = new OptionCardContract();

		// Prefilling coach and sales staff as ItemStaff objects hands them to the chooser dialogs
		// as the current choice, and makes checkParams send them even if these rows are never
		// touched.
		if (mCard.coachId != 0) {
			mCoach = new ItemStaff();
			mCoach.id = mCard.coachId;
			mCoach.name = mCard.coachName;
			b.rowCoach.setText(mCard.coachName);
		}

		if (mCard.memberShipId != 0) {
			mMembership = new ItemStaff();
			mMembership.id = mCard.memberShipId;
			mMembership.name = mCard.memberShipName;
			b.rowMembership.setText(mCard.memberShipName);
		}

		// The same daily limit fills both day-limit rows because initFormByCardType shows at most
		// one of them, chosen by isTimesInfinity.
		if (mCard.spendDaysCounts != 0) {
			b.rowCoachDayLimit.setText(String.valueOf(mCard.spendDaysCounts));
			b.rowCoachDayLimit2.setText(String.valueOf(mCard.spendDaysCounts));
		}

		if (mCard.spendMonthCounts != 0) {
			b.rowCoachMonthLimit.setText(String.valueOf(mCard.spendMonthCounts));
		}

		// The unit price fills both price rows. Which row is visible depends on the card type, and
		// checkParams later compares the visible row against this original price.
		if (mCard.unitPrice != 0) {
			b.rowCoachPrice.setText(StringUtils.money(mCard.unitPrice));
			b.rowTimesPrice.setText(StringUtils.money(mCard.unitPrice));
		}

		// Taken once, so the days arithmetic keeps the same day start for as long as the screen
		// stays open, even past midnight.
		mTodayStartTime = DateUtils.getTodayStartTimeMillis();

		// When isSubMach is 1 the money row gets a different label, and checkParams then also
		// makes the amount required.
		if (GlobalModels.getCurrentClub().isSubMach == 1) {
			b.rowMoney.setKey(R.string.txt_card_money_sub_mach);
		} else {
			b.rowMoney.setKey(R.string.txt_card_money);
		}
	}

	@Override
	protected void onListener() {
		b.rowDays.setOnClickListener(v -> {
			if (App.isFastClick()) return;

			showEditDaysDialog();
		});

		b.rowDueTime.setOnClickListener(v -> {
			if (App.isFastClick()) return;

			showDueTimeDialog();
		});

		// Reset zeroes mDueTime and empties both rows, so the commit then sends neither expires
		// nor expireTime.
		b.rowDueTime.setOnResetClickListener(v -> {
			mDueTime = 0;
			b.rowDays.setText("");
			b.rowDueTime.setText("");
		});

		b.rowMembership.setOnClickListener(v -> showMembershipDialog());

		b.rowCoach.setOnClickListener(v -> showCoachDialog());

		b.rowContract.setOnClickListener(v -> showContractDialog());

		b.tvCommit.setOnClickListener(v -> {
			if (App.isFastClick()) return;

			checkParams();
		});
	}

	@Override
	protected void bindData() {
		b.layCard.setCard(mCard);
		// A card that has not expired keeps its current expiry as the initial due date. An expired
		// card starts with mDueTime at 0. This needs initData to have run, since it reads
		// mTodayStartTime.
		if (mCard.expireTime >= mTodayStartTime) {
			mDueTime = mCard.expireTime;
			b.rowDueTime.setText(formatDate(mDueTime));
		}
		initFormByCardType();
	}

	/**
	 * Hides every type-specific row first and then shows only those the current type uses, so
	 * visibility never carries over. Only a time card marks days and due date required. Prepaid,
	 * times and counted coach cards allow a due-date reset; unlimited coach cards do not.
	 */
	private void initFormByCardType() {
		b.rowPrepaid.setVisibility(View.GONE);
		b.rowCoachTimes.setVisibility(View.GONE);
		b.rowCoachDayLimit2.setVisibility(View.GONE);
		b.rowTimes.setVisibility(View.GONE);
		b.rowCoachMonthTimes.setVisibility(View.GONE);
		b.rowCoachDayLimit.setVisibility(View.GONE);
		b.rowCoachMonthLimit.setVisibility(View.GONE);
		b.rowTimesPrice.setVisibility(View.GONE);
		b.rowCoachPrice.setVisibility(View.GONE);

		b.rowDays.setVisibility(View.VISIBLE);
		b.rowDueTime.setVisibility(View.VISIBLE);
		b.rowDueTime.setRequired(false);

		switch (mCard.type) {
			case PrepaidCard:
				b.rowPrepaid.setVisibility(View.VISIBLE);
				b.rowDueTime.showReset(true);
				break;
			case TimeCard:
				b.rowDueTime.setRequired(true);
				b.rowDays.setRequired(true);
				break;
			case TimesCard:
				b.rowTimes.setVisibility(View.VISIBLE);
				b.rowTimesPrice.setVisibility(View.VISIBLE);
				b.rowDueTime.showReset(true);
				break;
			case CoachCard:
				if (mCard.isTimesInfinity) {
					b.rowCoachMonthTimes.setVisibility(View.VISIBLE);
					b.rowCoachDayLimit.setVisibility(View.VISIBLE);
					b.rowCoachMonthLimit.setVisibility(View.VISIBLE);
					b.rowCoachPrice.setVisibility(View.VISIBLE);
				} else {
					b.rowCoachTimes.setVisibility(View.VISIBLE);
					b.rowCoachDayLimit2.setVisibility(View.VISIBLE);
					b.rowCoachPrice.setVisibility(View.VISIBLE);
					b.rowDueTime.showReset(true);
				}
				break;
		}
	}

	private void showMembershipDialog() {
		ScreenUtils.closeSoftInput(mActivity);

		// Any choice with id 0 counts as none: the row text is cleared and mMembership becomes
		// null, so no membershipId is sent.
		mOptionMembership.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mMembership, staff -> {
			b.rowMembership.setText(staff.id == 0 ? "" : staff.name);
			mMembership = staff.id == 0 ? null : staff;
		});
	}

	private void showCoachDialog() {
		ScreenUtils.closeSoftInput(mActivity);

		// Same id-0 rule as the sales staff chooser, applied to mCoach and coachId.
		mOptionCoach.showChooseDialog(mActivity, ItemStaff.makeOptionNone(mActivity), mCoach, staff -> {
			b.rowCoach.setText(staff.id == 0 ? "" : staff.name);
			mCoach = staff.id == 0 ? null : staff;
		});
	}

	private void showContractDialog() {
		ScreenUtils.closeSoftInput(mActivity);

		// The none entry is built here with only a title, and the dialog also gets the card type
		// along with the current contract.
		ItemCrmContract none = new ItemCrmContract();
		none.title = getString(R.string.none);
		mOptionContract.showChooseDialog(mActivity, mCard.type, none, mContract, contract -> {
			// The picked contract is stored even when its id is 0, so contractId is still sent;
			// only the row label is blanked.
			mContract = contract;
			b.rowContract.setText(mContract.id == 0 ? "" : mContract.title);
		});
	}

	private void showEditDaysDialog() {
		DialogEditOne.build(mActivity)
				.setInputType(InputType.TYPE_CLASS_NUMBER)
				.setData(getString(R.string.txt_card_days), "", getString(R.string.hint_card_days), b.rowDays.getText(), 5)
				.setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
					@Override
					public boolean onConfirm(String text) {
						// Empty input counts as 0 days, which sets the due date to the start point
						// itself.
						int days = Integer.parseInt(TextUtils.isEmpty(text) ? "0" : text);

						//若卡未过期,则在到期日延长，否则卡已过期，则从当前开始
						if (mCard.expireTime >= mTodayStartTime) {
							// The 24L forces long arithmetic; in int, 25 days would already
							// overflow (25 × 86,400,000 = 2,160,000,000). Example: 30 days on an
							// unexpired card gives expireTime + 2,592,000,000 ms.
							mDueTime = mCard.expireTime + days * 24L * 3600 * 1000L;
						} else {
							mDueTime = mTodayStartTime + days * 24L * 3600 * 1000L;
						}

						b.rowDueTime.setText(formatDate(mDueTime));
						// Days is recomputed through calDays rather than echoed back, so both rows
						// stay derived from mDueTime.
						b.rowDays.setText(String.valueOf(calDays()));

						return false;
					}

					@Override
					public void onCancel() {

					}
				}).showWithSoftInput();
	}

	private void showDueTimeDialog() {
		ScreenUtils.closeSoftInput(mActivity);

		// The picker allows dates from now up to ten years ahead and opens on the current due
		// date, or on now when mDueTime is 0.
		Calendar minDate = Calendar.getInstance();
		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.YEAR, 10);
		Calendar selectedDate = Calendar.getInstance();
		if (mDueTime != 0) {
			selectedDate.setTimeInMillis(mDueTime);
		}

		DialogBottomTimePicker picker = new DialogBottomTimePicker(mActivity, new DialogBottomTimePicker.OnTimePickerListener() {
			@Override
			public boolean onDateSelected(Calendar calendar) {
				// A picked date sets mDueTime and back-fills the days row, the reverse of
				// showEditDaysDialog.
				mDueTime = calendar.getTimeInMillis();
				b.rowDueTime.setText(formatDate(mDueTime));
				b.rowDays.setText(String.valueOf(calDays()));
				return true;
			}

			@Override
			public void onDateChanged(Calendar calendar, DialogBottomTimePickerBinding b) {

			}
		});
		picker.setType(new boolean[]{true, true, true, false, false, false})
				.setRangDate(minDate, maxDate, selectedDate)
				.setTitle(R.string.hint_card_renew_due_time)
				.show();
	}

	/**
	 * Builds the request in a fixed order: common fields, then type-specific checks, then the paid
	 * amount. Any failed check shows a toast and returns without sending anything.
	 */
	private void checkParams() {
		HashMap<String, Object> params = RxHttpUtils.getBaseParams();
		params.put("workType", GlobalModels.getCurrentRole().workerType);
		params.put("cardId", mCard.id);

		if (mCoach != null) {
			params.put("coachId", mCoach.id);
		}

		if (mMembership != null) {
			params.put("membershipId", mMembership.id);
		}

		if (mContract != null) {
			params.put("contractId", mContract.id);
		}

		params.put("remark", b.rowRemark.getText());
		// The days row is read once here and reused by the time and coach card checks below.
		String days = b.rowDays.getText();
		if (!TextUtils.isEmpty(days)) {
			params.put("expires", days);
		}
		if (mDueTime != 0) {
			params.put("expireTime", formatDate(mDueTime));
		}

		switch (mCard.type) {
			case PrepaidCard:
				String remainPrice = b.rowPrepaid.getText();
				if (TextUtils.isEmpty(remainPrice)) {
					ToastUtils.show(R.string.hint_card_renew_prepaid);
					return;
				}
				params.put("sumMoney", Double.parseDouble(remainPrice));
				break;
			case TimeCard:
				// A time card needs a days value whenever a due date is set. This catches an
				// unexpired card whose prefilled expiry was left as is, because bindData sets
				// mDueTime without filling the days row. A time card with no due date passes.
				if (TextUtils.isEmpty(days) && mDueTime != 0) {
					ToastUtils.show(R.string.hint_card_days);
					return;
				}
				break;
			case TimesCard:
				String times = b.rowTimes.getText();
				if (TextUtils.isEmpty(times)) {
					ToastUtils.show(R.string.hint_card_renew_times);
					return;
				}
				params.put("counts", times);
				String timesPrice = b.rowTimesPrice.getText();
				if (!TextUtils.isEmpty(timesPrice)) {
					params.put("unitPrice", timesPrice);
				}
				break;
			case CoachCard:
				// Unlimited coach cards must have days, while their count and limit rows are
				// optional. Counted coach cards must have a count instead.
				if (mCard.isTimesInfinity) {
					if (TextUtils.isEmpty(days)) {
						ToastUtils.show(R.string.hint_card_days);
						return;
					}
					String monthTimes = b.rowCoachMonthTimes.getText();
					if (!TextUtils.isEmpty(monthTimes)) {
						params.put("counts", Integer.parseInt(monthTimes));
					}

					String dayLimit = b.rowCoachDayLimit.getText();
					if (!TextUtils.isEmpty(dayLimit)) {
						params.put("spendDaysCounts", Integer.parseInt(dayLimit));
					}

					String monthLimit = b.rowCoachMonthLimit.getText();
					if (!TextUtils.isEmpty(monthLimit)) {
						params.put("spendMonthCounts", Integer.parseInt(monthLimit));
					}
				} else {
					String coachTimes = b.rowCoachTimes.getText();
					if (TextUtils.isEmpty(coachTimes)) {
						ToastUtils.show(R.string.hint_card_renew_coach_times);
						return;
					}
					params.put("counts", Integer.parseInt(coachTimes));
				}
				String coachPrice = b.rowCoachPrice.getText();
				if (!TextUtils.isEmpty(coachPrice)) {
					params.put("unitPrice", coachPrice);
				}
				break;
		}

		// An empty amount is an error when isSubMach is 1 and counts as 0 otherwise. Text that is
		// not a number is rejected in both cases.
		String money = b.rowMoney.getText();
		if (TextUtils.isEmpty(money)) {
			if (GlobalModels.getCurrentClub().isSubMach == 1) {
				ToastUtils.show(R.string.hint_card_money);
				return;
			}
			money = "0";
		}
		double paid;
		try {
			paid = Double.parseDouble(money);
		} catch (NumberFormatException e) {
			ToastUtils.show(R.string.hint_card_money);
			return;
		}
		params.put("actualMoney", paid);

		//次卡和私教次卡需要判断是否更改单价
		if (mCard.type == ItemMemberCard.Type.CoachCard || mCard.type == ItemMemberCard.Type.TimesCard) {
			// An empty price row counts as 0. Clearing the price of a card with unit price 50
			// gives 0 != 50 and asks for confirmation. The request is then sent only from the
			// dialog's confirm callback, using the params and amount captured here.
			String p = mCard.type == ItemMemberCard.Type.CoachCard ? b.rowCoachPrice.getText() : b.rowTimesPrice.getText();
			double newPrice = !TextUtils.isEmpty(p) ? Double.parseDouble(p) : 0;
			if (newPrice != mCard.unitPrice) {
				new DialogCardRenewPriceConfirm(mActivity).show(mCard.unitPrice, newPrice, () -> {
					ItemCardPayInfo.checkNeedPay(mActivity, params, paid, mCard.type, 2);
				});
				return;
			}
		}

		// Reached when the price is unchanged, or for prepaid and time cards, which skip the price
		// comparison.
		ItemCardPayInfo.checkNeedPay(mActivity, params, paid, mCard.type, 2);
	}

	private String formatDate(long time) {
		return DateUtils.formatDate(time, "yyyy-MM-dd");
	}

	/**
	 * Whole days from the same start point showEditDaysDialog uses up to mDueTime, truncated: a
	 * due date 10.5 days after the start gives 10. Picking a date earlier than an unexpired card's
	 * expiry gives a negative count.
	 */
	private int calDays() {
		long start;
		if (mCard.expireTime >= mTodayStartTime) {
			start = mCard.expireTime;
		} else {
			start = mTodayStartTime;
		}
		return (int) ((mDueTime - start) / (24 * 3600 * 1000L));
	}

	/**
	 * Finishes the screen on the main thread whenever an EventCardResult is posted through
	 * EventBus, whatever the event carries.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCardResult(EventCardResult event) {
		finish();
	}
}

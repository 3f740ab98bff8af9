/*
 * Adapts a list of member cards for a ListView and drives the card actions. It draws two row
 * layouts: full cards through bindDataToCardView and resizeCardItem, and compact locker rows. Row
 * buttons carry their position in view tags. Inner listeners turn a tap back into an item, which
 * goes to the CardButtonClickListener, opens a web page, or starts the share flow. The share flow
 * keeps its state in adapter fields: the chosen item, the two parsed inputs and one dialog built
 * lazily. The adapter is the TextWatcher and click listener for that dialog, and a confirmed share
 * ends in a POST whose result is handed to ActivityMemberCard.
 */
package cn.vallario.app.club.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Registered as the TextWatcher on both share inputs and as the click listener of both share
 * dialog buttons, so afterTextChanged and onClick below serve only that dialog.
 */
public class AdapterMemberCardList extends BaseAdapter implements TextWatcher, View.OnClickListener
{
	/**
	 * View type ids must stay within 0 to getViewTypeCount() - 1, here 0 and 1, or ListView
	 * recycling will fail.
	 */
	private final int TYPE_CARD = 0;
	private final int TYPE_LOCKER = 1;
	private Activity mActivity;
	private RequestQueue mQueue;
	private Dialog dialogWait;
	private List<ItemMemberCard> mItems;

	/**
	 * Member or Receptionist; in getView, Receptionist also runs handleByReceptionist after
	 * binding.
	 */
	private Type mType;
	/**
	 * Gets the main card button taps; may be null, in which case taps do nothing and
	 * handleByReceptionist leaves the button hidden.
	 */
	private CardButtonClickListener mCardButtonClickListener;

	/**
	 * One instance of each listener is shared by every row; each finds its item from the position
	 * stored in the tapped view's tag.
	 */
	private View.OnClickListener mOnButtonClickListener;
	private View.OnClickListener mOnShareButtonClickListener;
	private View.OnClickListener mOnBoostButtonClickListener;
	private View.OnClickListener mOnRenewButtonClickListener;

	/**
	 * Share dialog views are created on the first showShareEditDialog call and then reused for
	 * every later share.
	 */
	private Dialog dialogShareEdit;
	private EditText etSharePeople;
	private EditText etShareCount;
	private View btnShareCancel;
	private View btnShareConfirm;
	private TextView tvShareTotal;
	/**
	 * Last parsed input values; 0 when a field is empty. Read by onClick to validate before
	 * sending.
	 */
	private int mSharePeople;
	private int mShareCount;
	/**
	 * Card being shared. Set by OnShareButtonClickListener before the dialog opens;
	 * afterTextChanged and the request read it.
	 */
	private ItemMemberCard mShareItem;

	public enum Type
	{
		Member,
		Receptionist,
	}

	public AdapterMemberCardList(Activity activity, RequestQueue queue, Type type, CardButtonClickListener cardButtonClickListener)
	{
		mActivity = activity;
		mQueue = queue;
		mType = type;
		mCardButtonClickListener = cardButtonClickListener;
		mOnButtonClickListener = new OnItemButtonClickListener();
		mOnShareButtonClickListener = new OnShareButtonClickListener();
		mOnBoostButtonClickListener = new OnBoostButtonClickListener();
		mOnRenewButtonClickListener = new OnRenewButtonClickListener();
		mItems = new ArrayList<>();
		// The wait dialog is created once here and shown or dismissed around the share request.
		dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
	}

	public void setCardButtonClickListener(CardButtonClickListener cardButtonClickListener)
	{
		mCardButtonClickListener = cardButtonClickListener;
	}

	@Override
	public int getViewTypeCount()
	{
		// Must match the number of distinct values getItemViewType can return (card and locker).
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Every type other than Locker, None included, uses the full card layout.
		return (getItem(position).type != ItemMemberCard.Type.Locker) ? TYPE_CARD : TYPE_LOCKER;
	}

	@Override
	public int getCount()
	{
		return mItems.size();
	}

	@Override
	public ItemMemberCard getItem(int position)
	{
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Holder holderCard = null;
		HolderLocker holderLocker = null;

		// A recycled convertView always has the same view type as this position because of
		// getViewTypeCount, so its tag can be cast to the matching holder.
		if (convertView == null)
		{
			if (getItemViewType(position) == TYPE_CARD)
			{
				convertView = View.inflate(mActivity, R.layout.item_member_card, null);
				holderCard = new Holder(convertView);
				convertView.setTag(holderCard);
			}
			else if (getItemViewType(position) == TYPE_LOCKER)
			{
				holderLocker = new HolderLocker();
				convertView = View.inflate(mActivity, R.layout.item_member_card_locker, null);
				holderLocker.tvName = convertView.findViewById(R.id.tv_item_member_card_locker_name);
				holderLocker.tvTime = convertView.findViewById(R.id.tv_item_member_card_locker_time);
				convertView.setTag(holderLocker);
			}
		}
		else
		{
			if (getItemViewType(position) == TYPE_CARD)
			{
				holderCard = (Holder)convertView.getTag();
			}
			else if (getItemViewType(position) == TYPE_LOCKER)
			{
				holderLocker = (HolderLocker)convertView.getTag();
			}
		}

		ItemMemberCard item = getItem(position);

		// Binding must run before resizeCardItem, which reads the status text that binding sets,
		// and before handleByReceptionist, which reads the disabled mask visibility.
		if (getItemViewType(position) == TYPE_CARD)
		{

			bindDataToCardView(mActivity, holderCard, item);

			resizeCardItem(holderCard);

			if (mType == Type.Receptionist)
			{
				handleByReceptionist(mActivity, holderCard, item, false, mCardButtonClickListener);
			}


			// The main button stores the position as a plain tag, while the other buttons use the
			// keyed tag R.id.id_view_position_tag. Each listener reads the tag the same way it was
			// written, so the two must change together.
			holderCard.tvButton.setTag(position);
			holderCard.tvButton.setOnClickListener(mOnButtonClickListener);

			holderCard.tvShare.setTag(R.id.id_view_position_tag, position);
			holderCard.tvShare.setOnClickListener(mOnShareButtonClickListener);

			holderCard.tvBoost.setTag(R.id.id_view_position_tag, position);
			holderCard.tvBoost.setOnClickListener(mOnBoostButtonClickListener);

			holderCard.tvRenew.setTag(R.id.id_view_position_tag, position);
			holderCard.tvRenew.setOnClickListener(mOnRenewButtonClickListener);
		}
		else if (getItemViewType(position) == TYPE_LOCKER)
		{
			holderLocker.tvName.setText(item.lockerName);
			// Locker time is one formatted string built from the start and end values as they are.
			holderLocker.tvTime.setText(mActivity.getString(R.string.txt_member_card_item_locker_time, item.lockerStartTime, item.lockerEndTime));
		}

		return convertView;
	}

	/**
	 * Scales card parts to screen width. ratio is the available width divided by 345, so a 1080 px
	 * screen with 30 dp as 90 px gives 990 / 345 ≈ 2.87 and a card height of about 637 px.
	 */
	private void resizeCardItem(Holder holder)
	{
		//卡片大小，按 1125/666 比例
		holder.layCard.getLayoutParams().height = ScreenUtils.getScreenWidth() * 666 / 1125;

		float ratio = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30)) / 345f;

		//卡片高度, 按 345/222 比例
		holder.layCard.getLayoutParams().height = (int)(222 * ratio);

		//内容内边距

		holder.layContent.setPadding((int)(25 * ratio), (int)(20 * ratio), (int)(20 * ratio), (int)(20 * ratio));

		holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21 * ratio);

		holder.ivBoostFlag.getLayoutParams().height = (int)(28 * ratio);
		holder.ivBoostFlag.getLayoutParams().width = (int)(53 * ratio);

		holder.tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * ratio);
		holder.tvType.setPadding((int)(14 * ratio), 0, (int)(14 * ratio), 0);
		holder.tvType.setMinWidth((int)(90 * ratio));
		holder.tvType.getLayoutParams().height = (int)(30 * ratio);

		holder.tvData1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
		holder.tvData2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
		holder.tvData3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
		holder.tvBoostCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);

		// The typeface is loaded from assets on every call, that is once per bound card row.
		Typeface font = Typeface.createFromAsset(mActivity.getAssets(), "fonts/AlteDIN1451Mittelschrift.ttf");

		holder.tvStatus1.setTypeface(font);

		// A status that starts with a digit (a count or amount) gets the larger 24 size. Text such
		// as the "not open" label gets 20. This reads text already set by bindDataToCardView.
		if (holder.tvStatus1.getText().length() > 0 && holder.tvStatus1.getText().toString().charAt(0) >= '0' && holder.tvStatus1.getText().toString().charAt(0) <= '9')
		{
			holder.tvStatus1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * ratio);
		}
		else
		{
			holder.tvStatus1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ratio);
		}

		holder.tvStatus1.setPadding(0, 0, (int)(5 * ratio), 0);

		holder.tvStatus2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
		holder.tvStatus3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);

		holder.tvButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
		holder.tvButton.setPadding((int)(10 * ratio), 0, (int)(10 * ratio), 0);
		holder.tvButton.setMinWidth((int)(90 * ratio));
		holder.tvButton.getLayoutParams().height = (int)(30 * ratio);

		holder.tvShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
		holder.tvShare.setPadding((int)(10 * ratio), 0, (int)(10 * ratio), 0);
		holder.tvShare.setMinWidth((int)(90 * ratio));
		holder.tvShare.getLayoutParams().height = (int)(30 * ratio);

		holder.tvBoost.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
		holder.tvBoost.setPadding((int)(10 * ratio), 0, (int)(10 * ratio), 0);
		holder.tvBoost.setMinWidth((int)(90 * ratio));
		holder.tvBoost.getLayoutParams().height = (int)(30 * ratio);
	}

	/**
	 * Resets every part of the card first, because holders are recycled, and then applies rules in
	 * a fixed order. Each later step can override an earlier one: base layout by type, time/status
	 * states, empty balance or count, hideRemain, disabled or out, boost, unsigned contract,
	 * renew, and background.
	 */
	public static void bindDataToCardView(Context context, Holder holder, ItemMemberCard item)
	{
		holder.layDisabledMask.setVisibility(View.GONE);
		holder.tvTitle.setText(item.title);
		// Type label is the optional united-card prefix followed by the type name; typeNameRes 0
		// means no name, so a united card with no type shows only the prefix.
		holder.tvType.setText(String.format("%s%s", (item.isUnitedCard) ? context.getString(R.string.txt_member_card_type_united_card) : "", (item.typeNameRes == 0) ? "" : context.getString(item.typeNameRes)));

		// setText hides a row when its text is empty, so clearing all four rows here hides them
		// until a branch fills one.
		setText(holder.tvData1, "");
		setText(holder.tvData2, "");
		setText(holder.tvData3, "");
		setText(holder.tvData4, "");

		if (item.startUseTime > 0)
		{
			setText(holder.tvData2, context.getString(R.string.txt_member_card_item_open_time, DateUtils.formatDate(item.startUseTime, "yyyy-MM-dd")));
		}

		if (item.expireTime > 0)
		{
			setText(holder.tvData3, context.getString(R.string.txt_member_card_item_end_time, DateUtils.formatDate(item.expireTime, "yyyy-MM-dd")));
		}

		holder.tvStatus1.setText("");
		holder.tvStatus2.setVisibility(View.GONE);
		holder.tvStatus3.setText(R.string.txt_member_card_item_remaining);
		// Default background; branches below replace it. Expired or exhausted cards set it back to
		// this value.
		int bgId = R.drawable.bg_member_card_item_none_card;
		if (item.type == ItemMemberCard.Type.None)
		{
			holder.tvType.setVisibility(View.INVISIBLE);
			holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_remaining_days, "0"));
			holder.tvButton.setVisibility(View.INVISIBLE);
			holder.tvShare.setVisibility(View.GONE);
		}
		else
		{
			holder.tvType.setVisibility(View.VISIBLE);
			holder.tvButton.setVisibility(View.VISIBLE);
		}

		try
		{

			//如果有自定义的教练和会籍信息，就使用自定义的，否则通用教练和会籍
			String coachText = (TextUtils.isEmpty(item.coachText)) ? context.getString(R.string.club_role_coach) : item.coachText;
			String memberShipText = (TextUtils.isEmpty(item.memberShipText)) ? context.getString(R.string.club_role_membership) : item.memberShipText;

			// Inclusive count of days left until expiry; see getGapDaysFrom2Date for worked
			// values.
			int gapDays = getGapDaysFrom2Date(System.currentTimeMillis(), item.expireTime);

			if (item.type == ItemMemberCard.Type.TimeCard)
			{
				bgId = R.drawable.bg_member_card_item_time_card;
				setText(holder.tvData4, context.getString(R.string.txt_member_card_item_membership, memberShipText, parseStaffName(context, item.memberShipName)));
				holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_remaining_days, String.valueOf(gapDays)));
				holder.tvStatus2.setText(context.getString(R.string.txt_member_card_item_remaining_days, String.valueOf(gapDays)));
				holder.tvButton.setText(R.string.txt_member_card_item_time_card_punch_in);
				holder.tvButton.setTextColor(Color.parseColor("#B053FD"));
				holder.tvShare.setVisibility(View.GONE);
			}
			else if (item.type == ItemMemberCard.Type.TimesCard)
			{
				bgId = R.drawable.bg_member_card_item_times_card;
				setText(holder.tvData1, context.getString(R.string.txt_member_card_item_times_card_total, String.valueOf(item.counts)));
				setText(holder.tvData4, context.getString(R.string.txt_member_card_item_coach_card_info, coachText, parseStaffName(context, item.coachName), memberShipText, parseStaffName(context, item.memberShipName)));

				// Remaining uses = counts - usedCounts; for example 10 total with 3 used shows 7.
				holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_times_card_remain, String.valueOf(item.counts - item.usedCounts)));
				holder.tvStatus2.setText(context.getString(R.string.txt_member_card_item_times_card_remain, String.valueOf(item.counts - item.usedCounts)));

				holder.tvButton.setVisibility(View.VISIBLE);
				holder.tvButton.setTextColor(Color.parseColor("#FB9B77"));
				holder.tvButton.setText(R.string.txt_member_card_item_times_card_use);

				holder.tvShare.setVisibility(item.showShare ?  View.VISIBLE : View.GONE );
			}
			else if (item.type == ItemMemberCard.Type.PrepaidCard)
			{
				bgId = R.drawable.bg_member_card_item_prepaid_card;

				// Pattern keeps at most two decimals and drops trailing zeros, so 100.0 shows as
				// "100" and 99.5 as "99.5".
				DecimalFormat df = new DecimalFormat("#.##");

				setText(holder.tvData1, context.getString(R.string.txt_member_card_item_prepaid_card_total, df.format(item.sumMoney)));

				holder.tvStatus1.setText(df.format(item.sumMoney - item.usedMoney));
				holder.tvStatus2.setText(df.format(item.sumMoney - item.usedMoney));
				holder.tvButton.setVisibility(View.GONE);
				holder.tvShare.setVisibility(View.GONE);
			}
			else if (item.type == ItemMemberCard.Type.CoachCard)
			{
				bgId = R.drawable.bg_member_card_item_coach_card;

				// Unlimited coach cards show the infinity sign in status1 and in the total.
				// status2 still shows counts - usedCounts.
				if (item.isTimesInfinity)
				{
					holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_coach_card_remain, "∞"));
					setText(holder.tvData1, context.getString(R.string.txt_member_card_item_coach_card_total, "∞"));
				}
				else
				{
					holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_coach_card_remain, String.valueOf(item.counts - item.usedCounts)));
					setText(holder.tvData1, context.getString(R.string.txt_member_card_item_coach_card_total, String.valueOf(item.counts)));
				}


				holder.tvStatus2.setText(context.getString(R.string.txt_member_card_item_coach_card_remain, String.valueOf(item.counts - item.usedCounts)));
				setText(holder.tvData4, context.getString(R.string.txt_member_card_item_coach_card_info, coachText, parseStaffName(context, item.coachName), memberShipText, parseStaffName(context, item.memberShipName)));
				holder.tvButton.setVisibility(View.VISIBLE);
				holder.tvButton.setText(R.string.txt_member_card_item_coach_card_use);
				holder.tvButton.setTextColor(Color.parseColor("#538FFB"));
				holder.tvShare.setVisibility(View.GONE);
			}

			// Time cards check front-money, then days off, then not yet open, then expired. Only
			// the first match applies.
			if (item.type == ItemMemberCard.Type.TimeCard)
			{
				if (item.isFrontMoneyCard)
				{
					holder.tvButton.setVisibility(View.GONE);
					holder.tvStatus1.setText(R.string.txt_member_card_item_is_front_money_card);
					holder.tvStatus2.setVisibility(View.VISIBLE);
				}
				else if (item.isTimeCardOff)
				{
					holder.tvStatus1.setText(R.string.txt_member_card_item_time_card_days_off);
					holder.tvStatus3.setText("");
					holder.tvButton.setVisibility(View.GONE);
				}
				else if (item.startUseTime == 0 || item.startUseTime > System.currentTimeMillis())
				{
					bgId = R.drawable.bg_member_card_item_time_card;
					if (item.startUseTime == 0)
					{
						setText(holder.tvData1, "");
						setText(holder.tvData2, "");
						setText(holder.tvData3, "");
					}
					holder.tvStatus1.setText(R.string.txt_member_card_item_card_not_open);
					holder.tvStatus3.setText("");
					holder.tvButton.setVisibility(View.VISIBLE);
				}
				else
				{
					// Hides the button only when gapDays is negative. An expiry earlier today
					// gives 1 and one yesterday gives 0, so neither is treated as expired here.
					if (gapDays < 0)
					{
						bgId = R.drawable.bg_member_card_item_none_card;
						holder.layDisabledMask.setVisibility(View.VISIBLE);
						holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_remaining_days, "0"));
						holder.tvButton.setVisibility(View.GONE);
					}
				}
			}
			else
			{
				// For other card types, a front-money label applies only while days remain or when
				// there is no expiry (expireTime 0). Otherwise the card falls through to the
				// expiry checks.
				if (item.isFrontMoneyCard && (gapDays > 0 || item.expireTime == 0))
				{
					if (item.isBanFrontMoneyCard)
					{
						holder.tvButton.setVisibility(View.GONE);
						holder.tvShare.setVisibility(View.GONE);
					}

					holder.tvStatus1.setText(R.string.txt_member_card_item_is_front_money_card);
					holder.tvStatus2.setVisibility(View.VISIBLE);
				}
				else if (item.isOff)
				{
					holder.tvStatus1.setText(R.string.txt_member_card_item_time_card_days_off);
					holder.tvStatus2.setVisibility(View.VISIBLE);
					holder.tvButton.setVisibility(View.GONE);
				}
				else if (item.startUseTime > System.currentTimeMillis())
				{
					holder.tvStatus1.setText(R.string.txt_member_card_item_card_not_open);
					holder.tvStatus2.setVisibility(View.VISIBLE);
					holder.tvButton.setVisibility(View.GONE);
					holder.tvShare.setVisibility(View.GONE);
				}
				else if (gapDays < 0 && item.expireTime != 0)
				{
					holder.tvShare.setVisibility(View.GONE);
					bgId = R.drawable.bg_member_card_item_none_card;
					holder.layDisabledMask.setVisibility(View.VISIBLE);
					holder.tvStatus1.setText(R.string.txt_member_card_item_time_card_expired);
					holder.tvStatus3.setText("");
					holder.tvButton.setVisibility(View.GONE);
				}
			}

			if (item.type == ItemMemberCard.Type.PrepaidCard)
			{
				// Only an exactly zero remaining balance disables the card.
				if ((item.sumMoney - item.usedMoney == 0))
				{
					bgId = R.drawable.bg_member_card_item_none_card;
					holder.layDisabledMask.setVisibility(View.VISIBLE);
					holder.tvButton.setVisibility(View.GONE);
					holder.tvShare.setVisibility(View.GONE);
				}
			}

			if (item.type == ItemMemberCard.Type.CoachCard || item.type == ItemMemberCard.Type.TimesCard)
			{
				// Coach and times cards with no uses left are disabled unless unlimited; a
				// negative remainder counts as empty too.
				if (item.counts - item.usedCounts <= 0 && !item.isTimesInfinity)
				{
					bgId = R.drawable.bg_member_card_item_none_card;
					holder.layDisabledMask.setVisibility(View.VISIBLE);
					holder.tvButton.setVisibility(View.GONE);
					holder.tvShare.setVisibility(View.GONE);
				}
			}

			if (item.hideRemain)
			{
				// Blanks whichever status line is showing: status1 when status2 is hidden,
				// otherwise status2.
				if (holder.tvStatus2.getVisibility()!=View.VISIBLE)
				{
					holder.tvStatus1.setText("");
				}
				else
				{
					holder.tvStatus2.setText("");
				}

				holder.tvStatus3.setText("");
			}

			// Runs after the type and expiry states, so out or disabled always replaces their
			// status text; out takes precedence over disabled in the label.
			if (item.isDisabled || item.isOut)
			{
				holder.tvButton.setVisibility(View.GONE);
				holder.tvShare.setVisibility(View.GONE);
				holder.tvStatus1.setText((item.isOut) ? R.string.txt_member_card_item_out : R.string.txt_member_card_item_disabled);
				holder.tvStatus2.setText("");
				holder.tvStatus3.setText("");
				holder.layDisabledMask.setVisibility(View.VISIBLE);
			}

			//加速图标
			if (item.isBoost)
			{
				holder.ivBoostFlag.setVisibility(View.VISIBLE);
				if (item.isBoostActived)
				{
					holder.ivBoostFlag.setImageResource(R.drawable.ic_member_card_item_boost_activated);
					holder.tvBoost.setVisibility(View.GONE);
					holder.tvBoostCount.setVisibility(View.GONE);
				}
				else
				{
					// Card types without a boost string (prepaid) show an empty boost count.
					String boostForCount = "";

					if (item.type == ItemMemberCard.Type.TimeCard)
					{
						boostForCount = context.getString(R.string.txt_member_card_item_boost_for_time_card, item.boostForCount);
					}
					else if (item.type == ItemMemberCard.Type.TimesCard)
					{
						boostForCount = context.getString(R.string.txt_member_card_item_boost_for_times_card, item.boostForCount);
					}
					else if (item.type == ItemMemberCard.Type.CoachCard)
					{
						boostForCount = context.getString(R.string.txt_member_card_item_boost_for_coach_card, item.boostForCount);
					}

					holder.ivBoostFlag.setImageResource(R.drawable.ic_member_card_item_boost_activated_not);
					holder.tvBoost.setVisibility(View.VISIBLE);
					holder.tvBoostCount.setVisibility(View.VISIBLE);
					holder.tvBoostCount.setText(boostForCount);
				}
			}
			else
			{
				holder.ivBoostFlag.setVisibility(View.GONE);
				holder.tvBoost.setVisibility(View.GONE);
				holder.tvBoostCount.setVisibility(View.GONE);
			}

			// Runs after the disabled, expired and empty checks, so the sign-contract button shows
			// even on a card those checks masked.
			if (item.isExistNoSignContract == 1)
			{
				holder.tvButton.setVisibility(View.VISIBLE);
				holder.tvButton.setText(R.string.txt_member_card_item_sign_contract);
				holder.tvButton.setTextColor(Color.parseColor("#292C33"));
			}

			if (TextUtils.isEmpty(item.renewUrl))
			{
				holder.tvRenew.setVisibility(View.GONE);
			}
			else
			{
				holder.tvRenew.setVisibility(View.VISIBLE);
			}
		}
		catch (ParseException e)
		{
			Logger.e(e, e.getMessage());
		}

		// A custom background image is loaded by ImageUtils, which receives bgId along with the
		// URL. The custom text color is applied only in this case; a color string that can't be
		// parsed is logged, and the button keeps its earlier color.
		if (!TextUtils.isEmpty(item.bgImage))
		{
			ImageUtils.loadImage(context, item.bgImage, holder.ivBg, bgId);

			if (!TextUtils.isEmpty(item.textColor))
			{
				try
				{
					holder.tvButton.setTextColor(Color.parseColor(item.textColor));
				}
				catch (IllegalArgumentException e1)
				{
					Logger.e(e1, e1.getMessage());
				}
			}
		}
		else
		{
			holder.ivBg.setImageResource(bgId);
		}
	}

	/**
	 * Overrides member-facing buttons for reception use. Share and the main button are hidden
	 * first. The button comes back either as a detail button (eliminateDetail) or with a
	 * type-specific label. The second case needs a non-time card that is not masked, has started,
	 * and is not a banned front-money card. Call it after bindDataToCardView, since it reads the
	 * mask state set there.
	 */
	public static void handleByReceptionist(Context context, Holder holder, ItemMemberCard item, boolean eliminateDetail, CardButtonClickListener buttonClick)
	{
		holder.tvShare.setVisibility(View.GONE);
		holder.tvButton.setVisibility(View.GONE);

		if (eliminateDetail)
		{
			holder.tvButton.setVisibility(View.VISIBLE);
			holder.tvButton.setText(R.string.txt_receptionist_eliminate_detail_card_detail);
			holder.tvButton.setBackgroundResource(R.drawable.selector_receptionist_eliminate_detail_card_btn);
			holder.tvButton.setTextColor(context.getResources().getColorStateList(R.color.selector_receptionist_eliminate_detail_card_btn_text));
		}
		else if ((item.type != ItemMemberCard.Type.TimeCard) &&
				 (holder.layDisabledMask.getVisibility() != View.VISIBLE) &&
				 (System.currentTimeMillis() > item.startUseTime) &&
				 (!item.isFrontMoneyCard || !item.isBanFrontMoneyCard))
		{
			// With no listener the button stays hidden, so no label is set.
			if (buttonClick != null)
			{
				holder.tvButton.setVisibility(View.VISIBLE);

				if (item.type == ItemMemberCard.Type.TimesCard)
				{
					holder.tvButton.setText(R.string.txt_receptionist_member_detail_button_times_card);
				}
				else if (item.type == ItemMemberCard.Type.CoachCard)
				{
					holder.tvButton.setText(R.string.txt_receptionist_member_detail_button_coach_card);
				}
				else if (item.type == ItemMemberCard.Type.PrepaidCard)
				{
					holder.tvButton.setText(R.string.txt_receptionist_member_detail_button_prepaid_card);
				}
			}
		}
	}

	/**
	 * Empty or null text hides the view rather than showing a blank row; non-empty text makes it
	 * visible again.
	 */
	private static void setText(TextView tv, String text)
	{
		if (TextUtils.isEmpty(text))
		{
			tv.setVisibility(View.GONE);
		}
		else
		{
			tv.setVisibility(View.VISIBLE);
			tv.setText(text);
		}
	}

	/**
	 * Empty or null staff names fall back to the "none" string so the info row is never blank.
	 */
	private static String parseStaffName(Context context, String staffName)
	{
		if (TextUtils.isEmpty(staffName))
		{
			return context.getString(R.string.txt_member_card_item_none);
		}
		else
		{
			return staffName;
		}
	}

	/**
	 * Copies items into the adapter's own list, so later changes to the caller's list do not
	 * affect rows until this is called again.
	 */
	public void notifyDataSetChanged(List<ItemMemberCard> items)
	{
		mItems.clear();
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	private class OnItemButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Plain tag set in getView; positions index mItems directly.
			int position = (int)v.getTag();
			ItemMemberCard item = mItems.get(position);
			if (mCardButtonClickListener != null)
			{
				mCardButtonClickListener.onCardButtonClick(item);
			}
		}
	}

	/**
	 * Sends the share settings for mShareItem. People and per-person counts are taken as raw text
	 * from the inputs. On success the dialogs close and, when cn is 0, the returned title,
	 * description, receive URL and image URL go to ActivityMemberCard.showShareDialog. This casts
	 * mActivity, so the share button is usable only inside that activity.
	 */
	private void shareTimesCardToServer()
	{
		dialogWait.show();

		HashMap<String, String> params = VolleyUtils.getBaseParams();
		params.put("clubId", String.valueOf(GlobalModels.getCurrentClubId()));
		params.put("id", String.valueOf(mShareItem.encryptId));
		params.put("shareNumber", etSharePeople.getText().toString());
		params.put("shareCounts", etShareCount.getText().toString());

		VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/page/OnceCard/Tickets/shareSetting", params, new VolleyUtils.OnResponseListener()
		{
			@Override
			public void onSuccess(String response)
			{
				// The edit dialog is closed only on a response, so a network error leaves it open
				// for another try.
				dialogShareEdit.dismiss();
				dialogWait.dismiss();

				try
				{
					ItemResponseBase item = ItemResponseBase.parse(response);
					if (item.cn == 0)
					{
						((ActivityMemberCard)mActivity).showShareDialog(item.data.getString("title"), item.data.getString("des"), item.data.getString("receiveUrl"), item.data.getString("imgUrl"));
					}
					else
					{
						ToastUtils.show(item.message);
					}
				}
				catch (JSONException e)
				{
					ToastUtils.show(R.string.toast_network_error);
					Logger.e(e, e.getMessage());
				}
			}

			@Override
			public void onError(VolleyError error)
			{
				dialogWait.dismiss();
				ToastUtils.show(R.string.toast_network_error);
			}
		});
	}

	private class OnShareButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Stores the item before opening the dialog, because the watcher and confirm handler
			// read mShareItem.
			int position = (int)v.getTag(R.id.id_view_position_tag);
			mShareItem = mItems.get(position);
			showShareEditDialog();
		}
	}

	private class OnRenewButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int position = (int)v.getTag(R.id.id_view_position_tag);
			ItemMemberCard item = mItems.get(position);
			ActivityWeb.start(mActivity, item.renewUrl, "");
		}
	}

	private class OnBoostButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			int position = (int)v.getTag(R.id.id_view_position_tag);
			ItemMemberCard item = mItems.get(position);
			ActivityWeb.start(mActivity, item.boostUrl, "");
		}
	}

	/**
	 * Builds the dialog once, sizing its panel to 80% of screen width, and then on every open
	 * resets both inputs to 1, the total to 1, and the fields to match. Setting the text fires
	 * afterTextChanged, which reads mShareItem, so mShareItem must already be set.
	 */
	private void showShareEditDialog()
	{
		if (dialogShareEdit == null)
		{
			dialogShareEdit = new Dialog(mActivity, R.style.CustomDialog);
			View view = View.inflate(mActivity, R.layout.dialog_member_card_share_times, null);
			View layDialog = view.findViewById(R.id.lay_dialog);
			((LinearLayout.LayoutParams)layDialog.getLayoutParams()).width = (int)(ScreenUtils.getScreenWidth() * 0.8);
			layDialog.setLayoutParams(layDialog.getLayoutParams());
			etSharePeople = (EditText)view.findViewById(R.id.et_member_card_share_dialog_people);
			etShareCount = (EditText)view.findViewById(R.id.et_member_card_share_dialog_count);
			tvShareTotal = (TextView)view.findViewById(R.id.tv_member_card_share_dialog_total);
			btnShareCancel = view.findViewById(R.id.tv_dialog_cancel);
			btnShareConfirm = view.findViewById(R.id.tv_dialog_confirm);

			etSharePeople.addTextChangedListener(this);
			etShareCount.addTextChangedListener(this);

			btnShareCancel.setOnClickListener(this);
			btnShareConfirm.setOnClickListener(this);

			dialogShareEdit.setContentView(view);
		}

		etSharePeople.setText("1");
		etSharePeople.setSelection(1);
		etShareCount.setText("1");
		tvShareTotal.setText(mActivity.getString(R.string.txt_member_card_item_share_times_card_total, "1"));

		mSharePeople = 1;
		mShareCount = 1;

		dialogShareEdit.show();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	}

	/**
	 * Fires for either input and re-parses both fields, so the total always reflects the current
	 * pair. For example, 3 people and 2 each shows 6.
	 */
	@Override
	public void afterTextChanged(Editable s)
	{
		if (TextUtils.isEmpty(etSharePeople.getText().toString()))
		{
			mSharePeople = 0;
		}
		else
		{
			mSharePeople = Integer.parseInt(etSharePeople.getText().toString());
		}

		if (TextUtils.isEmpty(etShareCount.getText().toString()))
		{
			mShareCount = 0;
		}
		else
		{
			mShareCount = Integer.parseInt(etShareCount.getText().toString());
		}

		// A shareMaxCount of 0 means no per-person cap. When over the cap, the field is rewritten
		// to the cap. For example, typing 8 with a cap of 5 rewrites it to 5. That setText runs
		// this method again with the capped value, and the second pass updates the total.
		if (mShareItem.shareMaxCount != 0 && mShareCount > mShareItem.shareMaxCount)
		{
			ToastUtils.show(mActivity.getString(R.string.toast_member_card_item_share_times_card_over_ones_max, String.valueOf(mShareItem.shareMaxCount)));
			mShareCount = mShareItem.shareMaxCount;
			etShareCount.setText(String.valueOf(mShareCount));
			etShareCount.setSelection(etShareCount.getText().length());
		}
		else
		{
			tvShareTotal.setText(mActivity.getString(R.string.txt_member_card_item_share_times_card_total, String.valueOf(mSharePeople * mShareCount)));
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == btnShareCancel)
		{
			dialogShareEdit.dismiss();
		}
		else if (v == btnShareConfirm)
		{

			// An empty field counts as 0, so the product is 0 and confirm is refused.
			if (mSharePeople * mShareCount == 0)
			{
				ToastUtils.show(R.string.toast_member_card_item_share_times_card_wrong_total);
				return;
			}

			// Total shared uses (people × per person) is compared against item.counts; for example
			// 3 × 2 = 6 is refused when counts is 5.
			if (mSharePeople * mShareCount > mShareItem.counts)
			{
				ToastUtils.show(R.string.toast_member_card_item_share_times_card_over_max);
				return;
			}

			shareTimesCardToServer();
		}
	}

	/**
	 * Returns the inclusive number of calendar days from today to the expiry day. Subtracting one
	 * second makes an expiry at exactly midnight belong to the previous day. For example, now on
	 * day D and expiry at the midnight that starts day D+3 gives an end date of D+2, a difference
	 * of 2 days, and a result of 3.
	 */
	private static int getGapDaysFrom2Date(long now, long expireTime) throws ParseException
	{
		String nowDate = DateUtils.formatDate(now, "yyyyMMdd");
		String endDate = DateUtils.formatDate(expireTime - 1000, "yyyyMMdd");

		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyyMMdd");

		Date dt1 = myFormatter.parse(nowDate);
		Date dt2 = myFormatter.parse(endDate);

		long diff = dt2.getTime() - dt1.getTime();
		// Integer division truncates toward zero, so an expiry yesterday gives -1 + 1 = 0 and only
		// older expiries give negative values.
		long days = diff / 1000 / 3600 / 24 + 1;

		return (int)days;
	}

	static class HolderLocker
	{
		TextView tvName;
		TextView tvTime;
	}

	/**
	 * Caches the card layout's views once per inflated row; getView stores it as the row's tag.
	 */
	public static class Holder
	{
		View layCard;
		View layDisabledMask;
		View layContent;
		ImageView ivBg;
		TextView tvTitle;
		ImageView ivBoostFlag;
		TextView tvType;
		TextView tvData1;
		TextView tvData2;
		TextView tvData3;
		TextView tvData4;
		TextView tvStatus1;
		TextView tvStatus2;
		TextView tvStatus3;
		TextView tvBoostCount;
		public TextView tvButton;
		TextView tvShare;
		TextView tvRenew;
		TextView tvBoost;

		public Holder(View v)
		{
			layCard = v.findViewById(R.id.lay_member_card_item);
			layDisabledMask = v.findViewById(R.id.lay_member_card_item_disabled_mask);
			layContent = v.findViewById(R.id.lay_member_card_item_content);
			ivBg = (ImageView)v.findViewById(R.id.iv_member_card_item_bg);
			tvTitle = (TextView)v.findViewById(R.id.tv_member_card_item_title);
			ivBoostFlag = (ImageView)v.findViewById(R.id.iv_member_card_item_boost_flag);
			tvType = (TextView)v.findViewById(R.id.tv_member_card_item_type);
			tvData1 = (TextView)v.findViewById(R.id.tv_member_card_data_item_row1);
			tvData2 = (TextView)v.findViewById(R.id.tv_member_card_data_item_row2);
			tvData3 = (TextView)v.findViewById(R.id.tv_member_card_data_item_row3);
			tvData4 = (TextView)v.findViewById(R.id.tv_member_card_data_item_row4);
			tvStatus1 = (TextView)v.findViewById(R.id.tv_member_card_item_status1);
			tvStatus2 = (TextView)v.findViewById(R.id.tv_member_card_item_status2);
			tvStatus3 = (TextView)v.findViewById(R.id.tv_member_card_item_status3);
			tvBoostCount = (TextView)v.findViewById(R.id.tv_member_card_item_boost_for_count);
			tvButton = (TextView)v.findViewById(R.id.tv_member_card_item_button);
			tvShare = (TextView)v.findViewById(R.id.tv_member_card_item_share_to_wechat);
			tvRenew = (TextView)v.findViewById(R.id.tv_member_card_item_renew);
			tvBoost = (TextView)v.findViewById(R.id.tv_member_card_item_boost_button);
		}
	}

	/**
	 * Receives the main card button tap for the item at the tapped position.
	 */
	public interface CardButtonClickListener
	{
		void onCardButtonClick(ItemMemberCard item);
	}

}

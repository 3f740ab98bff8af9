/*
 * Feeds a ListView with member-card rows and locker rows, inflating one of two row layouts per
 * item. Card rows are filled by the static bindDataToCardView, which applies type defaults, then
 * status overrides, then the background choice, in a fixed order. Each row button carries its list
 * position as a tag. Four shared listeners map a click back to mItems and either forward it to the
 * CardButtonClickListener or open a web page. The share button opens a lazily built dialog whose
 * two number fields this adapter watches itself; its confirm button checks the totals and posts
 * the share to the server, then hands the response to ActivityMemberCard.
 */
package cn.vallario.app.card.adapter;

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

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.activity.ActivityMemberCard;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;

import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own TextWatcher and OnClickListener only for the share dialog's fields and buttons;
 * row buttons use the inner listener classes instead.
 */
public class AdapterMemberCardList extends BaseAdapter implements TextWatcher, View.OnClickListener {
    /**
     * View-type ids returned by getItemViewType. They must stay in 0 to getViewTypeCount() - 1
     * because the ListView uses them to pick which recycled rows it may pass back.
     */
    private final int TYPE_CARD = 0;
    private final int TYPE_LOCKER = 1;
    private Activity mActivity;
    /**
     * Progress dialog created once in the constructor and shown while the share request is in
     * flight.
     */
    private Dialog dialogWait;
    private CardButtonClickListener mCardButtonClickListener;
    private List<ItemMemberCard> mItems;
    private View.OnClickListener mOnButtonClickListener;
    private View.OnClickListener mOnShareButtonClickListener;
    private View.OnClickListener mOnBoostButtonClickListener;
    private View.OnClickListener mOnRenewButtonClickListener;
    /**
     * The share dialog and its views are built on first use in showShareEditDialog and reused
     * afterwards. They stay null until then, so afterTextChanged and onClick rely on that method
     * having run first.
     */
    private Dialog dialogShareEdit;
    private EditText etSharePeople;
    private EditText etShareCount;
    private TextView tvShareTotal;

    private View btnShareCancel;
    private View btnShareConfirm;
    /**
     * Card whose share dialog is open. The share-button listener sets it before the dialog is
     * shown, and the watcher, the confirm checks and the request all read it.
     */
    private ItemMemberCard mShareItem;
    /**
     * Last parsed values of the two share fields, 0 when a field is empty; their product is the
     * total checked on confirm.
     */
    private int mSharePeople;
    private int mShareCount;

    /**
     * Receives clicks on a card row's main button, with the item at the clicked position.
     */
    public interface CardButtonClickListener{
        void onCardButtonClick(ItemMemberCard item);
    }

    /**
     * Builds the four row-button listeners once so every row shares them. The wait dialog needs
     * the Activity, so it is created here and exists before any share request.
     */
    public AdapterMemberCardList(Activity activity, CardButtonClickListener l) {
        mActivity = activity;
        this.mCardButtonClickListener = l;
        mOnButtonClickListener = new OnItemButtonClickListener();
        mOnShareButtonClickListener = new OnShareButtonClickListener();
        mOnBoostButtonClickListener = new OnBoostButtonClickListener();
        mOnRenewButtonClickListener = new OnRenewButtonClickListener();
        mItems = new ArrayList<>();
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    public void setCardButtonClickListener(CardButtonClickListener l) {
        mCardButtonClickListener = l;
    }

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list,
     * then refreshes the ListView.
     */
    public void notifyDataSetChanged(List<ItemMemberCard> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemMemberCard getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Locker items get the locker layout; every other type, including None, uses the card layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).type == ItemMemberCard.Type.Locker) {
            return TYPE_LOCKER;
        }
        return TYPE_CARD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        HolderLocker holderLocker = null;
        if (convertView == null) {
            if (getItemViewType(position) == TYPE_CARD) {
                convertView = View.inflate(mActivity, R.layout.item_member_card, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else if (getItemViewType(position) == TYPE_LOCKER) {
                holderLocker = new HolderLocker();
                convertView = View.inflate(mActivity, R.layout.item_member_card_locker, null);
                holderLocker.tvName = (TextView) convertView.findViewById(R.id.tv_item_member_card_locker_name);
                holderLocker.tvTime = (TextView) convertView.findViewById(R.id.tv_item_member_card_locker_time);
                convertView.setTag(holderLocker);
            }
        } else {
            if (getItemViewType(position) == TYPE_CARD) {
                holder = (Holder) convertView.getTag();
            } else if (getItemViewType(position) == TYPE_LOCKER) {
                holderLocker = (HolderLocker) convertView.getTag();
            }
        }
        ItemMemberCard item = getItem(position);
        // Binding must run before resizeCardItem, because the resize picks the status text size
        // from the text the binding just set.
        if (getItemViewType(position) == TYPE_CARD) {
            bindDataToCardView(mActivity, holder, item);
            resizeCardItem(holder);

            // Positions are stored again on every bind because a recycled row shows a new
            // position. The main button uses the plain tag while the other three use the keyed
            // tag, and each listener reads the matching form.
            holder.tvButton.setTag(position);
            holder.tvButton.setOnClickListener(mOnButtonClickListener);

            holder.tvShare.setTag(R.id.id_view_position_tag, position);
            holder.tvShare.setOnClickListener(mOnShareButtonClickListener);

            holder.tvBoost.setTag(R.id.id_view_position_tag, position);
            holder.tvBoost.setOnClickListener(mOnBoostButtonClickListener);

            holder.tvRenew.setTag(R.id.id_view_position_tag, position);
            holder.tvRenew.setOnClickListener(mOnRenewButtonClickListener);
        } else if (getItemViewType(position) == TYPE_LOCKER) {
            holderLocker.tvName.setText(item.lockerName);
            holderLocker.tvTime.setText(mActivity.getString(R.string.txt_member_card_item_locker_time, item.lockerStartTime, item.lockerEndTime));
        }
        return convertView;
    }

    /**
     * Public and static so a Holder can be bound without an adapter. Each view it touches is reset
     * first, since a recycled row still shows the previous card. Later blocks overwrite earlier
     * ones, so the last matching step decides the final state: type defaults, then expiry or usage
     * status, disabled or refunded, boost, unsigned contract, renew link and finally the
     * background.
     */
    public static void bindDataToCardView(Context context, Holder holder, ItemMemberCard item) {
        holder.layDisabledMask.setVisibility(View.GONE);
        holder.tvTitle.setText(item.title);
        holder.tvType.setText(String.format("%s%s",item.isUnitedCard ?
                context.getString(R.string.txt_member_card_type_united_card):"",context.getString(item.typeNameRes)));

        // Data rows start hidden; setText shows a row only when it is given non-empty text.
        setText(holder.tvData1, "");
        setText(holder.tvData2, "");
        setText(holder.tvData3, "");
        setText(holder.tvData4, "");

        // A time of 0 means the date is not set, so its row stays hidden.
        if (item.startUseTime > 0) {
            setText(holder.tvData2, context.getString(R.string.txt_member_card_item_open_time, DateUtils.formatDate(item.startUseTime, "yyyy-MM-dd")));
        }
        if (item.expireTime > 0) {
            setText(holder.tvData3, context.getString(R.string.txt_member_card_item_end_time, DateUtils.formatDate(item.expireTime, "yyyy-MM-dd")));
        }

        holder.tvStatus1.setText("");
        holder.tvStatus2.setVisibility(View.GONE);
        holder.tvStatus3.setText(R.string.txt_member_card_item_remaining);

        // Default background. The type branches replace it, and the expired or used-up states set
        // it back.
        int bgRes = R.drawable.bg_member_card_item_none_card;
        if (item.type == ItemMemberCard.Type.None) {
            holder.tvType.setVisibility(View.INVISIBLE);
            holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_remaining_days, "0"));
            holder.tvButton.setVisibility(View.INVISIBLE);
            holder.tvShare.setVisibility(View.GONE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvButton.setVisibility(View.VISIBLE);
        }
        // calExpireDays can throw ParseException. If it does, the rest of this block is skipped
        // and only the background step below runs, using bgRes as set so far.
        try {
            // Role labels fall back to string resources when the item carries no custom wording.
            String coachText = TextUtils.isEmpty(item.coachText) ? context.getString(R.string.club_role_coach)
                    : item.coachText;
            String memberShipText = TextUtils.isEmpty(item.memberShipText) ? context.getString(R.string.club_role_membership)
                    : item.memberShipText;
            int expireDays = calExpireDays(item.expireTime);

            // Time cards show the days left in both status views, with no usage counts and no
            // share button.
            if (item.type == ItemMemberCard.Type.TimeCard) {
                bgRes = R.drawable.bg_member_card_item_time_card;

                setText(holder.tvData4, context.getString(R.string.txt_member_card_item_membership, memberShipText, parseStaffName(context, item.memberShipName)));
                holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_remaining_days, String.valueOf(expireDays)));
                holder.tvStatus2.setText(context.getString(R.string.txt_member_card_item_remaining_days, String.valueOf(expireDays)));
                holder.tvButton.setText(R.string.txt_member_card_item_time_card_punch_in);
                holder.tvButton.setTextColor(Color.parseColor("#B053FD"));
                holder.tvShare.setVisibility(View.GONE);
            } else if (item.type == ItemMemberCard.Type.TimesCard) {
                bgRes = R.drawable.bg_member_card_item_times_card;

                // Remaining uses are counts minus usedCounts, so 10 bought and 3 used shows 7.
                // Share is visible only when the item allows it.
                setText(holder.tvData1, context.getString(R.string.txt_member_card_item_times_card_total, String.valueOf(item.counts)));
                setText(holder.tvData4, context.getString(R.string.txt_member_card_item_coach_card_info, coachText, parseStaffName(context, item.coachName), memberShipText, parseStaffName(context, item.memberShipName)));
                holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_times_card_remain, String.valueOf(item.counts - item.usedCounts)));
                holder.tvStatus2.setText(context.getString(R.string.txt_member_card_item_times_card_remain, String.valueOf(item.counts - item.usedCounts)));
                holder.tvButton.setVisibility(View.VISIBLE);
                holder.tvButton.setTextColor(Color.parseColor("#FB9B77"));
                holder.tvButton.setText(R.string.txt_member_card_item_times_card_use);
                holder.tvShare.setVisibility(item.showShare ? View.VISIBLE : View.GONE);
            } else if (item.type == ItemMemberCard.Type.PrepaidCard) {
                bgRes = R.drawable.bg_member_card_item_prepaid_card;

                // The #.## pattern prints at most two decimals and drops trailing zeros, so 20.0
                // shows as 20 and 12.5 as 12.5.
                DecimalFormat moneyFormat = new DecimalFormat("#.##");
                setText(holder.tvData1, context.getString(R.string.txt_member_card_item_prepaid_card_total, moneyFormat.format(item.sumMoney)));
                holder.tvStatus1.setText(moneyFormat.format(item.sumMoney - item.usedMoney));
                holder.tvStatus2.setText(moneyFormat.format(item.sumMoney - item.usedMoney));
                holder.tvButton.setVisibility(View.GONE);
                holder.tvShare.setVisibility(View.GONE);
            } else if (item.type == ItemMemberCard.Type.CoachCard) {
                bgRes = R.drawable.bg_member_card_item_coach_card;

                // An unlimited coach card shows the infinity sign instead of numbers in the main
                // status and in the total row.
                if (item.isTimesInfinity) {
                    holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_coach_card_remain, "∞"));
                    setText(holder.tvData1, context.getString(R.string.txt_member_card_item_coach_card_total, "∞"));
                } else {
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

            // Status overrides for every type except time cards, which follow their own rules in
            // the else branch below.
            if (item.type != ItemMemberCard.Type.TimeCard) {
                // A front-money card keeps that status while it has not expired or has no end date
                // (expireTime 0). Its actions are hidden only when the item also bans its use.
                if (item.isFrontMoneyCard && (expireDays > 0 || item.expireTime == 0)) {
                    if (item.isBanFrontMoneyCard) {
                        holder.tvButton.setVisibility(View.GONE);
                        holder.tvShare.setVisibility(View.GONE);
                    }
                    holder.tvStatus1.setText(R.string.txt_member_card_item_front_card);
                    holder.tvStatus2.setVisibility(View.VISIBLE);
                } else if (item.isOff) {
                    holder.tvStatus1.setText(R.string.txt_member_card_item_leave);
                    holder.tvStatus2.setVisibility(View.VISIBLE);
                    holder.tvButton.setVisibility(View.GONE);
                } else {
                    // A start time in the future means the card is not open yet, so both actions
                    // are hidden.
                    if (item.startUseTime > System.currentTimeMillis()) {
                        holder.tvStatus1.setText(R.string.txt_member_card_item_not_open);
                        holder.tvStatus2.setVisibility(View.VISIBLE);
                        holder.tvButton.setVisibility(View.GONE);
                        holder.tvShare.setVisibility(View.GONE);
                    } else if (expireDays < 0 && item.expireTime != 0) {
                        holder.tvShare.setVisibility(View.GONE);
                        ///到期了
                        bgRes = R.drawable.bg_member_card_item_none_card;
                        holder.layDisabledMask.setVisibility(View.VISIBLE);
                        // With hideRemain, the remaining figure is replaced by an expired label
                        // and the caption below it is cleared.
                        if(item.hideRemain) {
                            holder.tvStatus1.setText(R.string.txt_member_card_item_expired);
                            holder.tvStatus3.setText("");
                        }
                        holder.tvButton.setVisibility(View.GONE);
                    }
                }

                // Runs after the status checks, so a used-up card is greyed out even in the
                // front-money or leave states; unlimited cards are exempt. For example, counts 5
                // and usedCounts 5 gives 0 and disables the card.
                if (item.type == ItemMemberCard.Type.CoachCard || item.type == ItemMemberCard.Type.TimesCard) {
                    if (((item.counts - item.usedCounts) <= 0) && !item.isTimesInfinity) {
                        bgRes = R.drawable.bg_member_card_item_none_card;
                        holder.layDisabledMask.setVisibility(View.VISIBLE);
                        //已用完
                        holder.tvButton.setVisibility(View.GONE);
                        holder.tvShare.setVisibility(View.GONE);
                    }
                } else if (item.type == ItemMemberCard.Type.PrepaidCard) {
                    // Only an exact zero balance counts as used up for prepaid cards.
                    if ((item.sumMoney - item.usedMoney) == 0) {
                        bgRes = R.drawable.bg_member_card_item_none_card;
                        ///已用完
                        holder.layDisabledMask.setVisibility(View.VISIBLE);
                        holder.tvButton.setVisibility(View.GONE);
                        holder.tvShare.setVisibility(View.GONE);
                    }
                }
            } else {
                // Time-card rules, checked in order: front money, then leave, then not started
                // (startUseTime 0 or in the future), then expired.
                if (item.isFrontMoneyCard) {
                    holder.tvButton.setVisibility(View.GONE);
                    holder.tvStatus1.setText(R.string.txt_member_card_item_front_card);
                    holder.tvStatus2.setVisibility(View.VISIBLE);
                } else {
                    if (item.isTimeCardOff) {
                        holder.tvStatus1.setText(R.string.txt_member_card_item_leave);
                        holder.tvStatus3.setText("");
                        holder.tvButton.setVisibility(View.GONE);
                    } else if (item.startUseTime == 0 || item.startUseTime > System.currentTimeMillis()) {
                        bgRes = R.drawable.bg_member_card_item_time_card;
                        // A start time of 0 means the card has not been activated, so its date
                        // rows are hidden but the main button stays visible.
                        if (item.startUseTime == 0) {
                            setText(holder.tvData1, "");
                            setText(holder.tvData2, "");
                            setText(holder.tvData3, "");
                        }
                        holder.tvStatus1.setText(R.string.txt_member_card_item_not_open);
                        holder.tvStatus3.setText("");
                        holder.tvButton.setVisibility(View.VISIBLE);
                    } else {
                        // An expired time card shows 0 days rather than the negative count.
                        if (expireDays < 0) {
                            bgRes = R.drawable.bg_member_card_item_none_card;
                            holder.layDisabledMask.setVisibility(View.VISIBLE);
                            //已到期
                            holder.tvStatus1.setText(context.getString(R.string.txt_member_card_item_remaining_days, "0"));
                            holder.tvButton.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Disabled or refunded overrides every earlier state and hides both actions. With
            // hideRemain, the status shows the refund or disabled wording.
            if (item.isDisabled || item.isOut) {
                holder.tvButton.setVisibility(View.GONE);
                holder.tvShare.setVisibility(View.GONE);
                if(item.hideRemain) {
                    holder.tvStatus1.setText(item.isOut ? R.string.txt_member_card_item_refund : R.string.txt_member_card_item_disabled);
                    holder.tvStatus2.setText("");
                    holder.tvStatus3.setText("");
                }
                holder.layDisabledMask.setVisibility(View.VISIBLE);
            }

            // Boosted cards show a flag. Before activation, the boost button and a type-specific
            // count line appear; that line stays empty for prepaid cards because no branch formats
            // one.
            if (item.isBoost) {
                holder.ivBoostFlag.setVisibility(View.VISIBLE);
                if(item.isBoostActived){
                    holder.ivBoostFlag.setImageResource(R.drawable.ic_member_card_item_boost_activated);
                    holder.tvBoost.setVisibility(View.GONE);
                    holder.tvBoostCount.setVisibility(View.GONE);
                }else{
                    String boostString = "";
                    if(item.type == ItemMemberCard.Type.TimeCard){
                        boostString = context.getString(R.string.txt_member_card_item_boost_for_time_card, item.boostForCount);
                    }else if(item.type == ItemMemberCard.Type.TimesCard){
                        boostString = context.getString(R.string.txt_member_card_item_boost_for_times_card, item.boostForCount);
                    }else if(item.type == ItemMemberCard.Type.CoachCard){
                        boostString = context.getString(R.string.txt_member_card_item_boost_for_coach_card, item.boostForCount);
                    }
                    holder.ivBoostFlag.setImageResource(R.drawable.ic_member_card_item_boost_activated_not);
                    holder.tvBoost.setVisibility(View.VISIBLE);
                    holder.tvBoostCount.setVisibility(View.VISIBLE);
                    holder.tvBoostCount.setText(boostString);
                }

            }else{
                holder.ivBoostFlag.setVisibility(View.GONE);
                holder.tvBoost.setVisibility(View.GONE);
                holder.tvBoostCount.setVisibility(View.GONE);
            }

            // An unsigned contract forces the main button visible with signing text, even if an
            // earlier step hid it, because this runs after them. The click still reaches
            // CardButtonClickListener with the item.
            if(item.isExistNoSignContract==1){
                holder.tvButton.setVisibility(View.VISIBLE);
                holder.tvButton.setText(R.string.txt_member_card_item_sign_contract);
                holder.tvButton.setTextColor(Color.parseColor("#292C33"));
            }

            // The renew button appears only when the item has a renew link, which its listener
            // opens.
            if(TextUtils.isEmpty(item.renewUrl)){
                holder.tvRenew.setVisibility(View.GONE);
            }else{
                holder.tvRenew.setVisibility(View.VISIBLE);
            }

        } catch (ParseException e) {
            Logger.e(e, e.getMessage());
        }
        // A server background image replaces the local drawable, and bgRes is still passed to the
        // loader. A custom button text color applies only in this case; an unparsable color string
        // is logged and the earlier color stays.
        if(!TextUtils.isEmpty(item.bgImage)){
            ImageUtils.loadImage(context, item.bgImage, holder.ivBg, bgRes);
            if(!TextUtils.isEmpty(item.textColor)){
                try {
                    holder.tvButton.setTextColor(Color.parseColor(item.textColor));
                } catch (IllegalArgumentException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        }else{
            holder.ivBg.setImageResource(bgRes);
        }
    }

    /**
     * Hides the view for null or empty text instead of leaving a blank row that takes up space.
     */
    private static void setText(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    /**
     * Substitutes the "none" label for a missing staff name.
     */
    private static String parseStaffName(Context context, String name) {
        if (TextUtils.isEmpty(name)){
            return context.getString(R.string.txt_member_card_item_none);
        }
        return name;
    }

    /**
     * Scales the card's fixed design sizes to the screen width so the layout keeps its proportions
     * on any device.
     */
    private void resizeCardItem(final Holder holder) {
        holder.layCard.getLayoutParams().height = ScreenUtils.getScreenWidth() * 666 / 1125;
        // The card spans the screen minus 30 dp of margin on a 345-unit design width. For example,
        // on a 1080 px screen where 30 dp is 90 px, the scale is 990 / 345 ≈ 2.87 and the card is
        // 222 × 2.87 ≈ 637 px tall.
        float scale = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f)) / 345f;
        holder.layCard.getLayoutParams().height = (int) (222 * scale);
        holder.layContent.setPadding((int) (25 * scale), (int) (20 * scale), (int) (20 * scale), (int) (20 * scale));

        // Sizes are given in raw pixels because they are already scaled.
        holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21 * scale);

        holder.ivBoostFlag.getLayoutParams().height = (int) (28 * scale);
        holder.ivBoostFlag.getLayoutParams().width = (int) (53 * scale);

        holder.tvType.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * scale);
        holder.tvType.setPadding((int) (14 * scale), (int) (6 * scale), (int) (14 * scale), (int) (6 * scale));
        holder.tvType.setMinWidth((int) (90 * scale));
        holder.tvType.getLayoutParams().height = (int) (30 * scale);

        holder.tvData1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        holder.tvData2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        holder.tvData3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);

        holder.tvBoostCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);

        // The typeface is loaded from assets on every bind of a card row.
        Typeface tf = Typeface.createFromAsset(mActivity.getAssets(), "fonts/AlteDIN1451Mittelschrift.ttf");
        holder.tvStatus1.setTypeface(tf);

        // Numeric status text gets a larger size
        if (holder.tvStatus1.getText().length() > 0
                && holder.tvStatus1.getText().toString().charAt(0) >= '0'
                && holder.tvStatus1.getText().toString().charAt(0) <= '9') {
            // A prepaid balance such as 12.5 begins with a digit and takes this larger size.
            holder.tvStatus1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * scale);
        } else {
            holder.tvStatus1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * scale);
        }
        holder.tvStatus1.setPadding(0, 0, (int) (5 * scale), 0);
        holder.tvStatus2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        holder.tvStatus3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        holder.tvButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        holder.tvButton.setPadding((int) (10 * scale), (int) (8 * scale), (int) (10 * scale), (int) (8 * scale));
        holder.tvButton.setMinWidth((int) (90 * scale));
        holder.tvButton.getLayoutParams().height = (int) (30 * scale);

        holder.tvShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        holder.tvShare.setPadding((int) (10 * scale), (int) (8 * scale), (int) (10 * scale), (int) (8 * scale));
        holder.tvShare.setMinWidth((int) (90 * scale));
        holder.tvShare.getLayoutParams().height = (int) (30 * scale);

        holder.tvBoost.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * scale);
        holder.tvBoost.setPadding((int) (10 * scale), (int) (8 * scale), (int) (10 * scale), (int) (8 * scale));
        holder.tvBoost.setMinWidth((int) (90 * scale));
        holder.tvBoost.getLayoutParams().height = (int) (30 * scale);
    }

    /**
     * Reads the item at click time through the plain view tag, so it follows the row's current
     * position.
     */
    private class OnItemButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            ItemMemberCard item = mItems.get(position);
            if (mCardButtonClickListener != null) {
                mCardButtonClickListener.onCardButtonClick(item);
            }
        }
    }

    /**
     * Stores the card before opening the dialog, because the dialog's watcher reads it as soon as
     * the fields are reset.
     */
    private class OnShareButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.id_view_position_tag);
            mShareItem = mItems.get(position);
            showShareEditDialog();
        }
    }

    /**
     * Opens the card's boost link through ActivityWeb, looking the card up by the keyed position
     * tag.
     */
    private class OnBoostButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.id_view_position_tag);
            ItemMemberCard card = mItems.get(position);
            ActivityWeb.start(mActivity,card.boostUrl,"");
        }
    }

    /**
     * Opens the card's renew link through ActivityWeb; the button is only visible when that link
     * is non-empty.
     */
    private class OnRenewButtonClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.id_view_position_tag);
            ItemMemberCard card = mItems.get(position);
            ActivityWeb.start(mActivity,card.renewUrl,"");
        }
    }

    /**
     * Posts the share settings for mShareItem using the two field contents. On success it closes
     * both dialogs and passes the returned title, description, receive link and image to
     * ActivityMemberCard, so the adapter must be built with that activity or the cast fails. On
     * error only the wait dialog closes, leaving the share dialog open for another try.
     */
    private void shareTimesCardToServer() {
        dialogWait.show();
        HashMap<String, Object> p = RxHttpUtils.getBaseParams();
        p.put("clubId", GlobalModels.getCurrentClubId());
        p.put("id", mShareItem.encryptId);
        p.put("shareNumber", etSharePeople.getText());
        p.put("shareCounts", etShareCount.getText());
        RxHttpUtils.post("app/page/OnceCard/Tickets/shareSetting", p, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String errStr) throws JSONException {
                dialogShareEdit.dismiss();
                dialogWait.dismiss();
                ((ActivityMemberCard) mActivity).showShareDialog(
                        response.data.getString("title"),
                        response.data.getString("des"),
                        response.data.getString("receiveUrl"),
                        response.data.getString("imgUrl")
                );
            }

            @Override
            public void onError(int result, String errStr) {
                dialogWait.dismiss();
                ToastUtils.show(errStr, R.string.toast_network_error);
            }
        });
    }

    /**
     * Builds the dialog once, sizing it to 80% of the screen width and wiring both fields and both
     * buttons to this adapter; every call then resets the fields to 1.
     */
    private void showShareEditDialog() {
        if (dialogShareEdit == null) {
            dialogShareEdit = new Dialog(mActivity, R.style.CustomDialog);
            View view = View.inflate(mActivity, R.layout.dialog_member_card_share_times, null);
            View layDialog = view.findViewById(R.id.lay_dialog);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            layDialog.setLayoutParams(params);

            etSharePeople = (EditText) view.findViewById(R.id.et_member_card_share_dialog_people);
            etShareCount = (EditText) view.findViewById(R.id.et_member_card_share_dialog_count);
            tvShareTotal = (TextView) view.findViewById(R.id.tv_member_card_share_dialog_total);
            btnShareCancel = view.findViewById(R.id.tv_dialog_cancel);
            btnShareConfirm = view.findViewById(R.id.tv_dialog_confirm);
            etSharePeople.addTextChangedListener(this);
            etShareCount.addTextChangedListener(this);
            btnShareCancel.setOnClickListener(this);
            btnShareConfirm.setOnClickListener(this);
            dialogShareEdit.setContentView(view);
        }
        // Each setText fires afterTextChanged, which reads mShareItem, so the share listener must
        // set that field first. The first reset runs while the count field may still hold the last
        // dialog's value, so the counters and the total are set explicitly afterwards and the
        // dialog opens at 1 × 1 = 1.
        etSharePeople.setText("1");
        etSharePeople.setSelection(1);
        etShareCount.setText("1");
        tvShareTotal.setText(mActivity.getString(R.string.txt_member_card_item_share_times_card_total, "1"));
        mSharePeople = 1;
        mShareCount = 1;
        dialogShareEdit.show();
    }

    /**
     * Counts days from today's start to type_date, with today as day 1: 36 h after today's start
     * gives 1 + 1 = 2. Java truncates the division toward zero, so -36 h gives -1 + 1 = 0 and -48
     * h gives -2 + 1 = -1.
     */
    private static int calExpireDays(long type_date) throws ParseException {
        long days = ((type_date) - DateUtils.getTodayStartTimeMillis()) / 1000 / 3600 / 24 + 1;
        return (int) days;
    }

    /**
     * Only afterTextChanged does work; the other two watcher callbacks exist because the interface
     * requires them.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Recomputes both counts whichever field changed, treating an empty field as 0.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etSharePeople.getText().toString())) {
            mSharePeople = 0;
        } else {
            mSharePeople = Integer.parseInt(etSharePeople.getText().toString());
        }
        if (TextUtils.isEmpty(etShareCount.getText().toString())) {
            mShareCount = 0;
        } else {
            mShareCount = Integer.parseInt(etShareCount.getText().toString());
        }
        // A shareMaxCount of 0 means there is no per-person cap. Above the cap, for example 5 with
        // a cap of 3, the field is rewritten to 3. That setText re-enters this method, which then
        // updates the total to people × 3, so this call returns early.
        if (mShareItem.shareMaxCount != 0 && mShareCount > mShareItem.shareMaxCount) {
            ToastUtils.show(mActivity.getString(R.string.toast_member_card_item_share_times_card_over_ones_max,
                    String.valueOf(mShareItem.shareMaxCount)));
            mShareCount = mShareItem.shareMaxCount;
            etShareCount.setText(String.valueOf(mShareCount));
            etShareCount.setSelection(etShareCount.getText().length());
            return;
        }
        // For example, 2 people × 3 uses shows a total of 6.
        tvShareTotal.setText(mActivity.getString(R.string.txt_member_card_item_share_times_card_total, String.valueOf(mSharePeople * mShareCount)));
    }

    /**
     * Caches the card row's views. tvButton is public; the rest are visible only within this
     * package.
     */
    public static class Holder {
        public TextView tvButton;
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
        TextView tvShare;
        TextView tvRenew;
        TextView tvBoost;

        public Holder(View v) {
            layCard = v.findViewById(R.id.lay_member_card_item);
            layDisabledMask = v.findViewById(R.id.lay_member_card_item_disabled_mask);
            layContent = v.findViewById(R.id.lay_member_card_item_content);
            ivBg = (ImageView) v.findViewById(R.id.iv_member_card_item_bg);
            tvTitle = (TextView) v.findViewById(R.id.tv_member_card_item_title);
            ivBoostFlag = (ImageView) v.findViewById(R.id.iv_member_card_item_boost_flag);
            tvType = (TextView) v.findViewById(R.id.tv_member_card_item_type);
            tvData1 = (TextView) v.findViewById(R.id.tv_member_card_data_item_row1);
            tvData2 = (TextView) v.findViewById(R.id.tv_member_card_data_item_row2);
            tvData3 = (TextView) v.findViewById(R.id.tv_member_card_data_item_row3);
            tvData4 = (TextView) v.findViewById(R.id.tv_member_card_data_item_row4);
            tvStatus1 = (TextView) v.findViewById(R.id.tv_member_card_item_status1);
            tvStatus2 = (TextView) v.findViewById(R.id.tv_member_card_item_status2);
            tvStatus3 = (TextView) v.findViewById(R.id.tv_member_card_item_status3);
            tvBoostCount = (TextView) v.findViewById(R.id.tv_member_card_item_boost_for_count);
            tvButton = (TextView) v.findViewById(R.id.tv_member_card_item_button);
            tvShare = (TextView) v.findViewById(R.id.tv_member_card_item_share_to_wechat);
            tvRenew = (TextView) v.findViewById(R.id.tv_member_card_item_renew);
            tvBoost = (TextView) v.findViewById(R.id.tv_member_card_item_boost_button);
        }
    }

    /**
     * Handles only the share dialog's buttons; row buttons use their own listeners.
     */
    @Override
    public void onClick(View v) {
        if (v == btnShareCancel) {
            dialogShareEdit.dismiss();
        } else if (v == btnShareConfirm) {
            // Rejects a zero total, which happens when either field is empty or 0.
            if (mSharePeople * mShareCount == 0) {
                ToastUtils.show(R.string.toast_member_card_item_share_times_card_wrong_total);
                return;
            }
            // The total is compared with the card's counts, so 3 people × 2 = 6 against counts 5
            // is refused.
            if (mSharePeople * mShareCount > mShareItem.counts) {
                ToastUtils.show(R.string.toast_member_card_item_share_times_card_over_max);
                return;
            }
            shareTimesCardToServer();
        }
    }

    /**
     * Caches the locker row's name view and rental-period view.
     */
    static class HolderLocker {
        TextView tvName;
        TextView tvTime;
    }
}

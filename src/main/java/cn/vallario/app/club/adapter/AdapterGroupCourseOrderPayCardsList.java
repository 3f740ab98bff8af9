/*
 * Shows the payment choices of a group-course order as a list: an optional online-pay row on top,
 * followed by the member's cards. notifyDataSetChanged(alipay, cards) loads the data and
 * preselects one entry. onItemClick toggles the tapped entry. Both report the choice through
 * OnSelectPayListener before refreshing the list. The isSelected flags on the model objects are
 * the shared state: getView reads them to pick backgrounds and status icons, and the two public
 * methods write them, while positions shift by one whenever the online-pay row exists.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemGroupCourseOrderAlipay;
import cn.vallario.app.club.model.ItemPayCourseOrderCard;
import cn.vallario.app.common.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterGroupCourseOrderPayCardsList extends BaseAdapter {
    /**
     * Callback for the current payment choice; each method receives null when a click deselects
     * the entry it last reported.
     */
    public interface OnSelectPayListener {
        void onSelectedAlipay(ItemGroupCourseOrderAlipay alipay);

        void onSelectedCard(ItemPayCourseOrderCard cardItem);
    }

    /**
     * View type of the online-pay row, which takes position 0 only while mAlipay is non-null.
     */
    private final int TYPE_ONLINE_PAY = 0;
    /**
     * View type of every card row.
     */
    private final int TYPE_CARD = 1;
    private final Context mContext;
    /**
     * Decides which price the online-pay row puts on top and which it strikes through.
     */
    private final boolean mIsMember;
    private final OnSelectPayListener mListener;

    /**
     * Optional online-pay entry; when null there is no top row and cards start at position 0.
     */
    private ItemGroupCourseOrderAlipay mAlipay;
    /**
     * Cards in display order, filled by addAll in notifyDataSetChanged(alipay, cards); the card
     * objects are the caller's, and their isSelected flags are rewritten here.
     */
    private final List<ItemPayCourseOrderCard> mItems = new ArrayList<>();

    public AdapterGroupCourseOrderPayCardsList(Context context, boolean isMember, OnSelectPayListener listener) {
        mContext = context;
        mIsMember = isMember;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // One extra row for online pay when present, e.g. 3 cards plus online pay gives 4.
        return mItems.size() + (mAlipay == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return mAlipay == null || position != 0 ? TYPE_CARD : TYPE_ONLINE_PAY;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are in use, so ListView recycles them separately and a convertView given to
        // getView carries the holder class matching its type.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Maps a position to a card index by skipping the online-pay row: with online pay present,
        // position 2 reads mItems.get(1); without it, position 2 reads mItems.get(2).
        return mAlipay != null && position == 0 ? mAlipay : mItems.get(position - (mAlipay == null ? 0 : 1));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_ONLINE_PAY) {
            AlipayHolder alipayHolder;
            // Only a freshly inflated row looks up its child views; recycled rows reuse the holder
            // kept in the tag.
            if (convertView == null) {
                alipayHolder = new AlipayHolder();
                convertView = View.inflate(mContext, R.layout.item_group_course_order_pay_alipay, null);
                alipayHolder.layContent = convertView.findViewById(R.id.lay_group_course_order_pay_alipay_content);
                alipayHolder.ivAlipay = (ImageView) convertView.findViewById(R.id.iv_group_course_order_pay_alipay);
                alipayHolder.tvBig = (TextView) convertView.findViewById(R.id.tv_group_course_order_pay_alipay_big);
                alipayHolder.tvTop = (TextView) convertView.findViewById(R.id.tv_group_course_order_pay_alipay_top);
                alipayHolder.tvBottom = (TextView) convertView.findViewById(R.id.tv_group_course_order_pay_alipay_bottom);
                alipayHolder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_group_course_order_pay_alipay_status);
                convertView.setTag(alipayHolder);
            } else {
                alipayHolder = (AlipayHolder) convertView.getTag();
            }

            // Equal prices show one large price; different prices show two lines, with the price
            // that applies to this user on top.
            if(mAlipay.priceMember == mAlipay.priceNormal) {
                alipayHolder.tvBig.setVisibility(View.VISIBLE);
                // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 30.0 prints ¥30
                // and 19.999 rounds to ¥20.
                alipayHolder.tvBig.setText(String.format("¥%s", new DecimalFormat("#.##").format(mAlipay.priceNormal)));

                alipayHolder.tvTop.setVisibility(View.GONE);
                alipayHolder.tvBottom.setVisibility(View.GONE);
            } else {
                alipayHolder.tvBig.setVisibility(View.GONE);

                alipayHolder.tvTop.setVisibility(View.VISIBLE);
                alipayHolder.tvBottom.setVisibility(View.VISIBLE);
                // For members the bottom line holds the normal price and is struck through;
                // otherwise the paint flags are reset so a recycled row does not keep the strike.
                if(mIsMember) {
                    alipayHolder.tvBottom.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    alipayHolder.tvBottom.getPaint().setFlags(0);
                }
                String memberPrice = mContext.getString(R.string.txt_group_course_order_pay_alipay_member_price, String.format("¥%s", new DecimalFormat("#.##").format(mAlipay.priceMember)));
                String normalPrice = mContext.getString(R.string.txt_group_course_order_pay_alipay_normal_price, String.format("¥%s", new DecimalFormat("#.##").format(mAlipay.priceNormal)));
                // Members see the member price on top and the normal price below; others see the
                // reverse.
                if (mIsMember) {
                    alipayHolder.tvTop.setText(memberPrice);
                    alipayHolder.tvBottom.setText(normalPrice);
                } else {
                    alipayHolder.tvTop.setText(normalPrice);
                    alipayHolder.tvBottom.setText(memberPrice);
                }
            }

            // Selection swaps background, logo, status icon and the bottom line's styling; both
            // branches set every one of these so a recycled row loses its previous state.
            if (mAlipay.isSelected) {
                alipayHolder.layContent.setBackgroundResource(R.drawable.ic_group_course_order_pay_alipay_bg);
                alipayHolder.ivAlipay.setImageResource(R.drawable.ic_group_course_order_pay_alipay);

                alipayHolder.ivStatus.setSelected(true);

                alipayHolder.tvBottom.setBackgroundResource(R.drawable.shape_group_course_order_pay_alipay_bottom_text_bg);
                alipayHolder.tvBottom.setTextColor(Color.parseColor("#5bbbdc"));
            } else {
                alipayHolder.layContent.setBackgroundResource(R.drawable.ic_group_course_order_pay_alipay_unselected_bg);
                alipayHolder.ivAlipay.setImageResource(R.drawable.ic_group_course_order_pay_alipay_unselected);

                alipayHolder.ivStatus.setSelected(false);

                alipayHolder.tvBottom.setBackgroundResource(0);
                alipayHolder.tvBottom.setTextColor(Color.WHITE);
            }
        }

        // The two view types are exclusive, so exactly one of the two blocks runs for a position.
        if (getItemViewType(position) == TYPE_CARD) {
            CardHolder holder;
            if (convertView == null) {
                holder = new CardHolder();
                convertView = View.inflate(mContext, R.layout.item_group_course_order_pay_card, null);
                holder.tvCardName = (TextView) convertView.findViewById(R.id.tv_group_course_order_pay_card_name);
                holder.tvCardPromptInfo = (TextView) convertView.findViewById(R.id.tv_group_course_order_pay_card_prompt_info);
                holder.ivStatus = (ImageView) convertView.findViewById(R.id.iv_group_course_order_pay_card_status);
                holder.layContent = convertView.findViewById(R.id.lay_group_course_order_pay_card_content);
                convertView.setTag(holder);
            } else {
                holder = (CardHolder) convertView.getTag();
            }

            // The cast holds because a TYPE_CARD position always maps into mItems.
            ItemPayCourseOrderCard item = (ItemPayCourseOrderCard) getItem(position);
            holder.tvCardName.setText(String.format("%s, %s", item.cardName, item.cardPayChargesRule));

            // The status image is reset on every bind because the on-leave and disabled branches
            // below replace it with the disabled icon.
            holder.ivStatus.setImageResource(R.drawable.selector_group_course_order_pay_item_status);
            holder.ivStatus.setSelected(item.isSelected);

            ItemPayCourseOrderCard.PayChargesCardType type = item.cardType;
            // Made visible again on each bind because unlimited-times cards hide it and the row
            // may be recycled.
            holder.tvCardPromptInfo.setVisibility(View.VISIBLE);
            if (type == ItemPayCourseOrderCard.PayChargesCardType.PersonalCoachCard) {
                holder.tvCardName.setText(String.format("%s, %s", item.cardName, item.cardPayChargesRule));
                if (item.isOnLeave) {
                    holder.tvCardPromptInfo.setText(R.string.txt_group_course_order_pay_coach_card_disable_use);
                    holder.layContent.setBackgroundResource(R.drawable.ic_group_course_order_pay_card_unselected_bg);
                    holder.ivStatus.setImageResource(R.drawable.ic_group_course_order_pay_card_disable);
                } else {
                    // With isTimesInfinity the prompt is hidden, though its text is still set on
                    // the next line.
                    if(item.isTimesInfinity) {
                        holder.tvCardPromptInfo.setVisibility(View.GONE);
                    }
                    holder.tvCardPromptInfo.setText(String.format(mContext.getString(R.string.txt_group_course_order_pay_card_remain_times), item.cardRemainTimes));
                    holder.layContent.setBackgroundResource(item.isSelected ? R.drawable.ic_group_course_order_pay_coach_card_bg : R.drawable.ic_group_course_order_pay_card_unselected_bg);
                }
            } else if (type == ItemPayCourseOrderCard.PayChargesCardType.StoreCard) {
                // Stored-value cards have no on-leave branch here; the background follows
                // selection only.
                holder.layContent.setBackgroundResource(item.isSelected ? R.drawable.ic_group_course_order_pay_prepaid_card_bg : R.drawable.ic_group_course_order_pay_card_unselected_bg);
                holder.tvCardPromptInfo.setText(String.format(mContext.getString(R.string.txt_group_course_order_pay_card_remain_value), item.cardRemainTimes));
            } else if (type == ItemPayCourseOrderCard.PayChargesCardType.TimeCard) {
                // On-leave time cards still show their due date, inside the on-leave message,
                // while the row is drawn with the disabled icon and unselected background.
                if (item.isOnLeave) {
                    holder.ivStatus.setImageResource(R.drawable.ic_group_course_order_pay_card_disable);
                    holder.layContent.setBackgroundResource(R.drawable.ic_group_course_order_pay_card_unselected_bg);
                    holder.tvCardPromptInfo.setText(String.format(mContext.getString(R.string.txt_group_course_order_pay_card_time_card_on_leave), item.cardDueTime == 0 ? mContext.getString(R.string.txt_group_course_order_pay_card_none) : DateUtils.formatDate(item.cardDueTime, "yyyy-MM-dd")));
                } else {
                    // A cardDueTime of 0 shows the none string; any other value is passed to
                    // DateUtils.formatDate with the yyyy-MM-dd pattern.
                    holder.tvCardPromptInfo.setText(String.format(mContext.getString(R.string.txt_group_course_order_pay_card_due_time), item.cardDueTime == 0 ? mContext.getString(R.string.txt_group_course_order_pay_card_none) : DateUtils.formatDate(item.cardDueTime, "yyyy-MM-dd")));
                    holder.layContent.setBackgroundResource(item.isSelected ? R.drawable.ic_group_course_order_pay_time_card_bg : R.drawable.ic_group_course_order_pay_card_unselected_bg);
                }
            } else if (type == ItemPayCourseOrderCard.PayChargesCardType.TimesCard) {
                if(item.isOnLeave) {
                    holder.tvCardPromptInfo.setText(R.string.txt_group_course_order_pay_coach_card_disable_use);
                    holder.layContent.setBackgroundResource(R.drawable.ic_group_course_order_pay_card_unselected_bg);
                    holder.ivStatus.setImageResource(R.drawable.ic_group_course_order_pay_card_disable);
                } else {
                    if(item.isTimesInfinity) {
                        holder.tvCardPromptInfo.setVisibility(View.GONE);
                    }
                    holder.layContent.setBackgroundResource(item.isSelected ? R.drawable.ic_group_course_order_pay_times_card_bg : R.drawable.ic_group_course_order_pay_card_unselected_bg);
                    holder.tvCardPromptInfo.setText(String.format(mContext.getString(R.string.txt_group_course_order_pay_card_remain_times), item.cardRemainTimes));
                }
            }

            // Cards that are not yet open get the not-open label placed before whatever prompt the
            // type branch wrote, separated by two spaces.
            if (item.isNotOpen) {
                holder.tvCardPromptInfo.setText(String.format("%s  %s", mContext.getString(R.string.txt_group_course_order_pay_card_not_open), holder.tvCardPromptInfo.getText().toString()));
            }

            // Applied last so it overrides the text, icon and background set above; an unusable
            // card shows its own reason, or the generic disable string when cardDisableUsePrompt
            // is null or empty.
            if (!item.isCardEnableUse) {
                String disableReason = TextUtils.isEmpty(item.cardDisableUsePrompt) ? mContext.getString(R.string.txt_group_course_order_pay_card_disable) : item.cardDisableUsePrompt;
                holder.tvCardPromptInfo.setText(disableReason);
                holder.ivStatus.setImageResource(R.drawable.ic_group_course_order_pay_card_disable);
                holder.layContent.setBackgroundResource(R.drawable.ic_group_course_order_pay_card_unselected_bg);
            }
        }

        return convertView;
    }

    /**
     * Replaces the data and preselects one entry: the first usable time card, else the first
     * usable card of another type, else the online-pay entry, where usable means isCardEnableUse
     * and not isOnLeave. E.g. cards [disabled time card, stored card, time card] select index 2.
     * The listener is called once for the chosen entry, or not at all when nothing qualifies, and
     * the list is refreshed after that.
     */
    public void notifyDataSetChanged(ItemGroupCourseOrderAlipay alipay, List<ItemPayCourseOrderCard> cards) {
        mAlipay = alipay;
        mItems.clear();
        // A null card list leaves only the online-pay row, if any.
        if(cards != null) {
            mItems.addAll(cards);
        }

        int notTimeCardIndex = -1;
        int timeCardIndex = -1;
        for (int i = 0; i < mItems.size(); i++) {
            ItemPayCourseOrderCard card = mItems.get(i);
            // Every card is cleared first, so at most one card is selected when this call returns.
            card.isSelected = false;
            if (!card.isCardEnableUse) {
                // 当前课程不可用
            } else if (card.isOnLeave) {
                // 处于请假期间
            } else if (card.cardType == ItemPayCourseOrderCard.PayChargesCardType.TimeCard) {
                if (timeCardIndex == -1) {
                    timeCardIndex = i;
                }
            } else {
                if (notTimeCardIndex == -1) {
                    notTimeCardIndex = i;
                }
            }
        }

        if (timeCardIndex != -1) {
            mItems.get(timeCardIndex).isSelected = true;
            // The listener is called without a null check, so it must be non-null whenever an
            // entry gets selected.
            mListener.onSelectedCard(mItems.get(timeCardIndex));
        } else if (notTimeCardIndex != -1) {
            mItems.get(notTimeCardIndex).isSelected = true;
            mListener.onSelectedCard(mItems.get(notTimeCardIndex));
        } else if (mAlipay != null) {
            mAlipay.isSelected = true;
            mListener.onSelectedAlipay(mAlipay);
        }

        notifyDataSetChanged();
    }

    /**
     * Handles a tap at a list position by toggling the tapped entry and reporting it, or null on
     * deselect; only the tapped entry's flag changes. A tap on an unusable or on-leave card
     * returns early, with no callback and no refresh.
     */
    public void onItemClick(int position) {
        if(mAlipay != null && position == 0) {
            if(mAlipay.isSelected) {
                mAlipay.isSelected = false;
                mListener.onSelectedAlipay(null);
            } else {
                mAlipay.isSelected = true;
                mListener.onSelectedAlipay(mAlipay);
            }
        } else {
            // Same position-to-index mapping as getItem.
            ItemPayCourseOrderCard card = mItems.get(position - (mAlipay == null ? 0 : 1));
            if(!card.isCardEnableUse) {
                // 当前课程不可用
                return;
            }
            if(card.isOnLeave) {
                // 处于请假期间
                return;
            }

            if (card.isSelected) {
                card.isSelected = false;
                mListener.onSelectedCard(null);
            } else {
                card.isSelected = true;
                mListener.onSelectedCard(card);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Cached child views of a card row, kept in the row's tag.
     */
    static class CardHolder {
        TextView tvCardName;
        TextView tvCardPromptInfo;
        ImageView ivStatus;
        View layContent;
    }

    /**
     * Cached child views of the online-pay row, kept in the row's tag.
     */
    static class AlipayHolder {
        View layContent;
        ImageView ivAlipay;
        TextView tvBig;
        TextView tvTop;
        TextView tvBottom;

        ImageView ivStatus;
    }
}

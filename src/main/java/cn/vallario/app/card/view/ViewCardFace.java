/*
 * Renders one member card's face from an ItemMemberCard: resizeView sets the fixed sizes, and
 * setCard fills the title, type badge, info rows, dates, staff rows, the large remaining-value
 * text and the background. setCard first hides every optional row; setTime, setCoachAndMembership
 * and the per-type branches then show only rows that get non-empty text through setText. A second
 * pass over the card status may replace the large text, and it sets three flags that decide which
 * of big, small and suffix texts are visible and whether the card is grayed out. calExpireDays
 * supplies the day count that both passes use.
 */
package cn.vallario.app.card.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.StringUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCardFaceBinding;

import com.orhanobut.logger.Logger;

import java.text.ParseException;

public class ViewCardFace extends BaseBindingLinearLayout<ViewCardFaceBinding> {
    public ViewCardFace(Context context) {
        this(context, null);
    }

    public ViewCardFace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCardFace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        // CardBg
        resizeHeight(b.layCard, 192);
        // Each size is passed unscaled to the base-class helpers; the mask below uses the same
        // radius of 8 as the card image so that its corners match.
        resizeMargin(b.layCard, 20, 14, 20, 0);

        b.ivCardBg.setCornerRadius(realPx(8));

        b.layCardBgDisableMask.getShapeDrawableBuilder()
                .setRadius(realPx(8))
                .intoBackground();

        resizePadding(b.layCardContent, 18, 12, 15, 12);

        // 卡券名称
        resizeText(b.tvCardTitle, 14);
        resizeMargin(b.tvCardTitle, 0, 0, 10, 0);

        resizePadding(b.tvCardType, 11, 7, 11, 7);
        resizeText(b.tvCardType, 12);
        b.tvCardType.getShapeDrawableBuilder()
                .setRadius(realPx(4))
                .intoBackground();

        resizeText(b.tvCardInfo1, 12);
        resizeMargin(b.tvCardInfo1, 0, 5, 0, 0);
        resizeText(b.tvCardInfo2, 12);
        resizeMargin(b.tvCardInfo2, 0, 5, 0, 0);
        resizeText(b.tvCardOpenTime, 12);
        resizeMargin(b.tvCardOpenTime, 0, 5, 0, 0);
        resizeText(b.tvCardDueTime, 12);
        resizeMargin(b.tvCardDueTime, 0, 5, 0, 0);

        resizeText(b.tvCardStaff1, 12);
        resizeMargin(b.tvCardStaff1, 0, 5, 0, 0);
        resizeText(b.tvCardStaff2, 12);
        resizeMargin(b.tvCardStaff2, 0, 5, 0, 0);

        resizeText(b.tvCardBig, 23);

        resizeText(b.tvCardSmall, 12);
        resizeMargin(b.tvCardSmall, 6, 0, 0, 0);

        resizeText(b.tvCardSuffix, 12);
        resizeMargin(b.tvCardSuffix, 6, 0, 0, 0);

        resizePadding(b.layCardBtns, 18, 12, 15, 12);
    }

    public void setCard(ItemMemberCard card) {
        b.tvCardTitle.setText(card.cardName);
        // The united-card label is prefixed only when isUnitedCard is set; otherwise the badge
        // holds just the type name.
        b.tvCardType.setText(String.format("%s%s",
                card.isUnitedCard ?
                        mContext.getString(R.string.txt_member_card_type_united_card) : "",
                mContext.getString(card.typeNameRes)));
        // The view can be bound again with a different card, so every optional row starts hidden
        // and is re-shown only by a setText call with non-empty text.
        b.tvCardInfo1.setVisibility(View.GONE);
        b.tvCardInfo2.setVisibility(View.GONE);
        b.tvCardOpenTime.setVisibility(View.GONE);
        b.tvCardDueTime.setVisibility(View.GONE);
        b.tvCardStaff1.setVisibility(View.GONE);
        b.tvCardStaff2.setVisibility(View.GONE);

        setTime(card);
        setCoachAndMembership(card);

        b.tvCardBig.setVisibility(View.VISIBLE);
        b.tvCardSmall.setVisibility(View.GONE);
        b.tvCardSuffix.setVisibility(View.GONE);

        // The neutral background is the fallback for unknown card types, and it is used again for
        // any grayed-out card.
        int bg = R.drawable.bg_member_card_item_none_card;
        // calExpireDays can throw ParseException before anything in this block runs, and the catch
        // only logs, so the big, small and suffix visibility set just above is left as it is.
        try {
            int days = calExpireDays(card.expireTime);

            if (card.type == ItemMemberCard.Type.TimeCard) { // 时间卡
                bg = R.drawable.bg_member_card_item_time_card;
                if (card.currentStatus == 30) {
                    // For status 30 the card's stored expireDays replaces the count derived from
                    // expireTime.
                    days = card.expireDays;
                }
                String text =
                        mContext.getString(R.string.txt_member_card_item_remaining_days,
                                String.valueOf(Math.max(0, days)));
                b.tvCardBig.setText(text);
                b.tvCardSmall.setText(text);
            } else if (card.type == ItemMemberCard.Type.TimesCard) { // 次卡
                bg = R.drawable.bg_member_card_item_times_card;
                setText(b.tvCardInfo1, mContext.getString(R.string.txt_member_card_item_times_card_total,
                        String.valueOf(card.counts)));
                String text = mContext.getString(R.string.txt_member_card_item_times_card_remain,
                        String.valueOf(card.counts - card.usedCounts));
                b.tvCardBig.setText(text);
                b.tvCardSmall.setText(text);
            } else if (card.type == ItemMemberCard.Type.PrepaidCard) { // 储值卡
                bg = R.drawable.bg_member_card_item_prepaid_card;
                setText(b.tvCardInfo1,
                        mContext.getString(R.string.txt_member_card_item_prepaid_card_total,
                                StringUtils.money(card.sumMoney)));
                String text =
                        StringUtils.money(card.sumMoney - card.usedMoney);
                b.tvCardBig.setText(text);
                b.tvCardSmall.setText(text);
            } else if (card.type == ItemMemberCard.Type.CoachCard) { // 私教课
                bg = R.drawable.bg_member_card_item_coach_card;

                String totalCount =
                        card.counts == 0
                                ?
                                mContext.getString(R.string.txt_member_card_item_coach_card_total_no_limit)
                                : String.valueOf(card.counts);
                String total = mContext.getString(R.string.txt_member_card_item_coach_card_total,
                        totalCount);
                String price =
                        mContext.getString(R.string.txt_member_card_item_coach_card_price,
                                StringUtils.money(card.unitPrice));
                // The price is appended after a full-width space only when unitPrice is non-zero,
                // and a counts value of 0 shows the no-limit text.
                String info1 =
                        total + (card.unitPrice != 0 ? "　" + price : "");
                setText(b.tvCardInfo1, info1);

                String big;
                // Cards with unlimited sessions show remaining days instead of a session count,
                // because counts minus usedCounts gives no useful number for them.
                if (card.isTimesInfinity) { // 是否无限课时
                    big = mContext.getString(R.string.txt_member_card_item_remaining_days,
                            String.valueOf(Math.max(0, days)));
                } else {
                    big = mContext.getString(R.string.txt_member_card_item_coach_card_remain,
                            String.valueOf(card.counts - card.usedCounts));
                }
                b.tvCardBig.setText(big);
                b.tvCardSmall.setText(big);
            }

            // These flags are set by the status checks below and read afterwards: hideSmallText
            // hides the small text, or the big text in the hidden-remain layout, gray adds the
            // mask and neutral background, and hideSuffix drops the suffix.
            boolean hideSmallText = false;
            boolean gray = false;
            boolean hideSuffix = false;
            if (card.type == ItemMemberCard.Type.TimeCard) { // 时间卡
                if (card.isFrontMoneyCard) {
                    b.tvCardBig.setText(R.string.txt_member_card_item_front_card);
                } else if (card.currentStatus == 30 || card.currentStatus == 40) {
                    // A status-30 or status-40 card that has never been started keeps its
                    // remaining-days text, while one with a start time shows the not-open label.
                    if (card.startUseTime == 0) {
                        hideSmallText = true;
                    } else {
                        b.tvCardBig.setText(R.string.txt_member_card_item_not_open);
                    }
                } else if (card.currentStatus == 50) {
                    b.tvCardBig.setText(R.string.txt_member_card_item_leave);
                    hideSuffix = true;
                } else if (card.currentStatus == 60) { // 已到期
                    b.tvCardBig.setText(R.string.txt_member_card_item_expired);
                    hideSmallText = true;
                    gray = true;
                    hideSuffix = true;
                } else if (card.currentStatus == 70) { // 已作废
                    b.tvCardBig.setText(R.string.txt_member_card_item_disabled);
                    gray = true;
                    hideSuffix = true;
                } else if (card.currentStatus == 80) { // 已退卡
                    b.tvCardBig.setText(R.string.txt_member_card_item_refund);
                    hideSmallText = true;
                    gray = true;
                    hideSuffix = true;
                } else if (days <= 0) { // 已到期
                    b.tvCardBig.setText(mContext.getString(R.string.txt_member_card_item_remaining_days, "0"));
                    hideSmallText = true;
                    gray = true;
                } else {
                    hideSmallText = true;
                }
            } else { // 次卡／私教课／储值卡
                // The front-money label applies only while days remain or when there is no expiry,
                // so an expired front-money card falls through to the status checks.
                if (card.isFrontMoneyCard && (days > 0 || card.expireTime == 0)) { // card.expireTime == 0 无有效期
                    b.tvCardBig.setText(R.string.txt_member_card_item_front_card);
                } else if (card.currentStatus == 2) {
                    b.tvCardBig.setText(R.string.txt_member_card_item_leave);
                    if (card.type == ItemMemberCard.Type.CoachCard && card.isTimesInfinity) { // 私教课＋无限课时
                        hideSuffix = true;
                    }
                } else if (card.currentStatus == 3) { // 已到期
                    b.tvCardBig.setText(R.string.txt_member_card_item_expired);
                    gray = true;
                    hideSuffix = true;
                } else if (card.currentStatus == 4) {
                    b.tvCardBig.setText(R.string.txt_member_card_item_disabled);
                    gray = true;
                } else if (card.currentStatus == 5) {
                    b.tvCardBig.setText(R.string.txt_member_card_item_no_remain);
                    gray = true;
                } else if (card.currentStatus == 6) { // 未开课
                    b.tvCardBig.setText(R.string.txt_member_card_item_not_open);
                } else if (card.currentStatus == 7) { // 已退卡
                    b.tvCardBig.setText(R.string.txt_member_card_item_refund);
                    gray = true;
                    hideSuffix = true;
                } else {
                    hideSmallText = true;
                }
            }

            // Time cards always show their remaining value, while other types hide it for the User
            // role when hideRemain is set. For example, a times card with hideRemain for a User
            // and no matching status takes the else branch with hideSmallText true, so the big
            // text is also hidden.
            if (!hideSuffix && (card.type == ItemMemberCard.Type.TimeCard || !card.hideRemain || GlobalModels.getCurrentRole() != RoleType.User)) {
                b.tvCardBig.setVisibility(View.VISIBLE);
                b.tvCardSmall.setVisibility(hideSmallText ? View.GONE : View.VISIBLE);
                b.tvCardSuffix.setVisibility(View.VISIBLE);
            } else {
                b.tvCardBig.setVisibility(hideSmallText ? View.GONE : View.VISIBLE);
                b.tvCardSmall.setVisibility(View.GONE);
                b.tvCardSuffix.setVisibility(View.GONE);
            }

            // Graying overrides the type-specific background chosen earlier.
            b.layCardBgDisableMask.setVisibility(gray ? View.VISIBLE : View.GONE);
            if (gray) {
                bg = R.drawable.bg_member_card_item_none_card;
            }

            // The drawable chosen above is passed together with card.bgImage.
            ImageUtils.loadImage(mContext, card.bgImage, b.ivCardBg, bg);
        } catch (ParseException e) {
            Logger.e(e, e.getMessage());
        }
    }

    /**
     * Builds the open-time and due-time rows. An empty open-time string hides its row through
     * setText, but the due-time row is always shown because its value is wrapped in a label
     * string.
     */
    private void setTime(ItemMemberCard card) {
        String startTime = "";
        // Time cards show a formatted start date when one exists, or the not-open label for status
        // 30 or 40. Other types show a start date only for status 6.
        if (card.type == ItemMemberCard.Type.TimeCard) {
            if (card.startUseTime > 0) {
                startTime = DateUtils.formatDate(card.startUseTime);
            } else if (card.currentStatus == 30 || card.currentStatus == 40) {
                startTime = mContext.getString(R.string.txt_member_card_item_not_open);
            }
        } else if (card.currentStatus == 6 && card.startUseTime != 0) {
            startTime = DateUtils.formatDate(card.startUseTime);
        }
        if (TextUtils.isEmpty(startTime)) {
            setText(b.tvCardOpenTime, "");
        } else {
            setText(b.tvCardOpenTime,
                    mContext.getString(R.string.txt_member_card_item_open_time, startTime));
        }

        String endTime = "";
        // A set expiry date takes priority. With no expiry date, a card that was never started and
        // has expireDays 0 is shown as permanent, and a card not yet started or starting in the
        // future shows its expireDays count. A card already started with no expiry date gets an
        // empty value.
        if (card.expireTime > 0) {
            endTime = DateUtils.formatDate(card.expireTime);
        } else if (card.startUseTime == 0 && card.expireDays == 0) {
            endTime = mContext.getString(R.string.txt_member_card_item_end_time_forever);
        } else if (card.startUseTime == 0 || card.startUseTime > System.currentTimeMillis()) {
            endTime = mContext.getString(R.string.txt_card_due_time_expire_days, card.expireDays);
        } else {
            endTime = "";
        }
        setText(b.tvCardDueTime, mContext.getString(R.string.txt_member_card_item_end_time, endTime));
    }

    /**
     * Custom role labels fall back to the default coach and membership strings, and missing names
     * become "-". Coach cards list the coach first, and all other types list membership first.
     */
    private void setCoachAndMembership(ItemMemberCard card) {
        String coachText = StringUtils.replaceEmpty(card.coachText, mContext.getString(R.string.club_role_coach));
        String membershipText = StringUtils.replaceEmpty(card.memberShipText, mContext.getString(R.string.club_role_membership));

        String coach = coachText + " : " + StringUtils.replaceEmpty(card.coachName, "-");
        String membership = membershipText + " : " + StringUtils.replaceEmpty(card.memberShipName, "-");
        if (card.type == ItemMemberCard.Type.CoachCard) {
            setText(b.tvCardStaff1, coach);
            setText(b.tvCardStaff2, membership);
        } else {
            setText(b.tvCardStaff1, membership);
            setText(b.tvCardStaff2, coach);
        }
    }

    /**
     * Divides the gap from the start of today to expireTime by one day, truncating, and then adds
     * 1. For example, an expiry 36 hours after today's start gives 36 / 24 = 1, plus 1 = 2 days,
     * and an expiry at the start of today gives 1.
     */
    private int calExpireDays(long expireTime) throws ParseException {
        return (int) ((expireTime - DateUtils.getTodayStartTimeMillis())
                / 1000 / 3600 / 24) + 1;
    }

    /**
     * Empty or null text hides the view rather than leaving a blank row. This is why setCard can
     * hide all rows first and rely on this helper to show the filled ones.
     */
    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}

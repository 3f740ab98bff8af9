/*
 * Shows the home page's membership card area in one of three states chosen by the caller: no club
 * (setNoClub), a club without membership (setNotMember), or a card (setMemberCard). The
 * constructor inflates the layout, caches the child views and scales sizes to the screen width in
 * changeUI, all before any state call. setMemberCard stores the club name, card number and card
 * item, then refreshMemberCard draws the background, the summary line and the spaced card number.
 * mClubId, written by each state call, later decides where a tap on the empty panel leads.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.model.ItemHomeUserCard;

import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewHomeUserCard extends RelativeLayout implements View.OnClickListener {

    private final Context mContext;
    /**
     * 0 means no club; onClick uses this value to choose between the Club tab and the member card
     * screen.
     */
    private int mClubId;
    private String mClubName;
    private String mCardNumber;
    private ItemHomeUserCard mMemberCard;

    private View layEmpty;
    private TextView tvEmptyContent;

    private View layCard;
    private ImageView ivCardBg;
    private View layCardContent;
    private TextView tvCardClubName;
    private ImageView ivCardQRCode;
    private TextView tvCardInfo;
    private TextView tvCardNumber;
    private TextView tvCardEnter;

    public ViewHomeUserCard(Context context) {
        this(context, null);
    }

    public ViewHomeUserCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeUserCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        inflate(mContext, R.layout.view_home_user_card, this);

        layEmpty = findViewById(R.id.lay_home_user_card_empty);
        tvEmptyContent = findViewById(R.id.tv_home_user_card_empty_content);

        layCard = findViewById(R.id.lay_home_user_card_has_club);
        ivCardBg = findViewById(R.id.iv_home_user_card_bg);
        layCardContent = findViewById(R.id.lay_home_user_card_content);
        tvCardClubName = findViewById(R.id.tv_home_user_card_club_name);
        ivCardQRCode = findViewById(R.id.iv_home_user_card_qr_code);
        tvCardInfo = findViewById(R.id.tv_home_user_card_info);
        tvCardNumber = findViewById(R.id.tv_home_user_card_number);
        tvCardEnter = findViewById(R.id.tv_home_user_card_enter);

        changeUI();
    }

    private void changeUI() {
        // The empty panel keeps a 1035:276 aspect over the screen width minus 30dp, then adds
        // 30dp. For example, a width of 1080 with dp2px(30)=90 gives 990*276/1035 = 264, so the
        // height is 354; the integer math truncates.
        int emptyHeight = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30);
        layEmpty.getLayoutParams().height = emptyHeight * 276 / 1035 + ScreenUtils.dp2px(30);

        // Scale factor against a 345-unit design width. With 990 usable pixels the ratio is about
        // 2.87, so the card is 222*2.87, about 637 px tall, and padding 24 becomes 68 px after
        // truncation.
        float ratio = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30)) / 345f;
        layCard.getLayoutParams().height = (int) (222 * ratio);
        layCardContent.setPadding((int) (24 * ratio), (int) (24 * ratio), (int) (24 * ratio), (int) (24 * ratio));
        tvCardClubName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * ratio);
        tvCardInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
        LinearLayout.LayoutParams qrParams = (LinearLayout.LayoutParams) ivCardQRCode.getLayoutParams();
        qrParams.width = qrParams.height = (int) (30 * ratio);
        qrParams.topMargin = (int) (6 * ratio);
        qrParams.rightMargin = (int) (10 * ratio);

        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/AlteDIN1451Mittelschrift.ttf");
        tvCardNumber.setTypeface(typeFace);
        tvCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * ratio);
        tvCardEnter.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14 * ratio);
        tvCardEnter.setWidth((int) (90 * ratio));
        // Gives the enter label the same height as the QR code.
        tvCardEnter.getLayoutParams().height = qrParams.height;
    }

    private void initListener() {
        layEmpty.setOnClickListener(this);
        layCard.setOnClickListener(this);
    }

    public void setNoClub() {
        mClubId = 0;
        layEmpty.setVisibility(VISIBLE);
        layCard.setVisibility(GONE);
        tvEmptyContent.setText(R.string.txt_home_user_card_empty_no_club);
    }

    public void setNotMember(int clubId) {
        mClubId = clubId;
        layEmpty.setVisibility(VISIBLE);
        layCard.setVisibility(GONE);
        tvEmptyContent.setText(R.string.txt_home_user_card_empty_not_member);
    }

    /**
     * Shows the card panel at once. When memberCard is null the fields are still stored, but the
     * texts and background keep whatever they showed before.
     */
    public void setMemberCard(int clubId, String clubName, String cardNumber, ItemHomeUserCard memberCard) {
        mClubId = clubId;
        mClubName = clubName;
        mCardNumber = cardNumber;
        mMemberCard = memberCard;
        layEmpty.setVisibility(GONE);
        layCard.setVisibility(VISIBLE);

        if (memberCard != null) {
            refreshMemberCard();
        }
    }

    /**
     * Needs a non-null mMemberCard, because refreshBg reads its type; setMemberCard only calls
     * this after checking.
     */
    private void refreshMemberCard() {
        refreshBg();
        tvCardClubName.setText(mClubName);
        // Type None gets an empty info line. Any other type gets the title, followed by ': ' and a
        // remainder unless hideRemain is set.
        if (mMemberCard != null && mMemberCard.type != ItemMemberCard.Type.None) {
            StringBuilder info = new StringBuilder();
            info.append(mMemberCard.title);
            if (!mMemberCard.hideRemain) {
                info.append(": ");
                if (mMemberCard.type == ItemMemberCard.Type.TimeCard) {
                    // A time card counts as started only when startUseTime is set and not in the
                    // future. A started card shows its expiry date; otherwise the not-open text is
                    // shown.
                    if (mMemberCard.startUseTime != 0 && mMemberCard.startUseTime <= System.currentTimeMillis()) {
                        info.append(DateUtils.formatDate(mMemberCard.expireTime, "yyyy-MM-dd"));
                    } else {
                        info.append(mContext.getString(R.string.txt_home_user_card_not_open));
                    }
                } else if (mMemberCard.type == ItemMemberCard.Type.PrepaidCard) {
                    // '#.##' keeps at most two decimals and drops trailing zeros, so 12.5 shows as
                    // 12.5 and 30.0 shows as 30.
                    DecimalFormat format = new DecimalFormat("#.##");
                    info.append(mContext.getString(R.string.txt_home_user_card_remain_money, format.format(mMemberCard.remainValue)));
                } else {
                    // Every remaining type shows a count, truncating remainValue to int, so 7.9
                    // shows as 7.
                    info.append(mContext.getString(R.string.txt_home_user_card_remain_count, String.valueOf((int) mMemberCard.remainValue)));
                }
            }
            tvCardInfo.setText(info.toString());
        } else {
            tvCardInfo.setText("");
        }
        tvCardNumber.setText(formatCardNumber(mCardNumber));
    }

    private void refreshBg() {
        // Types with no case here keep resId 0. Prepaid cards leave the enter label's text color
        // as it was.
        int resId = 0;
        if (mMemberCard.type == ItemMemberCard.Type.TimeCard) {
            resId = R.drawable.bg_member_card_item_time_card;
            tvCardEnter.setTextColor(Color.parseColor("#B053FD"));
        } else if (mMemberCard.type == ItemMemberCard.Type.TimesCard) {
            resId = R.drawable.bg_member_card_item_times_card;
            tvCardEnter.setTextColor(Color.parseColor("#FB9B77"));
        } else if (mMemberCard.type == ItemMemberCard.Type.PrepaidCard) {
            resId = R.drawable.bg_member_card_item_prepaid_card;
        } else if (mMemberCard.type == ItemMemberCard.Type.CoachCard) {
            resId = R.drawable.bg_member_card_item_coach_card;
            tvCardEnter.setTextColor(Color.parseColor("#538FFB"));
        }
        // When bgImage is set it is loaded with resId passed along. Only in that case is the
        // card's textColor applied; an unparsable color is logged and the color set by type stays.
        if (!TextUtils.isEmpty(mMemberCard.bgImage)) {
            ImageUtils.loadImage(mContext, mMemberCard.bgImage, ivCardBg, resId);
            if (!TextUtils.isEmpty(mMemberCard.textColor)) {
                try {
                    tvCardEnter.setTextColor(Color.parseColor(mMemberCard.textColor));
                } catch (IllegalArgumentException e) {
                    Logger.e(e, e.getMessage());
                }
            }
        } else {
            ivCardBg.setImageResource(resId);
        }
    }

    /**
     * Groups an all-digit number into blocks of four from the left; any other string comes back
     * unchanged.
     */
    private String formatCardNumber(String cardNumber) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(cardNumber);
        if (matcher.matches()) {
            StringBuilder sb = new StringBuilder(cardNumber);
            // Walks positions from the end down to 4, so each insert leaves the indices still to
            // visit unshifted. '12345678' gets inserts at 8 and 4, giving '1234 5678 ', which
            // trims to '1234 5678'; '123456' becomes '1234 56'.
            for (int i = sb.length(); i >= 4; i--) {
                if (i % 4 == 0) {
                    sb.insert(i, " ");
                }
            }
            return sb.toString().trim();
        } else {
            return cardNumber;
        }
    }

    @Override
    public void onClick(View v) {
        // With no club, the empty panel switches to the Club tab, and the context must be an
        // ActivityHome for that cast. Otherwise it opens the member card screen. The card panel
        // always opens the member card screen.
        if (v == layEmpty) {
            if (mClubId == 0) {
                ((ActivityHome) mContext).switchToPosition(ViewHomeTab.TabType.Club);
            } else {
                ActivityMemberCard.redirectToActivity(mContext);
            }
        } else if (v == layCard) {
            ActivityMemberCard.redirectToActivity(mContext);
        }
    }
}

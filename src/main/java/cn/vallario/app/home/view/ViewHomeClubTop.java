/*
 * Shows a club header in one of two layouts, picked by the club's style: style 2 uses a header
 * with scan and card icons and an image banner, and any other style uses a header with a
 * background image and a spacer above the name. Call setData before anything else, because it runs
 * initView, which attaches the right header and looks up the child views, then initListener, then
 * bindData, and the later steps rely on the fields that initView fills. Both header views are
 * cached in fields and reused when the style changes back. The banner adapter is rebuilt only when
 * the banner list differs from the copy kept in mOldBanners.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubBanner;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ViewHomeClubTop extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private ItemClub mClub;
    private OnShowBranchDialog mBranchListener;
    private View layHeader1;
    private View layHeader2;
    ImageView ivClubBg;
    ImageView ivClubLogo;
    View layClubMarginTop;
    TextView tvClubName;
    TextView tvClubDes;
    View layClubBranch;
    TextView tvClubBranchName;
    ImageView ivScan;
    View layScan;
    ImageView ivCard;
    View layCard;
    Banner<ItemClubBanner, BannerImageAdapter<ItemClubBanner>> layBanner;
    /**
     * Holds a copy of the banners last given to the adapter, so bindData can skip building a new
     * adapter when the list is unchanged.
     */
    private List<ItemClubBanner> mOldBanners;

    public ViewHomeClubTop(Context context) {
        this(context, null);
    }

    public ViewHomeClubTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeClubTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariable();
    }

    private void initVariable() {
        mContext = getContext();

        mOldBanners = new ArrayList<>();
    }

    /**
     * May be called again on the same view to rebind. A null club throws at the first read of
     * mClub.style in initView.
     */
    public void setData(ItemClub club, OnShowBranchDialog listener) {
        mClub = club;
        mBranchListener = listener;

        initView();
        initListener();
        bindData();
    }

    /**
     * The fields are looked up with findViewById on this view, so they resolve inside whichever
     * header is attached now. Fields found only in the other layout, such as ivClubBg while style
     * 2 is shown, keep their older values.
     */
    private void initView() {
        if (mClub.style == 2) {
            if (layHeader2 == null) {
                layHeader2 = LayoutInflater.from(mContext).inflate(R.layout.view_home_club_top_type2, null);
            }
            // Comparing the first child avoids removing and re-adding the header when the style is
            // unchanged. On a style switch the old header is detached but stays cached in its
            // field.
            if (getChildAt(0) != layHeader2) {
                removeAllViews();
                addView(layHeader2);
            }

            ivScan = findViewById(R.id.iv_home_club_top_scan);
            ivCard = findViewById(R.id.iv_home_club_top_card);
            layBanner = findViewById(R.id.lay_home_club_banner);
            ViewGroup.LayoutParams layoutParams = layBanner.getLayoutParams();
            // Sets the banner to 16:9 of the screen width. For example, a width of 1080 px gives
            // 1080 * 9 / 16 = 607 px, because integer division drops the half.
            layoutParams.height = ScreenUtils.getScreenWidth() * 9 / 16;
            // The cast needs the context to be a LifecycleOwner, or it throws ClassCastException.
            // Each setData call sets the indicator and adds the lifecycle observer again.
            layBanner.setIndicator(new CircleIndicator(mContext))
                    .setIndicatorNormalColor(Color.parseColor("#80ffffff"))
                    .setIndicatorSelectedColor(Color.WHITE)
                    .setIndicatorSpace(ScreenUtils.dp2px(6))
                    .addBannerLifecycleObserver((LifecycleOwner) mContext);
        } else {
            if (layHeader1 == null) {
                layHeader1 = LayoutInflater.from(mContext).inflate(R.layout.view_home_club_top_type1, null);
            }
            if (getChildAt(0) != layHeader1) {
                removeAllViews();
                addView(layHeader1);
            }

            ivClubBg = findViewById(R.id.iv_home_club_top_type1_bg);
            layClubMarginTop = findViewById(R.id.lay_home_club_top_type1_margin);
        }
        // Both header layouts must contain these IDs. If one is missing, its field is null and
        // initListener or bindData throws.
        ivClubLogo = findViewById(R.id.iv_home_club_top_logo);
        tvClubName = findViewById(R.id.tv_home_club_top_name);
        tvClubDes = findViewById(R.id.tv_home_club_top_des);
        layClubBranch = findViewById(R.id.lay_home_club_top_branch);
        tvClubBranchName = findViewById(R.id.tv_home_club_top_branch_name);
        layScan = findViewById(R.id.lay_home_club_top_scan);
        layCard = findViewById(R.id.lay_home_club_top_card);
    }

    private void initListener() {
        layClubBranch.setOnClickListener(this);
        layScan.setOnClickListener(this);
        layCard.setOnClickListener(this);
    }

    private void bindData() {
        // Records which line is shown under the name: the description or the branch row. It stays
        // null when neither is shown, and only the non-style-2 path reads it, to pick the spacer
        // height.
        View tvTag = null;
        // A clubType other than 0 or 1 touches none of the name, description or branch views, so
        // they keep what the previous bind set.
        if (mClub.clubType == 0) {
            layClubBranch.setVisibility(View.GONE);

            tvClubName.setText(mClub.name);
            if (!TextUtils.isEmpty(mClub.desc)) {
                tvClubDes.setVisibility(View.VISIBLE);
                tvClubDes.setText(mClub.desc);
                tvTag = tvClubDes;
            } else {
                tvClubDes.setVisibility(View.GONE);
            }
        } else if (mClub.clubType == 1) {
            tvClubDes.setVisibility(View.GONE);
            layClubBranch.setVisibility(View.VISIBLE);

            // For a branch club, the name line shows the parent club's name and the branch row
            // shows the club's own name.
            tvClubName.setText(mClub.parentClubName);
            tvClubBranchName.setText(mClub.name);
            tvTag = layClubBranch;
        }

        if (mClub.style == 2) {
            if (TextUtils.isEmpty(mClub.logo)) {
                ivClubLogo.setVisibility(View.GONE);
            } else {
                ivClubLogo.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(mContext, mClub.logo, ivClubLogo, R.drawable.default_img);
            }
            ImageUtils.loadImage(mContext, mClub.scanImg, ivScan, R.drawable.ic_home_club_scan);
            ImageUtils.loadImage(mContext, mClub.cardImg, ivCard, R.drawable.ic_home_club_member_card);

            // After a new adapter is set, mOldBanners is refilled with the same elements, so the
            // next bind compares against what is on screen.
            if (!ItemClubBanner.checkIsSame(mClub.banners, mOldBanners)) {
                layBanner.setAdapter(new BannerImageAdapter<ItemClubBanner>(mClub.banners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, ItemClubBanner data, int position, int size) {
                        // Each page loads its image and opens the banner's url only when that url
                        // is not empty.
                        ImageUtils.loadImage(mContext, data.image, (ImageView) holder.itemView, R.drawable.default_img);

                        holder.itemView.setOnClickListener(v -> {
                            if (!TextUtils.isEmpty(data.url)) {
                                ActivityWeb.start(mContext, data.url, null);
                            }
                        });
                    }
                });

                mOldBanners.clear();
                mOldBanners.addAll(mClub.banners);
            }
        } else {
            ImageUtils.loadImage(mContext, mClub.background, ivClubBg, 0);

            // The cast requires the spacer's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layClubMarginTop.getLayoutParams();
            // The spacer height depends on whether a logo is shown and whether a second line
            // appears under the name: 75 or 65 dp without a logo, 42 or 32 dp with one. For
            // example, no logo with a description gives 65 dp.
            if (TextUtils.isEmpty(mClub.logo)) {
                ivClubLogo.setVisibility(View.GONE);

                if (tvTag == null) {
                    layoutParams.height = ScreenUtils.dp2px(75);
                } else {
                    layoutParams.height = ScreenUtils.dp2px(65);
                }
            } else {
                ivClubLogo.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(mContext, mClub.logo, ivClubLogo, R.drawable.default_img);

                if (tvTag == null) {
                    layoutParams.height = ScreenUtils.dp2px(42);
                } else {
                    layoutParams.height = ScreenUtils.dp2px(32);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A branch tap is passed on only when a listener was given. Scan and card taps open their
        // screens directly.
        if (v == layClubBranch) {
            if (mBranchListener != null) {
                mBranchListener.onShowBranchDialogClick();
            }
        } else if (v == layScan) {
            ActivityQRCodeScan.start(mContext);
        } else if (v == layCard) {
            ActivityMemberCard.redirectToActivity(mContext);
        }
    }

    /**
     * Lets the host show the branch picker; this view opens no dialog itself.
     */
    public interface OnShowBranchDialog {
        void onShowBranchDialogClick();
    }
}

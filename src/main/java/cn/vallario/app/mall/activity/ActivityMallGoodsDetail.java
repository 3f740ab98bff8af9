/*
 * Shows one mall goods item and lets the user pick an attribute and a quantity, then buy it at
 * once, add it to the cart, favourite it or share it. onCreate reads the store and goods ids from
 * the intent, builds the views and listeners, and posts a goods-info request. The reply fills
 * mItem and the share strings, and a Handler message then runs refreshView on the main thread,
 * which attaches the two detail fragments and redraws the badge, buttons, tags and prices.
 * mItem.chosenAttribute and mItem.count hold the selection: tag clicks, plus/minus and the count
 * dialog change them, and each change ends in refreshAttribute.
 */
package cn.vallario.app.mall.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.mall.fragment.FragmentMallGoodsDetail;
import cn.vallario.app.mall.fragment.FragmentMallGoodsDetailWeb;
import cn.vallario.app.mall.model.ItemCart;
import cn.vallario.app.mall.model.ItemCheckout;
import cn.vallario.app.mall.model.ItemGoodsAttribute;
import cn.vallario.app.mall.model.ItemGoodsDetail;
import cn.vallario.app.mall.view.MallTitleView;
import cn.vallario.app.mall.view.TagMallGoodsDetailAttribute;
import cn.vallario.app.mall.widget.verticalslideview.DragLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMallGoodsDetail extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Extra keys shared by redirectToActivity, which writes them, and initVariable, which reads
     * them back with 0 as the default.
     */
    private static final String INTENT_STORE_ID = "intent_store_id";
    private static final String INTENT_GOODS_ID = "intent_goods_id";

    /**
     * Message codes for mHandler. The network callbacks post these codes so that view work and
     * dialog changes run through handleMessage.
     */
    private static final int MSG_GET_DATA_SUCCESS = 1001;
    private static final int MSG_GET_DATA_FAIL = 1002;
    private static final int MSG_SHOW_DIALOG_WAIT = 1003;

    private MallTitleView layTitle;
    private View tvTitle;

    private View layBack;
    private View layShare;
    private View layShop;
    private DragLayout layGoods;
    private View layCart;
    private BadgeView tvCartNumber;

    private FragmentMallGoodsDetail mFragmentDetail;
    private ProgressBar pbWeb;
    private FragmentMallGoodsDetailWeb mFragmentWeb;
    private ImageView ivCollect;
    private View btnOneClickBuy;
    private TextView tvOneClickBuy;
    private View btnAddToCart;
    private View btnSoldOut;
    private View btnUnavailable;

    private View layAttributeBg;
    private View layAttribute;
    private View layAttributeContent;
    private View layAttributeClose;
    private ImageView ivAttribute;
    private TextView tvAttributePrice1;
    private TextView tvAttributePrice2;
    private TextView tvAttributeName;
    private FlowLayout flAttributes;
    private View layReduce;
    private TextView tvCount;
    private View layAdd;

    /**
     * One Volley queue for every request this screen sends. It is created in initVariable and
     * stopped in onDestroy.
     */
    private RequestQueue mQueue;

    /**
     * A single listener instance shared by every attribute tag; the tag's own view tag tells it
     * which attribute was clicked.
     */
    private View.OnClickListener mOnAttributeClick;

    // 变量
    private boolean mIsShowingAttribute;
    /**
     * mIsAnimating makes showAttributeView and hideAttributeView ignore calls while a panel
     * animation runs. mIsShowingAttribute tells the back callback and the buy buttons whether the
     * attribute panel is open; the animation start callbacks set it, not the end callbacks.
     */
    private boolean mIsAnimating;
    /**
     * Store and goods ids from the intent. They are sent with every request here and key the cart
     * count; both are 0 when the extra is missing.
     */
    private int mStoreId;
    private int mGoodsId;
    /**
     * Parsed goods detail, null until the first successful reply. Besides the server fields it
     * carries the screen's selection: chosenAttribute, count and isMember.
     */
    private ItemGoodsDetail mItem;

    // 分享相关
    private String mShareTitle;
    /**
     * Share title, text, image and link from the "share" node of the goods reply. They stay null
     * until that reply arrives and are only read when a share platform is picked.
     */
    private String mShareContent;
    private String mShareImage;
    private String mShareUrl;
    private DialogShare dialogShare;

    // 对话框
    private Dialog dialogWait;
    /**
     * The count-edit dialog and its controls are built lazily on the first showEditCountDialog
     * call, so they are null before then. onClick tests etDialogCount for null before it handles
     * dialog buttons.
     */
    private Dialog dialogEdit;
    private ImageView ivDialogReduce;
    private EditText etDialogCount;
    private ImageView ivDialogAdd;
    private View btnDialogCancel;
    private View btnDialogConfirm;

    /**
     * Dispatches the three message codes. Success redraws everything from mItem; failure hides the
     * wait dialog and shows a network error toast; the third code only shows the wait dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    refreshView();
                    break;
                case MSG_GET_DATA_FAIL:
                    dialogWait.dismiss();
                    ToastUtils.show(R.string.toast_mall_network_error);
                    break;
                case MSG_SHOW_DIALOG_WAIT:
                    dialogWait.show();
                    break;
            }
        }
    };

    /**
     * Starts the detail screen for one goods item of one store. FLAG_ACTIVITY_NEW_TASK lets
     * callers pass a Context that is not an Activity.
     */
    public static void redirectToActivity(Context context, int storeId, int goodsId) {
        Intent intent = new Intent(context, ActivityMallGoodsDetail.class);
        intent.putExtra(INTENT_STORE_ID, storeId);
        intent.putExtra(INTENT_GOODS_ID, goodsId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 生命周期 start

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: variables and the queue come first, then the views, then the
        // listeners that need those views, and last the request whose reply fills them.
        super.onCreate(savedInstanceState);

        ScreenUtils.setFullScreen(this);
        StatusBarUtils.setStatusBarIconColor(this, false);
        setContentView(R.layout.activity_mall_goods_detail);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps queued requests from being sent after the screen is gone.
        super.onDestroy();
        mQueue.stop();
    }

    // 生命周期 end

    // 初始化 start

    private void initVariable() {
        // The queue must exist before bindData sends the first request. The ids default to 0 when
        // the screen was started without the extras.
        mQueue = Volley.newRequestQueue(mActivity);

        mOnAttributeClick = new OnAttributeClickListener();

        mStoreId = getIntent().getIntExtra(INTENT_STORE_ID, 0);
        mGoodsId = getIntent().getIntExtra(INTENT_GOODS_ID, 0);
    }

    /**
     * Finds every view and creates the title buttons. The title text starts invisible and only
     * appears once the user drags to the lower web page. The share and wait dialogs are created
     * here so that listeners can be attached to them in initListener.
     */
    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        tvTitle = layTitle.getTitleTextView();
        tvTitle.setVisibility(View.INVISIBLE);
        layBack = layTitle.addImageButton(true, R.drawable.selector_mall_title_back, true);
        layShop = layTitle.addImageButton(false, R.drawable.selector_mall_title_shop, true);
        layShare = layTitle.addImageButton(false, R.drawable.selector_mall_title_share, true);
        pbWeb = findViewById(R.id.pb_mall_goods_detail_web);
        layGoods = findViewById(R.id.lay_mall_goods_detail);
        layCart = findViewById(R.id.lay_mall_goods_detail_cart);
        tvCartNumber = findViewById(R.id.tv_mall_goods_detail_cart_number);
        ivCollect = findViewById(R.id.iv_mall_goods_detail_collect);
        btnOneClickBuy = findViewById(R.id.lay_mall_goods_detail_one_click_buy);
        tvOneClickBuy = findViewById(R.id.tv_mall_goods_detail_one_click_buy);
        btnAddToCart = findViewById(R.id.lay_mall_goods_detail_add_to_cart);
        btnSoldOut = findViewById(R.id.lay_mall_goods_detail_sold_out);
        btnUnavailable = findViewById(R.id.lay_mall_goods_detail_unavailable);

        layAttributeBg = findViewById(R.id.lay_mall_goods_detail_attribute_bg);
        layAttribute = findViewById(R.id.lay_mall_goods_detail_attribute);
        layAttributeContent = findViewById(R.id.lay_mall_goods_detail_attribute_content);
        layAttributeClose = findViewById(R.id.iv_mall_goods_detail_attribute_close);
        ivAttribute = findViewById(R.id.iv_mall_goods_detail_attribute);
        tvAttributePrice1 = findViewById(R.id.tv_mall_goods_detail_chosen_attribute_price1);
        tvAttributePrice2 = findViewById(R.id.tv_mall_goods_detail_chosen_attribute_price2);
        tvAttributeName = findViewById(R.id.tv_mall_goods_detail_chosen_attribute_name);
        flAttributes = findViewById(R.id.fl_mall_goods_detail_attribute);
        layReduce = findViewById(R.id.iv_mall_goods_detail_reduce);
        tvCount = findViewById(R.id.tv_mall_goods_detail_count);
        layAdd = findViewById(R.id.iv_mall_goods_detail_add);

        dialogShare = DialogShare.build(mActivity);
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
    }

    /**
     * Sends every clickable view to the shared onClick. The back callback closes an open attribute
     * panel first, so a back press with the panel open hides it instead of leaving the screen.
     */
    private void initListener() {
        layBack.setOnClickListener(this);
        layShare.setOnClickListener(this);
        layShop.setOnClickListener(this);
        layCart.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        btnOneClickBuy.setOnClickListener(this);
        btnAddToCart.setOnClickListener(this);
        layAttributeBg.setOnClickListener(this);
        layAttributeClose.setOnClickListener(this);
        layAttribute.setOnClickListener(this);
        layReduce.setOnClickListener(this);
        layAdd.setOnClickListener(this);
        tvCount.setOnClickListener(this);
        dialogShare.setShareListener(new OnShareButtonClickDialogListener());
        getOnBackPressedDispatcher().addCallback(mActivity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mIsShowingAttribute) {
                    hideAttributeView();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Loading is a single goods-info request; the views are filled when its success message
     * arrives.
     */
    private void bindData() {
        getDataFromServer();
    }

    /**
     * Needs mItem to be set. On the first call the top detail fragment and the bottom web fragment
     * are added and the drag listener is attached; on later calls the existing fragments are told
     * to rebind and reload the detail link. initAttribute must run before refreshAttribute: it
     * clears the chosen attribute, so the price and count are redrawn for "nothing chosen".
     */
    private void refreshView() {
        ivCollect.setImageResource(mItem.isCollected ? R.drawable.ic_mall_goods_detail_collected : R.drawable.ic_mall_goods_detail_not_collected);
        if (mFragmentDetail == null) {
            mFragmentDetail = new FragmentMallGoodsDetail();
            mFragmentWeb = new FragmentMallGoodsDetailWeb();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lay_mall_goods_detail_top, mFragmentDetail)
                    .add(R.id.lay_mall_goods_detail_bottom, mFragmentWeb)
                    .commitAllowingStateLoss();
            layGoods.setPageChangeListener(new OnPageChangeListener());
        } else {
            mFragmentDetail.bindData();
            mFragmentWeb.loadUrl(mItem.detailUrl);
        }
        refreshCartGoodsCount();
        refreshStatus();
        initAttribute();
        refreshAttribute();
    }

    /**
     * Picks one of three bottom bars. A status other than Normal shows only the unavailable button
     * and hides the favourite icon. A Normal item whose attributes have no stock at all shows sold
     * out. Any other item shows buy and add-to-cart. For example, stocks 3, 0 and 2 sum to 5, so
     * both buttons show.
     */
    private void refreshStatus() {
        // 下架
        if (mItem.status != ItemGoodsDetail.Status.Normal) {
            ivCollect.setVisibility(View.GONE);
            btnOneClickBuy.setVisibility(View.GONE);
            btnAddToCart.setVisibility(View.GONE);
            btnSoldOut.setVisibility(View.GONE);
            btnUnavailable.setVisibility(View.VISIBLE);
        } else {
            // 所有属性都无库存，则商品无货
            int stock = getTotalStock();
            if (stock == 0) {
                ivCollect.setVisibility(View.VISIBLE);
                btnOneClickBuy.setVisibility(View.GONE);
                btnAddToCart.setVisibility(View.GONE);
                btnSoldOut.setVisibility(View.VISIBLE);
                btnUnavailable.setVisibility(View.GONE);
            } else {
                ivCollect.setVisibility(View.VISIBLE);
                btnOneClickBuy.setVisibility(View.VISIBLE);
                btnAddToCart.setVisibility(View.VISIBLE);
                btnSoldOut.setVisibility(View.GONE);
                btnUnavailable.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds up the stock of every attribute. An empty attribute list gives 0, so such an item is
     * shown as sold out.
     */
    private int getTotalStock() {
        int stock = 0;
        for (ItemGoodsAttribute item : mItem.attributes) {
            stock += item.stock;
        }
        return stock;
    }

    /**
     * The badge shows the count that addToCart last saved for this store through ItemCart.
     */
    private void refreshCartGoodsCount() {
        int goodsCount = ItemCart.getCartGoodsCount(mStoreId);
        tvCartNumber.setCount(goodsCount);
    }

    // 初始化 end

    // 属性 start

    /**
     * 初始化属性标签
     */
    private void initAttribute() {
        // Rebuilds one tag per attribute, in list order, with no tag checked. The selection is
        // cleared at the same time, so the tags and chosenAttribute start out matching. Tags whose
        // stock is 0 or less are set disabled.
        mItem.chosenAttribute = null;
        flAttributes.removeAllViews();
        for (int i = 0; i < mItem.attributes.size(); i++) {
            ItemGoodsAttribute item = mItem.attributes.get(i);
            TagMallGoodsDetailAttribute tagView = new TagMallGoodsDetailAttribute(mActivity);
            flAttributes.addView(tagView);
            tagView.initTag(item.name);
            tagView.setTag(item);
            tagView.setOnClickListener(mOnAttributeClick);
            tagView.setTagEnable(item.stock > 0);
            tagView.setChecked(false);
        }
    }

    /**
     * Redraws the attribute panel from the current selection. It expects at least one image, since
     * it reads index 0. With no attribute chosen it shows the item's own prices, disables plus and
     * minus, and resets count to 1. With one chosen it shows that attribute's prices and clamps
     * count into 1..stock. For example, count 7 and stock 5 become 5, with plus disabled and minus
     * enabled. Prices use "#.##", so 12.0 shows as "12" and 3.5 as "3.5".
     */
    private void refreshAttribute() {
        // 图片
        ImageUtils.loadImage(mActivity, mItem.images.get(0), ivAttribute, R.drawable.default_img);
        mFragmentDetail.refreshAttribute();
        if (mItem.chosenAttribute == null) {
            tvOneClickBuy.setText(R.string.txt_mall_goods_detail_one_click_buy);
            tvAttributeName.setText(R.string.txt_mall_goods_detail_attribute_name_not_choose);
            // 现价与原价相同
            if (mItem.price == mItem.originalPrice) {
                tvAttributePrice1.setText("");
                tvAttributePrice2.setTextColor(Color.parseColor("#ff0000"));
                tvAttributePrice2.setText("¥".concat(new DecimalFormat("#.##").format(mItem.price)));
            } else {
                if (mItem.isMember) {
                    tvAttributePrice1.setTextColor(Color.parseColor("#ff0000"));
                    setTextThru(tvAttributePrice1, getString(R.string.txt_mall_goods_detail_price_member_original, new DecimalFormat("#.##").format(mItem.originalPrice)));
                    tvAttributePrice2.setTextColor(Color.parseColor("#ff9933"));
                    tvAttributePrice2.setText(getString(R.string.txt_mall_goods_detail_price_member, new DecimalFormat("#.##").format(mItem.price)));
                } else {
                    tvAttributePrice1.setTextColor(Color.parseColor("#ff9933"));
                    tvAttributePrice1.setText(getString(R.string.txt_mall_goods_detail_price_not_member, new DecimalFormat("#.##").format(mItem.originalPrice)));
                    cancelTextThru(tvAttributePrice1);
                    tvAttributePrice2.setTextColor(Color.parseColor("#ff0000"));
                    tvAttributePrice2.setText("¥".concat(new DecimalFormat("#.##").format(mItem.price)));
                }
            }
            layReduce.setEnabled(false);
            layAdd.setEnabled(false);
            mItem.count = 1;
            tvCount.setText(String.valueOf(mItem.count));
        } else {
            // A chosen attribute priced at 0 changes the buy button text.
            if (mItem.chosenAttribute.price == 0) {
                tvOneClickBuy.setText(R.string.txt_mall_goods_detail_one_click_buy_free);
            } else {
                tvOneClickBuy.setText(R.string.txt_mall_goods_detail_one_click_buy);
            }
            tvAttributeName.setText(mItem.chosenAttribute.name);
            // 现价与原价相同
            if (mItem.chosenAttribute.price == mItem.chosenAttribute.originalPrice) {
                tvAttributePrice1.setText("");
                tvAttributePrice2.setTextColor(Color.parseColor("#ff0000"));
                tvAttributePrice2.setText("¥".concat(new DecimalFormat("#.##").format(mItem.chosenAttribute.price)));
            } else {
                if (mItem.isMember) {
                    tvAttributePrice1.setTextColor(Color.parseColor("#ff0000"));
                    setTextThru(tvAttributePrice1, getString(R.string.txt_mall_goods_detail_price_member_original, new DecimalFormat("#.##").format(mItem.chosenAttribute.originalPrice)));
                    tvAttributePrice2.setTextColor(Color.parseColor("#ff9933"));
                    tvAttributePrice2.setText(getString(R.string.txt_mall_goods_detail_price_member, new DecimalFormat("#.##").format(mItem.chosenAttribute.price)));
                } else {
                    tvAttributePrice1.setTextColor(Color.parseColor("#ff9933"));
                    tvAttributePrice1.setText(getString(R.string.txt_mall_goods_detail_price_not_member, new DecimalFormat("#.##").format(mItem.chosenAttribute.originalPrice)));
                    cancelTextThru(tvAttributePrice1);
                    tvAttributePrice2.setTextColor(Color.parseColor("#ff0000"));
                    tvAttributePrice2.setText("¥".concat(new DecimalFormat("#.##").format(mItem.chosenAttribute.price)));
                }
            }
            // The plus and minus buttons and the count dialog only change count and then call this
            // method, so this clamp is what keeps count within the chosen attribute's stock.
            if (mItem.count < 1) {
                mItem.count = 1;
            } else if (mItem.count > mItem.chosenAttribute.stock) {
                mItem.count = mItem.chosenAttribute.stock;
            }
            layReduce.setEnabled(mItem.count > 1);
            layAdd.setEnabled(mItem.count < mItem.chosenAttribute.stock);
            tvCount.setText(String.valueOf(mItem.count));
        }
    }

    /**
     * Strikes through the whole text, from index 0 to its full length, before it is shown. It is
     * used for the crossed-out original price that members see.
     */
    private void setTextThru(TextView tv, String content) {
        Spannable spanStr = new SpannableString(content);
        spanStr.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spanStr);
    }

    private void cancelTextThru(TextView tv) {

    }

    /**
     * 显示属性选择
     */
    public void showAttributeView() {
        // Runs one 350 ms value from 0 to 1. The backdrop alpha is half the value. The panel's
        // scaleY is 1.25 times the value, capped at 1, so it is full height at 0.8. Only after 0.8
        // does the content fade in, with alpha 5v−4: 0 at 0.8, 0.5 at 0.9, 1 at 1. The start
        // callback makes both views visible and sets both flags.
        if (mIsAnimating) {
            return;
        }

        // 背景渐显动画
        ValueAnimator valueAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(350);
        valueAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnim.addUpdateListener((animation) -> {
            float curValue = (float) animation.getAnimatedValue();
            layAttributeBg.setAlpha(0.5f * curValue);

            layAttribute.setScaleY(1.25 * curValue >= 1 ? 1 : 1.25f * curValue);

            if (curValue >= 0.8) {
                layAttributeContent.setAlpha(5f * curValue - 4f);
            }
        });
        // 动画监听器
        valueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mIsAnimating = true;
                mIsShowingAttribute = true;

                layAttributeBg.setVisibility(View.VISIBLE);
                layAttributeBg.setAlpha(0);
                layAttribute.setVisibility(View.VISIBLE);
                layAttributeContent.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsAnimating = false;
            }
        });
        valueAnim.start();
    }

    /**
     * 隐藏属性选择
     */
    public void hideAttributeView() {
        // Slides the panel down by its measured height plus 48 dp in 150 ms while the backdrop
        // fades over 200 ms. Only the longer fade sets the flags. Its end hides both views and
        // puts translationY back to 0, because showAttributeView scales the panel and never moves
        // it back.
        if (mIsAnimating) {
            return;
        }

        // 底栏下滑动画
        ObjectAnimator trAnimator = ObjectAnimator.ofFloat(layAttribute, "translationY", 0, layAttribute.getMeasuredHeight() + ScreenUtils.dp2px(48));
        trAnimator.setDuration(150);
        trAnimator.setInterpolator(new AccelerateInterpolator());
        trAnimator.start();
        // 背景渐隐动画
        ValueAnimator valueAnim = ValueAnimator.ofFloat(1f, 0f).setDuration(200);
        valueAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnim.addUpdateListener((animation) -> {
            float curValue = (float) animation.getAnimatedValue();
            layAttributeBg.setAlpha(0.5f * curValue);
        });
        // 动画监听器
        valueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mIsAnimating = true;
                mIsShowingAttribute = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsAnimating = false;

                layAttributeBg.setVisibility(View.GONE);
                layAttribute.setVisibility(View.GONE);
                layAttribute.setTranslationY(0);
            }
        });
        valueAnim.start();
    }

    /**
     * Single-choice toggle. Clicking the checked tag unchecks it and clears the choice. Clicking
     * any other tag unchecks every tag, checks this one and makes its attribute the choice. In
     * both cases the prices and count are redrawn.
     */
    class OnAttributeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ItemGoodsAttribute item = (ItemGoodsAttribute) v.getTag();
            TagMallGoodsDetailAttribute tv = (TagMallGoodsDetailAttribute) v;
            if (tv.isChecked()) {
                tv.setChecked(false);
                mItem.chosenAttribute = null;
            } else {
                for (int i = 0; i < flAttributes.getChildCount(); i++) {
                    TagMallGoodsDetailAttribute curTV = (TagMallGoodsDetailAttribute) flAttributes.getChildAt(i);
                    curTV.setChecked(false);
                }
                tv.setChecked(true);
                mItem.chosenAttribute = item;
            }
            refreshAttribute();
        }
    }

    /**
     * Page 0 is the top detail view: the title bar turns transparent, the title hides, the web
     * page is cleared with an empty link and its progress bar hides. Any other page shows the
     * white title bar and loads the goods detail link, so the web content only loads while that
     * page is showing.
     */
    class OnPageChangeListener implements DragLayout.PageChangeNotifier {
        @Override
        public void changePage(int page) {
            if (page == 0) {
                layTitle.setBgColor(0);
                tvTitle.setVisibility(View.INVISIBLE);
                mFragmentDetail.showPullText(true);
                mFragmentWeb.showPullText(false);
                mFragmentWeb.loadUrl("");
                setWebProgressBarStatus(false, 0);
            } else {
                layTitle.setBgColor(Color.WHITE);
                tvTitle.setVisibility(View.VISIBLE);
                mFragmentDetail.showPullText(false);
                mFragmentWeb.showPullText(true);
                mFragmentWeb.loadUrl(mItem.detailUrl);
            }
        }
    }

    // 属性 end

    // 数量 start

    private void showEditCountDialog() {
        // The dialog is sized to 80% of the screen width. The activity handles its buttons and
        // watches its text. On show the keyboard is requested and the cursor is moved to the end.
        // Each call fills the dialog with the current count, clamped the same way as in
        // refreshAttribute.
        if (dialogEdit == null) {
            dialogEdit = new Dialog(mActivity, R.style.CustomDialog);
            View dialogView = View.inflate(mActivity, R.layout.dialog_mall_cart_edit_count, null);
            View layDialog = dialogView.findViewById(R.id.lay_dialog);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layDialog.getLayoutParams();
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            layDialog.setLayoutParams(params);
            ivDialogReduce = dialogView.findViewById(R.id.iv_mall_cart_dialog_reduce);
            etDialogCount = dialogView.findViewById(R.id.et_mall_cart_dialog_count);
            ivDialogAdd = dialogView.findViewById(R.id.iv_mall_cart_dialog_add);
            ivDialogReduce.setOnClickListener(this);
            etDialogCount.addTextChangedListener(this);
            ivDialogAdd.setOnClickListener(this);
            btnDialogCancel = dialogView.findViewById(R.id.tv_dialog_cancel);
            btnDialogCancel.setOnClickListener(this);
            btnDialogConfirm = dialogView.findViewById(R.id.tv_dialog_confirm);
            btnDialogConfirm.setOnClickListener(this);
            dialogEdit.setContentView(dialogView);

            dialogEdit.setOnShowListener(dialog -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etDialogCount, InputMethodManager.SHOW_IMPLICIT);
                etDialogCount.setSelection(etDialogCount.length());
            });
        }
        // 刷新状态
        refreshDialogStatus(mItem.count);
        dialogEdit.show();
    }

    /**
     * 刷新对话框状态
     *
     * @param curNumber 当前数量
     */
    private void refreshDialogStatus(int curNumber) {
        // Clamps the number into 1..stock of the chosen attribute and writes it into the edit box.
        // It needs an attribute to be chosen. For example, a minus tap from 1 passes 0, which
        // becomes 1 and leaves minus disabled.
        if (curNumber < 1) {
            curNumber = 1;
        } else if (curNumber > mItem.chosenAttribute.stock) {
            curNumber = mItem.chosenAttribute.stock;
        }
        ivDialogReduce.setEnabled(curNumber > 1);
        ivDialogAdd.setEnabled(curNumber < mItem.chosenAttribute.stock);
        etDialogCount.setText(String.valueOf(curNumber));
    }

    /**
     * One handler for the page buttons and the dialog buttons. The first chain handles the page;
     * the dialog block after it runs on every click once the dialog has been built, and it only
     * acts when the view is one of the dialog's controls.
     */
    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == layShare) {
            dialogShare.show();
        } else if (v == layShop) {
            if (null != mItem) {
                ActivityMallHome.redirectToActivity(mActivity, mItem.storeId, mItem.storeName, mItem.storePhone);
            }
        } else if (v == layCart) {
            ActivityMallCart.redirectToActivity(mActivity, mStoreId);
        } else if (v == ivCollect) {
            switchCollect();
        } else if (v == btnOneClickBuy) {
            // With no attribute chosen, the first tap opens the panel. A tap while the panel is
            // open redraws it and asks the user to pick an attribute.
            if (mItem.chosenAttribute == null) {
                if (mIsShowingAttribute) {
                    refreshAttribute();
                    ToastUtils.show(R.string.toast_mall_goods_detail_choose_attribute);
                } else {
                    showAttributeView();
                }
            } else {
                oneClickBuy();
            }
        } else if (v == btnAddToCart) {
            if (mItem.chosenAttribute == null) {
                if (mIsShowingAttribute) {
                    refreshAttribute();
                    ToastUtils.show(R.string.toast_mall_goods_detail_choose_attribute);
                } else {
                    showAttributeView();
                }
            } else {
                addToCart();
            }
        } else if (v == layAttributeClose || v == layAttributeBg) {
            hideAttributeView();
        } else if (v == layReduce) {
            // The count may briefly go out of range here; refreshAttribute clamps it and updates
            // plus and minus.
            mItem.count--;
            refreshAttribute();
        } else if (v == tvCount) {
            if (mItem.chosenAttribute != null) {
                // 弹出编辑框
                showEditCountDialog();
            } else {
                ToastUtils.show(R.string.toast_mall_goods_detail_choose_attribute);
            }
        } else if (v == layAdd) {
            mItem.count++;
            refreshAttribute();
        }
        // An empty edit box counts as 0, so a minus or plus tap on it is clamped to 1 by
        // refreshDialogStatus.
        if (null != etDialogCount) {
            String curStr = etDialogCount.getText().toString();
            if (curStr.isEmpty()) {
                curStr = "0";
            }
            int curNumber = Integer.parseInt(curStr);
            if (v == ivDialogReduce) {
                curNumber--;
                refreshDialogStatus(curNumber);
                etDialogCount.setSelection(etDialogCount.length());
            } else if (v == ivDialogAdd) {
                curNumber++;
                refreshDialogStatus(curNumber);
                etDialogCount.setSelection(etDialogCount.length());
            } else if (v == btnDialogCancel) {
                dialogEdit.dismiss();
            } else if (v == btnDialogConfirm) {
                // 刷新商品购买数量
                refreshDialogStatus(curNumber);
                mItem.count = Integer.parseInt(etDialogCount.getText().toString());
                refreshAttribute();
                dialogEdit.dismiss();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reacts only to typed values outside 1..stock: it shows a toast, then writes the clamped
     * value back. The watcher is removed around that write because refreshDialogStatus calls
     * setText, which would call this method again. For example, with stock 5, typing 8 shows the
     * over-limit toast and the box becomes 5.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(etDialogCount.getText().toString())) {
            return;
        }
        int curValue = Integer.parseInt(etDialogCount.getText().toString());
        if (curValue > mItem.chosenAttribute.stock) {
            ToastUtils.show(R.string.toast_mall_cart_item_count_over_limit);
        } else if (curValue < 1) {
            ToastUtils.show(R.string.toast_mall_cart_item_count_invalid);
        } else {
            return;
        }
        etDialogCount.removeTextChangedListener(this);
        refreshDialogStatus(curValue);
        refreshAttribute();
        etDialogCount.setSelection(etDialogCount.getText().length());
        etDialogCount.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // 数量 end

    private void getDataFromServer() {
        // The wait dialog is shown through the Handler before the post. The success branch needs
        // cn == 0, parses "goods", sets isMember from isVip == 1 and keeps the share strings
        // before it posts the redraw. A non-zero cn shows only the server message, and a JSON
        // error posts the failure message.
        mHandler.sendEmptyMessage(MSG_SHOW_DIALOG_WAIT);
        HashMap<String, String> paramsMap = VolleyUtils.getBaseParams();
        paramsMap.put("storeId", String.valueOf(mStoreId));
        paramsMap.put("goodsId", String.valueOf(mGoodsId));
        VolleyUtils.post(this.mQueue, Constant.getBaseUrl() + "app/shop/goods/getGoodsInfo", paramsMap, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase itemResponse = ItemResponseBase.parse(response);
                    if (itemResponse.cn == 0) {
                        mItem = ItemGoodsDetail.parseItem(itemResponse.data.getJSONObject("goods"));
                        mItem.isMember = BaseItem.getInt(itemResponse.data, "isVip") == 1 ? true : false;
                        JSONObject shareNode = BaseItem.getJSONObject(itemResponse.data, "share");
                        mShareTitle = BaseItem.getString(shareNode, "title");
                        mShareContent = BaseItem.getString(shareNode, "content");
                        mShareImage = BaseItem.getString(shareNode, "image");
                        mShareUrl = BaseItem.getString(shareNode, "shareUrl");

                        mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                    } else {
                        ToastUtils.show(itemResponse.message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    /**
     * 切换收藏
     */
    private void switchCollect() {
        // Does nothing until the item has loaded. The endpoint depends on the current flag: add
        // when not collected, cancel when collected. Only a reply with cn == 0 flips the flag and
        // the icon; every other reply, and any parse error, falls through to the network error
        // toast.
        if (mItem == null) {
            return;
        }
        dialogWait.show();
        HashMap<String, String> paramsMap = VolleyUtils.getBaseParams();
        paramsMap.put("storeId", String.valueOf(mStoreId));
        paramsMap.put("goodsId", String.valueOf(mGoodsId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + (mItem.isCollected ? "app/shop/favorite/cancelGoods" : "app/shop/favorite/addGoods"), paramsMap, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                   ItemResponseBase itemResponse = ItemResponseBase.parse(response);
                   if(itemResponse.cn == 0) {
                       mItem.isCollected = !mItem.isCollected;
                       ToastUtils.show(mItem.isCollected ? R.string.toast_mall_goods_detail_collect_success : R.string.toast_mall_goods_detail_cancel_collect_success);
                       ivCollect.setImageResource(mItem.isCollected ? R.drawable.ic_mall_goods_detail_collected : R.drawable.ic_mall_goods_detail_not_collected);
                       return;
                   }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtils.show(R.string.toast_mall_network_error);
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_network_error);
            }
        });
    }

    /**
     * 一键购买
     */
    private void oneClickBuy() {
        // Sends the chosen attribute and the shown count, which refreshAttribute keeps equal to
        // mItem.count. On success it builds a checkout with a single cart line for this item. It
        // goes straight to checkout when no address is needed or one is already set, and otherwise
        // opens address creation first.
        dialogWait.show();
        HashMap<String, String> paramsMap = VolleyUtils.getBaseParams();
        paramsMap.put("storeId", String.valueOf(mStoreId));
        paramsMap.put("goodsId", String.valueOf(mGoodsId));
        paramsMap.put("attributeId", String.valueOf(mItem.chosenAttribute.id));
        paramsMap.put("goodsNum", tvCount.getText().toString());
        VolleyUtils.post(this.mQueue, Constant.getBaseUrl() + "app/shop/buy/stepOne", paramsMap, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase itemResponse = ItemResponseBase.parse(response);
                    if (itemResponse.cn == 0) {
                        ItemCheckout itemCheckout = ItemCheckout.parseItem(itemResponse.data, mStoreId);
                        itemCheckout.storeId = mStoreId;
                        List<ItemCart> goodsList = new ArrayList<>();
                        ItemCart itemCart = new ItemCart();
                        itemCart.goodsImage = mItem.images.get(0);
                        // The cart line keeps the first image next to the chosen attribute's id,
                        // name and price.
                        itemCart.goodsCount = Integer.parseInt(tvCount.getText().toString());
                        itemCart.goodsId = mGoodsId;
                        itemCart.attributeId = mItem.chosenAttribute.id;
                        itemCart.attributeName = mItem.chosenAttribute.name;
                        itemCart.goodsPrice = mItem.chosenAttribute.price;
                        itemCart.storeId = mStoreId;
                        itemCart.goodsName = mItem.name;
                        goodsList.add(itemCart);
                        itemCheckout.goodsItems.addAll(goodsList);
                        if (itemCheckout.withoutAddress || itemCheckout.addressId != 0) {
                            ActivityMallCheckout.redirectToActivityOneClick(mActivity, itemCheckout);
                        } else {
                            ActivityMallAddressDetail.redirectToActivityCreateForCheckoutFromOneClick(mActivity, itemCheckout);
                        }
                    } else {
                        ToastUtils.show(itemResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        // On success the server's "num" is saved as this store's cart count and the badge is
        // redrawn from it, so the badge follows the server total rather than adding the count
        // locally.
        dialogWait.show();
        HashMap<String, String> paramsMap = VolleyUtils.getBaseParams();
        paramsMap.put("storeId", String.valueOf(mStoreId));
        paramsMap.put("goodsId", String.valueOf(mGoodsId));
        paramsMap.put("attributeId", String.valueOf(mItem.chosenAttribute.id));
        paramsMap.put("goodsNum", tvCount.getText().toString());
        VolleyUtils.post(this.mQueue, Constant.getBaseUrl() + "app/shop/cart/add", paramsMap, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase itemResponse = ItemResponseBase.parse(response);
                    if (itemResponse.cn == 0) {
                        ToastUtils.show(R.string.toast_mall_goods_detail_add_to_cart_success);
                        int num = BaseItem.getInt(itemResponse.data, "num");
                        ItemCart.saveCartGoodsCount(num, mStoreId);
                        refreshCartGoodsCount();
                    } else {
                        ToastUtils.show(itemResponse.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    /**
     * Public getters that give code holding this activity the shared request queue and the loaded
     * goods detail, which is null before the first reply.
     */
    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    public ItemGoodsDetail getGoodsDetail() {
        return mItem;
    }

    /**
     * The progress value is applied only when the bar is shown; hiding it leaves the last value in
     * place.
     */
    public void setWebProgressBarStatus(boolean isVisible, int progress) {
        if (isVisible) {
            pbWeb.setVisibility(View.VISIBLE);
            pbWeb.setProgress(progress);
        } else {
            pbWeb.setVisibility(View.GONE);
        }
    }

    /**
     * 分享对话框点击监听器
     */
    private class OnShareButtonClickDialogListener extends DialogShare.OnShareDialogListener {

        /**
         * The share content is built only when a platform is picked, so it uses the share strings
         * from the latest goods reply. The share dialog closes and the wait dialog shows, and the
         * parent class handles the platform and gives the return value. onFinish hides the wait
         * dialog again.
         */
        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // 关闭分享对话框并显示等待框
            dialogShare.dismiss();
            dialogWait.show();

            ShareContent shareContent = ShareContent.makeWeb(mActivity, mShareTitle, mShareContent, mShareUrl, mShareImage);
            dialogShare.setShareContent(shareContent);

            return super.onPlatformClick(platform);
        }

        @Override
        public void onFinish() {
            dialogWait.dismiss();
        }
    }

}

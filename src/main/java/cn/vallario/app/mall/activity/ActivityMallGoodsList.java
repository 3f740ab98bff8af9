/*
 * Shows the goods of one category as a swipeable ViewPager of sub-category pages. Above the pager
 * sits a horizontal strip of RadioButtons, with an underline cursor image under the selected
 * button. onCreate reads the ItemCategory and starting position from the intent and builds one
 * button per entry of categorySubs. It then links the pager and the radio group both ways:
 * selecting a page checks the button with the same id, and checking a button moves the pager to
 * that index, recolours the labels, scrolls the strip and resizes the cursor. Fewer than five
 * sub-categories share the screen width equally; five or more keep their natural width plus
 * padding and scroll.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.mall.adapter.AdapterMallGoodsListFragmentPager;
import cn.vallario.app.mall.model.ItemCategory;
import cn.vallario.app.mall.view.MallTitleView;

import java.util.ArrayList;

public class ActivityMallGoodsList extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Extra key for the index of the sub-category page to open first; a missing extra reads as 0.
     */
    private static final String INTENT_CATEGORY_SUB_POSITION = "categorySubPosition";

    /**
     * Main-thread handler used only for the delayed initial page selection; its callbacks are
     * cleared in onDestroy.
     */
    private Handler mHandler = new Handler();

    // Widget and data
    private Activity mActivity;
    private TextView tvTile;
    private View layBack;
    private View laySearch;
    private int mSelectedCategorySubPosition;

    private ViewPager vpGoodsList;
    private HorizontalScrollView horizontalSvCategory;// 分类横向滚动区域
    private LinearLayout lyCategory;// 分类按钮列表
    private RadioGroup radioGroup;// 装载分类按钮的RadioGroup
    private ImageView ivCategoryCursor;// 一级分类下划线的指示器
    /**
     * Buttons in page order, so index i is both the page index and the button id; changeTextColor
     * walks this list.
     */
    private ArrayList<RadioButton> mRadioList;
    /**
     * Natural measured width of each button, stored as a decimal string, indexed by button id and
     * parsed back with Integer.parseInt in onCheckedChanged.
     */
    private ArrayList<String> mCategoryTextWidths;
    // 分类数据
    private ItemCategory mItem;
    private AdapterMallGoodsListFragmentPager mAdapter;
    /**
     * Number of sub-categories, which is also the page count, the button count and the off-screen
     * page limit.
     */
    private int mPages = 0;// 分类数量
    /**
     * Width of each button when there are one to four pages; it stays 0 otherwise and is read only
     * in branches where mPages < 5.
     */
    private int mSpaceSize;// 分类按钮平均间距

    public static void redirectToActivity(Context context, ItemCategory item, int categorySubPosition) {
        Intent intent = new Intent(context, ActivityMallGoodsList.class);
        // NEW_TASK lets a non-Activity context start this screen. The ItemCategory is read back
        // with getSerializableExtra, and its categorySubs must be non-null on arrival because
        // initVariable calls size on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_CATEGORY_SUB_POSITION, categorySubPosition);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_list);

        // Order matters: initVariable sets mPages and the lists that initRadioGroupView (run from
        // initView) fills, and initListener needs the radioGroup that initView creates.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;

        mItem = (ItemCategory) getIntent().getSerializableExtra("intent_item");
        mSelectedCategorySubPosition = getIntent().getIntExtra(INTENT_CATEGORY_SUB_POSITION, 0);

        // With no item in the intent, or no categorySubs, this throws; an empty list gives zero
        // pages and no buttons.
        mPages = mItem.categorySubs.size();
        mRadioList = new ArrayList<RadioButton>();// 装载分类按钮的RadioButton List
        mCategoryTextWidths = new ArrayList<String>();// 装载分类按钮宽度的String List
        mAdapter = new AdapterMallGoodsListFragmentPager(getSupportFragmentManager(), mItem);
        // 均分分隔空间
        if (mPages > 0 && mPages < 5) {
            // Example: a 1080 px wide screen with 4 sub-categories gives 270 px per button.
            mSpaceSize = ScreenUtils.getScreenWidth() / mPages;
        }
    }

    private void initView() {
        MallTitleView titleView = (MallTitleView) findViewById(R.id.lay_title);
        layBack = titleView.getBackButton();
        tvTile = titleView.getTitleTextView();
        laySearch = titleView.addImageButton(false, R.drawable.selector_mall_title_search, false);

        horizontalSvCategory = (HorizontalScrollView) findViewById(R.id.hv_mall_goods_list);
        lyCategory = (LinearLayout) findViewById(R.id.ly_mall_list_category);
        ivCategoryCursor = (ImageView) findViewById(R.id.iv_mall_list_cursor);
        vpGoodsList = (ViewPager) findViewById(R.id.vp_mall_goods_list);
        // 所属组件初始化
        initRadioGroupView();
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        laySearch.setOnClickListener(this);

        vpGoodsList.addOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void bindData() {
        tvTile.setText(mItem.categoryName);

        vpGoodsList.setAdapter(mAdapter);
        // Keeps all mPages pages attached rather than only the neighbours of the current one.
        vpGoodsList.setOffscreenPageLimit(mPages);
        if (mSelectedCategorySubPosition == 0){
            vpGoodsList.setCurrentItem(mSelectedCategorySubPosition);
        }else{
            // A non-zero start page is selected 400 ms later through mHandler, and onPageSelected
            // then checks the matching button; position 0 is set at once.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vpGoodsList.setCurrentItem(mSelectedCategorySubPosition);
                }
            }, 400);
        }
    }

    /**
     * 初始化所属组件的方法
     */
    private void initRadioGroupView() {
        // Clearing first keeps the lists in step with the buttons if this runs again; a new
        // RadioGroup is created and added to lyCategory each time.
        mRadioList.clear();
        mCategoryTextWidths.clear();
        radioGroup = new RadioGroup(this);
        radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        lyCategory.addView(radioGroup);
        for (int i = 0; i < mPages; i++) {
            final RadioButton rb = new RadioButton(this);
            // A transparent button drawable removes the radio mark, so each button shows only its
            // text.
            rb.setButtonDrawable(android.R.color.transparent);

            LinearLayout.LayoutParams param;
            if (mPages < 5) {
                param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                param.width = mSpaceSize;
                rb.setGravity(Gravity.CENTER);
            } else {
                param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rb.setPadding(ScreenUtils.dp2px(20), 0, ScreenUtils.dp2px(20), 0);
            }

            rb.setLayoutParams(param);
            // The id equals the page index, which is how onPageSelected and onCheckedChanged map
            // between buttons and pages.
            rb.setId(i);

            rb.setText(mItem.categorySubs.get(i).categorySubName);
            rb.setTextColor(Color.parseColor("#333333"));
            rb.setTextSize(16);
            // The initially selected button starts red, and the cursor is sized and placed for it
            // before any listener is attached.
            if (i == mSelectedCategorySubPosition) {
                rb.setTextColor(mActivity.getResources().getColor(R.color.mall_base_red));
                LinearLayout.LayoutParams lp;
                if (mPages < 5) {
                    // The cursor is the label's natural width plus 8 dp, centred in a slot of
                    // mSpaceSize. With mSpaceSize 270 px, a 100 px label and 8 dp = 24 px, the
                    // width is 124 px and the left margin is (270 - 124) / 2 = 73 px.
                    lp = new LinearLayout.LayoutParams(getViewMeasureWidth(rb) + ScreenUtils.dp2px(8), ScreenUtils.dp2px(2));
                    lp.setMargins((mSpaceSize - getViewMeasureWidth(rb) - ScreenUtils.dp2px(8)) / 2, 0, 0, 0);
                } else {
                    // The measured width includes 20 dp of padding on each side, so subtracting 32
                    // dp and offsetting by 16 dp makes the cursor start 4 dp before the text and
                    // end 4 dp after it, relative to the button's left edge.
                    lp = new LinearLayout.LayoutParams(getViewMeasureWidth(rb) - ScreenUtils.dp2px(32), ScreenUtils.dp2px(2));
                    lp.setMargins(ScreenUtils.dp2px(16), 0, 0, 0);
                }
                ivCategoryCursor.setLayoutParams(lp);
            }
            // Measured before the button is laid out, so this is its natural width, not
            // mSpaceSize.
            mCategoryTextWidths.add(getViewMeasureWidth(rb) + "");// 记录按钮的宽度
            mRadioList.add(rb);
            radioGroup.addView(rb);
        }
    }

    /**
     * 改变分类按钮文字的颜色
     *
     * @param radio
     */
    private void changeTextColor(int radio) {
        // Colours the button at index radio red and all others #333333; an index outside the list
        // leaves every button grey.
        for (int i = 0; i < mRadioList.size(); i++) {

            if (i == radio) {
                mRadioList.get(i).setTextColor(mActivity.getResources().getColor(R.color.mall_base_red));
                continue;
            }
            mRadioList.get(i).setTextColor(Color.parseColor("#333333"));
        }
    }

    private int getViewMeasureWidth(View v) {
        // UNSPECIFIED specs let the view report the width its text and padding ask for, and this
        // works before the view has been laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredWidth();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 滑动ViewPager方法的实现
     */
    @Override
    public void onPageSelected(int position) {
        // Finds the button whose id equals the page index and clicks it to check it, which runs
        // onCheckedChanged; that handler's setCurrentItem then targets the page just selected.
        changeTextColor(position);
        ((RadioButton) findViewById(position)).performClick();// 模拟radiogroup的“check”事件
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 点击标签的方法
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id equals the page index because the buttons were given ids 0 to mPages - 1.
        int radioButtonId = group.getCheckedRadioButtonId();
        changeTextColor(radioButtonId);
        RadioButton rb = (RadioButton) findViewById(radioButtonId);
        int offSet = rb.getLeft();// 获取指针偏移量
        AnimationSet animationSet = new AnimationSet(true);// 是否采用一个插入器
        TranslateAnimation translateAnimation = new TranslateAnimation(offSet, rb.getLeft(), 0, 0);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        ivCategoryCursor.startAnimation(animationSet);

        // Keeps the pager in step when the user taps a label; when the change came from
        // onPageSelected, this index is already the current page.
        vpGoodsList.setCurrentItem(radioButtonId);// 设置ViewPager的启示位置

        LinearLayout.LayoutParams lp;
        if (mPages < 5) {
            // With fewer than five buttons, the strip scrolls to the button's left edge and the
            // cursor is rebuilt from the stored natural width, using the same centring as
            // initRadioGroupView.
            horizontalSvCategory.smoothScrollTo(offSet, 0);
            lp = new LinearLayout.LayoutParams(Integer.parseInt(mCategoryTextWidths.get(radioButtonId)) + ScreenUtils.dp2px(8), ScreenUtils.dp2px(2));
            lp.setMargins((mSpaceSize - Integer.parseInt(mCategoryTextWidths.get(radioButtonId)) - ScreenUtils.dp2px(8)) / 2, 0, 0, 0);
        } else {
            // With five or more buttons, the strip scrolls so the button's left edge sits a third
            // of the screen from the left: a button at 900 px on a 1080 px screen scrolls to 540
            // px.
            horizontalSvCategory.smoothScrollTo(offSet - ScreenUtils.getScreenWidth() / 3, 0);
            // Here the cursor width uses the laid-out width (getRight minus getLeft) less 32 dp
            // for the padding, matching initRadioGroupView.
            lp = new LinearLayout.LayoutParams(rb.getRight() - rb.getLeft() - ScreenUtils.dp2px(32), ScreenUtils.dp2px(2));
            lp.setMargins(ScreenUtils.dp2px(16), 0, 0, 0);
        }
        ivCategoryCursor.setLayoutParams(lp);

    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == laySearch) {
            // The search screen is opened for the store that owns this category.
            ActivityMallGoodsSearch.redirectToActivity(mActivity, mItem.storeId);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed page selection so it cannot run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

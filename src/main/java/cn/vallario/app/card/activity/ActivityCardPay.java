/*
 * Payment screen for a card operation described by an ItemCardPayInfo. When scan is 1 and money is
 * non-zero it shows a QR page and an other-methods page under tabs. Otherwise only the
 * other-methods page is shown, with the confirm button. On the QR path the scanner result comes
 * back through onActivityResult and is confirmed with method 0. On the other path the chosen
 * method enables confirm, which sends its id with no QR code. An EventCardResult closes the
 * screen.
 */
package cn.vallario.app.card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.card.fragment.FragmentCardPayOther;
import cn.vallario.app.card.fragment.FragmentCardPayQr;
import cn.vallario.app.card.model.ItemCardPayInfo;
import cn.vallario.app.card.model.ItemCardPayType;
import cn.vallario.app.card.model.event.EventCardResult;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.adapter.AdapterFragmentPager;
import cn.vallario.app.databinding.ActivityCrmAddCardPayBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityCardPay extends BaseBindingActivity<ActivityCrmAddCardPayBinding> {
    /**
     * Request code that marks results coming back from the QR scanner.
     */
    private static final int REQUEST_CODE_QR = 3;
    private ItemCardPayType mMethod;
    private AdapterFragmentPager mAdapter;
    private FragmentCardPayQr mFragmentQr;
    private FragmentCardPayOther mFragmentOther;
    private ItemCardPayInfo mInfo;

    public static void start(Context context, ItemCardPayInfo info) {
        Intent intent = new Intent(context, ActivityCardPay.class);
        intent.putExtra("intent_item", info);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or any non-OK result are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_QR) {
            String qrCode = data.getStringExtra(ActivityQRCodeScan.INTENT_QR_CODE_RESULT);
            ItemCardPayInfo.confirmToServer(mActivity, mInfo, qrCode, 0);
        }
    }

    @Override
    protected void initData() {
        mInfo = (ItemCardPayInfo) getIntent().getSerializableExtra("intent_item");
        // Both fragments are always created, because onListener sets listeners on both, even when
        // the QR page is left out.
        mFragmentQr = FragmentCardPayQr.newInstance(mInfo.money);
        mFragmentOther = FragmentCardPayOther.newInstance(mInfo.money, mInfo.list);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // initView and onPageSelected repeat this condition to decide tab and confirm visibility.
        // All three must stay identical.
        if (mInfo.scan == 1 && mInfo.money != 0) {
            fragments.add(mFragmentQr);
        }
        fragments.add(mFragmentOther);

        mAdapter = new AdapterFragmentPager(getSupportFragmentManager(), fragments, new String[]{
                getString(R.string.txt_card_pay_tab_qr),
                getString(R.string.txt_card_pay_tab_other)
        });
    }

    @Override
    protected void initView() {
        resizeHeight(b.layTabs, 48);

        resizeView(b.btnCancel, 125, 38);
        resizeMargin(b.btnCancel, 0, 12, 0, 12);
        resizeText(b.btnCancel, 14);
        b.btnCancel.getShapeDrawableBuilder()
                .setRadius(realPx(3)).setStrokeSize(realPx(1))
                .intoBackground();

        resizeView(b.btnConfirm, 125, 38);
        resizeMargin(b.btnConfirm, 20, 12, 0, 12);
        resizeText(b.btnConfirm, 14);
        b.btnConfirm.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();

        // With tabs hidden there is a single page, so confirm must be visible from the start.
        if (mInfo.scan == 1 && mInfo.money != 0) {
            b.layTabs.setVisibility(View.VISIBLE);
            b.btnConfirm.setVisibility(View.GONE);
        } else {
            b.layTabs.setVisibility(View.GONE);
            b.btnConfirm.setVisibility(View.VISIBLE);
        }

        b.vp.setAdapter(mAdapter);
        b.layTabs.setupWithViewPager(b.vp);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onListener() {
        mFragmentQr.setListener(() -> ActivityQRCodeScan.startForResult(mActivity, REQUEST_CODE_QR));
        mFragmentOther.setListener(method -> {
            mMethod = method;
            // A null method disables confirm, which keeps confirm from sending a missing method.
            b.btnConfirm.setEnabled(mMethod != null);
        });
        b.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the QR page only when that page was added; otherwise it is the
                // other-methods page and confirm shows.
                if (mInfo.scan == 1 && mInfo.money != 0 && position == 0) {
                    b.btnConfirm.setVisibility(View.GONE);
                } else {
                    b.btnConfirm.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        b.btnCancel.setOnClickListener(v -> finish());
        b.btnConfirm.setOnClickListener(v -> {
            if (App.isFastClick()) {
                return;
            }
            // The non-QR path sends no QR code and the selected method's id.
            ItemCardPayInfo.confirmToServer(mActivity, mInfo, null, mMethod.id);
        });
    }

    /**
     * Any posted card result closes the payment screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardResult(EventCardResult event) {
        finish();
    }

}

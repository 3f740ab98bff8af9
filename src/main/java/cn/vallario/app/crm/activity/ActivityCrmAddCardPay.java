/*
 * Runs the payment step of issuing a membership card. It reads a pay-info item from the launching
 * intent and shows a pager with a QR-scan page and an other-methods page, then posts the card
 * request to an endpoint chosen by the item's type. A scan returns through onActivityResult into
 * confirmToServer with the code, while the confirm button passes null and uses the method picked
 * on the other page. On success it opens either the QR waiting screen or a web page, then posts a
 * close event that onAddCardClose answers by finishing.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.adapter.AdapterFragmentPager;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.fragment.FragmentCrmAddCardPayOther;
import cn.vallario.app.crm.fragment.FragmentCrmAddCardPayQr;
import cn.vallario.app.crm.model.ItemCrmAddCardPayInfo;
import cn.vallario.app.crm.model.ItemCrmAddCardPayMethod;
import cn.vallario.app.crm.model.event.EventCrmAddCardClose;
import cn.vallario.app.databinding.ActivityCrmAddCardPayBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ActivityCrmAddCardPay extends BaseBindingActivity<ActivityCrmAddCardPayBinding> {
    /**
     * Matches the scanner's result in onActivityResult; any other request code is ignored there.
     */
    private static final int REQUEST_CODE_QR = 3;

    private AdapterFragmentPager mAdapter;
    private FragmentCrmAddCardPayQr mFragmentQr;
    private FragmentCrmAddCardPayOther mFragmentOther;

    private ItemCrmAddCardPayInfo mInfo;
    /**
     * Set by the other-methods fragment's listener and null until a method is picked;
     * confirmToServer(null) reads its id, so confirm must only be usable once this is set.
     */
    private ItemCrmAddCardPayMethod mMethod;

    /****************************************************************
     *                            静态方法
     ****************************************************************/

    /**
     * 打开
     *
     * @param context 上下文
     * @param item    传递的对象
     */
    public static void start(Context context, ItemCrmAddCardPayInfo item) {
        Intent intent = new Intent(context, ActivityCrmAddCardPay.class);

        // The key must match the one read in initData, where the item is read back with
        // getSerializableExtra and cast.
        intent.putExtra("intent_item", item);

        context.startActivity(intent);
    }

    /****************************************************************
     *                            重写方法
     ****************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful scans submit; a cancelled scan leaves the page as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_QR:
                    // Passing the scanned code makes confirmToServer switch the request to
                    // micro-pay with payMethodId -1.
                    confirmToServer(data.getStringExtra(ActivityQRCodeScan.INTENT_QR_CODE_RESULT));

                    break;
                default:
            }
        }
    }

    /****************************************************************
     *                            初始化
     ****************************************************************/

    @Override
    protected void initData() {
        // 获取意图传入的值
        mInfo = (ItemCrmAddCardPayInfo) getIntent().getSerializableExtra("intent_item");

        // Both fragments are always created, even when the scan page is not added, because
        // onListener calls setListener on each of them unconditionally.
        mFragmentQr = FragmentCrmAddCardPayQr.newInstance(mInfo.money);
        mFragmentOther = FragmentCrmAddCardPayOther.newInstance(mInfo.money, mInfo.list);

        ArrayList<Fragment> list = new ArrayList<>();

        // 支持扫码且金额不为0时才显示扫码页
        if (mInfo.scan == 1 && mInfo.money != 0) {
            // When added, the scan page sits at position 0, which onPageSelected relies on to hide
            // the confirm button.
            list.add(mFragmentQr);
        }

        list.add(mFragmentOther);

        // When only one page is added, initView hides the tab strip, so the second title is not
        // shown.
        mAdapter = new AdapterFragmentPager(getSupportFragmentManager(), list, new String[]{
                getString(R.string.txt_crm_add_card_pay_tab_qr),
                getString(R.string.txt_crm_add_card_pay_tab_other)});
    }

    @Override
    protected void initView() {
        resizeHeight(b.layTabs, 48f);

        resizeView(b.btnCancel, 125, 38);
        resizeMargin(b.btnCancel, 0, 12, 0, 12);
        resizeText(b.btnCancel, 14);
        b.btnCancel.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .setStrokeSize(realPx(1))
                .intoBackground();

        resizeView(b.btnConfirm, 125, 38);
        resizeMargin(b.btnConfirm, 20, 12, 0, 12);
        resizeText(b.btnConfirm, 14);
        b.btnConfirm.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();

        // 支持扫码且金额不为0时显示标签页
        if (mInfo.scan == 1 && mInfo.money != 0) {
            b.layTabs.setVisibility(View.VISIBLE);
            // The pager opens on the scan page, where payment starts by scanning rather than by
            // confirm.
            b.btnConfirm.setVisibility(View.GONE);
        } else {
            b.layTabs.setVisibility(View.GONE);
            b.btnConfirm.setVisibility(View.VISIBLE);
        }

        b.vp.setAdapter(mAdapter);
        b.layTabs.setupWithViewPager(b.vp);
    }

    @Override
    protected void onListener() {
        mFragmentQr.setListener(() -> ActivityQRCodeScan.startForResult(mActivity, REQUEST_CODE_QR));
        mFragmentOther.setListener(method -> {
            this.mMethod = method;

            // Confirm is enabled only while a method is selected, which keeps
            // confirmToServer(null) from reading a null method.
            b.btnConfirm.setEnabled(this.mMethod != null);
        });

        b.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 扫码页不显示确认按钮
                if (mInfo.scan != 1 || mInfo.money == 0 || position != 0) {
                    b.btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    b.btnConfirm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        b.btnCancel.setOnClickListener(view -> finish());
        b.btnConfirm.setOnClickListener(view -> {
            // Skips the submit when App.isFastClick reports a rapid repeat, so a double tap does
            // not send two card requests.
            if (!App.isFastClick()) {
                confirmToServer(null);
            }
        });
    }

    @Override
    protected void bindData() {

    }

    /**
     * 确认支付
     *
     * @param qrCode 若不为空则用二维码支付
     */
    private void confirmToServer(final String qrCode) {
        // A null or empty code means payment by the selected method.
        if (!TextUtils.isEmpty(qrCode)) {
            // -1 marks a scanned micro-payment instead of a listed method.
            mInfo.params.put("payMethodId", -1);
            mInfo.params.put("microPayCode", qrCode);
        } else {
            mInfo.params.put("payMethodId", mMethod.id);
            // The params map lives in mInfo and is changed in place, so a code left by an earlier
            // scan attempt is removed here.
            mInfo.params.remove("microPayCode");
        }

        // The dialog is dismissed only in onError; on success the page finishes through the close
        // event.
        showWaitDialog();

        String url;

        // Type 0 maps to time card, 1 to once card, 2 to personal trainer card and 3 to
        // stored-value card; any other type leaves the url empty.
        switch (mInfo.type) {
            case 3:
                url = "app/page/vipUser/add-stored-value-card";
                break;

            case 1:
                url = "app/page/vipUser/add-once-card";
                break;

            case 0:
                url = "app/page/vipUser/add-time-card";
                break;

            case 2:
                url = "app/page/vipUser/add-personal-trainer-card";
                break;

            default:
                url = "";
        }

        // 提交办卡
        RxHttpUtils.post(url, mInfo.params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase itemResponseBase, String msg) throws JSONException {
                if (!TextUtils.isEmpty(qrCode)) {
                    // Hands the draft order id to the waiting screen for status polling, and the
                    // card link as the page it opens on back press or expiry.
                    ActivityCrmAddCardPayQr.start(
                            mActivity,
                            BaseItem.getString(itemResponseBase.data, "draftOrderId"),
                            BaseItem.getString(itemResponseBase.data, "vipUserCardLink"));
                } else {
                    // A method payment has no waiting step, so the returned page opens at once.
                    ActivityWeb.start(mActivity, BaseItem.getString(itemResponseBase.data, "returnUrl"), "");
                }

                // 发送关闭办卡的事件
                EventBus.getDefault().post(new EventCrmAddCardClose());
            }

            @Override
            public void onError(int errCode, String error) {
                dismissWaitDialog();
                ToastUtils.show(error, R.string.toast_network_error);
            }
        });
    }

    /****************************************************************
     *                              回调
     ****************************************************************/

    /**
     * 回调关闭本页
     *
     * @param event 事件传递的对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardClose(EventCrmAddCardClose event) {
        // Runs on the main thread and finishes this page when an EventCrmAddCardClose arrives,
        // such as the one posted after a successful submit.
        finish();
    }
}

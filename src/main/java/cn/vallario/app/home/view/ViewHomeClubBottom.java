/*
 * Fills the bottom strip of the home club card from an ItemClub. It shows the address with an
 * optional distance from the last known location, the opening hours with an open or closed label,
 * and a call button. setData must run before taps do anything, since onClick returns early while
 * no club is set. Tapping the address opens a Google Maps page when the club has that URL, and
 * otherwise a map chooser for the club's coordinates. Tapping the call icon dials the club's
 * phone, or shows a toast when there is none.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.common.util.location.OpenMapUtils;
import cn.vallario.app.crm.view.DialogCrmCallMenu;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 主页圈店底部视图
 */
public class ViewHomeClubBottom extends LinearLayout implements OnClickListener {

    /**
     * Initialised from getContext() during construction, after the superclass constructor has run,
     * so it is ready for initView.
     */
    private final Context mContext = getContext();

    private View layAddress;
    private TextView tvAddress;
    private ImageView ivCall;
    private View layTime;
    private TextView tvTime;

    private ItemClub mClub;

    public ViewHomeClubBottom(Context context) {
        this(context, null);
    }

    public ViewHomeClubBottom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeClubBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    private void initView() {
        inflate(mContext, R.layout.view_home_club_bottom, this);

        layAddress = findViewById(R.id.lay_home_club_bottom_address);
        tvAddress = (TextView) findViewById(R.id.tv_home_club_bottom_address);
        ivCall = (ImageView) findViewById(R.id.iv_home_club_bottom_call);
        layTime = findViewById(R.id.lay_home_club_bottom_time);
        tvTime = (TextView) findViewById(R.id.tv_home_club_bottom_time);
    }

    private void initListener() {
        layAddress.setOnClickListener(this);
        ivCall.setOnClickListener(this);
    }

    public void setData(ItemClub club) {
        mClub = club;

        // 地址
        if (TextUtils.isEmpty(mClub.clubAddress)) {
            // 地址为空，显示提示文本
            tvAddress.setText(R.string.txt_home_club_bottom_address_empty);
        } else {
            // 显示地址
            StringBuilder sb = new StringBuilder();
            sb.append(mClub.clubAddress);

            // A distance is shown only when both of our own coordinates exceed 0.1 and neither
            // club coordinate is zero.
            BDLocation curLocation = LocationUtils.getLastLocation();
            // 获取当前已定位的位置，如果为0，那就是没有定位，不显示距离，如果不为0，那就定位了，显示距离
            if (curLocation.getLatitude() > 0.1 && curLocation.getLongitude() > 0.1 &&
                    mClub.lat != 0 && mClub.lng != 0) {
                // 自己已定位位置，且圈店位置也不为0，那就显示距离
                LatLng latLng1 = new LatLng(curLocation.getLatitude(), curLocation.getLongitude());
                LatLng latLng2 = new LatLng(mClub.lat, mClub.lng);
                double distance = LocationUtils.getDistance(latLng1, latLng2);
                String disStr;
                // Distances over 1000 m are shown in km with at most one decimal, so 1534 gives
                // "1.5km". Distances of 1000 m or less are cut to whole metres, so 850.7 gives
                // "850m".
                if (distance > 1000) {
                    disStr = new DecimalFormat("#.#").format(distance / 1000) + "km";
                } else {
                    disStr = (int) distance + "m";
                }
                // The distance is appended as grey HTML after the address, which is why the text
                // goes through Html.fromHtml below.
                sb.append("        <font color=\"#878787\">")
                        .append(mContext.getString(R.string.txt_home_club_bottom_address_distance, disStr))
                        .append("</font>");
            }
            tvAddress.setText(Html.fromHtml(sb.toString()));
        }

        // 营业时间
        if (TextUtils.isEmpty(mClub.openTime) || TextUtils.isEmpty(mClub.closeTime)) {
            // 营业时间为空，不显示
            layTime.setVisibility(GONE);
        } else {
            // 显示营业时间
            layTime.setVisibility(VISIBLE);
            // checkIsOpen runs only when both openTime and closeTime are non-empty.
            String openText = "<font color=\"#333333\">" +
                    mContext.getString(checkIsOpen() ? R.string.txt_home_club_bottom_open : R.string.txt_home_club_bottom_close) +
                    "</font>";
            String htmlTime = openText + " 丨 " + mClub.openTime + "-" + mClub.closeTime;
            tvTime.setText(Html.fromHtml(htmlTime));
        }
    }

    /**
     * 检查当前时间是否在营业时间内
     *
     * @return true在营业时间内，false不在营业时间内
     */
    public boolean checkIsOpen() {
        // Expects both times in hour:minute form with a colon; anything else makes split or
        // parseInt throw. It also needs mClub to have been set by setData.
        int openHour = Integer.parseInt(mClub.openTime.split(":")[0]);
        int openMin = Integer.parseInt(mClub.openTime.split(":")[1]);
        int closeHour = Integer.parseInt(mClub.closeTime.split(":")[0]);
        int closeMin = Integer.parseInt(mClub.closeTime.split(":")[1]);

        Calendar c = Calendar.getInstance();
        int curHour = c.get(Calendar.HOUR_OF_DAY);
        // When the close time is earlier than the open time, hours run past midnight and only
        // minutes since midnight are compared. With 22:00 to 02:00 (1320 and 120 minutes), the
        // club counts as open at 23:30 (1410 ≥ 1320) and at 01:00 (60 ≤ 120), and closed at 12:00.
        int curMinute = c.get(Calendar.MINUTE);

        // 跨午夜营业：关门时间早于开门时间
        if (closeHour * 60 + closeMin < openHour * 60 + openMin)
            return curHour * 60 + curMinute >= openHour * 60 + openMin
                    || curHour * 60 + curMinute <= closeHour * 60 + closeMin;

        // 小于开门时间，关闭
        if (curHour < openHour)
            return false;

        // Same-day hours compare the hour first, then the minutes on a boundary hour. With 09:30
        // to 21:00, the club is closed at 09:15, still open at 21:00, and closed at 21:01 or
        // 22:05.
        if (curHour == openHour) {
            if (curMinute < openMin)
                return false;
        }

        // 大于关门时间，关闭
        if (curHour == closeHour) {
            if (curMinute > closeMin)
                return false;
        }

        if (curHour > closeHour)
            return false;

        return true;
    }

    @Override
    public void onClick(View v) {
        if (mClub == null) return;

        // With no map URL and a zero club coordinate, an address tap does nothing.
        if (v == layAddress) {
            // 打开地图 优先打开 googleMapUrl
            if (TextUtils.isEmpty(mClub.googleMapUrl)) {
                // 不使用google地图
                if (mClub.lat != 0 && mClub.lng != 0) {
                    // 打开地图
                    OpenMapUtils.showOpenMapMenu(mContext, mClub.name, mClub.clubAddress, new LatLng(mClub.lat, mClub.lng));
                }
            } else {
                // 使用google地图 打开h5页面
                ActivityWeb.start(mContext, mClub.googleMapUrl, "");
            }
        } else if (v == ivCall) {
            // 号码方式拨打号码
            if (TextUtils.isEmpty(mClub.phone)) {
                ToastUtils.show(R.string.toast_home_club_bottom_number_empty);
            } else {
                DialogCrmCallMenu.systemCall(mContext, mClub.phone);
            }
        }
    }

}

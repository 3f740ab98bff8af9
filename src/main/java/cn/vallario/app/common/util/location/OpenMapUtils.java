/*
 * Collects the installed map apps from the three known packages and shows their names in a bottom
 * menu. On a pick, it turns the place into that app's own URI scheme and starts it with a view
 * intent limited to that package. The names and packages lists are filled together, so a menu
 * position indexes the same app in both. buildUri picks the scheme by package and converts the
 * coordinates through bd09ToGcj02 for every app but the first. The show and route entry points
 * differ only in the isNavi flag they pass.
 */
package cn.vallario.app.common.util.location;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogBottomMenu;

import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Offers the installed map apps (Baidu, Amap, Tencent) in a bottom menu and opens the chosen one on
 * a place, either showing it or routing to it. Coordinates come in Baidu's BD-09 system; Amap and
 * Tencent take GCJ-02, so they get converted ones.
 */
public class OpenMapUtils {
    /**
     * Package-visible so buildUri and its callers compare against the same constants; in buildUri
     * any package other than the first two falls through to the last scheme.
     */
    static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    static final String PACKAGE_AMAP = "com.autonavi.minimap";
    static final String PACKAGE_TENCENT = "com.tencent.map";

    private static final String NAME_BAIDU = "百度地图";
    private static final String NAME_AMAP = "高德地图";
    private static final String NAME_TENCENT = "腾讯地图";

    /**
     * Shows the place on the map app the user picks.
     */
    public static void showOpenMapMenu(Context context, String title, String content, LatLng latLng) {
        showMenu(context, title, content, latLng, false);
    }

    /**
     * Opens route planning to the place in the map app the user picks.
     */
    public static void showOpenNaviMenu(Context context, String title, String content, LatLng latLng) {
        showMenu(context, title, content, latLng, true);
    }

    private static void showMenu(Context context, String title, String content, LatLng latLng, boolean isNavi) {
        List<String> names = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        if (isInstalled(context, PACKAGE_BAIDU)) {
            names.add(NAME_BAIDU);
            packages.add(PACKAGE_BAIDU);
        }
        if (isInstalled(context, PACKAGE_AMAP)) {
            names.add(NAME_AMAP);
            packages.add(PACKAGE_AMAP);
        }
        if (isInstalled(context, PACKAGE_TENCENT)) {
            names.add(NAME_TENCENT);
            packages.add(PACKAGE_TENCENT);
        }
        // With none of the three installed, no menu is shown and the user only gets a toast.
        if (names.isEmpty()) {
            ToastUtils.show("未安装地图应用");
            return;
        }
        new DialogBottomMenu(context, title, names, (option, position) -> {
            String uri = buildUri(packages.get(position), title, content, latLng.latitude, latLng.longitude, isNavi);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // Limits the intent to the chosen app, so another app registered for the same
                // scheme is not offered it; FLAG_ACTIVITY_NEW_TASK lets a context that is not an
                // activity start it.
                intent.setPackage(packages.get(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // A failed start, such as no activity in that app handling the URI, is only logged
                // and the user sees nothing.
                Logger.e(e, e.getMessage());
            }
        }).show();
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static String buildUri(String packageName, String title, String content, double bdLat, double bdLng, boolean isNavi) {
        // A null title or content becomes an empty percent-encoded parameter rather than the text
        // null.
        String name = Uri.encode(title == null ? "" : title);
        String desc = Uri.encode(content == null ? "" : content);
        if (PACKAGE_BAIDU.equals(packageName)) {
            // Locale.US keeps a dot as the decimal separator, and %f prints six decimals, so
            // 39.915 becomes 39.915000.
            String location = String.format(Locale.US, "%f,%f", bdLat, bdLng);
            if (isNavi) {
                return "baidumap://map/direction?destination=latlng:" + location + "|name:" + name
                        + "&coord_type=bd09ll&mode=driving&src=" + packageName;
            }
            return "baidumap://map/marker?location=" + location + "&title=" + name + "&content=" + desc
                    + "&coord_type=bd09ll&src=" + packageName;
        }
        // Only the first branch's app takes the input coordinates as they are; the other two get
        // them converted here first.
        double[] gcj = bd09ToGcj02(bdLat, bdLng);
        String lat = String.format(Locale.US, "%f", gcj[0]);
        String lng = String.format(Locale.US, "%f", gcj[1]);
        if (PACKAGE_AMAP.equals(packageName)) {
            if (isNavi) {
                return "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + name + "&dev=0&t=0";
            }
            return "androidamap://viewMap?sourceApplication=" + packageName + "&poiname=" + name
                    + "&lat=" + lat + "&lon=" + lng + "&dev=0";
        }
        if (isNavi) {
            return "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lng;
        }
        return "qqmap://map/marker?marker=coord:" + lat + "," + lng + ";title:" + name + ";addr:" + desc;
    }

    /**
     * Baidu BD-09 to GCJ-02, the inverse of Baidu's published offset: {latitude, longitude}.
     */
    static double[] bd09ToGcj02(double bdLat, double bdLng) {
        // Shifts the point by fixed offsets and turns it into a radius and an angle. It nudges
        // each by a small sine or cosine term of the shifted coordinates, then turns it back; sin
        // gives the latitude, so the array holds latitude first.
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}

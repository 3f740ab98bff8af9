/*
 * Callbacks LocationUtils invokes for each valid location fix or failure.
 */
package cn.vallario.app.common.util.location;

import com.baidu.location.BDLocation;

public interface OnLocationListener {
    void onGetLocation(BDLocation location);

    void onGetLocationFail();
}

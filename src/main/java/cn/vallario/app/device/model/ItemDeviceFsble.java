/*
 * Wraps scanned FitSportDevice objects as list items. parseList puts each device, in order, into
 * its own ItemDeviceFsble, and a null input gives an empty list rather than null.
 */
package cn.vallario.app.device.model;

import cn.vallario.app.common.model.BaseItem;

import com.xm.fit.fsble.fitshow.device.FitSportDevice;

import java.util.ArrayList;
import java.util.List;

public class ItemDeviceFsble extends BaseItem {
    public FitSportDevice device;

    public static ArrayList<ItemDeviceFsble> parseList(List<FitSportDevice> dataList) {
        ArrayList<ItemDeviceFsble> list = new ArrayList<>();
        if (dataList != null) {
            for (FitSportDevice itm : dataList) {
                ItemDeviceFsble item = new ItemDeviceFsble();
                item.device = itm;
                list.add(item);
            }
        }
        return list;
    }
}

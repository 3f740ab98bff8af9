/*
 * Gathers what an order confirmation needs: the chosen slots, the project's id and name, and the
 * gym's id, name and logo. The factory copies the selected slots into a new list, so later changes
 * to the caller's list do not alter it, though the slot objects themselves are shared; totalPrice
 * and courtWeek are not set here.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class ItemGymCourtOrderConfirm extends BaseItem {


    public String totalPrice;
    public String courtProjectId;
    public String courtProjectName;
    public List<ItemGymCourtOrderOneCourt> mCourtSelectedList;//已选择的场次
    public String gymName;
    public String gymLogo;
    public int gymId;
    public String courtWeek;


    public ItemGymCourtOrderConfirm() {

    }

    public static ItemGymCourtOrderConfirm getItemGymCourtOrderConfirm(List<ItemGymCourtOrderOneCourt> courotSelectedDatas, ItemGymProject project, ItemGym itemGym) {
        List<ItemGymCourtOrderOneCourt> selectedCourts = new ArrayList<>();
        ItemGymCourtOrderConfirm item = new ItemGymCourtOrderConfirm();
        selectedCourts.addAll(courotSelectedDatas);
        item.mCourtSelectedList = selectedCourts;
        item.courtProjectId = project.id;
        item.courtProjectName = project.name;
        item.gymName = itemGym.name;
        item.gymLogo = itemGym.logo;
        item.gymId = itemGym.id;

        return item;
    }


}

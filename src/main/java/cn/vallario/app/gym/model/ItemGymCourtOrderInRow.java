/*
 * Holds one row of the booking grid, one cell per court or half court, starting empty.
 */
package cn.vallario.app.gym.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class ItemGymCourtOrderInRow extends BaseItem {

    public List<ItemGymCourtOrderOneCourt> courtOrderInRow;

    public ItemGymCourtOrderInRow() {
        courtOrderInRow = new ArrayList<>();
    }

}

/*
 * Holds the inputs of one course elimination: the member, the card, three staff slots, an amount
 * and a remark; it does no parsing.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.model.BaseItem;

public class ItemReceptionistEliminate extends BaseItem {

    public ItemMemberUser user;
    public ItemMemberCard card;
    /**
     * Each staff slot is created with its fixed StaffType, so none is null on a new object.
     */
    public ItemReceptionistEliminateStaff receptionist = new ItemReceptionistEliminateStaff(ItemReceptionistEliminateStaff.StaffType.Receptionist);
    public ItemReceptionistEliminateStaff membership = new ItemReceptionistEliminateStaff(ItemReceptionistEliminateStaff.StaffType.Membership);
    public ItemReceptionistEliminateStaff coach = new ItemReceptionistEliminateStaff(ItemReceptionistEliminateStaff.StaffType.Coach);
    public double amount;
    public String remark;
}

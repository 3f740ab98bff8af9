/*
 * Carries one card deduction's outcome from the deduction step to the result screen: the card, up
 * to three staff members, the amount and remark. The constructor sets everything except result and
 * failMsg, which stay false and null until assigned afterwards.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.addmember.ItemStaff;

public class ItemRcpEliminateResult extends BaseItem {
    public boolean result;

    public ItemMemberCard card;
    public ItemStaff rcp;
    public ItemStaff membership;
    public ItemStaff coach;

    public int count; //次卡、私教卡的销课次数
    public double money; //储值卡的销课金额
    public String remark; //销课备注
    public String failMsg; //销课失败原因

    public ItemRcpEliminateResult(ItemMemberCard card, ItemStaff rcp, ItemStaff membership, ItemStaff coach, int count, double money, String remark) {
        this.card = card;
        this.rcp = rcp;
        this.membership = membership;
        this.coach = coach;
        this.count = count;
        this.money = money;
        this.remark = remark;
    }
}

/*
 * Plain holder for one payment option's id, type name and title.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

/**
 * 添加会员卡，支付方式
 */
public class ItemCrmAddCardPayMethod extends BaseItem {
    public int id;//"支付方式id"
    public String payType;//":"支付方式名称"
    public String title;//":"支付方式标题"
}

/*
 * Holds one payment method entry, parsed into ItemCardPayInfo.list.
 */
package cn.vallario.app.card.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemCardPayType extends BaseItem {
    public int id;
    public String payType;
    public String title;
}

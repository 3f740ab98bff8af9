package cn.vallario.app.crm.model.detail;

import cn.vallario.app.common.model.BaseItem;

/**
 * 会员卡详情卡种数据
 */
public class ItemCrmDetailCard extends BaseItem {
	/**
	 * Built through parseList from the "cardsData" array in ItemCrmDetail.parseItem. Amounts are
	 * display strings.
	 */
	public String type;//名称
	public String left;//剩余
	public String unit;//额度
	public int expired;//是否时效性卡 1 是 0 否
}

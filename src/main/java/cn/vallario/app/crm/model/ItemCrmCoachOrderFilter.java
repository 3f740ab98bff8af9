package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.crm.model.addmember.ItemStaff;

/**
 * CRM教练任务 ——课程管理 —— 筛选项
 */
public class ItemCrmCoachOrderFilter extends BaseItem {
    public ItemStaff coach;
    public int alternateType;//选课时的代上类型筛选，2-老会员则可代上 3-新体验代新会员 4-仅老会员代上，5-仅新体验代新会员
    /**
     * Defaults to the moment the filter is created, in milliseconds.
     */
    public long date = System.currentTimeMillis();
    public String statusId;//列表右上筛选的状态
    public String keyWord;//关键字
    public int sortBy = 1;//排序方式，1-课程上课时间 2-代上截止时间
}

package cn.vallario.app.crm.model;

/**
 * The coach and membership parsers never set currentWeekCount, so it stays null there.
 */
public class ItemDirectorStoreStatisticsSingleData {
    /** 统计项名称 **/
    public String statisticsName;
    /** 统计项 字体颜色 **/
    public int textColor;
    /** 统计项 今日 **/
    public String todayCount;
    /** 统计项 本周 **/
    public String currentWeekCount;
    /** 统计项 本月 **/
    public String currentMonthCount;
    /** 统计项 合计 **/
    public String totalCount;
}

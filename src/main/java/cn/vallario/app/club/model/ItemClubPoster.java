package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

/**
 * 俱乐部海报
 */
public class ItemClubPoster extends BaseItem {

    /**
     * Fields only; nothing here parses or validates them, so each keeps its Java default until
     * assigned.
     */
    public int id;
    public String title;
    public String tags;
    public String cover; // 海报封面图地址
    public String url;
    public int hidden;
    public long startTime;
    public long endTime;
    public int sortList;
    public int size; // 海报文件大小 单位KB
    public long insertTime; // 最近一次更新时间戳
    public int purpose; // 海报用途 1分享海报 2邀请海报 3绑定海报
    public int showNew; // 是否显示new图标
}

/*
 * Plain data holder for a poster theme's numeric id and its display name.
 */
package cn.vallario.app.club.model;

import cn.vallario.app.common.model.BaseItem;

/**
 * 海报主题
 */
public class ItemClubPosterTheme extends BaseItem {

    public int id;
    public String name; // 主题名字
}

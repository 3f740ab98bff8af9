/*
 * Holds one entry of a custom dialog's menu list: its label, an image resource id and whether an
 * unread marker is shown.
 */
package cn.vallario.app.common.model;

/**
 * 自定义提示框菜单列表的数据类型bean
 */
public class ItemDialogMenu extends BaseItem{
    public String text;//列表菜单的文字
    public int imgRes;//图片资源id
    public boolean showUnread;//是否显示未读

    public ItemDialogMenu(String text,int imgRes,boolean showUnread){
        this.text=text;
        this.imgRes=imgRes;
        this.showUnread=showUnread;
    }
}

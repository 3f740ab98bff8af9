/*
 * Holds one phone contact with sort keys and a selection flag, no logic.
 */
package cn.vallario.app.crm.model;

public class ItemContact {
    public String name;
    public String contactKey;
    public String number;
    public String sortKey;
    public String pinyin;
    public boolean isSelected;
}

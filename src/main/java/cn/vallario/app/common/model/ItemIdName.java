/*
 * Holds a plain pair of an integer id and a name.
 */
package cn.vallario.app.common.model;

/**
 * 含有id和name的Item
 */
public class ItemIdName extends BaseItem{
    public int id;
    public String name;
}

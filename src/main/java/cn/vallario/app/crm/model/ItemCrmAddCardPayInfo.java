/*
 * Holds payment data for adding a member card: pay method options, request parameters, amount and
 * integer flags.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemCrmAddCardPayInfo extends BaseItem {
    public int type;
    public int vipId;
    public ArrayList<ItemCrmAddCardPayMethod> list;
    public HashMap<String, Object> params;
    public double money;
    public int payMethodsConfirm;
    public int scan;
    public int isSubMach;

}

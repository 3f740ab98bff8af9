/*
 * Public fields that fastjson fills by key name from the complaint user-info response.
 * FragmentIMTopComplaintInfo displays realname, realavatar, clubName, clubId and phone.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemIMComplaintUser extends BaseItem {
    public String nickname;
    public int virtual;
    public int gender;
    public int score;
    public int id;
    public String realname;
    public int clubId;
    public String realavatar;
    public String clubLogo;
    public String avatar;
    public String clubName;
    public int role;
    public String phone;
}

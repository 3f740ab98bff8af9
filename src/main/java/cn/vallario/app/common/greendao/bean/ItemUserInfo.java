package cn.vallario.app.common.greendao.bean;

import cn.vallario.app.common.model.BaseItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Another user's public profile, as shown beside chats and lists. Table ITEM_USER_INFO, one row
 * per userId.
 */
public class ItemUserInfo extends BaseItem {
    public Long id;
    public int userId;
    public String name;
    public String avatar;
    public int gender;
    public String realName;
    public String phone;
    public String weight;
    public String height;
    public String age;

    public ItemUserInfo() {
    }

    public ItemUserInfo(Long id, int userId, String name, String avatar, int gender, String realName,
                        String phone, String weight, String height, String age) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.realName = realName;
        this.phone = phone;
        this.weight = weight;
        this.height = height;
        this.age = age;
    }

    /**
     * Reads the "userData" object of app/users/message-info; a missing id gives userId 0.
     */
    public static ItemUserInfo parseItem(JSONObject userData) throws JSONException {
        ItemUserInfo info = new ItemUserInfo();
        info.userId = getInt(userData, "id");
        info.name = getStringNoneNull(userData, "nickname");
        info.avatar = getString(userData, "avatar");
        info.gender = getInt(userData, "gender");
        info.realName = getStringNoneNull(userData, "realname");
        info.phone = getStringNoneNull(userData, "phone");
        info.weight = getStringNoneNull(userData, "weight");
        info.height = getStringNoneNull(userData, "height");
        info.age = getStringNoneNull(userData, "age");
        return info;
    }
}

package cn.vallario.app.common.db.user;

/**
 * ObjectBox 用户信息 用户对应表
 */
public class ObjectBoxUserInfo {
    public long id;
    public int userId;
    public String name;
    public String avatar;
    public int gender;
    public String realName;
    public String phone;
    public String weight;
    public String height;
    public String age;

    /**
     * Used by ObjectBox when reading: its model sets no no-argument flag for this entity, so it
     * passes every property in model order.
     */
    public ObjectBoxUserInfo(long id, int userId, String name, String avatar, int gender, String realName,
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
}

package cn.vallario.app.common.db.cache;

/**
 * ObjectBox 缓存表：key 对应缓存的 JSON
 */
public class ObjectBoxCacheBean {
    public long id;
    public String key;
    public String data;

    public ObjectBoxCacheBean(String key, String data) {
        this.key = key;
        this.data = data;
    }

    /**
     * Used by ObjectBox when reading: its model sets no no-argument flag for this entity, so it
     * passes every property in model order.
     */
    public ObjectBoxCacheBean(long id, String key, String data) {
        this.id = id;
        this.key = key;
        this.data = data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

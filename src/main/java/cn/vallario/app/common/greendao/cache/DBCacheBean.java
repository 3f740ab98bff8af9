package cn.vallario.app.common.greendao.cache;

/**
 * One cached answer: the JSON stored under a key. Table DBCACHE_BEAN, key unique.
 */
public class DBCacheBean {
    public Long id;
    public String key;
    public String data;

    public DBCacheBean() {
    }

    public DBCacheBean(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public DBCacheBean(Long id, String key, String data) {
        this.id = id;
        this.key = key;
        this.data = data;
    }
}

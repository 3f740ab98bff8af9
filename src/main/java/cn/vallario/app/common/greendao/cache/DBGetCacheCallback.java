/*
 * Receives the cached string, or null when there is nothing to return.
 */
package cn.vallario.app.common.greendao.cache;

public interface DBGetCacheCallback {
    void getCache(String item);
}

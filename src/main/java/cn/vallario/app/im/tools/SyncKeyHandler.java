/*
 * Stores the IM sync key through SPUtils, under a key made of a fixed prefix, the user id and the
 * dev-server flag, so each user and server keeps its own value.
 */
package cn.vallario.app.im.tools;

import cn.vallario.app.common.util.SPUtils;

/**
 * IM用户数据存储
 */
public class SyncKeyHandler implements com.beetle.im.SyncKeyHandler {
    private final String SP_KEY = "sync_key";
    private long userId;
    private boolean isDev;
    private static SyncKeyHandler sInstance;

    private SyncKeyHandler() {
    }


    public static SyncKeyHandler getInstance(long userId, boolean isDev) {
        if (sInstance == null) {
            sInstance = new SyncKeyHandler();
        }
        // Every call overwrites the ids on the one shared instance, so later reads use the latest
        // ones.
        sInstance.userId = userId;
        sInstance.isDev = isDev;
        return sInstance;
    }


    @Override
    public long getSyncKey() {
        // For example, user 7 on the dev server reads key sync_key7true. A missing value reads as
        // 0.
        return SPUtils.getInstance().getLong(SP_KEY + userId + isDev, 0L);
    }

    @Override
    public void saveSyncKey(long syncKey) {
        SPUtils.getInstance().putLong(SP_KEY + userId + isDev, syncKey);
    }
}

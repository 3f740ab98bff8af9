package cn.vallario.app.common.util.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Platforms the app shares to, each with its Umeng media.
 */
public enum SharePlatform {
    Wechat(SHARE_MEDIA.WEIXIN),
    WechatMoments(SHARE_MEDIA.WEIXIN_CIRCLE),
    Weibo(SHARE_MEDIA.SINA);

    private final SHARE_MEDIA mMedia;

    SharePlatform(SHARE_MEDIA media) {
        mMedia = media;
    }

    public SHARE_MEDIA getShareMedia() {
        return mMedia;
    }
}

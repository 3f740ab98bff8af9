/*
 * Holds one file's local path and remote path, plus the upload parameters parsed from a JSON
 * object, and reports whether that object named the aliyun channel.
 */
package cn.vallario.app.common.model;

import org.json.JSONObject;

public class ItemUploadFileInfo {
    public ItemUploadFileInfo() {
    }

    public ItemUploadFileInfo(String filePath, String upyunPath) {
        this.filePath = filePath;
        this.upyunPath = upyunPath;
    }

    public String filePath;
    public String upyunPath;

    public String channel;
    public String policy;
    public String signature;
    public String getUrl;
    public String uploadUrl;
    public String host;
    public String key;
    public String dir;
    public String accessId;
    public String url;

    /**
     * optString returns "" for a missing key, so absent fields become empty strings rather than
     * null; accessId is read from the lowercase key "accessid".
     */
    public void parseUploadInfo(JSONObject data) {
        channel = data.optString("channel");
        policy = data.optString("policy");
        signature = data.optString("signature");
        getUrl = data.optString("getUrl");
        uploadUrl = data.optString("uploadUrl");
        host = data.optString("host");
        key = data.optString("key");
        dir = data.optString("dir");
        accessId = data.optString("accessid");
        url = data.optString("url");
    }

    /**
     * channel is null until parseUploadInfo runs, and comparing from the literal returns false
     * instead of throwing.
     */
    public boolean isAliyun() {
        return "aliyun".equals(channel);
    }
}

/*
 * Plain holder that pairs an image's path with its url.
 */
package cn.vallario.app.im.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemComplaintImg extends BaseItem {
    public String path;
    public String url;
}

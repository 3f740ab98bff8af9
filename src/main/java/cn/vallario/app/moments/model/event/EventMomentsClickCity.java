package cn.vallario.app.moments.model.event;

/**
 * 点击了动态的城市，或发帖成功后服务器返回了帖子所属城市
 */
public class EventMomentsClickCity {
    public String city;
    /**
     * True when sent by the post service after a post, false when a moment's city was tapped.
     */
    public boolean isPost;

    public EventMomentsClickCity(String city, boolean isPost) {
        this.city = city;
        this.isPost = isPost;
    }
}

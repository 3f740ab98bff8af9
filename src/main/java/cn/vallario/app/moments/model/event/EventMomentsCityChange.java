/*
 * Plain event carrier whose only state is the city passed to its constructor.
 */
package cn.vallario.app.moments.model.event;

/**
 * 圈子顶部城市栏切换了城市，null为全部城市
 */
public class EventMomentsCityChange {
    public String city;

    public EventMomentsCityChange(String city) {
        this.city = city;
    }
}

/*
 * Plain event carrier holding the id of the removed moment, set at construction.
 */
package cn.vallario.app.moments.model.event;

/**
 * 删除了一条动态
 */
public class EventMomentsRemoved {
    public int id;

    public EventMomentsRemoved(int id) {
        this.id = id;
    }
}

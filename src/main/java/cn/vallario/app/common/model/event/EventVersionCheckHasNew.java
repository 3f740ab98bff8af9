/*
 * Event that carries one flag telling whether a newer version was found.
 */
package cn.vallario.app.common.model.event;

public class EventVersionCheckHasNew {
    public boolean mHasNewVersion;

    public EventVersionCheckHasNew(boolean hasNewVersion) {
        this.mHasNewVersion = hasNewVersion;
    }
}

/*
 * Event type with no fields whose class alone is the signal to listeners.
 */
package cn.vallario.app.common.model.event;

public class EventVersionDownloadApkFail {
}

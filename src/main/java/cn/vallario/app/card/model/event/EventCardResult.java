/*
 * Declares an empty event card result type with no members.
 */
package cn.vallario.app.card.model.event;

public class EventCardResult {

}

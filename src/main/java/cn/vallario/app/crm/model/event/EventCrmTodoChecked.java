/*
 * Carries one done flag, set once in the constructor and read through its public field.
 */
package cn.vallario.app.crm.model.event;

public class EventCrmTodoChecked {
    public boolean mIsDone;

    public EventCrmTodoChecked(boolean isDone) {
        mIsDone = isDone;
    }
}

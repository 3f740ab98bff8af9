package cn.vallario.app.im;

import cn.vallario.app.home.HomeTestBase;
import cn.vallario.app.im.db.IMessage;

import com.beetle.im.IMMessage;
import com.beetle.im.IMService;

import java.util.UUID;

/**
 * What the message and chat tests share: a coach who writes to the user, and a way to let a
 * message of theirs arrive as the IM service hands it over.
 */
public abstract class ChatTestBase extends HomeTestBase {
    protected static final long COACH_ID = 2001;
    protected static final String COACH_INFO = "{\"userData\":{\"id\":2001,\"nickname\":\"周教练\",\"avatar\":\"\",\"gender\":1}}";

    /**
     * A text message from the coach to the user, delivered by the IM service.
     */
    protected void receive(String text, int timestamp) {
        IMMessage message = new IMMessage();
        message.sender = COACH_ID;
        message.receiver = 1001;
        message.timestamp = timestamp;
        message.content = IMessage.newText(text).getRaw();
        message.uuid = UUID.randomUUID().toString();
        IMService.getInstance().handleIMMessage(message);
        idle();
    }

    protected static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}

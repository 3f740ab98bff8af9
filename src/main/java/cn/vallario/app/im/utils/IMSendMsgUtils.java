/*
 * Static entry point that takes a receiver id as a decimal string and sends an order message
 * through IMUtils.
 */
package cn.vallario.app.im.utils;

import com.orhanobut.logger.Logger;

public class IMSendMsgUtils {

    public static void sendOrderMessage(String id, String message) {
        Logger.d("IMSendMsgUtils + sendOrderMessage: id:" + id + " message:" + message);
        // A non-numeric id throws NumberFormatException before anything is sent.
        IMUtils.getInstance().sendOrderMessage(Long.parseLong(id), message);
    }

}

/*
 * Sets up and drives the IM service. initIM gives IMService a device id and FileCache a private
 * directory. register stops the service, applies host, token and handlers, and sets up the
 * per-user database and notifier before starting, so per-user state is ready before messages
 * arrive. sendMessage stores an outgoing text locally and then sends a matching peer message.
 * logout clears the token, stops the service and clears notifications. register must run before
 * sendMessage, because it sets the sender id.
 */
package cn.vallario.app.im.utils;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.im.db.IMDBUtils;
import cn.vallario.app.im.db.IMessage;
import cn.vallario.app.im.db.PeerMessageHandler;
import cn.vallario.app.im.tools.FileCache;
import cn.vallario.app.im.tools.SyncKeyHandler;

import com.beetle.im.IMMessage;
import com.beetle.im.IMService;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM初始化工具类
 */
public class IMUtils {
    private static final String TAG = "IMUtils";
    //自定义消息类型 投诉教练
    public static final String MSG_TYPE_COMPLAINT = "wefitFeedback";
    //自定义消息类型 下单
    public static final String MSG_TYPE_COACH_ORDER = "coachOrder";

    private static IMUtils mInstance;
    private long mCurrentUserId;

    private IMUtils() {

    }

    public static IMUtils getInstance() {
        if (mInstance == null) {
            mInstance = new IMUtils();
        }
        return mInstance;
    }

    public IMService initIM(Application application) {
        IMService im = IMService.getInstance();
        // The device id is the system ANDROID_ID setting.
        im.setDeviceID(Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
        FileCache.getInstance().setDir(application.getDir("cache", Context.MODE_PRIVATE));
        return im;
    }

    /**
     * 登录IM
     *
     * @param token
     * @param host     im域名
     * @param port     im端口
     * @param memberId
     */
    public void register(String token, String host, int port, long memberId) {
        Logger.d(TAG + " register im");
        IMService im = IMService.getInstance();
        // Stopped first, so the new host, token and handlers take effect on the start below.
        im.stop();
        // An empty host keeps whatever host the service already has.
        if (!TextUtils.isEmpty(host)) {
            im.setHost(host, port);
        }
        im.setToken(token);
        mCurrentUserId = memberId;
        im.registerConnectivityChangeReceiver(App.getInstance());
        //设置消息handler
        im.setPeerMessageHandler(PeerMessageHandler.getInstance());
        //设置存储SyncKey的handler
        im.setSyncKeyHandler(SyncKeyHandler.getInstance(memberId, SwitchServerUtils.getIsDevServer()));

        //imDB页面需要
        PeerMessageHandler.getInstance().setUID(memberId);

        //IM数据库初始化
        IMDBUtils.getInstance().init(memberId);

        IMNotifier.getInstant().init(memberId);

        //开启IM
        im.start();
    }

    /**
     * 退出IM
     */
    public void logout() {
        IMService im = IMService.getInstance();
        im.setToken("");
        im.stop();
        // Also empties the notifier's queue, so messages of the previous user are not shown.
        IMNotifier.getInstant().cancelNotification();
    }

    /**
     * 发送消息
     *
     * @param to           接受者的id
     * @param content      消息
     * @param redirectType 点击消息跳转的类型
     * @param info         点击消息跳转时的信息，如订单信息，新闻信息等
     */
    public void sendMessage(long to, String content, String redirectType, JSONObject info) {
        IMessage.Text text = IMessage.newText(content);
        text.setRedirectType(redirectType, info);

        IMessage imMessage = new IMessage();
        imMessage.sender = mCurrentUserId;
        imMessage.receiver = to;
        // Seconds since the epoch, truncated to int.
        imMessage.timestamp = (int) (System.currentTimeMillis() / 1000);
        imMessage.setContent(text);
        imMessage.isSent = true;
        // Stored locally as sent before the network send.
        IMDBUtils.getInstance().insertMessage(imMessage);

        IMMessage message = new IMMessage();
        message.timestamp = imMessage.timestamp;
        message.sender = mCurrentUserId;
        message.receiver = to;
        message.content = text.getRaw();
        // The UUID comes from the same text content the stored message holds, so the stored row
        // and the sent message share it.
        message.uuid = text.getUUID();
        IMService.getInstance().sendPeerMessage(message);
    }

    /**
     * 下单
     *
     * @param to
     * @param content
     */
    public void sendOrderMessage(long to, String content) {
        try {
            JSONObject json = new JSONObject();
            // The current club id travels as redirect info of type coachOrder. If building the
            // JSON throws, the error is logged and nothing is sent.
            json.put("clubId", GlobalModels.getCurrentClubId());
            sendMessage(to, content, MSG_TYPE_COACH_ORDER, json);
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }
    }
}

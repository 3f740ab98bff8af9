// Stand-in for the CCP VoIP SDK's NativeInterface (com.CCP.phone): places no call; the account reports as registered and every call as released, through the registered event callback.
package com.CCP.phone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.UUID;

public final class NativeInterface {
    /** Event codes and call states the SDK passes to the event callback. */
    private static final int EVENT_CONNECT = 1;
    private static final int EVENT_CALL = 3;
    private static final int CALL_STATE_CALL_RELEASED = 7;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Object sCallbackTarget;
    private static String sCallbackMethod;
    private static boolean sMute;
    private static boolean sLoudSpeaker;

    private NativeInterface() {
    }

    public static int init() {
        return 0;
    }

    public static int initialize() {
        return 0;
    }

    public static int unInitialize() {
        sCallbackTarget = null;
        sCallbackMethod = null;
        return 0;
    }

    public static void setTraceFlag(boolean enable) {
    }

    public static void setLogLevel(int level) {
    }

    public static void setAudioContext(Context context) {
    }

    public static int setAudioConfig(int type, boolean enabled, int mode) {
        return 0;
    }

    /** The method (int event, String id, byte[] message, int state) of target gets the SDK's events. */
    public static void setCallBackParams(Object target, String methodName, String signature) {
        sCallbackTarget = target;
        sCallbackMethod = methodName;
    }

    public static int connectToCCP(String host, int port, String account, String password, String extra) {
        postEvent(EVENT_CONNECT, "", 0);
        return 0;
    }

    /** Returns a call id; the call is reported released at once, as it goes nowhere. */
    public static String makeCall(int callType, String callee) {
        String callId = UUID.randomUUID().toString();
        postEvent(EVENT_CALL, callId, CALL_STATE_CALL_RELEASED);
        return callId;
    }

    public static int releaseCall(String callId, int reason) {
        return 0;
    }

    public static int sendDTMF(String callId, char dtmf) {
        return 0;
    }

    public static int setMute(boolean mute) {
        sMute = mute;
        return 0;
    }

    public static boolean getMuteStatus() {
        return sMute;
    }

    public static int enableLoudsSpeaker(boolean enable) {
        sLoudSpeaker = enable;
        return 0;
    }

    public static boolean getLoudsSpeakerStatus() {
        return sLoudSpeaker;
    }

    private static void postEvent(int event, String id, int state) {
        final Object target = sCallbackTarget;
        final String methodName = sCallbackMethod;
        if (target == null || methodName == null) {
            return;
        }
        sHandler.post(() -> {
            if (target != sCallbackTarget) {
                return;
            }
            try {
                Method method = target.getClass().getMethod(methodName, int.class, String.class, byte[].class, int.class);
                method.invoke(target, event, id, null, state);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot deliver VoIP event to " + methodName, e);
            }
        });
    }
}

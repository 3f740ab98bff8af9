// Stand-in for the gobelieve IM SDK's IMService (com.beetle.im): in-process, no server; connected once started with a token, a sent peer message is acknowledged as sent.
package com.beetle.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IMService {

    public enum ConnectState {
        STATE_UNCONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTED,
        STATE_CONNECTFAIL
    }

    private static final IMService sInstance = new IMService();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<IMServiceObserver> mObservers = new ArrayList<>();
    private final List<PeerMessageObserver> mPeerObservers = new ArrayList<>();
    private final Set<String> mSending = new HashSet<>();
    private ConnectState mConnectState = ConnectState.STATE_UNCONNECTED;
    private String mDeviceID;
    private String mHost;
    private int mPort;
    private String mToken;
    private PeerMessageHandler mPeerMessageHandler;
    private SyncKeyHandler mSyncKeyHandler;
    private GroupNotificationObserver mGroupNotificationObserver;

    public static IMService getInstance() {
        return sInstance;
    }

    public void setDeviceID(String deviceID) {
        mDeviceID = deviceID;
    }

    public void setHost(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Does nothing in this stub; the SDK's service registers a network-change receiver here so it
     * can reconnect when connectivity returns.
     */
    public void registerConnectivityChangeReceiver(Context context) {
    }

    public void setPeerMessageHandler(PeerMessageHandler handler) {
        mPeerMessageHandler = handler;
    }

    public void setSyncKeyHandler(SyncKeyHandler handler) {
        mSyncKeyHandler = handler;
    }

    public void setGroupNotificationObserver(GroupNotificationObserver observer) {
        mGroupNotificationObserver = observer;
    }

    /** With a token set, the service counts as connected from here on. */
    public void start() {
        // Opens no connection to the host from setHost; the SDK's start connects to that server
        // and reports connected only once it answers.
        if (TextUtils.isEmpty(mToken) || mConnectState == ConnectState.STATE_CONNECTED) {
            return;
        }
        setConnectState(ConnectState.STATE_CONNECTED);
    }

    public void stop() {
        synchronized (mSending) {
            mSending.clear();
        }
        if (mConnectState != ConnectState.STATE_UNCONNECTED) {
            setConnectState(ConnectState.STATE_UNCONNECTED);
        }
    }

    public void enterForeground() {
    }

    public void enterBackground() {
    }

    public ConnectState getConnectState() {
        return mConnectState;
    }

    public void addObserver(IMServiceObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(IMServiceObserver observer) {
        mObservers.remove(observer);
    }

    public void addPeerObserver(PeerMessageObserver observer) {
        if (!mPeerObservers.contains(observer)) {
            mPeerObservers.add(observer);
        }
    }

    public void removePeerObserver(PeerMessageObserver observer) {
        mPeerObservers.remove(observer);
    }

    /**
     * Connected: the message is acknowledged on the main thread, to the handler and then the
     * observers. Not connected: it fails the same way and false is returned.
     */
    public boolean sendPeerMessage(IMMessage msg) {
        final String uuid = msg.uuid;
        if (mConnectState != ConnectState.STATE_CONNECTED) {
            mMainHandler.post(() -> {
                if (mPeerMessageHandler != null) {
                    mPeerMessageHandler.handleMessageFailure(uuid);
                }
                for (PeerMessageObserver observer : new ArrayList<>(mPeerObservers)) {
                    observer.onPeerMessageFailure(uuid);
                }
            });
            return false;
        }
        synchronized (mSending) {
            mSending.add(uuid);
        }
        mMainHandler.post(() -> {
            synchronized (mSending) {
                if (!mSending.remove(uuid)) {
                    return;
                }
            }
            if (mPeerMessageHandler != null) {
                mPeerMessageHandler.handleMessageACK(uuid);
            }
            for (PeerMessageObserver observer : new ArrayList<>(mPeerObservers)) {
                observer.onPeerMessageACK(uuid);
            }
        });
        return true;
    }

    public boolean isPeerMessageSending(String uuid) {
        synchronized (mSending) {
            return mSending.contains(uuid);
        }
    }

    /** An incoming peer message (e.g. from a push): to the handler, which passes it on to the observers. */
    public void handleIMMessage(IMMessage msg) {
        List<PeerMessageObserver> observers = new ArrayList<>(mPeerObservers);
        if (mPeerMessageHandler != null) {
            mPeerMessageHandler.handleMessage(msg, observers);
        } else {
            for (PeerMessageObserver observer : observers) {
                observer.onPeerMessage(msg);
            }
        }
    }

    private void setConnectState(ConnectState state) {
        mConnectState = state;
        mMainHandler.post(() -> {
            for (IMServiceObserver observer : new ArrayList<>(mObservers)) {
                observer.onConnectState(state);
            }
        });
    }
}

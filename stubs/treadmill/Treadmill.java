// Stand-in for a FitShow treadmill: advertises as one, offers its GATT service and answers the command frames written to it (those CommandOrder sends) with notifications.
package treadmill;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Frames are 0x02, command, data, XOR of command and data, 0x03; unframed commands (command and
 * data alone) are taken too. Commands: 0x51 status; 0x50 0x02 speed range, 0x50 0x03 incline
 * range; 0x53 control with 0x00 user, 0x01 start, 0x02 speed and incline, 0x03 stop, 0x09
 * continue. Speeds are in 0.1 km/h. A start counts down 3 s, then runs at the lowest speed; a stop
 * slows down for 2 s, then stands by. The run's time, distance, calories and steps follow the
 * clock (SystemClock.uptimeMillis). Answers go out on the main looper, after the write.
 */
public class Treadmill {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int STANDBY = 0;
    public static final int COUNTDOWN = 2;
    public static final int RUNNING = 3;
    public static final int STOPPING = 4;

    private static final int MIN_SPEED = 10;
    private static final int MAX_SPEED = 180;
    private static final int MIN_INCLINE = 0;
    private static final int MAX_INCLINE = 15;
    private static final long COUNTDOWN_MS = 3000;
    private static final long STOPPING_MS = 2000;

    /** Receives each notification the treadmill sends. */
    public interface Listener {
        void onNotify(BluetoothGattCharacteristic characteristic, byte[] value);
    }

    private final String mAddress;
    private final String mName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothGattService mService;
    private BluetoothGattCharacteristic mNotify;
    private Listener mListener;

    private int mStatus = STANDBY;
    private long mStatusSince;
    private long mUpdatedAt;
    private int mSpeed;
    private int mIncline;
    private long mRunMs;
    private double mDistance;

    public Treadmill(String address, String name) {
        mAddress = address;
        mName = name;
    }

    public String address() {
        return mAddress;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public synchronized int status() {
        update();
        return mStatus;
    }

    /**
     * Flags, the complete local name, and the FitShow maker data: product id, software version,
     * sport, hardware version (high nibble 0: treadmill), seven more bytes and a byte that makes
     * the twelve XOR to 0.
     */
    public byte[] scanRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] name = mName.getBytes(StandardCharsets.UTF_8);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        byte[] maker = {0x21, 0x01, 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte xor = 0;
        for (int i = 0; i < maker.length - 1; i++) {
            xor ^= maker[i];
        }
        maker[maker.length - 1] = xor;
        out.write(maker.length + 1);
        out.write(0xFF);
        out.write(maker, 0, maker.length);
        return out.toByteArray();
    }

    /**
     * Service 0xFFF0: 0xFFF2 takes the commands, 0xFFF1 notifies the answers.
     */
    public synchronized BluetoothGattService service() {
        if (mService == null) {
            mService = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] value) {
                    boolean set = super.setValue(value);
                    if (value != null) {
                        received(value.clone());
                    }
                    return set;
                }
            };
            mNotify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_READ);
            mNotify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            mService.addCharacteristic(write);
            mService.addCharacteristic(mNotify);
        }
        return mService;
    }

    public BluetoothGattCharacteristic notifyCharacteristic() {
        service();
        return mNotify;
    }

    private void received(byte[] value) {
        List<byte[]> answers;
        synchronized (this) {
            answers = answer(value);
        }
        for (byte[] answer : answers) {
            mHandler.post(() -> {
                if (mListener != null) {
                    mListener.onNotify(mNotify, answer);
                }
            });
        }
    }

    /** The answers to one written command; a command it does not know gets none. */
    private List<byte[]> answer(byte[] value) {
        update();
        List<byte[]> answers = new ArrayList<>();
        byte[] body = body(value);
        if (body.length == 0) {
            return answers;
        }
        int command = body[0] & 0xFF;
        int sub = body.length > 1 ? body[1] & 0xFF : -1;
        if (command == 0x51) {
            answers.add(statusFrame());
        } else if (command == 0x50 && sub == 0x02) {
            answers.add(frame(0x50, 0x02, MAX_SPEED, MIN_SPEED));
        } else if (command == 0x50 && sub == 0x03) {
            answers.add(frame(0x50, 0x03, MAX_INCLINE, MIN_INCLINE, 0));
        } else if (command == 0x53 && sub >= 0) {
            control(sub, body);
            answers.add(frame(0x53, sub));
        }
        return answers;
    }

    private void control(int sub, byte[] body) {
        long now = SystemClock.uptimeMillis();
        switch (sub) {
            case 0x01:
                if (mStatus == STANDBY) {
                    mStatus = COUNTDOWN;
                    mStatusSince = now;
                    mRunMs = 0;
                    mDistance = 0;
                    mIncline = MIN_INCLINE;
                }
                break;
            case 0x02:
                if (mStatus == RUNNING && body.length > 3) {
                    mSpeed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, body[2] & 0xFF));
                    mIncline = Math.max(MIN_INCLINE, Math.min(MAX_INCLINE, body[3]));
                }
                break;
            case 0x03:
                if (mStatus == RUNNING || mStatus == COUNTDOWN) {
                    mStatus = STOPPING;
                    mStatusSince = now;
                }
                break;
            case 0x09:
                if (mStatus == STOPPING) {
                    mStatus = RUNNING;
                    mStatusSince = now;
                }
                break;
            default:
                break;
        }
    }

    /** Moves the run on to the clock's time. */
    private void update() {
        long now = SystemClock.uptimeMillis();
        if (mStatus == COUNTDOWN && now - mStatusSince >= COUNTDOWN_MS) {
            mStatus = RUNNING;
            mStatusSince += COUNTDOWN_MS;
            mUpdatedAt = mStatusSince;
            mSpeed = MIN_SPEED;
        }
        if (mStatus == RUNNING) {
            long elapsed = now - mUpdatedAt;
            mRunMs += elapsed;
            mDistance += mSpeed * elapsed / 36000.0;
        }
        if (mStatus == STOPPING && now - mStatusSince >= STOPPING_MS) {
            mStatus = STANDBY;
            mSpeed = 0;
        }
        mUpdatedAt = now;
    }

    /**
     * Standby: 51 00. Countdown: 51 02 and the seconds left. Running and stopping: 51 status,
     * speed, incline, time (s), distance (m), calories (0.1 kcal), steps, each of two bytes low
     * first, and heart rate (0: no sensor).
     */
    private byte[] statusFrame() {
        if (mStatus == COUNTDOWN) {
            long left = (COUNTDOWN_MS - (SystemClock.uptimeMillis() - mStatusSince) + 999) / 1000;
            return frame(0x51, COUNTDOWN, (int) left);
        }
        if (mStatus == RUNNING || mStatus == STOPPING) {
            int seconds = (int) (mRunMs / 1000);
            int distance = (int) mDistance;
            int calories = (int) (mDistance * 0.7);
            int steps = (int) (mDistance / 0.75);
            return frame(0x51, mStatus, mSpeed, mIncline,
                    seconds & 0xFF, seconds >> 8 & 0xFF,
                    distance & 0xFF, distance >> 8 & 0xFF,
                    calories & 0xFF, calories >> 8 & 0xFF,
                    steps & 0xFF, steps >> 8 & 0xFF,
                    0);
        }
        return frame(0x51, STANDBY);
    }

    private static byte[] frame(int... body) {
        byte[] frame = new byte[body.length + 3];
        frame[0] = 0x02;
        byte xor = 0;
        for (int i = 0; i < body.length; i++) {
            frame[i + 1] = (byte) body[i];
            xor ^= (byte) body[i];
        }
        frame[body.length + 1] = xor;
        frame[body.length + 2] = 0x03;
        return frame;
    }

    /** A valid frame's command and data; anything else is taken as command and data already. */
    private static byte[] body(byte[] value) {
        int n = value.length;
        if (n >= 4 && value[0] == 0x02 && value[n - 1] == 0x03) {
            byte xor = 0;
            for (int i = 1; i < n - 2; i++) {
                xor ^= value[i];
            }
            if (xor == value[n - 2]) {
                return Arrays.copyOfRange(value, 1, n - 2);
            }
        }
        return value;
    }
}

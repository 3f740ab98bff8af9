// Stand-in for the FitShow BLE library's CheckCodeUtil (com.xm.fit.fsble.ble): frames a command with its XOR check code.
package com.xm.fit.fsble.ble;

public final class CheckCodeUtil {
    private static final byte FRAME_START = 0x02;
    private static final byte FRAME_END = 0x03;

    private CheckCodeUtil() {
    }

    /**
     * Frames a command as START, body, XOR of the body, END. The body is the input without its
     * leading START byte (if it has one). An input that is already such a frame, with a matching
     * check code, comes back unchanged: {0x02, 0x50, 0x02} gives {0x02, 0x50, 0x02, 0x52, 0x03},
     * and {0x02, 0x51, 0x51, 0x03} stays as it is.
     */
    public static byte[] getXor(byte[] data) {
        if (data == null) {
            return null;
        }
        if (isFrame(data)) {
            return data.clone();
        }
        int from = data.length > 0 && data[0] == FRAME_START ? 1 : 0;
        int bodyLength = data.length - from;
        byte[] frame = new byte[bodyLength + 3];
        frame[0] = FRAME_START;
        byte xor = 0;
        for (int i = 0; i < bodyLength; i++) {
            frame[i + 1] = data[from + i];
            xor ^= data[from + i];
        }
        frame[bodyLength + 1] = xor;
        frame[bodyLength + 2] = FRAME_END;
        return frame;
    }

    private static boolean isFrame(byte[] data) {
        int n = data.length;
        if (n < 4 || data[0] != FRAME_START || data[n - 1] != FRAME_END) {
            return false;
        }
        byte xor = 0;
        for (int i = 1; i < n - 2; i++) {
            xor ^= data[i];
        }
        return xor == data[n - 2];
    }
}

// Stand-in for the FitShow BLE library's RequestTask (com.xm.fit.fsble.ble.queue): one queued write.
package com.xm.fit.fsble.ble.queue;

public final class RequestTask {
    private final String mAddress;
    private final byte[] mData;

    private RequestTask(String address, byte[] data) {
        mAddress = address;
        mData = data;
    }

    public static RequestTask newWriteTask(String address, byte[] data) {
        return new RequestTask(address, data);
    }

    public String getAddress() {
        return mAddress;
    }

    public byte[] getData() {
        return mData;
    }
}

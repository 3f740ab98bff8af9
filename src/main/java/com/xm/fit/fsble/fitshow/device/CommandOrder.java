/*
 * Builds and sends control and query frames for one fitness machine over BLE, using the treadmill
 * layout (State constants) for Treadmill and Steppers and the bicycle layout (BicycleState
 * constants) for every other DeviceType. Single frames go out at once through write, which reports
 * into the shared bleWriteCallback. Multi-step sequences are queued through Ble.writeQueueDelay as
 * write tasks addressed by the device's BLE address, and the device's special-command flag is set
 * before each such frame. The constructor registers the keep-alive query with Ble.options(), so an
 * instance should be built for a device before any other call on it.
 */
package com.xm.fit.fsble.fitshow.device;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xm.fit.fsble.ble.Ble;
import com.xm.fit.fsble.ble.CheckCodeUtil;
import com.xm.fit.fsble.ble.callback.BleWriteCallback;
import com.xm.fit.fsble.ble.model.BleDevice;
import com.xm.fit.fsble.ble.queue.RequestTask;
import com.xm.fit.fsble.fitshow.constants.BicycleState;
import com.xm.fit.fsble.fitshow.constants.State;

import java.util.Calendar;

public class CommandOrder {
    /**
     * Treadmill and stepper status query; getStatus and sendAlive pass it through
     * CheckCodeUtil.getXor, and the constructor registers it as is.
     */
    public static byte[] treadmillStatus = {State.ORDER_START, 0x51, 0x51, 0x03};
    /**
     * Two-byte treadmill stop frame, which turnOff sends without getXor.
     */
    public static byte[] treadmillStop = {State.SYS_CONTROL, 3};
    public static byte[] treadmillContinue = {State.ORDER_START, State.SYS_CONTROL, State.CONTROL_CONTINUE, 0x51, 0x03};

    /**
     * Bicycle status query, used in the same three places as treadmillStatus.
     */
    public static byte[] bicycleStatus = {BicycleState.ORDER_START, 0x42, 0x42, 0x03};
    public static byte[] bicycleStop = {BicycleState.CarTableControl, BicycleState.CarTableControlStop};
    /**
     * Two-byte bicycle data query, which sendAlive sends after getXor.
     */
    public static byte[] bicycleData = {BicycleState.CarTableData, 1};

    /**
     * Bicycle data query that the constructor registers and getBicycleData queues, both without
     * getXor.
     */
    public byte[] bicycleDataCmd = {BicycleState.ORDER_START, BicycleState.CarTableData, 0x01, 0x42, 0x03};//查询数据指令

    private Ble<BleDevice> ble = Ble.getInstance();

    private BleDevice currentDevice;
    private DeviceType currentType;

    public CommandOrder(BleDevice currentDevice, DeviceType currentType) {
        this.currentDevice = currentDevice;
        this.currentType = currentType;

        // Treadmills and steppers register treadmillStatus; any other type, null included,
        // registers bicycleDataCmd and then bicycleStatus.
        if (currentType == DeviceType.Treadmill || currentType == DeviceType.Steppers) {
            Ble.options().setAliveCmd(treadmillStatus);//设置查询指令
        } else {
            Ble.options().setAliveCmd(bicycleDataCmd);//设置查询指令
            Ble.options().setAliveCmd(bicycleStatus);//设置查询指令
        }
    }

    /**
     * Immediate write; its outcome is recorded in mWriteSuccess through bleWriteCallback.
     */
    private void write(byte[] order) {
        ble.write(currentDevice, order, bleWriteCallback);
    }

    /**
     * Queued with a delay of 500 and no callback, so these writes never change mWriteSuccess.
     */
    private void writeDelay(byte[] order) {
        ble.writeQueueDelay(500, RequestTask.newWriteTask(currentDevice.getBleAddress(), order));
    }

    /**
     * Any type other than Treadmill or Steppers, null included, gets the bicycle frame.
     */
    public void getStatus() {
        DeviceType type = currentType;
        if (type != DeviceType.Treadmill && type != DeviceType.Steppers) {
            write(CheckCodeUtil.getXor(bicycleStatus));
        } else {
            write(CheckCodeUtil.getXor(treadmillStatus));
        }

    }

    /**
     * The bicycle branch queues two parameter queries, with delays 300 and then 100, both sent
     * without getXor. The treadmill branch queues a speed-info query through writeDelay after
     * getXor.
     */
    public void sendDevicesInfo() {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);//获取日期
        int week = c.get(Calendar.DAY_OF_WEEK);//获取天，如星期一，周2
        int hour = c.get(Calendar.HOUR_OF_DAY);//获取小时
        int minute = c.get(Calendar.MINUTE);//获取分钟
        int second = c.get(Calendar.SECOND);//获取秒

        DeviceType type = currentType;
        if (type != DeviceType.Treadmill && type != DeviceType.Steppers) {
            currentDevice.setSpecialCmd(true);
            byte[] byteMax = {BicycleState.ORDER_START, BicycleState.CarTableParam, BicycleState.CarTableParamInfo, 0x43, 0x03};
            ble.writeQueueDelay(300, RequestTask.newWriteTask(currentDevice.getBleAddress(), byteMax));
            currentDevice.setSpecialCmd(true);
            byte[] byteMin = {BicycleState.ORDER_START, BicycleState.CarTableParam, BicycleState.CarTableParamTotal, 0x42, 0x03};
            ble.writeQueueDelay(100, RequestTask.newWriteTask(currentDevice.getBleAddress(), byteMin));
        } else {
            byte[] order = {State.ORDER_START, State.SYS_INFO, State.INFO_SPEED};//获取速度信息
            currentDevice.setSpecialCmd(true);
            writeDelay(CheckCodeUtil.getXor(order));
        }
    }

    /**
     * Builds an 11-byte frame in which bytes 3 to 6 hold age lowest byte first. For example,
     * 0x01020304 would give 04 03 02 01. Bytes 7 to 10 stay zero, and since age is 0 here, bytes 3
     * to 10 are all zero.
     */
    public void sendUserInfo() {
        byte[] userInfo = new byte[11];
        userInfo[0] = State.STATUS_START;
        DeviceType type = currentType;
        if (type != DeviceType.Treadmill && type != DeviceType.Steppers) {
            userInfo[1] = BicycleState.CarTableControl;
            userInfo[2] = BicycleState.CarTableControlUser;

        } else {
            userInfo[1] = State.SYS_CONTROL;
            userInfo[2] = State.CONTROL_USER;
        }
        int age = 0;
        userInfo[3] = (byte) (age & 0xFF);
        userInfo[4] = (byte) ((age & 0xFF00) >> 8);
        userInfo[5] = (byte) ((age & 0xFF0000) >> 16);
        // The cast to byte keeps only the low 8 bits, so the sign extension from >> on the top
        // byte does not affect the result.
        userInfo[6] = (byte) ((age & 0xFF000000) >> 24);
        writeDelay(CheckCodeUtil.getXor(userInfo));
    }

    /**
     * Sends the bare two-byte continue frame, with no start byte and no getXor.
     */
    public void treadmillContinue() {
        byte[] order = new byte[]{State.SYS_CONTROL, State.CONTROL_CONTINUE};
        write(order);
    }

    /**
     * Chooses the layout from the type argument, not from currentType. Speed and slope are each
     * narrowed to one byte, so a value like 300 is sent as 44 (300 − 256).
     */
    public void controlTreadmill(DeviceType type, int speed, int slope) {
        if (type != DeviceType.Treadmill && type != DeviceType.Steppers) {
            write(new byte[]{BicycleState.CarTableControl, BicycleState.CarTableControlParam, (byte) speed, (byte) slope});
        } else {
            write(new byte[]{State.SYS_CONTROL, State.CONTROL_RUN, (byte) speed, (byte) slope});
        }
    }

    /**
     * Always uses the treadmill layout, whatever currentType is.
     */
    public void controlTreadSpeedSlope(int speed, int slope) {
        write(new byte[]{State.SYS_CONTROL, State.CONTROL_RUN, (byte) speed, (byte) slope});
    }

    /**
     * Takes slope first but writes speed first, so the frame matches controlTreadSpeedSlope byte
     * for byte.
     */
    public void controlTreadSlopeSpeed(int slope, int speed) {
        write(new byte[]{State.SYS_CONTROL, State.CONTROL_RUN, (byte) speed, (byte) slope});
    }

    /**
     * The speed slot carries resistance here, because FitSportManager.sendResistanceCMD passes its
     * resistance value as the first argument.
     */
    public void controlBicycleResSlope(int speed, int slope) {
        write(new byte[]{BicycleState.CarTableControl, BicycleState.CarTableControlParam, (byte) speed, (byte) slope});
    }

    /**
     * 延迟0.1s发送
     *
     * @param type  设备类型
     * @param speed 速度 或者 阻力
     * @param slope 斜率
     */
    public void controlTreadmillDelay(DeviceType type, int speed, int slope) {
        // Unlike controlTreadmill, this prepends State.ORDER_START, passes the frame through
        // getXor and queues it with delay 100 instead of writing at once.
        if (type != DeviceType.Treadmill && type != DeviceType.Steppers) {
            byte[] bytes = {State.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlParam, (byte) speed
                    , (byte) slope};
            ble.writeQueueDelay(100, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(bytes)));
        } else {
            byte[] bytes = {State.ORDER_START, State.SYS_CONTROL, State.CONTROL_RUN, (byte) speed, (byte) slope};
            ble.writeQueueDelay(100, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(bytes)));
        }
    }

    /**
     * Sends the raw two-byte stop frame for the current type without getXor.
     */
    public void turnOff() {
        if (currentType != DeviceType.Treadmill && currentType != DeviceType.Steppers) {
            write(bicycleStop);
        } else {
            write(treadmillStop);
        }
    }

    /**
     * Does nothing for treadmills and steppers. For other types it queues three frames in order:
     * ready, a fixed user-info frame and a sport-mode frame in free mode. Each is queued with
     * delay 300 and preceded by setting the special-command flag.
     */
    public void readyStart() {
        if (currentType == DeviceType.Treadmill || currentType == DeviceType.Steppers) {
            return;
        }
        currentDevice.setSpecialCmd(true);
        byte[] bytes = {BicycleState.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlReady};
        ble.writeQueueDelay(300, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(bytes)));


        currentDevice.setSpecialCmd(true);
        byte[] array = {BicycleState.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlUser, 0, 0x00, 0x00, 0x00, 0x3C, (byte) 0xAA, 0x18, 0x00};//用户信息指令
        ble.writeQueueDelay(300, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(array)));
        currentDevice.setSpecialCmd(true);
        byte[] params = {BicycleState.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlSportMode, 0x01, 0, 0, 0, BicycleState.CarTableStartModeFree, 0, 0, 0};//设置模式的指令
        ble.writeQueueDelay(300, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(params)));
    }

    /**
     * The bicycle branch queues the same three frames as readyStart, each with delay 100, followed
     * by the start frame. The treadmill branch queues a normal-mode start frame and then an
     * incline query, both through writeDelay.
     */
    public void turnOn() {
        DeviceType type = currentType;
        if (type != DeviceType.Treadmill && type != DeviceType.Steppers) {
            currentDevice.setSpecialCmd(true);
            byte[] bytes = {BicycleState.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlReady};
            ble.writeQueueDelay(100, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(bytes)));


            currentDevice.setSpecialCmd(true);
            byte[] array = {BicycleState.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlUser, 0, 0x00, 0x00, 0x00, 0x3C, (byte) 0xAA, 0x18, 0x00};//用户信息指令
            ble.writeQueueDelay(100, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(array)));
            currentDevice.setSpecialCmd(true);
            byte[] params = {BicycleState.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlSportMode, 0x01, 0, 0, 0, BicycleState.CarTableStartModeFree, 0, 0, 0};//设置模式的指令
            ble.writeQueueDelay(100, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(params)));

            currentDevice.setSpecialCmd(true);
            byte[] order = {BicycleState.ORDER_START, BicycleState.CarTableControl, BicycleState.CarTableControlStart};//开始运动
            ble.writeQueueDelay(100, RequestTask.newWriteTask(currentDevice.getBleAddress(), CheckCodeUtil.getXor(order)));
        } else {
            byte[] bytes = {State.ORDER_START, State.SYS_CONTROL, State.CONTROL_START, 0, 0, 0, 0, State.SYS_MODE_NORMAL, 0, 0, 0};//发送开始指令
            currentDevice.setSpecialCmd(true);
            writeDelay(CheckCodeUtil.getXor(bytes));

            byte[] bytesMax = {State.ORDER_START, State.SYS_INFO, State.INFO_INCLINE};//发送获取斜率指令
            currentDevice.setSpecialCmd(true);
            writeDelay(CheckCodeUtil.getXor(bytesMax));
        }
    }

    public void getBicycleData() {
        // Queued with delay 50 and sent without getXor.
        ble.writeQueueDelay(50, RequestTask.newWriteTask(currentDevice.getBleAddress(), bicycleDataCmd));//发送查询指令
    }

    /**
     * Bicycles get two immediate writes, status and then the data query; treadmills and steppers
     * get only the status query.
     */
    public void sendAlive() {
        DeviceType type = currentType;
        if (type != DeviceType.Treadmill && type != DeviceType.Steppers) {
            write(CheckCodeUtil.getXor(bicycleStatus));
            write(CheckCodeUtil.getXor(bicycleData));
        } else {
            write(CheckCodeUtil.getXor(treadmillStatus));
        }
    }

    /**
     * Holds the outcome of the most recent callback from a write() call.
     */
    private boolean mWriteSuccess = false;

    /**
     * Shared by every immediate write: success sets the flag to true, and failure first runs the
     * superclass handling and then sets it to false.
     */
    BleWriteCallback<BleDevice> bleWriteCallback = new BleWriteCallback<BleDevice>() {
        @Override
        public void onWriteSuccess(BleDevice bleDevice, BluetoothGattCharacteristic characteristic) {
            mWriteSuccess = true;
        }

        @Override
        public void onWriteFailed(BleDevice bleDevice, int failType) {
            super.onWriteFailed(bleDevice, failType);
            mWriteSuccess = false;
        }
    };
}

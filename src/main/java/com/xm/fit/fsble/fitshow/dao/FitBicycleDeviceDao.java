/*
 * Decodes framed notification bytes from an exercise bike and writes the results into the device's
 * FitBicycleData. parseData is the entry point: it checks the start byte, the 0x03 end byte and an
 * XOR checksum. It then routes on the command byte at index 1 and the sub-command at index 2,
 * either storing parameter values here, calling setData2 plus parseStatus for 0x42 frames, or
 * calling setData for CarTableData frames. One shared instance is used, and its fields keep the
 * last parameter values decoded.
 */
package com.xm.fit.fsble.fitshow.dao;

import android.util.Log;

import com.xm.fit.fsble.ble.utils.ByteUtils;
import com.xm.fit.fsble.fitshow.bean.FitBicycleData;
import com.xm.fit.fsble.fitshow.constants.BicycleState;
import com.xm.fit.fsble.fitshow.device.BicycleDeviceStatus;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;
import com.xm.fit.fsble.fitshow.device.FitSportManager;

public class FitBicycleDeviceDao implements FitDeviceInterface {

    private static FitBicycleDeviceDao fitBicycleDeviceDao = null;

    private FitBicycleDeviceDao() {
    }

    /**
     * 获取设备单例
     */
    public static FitBicycleDeviceDao getInstance() {
        if (fitBicycleDeviceDao == null) {
            fitBicycleDeviceDao = new FitBicycleDeviceDao();
        }
        return fitBicycleDeviceDao;

    }

    /**
     * These hold the values from the most recently parsed parameter frame, whichever device it
     * came from; each value is also copied into that device's data.
     */
    private int maxResistance;//最大阻力
    private int maxSlope;//最大坡度
    private int configuration;//配置
    private int deviceParagraph;//档位


    @Override
    public void parseData(FitSportDevice fitSportDevice, byte[] dataIn) {
        int j = dataIn.length;
        // Precondition: the device's data must be a FitBicycleData, since this cast runs before
        // any other check.
        FitBicycleData fitBicycleData = (FitBicycleData) fitSportDevice.getDeviceData();
        if (dataIn.length != 0) {
            if (dataIn[0] == BicycleState.ORDER_START && dataIn[j - 1] == 3) {
                // A frame is START, command, sub-command, payload, checksum, 0x03. The XOR covers
                // every byte after START up to the checksum; for example START 0x42 0x01 0x43 0x03
                // passes because 0x42 ^ 0x01 = 0x43.
                int xor = 0;
                for (int i = 1; i < j - 2; i++) {
                    xor ^= dataIn[i];
                }
                boolean isSuccess;
                // Masking and casting back to byte lets the comparison match the signed checksum
                // byte even when it is above 0x7F.
                byte jiaoyanhe = (byte) (xor & 0xff);
                if (jiaoyanhe == dataIn[j - 2]) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                if (isSuccess) {
                    if (dataIn[1] == BicycleState.CarTableParam) {
                        if (dataIn[2] == BicycleState.CarTableParamInfo) {
                            // This branch needs indices 3 to 6, so the frame must have at least
                            // seven bytes. The values are kept as signed bytes, so a raw 0x80 or
                            // higher is stored as a negative number.
                            if (j > 6) {
                                maxResistance = dataIn[3];
                                maxSlope = dataIn[4];
                                configuration = dataIn[5];
                                deviceParagraph = dataIn[6];
                                fitBicycleData.setMaxResistance(maxResistance);//最大阻力
                                fitBicycleData.setMaxSlope(maxSlope);//最大坡度
                                fitBicycleData.setConfiguration(configuration);//配置
                                fitBicycleData.setDeviceParagraph(deviceParagraph);//档位
                            }
                        } else if (dataIn[2] == BicycleState.CarTableParamTotal) {
                            if (j > 4 && dataIn[3] != jiaoyanhe) {
                                byte value = dataIn[4];
                            }
                        } else if (dataIn[2] == 0x04) {
                            // Sub-command 0x04 is only logged as hex.
                            Log.d("device time", ByteUtils.toHexString(dataIn));
                        }
                    } else if (dataIn[1] == 0x42) {
                        // For sub-command 0x02 the readings are decoded first, then parseStatus
                        // reads the same index 2. Such a frame therefore also sets status 2; other
                        // 0x42 sub-commands only update the status.
                        if (dataIn[2] == 0x02) {
                            setData2(fitSportDevice, dataIn);
                        }
                        parseStatus(fitSportDevice, dataIn);
                    } else if (dataIn[1] == BicycleState.CarTableData) {
                        setData(fitSportDevice, dataIn);
                    } else if (dataIn[1] == BicycleState.CarTableControl) {
                        if (dataIn[2] == BicycleState.CarTableControlStop) {
                        }
                    }
                }
            } else if (String.valueOf(dataIn[0] & 0xFF).equals("16")) {
            }
        }
    }

    /**
     * Decodes a 0x42 live frame of at least 13 bytes into speed, resistance, cadence, heart rate,
     * power, slope and gear; the two-byte values are little-endian. Sub-command 0x02 also sends
     * the get-bicycle-data command through FitSportManager and reads the heart rate. Sub-command
     * 0x03 leaves heart at 0, and any other sub-command writes zeros for every field.
     */
    public void setData2(FitSportDevice fitSportDevice, byte[] dataIn) {
        int resistance = 0;
        int frequency = 0;
        int heart = 0;
        int watt = 0;
        int rhSlope = 0;
        int rhParagraph = 0;
        int speed  = 0;
        if (fitSportDevice == null) {
            return;
        }

        if (dataIn == null || dataIn.length < 13) {
            return;
        }
        if (fitSportDevice.getDeviceData() == null) {
            return;
        }
        if (!(fitSportDevice.getDeviceData() instanceof FitBicycleData)) {
            return;
        }
        FitBicycleData fitBicycleData = (FitBicycleData) fitSportDevice.getDeviceData();
        if (dataIn[2] == 0x02) {
            FitSportManager.getInstance().sendGetBicycleDataCMD();
             // Low byte first: bytes 3-4 of 0x2C 0x01 give 0x2C + (0x01 << 8) = 300.
             speed = (dataIn[3] & 0xFF) + ((dataIn[4] & 0xFF) << 8);
             resistance = (dataIn[5] & 0xFF) ;
             frequency = (dataIn[6] & 0xFF) + ((dataIn[7] & 0xFF) << 8);
             heart = (dataIn[8] & 0xFF);
             watt = (dataIn[9] & 0xFF) + ((dataIn[10]& 0xFF) << 8);
                // Power is scaled down by 10 with integer division, so the fraction is dropped: a
                // raw 0x04D2 = 1234 becomes 123.
                watt /= 10;
             rhSlope = (dataIn[11] & 0xFF);
             rhParagraph = dataIn[12] & 0xFF;
        } else if (dataIn[2] == 0x03) {
             resistance = dataIn[5] & 0xFF;
             frequency = (dataIn[6] & 0xFF) + ((dataIn[7] & 0xFF) << 8);
             watt = (dataIn[9] & 0xFF) + ((dataIn[10]& 0xFF) << 8);
                watt /= 10;
             rhSlope = (dataIn[11] & 0xFF);
             rhParagraph = dataIn[12] & 0xFF;
             speed = ((dataIn[3] & 0xFF)) + ((dataIn[4] & 0xFF) << 8);
        }
        // These setters run whatever the sub-command, so values it did not decode overwrite the
        // previous readings with 0.
        fitBicycleData.setSpeed(speed);
        fitBicycleData.setResistance(resistance);
        fitBicycleData.setHeart(heart);
        fitBicycleData.setWatt(watt);
        fitBicycleData.setSlope(rhSlope);
        fitBicycleData.setFrequency(frequency);
        fitBicycleData.setParagraph(rhParagraph);


    }

    /**
     * 解析析状态数据
     * status	设备运行状态值	1
     * status
     * 解析为
     * 0	准备好(init)
     * 1	健身中(workout)
     * 2	暂停(pauseing)
     * 3	开始(mstopSta)
     */
    @Override
    public void parseStatus(FitSportDevice fitSportDevice, byte[] dataIn) {
            int status = -1;
        if (fitSportDevice == null) {
            return;
        }
        if (dataIn == null || dataIn.length < 3) {
            return;
        }
        if (fitSportDevice.getDeviceData() == null) {
            return;
        }
        if (!(fitSportDevice.getDeviceData() instanceof FitBicycleData)) {
            return;
        }
        FitBicycleData fitBicycleData = (FitBicycleData) fitSportDevice.getDeviceData();

            // Maps the byte at index 2 to a status code. 0x20 and 0x21 become decimal 20 and 21,
            // not 32 and 33, and any other byte leaves -1 for BicycleDeviceStatus.getDeviceStatus.
            if(dataIn[2] == 0x01){
                status = 1;
            }else if(dataIn[2] == 0x00){
                status = 0;
            }else if(dataIn[2] == 0x20){
                status = 20;
            }else if(dataIn[2] == 0x21){
                status = 21;
            }else if(dataIn[2] == 0x03){
                status = 3;
            }else if(dataIn[2] == 0x02){
                status = 2;
            }

            Log.d("parseStatus", "  " + (int) dataIn[2]);
            // previousStatus moves only on a real transition, so repeated frames with the same
            // status keep the status that came before it.
            if (fitBicycleData.getCurrentStatus() != BicycleDeviceStatus.getDeviceStatus(status)) {
                fitBicycleData.setPreviousStatus(fitBicycleData.getCurrentStatus());
            }
            fitBicycleData.setCurrentStatus(BicycleDeviceStatus.getDeviceStatus(status));

    }

    /**
     * Decodes CarTableData frames. Sub-command 1 needs at least 11 bytes and carries time,
     * distance, calories and count as little-endian pairs starting at index 3.
     */
    @Override
    public void setData(FitSportDevice fitBicycleDevice, byte[] dataIn) {
        int spentTime = 0;
        int spentCalorie = 0;
        int distance = 0;
        int cycleCount = 0;
        if (dataIn == null || dataIn.length < 3) {
            return;
        }
        switch (dataIn[2]) {
            case 1:
                if (dataIn.length < 11) {
                    break;
                }
                spentTime = (dataIn[3] & 0xFF)+ ((dataIn[4] & 0xFF) << 8);
                distance = (dataIn[5] & 0xFF)+ ((dataIn[6] & 0xFF) << 8);
                // A set top bit in the distance pair is cleared and the rest multiplied by 10, so
                // 0x8005 gives 5 × 10 = 50, while 0x0005 stays 5.
                if (distance >= 32768) {
                    distance = distance - 32768;
                    distance = distance * 10;
                }
                spentCalorie = ((dataIn[7] & 0xFF) + ((dataIn[8] & 0xFF) << 8));
                cycleCount = ((dataIn[9] & 0xFF) + ((dataIn[10] & 0xFF) << 8));

                fitBicycleDevice.getDeviceData().setTime(spentTime);
                fitBicycleDevice.getDeviceData().setCalories(spentCalorie);
                fitBicycleDevice.getDeviceData().setDistance(distance);
                fitBicycleDevice.getDeviceData().setCount(cycleCount);
                break;
            case 2:
                if (dataIn.length < 5) {
                    break;
                }
                int low4 = (dataIn[3] & 0xFF);
                int high4 = (dataIn[4] & 0xFF);
                break;
        }

    }
}

/*
 * Decodes framed notification bytes from a treadmill into the device's FitTreadmillData. parseData
 * checks the start byte, the 0x03 end byte and the XOR checksum, then stores speed and incline
 * limits from SYS_INFO frames. For 0x51 frames it strips the start, checksum and end bytes and
 * hands the rest to parseStatus. parseStatus maps the status byte and, for statuses 1, 3 and 4,
 * also passes the same bytes to setData for the live readings. The limit fields are static, so
 * they keep the last values parsed.
 */
package com.xm.fit.fsble.fitshow.dao;

import com.xm.fit.fsble.fitshow.bean.FitTreadmillData;
import com.xm.fit.fsble.fitshow.constants.State;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;
import com.xm.fit.fsble.fitshow.device.TreadsDeviceStatus;

public class FitTreadDeviceDao implements FitDeviceInterface {
    private  static FitTreadDeviceDao fitTreadDeviceDao = null;
    private static int maxSpeed ;//最大速度
    private static float minSpeed;//最小速度
    private static int maxSlope;//最大坡度
    private static int minSlope  ;//最小坡度
    private FitTreadDeviceDao() {
    }

    public static FitTreadDeviceDao getInstance() {
        if (fitTreadDeviceDao == null) {
            fitTreadDeviceDao = new FitTreadDeviceDao();
        }
        return fitTreadDeviceDao;
    }

    @Override
    public void parseStatus(FitSportDevice fitSportDevice, byte[] dataIn) {

        // Expects 0x51 at index 0 and the status at index 1, as built by parseData; anything else
        // leaves status -1. 0x0A maps to 10.
        int status = -1;
        if (fitSportDevice == null) {
            return;
        }
        if (dataIn == null || dataIn.length < 2) {
            return;
        }
        if (fitSportDevice.getDeviceData() == null) {
            return;
        }
        // Precondition: the device's data must be a FitTreadmillData, since this cast has no type
        // check.
        FitTreadmillData fitTreadmillData = (FitTreadmillData) fitSportDevice.getDeviceData();
        if (dataIn[0] == 0x51) {
            if (dataIn[1] == 0x00) {
                status = 0;
            } else if (dataIn[1] == 0x01) {
                status = 1;
                setData(fitSportDevice, dataIn);
            } else if (dataIn[1] == 0x02) {
                status = 2;
            } else if (dataIn[1] == 0x03) {
                status = 3;
                setData(fitSportDevice, dataIn);

            } else if (dataIn[1] == 0x04) {
                status = 4;
                setData(fitSportDevice, dataIn);

            } else if (dataIn[1] == 0x05) {
                status = 5;
            } else if (dataIn[1] == 0X06) {
                status = 6;
            } else if (dataIn[1] == 0X0A) {
                status = 10;
            }
        }

        // previousStatus changes only when the status changes, so it always holds the last status
        // that differed from the current one.
        if (fitTreadmillData.getCurrentStatus() != TreadsDeviceStatus.getDeviceStatus(status)) {
            fitTreadmillData.setPreviousStatus(fitTreadmillData.getCurrentStatus());
        }
        fitTreadmillData.setCurrentStatus(TreadsDeviceStatus.getDeviceStatus(status));
    }

    @Override
    public void setData(FitSportDevice fitSportDevice, byte[] dataIn) {
        if (fitSportDevice == null) {
            return;
        }
        if (fitSportDevice.getDeviceData() == null) {
            return;
        }
        if (dataIn == null || dataIn.length < 13) {
            return;
        }

        // Offsets count from the 0x51 byte. Speed is at 2 and incline at 3, then little-endian
        // pairs for time (4-5), distance (6-7), calories (8-9) and count (10-11), with heart rate
        // at 12. Needing 13 bytes here means the full frame must be at least 16 bytes.
        int speed = dataIn[2] & 0xFF;
        // Keeping slope as a byte restores its sign, so a raw 0xFE is stored as -2.
        byte slope = (byte) (dataIn[3] & 0xFF);
        int spentTime = (dataIn[4] & 0xFF)+ ((dataIn[5] & 0xFF) << 8);
        // Multiplying the high byte by 0x100 is the same as shifting it left by 8: 0x10 0x27 gives
        // 16 + 39 × 256 = 10000.
        int distance = (dataIn[6] & 0xFF)+ (dataIn[7] & 0xFF)* 0x100 ;
        int spentCalorie = (dataIn[8] & 0xFF)+ (dataIn[9] & 0xFF)* 0x100;
        int cycleCount = (dataIn[10] & 0xFF)+ (dataIn[11] & 0xFF)* 0x100;
        int heart = dataIn[12] & 0xFF;

        fitSportDevice.getDeviceData().setSpeed(speed);
        fitSportDevice.getDeviceData().setSlope(slope);

        fitSportDevice.getDeviceData().setDistance(distance);
        fitSportDevice.getDeviceData().setTime(spentTime);
        fitSportDevice.getDeviceData().setCalories(spentCalorie);
        fitSportDevice.getDeviceData().setCount(cycleCount);
        fitSportDevice.getDeviceData().setHeart(heart);
    }

    @Override
    public void parseData(FitSportDevice fitSportDevice, byte[] dataIn) {
        int j = dataIn.length;
        FitTreadmillData fitTreadmillData = (FitTreadmillData) fitSportDevice.getDeviceData();
        if (dataIn.length != 0) {
            // The frame check is the same as in the bicycle parser: the XOR of every byte between
            // START and the checksum must equal the byte just before the 0x03 end.
            if (dataIn[0] == State.ORDER_START && dataIn[j - 1] == 3) {
                int xor = 0;
                for (int i = 1; i < j - 2; i++) {
                    xor ^= dataIn[i];
                }
                boolean isSuccess;
                byte jiaoyanhe = (byte) (xor &0xFF);
                if (jiaoyanhe == dataIn[j - 2]) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
                if (isSuccess) {
                    if (dataIn[1] == State.SYS_INFO) {
                        if (dataIn[2] == State.INFO_SPEED) {
                            if (j > 4) {
                                maxSpeed =dataIn[3] & 0xFF;
                                minSpeed = dataIn[4] & 0xFF;
                                fitTreadmillData.setMaxSpeed(maxSpeed);
                                fitTreadmillData.setMinSpeed(minSpeed);
                            }
                        } else if (dataIn[2] == State.INFO_INCLINE) {
                            // Frames longer than 7 bytes give the incline limits as unsigned
                            // bytes.
                            if (j > 7) {//坡度与阻力
                                maxSlope = (dataIn[3] & 0xFF);
                                minSlope = (dataIn[4] & 0xFF);
                                int resistance	=  (dataIn[5] & 0xFF);
                                fitTreadmillData.setMaxSlope(maxSlope);
                                fitTreadmillData.setMinSlope(minSlope);
                            } else if (j == 7) {
                                // A 7-byte frame gives signed bytes. A positive byte 4 is
                                // subtracted from byte 3 for the maximum and negated for the
                                // minimum, so 15 and 3 give max 12 and min -3. A negative byte 4
                                // is kept as the minimum, so 15 and -2 give max 15 and min -2.
                                maxSlope = dataIn[3]-(dataIn[4]>0?dataIn[4]:0);
                                minSlope = dataIn[4]>=0? -dataIn[4]:dataIn[4];//最小坡度取负值
                                fitTreadmillData.setMaxSlope(maxSlope);
                                fitTreadmillData.setMinSlope(minSlope);
                            }
                        }
                    } else if (dataIn[1] == 0x51) {

                        // dt copies indices 1 to j-3, dropping START, the checksum and the end
                        // byte, so dt[0] is 0x51 and dt[1] is the status. A 16-byte frame yields
                        // the 13 bytes setData needs.
                        byte[] dt = new byte[j - 3];
                        for (int i = 1; i < j - 2; i++) {
                            dt[i-1] = dataIn[i];
                        }
                        parseStatus(fitSportDevice,dt);
                    } else if (dataIn[1] == State.SYS_CONTROL) {
                        if (dataIn[2] == 0x04) {

                        }
                    }
                }

            } else if (String.valueOf(dataIn[0] & 0xFF).equals("16")) {

            }
        }
    }
}

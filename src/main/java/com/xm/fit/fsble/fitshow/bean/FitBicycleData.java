/*
 * Holds the live state of an exercise-bike connection on top of the shared FitDeviceData fields.
 * It keeps the limits and gear setting from the device's parameter frame, the latest cadence,
 * resistance, power and gear readings, and the current and previous run status. The bicycle DAO
 * fills it as frames arrive, and getSpeedStr turns the stored speed into a display string.
 */
package com.xm.fit.fsble.fitshow.bean;

import com.xm.fit.fsble.fitshow.base.FitDeviceData;
import com.xm.fit.fsble.fitshow.device.BicycleDeviceStatus;
import com.xm.fit.fsble.fitshow.utils.DataUtil;

/**
 * 功能：自行车设备相关的数据
 */
public class FitBicycleData extends FitDeviceData {

    private int minResistance;//最小阻力
    private int maxResistance;//最大阻力

    private int configuration;//配置
    private int frequency;//频率
    private int resistance;//阻力
    private int watt;//瓦特
    /**
     * paragraph is the gear taken from each live 0x42 data frame, while deviceParagraph comes from
     * the device parameter frame.
     */
    private int paragraph;//档位
    private int deviceParagraph;//档位

    /**
     * previousStatus keeps the last status that differed from the newest one, because the DAO
     * copies currentStatus here only when a new status value differs from it.
     */
    private BicycleDeviceStatus previousStatus;
    private BicycleDeviceStatus currentStatus;

    /**
     * A null is lazily replaced with UNKNOWN, so this getter never returns null. getCurrentStatus
     * has no such default and returns null until something sets it.
     */
    public BicycleDeviceStatus getPreviousStatus() {
        if (previousStatus == null) {
            previousStatus = BicycleDeviceStatus.UNKNOWN;
        }
        return previousStatus;
    }

    public void setPreviousStatus(BicycleDeviceStatus previousStatus) {
        this.previousStatus = previousStatus;
    }

    public BicycleDeviceStatus getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(BicycleDeviceStatus currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getMinResistance() {
        return minResistance;
    }

    public void setMinResistance(int minResistance) {
        this.minResistance = minResistance;
    }

    public int getDeviceParagraph() {
        return deviceParagraph;
    }

    public void setDeviceParagraph(int deviceParagraph) {
        this.deviceParagraph = deviceParagraph;
    }

    public int getConfiguration() {
        return configuration;
    }

    public void setConfiguration(int configuration) {
        this.configuration = configuration;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getResistance() {
        return resistance;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public int getWatt() {
        return watt;
    }

    public void setWatt(int watt) {
        this.watt = watt;
    }

    public int getParagraph() {
        return paragraph;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }

    public int getMaxResistance() {
        return maxResistance;
    }

    public void setMaxResistance(int maxResistance) {
        this.maxResistance = maxResistance;
    }

    /**
     * Speed is stored scaled by 100, so a raw 1234 becomes 12.34f before DataUtil.getFloat formats
     * it with a precision argument of 1.
     */
    @Override
    public String getSpeedStr() {
        return DataUtil.getFloat(speed / 100f, 1) + "";
    }
}

/*
 * Extends the shared readings with the treadmill's speed range and two status slots, previous and
 * current. The setters fill the two slots independently, and nothing here copies current into
 * previous.
 */
package com.xm.fit.fsble.fitshow.bean;

import com.xm.fit.fsble.fitshow.base.FitDeviceData;
import com.xm.fit.fsble.fitshow.device.TreadsDeviceStatus;

/**
 * 功能：跑步机设备相关的数据
 */
public class FitTreadmillData extends FitDeviceData {
    private int maxSpeed;//最大速度
    private float minSpeed;//最小速度

    private TreadsDeviceStatus previousStatus;
    private TreadsDeviceStatus currentStatus;

    public int getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    /**
     * Falls back to the status for -1, so this getter never returns null.
     */
    public TreadsDeviceStatus getPreviousStatus() {
        // On the first read, a null previous status is replaced with UNKNOWN and stored, so each
        // later read returns that same value until the setter changes it.
        if (previousStatus == null) {
            previousStatus = TreadsDeviceStatus.UNKNOWN;
        }
        return previousStatus;
    }

    public void setPreviousStatus(TreadsDeviceStatus previousStatus) {
        this.previousStatus = previousStatus;
    }

    /**
     * Unlike the previous status, this has no fallback and stays null until it is set.
     */
    public TreadsDeviceStatus getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(TreadsDeviceStatus currentStatus) {
        this.currentStatus = currentStatus;
    }
}

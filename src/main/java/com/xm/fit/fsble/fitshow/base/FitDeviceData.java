/*
 * Holds the workout readings shared by the fitness devices as raw integers in device units and
 * turns some of them into display text. Subclasses add their own fields, and values come in
 * through the plain setters. The string getters scale on read: speed and calories are divided by
 * ten and rounded half up to one decimal by DataUtil.getFloat, and time is split into hours,
 * minutes and seconds.
 */
package com.xm.fit.fsble.fitshow.base;

import com.xm.fit.fsble.fitshow.utils.DataUtil;

import java.util.Locale;

/**
 * 功能：器材运动数据的公共部分
 * 速度以0.1km/h为单位，时间以秒为单位，距离以米为单位，热量以0.1千卡为单位
 */
public abstract class FitDeviceData {
    protected int speed;//速度
    protected int slope;//坡度
    protected int maxSlope;//最大坡度
    protected int minSlope;//最小坡度
    protected int time;//运动时间
    protected int distance;//距离
    protected int calories;//热量
    protected int count;//步数或圈数
    protected int heart;//心率

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSlope() {
        return slope;
    }

    public void setSlope(int slope) {
        this.slope = slope;
    }

    public int getMaxSlope() {
        return maxSlope;
    }

    public void setMaxSlope(int maxSlope) {
        this.maxSlope = maxSlope;
    }

    public int getMinSlope() {
        return minSlope;
    }

    public void setMinSlope(int minSlope) {
        this.minSlope = minSlope;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    /**
     * 速度，km/h，一位小数
     */
    public String getSpeedStr() {
        // A speed of 125 gives 12.5f and then "12.5"; the + "" relies on Float.toString, so a
        // whole value such as 120 shows as "12.0".
        return DataUtil.getFloat(speed / 10f, 1) + "";
    }

    /**
     * 运动时间，mm:ss，满一小时为HH:mm:ss
     */
    public String getTimeStr() {
        // Minutes come from the remainder after whole hours, so they stay below 60: a time of 3725
        // gives hour 1, minute 2, second 5.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        // Under one hour the hour field is dropped, so 125 seconds shows as "02:05" while 3725
        // shows as "01:02:05"; Locale.US keeps the digits ASCII whatever the default locale.
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * 热量，千卡，一位小数
     */
    public String getCaloriesStr() {
        // Calories of 123 give 12.3.
        return DataUtil.getFloat(calories / 10f, 1) + "";
    }
}

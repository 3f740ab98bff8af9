/*
 * Sets up the app's Bluetooth LE layer in one call. It first prepares toast messages with the
 * given context, then builds the global Ble options and creates the Ble instance, reporting the
 * result through the supplied InitCallback.
 */
package com.xm.fit.fsble.fitshow;

import android.content.Context;

import com.xm.fit.fsble.ble.Ble;
import com.xm.fit.fsble.ble.FSBleWrapperCallback;
import com.xm.fit.fsble.ble.utils.UuidUtils;
import com.xm.fit.fsble.fitshow.utils.ToastUtils;

import java.util.UUID;

/**
 * 功能：初始化蓝牙
 */
public class BlueConfiguration {


    /**
     * 初始化蓝牙
     */
    public static void initBlue(Context mContext, Ble.InitCallback initCallback) {
        ToastUtils.init(mContext);
        // Each 16-bit id string is widened to a full 128-bit UUID string by UuidUtils before
        // UUID.fromString parses it. The main service, write characteristic, notify characteristic
        // and one-entry extra-service array tell the Ble layer which GATT entries to use, and
        // FSBleWrapperCallback receives the GATT events.
        Ble.options()
                .setLogBleEnable(false)//设置是否输出打印蓝牙日志
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setLogTAG("AndroidBLE")//设置全局蓝牙操作日志TAG
                .setAutoConnect(true)//设置是否自动连接
                .setIgnoreRepeat(false)//设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
                .setConnectFailedRetryCount(3)//连接异常时,重新连接次数
                .setConnectTimeout(3000L)//设置连接超时时长
                .setScanPeriod(1000L)//设置扫描时长
                .setMaxConnectNum(2)//最大连接数量
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("fff0")))//设置主服务的uuid
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("fff2")))//设置可写特征的uuid
                .setUuidServicesExtra(new UUID[]{UUID.fromString(UuidUtils.uuid16To128("180d"))})//设置的额外服务集合
                .setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("fff1")))//设置可通知特征的UUID
                .setBleWrapperCallback(new FSBleWrapperCallback())//设置Gatt回调
                .create(mContext, initCallback);
    }
}

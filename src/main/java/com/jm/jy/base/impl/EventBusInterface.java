package com.jm.jy.base.impl;

import com.jm.jy.config.MessageEvent;

/**
 * Components implementing this register with the bus, post coded events and receive them through
 * onEventCallBack.
 */
public interface EventBusInterface {

    /**
     * 注册EventBus
     */
    void registerEventBus();

    /**
     * 解绑EventBus
     */
    void unregisterEventBus();

    /**
     * 发送EventBus消息
     * @param eventCode 信息码
     * @param msg 发送信息
     */
    void postEvent(int eventCode, Object... msg);

    /**
     * 回调接口
     * @param messageEvent 回调消息实体类
     */
    void onEventCallBack(MessageEvent messageEvent);
}

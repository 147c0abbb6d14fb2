/*
 * Wraps the default EventBus. register skips subscribers that are already registered, so a repeat
 * call does not throw; unregister and postEvent pass straight through.
 */
package com.ixvalia.guagua.main.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}

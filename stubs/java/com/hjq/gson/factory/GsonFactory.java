/*
 * Stand-in for com.hjq.gson.factory.GsonFactory (the GsonFactory library, not served):
 * a lazily built shared Gson.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {
    }

    /** 共用的Gson（fromJson(String) 本身按宽松模式读取） */
    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().create();
                }
            }
        }
        return sGson;
    }
}

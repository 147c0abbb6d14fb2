/*
 * A plain mutable event payload that carries a numeric code, optional text and any object.
 */
package com.ixvalia.guagua.main;

public class MessageEvent {
    public int eventCode;
    public String extra;
    public Object eventObject;
}

/*
 * Holds the screen width and height globally; both read 0 until something assigns them.
 */
package com.ixvalia.guagua.main.component;

public class Config {

    public static int EXACT_SCREEN_WIDTH;
    public static int EXACT_SCREEN_HEIGHT;
}

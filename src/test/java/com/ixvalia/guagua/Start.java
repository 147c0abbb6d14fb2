package com.ixvalia.guagua;

import android.app.Activity;

import com.ixvalia.guagua.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app from its launcher activity under Robolectric against the
 * stand-in server (offering an update with -Dupdate=true), taps the texts given in -Dtaps (comma-separated, in order; "@id/name" taps a
 * view without text by its id, "@id/name=text" types the text into that field), prints the texts of each screen the app passes through and saves a
 * PNG of the last screen (-Dshot, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        Host.server.setUpdateOffered(Boolean.getBoolean("update"), false);
        System.out.println("stand-in server: " + Host.server.baseUrl());
        host.launch(SplashActivity.class, null);
        System.out.println("[" + host.top().getClass().getSimpleName() + "] " + host.texts());
        for (String text : System.getProperty("taps", "").split(",")) {
            if (text.isEmpty()) continue;
            if (text.startsWith("@id/") && text.contains("=")) {
                String[] field = text.split("=", 2);
                ((android.widget.TextView) host.find(field[0])).setText(field[1]);
                System.out.println("typed " + field[1] + " into " + field[0]);
                continue;
            }
            host.tap(text);
            System.out.println("tapped " + text);
            // Every screen the app passes through while it settles is printed.
            Activity shown = null;
            for (long t = 0; t < Long.getLong("wait", 6000); t += 100) {
                if (host.top() != shown) {
                    shown = host.top();
                    System.out.println("  -> [" + shown.getClass().getSimpleName() + "] " + host.texts());
                }
                host.settle(100);
            }
            System.out.println("  => [" + host.top().getClass().getSimpleName() + "] " + host.texts());
        }
        for (android.content.Intent sent : host.external) System.out.println("sent to the system: " + sent);
        String shot = System.getProperty("shot", "target/start.png");
        host.screenshot(shot);
        System.out.println("screen saved to " + shot);
    }
}

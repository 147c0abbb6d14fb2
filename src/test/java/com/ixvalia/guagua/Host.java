package com.ixvalia.guagua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Plays the Android host's part under Robolectric for the start and the tests: runs the stand-in
 * server, starts the activities that the app starts, keeps their back stack, lets the main looper
 * and the app's background work run, finds and taps views by their text, and draws the screen.
 */
public class Host {
    public static final StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("guagua.server", server.baseUrl());
    }

    /** Intents the app started that no activity of the app answers (installer, picker, camera). */
    public final List<Intent> external = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The last run's back stack: its activities are ended so they leave the event bus. */
    private static List<ActivityController<? extends Activity>> previous = new ArrayList<>();

    public Host() {
        for (ActivityController<? extends Activity> c : previous) {
            try {
                c.destroy();
            } catch (RuntimeException ended) {
                // already destroyed
            }
        }
        previous = stack;
        // SPUtils keeps its preferences in a static cache that outlives each run's app.
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        System.setProperty("guagua.server", server.baseUrl());
        // The host's media player plays the app's sounds as 300 ms clips.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // FileProvider keeps its paths in a static cache; each run here has a new data folder.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A server on this machine that answers every request with status 200 and the body given at that moment; started. */
    public static com.sun.net.httpserver.HttpServer serve(java.util.function.Supplier<String> body) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] b = body.get().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
        return http;
    }

    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        settle(300);
        return c.get();
    }

    /**
     * Signs a new user in through the login screen and WeChat as a user would, through the new-user
     * screens to the main screen; returns the server's user.
     */
    public StubServer.User signIn() {
        launch(com.ixvalia.guagua.main.ui.activity.LoginActivity.class, null);
        tap("我已阅读并同意");
        tap("微信登录");
        waitFor(() -> stack.stream().noneMatch(c -> c.get() instanceof com.ixvalia.guagua.main.ui.activity.LoginActivity));
        waitFor(() -> top() instanceof com.ixvalia.guagua.main.ui.activity.MainActivity);
        return server.userByToken(com.blankj.utilcode.util.SPUtils.getInstance().getString("access_token"));
    }

    /** The activity on top of the back stack. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper run for about ms of its clock, following started and finished activities. */
    @SuppressWarnings("unchecked")
    public void settle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                ComponentName cn = next.getComponent();
                Class<? extends Activity> cls = null;
                try {
                    if (cn != null) cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
                } catch (ClassNotFoundException e) {
                    cls = null;
                }
                if (cls == null) {
                    external.add(next);
                } else {
                    if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                }
            }
            boolean popped = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    stack.remove(i).pause().stop().destroy();
                    popped = true;
                }
            }
            if (popped && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
        }
    }

    private Canvas frame;

    /** Draws the top activity's windows as the screen would, which runs scrolls and animations. */
    private void drawFrame() {
        if (top() == null || top().getWindow().getDecorView().getWidth() == 0) return;
        if (frame == null) {
            View d = top().getWindow().getDecorView();
            frame = new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888));
        }
        for (View w : windows()) w.draw(frame);
    }

    /** Waits for the app's background work (network) while the main looper runs. */
    public void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) settle(50);
    }

    /** The top activity's windows (its own and its dialogs'), bottom to top. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = new ArrayList<>();
            for (View v : (List<View>) f.get(global)) {
                android.content.Context c = v.getContext();
                while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
                    c = ((android.content.ContextWrapper) c).getBaseContext();
                }
                if (v.isShown() && (c == top() || v == top().getWindow().getDecorView())) views.add(v);
            }
            // Bottom to top: the activity's window under the dialogs that it shows.
            views.sort(java.util.Comparator.comparingInt(v -> v.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) v.getLayoutParams()).type : 0));
            return views;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts on screen, top window last. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) collect(w, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The view on screen whose text is this (or whose id is "@id/name"), in the top-most window that has one. */
    public View find(String text) {
        return first(v -> text.startsWith("@id/") && (v.getId() >>> 24) == 0x7f
                && text.equals("@id/" + v.getResources().getResourceEntryName(v.getId()))
                || v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view on screen that matches, in the top-most window that has one. */
    private View first(java.util.function.Predicate<View> match) {
        List<View> ws = windows();
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = first(ws.get(i), match);
            if (v != null) return v;
        }
        return null;
    }

    private static View first(View v, java.util.function.Predicate<View> match) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = first(((ViewGroup) v).getChildAt(i), match);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps the view showing this text as a finger would, at its centre, first swiping a list on screen until it shows the text whole. */
    public void tap(String text) {
        View v = find(text);
        for (int dir = 1; dir >= -1; dir -= 2) {
            for (View list; !whole(v) && (list = scrollable(dir)) != null; v = find(text)) swipe(list, dir);
        }
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" on " + texts());
        tap(v);
    }

    public void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(300);
    }

    private static boolean whole(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v != null && v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** The first view on screen, in the top-most window that has one, that can scroll down (dir 1) or up (dir -1). */
    private View scrollable(int dir) {
        return first(v -> v.canScrollVertically(dir));
    }

    /** Drags a finger half the view's height up (dir 1) or down (dir -1) and holds it still before lifting, so nothing flings. */
    public void swipe(View list, int dir) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * (dir > 0 ? 0.75f : 0.25f);
        float by = -dir * list.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, from + by * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_MOVE, x, from + by, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, x, from + by, 0));
        settle(300);
    }

    /** Draws every window, dialogs over the activity, into a PNG. */
    public void screenshot(String path) throws Exception {
        List<View> ws = windows();
        View base = ws.get(0);
        Bitmap bmp = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View w : ws) {
            int x = 0, y = 0;
            if (w != base && w.getLayoutParams() instanceof WindowManager.LayoutParams) {
                int gravity = ((WindowManager.LayoutParams) w.getLayoutParams()).gravity;
                x = (base.getWidth() - w.getWidth()) / 2;
                y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                        ? base.getHeight() - w.getHeight() : (base.getHeight() - w.getHeight()) / 2;
                canvas.drawColor(0x66000000);
            }
            canvas.save();
            canvas.translate(x, y);
            w.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

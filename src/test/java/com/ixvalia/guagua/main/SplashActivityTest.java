package com.ixvalia.guagua.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.ixvalia.guagua.App;
import com.ixvalia.guagua.Host;
import com.ixvalia.guagua.main.ui.activity.LoginActivity;
import com.ixvalia.guagua.main.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

/** Launch and consent and the update offered at launch, from the launcher's start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String TITLE = "1.0.1版本更新";

    @Before
    @After
    public void reset() {
        Host.server.setUpdateOffered(false, false);
    }

    private long agreedAt;

    /** Starts the app as the launcher does, signed in or not, and agrees to the protocol. */
    private Host agree(boolean signedIn) {
        Host host = new Host();
        SPUtils.getInstance().put("isLoign", signedIn);
        host.launch(SplashActivity.class, null);
        assertTrue(host.texts().containsAll(java.util.List.of("用户协议与隐私政策", "不同意", "同意")));
        agreedAt = SystemClock.uptimeMillis();
        host.tap("同意");
        return host;
    }

    /** Agree sets up channel and OAID, waits, plays the splash ad, then opens Login or Main by the saved flag. */
    @Test
    public void agreeWaitsShowsTheAdThenOpensLoginOrMainBySavedSignIn() {
        App.channelid = "";
        Host host = agree(false);
        // The Hume stand-in has no channel, and the app declares none: the default applies.
        assertEquals("HY01", App.channelid);
        String oaid = SPUtils.getInstance().getString("OAID");
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, App.oaid);
        host.waitFor(() -> host.texts().contains("广告"));
        assertTrue("the splash ad shows on the splash screen", host.top() instanceof SplashActivity);
        // The wait runs on the app's clock, with the main thread free meanwhile.
        assertTrue("after the 3 s wait", SystemClock.uptimeMillis() - agreedAt >= 3000);
        host.waitFor(() -> !(host.top() instanceof SplashActivity));
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(host.texts().contains("微信登录"));

        Host signedIn = agree(true);
        signedIn.waitFor(() -> !(signedIn.top() instanceof SplashActivity));
        assertTrue(signedIn.top() instanceof MainActivity);
    }

    @Test
    public void disagreeLeavesTheApp() {
        Host host = new Host();
        Activity splash = host.launch(SplashActivity.class, null);
        host.tap("不同意");
        host.settle(1000);
        assertTrue(splash.isFinishing());
        assertNull("nothing else opens", host.top());
        assertTrue(host.external.isEmpty());
        assertFalse("no SDK set up without consent", SPUtils.getInstance().contains("OAID"));
    }

    /** An offered update shows version and notes, downloads the served APK, hands it to the installer; cancel goes on. */
    @Test
    public void offeredUpdateDownloadsAndInstallsAndCancelGoesOnToLogin() throws Exception {
        Host.server.setUpdateOffered(true, false);
        Host host = agree(false);
        host.waitFor(() -> host.texts().contains(TITLE));
        assertTrue(host.texts().contains("1. 修复已知问题\n2. 优化任务体验"));
        assertTrue(host.top() instanceof SplashActivity);

        host.tap("立即更新");
        host.waitFor(() -> !host.external.isEmpty());
        assertEquals(1, host.external.size());
        Intent install = host.external.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.ixvalia.guagua.fileprovider", uri.getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] served;
        try (InputStream in = new URL(Host.server.baseUrl() + "download/app.apk").openStream()) {
            served = in.readAllBytes();
        }
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals("the installer gets the served file", served, in.readAllBytes());
        }
        assertTrue("the dialog stays, offering the install again", host.texts().contains("立即安装"));

        host.tap("取消");
        host.waitFor(() -> host.top() instanceof LoginActivity);
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void forcedUpdateOffersNoCancel() {
        Host.server.setUpdateOffered(true, true);
        Host host = agree(false);
        host.waitFor(() -> host.texts().contains(TITLE));
        assertTrue(host.texts().contains("立即更新"));
        assertNull(host.find("取消"));
        // Back does not close it, and the app does not go on.
        DialogFragment updater = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag("AppUpdater");
        assertNotNull(updater);
        updater.requireDialog().onBackPressed();
        host.settle(2000);
        assertTrue(host.top() instanceof SplashActivity);
        assertTrue(host.texts().contains(TITLE));
    }
}

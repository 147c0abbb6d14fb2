/*
 * Drives the login screen under Robolectric through the shared Host helper and its stub server,
 * reading the app's SPUtils preferences and the server's records to check what a sign-in stored.
 * signInWithWeChat first taps the WeChat button without agreeing, then agrees and follows a new
 * user through NewUserActivity and NewUserTwoActivity into MainActivity, then signs the same user
 * in again. legalPagesOpenInWebActivity taps each agreement link and comes back with Back.
 * MediaPlayer shadows are gathered through a create listener so the test can observe the sounds
 * the screens play.
 */
package com.ixvalia.guagua.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.ixvalia.guagua.Host;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.config.AppConfig;
import com.ixvalia.guagua.common.ui.activity.WebActivity;
import com.ixvalia.guagua.main.ui.activity.LoginActivity;
import com.ixvalia.guagua.main.ui.activity.MainActivity;
import com.ixvalia.guagua.main.ui.activity.NewUserActivity;
import com.ixvalia.guagua.main.ui.activity.NewUserTwoActivity;
import com.ixvalia.guagua.main.utils.MediaPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import stubserver.StubServer;

/** Sign-in with WeChat, the new-user screens, and the legal pages from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Either state counts as played, so the check passes whether the welcome music is still
     * running or has already finished when it is read.
     */
    private static final EnumSet<State> PLAYED = EnumSet.of(State.STARTED, State.PLAYBACK_COMPLETED);

    /** Agreement gate, WeChat sign-in, stored user, the two new-user screens once, then Main. */
    @Test
    public void signInWithWeChat() {
        Host host = new Host();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player created from here on is recorded in order, so the newest entry is the stamp
        // sound once the second new-user screen has run.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SPUtils sp = SPUtils.getInstance();

        host.launch(LoginActivity.class, null);
        host.tap("微信登录");
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        // The wait ends early on either sign of a sign-in going ahead, so the two asserts below
        // fail if one happened; with neither, the login screen stays on top.
        host.waitFor(() -> !(host.top() instanceof LoginActivity) || sp.getBoolean("isLoign", false));
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(sp.getBoolean("isLoign", false));

        host.tap("我已阅读并同意");
        host.tap("微信登录");
        host.waitFor(() -> host.top() instanceof NewUserActivity);
        assertTrue("new user sees NewUserActivity, got " + host.top(), host.top() instanceof NewUserActivity);
        // The token saved in preferences must map to a stub server user, and uid and show_id are
        // compared against that user's fields.
        StubServer.User u = Host.server.userByToken(sp.getString("access_token"));
        assertNotNull("the stored token is the server's session", u);
        assertEquals(String.valueOf(u.uid), sp.getString("uid"));
        assertEquals(u.showId, sp.getString("show_id"));
        assertEquals("", sp.getString("phone"));
        // WXEntryActivity's user-info call is the only source of these two
        assertEquals("微信用户" + u.openid.substring(u.openid.length() - 4), sp.getString("nickname"));
        // The avatar is the stub server's base URL followed by static/avatar.png.
        assertEquals(Host.server.baseUrl() + "static/avatar.png", sp.getString("avatar"));
        assertTrue(sp.getBoolean("isLoign", false));

        NewUserActivity one = (NewUserActivity) host.top();
        assertTrue("halo spins", one.findViewById(R.id.guangIv).getAnimation().hasStarted());
        assertTrue("welcome music plays", PLAYED.contains(shadowOf(MediaPlayerManager.getInstance()).getState()));
        int before = players.size();
        host.waitFor(() -> host.top() instanceof NewUserTwoActivity);
        NewUserTwoActivity two = (NewUserTwoActivity) host.top();
        View stamp = two.findViewById(R.id.imageViewStamp);
        // Visible alone is not enough: the animation must be attached and have ended before the
        // text and sound checks run.
        host.waitFor(() -> stamp.getVisibility() == View.VISIBLE && stamp.getAnimation() != null
                && stamp.getAnimation().hasEnded());
        assertEquals(View.VISIBLE, two.findViewById(R.id.tvText).getVisibility());
        assertTrue("stamp animation ran", stamp.getAnimation().hasEnded());
        assertTrue("stamp sound", players.size() > before);
        ShadowMediaPlayer stampSound = players.get(players.size() - 1);
        // Waiting for END before reading the position means the player was released after playing,
        // and its raw position must then be exactly 300.
        host.waitFor(() -> stampSound.getState() == State.END);
        assertEquals("the stamp sound plays to its end, then is released", 300, stampSound.getCurrentPositionRaw());
        host.waitFor(() -> host.top() instanceof MainActivity);
        assertTrue(host.top() instanceof MainActivity);

        // The same WeChat user signs in again: straight to Main, no new-user screens.
        host.signIn();
        assertTrue(host.top() instanceof MainActivity);
        // A returning user keeps the same uid, and the stored token now equals the server's token
        // for that user.
        assertEquals(String.valueOf(u.uid), sp.getString("uid"));
        assertEquals(u.token, sp.getString("access_token"));
    }

    /** The agreement's two links open WebActivity on AppConfig's URLs, loaded in its WebView. */
    @Test
    public void legalPagesOpenInWebActivity() {
        Host host = new Host();
        host.launch(LoginActivity.class, null);
        // Each row holds the link text to tap, the URL expected both in the intent's "url" extra
        // and as the WebView's last loaded URL, and a title expected among the page texts.
        String[][] links = {{"《用户协议》", AppConfig.getUserProtocolUrl(), "用户协议"},
                {"《隐私政策》", AppConfig.getPrivacyPolicyUrl(), "隐私政策"}};
        for (String[] link : links) {
            host.tap(link[0]);
            assertTrue(host.top() instanceof WebActivity);
            assertEquals(link[1], host.top().getIntent().getStringExtra("url"));
            WebView web = host.top().findViewById(R.id.webView);
            assertEquals(link[1], shadowOf(web).getLastLoadedUrl());
            assertTrue(host.texts().contains(link[2]));
            host.top().onBackPressed();
            // The settle lets the back press finish WebActivity, so the login screen is on top
            // again before the next link is tapped.
            host.settle(300);
            assertTrue(host.top() instanceof LoginActivity);
        }
    }
}

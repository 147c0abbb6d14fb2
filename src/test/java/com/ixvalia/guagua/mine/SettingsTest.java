/*
 * Drives the settings screen of a signed-in user through Host taps against the shared Host.server,
 * then checks what reaches the server, shared preferences, toasts and recorded intents. Each test
 * signs in with host.signIn, then reaches SetUpActivity either through the 我的 tab or by launching
 * it directly. Image checks compare centre pixels: avatarColor decodes the server's avatar and
 * headColor draws the screen's head view, and await polls them because the upload and image
 * loading finish on other threads. One test points the guagua.server property at a local error
 * page and restores it and the thread's exception handler in finally.
 */
package com.ixvalia.guagua.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.blankj.utilcode.util.SPUtils;
import com.ixvalia.guagua.Host;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.config.AppConfig;
import com.ixvalia.guagua.common.ui.activity.WebActivity;
import com.ixvalia.guagua.main.ui.activity.LoginActivity;
import com.ixvalia.guagua.mine.activity.ModifyNicknameActivity;
import com.ixvalia.guagua.mine.activity.SetUpActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.nio.file.Files;

import stubserver.StubServer;

/** Settings: profile, nickname, avatar upload, legal pages, feedback, logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    /**
     * Both storage permissions the avatar tap must request; the same pair is later granted to the
     * application in one go.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Host.
     */
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileAndNicknameFromMineTab() {
        StubServer.User user = host.signIn();
        host.tap("我的");
        host.tap(host.top().findViewById(R.id.settingIv));
        assertTrue(host.top() instanceof SetUpActivity);
        // The expected colour is read from the image the server actually serves, so the check
        // holds whatever picture the user was given.
        int avatar = avatarColor(user.avatar);
        // await, not a single waitFor, because the avatar loads off the main thread; headColor
        // stays 0 until the view is laid out.
        await(() -> headColor() == avatar);
        assertTrue(host.texts().containsAll(List.of(user.nickname, user.wechatName)));
        assertEquals(avatar, headColor());

        host.tap("昵称");
        assertTrue(host.top() instanceof ModifyNicknameActivity);
        String nickname = user.nickname, wechatName = user.wechatName;
        // Empty and whitespace-only text both get the same toast, the screen stays open and the
        // server's nickname is unchanged.
        for (String empty : new String[]{"", "   "}) {
            ((TextView) host.top().findViewById(R.id.nametEt)).setText(empty);
            host.tap("保存");
            assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
            assertTrue(host.top() instanceof ModifyNicknameActivity);
            assertEquals(nickname, user.nickname);
        }
        ((TextView) host.top().findViewById(R.id.nametEt)).setText(" 小明同学 ");
        host.tap("保存");
        host.waitFor(() -> host.top() instanceof SetUpActivity && host.texts().contains("小明同学"));
        assertEquals("小明同学", user.nickname);
        assertEquals("小明同学", SPUtils.getInstance().getString("nickname"));
        assertTrue(host.texts().containsAll(List.of("小明同学", wechatName)));
    }

    /** A profile reply that is an error page, not JSON: the mine tab and settings stay up and close their loading dialogs. */
    @Test
    public void anErrorPageForTheProfileKeepsTheScreensUp() throws Exception {
        host.signIn();
        // A local HTTP server whose body is an HTML page, so the app's JSON parse of the profile
        // reply fails.
        HttpServer errorPage = Host.serve(() -> "<html>502 Bad Gateway</html>");
        // Points the app at that server; finally sets the property back to Host.server's base URL
        // so the other tests reach the normal server.
        System.setProperty("guagua.server", "http://127.0.0.1:" + errorPage.getAddress().getPort() + "/");
        // What would end the app on a phone only reaches this thread's handler here.
        List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that would end the app are collected instead; the list must stay empty, and
        // finally puts the original handler back.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            host.tap("我的");
            host.tap(host.top().findViewById(R.id.settingIv));
            assertTrue(host.top() instanceof SetUpActivity);
            // One window left means the profile request's loading dialog was dismissed even though
            // the reply could not be parsed.
            host.waitFor(() -> host.windows().size() == 1);
            assertEquals("the loading dialog closes", 1, host.windows().size());
            assertEquals(List.of(), crashes);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            System.setProperty("guagua.server", Host.server.baseUrl());
            // stop(0) closes the server at once without waiting for open exchanges.
            errorPage.stop(0);
        }
    }

    @Test
    public void avatarAsksForStorageThenUploadsThePickedPicture() throws Exception {
        StubServer.User user = host.signIn();
        Activity setUp = host.launch(SetUpActivity.class, null);
        int avatar = avatarColor(user.avatar);
        await(() -> headColor() == avatar);

        // Refused: a toast, and no picture dialog.
        host.tap("头像");
        // Robolectric records the request without showing a system dialog; the test answers it
        // itself by calling onRequestPermissionsResult with both permissions denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(setUp).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(List.of(STORAGE)));
        setUp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        host.settle(300);
        assertEquals("拒绝可能会导致部分功能无法正常工作", ShadowToast.getTextOfLatestToast());
        // Finding no 相册 shows the picture dialog never opened after the refusal.
        assertNull(host.find("相册"));

        // Granted: the album, then the upload of the picture it returns.
        shadowOf(app).grantPermissions(STORAGE);
        host.tap("头像");
        host.tap("相册");
        // The album choice leaves the app as an intent that Host records in external; the newest
        // entry is the pick request.
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picture = new File(app.getFilesDir(), "picked.png");
        // A 64 by 64 bitmap filled with one opaque colour and saved as PNG, so after the upload
        // the head's centre pixel can be matched against that colour.
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF2080E0);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String before = user.avatar;
        // Returning the file as the pick's result starts the upload.
        shadowOf(setUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Both the server's avatar URL and the drawn colour must change, because the server update
        // and the image load finish separately.
        await(() -> !user.avatar.equals(before) && headColor() == 0xFF2080E0);

        assertNotEquals(before, user.avatar);
        // The served avatar must match the PNG file byte for byte.
        try (InputStream in = new URL(user.avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(host.find("相册"));
        assertEquals(0xFF2080E0, headColor());
    }

    @Test
    public void legalPagesAndFeedbackOpen() {
        FeedbackAPI.init(app, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET"); // as the splash's agree does
        host.signIn();
        host.launch(SetUpActivity.class, null);
        // Each label must open WebActivity with its AppConfig url, and the page's return button
        // must lead back to settings.
        String[][] pages = {{"用户协议", AppConfig.getUserProtocolUrl()}, {"隐私政策", AppConfig.getPrivacyPolicyUrl()}};
        for (String[] page : pages) {
            host.tap(page[0]);
            assertTrue(host.top() instanceof WebActivity);
            assertEquals(page[1], host.top().getIntent().getStringExtra("url"));
            host.tap(host.top().findViewById(R.id.webReturnRelate));
            assertTrue(host.top() instanceof SetUpActivity);
        }

        host.tap("意见反馈");
        // Gives the feedback SDK time to bring up its own screen before the check.
        host.settle(600);
        assertTrue(host.top() instanceof FeedbackActivity);
        // The feedback screen asks through the interrupt that settings registered before the camera.
        host.tap("拍照");
        assertTrue(host.texts().contains("相机权限作用：拍照问题进行反馈"));
        // While the explanation is showing, nothing has been requested yet; the camera permission
        // is asked for only after 确定.
        assertNull(shadowOf(host.top()).getLastRequestedPermission());
        host.tap("确定");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(host.top()).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void logoutAsksFirstThenSignsOutToLogin() {
        StubServer.User user = host.signIn();
        // The token is kept so the server side can be checked: still valid after 取消, gone after
        // 确定.
        String token = SPUtils.getInstance().getString("access_token");
        host.launch(SetUpActivity.class, null);
        host.tap("退出登录");
        assertTrue(host.texts().contains("确定要退出登录吗？"));
        host.tap("取消");
        assertFalse(host.texts().contains("确定要退出登录吗？"));
        assertEquals(user, Host.server.userByToken(token));

        host.tap("退出登录");
        host.tap("确定");
        host.waitFor(() -> host.top() instanceof LoginActivity);
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(Host.server.userByToken(token));
        assertEquals("", SPUtils.getInstance().getString("access_token"));
        // The default of true makes a missing key fail: logout must actively store false under
        // isLoign.
        assertFalse(SPUtils.getInstance().getBoolean("isLoign", true));
        assertEquals("已注销", ShadowToast.getTextOfLatestToast());
    }

    /** Waits longer than Host.waitFor: the upload and the image loading run on their own threads. */
    private void await(java.util.function.BooleanSupplier done) {
        // Up to five rounds of Host.waitFor, stopping as soon as done holds; it never fails by
        // itself, so callers assert afterwards.
        for (int i = 0; i < 5 && !done.getAsBoolean(); i++) host.waitFor(done);
    }

    /** The colour at the centre of the settings screen's head image, as drawn. */
    private int headColor() {
        View head = host.top().findViewById(R.id.headIv);
        // Returns 0 while the view is absent or not laid out yet, so a wait for the avatar's
        // colour keeps polling.
        if (head == null || head.getWidth() == 0) return 0;
        Bitmap b = Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view captures its scaled and cropped picture as displayed, not the raw
        // drawable.
        head.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The centre colour of an image the server serves. */
    private static int avatarColor(String url) {
        try (InputStream in = new URL(url).openStream()) {
            // Decodes the full image from the server's URL; an IOException surfaces as a
            // RuntimeException and fails the test.
            Bitmap b = android.graphics.BitmapFactory.decodeStream(in);
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

}

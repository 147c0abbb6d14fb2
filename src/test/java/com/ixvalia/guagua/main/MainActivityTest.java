package com.ixvalia.guagua.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.common.core.module.model.RequestResponse;
import com.ixvalia.guagua.Host;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.main.bean.WxBean;
import com.ixvalia.guagua.main.model.MainViewModel;
import com.ixvalia.guagua.main.model.UpdateAppData;
import com.ixvalia.guagua.main.ui.activity.LoginActivity;
import com.ixvalia.guagua.main.ui.activity.MainActivity;
import com.ixvalia.guagua.main.utils.EventBusUtils;
import com.ixvalia.guagua.mine.fragment.MineFragment;
import com.ixvalia.guagua.task.fragment.TaskFragment;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

/** The main shell and the error paths of the wiring (BXBViewModel, com.common.core). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Bottom bar tabs, unread marker, "领取任务" back to the task tab, back twice to leave. */
    @Test
    public void mainShell() throws InterruptedException {
        Host host = new Host();
        host.signIn();
        MainActivity main = (MainActivity) host.top();
        ViewPager pager = main.findViewById(R.id.view_pager);
        View marker = main.findViewById(R.id.bottomNavigationBar).findViewById(R.id.promptIv);
        assertTrue(page(pager) instanceof TaskFragment);
        assertEquals("the bar shows one 任务 tab", 1, Collections.frequency(host.texts(), "任务"));
        assertEquals("the bar shows one 我的 tab", 1, Collections.frequency(host.texts(), "我的"));

        host.tap("我的");
        assertTrue(page(pager) instanceof MineFragment);
        host.tap("任务");
        assertTrue(page(pager) instanceof TaskFragment);

        // The mine pages post the server's unread state when they load; let those land first.
        networkIdle(host);
        EventBusUtils.postEvent("显示未读消息");
        host.settle(100);
        assertEquals(View.VISIBLE, marker.getVisibility());
        EventBusUtils.postEvent("隐藏未读消息");
        host.settle(100);
        assertEquals(View.GONE, marker.getVisibility());
        EventBusUtils.postEvent("显示未读消息");
        host.settle(100);
        host.tap("我的");
        assertEquals("opening mine hides the marker", View.GONE, marker.getVisibility());
        networkIdle(host);
        EventBusUtils.postEvent("显示未读消息");
        host.settle(100);
        assertEquals("no marker while on mine", View.GONE, marker.getVisibility());

        // The mine page's own "领取任务" button brings the task tab back.
        host.tap("领取任务");
        assertTrue(page(pager) instanceof TaskFragment);

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100); // the app reads the wall clock
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("a press after two seconds only warns again", "再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Closed, the screen's bar leaves the event bus.
        View bar = main.findViewById(R.id.bottomNavigationBar);
        host.settle(300);
        assertTrue(main.isDestroyed());
        assertFalse(EventBus.getDefault().isRegistered(bar));
    }

    /** A request to an unreachable server: its message reaches the user, and the login screen gets no data and closes its loading dialog. */
    @Test
    public void failedRequestShowsMessage() throws Exception {
        Host host = new Host();
        LoginActivity login = host.launch(LoginActivity.class, null);
        MainViewModel vm = new ViewModelProvider(login).get(MainViewModel.class);
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        System.setProperty("guagua.server", "http://127.0.0.1:" + port + "/");
        try {
            WxBean wx = new WxBean();
            wx.setOpenId("o-unreachable");
            wx.setNickname("n");
            wx.setHeadimgurl("h");
            EventBusUtils.postEvent(wx); // as WXEntryActivity does
            host.waitFor(() -> ShadowToast.showedToast("网络连接失败，请检查网络"));
        } finally {
            System.setProperty("guagua.server", Host.server.baseUrl());
        }
        assertTrue(ShadowToast.showedToast("网络连接失败，请检查网络"));
        host.settle(300);
        assertEquals("the loading dialog closes", 1, host.windows().size());
        assertNull(vm.getLoginDataSource().getValue());
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(SPUtils.getInstance().getBoolean("isLoign", false));
    }

    /** Update envelopes that are not a success: errorCode/errorMessage set, no data; the app goes on. */
    @Test
    public void updateEnvelopeErrors() throws Exception {
        String[] body = {"{\"c\":500,\"m\":\"服务维护中\",\"d\":null}"};
        HttpServer http = Host.serve(() -> body[0]);
        Host host = new Host();
        System.setProperty("guagua.server", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        try {
            // As SplashActivity uses it: agree, the check fails, the app goes on to Login.
            SplashActivity splash = host.launch(SplashActivity.class, null);
            MainViewModel splashVm = new ViewModelProvider(splash).get(MainViewModel.class);
            host.tap("同意");
            host.waitFor(() -> splashVm.getUpdateAppDataSource().getValue() != null);
            RequestResponse<UpdateAppData> r = splashVm.getUpdateAppDataSource().getValue();
            assertNotNull(r);
            assertEquals(500, r.getErrorCode());
            assertEquals("服务维护中", r.getErrorMessage());
            assertNull(r.getData());
            host.waitFor(() -> host.top() instanceof LoginActivity);
            assertTrue(host.top() instanceof LoginActivity);

            // A body that is no envelope at all, through the login screen's own view model.
            body[0] = "<html>502 Bad Gateway</html>";
            MainViewModel vm = new ViewModelProvider((LoginActivity) host.top()).get(MainViewModel.class);
            vm.doCheckVersion();
            host.waitFor(() -> vm.getUpdateAppDataSource().getValue() != null);
            r = vm.getUpdateAppDataSource().getValue();
            assertEquals(-1, r.getErrorCode());
            assertEquals("数据解析失败", r.getErrorMessage());
            assertNull(r.getData());
        } finally {
            System.setProperty("guagua.server", Host.server.baseUrl());
            http.stop(0);
        }
    }

    /** Waits until no request of the app is in flight (OkHttp names its thread after the call's URL meanwhile). */
    private static void networkIdle(Host host) {
        host.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        host.settle(100);
    }

    /** The page the pager shows. */
    private static Fragment page(ViewPager pager) {
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}

/*
 * Runs the task tab and the task screen of a signed-in user end to end against Host.server, with
 * Host driving taps, waits and settles. One test empties the server's task list through
 * reflection, restores it, and pages the list by scrolling its NestedScrollView to the end. The
 * other claims a three-day task, and for each day reports the sub-tasks, advances the server clock
 * and reopens the task from the list; it then picks an address and a size and confirms.
 * Server-side results are read straight from the user's UserTask objects, and addAddress posts to
 * the address API with the stored token.
 */
package com.ixvalia.guagua.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.ixvalia.guagua.Host;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.main.ui.activity.MainActivity;
import com.ixvalia.guagua.mine.activity.AddressActivity;
import com.ixvalia.guagua.mine.activity.HaveActivity;
import com.ixvalia.guagua.task.activity.Day1TaskActivity;
import com.ixvalia.guagua.task.activity.Day2TaskActivity;
import com.ixvalia.guagua.task.activity.Day3TaskActivity;
import com.ixvalia.guagua.task.activity.SendGoodsActivity;
import com.ixvalia.guagua.task.activity.TaskActivity;
import com.xianwan.sdklibrary.helper.XWAdListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The task list (TaskFragment) and the task screen (TaskActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskFlowTest {
    private final Host host = new Host();

    /** Task list: empty view, page 1 with the notice marquee, page 2 on scrolling to the end, an empty page 3 keeps the list. */
    @Test
    public void taskListPagesThroughTheServer() throws Exception {
        // The server's own list, so clearing it empties page 1; the finally block puts every task
        // back even if the empty-view check fails.
        List<Object> tasks = serverTasks();
        List<Object> saved = new ArrayList<>(tasks);
        try {
            synchronized (Host.server) {
                tasks.clear();
            }
            // Signing in with no tasks on the server must show the empty text.
            signedInOnMain();
            assertNotNull(host.find("暂无任务"));
        } finally {
            synchronized (Host.server) {
                tasks.addAll(saved);
            }
        }
        // Leaving the task tab and coming back reads page 1 again.
        host.tap("我的");
        host.tap("任务");
        host.waitFor(() -> host.find("纯棉T恤 No.1") != null);
        assertNull(host.find("暂无任务"));
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        // Page 1 holds 30 rows.
        assertEquals(30, list.getAdapter().getItemCount());

        RecyclerView marquee = host.top().findViewById(R.id.loadingMarqueeRv);
        assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("成功领取了")));
        // The offset is compared across three seconds of settle: a change shows the marquee
        // scrolled with no input.
        int offset = marquee.computeVerticalScrollOffset();
        host.settle(3000);
        assertTrue("the notices scroll by themselves", marquee.computeVerticalScrollOffset() != offset);

        scrollToEnd();
        // Reaching the end of the outer scroll view loads page 2, taking the count from 30 to 36,
        // so page 2 carries 6 tasks.
        host.waitFor(() -> list.getAdapter().getItemCount() == 36);
        // Page 3 is empty: the list stays, page 2 at its end, no empty view.
        scrollToEnd();
        // Time for the page 3 request to come back; its empty answer must neither clear the list
        // nor show the empty view.
        host.settle(2000);
        assertEquals(36, list.getAdapter().getItemCount());
        assertNotNull(host.find("保温杯 No.35"));
        assertNull(host.find("暂无任务"));
    }

    /**
     * Claim a 3-day task with sizes, watch each day's videos and trial (Day1, Day2,
     * Day3 screens), reopen the claimed task from the list each day; confirming without an address
     * is refused; the chosen address and size go to the server; SendGoods leads to "已获得".
     */
    @Test
    public void taskRunFromClaimToObtained() throws Exception {
        signedInOnMain();
        host.waitFor(() -> host.find("运动鞋 No.2") != null);
        host.tap("运动鞋 No.2");
        // Tapping an unclaimed task claims it on the server and opens TaskActivity at zero of
        // three sub-tasks.
        host.waitFor(() -> host.top() instanceof TaskActivity && host.find("已完成0/3") != null);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().containsAll(List.of("运动鞋 No.2", "0天/3天", "第1天", "观看激励视频", "去试玩")));
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.loadingMarqueeRv).getVisibility());
        // The server's live record; later asserts on ut see the fields the app's reports change.
        StubServer.UserTask ut = userTasks().get(0);
        assertEquals("运动鞋 No.2", ut.task.title);

        doDay(Day1TaskActivity.class);
        assertEquals(1, ut.completeDay);
        // After the day screen, 3.5 s of settle returns to TaskActivity, which shows today as done
        // and no longer offers the trial.
        host.settle(3500);
        assertTrue(host.top() instanceof TaskActivity);
        assertTrue(host.texts().containsAll(List.of("今日任务已完成，明天再来吧", "1天/3天", "第1天")));
        assertNull(host.find("去试玩"));

        openAgainNextDay("第2天");
        doDay(Day2TaskActivity.class);
        // complete_daysTv holds the count of days done, two after the second day.
        assertEquals("2", ((android.widget.TextView) host.top().findViewById(R.id.complete_daysTv)).getText().toString());
        host.settle(3500);

        openAgainNextDay("第3天");
        doDay(Day3TaskActivity.class);
        host.settle(3500);
        // After the last day the app opens AddressActivity with type 1 and this user task's id;
        // the user has no address yet.
        assertTrue(host.top() instanceof AddressActivity);
        assertEquals("1", host.top().getIntent().getStringExtra("type"));
        assertEquals("" + ut.id, host.top().getIntent().getStringExtra("user_task_id"));
        host.waitFor(() -> host.find("暂无收货地址") != null);

        // Back without an address: the task screen offers the confirmation, which is refused.
        host.tap(host.top().findViewById(R.id.returnRelate));
        host.waitFor(() -> host.top() instanceof TaskActivity && host.find("确认领取") != null);
        // With all days done the size options appear and today's task section is gone.
        assertTrue(host.texts().containsAll(List.of("3天/3天", "选择尺码", "38", "42")));
        assertNull(host.find("今日任务"));
        host.tap("确认领取");
        // Confirming before an address is chosen is refused by the app, and the server record
        // stays unconfirmed.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(ut.confirmed);

        addAddress("张三", "13800000001");
        // Two addresses exist; only the second one's id must reach the confirmation.
        int chosen = addAddress("李四", "13800000002");
        host.tap("收货地址");
        host.waitFor(() -> host.top() instanceof AddressActivity && host.find("选择地址") != null);
        host.tap("选择地址");
        host.waitFor(() -> host.top() instanceof TaskActivity && host.texts().stream().anyMatch(t -> t.startsWith("李四")));
        // The chosen address comes back to the task screen as a line starting with 李四, with the
        // 地址已更换 toast.
        assertEquals("地址已更换", ShadowToast.getTextOfLatestToast());

        // Size 41 is selected first; the server must store it as goodsType.
        host.tap("41");
        host.tap("确认领取");
        host.waitFor(() -> host.top() instanceof SendGoodsActivity);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ut.confirmed);
        assertEquals("41", ut.goodsType);
        assertEquals(chosen, ut.addrId);
        // SendGoodsActivity moves on by itself to HaveActivity, which opens on tab 1, 已获得, with
        // the task listed as 待发货.
        host.settle(2500);
        assertTrue(host.top() instanceof HaveActivity);
        host.waitFor(() -> host.find("运动鞋 No.2") != null);
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) host.top().findViewById(R.id.tableLayout)).getSelectedTabPosition());
        assertNotNull(host.find("待发货"));
    }

    private void signedInOnMain() {
        host.signIn();
        host.settle(1000);
    }

    /** Today's sub-tasks: two reward videos (one once, one twice) and a trial, then the day screen. */
    private void doDay(Class<?> dayScreen) {
        // The once-only video: one tap finishes it and the day's count reaches 1/3.
        host.tap("0/1");
        host.waitFor(() -> host.find("已完成1/3") != null);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        // The video needed twice reads 1/2 after the first tap; the second tap brings the day to
        // 2/3.
        host.tap("0/2");
        host.waitFor(() -> host.find("1/2") != null);
        host.tap("1/2");
        host.waitFor(() -> host.find("已完成2/3") != null);
        // The trial opens XWAdListActivity; 完成试玩 finishes it, and the app then shows the screen
        // for that day.
        host.tap("去试玩");
        assertTrue(host.top() instanceof XWAdListActivity);
        host.tap("完成试玩");
        host.waitFor(() -> dayScreen.isInstance(host.top()));
        assertTrue(dayScreen.getName(), dayScreen.isInstance(host.top()));
    }

    /** The next day on the server; back to the list, where the claimed task opens without a claim. */
    private void openAgainNextDay(String day) {
        // The day moves on before going back, so the reloaded list and the reopened task both see
        // the new day.
        Host.server.advanceDays(1);
        host.tap(host.top().findViewById(R.id.returnRelate));
        host.waitFor(() -> host.top() instanceof MainActivity && host.find("运动鞋 No.2") != null);
        // The toast count is kept: reopening a claimed task must not show another toast such as
        // 领取成功.
        int toasts = ShadowToast.shownToastCount();
        host.tap("运动鞋 No.2");
        host.waitFor(() -> host.top() instanceof TaskActivity && host.find(day) != null);
        assertNotNull(host.find(day));
        assertNotNull(host.find("已完成0/3"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    private void scrollToEnd() {
        NestedScrollView scroll = host.top().findViewById(R.id.scrollView);
        // The largest offset is content height minus viewport height; for example 3000 and 1000
        // give 2000, the very end.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        host.settle(300);
    }

    private List<StubServer.UserTask> userTasks() {
        // The user's live task list on the server, found by the token the app stored at sign-in.
        return Host.server.userByToken(SPUtils.getInstance().getString("access_token")).tasks;
    }

    /** Adds an address for the signed-in user on the server, as the address screens would; returns its id. */
    private int addAddress(String name, String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server.baseUrl() + "api/address/add").openConnection();
        // Writing a body makes HttpURLConnection send a POST even though no method is set.
        c.setDoOutput(true);
        c.setRequestProperty("token", SPUtils.getInstance().getString("access_token"));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Only the Chinese fields are URL-encoded; the phone is plain digits.
        String form = "name=" + URLEncoder.encode(name, "UTF-8") + "&phone=" + phone
                + "&address=" + URLEncoder.encode("浙江省杭州市西湖区", "UTF-8") + "&house=" + URLEncoder.encode("1号楼101", "UTF-8");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The new address's id comes from data.id in the JSON reply.
        return new org.json.JSONObject(answer).getJSONObject("data").getInt("id");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> serverTasks() throws Exception {
        // Reads the server's private tasks field; the returned reference is the live list, so
        // changes to it alter what the server lists.
        java.lang.reflect.Field f = StubServer.class.getDeclaredField("tasks");
        f.setAccessible(true);
        return (List<Object>) f.get(Host.server);
    }
}

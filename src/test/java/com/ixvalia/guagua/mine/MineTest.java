package com.ixvalia.guagua.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ixvalia.guagua.Host;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.common.ad.TTAdManagerHolder;
import com.ixvalia.guagua.common.ui.activity.WebActivity;
import com.ixvalia.guagua.main.ui.activity.MainActivity;
import com.ixvalia.guagua.mine.activity.HaveActivity;
import com.ixvalia.guagua.mine.activity.MessageActivity;
import com.ixvalia.guagua.mine.fragment.HaveFragment;
import com.ixvalia.guagua.mine.fragment.MineFragment;
import com.ixvalia.guagua.mine.fragment.ObtainedFragment;
import com.ixvalia.guagua.task.activity.DramaHomeActivity;
import com.ixvalia.guagua.task.activity.TaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

/** The mine tab, messages, my tasks and short dramas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    private final Host host = new Host();

    /** Profile, task card or 领取任务, masked address, banner and recommended routing by type. */
    @Test
    public void mineTabShowsTheUserAndRoutesBannerAndRecommendedItems() {
        StubServer.User user = signedInOnMineTab();
        View mine = mine();
        assertEquals(user.nickname, text(mine, R.id.nameTv));
        assertEquals("幸运号：" + user.showId, text(mine, R.id.showIdTv));
        // The avatar from the server (white in its middle) replaces the layout's grey head.
        ImageView head = mine.findViewById(R.id.headIv);
        for (int i = 0; i < 100 && !whiteMiddle(head.getDrawable()); i++) host.settle(50);
        assertTrue(whiteMiddle(head.getDrawable()));
        assertEquals(View.GONE, mine.findViewById(R.id.inprogressRelate).getVisibility());
        assertEquals("请正确填写收货信息，以免邮寄失败", text(mine, R.id.address_contentTv));
        assertEquals(View.GONE, mine.findViewById(R.id.promptIv).getVisibility());

        // Claimed, nothing done yet: the bar shows a sliver. "领取任务" brings back the task tab.
        String ut = claim(3);
        host.tap("领取任务");
        assertEquals(0, ((ViewPager) host.top().findViewById(R.id.view_pager)).getCurrentItem());
        host.tap("我的");
        host.waitFor(() -> mine.findViewById(R.id.inprogressRelate).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.inprogressRelate).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.receiveLinear).getVisibility());
        assertEquals("0天/4天", text(mine, R.id.complete_dayTv));
        ProgressBar bar = mine.findViewById(R.id.customProgressBar);
        assertEquals(400, bar.getMax());
        assertEquals(20, bar.getProgress());

        // One day done and a default address: the card counts days, the phone is masked.
        doToday(ut);
        api("address/add", "name", "张三", "phone", "13812345678", "address", "北京市朝阳区", "house", "1号楼101");
        host.tap("任务");
        host.tap("我的");
        host.waitFor(() -> text(mine, R.id.complete_dayTv).equals("1天/4天"));
        assertEquals("1天/4天", text(mine, R.id.complete_dayTv));
        assertEquals(4, bar.getMax());
        assertEquals(1, bar.getProgress());
        assertEquals(user.tasks.get(0).task.title, text(mine, R.id.titleTv));
        assertEquals("张三 138****5678 北京市朝阳区 1号楼101", text(mine, R.id.address_contentTv));
        // The card opens my tasks.
        host.tap(mine.findViewById(R.id.inprogressRelate));
        assertTrue(host.top() instanceof HaveActivity);
        back();

        // The banner's first page is type 0: the web page on its url.
        host.tap(mine.findViewById(R.id.xbanner));
        assertTrue(host.top() instanceof WebActivity);
        assertEquals(Host.server.baseUrl() + "h5/guide.html", host.top().getIntent().getStringExtra("url"));
        back();

        // Type 1 names an activity: the drama home, from the drama SDK started as the consent does.
        TTAdManagerHolder.init(RuntimeEnvironment.getApplication());
        host.tap("热门短剧");
        assertTrue(host.top() instanceof DramaHomeActivity);
        assertTrue(host.texts().contains("短剧 1"));
        back();

        // Type 2 downloads the app in the dialog, then hands it to the installer. Task by task, to
        // see the dialog before the download (fast from this machine) closes it.
        press(host.find("瓜瓜助手"));
        for (int i = 0; i < 50 && host.windows().size() < 2; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("正在下载应用", text(host.windows().get(1), R.id.tv_downloader_title));
        host.waitFor(() -> !host.external.isEmpty());
        Intent install = host.external.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("app.apk", install.getData().getLastPathSegment());
        assertEquals(1, host.windows().size());
    }

    /** Messages and the unread marker: the empty view, then a notice listed unread, read once seen. */
    @Test
    public void messagesListTheNoticesOrTheEmptyView() {
        StubServer.User user = signedInOnMineTab();
        View mine = mine();
        host.swipe(mine, 1);
        host.tap("消息");
        assertTrue(host.top() instanceof MessageActivity);
        host.waitFor(() -> host.top().findViewById(R.id.noDataRelate).getVisibility() == View.VISIBLE);
        assertTrue(host.texts().contains("暂无消息"));

        confirm(finishTask(1));
        back();
        host.waitFor(() -> mine.findViewById(R.id.promptIv).getVisibility() == View.VISIBLE);

        host.tap("消息");
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        host.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(host.texts().contains("礼品已提交"));
        assertTrue(host.texts().contains("您的「" + user.tasks.get(0).task.title + "」已提交，预计1-2个工作日发货"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.promptIv).getVisibility());
        back();
        host.waitFor(() -> mine.findViewById(R.id.promptIv).getVisibility() == View.GONE);
        assertEquals(View.GONE, mine.findViewById(R.id.promptIv).getVisibility());
    }

    /** My tasks: 进行中 by page (a row opens TaskActivity), 已获得 with the shipping states and 复制. */
    @Test
    public void myTasksListByPageWithStatesAndCopy() {
        StubServer.User user = signedInOnMineTab();
        confirm(finishTask(1));
        for (int id = 2; id <= 33; id++) claim(id);
        host.tap("进行中/已获得");
        assertTrue(host.top() instanceof HaveActivity);
        RecyclerView doing = fragment(HaveFragment.class).findViewById(R.id.recyclerView);
        host.waitFor(() -> doing.getAdapter().getItemCount() > 0);
        assertEquals(30, doing.getAdapter().getItemCount());
        // A finger moving on while the last row shows asks for the next page once.
        LinearLayoutManager rows = (LinearLayoutManager) doing.getLayoutManager();
        while (rows.findLastVisibleItemPosition() < 29) doing.scrollBy(0, 50);
        doing.scrollBy(0, 20);
        doing.scrollBy(0, 20);
        assertEquals(2, page(HaveFragment.class));
        for (int i = 0; i < 20 && doing.getAdapter().getItemCount() < 32; i++) host.swipe(doing, 1);
        for (int i = 0; i < 3; i++) host.swipe(doing, 1);
        assertEquals(32, doing.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < doing.getChildCount(); i++) titles.add(text(doing.getChildAt(i), R.id.titleTv));
        assertTrue(titles.toString(), titles.contains(user.tasks.get(1).task.title)); // the oldest, on page 2
        assertTrue(host.texts().contains("0天/" + user.tasks.get(1).task.days + "天"));

        // A row of 进行中 opens its task.
        View first = doing.getChildAt(0);
        String firstTitle = text(first, R.id.titleTv);
        host.tap(first);
        assertTrue(host.top() instanceof TaskActivity);
        String opened = host.top().getIntent().getStringExtra("user_task_id");
        assertEquals(firstTitle, user.tasks.stream().filter(t -> String.valueOf(t.id).equals(opened)).findFirst().get().task.title);
        // Back after the server dropped every task in progress: the refreshed first page is empty.
        synchronized (Host.server) {
            user.tasks.removeIf(t -> !t.confirmed);
        }
        back();
        View none = fragment(HaveFragment.class).findViewById(R.id.noDataRelate);
        host.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, doing.getVisibility());
        back();

        // 已获得 as the server moves the shipping along, day by day.
        String[][] states = {{"待发货", null}, {"发货中", "预计1-2工作日发货，发货后显示单号"},
                {"已发货", "快递单号：" + user.tasks.get(0).expressNum}};
        for (int day = 0; day < states.length; day++) {
            if (day > 0) Host.server.advanceDays(1);
            host.tap("进行中/已获得");
            host.tap("已获得");
            RecyclerView got = fragment(ObtainedFragment.class).findViewById(R.id.recyclerView);
            host.waitFor(() -> got.getChildCount() > 0);
            assertEquals(1, got.getAdapter().getItemCount());
            View row = got.getChildAt(0);
            assertEquals(user.tasks.get(0).task.title, text(row, R.id.titleTv));
            assertEquals(states[day][0], text(row, R.id.stateTv));
            if (states[day][1] != null) assertEquals(states[day][1], text(row, R.id.contentTv));
            assertEquals(day == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.copyTv).getVisibility());
            if (day == 2) {
                host.tap("复制");
                ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                assertEquals(user.tasks.get(0).expressNum, cm.getPrimaryClip().getItemAt(0).getText().toString());
                assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            }
            back();
        }
    }

    /** 已获得 in two states: scrolled through, each 待发货 row shows no other row's text, and the next page is asked for once. */
    @Test
    public void obtainedRowsShowTheirOwnStateWhileScrolling() {
        signedInOnMineTab();
        // Two-day tasks 1 and 7 are sent a day before eight others, so they are 发货中 and the rest 待发货.
        int[] ids = {1, 7, 13, 19, 25, 31, 2, 8, 14, 20};
        List<String> claimed = new java.util.ArrayList<>();
        for (int id : ids) claimed.add(claim(id));
        for (int day = 0; day < 3; day++) {
            if (day > 0) Host.server.advanceDays(1);
            for (String ut : claimed) doToday(ut);
            if (day == 1) {
                confirm(claimed.remove(0));
                confirm(claimed.remove(0));
            }
        }
        for (String ut : claimed) confirm(ut);
        host.tap("进行中/已获得");
        host.tap("已获得");
        RecyclerView got = fragment(ObtainedFragment.class).findViewById(R.id.recyclerView);
        host.waitFor(() -> got.getAdapter().getItemCount() == 10);
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 8; i++) host.swipe(got, 1);
            assertTrue(host.texts().contains("发货中"));
            for (int i = 0; i < 8; i++) host.swipe(got, -1);
        }
        for (int i = 0; i < got.getChildCount(); i++) {
            View row = got.getChildAt(i);
            assertEquals("待发货", text(row, R.id.stateTv));
            assertEquals("", text(row, R.id.contentTv));
        }
        assertEquals(10, got.getAdapter().getItemCount());
        assertEquals(2, page(ObtainedFragment.class));
    }

    // ------------------------------------------------------------ on screen

    /** The page that a list fragment of the top screen asks for next. */
    private int page(Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (!cls.isInstance(f)) continue;
            try {
                java.lang.reflect.Field page = cls.getDeclaredField("page");
                page.setAccessible(true);
                return page.getInt(f);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Signs a new user in, lets the new-user screens play through and opens the 我的 tab. */
    private StubServer.User signedInOnMineTab() {
        StubServer.User user = host.signIn();
        host.tap("我的");
        View mine = mine();
        host.waitFor(() -> ((TextView) mine.findViewById(R.id.showIdTv)).length() > 0);
        return user;
    }

    /** The MineFragment page that MainActivity shows. */
    private View mine() {
        ViewPager pager = host.top().findViewById(R.id.view_pager);
        Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(f instanceof MineFragment);
        return f.getView();
    }

    private View fragment(Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static boolean whiteMiddle(Drawable d) {
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.WHITE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void back() {
        host.top().onBackPressed();
        host.settle(300);
    }

    /** A finger's tap, without running the main looper. */
    private static void press(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    // ------------------------------------------------------------ the user's state on the server

    /** The stand-in server's API, called with the signed-in app's token. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> api(String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.server.baseUrl() + "api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", SPUtils.getInstance().getString("access_token"));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            Map<String, Object> r = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
            assertEquals(String.valueOf(r), 200, ((Number) r.get("code")).intValue());
            return (Map<String, Object>) r.get("data");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String id(Object n) {
        return String.valueOf(((Number) n).intValue());
    }

    private static String claim(int taskId) {
        return id(api("index/getTask", "task_id", "" + taskId).get("user_task_id"));
    }

    /** Does every sub-task of the day; returns whether the whole task is complete. */
    @SuppressWarnings("unchecked")
    private static boolean doToday(String ut) {
        Map<String, Object> info = api("index/taskInfo", "user_task_id", ut);
        for (Map<String, Object> s : (List<Map<String, Object>>) info.get("info")) {
            for (int i = Integer.parseInt((String) s.get("complete_num")); i < Integer.parseInt((String) s.get("num")); i++) {
                api("task/taskreport", "task_id", id(s.get("id")));
            }
        }
        return ((Number) api("index/taskInfo", "user_task_id", ut).get("is_complete")).intValue() == 1;
    }

    private static String finishTask(int taskId) {
        String ut = claim(taskId);
        while (!doToday(ut)) Host.server.advanceDays(1);
        return ut;
    }

    /** Sends the gift of a complete task to a new address: 待发货, with the notice "礼品已提交". */
    @SuppressWarnings("unchecked")
    private static void confirm(String ut) {
        String addr = id(api("address/add", "name", "李四", "phone", "13900001111", "address", "上海市", "house", "2号").get("id"));
        List<String> sizes = (List<String>) api("index/taskInfo", "user_task_id", ut).get("sizes");
        api("task/confirmTask", "user_task_id", ut, "addr_id", addr, "goods_type", sizes.isEmpty() ? "" : sizes.get(0), "type", "1");
    }
}

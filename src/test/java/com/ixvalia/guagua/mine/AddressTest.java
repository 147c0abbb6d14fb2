/*
 * Drives the address screens under Robolectric with one Host per test instance, checking both the
 * screen texts and the stub server user's address and task lists. The tests cover adding two
 * addresses through the form and the region picker, moving the default, and editing one. They also
 * cover the form's empty-field checks in order and choosing an address for a claimed task. The
 * helper add fills and saves the form and waits for the list to return. pick drives the region
 * picker, field reads a TextView on whichever activity is on top, and address inserts a record
 * straight into the server.
 */
package com.ixvalia.guagua.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvalia.guagua.Host;
import com.ixvalia.guagua.R;
import com.ixvalia.guagua.mine.activity.AddAddressActivity;
import com.ixvalia.guagua.mine.activity.AddressActivity;
import com.ixvalia.guagua.task.activity.Day3TaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Addresses: list, default, add and edit with the region picker, choosing one for a task. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressTest {
    private final Host host = new Host();

    @Test
    public void addPickEditAndDefaultFromMineTab() throws Exception {
        // signIn returns the stub server's user, whose addresses and tasks lists the tests inspect
        // directly.
        StubServer.User user = host.signIn();
        host.tap("我的");
        host.tap("收货地址");
        assertTrue(host.top() instanceof AddressActivity);
        assertTrue(host.texts().contains("暂无收货地址"));

        add("张三", "13812345678", new String[]{"广东省", "深圳市", "南山区"}, "科技园1号");
        add("李四", "13987654321", new String[]{"浙江省", "杭州市", "西湖区"}, "文三路2号");
        List<StubServer.Address> saved = user.addresses;
        assertEquals(2, saved.size());
        assertEquals("广东省深圳市南山区", saved.get(0).address);
        // The first address saved becomes the default without any tap.
        assertTrue(saved.get(0).normal);
        List<String> texts = host.texts();
        assertFalse(texts.contains("暂无收货地址"));
        // Phones show masked, for example 13812345678 as 138****5678, and the full line is the
        // joined region plus the house number.
        assertTrue(texts.toString(), texts.containsAll(List.of("138****5678", "广东省深圳市南山区科技园1号", "默认",
                "139****4321", "浙江省杭州市西湖区文三路2号", "设为默认")));

        host.tap("设为默认");
        // The exact text "默认" appearing after "李四" means the default label has moved to the second
        // row, because "设为默认" is a different string and does not match indexOf.
        host.waitFor(() -> host.texts().indexOf("默认") > host.texts().indexOf("李四"));
        assertTrue(saved.get(1).normal);
        assertFalse(saved.get(0).normal);
        // The sublist from the first name to the default label pins the whole order of both rows.
        assertEquals(List.of("张三", "138****5678", "广东省深圳市南山区科技园1号", "设为默认", "李四", "139****4321", "浙江省杭州市西湖区文三路2号", "默认"),
                host.texts().subList(host.texts().indexOf("张三"), host.texts().indexOf("默认") + 1));

        // Tapping a row opens the form prefilled, with the region in et_address and the house
        // number in its own field.
        host.tap("张三");
        assertTrue(host.top() instanceof AddAddressActivity);
        assertEquals("科技园1号", field(R.id.et_housenumber).getText().toString());
        assertEquals("广东省深圳市南山区", field(R.id.et_address).getText().toString());
        field(R.id.et_housenumber).setText("科技园9号");
        host.tap("修改");
        host.waitFor(() -> host.top() instanceof AddressActivity && host.texts().contains("广东省深圳市南山区科技园9号"));
        assertEquals("科技园9号", saved.get(0).house);
        // The count stays at 2, so saving with "修改" updates the existing address rather than
        // adding one.
        assertEquals(2, saved.size());
        assertTrue(host.texts().contains("广东省深圳市南山区科技园9号"));
    }

    @Test
    public void eachEmptyFieldShowsItsToastAndSavesNothing() {
        StubServer.User user = host.signIn();
        host.launch(AddressActivity.class, null);
        host.tap("+ 新增收货地址");
        // The toasts follow the order of the form's checks, and each round fills the field whose
        // toast just showed so that the next check fires.
        String[] toasts = {"收件人姓名不能为空", "收件人手机号不能为空", "收货地址不能为空", "收件人门牌号不能为空"};
        // In the fourth round the house number is still empty, so its toast shows, and nothing is
        // ever saved.
        for (int i = 0; i < 4; i++) {
            host.tap("保存");
            host.settle(500);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(user.addresses.isEmpty());
            assertTrue(host.top() instanceof AddAddressActivity);
            if (i == 0) field(R.id.et_name).setText("王五");
            if (i == 1) field(R.id.et_phone).setText("13700000000");
            if (i == 2) pick("江苏省", "南京市", "玄武区");
        }
        // The picker's cancel starts again from the provinces.
        host.tap(host.top().findViewById(R.id.addressRelate));
        host.tap("四川省");
        host.tap("取消");
        assertEquals(View.GONE, host.top().findViewById(R.id.apvAddress).getVisibility());
        host.tap(host.top().findViewById(R.id.addressRelate));
        assertTrue(host.texts().contains("请选择省份"));
        assertEquals("江苏省南京市玄武区", field(R.id.et_address).getText().toString());
    }

    @Test
    public void choosingAnAddressForATaskSetsItAndGoesBack() {
        StubServer.User user = host.signIn();
        host.tap("免费领取");
        // Claiming the free task is asynchronous, so the test waits until the server records it.
        host.waitFor(() -> !user.tasks.isEmpty());
        StubServer.UserTask task = user.tasks.get(0);
        // The two addresses go straight into the server: home is the default and office is not.
        StubServer.Address home = address(user, 9001, "赵六", true);
        StubServer.Address office = address(user, 9002, "钱七", false);
        // With type "1", the task screen leads to AddressActivity in choosing mode, where rows
        // offer "选择地址" and no "设为默认".
        host.launch(Day3TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), Day3TaskActivity.class)
                .putExtra("user_task_id", "" + task.id).putExtra("type", "1"));
        host.waitFor(() -> host.top() instanceof AddressActivity && host.texts().contains("钱七"));
        assertTrue(host.texts().containsAll(List.of("默认", "选择地址")));
        assertFalse(host.texts().contains("设为默认"));

        host.tap("选择地址");
        host.waitFor(() -> !(host.top() instanceof AddressActivity));
        // The task now points at office's id, and choosing an address leaves home as the default.
        assertEquals(office.id, task.addrId);
        assertTrue(home.normal);
        assertEquals("地址已更换", ShadowToast.getTextOfLatestToast());
    }

    private StubServer.Address address(StubServer.User user, int id, String name, boolean normal) {
        StubServer.Address a = new StubServer.Address();
        a.id = id;
        a.name = name;
        a.phone = "13600000000";
        a.address = "上海市上海市黄浦区";
        a.house = "1号";
        a.normal = normal;
        // The list belongs to the stub server, which answers requests from other threads, so the
        // add holds Host.server's monitor.
        synchronized (Host.server) {
            user.addresses.add(a);
        }
        return a;
    }

    /** Adds an address from the list screen through the form and the region picker. */
    private void add(String name, String phone, String[] region, String house) {
        host.tap("+ 新增收货地址");
        assertTrue(host.top() instanceof AddAddressActivity);
        field(R.id.et_name).setText(name);
        field(R.id.et_phone).setText(phone);
        pick(region);
        field(R.id.et_housenumber).setText(house);
        host.tap("保存");
        // Saving returns to the list, and the wait ends once the new name is shown.
        host.waitFor(() -> host.top() instanceof AddressActivity && host.texts().contains(name));
        assertTrue(host.top() instanceof AddressActivity);
    }

    private void pick(String... region) {
        // Taps the regions in order; after the last one the picker hides and et_address holds them
        // joined, for example 广东省 + 深圳市 + 南山区 gives 广东省深圳市南山区.
        host.tap(host.top().findViewById(R.id.addressRelate));
        assertTrue(host.texts().contains("请选择省份"));
        for (String r : region) host.tap(r);
        assertEquals(View.GONE, host.top().findViewById(R.id.apvAddress).getVisibility());
        assertEquals(String.join("", region), field(R.id.et_address).getText().toString());
    }

    private TextView field(int id) {
        // The lookup uses whatever activity is on top at call time, so it only finds form fields
        // while the form is shown.
        return host.top().findViewById(id);
    }
}

/*
 * Robolectric tests that drive the account screens by filling EditTexts and clicking views. They
 * then check three places: what SharedPreferencesUtil stored, the member and address records of
 * the test shop server, and the toasts, dialogs and started activities the screens left behind.
 * Many tests begin signed in, either through the real SMS login (logIn) or by writing token,
 * mobile and memberId straight into the preferences. The private helpers at the end find the
 * dialog, popup window, date picker and address records the tests act on.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.velnevik.stroetest.bean.MessageBean;
import com.velnevik.stroetest.frament.shoppingutil.RoundCornerDialog;
import com.velnevik.stroetest.ui.AddressActivity;
import com.velnevik.stroetest.ui.BindPhoneActivity;
import com.velnevik.stroetest.ui.BindingActivity;
import com.velnevik.stroetest.ui.EditingActivity;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.LoginActivity;
import com.velnevik.stroetest.ui.SetUpActivity;
import com.velnevik.stroetest.util.SharedPreferencesUtil;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.ImStore;
import shopserver.Shop;
import shopserver.ShopServer;

/** Issue 6: login, bind phone, settings, profile and addresses. */
public class AccountTest extends ShopTestBase {
    /**
     * A phone used for the login and bind flows; the tests read its SMS code, token and member
     * record back from the server.
     */
    private static final String NEW_PHONE = "13511112222";
    /** Seed members besides the usual one. */
    private static final String LI = "13900139001";
    /**
     * Used by the address test as a member whose address list starts empty, which its wait for the
     * empty view depends on.
     */
    private static final String ZHANG = "13700137002";

    // ---- jobs ----

    @Test
    public void loginWithTheSmsCodeStoresTheMemberAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        // A null wrongCode makes logIn enter the code the server issued for this phone and return
        // the activity that opens next.
        Intent home = logIn(login, NEW_PHONE, null);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The token saved on the device must be the one the server hands out for this phone.
        assertEquals(server.tokenFor(NEW_PHONE), SharedPreferencesUtil.getData(app(), "token", ""));
        assertEquals(String.valueOf(server.member(NEW_PHONE).id), SharedPreferencesUtil.getData(app(), "memberId", ""));
        assertEquals(NEW_PHONE, SharedPreferencesUtil.getData(app(), "mobile", ""));
        assertTrue(login.isFinishing());

        SetUpActivity setUp = start(SetUpActivity.class);
        assertEquals(NEW_PHONE, text(setUp, R.id.tv_mobie_phone));
        // The avatar URL is the server base URL plus img/ plus the member's avatar file name. It
        // is stored only after the settings screen loads the profile, so the check waits for it.
        String avatar = server.baseUrl() + "img/" + server.member(NEW_PHONE).avatar;
        waitFor(() -> avatar.equals(SharedPreferencesUtil.getData(app(), "member_avatar", "")));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        // With a wrong code, logIn returns whatever activity was started next, and that must be
        // none.
        Intent home = logIn(login, NEW_PHONE, "000000");
        assertNull(home);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // An empty string is the default passed to getData, so this shows that no token was
        // stored.
        assertEquals("", SharedPreferencesUtil.getData(app(), "token", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void bindPhoneSendsACodeBindsThePhoneAndLogsTheMemberIn() {
        // The openId extra is the WeChat id that the bind must write into the member's wxopenid,
        // as checked below.
        Intent intent = new Intent(app(), BindPhoneActivity.class).putExtra("openId", "wx-open-7");
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent);
        ((EditText) bind.findViewById(R.id.input_email)).setText(NEW_PHONE);
        bind.findViewById(R.id.btn_captcha).performClick();
        // The code must be sent before the server can report it through smsCode.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.input_password)).setText(server.smsCode(NEW_PHONE));
        bind.findViewById(R.id.btn_login).performClick();
        Intent home = waitForStart();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("wx-open-7", server.member(NEW_PHONE).wxopenid);
        assertEquals(server.tokenFor(NEW_PHONE), SharedPreferencesUtil.getData(app(), "token", ""));
        assertEquals(NEW_PHONE, SharedPreferencesUtil.getData(app(), "mobile", ""));
    }

    @Test
    public void bindPhoneWithAWrongCodeShowsTheServersMessage() {
        // bindWithCode enters a code without requesting one first, so the server refuses it.
        bindWithCode("123");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A null from nextStarted shows that the refused bind opened no screen.
        assertNull(nextStarted());
        assertEquals("", SharedPreferencesUtil.getData(app(), "token", ""));
    }

    @Test
    public void bindPhoneThatCannotReachTheServerOpensHome() {
        // Rewrites the stored shop_address to a local address on port 1, so the bind request
        // cannot reach the server; the screen must still open home.
        SharedPreferencesUtil.saveData(app(), "shop_address", "http://127.0.0.1:1/");
        bindWithCode("123");
        assertEquals(HomePageActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void settingsShowTheMemberAndOpenTheirScreens() {
        // A real login, so the settings screen works with a token the server issued.
        logIn(start(LoginActivity.class), ShopServer.SEED_PHONE, null);
        // Built through a controller rather than start, so the test can later pause, resume and
        // destroy it.
        ActivityController<SetUpActivity> controller = Robolectric.buildActivity(SetUpActivity.class).setup();
        SetUpActivity setUp = controller.get();
        assertEquals(ShopServer.SEED_PHONE, text(setUp, R.id.tv_mobie_phone));
        // Right after setup, the name field shows the phone. The nickname shows only after
        // member_name is stored and the screen is resumed.
        assertEquals(ShopServer.SEED_PHONE, text(setUp, R.id.tv_userName));
        String nickname = server.member(ShopServer.SEED_PHONE).nickname;
        waitFor(() -> nickname.equals(SharedPreferencesUtil.getData(app(), "member_name", "")));
        assertEquals(server.baseUrl() + "img/" + server.member(ShopServer.SEED_PHONE).avatar,
                SharedPreferencesUtil.getData(app(), "member_avatar", ""));
        // Pausing and resuming makes the screen show its values again, now with the stored
        // nickname.
        controller.pause().resume();
        assertEquals(nickname, text(setUp, R.id.tv_userName));

        withText(setUp.getWindow().getDecorView(), "收货地址").performClick();
        Intent address = nextStarted();
        assertEquals(AddressActivity.class.getName(), address.getComponent().getClassName());
        // Opened from settings, the address screen gets status 0; the picker test passes 1
        // instead.
        assertEquals(0, address.getIntExtra("status", -1));
        setUp.findViewById(R.id.tb_phone_number).performClick();
        assertEquals(BindingActivity.class.getName(), nextStarted().getComponent().getClassName());
        setUp.findViewById(R.id.mine_setting).performClick();
        assertEquals(EditingActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void clearCacheDeletesTheStoredChatAfterItsDialog() {
        loginSeedMember();
        // One chat row for memberId 1, the row the clear-cache confirm must delete.
        MessageBean row = new MessageBean();
        row.setFriendMobile("13900139001");
        row.setMemberId("1");
        row.setSendMessage("你好");
        row.save();
        SetUpActivity setUp = start(SetUpActivity.class);
        setUp.findViewById(R.id.clear_cache).performClick();
        Dialog dialog = roundDialog();
        assertEquals("确定清除本地缓存", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // Cancel must leave the row in place; only the confirm button deletes it.
        dialog.findViewById(R.id.tv_logout_cancel).performClick();
        assertEquals(1, LitePal.where("memberId=?", "1").find(MessageBean.class).size());

        setUp.findViewById(R.id.clear_cache).performClick();
        roundDialog().findViewById(R.id.tv_logout_confirm).performClick();
        assertEquals(0, LitePal.where("memberId=?", "1").find(MessageBean.class).size());
    }

    @Test
    public void logoutClearsTheMemberFinishesTheScreensAndOpensLogin() {
        loginSeedMember();
        HomePageActivity home = start(HomePageActivity.class);
        // Opening home signs the member into the chat store, which logout must clear.
        assertEquals(ShopServer.SEED_PHONE, ImStore.get().currentUser());
        SetUpActivity setUp = start(SetUpActivity.class);
        setUp.findViewById(R.id.btn_exit).performClick();
        assertEquals("", SharedPreferencesUtil.getData(app(), "token", ""));
        assertEquals("", SharedPreferencesUtil.getData(app(), "memberId", ""));
        assertTrue(home.isFinishing());
        assertTrue(setUp.isFinishing());
        assertNull(ImStore.get().currentUser());
        // Logout may start other activities before login, so the loop skips ahead to the first
        // LoginActivity intent. If none comes, next is null and the assertion below throws
        // NullPointerException.
        Intent next;
        do {
            next = nextStarted();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void profileSavesItsValuesAndTheAvatar() throws IOException {
        logIn(start(LoginActivity.class), ShopServer.SEED_PHONE, null);
        EditingActivity edit = start(EditingActivity.class);
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("阿王");
        ((EditText) edit.findViewById(R.id.et_name)).setText("王大明");
        ((EditText) edit.findViewById(R.id.et_style_sign)).setText("天天向上");
        edit.findViewById(R.id.mine_setting).performClick();
        // The sex choice sits in a popup window, which popupRoot finds through one of its view
        // ids.
        withText(popupRoot(R.id.tv_cameras), "女").performClick();
        assertEquals("女", text(edit, R.id.tv_sex));
        edit.findViewById(R.id.tv_selete_date).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so month 2 is March and the field must show
        // 1992-03-08.
        findDatePicker(picker.getWindow().getDecorView()).updateDate(1992, 2, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending tasks so the date set by the button is shown before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1992-03-08", text(edit, R.id.tv_selete_date));

        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "阿王".equals(server.member(ShopServer.SEED_PHONE).nickname));
        Shop.Member m = server.member(ShopServer.SEED_PHONE);
        assertEquals("王大明", m.truename);
        // Picking 女 in the popup must reach the server as sex "0".
        assertEquals("0", m.sex);
        assertEquals("1992-03-08", m.birthday);
        assertEquals("天天向上", m.signature);

        // A fresh screen must show the saved values again, which proves they were stored and not
        // just kept in the first screen's fields.
        EditingActivity again = start(EditingActivity.class);
        assertEquals("阿王", text(again, R.id.et_nick_name));
        assertEquals("王大明", text(again, R.id.et_name));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1992-03-08", text(again, R.id.tv_selete_date));
        assertEquals("天天向上", text(again, R.id.et_style_sign));

        again.findViewById(R.id.tv_change_header).performClick();
        // Answers the screen's image-picker request with the file Uri of a freshly written PNG, as
        // if the user had chosen it.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png("face.png"))));
        // The avatar file name changes from its seed value once the upload is accepted.
        waitFor(() -> !"avatar_1.png".equals(server.member(ShopServer.SEED_PHONE).avatar));
        String avatar = server.baseUrl() + "img/" + server.member(ShopServer.SEED_PHONE).avatar;
        waitFor(() -> avatar.equals(SharedPreferencesUtil.getData(app(), "member_avatar", "")));
    }

    @Test
    public void savingAProfileWithoutPickingKeepsTheShownSexAndBirthday() {
        // 李四's profile as this device stored it (the server has him as 男).
        SharedPreferencesUtil.saveData(app(), "token", "seed-token-" + LI);
        SharedPreferencesUtil.saveData(app(), "mobile", LI);
        SharedPreferencesUtil.saveData(app(), "memberId", "2");
        SharedPreferencesUtil.saveData(app(), "member_name", "李四");
        SharedPreferencesUtil.saveData(app(), "truename", "李四");
        SharedPreferencesUtil.saveData(app(), "member_birthday", "1988-03-12");
        SharedPreferencesUtil.saveData(app(), "sex", "0");
        EditingActivity edit = start(EditingActivity.class);
        // The stored sex "0" shows as 女 without any pick; saving must send it and the stored
        // birthday unchanged.
        assertEquals("女", text(edit, R.id.tv_sex));
        edit.findViewById(R.id.tv_save).performClick();
        // The wait ends only when the server's sex becomes "0"; the existing comment above has the
        // server holding this member as 男.
        waitFor(() -> "0".equals(server.member(LI).sex));
        assertEquals("1988-03-12", server.member(LI).birthday);
    }

    @Test
    public void addressesFollowTheServerThroughAddEditDefaultAndDelete() {
        // 张三 has no address yet.
        SharedPreferencesUtil.saveData(app(), "token", "seed-token-" + ZHANG);
        SharedPreferencesUtil.saveData(app(), "mobile", ZHANG);
        SharedPreferencesUtil.saveData(app(), "memberId", "3");
        // Status 0 opens the screen whose rows have the edit, set-default and delete actions used
        // below.
        AddressActivity screen = start(AddressActivity.class,
                new Intent(app(), AddressActivity.class).putExtra("status", 0));
        RecyclerView list = screen.findViewById(R.id.rv_address);
        // The member starts with no addresses, so the empty view shows before any add.
        waitFor(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        addAddress(screen, "赵一", "13600000001", "北京市 朝阳区", "建国路1号");
        waitFor(() -> list.getChildCount() == 1);
        addAddress(screen, "钱二", "13600000002", "北京市 海淀区", "中关村2号");
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).toString(), texts(list).contains("钱二"));

        // row finds the list item that shows this text; its edit action opens the form filled with
        // that address.
        row(list, "赵一").findViewById(R.id.tv_edit).performClick();
        Dialog form = roundDialog();
        assertEquals("赵一", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_detail)).setText("建国路9号");
        form.findViewById(R.id.tv_save).performClick();
        waitFor(() -> texts(list).toString().contains("建国路9号"));
        assertEquals("建国路9号", address(ZHANG, "赵一").detail);

        row(list, "钱二").findViewById(R.id.tv_set_default).performClick();
        waitFor(() -> address(ZHANG, "钱二").isDefault);
        // Setting one default must leave exactly one default address for the member.
        assertEquals(1, defaults(ZHANG));

        row(list, "赵一").findViewById(R.id.tv_delete).performClick();
        // Delete asks for confirmation in a RoundCornerDialog before the address goes.
        roundDialog().findViewById(R.id.tv_logout_confirm).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertNull(address(ZHANG, "赵一"));
        assertFalse(texts(list).contains("赵一"));
    }

    @Test
    public void pickerModeReturnsTheTappedAddress() {
        loginSeedMember();
        AddressActivity screen = start(AddressActivity.class,
                new Intent(app(), AddressActivity.class).putExtra("status", 1));
        RecyclerView list = screen.findViewById(R.id.rv_address);
        waitFor(() -> list.getChildCount() == 2);
        // With status 1, tapping a row finishes the screen with result code 500 and returns the
        // address fields as string extras.
        row(list, "上海市 浦东新区世纪大道100号").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(500, shadowOf(screen).getResultCode());
        Intent data = shadowOf(screen).getResultIntent();
        assertEquals("2", data.getStringExtra("addressId"));
        assertEquals("王小明", data.getStringExtra("name"));
        assertEquals("13800138000", data.getStringExtra("phone"));
        assertEquals("上海市 浦东新区世纪大道100号", data.getStringExtra("address"));
        assertEquals("0", data.getStringExtra("addressDefault"));
    }

    @Test
    public void anIncompleteAddressIsRefusedWithTheServersMessage() {
        loginSeedMember();
        AddressActivity screen = start(AddressActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_address);
        // The count before the attempt, so the test can show that the refused add stored nothing.
        int before = server.member(ShopServer.SEED_PHONE).addresses.size();
        waitFor(() -> list.getChildCount() == before);
        // An empty phone makes the entry incomplete.
        addAddress(screen, "赵一", "", "北京市 朝阳区", "建国路1号");
        waitFor(() -> "请填写完整的收货信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.member(ShopServer.SEED_PHONE).addresses.size());
    }

    @Test
    public void memberScreensRefuseAnUnknownToken() {
        // A token the server does not know must make a member screen show the login prompt toast.
        SharedPreferencesUtil.saveData(app(), "token", "no-such-token");
        start(AddressActivity.class);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** Opens the bind screen for a WeChat login, enters the new phone and this code, and binds. */
    private void bindWithCode(String code) {
        Intent intent = new Intent(app(), BindPhoneActivity.class).putExtra("openId", "wx-open-7");
        BindPhoneActivity bind = start(BindPhoneActivity.class, intent);
        ((EditText) bind.findViewById(R.id.input_email)).setText(NEW_PHONE);
        ((EditText) bind.findViewById(R.id.input_password)).setText(code);
        bind.findViewById(R.id.btn_login).performClick();
    }

    /** Sends a code to phone, enters it (or wrongCode) and logs in; the screen it opened, if any. */
    private Intent logIn(LoginActivity login, String phone, String wrongCode) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(wrongCode != null ? wrongCode : server.smsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        if (wrongCode != null) {
            // With a wrong code, two toasts mean both the send-success toast and the server's
            // error have shown.
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            return nextStarted();
        }
        return waitForStart();
    }

    private static void addAddress(AddressActivity screen, String name, String phone, String area, String detail) {
        screen.findViewById(R.id.btn_add_address).performClick();
        Dialog form = roundDialog();
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_area)).setText(area);
        ((EditText) form.findViewById(R.id.et_detail)).setText(detail);
        form.findViewById(R.id.tv_save).performClick();
    }

    /** The last RoundCornerDialog shown (a progress dialog may have come after it). */
    private static Dialog roundDialog() {
        // Walks the shown dialogs from newest to oldest, so a progress dialog shown later is
        // skipped. A RoundCornerDialog that is no longer showing does not count.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof RoundCornerDialog && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog showing");
    }

    /**
     * Returns null when the member has no address with that name, as after a delete.
     */
    private static Shop.Address address(String phone, String name) {
        for (Shop.Address a : server.member(phone).addresses) {
            if (name.equals(a.name)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Counts the member's addresses marked default; the address test expects exactly 1.
     */
    private static int defaults(String phone) {
        int n = 0;
        for (Shop.Address a : server.member(phone).addresses) {
            n += a.isDefault ? 1 : 0;
        }
        return n;
    }

    /**
     * Depth-first search of the view tree for the first DatePicker, returning null if there is
     * none.
     */
    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The root of the newest window holding a view with this id (a popup's content). */
    @SuppressWarnings("unchecked")
    static View popupRoot(int id) {
        try {
            // A PopupWindow's content is not under the activity's views, so the private list of
            // window root views is read from WindowManagerGlobal by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(instance);
            // Checks the newest root first, so the latest popup that holds the id is the one
            // returned.
            for (int i = roots.size() - 1; i >= 0; i--) {
                if (roots.get(i).findViewById(id) != null) {
                    return roots.get(i);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no window shows the view");
    }

    static File png(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        // A 48x48 bitmap filled with one colour and written as a PNG at quality 100 into the cache
        // dir, for the avatar upload.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

/*
 * Drives the chat, contacts and friend-request screens under Robolectric, using the JMessageClient
 * IM store and the local ShopServer. onOtherDevice plays other users: it logs in to the IM store
 * as them, acts and always logs out. Their messages and invitations therefore wait until the seed
 * member logs in, either through enterApp or the login screen. Tests then check the screens, the
 * MessageBean rows LitePal keeps per friend, posted notifications, and the server's friend
 * requests.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevik.stroetest.bean.MessageBean;
import com.velnevik.stroetest.hxcart.EditingActivity;
import com.velnevik.stroetest.service.ChatService;
import com.velnevik.stroetest.ui.HomePageActivity;
import com.velnevik.stroetest.ui.LoginActivity;
import com.velnevik.stroetest.ui.jpush.AddContactActivity;
import com.velnevik.stroetest.ui.jpush.ChangeRemarksActivity;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;
import com.velnevik.stroetest.ui.jpush.ContactActivity;
import com.velnevik.stroetest.ui.jpush.MessageActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.ImStore;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import shopserver.Shop;
import shopserver.ShopServer;

/** Issue 10: chat, offline messages, contacts, add a contact, friend requests, friend profile. */
public class ChatTest extends ShopTestBase {
    private static final String ME = ShopServer.SEED_PHONE;
    /** Seed members: 李四 (who has asked the member to be friends) and 张三. */
    private static final String LI = "13900139001";
    private static final String ZHANG = "13700137002";

    // ---- jobs ----

    @Test
    public void chatShowsHistorySendsTextAndImageAndReceives() throws IOException {
        // 李四 logs in once so the IM store knows the user; a null act only registers.
        onOtherDevice(LI, null);
        enterApp();
        ChatActivity1 chat = openChat(LI);
        assertEquals(LI, text(chat, R.id.tv_chat_name));
        send(chat, "你好");
        RecyclerView list = chat.findViewById(R.id.rv_message_list);
        waitFor(() -> texts(list).contains("你好"));
        // Type 1 marks a sent row and 0 a received one, as the received message below shows.
        assertEquals(1, stored(LI).size());
        assertEquals(1, stored(LI).get(0).getType());

        // The more button opens a popup whose album row starts an image picker for a result. The
        // picked file comes back as the result's data.
        chat.findViewById(R.id.iv_more).performClick();
        AccountTest.popupRoot(R.id.rl_album).findViewById(R.id.rl_album).performClick();
        File picked = AccountTest.png("picked.png");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_send_img).getVisibility());
        // The sent image is stored as the second row, by its file path.
        assertEquals(picked.getPath(), stored(LI).get(1).getSend_message_img());

        // A message from 李四 that arrives while the chat is open is shown and stored as a received
        // row.
        ImStore.get().sendFromOtherDevice(new Message(LI, ME, 0, new TextContent("在吗")));
        waitFor(() -> texts(list).contains("在吗"));
        assertEquals(0, stored(LI).get(2).getType());
        assertEquals("在吗", stored(LI).get(2).getReceiverMessage());

        // A new chat screen for 李四 shows the three stored rows as history.
        ChatActivity1 again = openChat(LI);
        RecyclerView history = again.findViewById(R.id.rv_message_list);
        waitFor(() -> history.getChildCount() == 3);
        assertTrue(texts(history).contains("你好"));
        assertTrue(texts(history).contains("在吗"));
    }

    @Test
    public void aGuestsChatSendsAndStoresNothing() {
        // Without enterApp the member is a guest, and a send leaves no stored row.
        ChatActivity1 chat = openChat(LI);
        send(chat, "你好");
        assertEquals(0, stored(LI).size());
    }

    @Test
    public void aMessageFromSomeoneElseIsFiledUnderItsSenderNotTheOpenChat() {
        onOtherDevice(LI, null);
        onOtherDevice(ZHANG, null);
        enterApp();
        ChatActivity1 chat = openChat(LI);
        RecyclerView list = chat.findViewById(R.id.rv_message_list);
        // Both senders are registered and the chat with 李四 is open. 张三's message is stored under
        // 张三 only, stays out of 李四's list, and shows once 张三's chat opens.
        ImStore.get().sendFromOtherDevice(new Message(ZHANG, ME, 0, new TextContent("我是张三")));
        waitFor(() -> stored(ZHANG).size() == 1);
        assertEquals(0, stored(LI).size());
        assertFalse(texts(list).contains("我是张三"));

        RecyclerView other = openChat(ZHANG).findViewById(R.id.rv_message_list);
        waitFor(() -> texts(other).contains("我是张三"));
    }

    @Test
    public void anImageInTheChatPreviewsThatImage() throws IOException {
        onOtherDevice(LI, null);
        enterApp();
        ChatActivity1 chat = openChat(LI);
        // A text is sent first so that the image becomes the second row, at child index 1.
        send(chat, "看图");
        File picked = AccountTest.png("shot.png");
        chat.findViewById(R.id.iv_more).performClick();
        AccountTest.popupRoot(R.id.rl_album).findViewById(R.id.rl_album).performClick();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        RecyclerView list = chat.findViewById(R.id.rv_message_list);
        waitFor(() -> list.getChildCount() == 2);
        // Tapping the sent image starts an ACTION_VIEW intent for the file's Uri.
        list.getChildAt(1).findViewById(R.id.iv_send_img).performClick();
        Intent preview = nextStarted();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(Uri.fromFile(picked), preview.getData());
    }

    @Test
    public void offlineMessagesArriveAtLoginAreStoredInOrderNotifiedAndShown() throws IOException {
        File photo = AccountTest.png("photo.png");
        // 李四 sends a text, an image and a text while the member is offline, so all three wait for
        // the member's next login.
        onOtherDevice(LI, () -> {
            Conversation con = Conversation.createSingleConversation(ME);
            JMessageClient.sendMessage(con.createSendTextMessage("早上好"));
            try {
                JMessageClient.sendMessage(con.createSendImageMessage(photo));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            JMessageClient.sendMessage(con.createSendTextMessage("晚上见"));
        });

        // Logs in through the screen: it asks for a code, reads the code from the server, logs in,
        // then starts the home intent that login produced.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(ME);
        login.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode(ME));
        login.findViewById(R.id.btn_login).performClick();
        Intent home = waitForStart();
        start(HomePageActivity.class, home);
        assertEquals(ME, ImStore.get().currentUser());
        Intent service;
        // Walks the started services, skipping others until ChatService or the end. Robolectric
        // only records the start, so the service is built and created by hand before the stored
        // rows are awaited.
        do {
            service = shadowOf((android.app.Application) app()).getNextStartedService();
        } while (service != null && !ChatService.class.getName().equals(service.getComponent().getClassName()));
        assertEquals(ChatService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ChatService.class, service).create();

        // The wait needs three rows and also the middle row's received image path.
        waitFor(() -> stored(LI).size() == 3 && !stored(LI).get(1).getReceiver_message_img().isEmpty());
        List<Integer> types = new ArrayList<>();
        for (MessageBean row : stored(LI)) {
            types.add(row.getMsgType());
        }
        // The msgType order 0, 1, 0 matches the send order: text, image, text.
        assertEquals(Arrays.asList(0, 1, 0), types);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The text is stored just before its notification is posted on the events thread.
        waitFor(() -> {
            List<Notification> shown = shadowOf(nm).getAllNotifications();
            return !shown.isEmpty() && "晚上见".equals(
                    String.valueOf(shown.get(shown.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT)));
        });

        RecyclerView list = openChat(LI).findViewById(R.id.rv_message_list);
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(texts(list.getChildAt(0)).contains("早上好"));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_receive_img).getVisibility());
        assertTrue(texts(list.getChildAt(2)).contains("晚上见"));
    }

    @Test
    public void theChatListIsToldOfEveryRowItAdds() throws IOException {
        onOtherDevice(LI, null);
        enterApp();
        ChatActivity1 first = openChat(LI);
        send(first, "一");
        send(first, "二");
        // The activity is built step by step so that Told registers after create and before start.
        // The two earlier sends make the history that then loads.
        ActivityController<ChatActivity1> controller = Robolectric.buildActivity(ChatActivity1.class,
                new Intent(app(), ChatActivity1.class).putExtra("mobile", LI)).create();
        ChatActivity1 chat = controller.get();
        RecyclerView list = chat.findViewById(R.id.rv_message_list);
        Told told = new Told(list.getAdapter());
        controller.start().resume().visible();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("history", 2, told.rows);

        // The member logs out of the IM store, so 李四's three texts are offline. Logging back in
        // delivers them to the open chat.
        JMessageClient.logout();
        onOtherDevice(LI, () -> {
            Conversation con = Conversation.createSingleConversation(ME);
            for (String text : new String[]{"三", "四", "五"}) {
                JMessageClient.sendMessage(con.createSendTextMessage(text));
            }
        });
        JMessageClient.login(ME, ME, null);
        // Each poll asserts that the told count equals the adapter's count, so no arrival may
        // change the data without notifying. The wait ends at 2 + 3 = 5.
        waitFor(() -> {
            assertEquals("offline", list.getAdapter().getItemCount(), told.rows);
            return told.rows == 5;
        });

        chat.findViewById(R.id.iv_more).performClick();
        AccountTest.popupRoot(R.id.rl_album).findViewById(R.id.rl_album).performClick();
        // Two images picked at once arrive as ClipData, and both rows are added: 5 + 2 = 7.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(AccountTest.png("a.png")));
        picked.addItem(new ClipData.Item(Uri.fromFile(AccountTest.png("b.png"))));
        Intent both = new Intent();
        both.setClipData(picked);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, both);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("images", 7, told.rows);
        controller.pause().stop().destroy();
    }

    @Test
    public void contactsListFriendsByNoteNameElseUserNameAndBackLeaves() {
        // The member registers, both others invite, and then the member accepts both and sets 老张
        // as 张三's note name.
        onOtherDevice(ME, null);
        onOtherDevice(LI, () -> ContactManager.sendInvitationRequest(ME, "", "", null));
        onOtherDevice(ZHANG, () -> ContactManager.sendInvitationRequest(ME, "", "", null));
        onOtherDevice(ME, () -> {
            ContactManager.acceptInvitation(LI, "", null);
            ContactManager.acceptInvitation(ZHANG, "", null);
            ImStore.get().setNoteName(ZHANG, "老张");
        });
        enterApp();
        ContactActivity contacts = start(ContactActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 2);
        // 李四 has no note name, so the user name shows, while 张三 shows his note name.
        assertEquals(LI, ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("老张", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.iv_header)).getDrawable() != null);

        // Back only finishes the screen and starts no other.
        contacts.onBackPressed();
        assertTrue(contacts.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void addContactSendsTheInvitationAndTheServerRequest() {
        onOtherDevice(ZHANG, null);
        enterApp();
        ContactActivity contacts = start(ContactActivity.class);
        contacts.findViewById(R.id.btn_add).performClick();
        Intent open = nextStarted();
        assertEquals(AddContactActivity.class.getName(), open.getComponent().getClassName());
        AddContactActivity add = start(AddContactActivity.class, open);
        ((EditText) add.findViewById(R.id.et_username)).setText(ZHANG);
        add.findViewById(R.id.tv_send_add).performClick();
        // Adding 张三 produces two toasts and a server friend request from the member to 张三.
        waitFor(() -> ShadowToast.showedToast("请求发送成功") && ShadowToast.showedToast("好友请求已发送"));
        assertTrue(hasRequest(ME, ZHANG));

        add.onBackPressed();
        assertTrue(add.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void addingAnUnknownUserShowsTheFailureToast() {
        enterApp();
        AddContactActivity add = start(AddContactActivity.class);
        ((EditText) add.findViewById(R.id.et_username)).setText("13600000000");
        add.findViewById(R.id.tv_send_add).performClick();
        // An unknown number produces both failure toasts and no server request.
        waitFor(() -> ShadowToast.showedToast("请求发送失败，用户不存在") && ShadowToast.showedToast("该用户不存在"));
        assertFalse(hasRequest(ME, "13600000000"));
    }

    @Test
    public void acceptingAFriendRequestMakesBothFriends() {
        onOtherDevice(ME, null);
        onOtherDevice(LI, () -> ContactManager.sendInvitationRequest(ME, "", "", null));
        HomePageActivity home = enterApp();
        // The message icon on the home page opens the friend-request list.
        home.findViewById(R.id.iv_message).performClick();
        Intent open = nextStarted();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        MessageActivity requests = start(MessageActivity.class, open);
        RecyclerView list = requests.findViewById(R.id.rv_verify);
        waitFor(() -> texts(list).contains("李四"));
        View agree = list.getChildAt(0).findViewById(R.id.tv_agree);
        // Agree hides its button, shows the status, and marks 李四's server request to the member as
        // accepted.
        agree.performClick();
        waitFor(() -> ShadowToast.showedToast("好友添加成功"));
        assertEquals(View.GONE, agree.getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_status).getVisibility());
        waitFor(() -> accepted(LI, ME));

        RecyclerView friends = start(ContactActivity.class).findViewById(R.id.recycler);
        waitFor(() -> texts(friends).contains(LI));
        // Logs in as 李四 to read his friend list from the IM side; the member must be his first
        // friend.
        JMessageClient.logout();
        JMessageClient.login(LI, LI, null);
        AtomicReference<List<UserInfo>> friendsOfLi = new AtomicReference<>();
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int code, String message, List<UserInfo> users) {
                friendsOfLi.set(users);
            }
        });
        waitFor(() -> friendsOfLi.get() != null);
        assertEquals(ME, friendsOfLi.get().get(0).getUserName());
    }

    @Test
    public void aScrolledRequestListShowsEachRowsOwnState() {
        onOtherDevice(ME, null);
        // Registers the 11 members 13600001001 to 13600001011 through the SMS login API, and each
        // sends a server friend request to the member. Only 13600001001 also sends an IM
        // invitation, so only its row is accepted.
        for (int i = 1001; i <= 1011; i++) {
            String phone = "1360000" + i;
            api("Sms", "", "{\"mobile\":\"" + phone + "\"}");
            api("sms/receive", "", "{\"mobile\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}");
            api("Friendmessage", server.tokenFor(phone), "{\"mobile\":\"" + ME + "\"}");
        }
        onOtherDevice("13600001001", () -> ContactManager.sendInvitationRequest(ME, "", "", null));
        enterApp();
        RecyclerView list = start(MessageActivity.class).findViewById(R.id.rv_verify);
        waitFor(() -> list.getChildCount() > 0);
        row(list, "用户1001").findViewById(R.id.tv_agree).performClick();
        waitFor(() -> ShadowToast.showedToast("好友添加成功"));

        for (int i = 0; i < 20; i++) {
            // Scrolls 20 x 40 px so that rows are recycled. Every row then shown must show agree
            // and hide status.
            list.scrollBy(0, 40);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View shown = list.getChildAt(i);
            assertEquals(texts(shown).toString(), View.VISIBLE, shown.findViewById(R.id.tv_agree).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.tv_status).getVisibility());
        }
        // After item(list, 0), the accepted row is found again. It must show its own accepted
        // state, not a state left by a recycled view.
        item(list, 0);
        View accepted = row(list, "用户1001");
        assertEquals(View.GONE, accepted.findViewById(R.id.tv_agree).getVisibility());
        assertEquals(View.VISIBLE, accepted.findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void aFriendsProfileOpensTheChatAndSavesANoteName() {
        onOtherDevice(ME, null);
        onOtherDevice(LI, () -> ContactManager.sendInvitationRequest(ME, "", "", null));
        onOtherDevice(ME, () -> ContactManager.acceptInvitation(LI, "", null));
        enterApp();
        ContactActivity contacts = start(ContactActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 1);
        // Tapping a contact opens the profile with the friend's phone as mobile.
        list.getChildAt(0).performClick();
        Intent open = nextStarted();
        assertEquals(EditingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(LI, open.getStringExtra("mobile"));
        EditingActivity profile = start(EditingActivity.class, open);
        assertEquals(LI, text(profile, R.id.tv_name));

        profile.findViewById(R.id.btn_chat).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity1.class.getName(), chat.getComponent().getClassName());
        assertEquals(LI, chat.getStringExtra("mobile"));

        // The remark row starts ChangeRemarksActivity for a result. The main looper is idled so
        // that its setup tasks run before the note name is typed.
        profile.findViewById(R.id.tr_remark).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ChangeRemarksActivity.class.getName(), ask.intent.getComponent().getClassName());
        ChangeRemarksActivity remarks = start(ChangeRemarksActivity.class, ask.intent);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) remarks.findViewById(R.id.et_remark)).setText("老李");
        remarks.findViewById(R.id.tv_define_change).performClick();
        waitFor(remarks::isFinishing);
        // Confirm finishes it with result code 1001, handed back by hand. The profile and a fresh
        // contacts list then show 老李.
        assertEquals(1001, shadowOf(remarks).getResultCode());
        shadowOf(profile).receiveResult(ask.intent, 1001, shadowOf(remarks).getResultIntent());
        assertEquals("老李", text(profile, R.id.tv_name));

        RecyclerView again = start(ContactActivity.class).findViewById(R.id.recycler);
        waitFor(() -> texts(again).contains("老李"));
    }

    // ---- helpers ----

    /** Plays user's own device: logs in there (registering on the first login), acts, logs out. */
    private static void onOtherDevice(String user, Runnable act) {
        JMessageClient.login(user, user, null);
        if (act != null) {
            act.run();
        }
        JMessageClient.logout();
    }

    /** The member starts the app with a stored login (the home page logs in to the chat). */
    private HomePageActivity enterApp() {
        // Stores the seed login and starts the home page. The assertion shows the home page has
        // logged the member in to the IM store.
        loginSeedMember();
        HomePageActivity home = start(HomePageActivity.class);
        assertEquals(ME, ImStore.get().currentUser());
        return home;
    }

    private ChatActivity1 openChat(String mobile) {
        return start(ChatActivity1.class, new Intent(app(), ChatActivity1.class).putExtra("mobile", mobile));
    }

    private static void send(ChatActivity1 chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(text);
        chat.findViewById(R.id.tv_send_msg).performClick();
    }

    private static List<MessageBean> stored(String friend) {
        // Rows stored for this friend under member id 1, which these tests take as the seed
        // member's.
        return LitePal.where("friendMobile=? and memberId=?", friend, "1").find(MessageBean.class);
    }

    private static boolean hasRequest(String from, String to) {
        // Any entry from one phone to the other counts, whatever its state; accepted also needs
        // state 1.
        for (Shop.FriendRequest f : server.friendRequests()) {
            if (f.from.equals(from) && f.to.equals(to)) {
                return true;
            }
        }
        return false;
    }

    /** Counts the rows that an adapter tells its list of. */
    private static class Told extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter<?> adapter;
        /**
         * Starts at the count at registration. onChanged resets it to the adapter's count, and
         * insertions add their size. Removals are not counted.
         */
        int rows;

        Told(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            rows = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        @Override
        public void onChanged() {
            rows = adapter.getItemCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rows += itemCount;
        }
    }

    private static boolean accepted(String from, String to) {
        for (Shop.FriendRequest f : server.friendRequests()) {
            if (f.from.equals(from) && f.to.equals(to) && f.state == 1) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for JMessage (cn.jpush.im): not an SDK class, but the in-process message service that
// JMessageClient, ContactManager and the model classes of this stand-in talk to.
// Users, friends (with the note name each owner gives), pending invitations, conversations and
// the messages waiting for their target to log in live in SQLite (databases/jmessage.db in the
// app's data dir); the logged-in user name lives in SharedPreferences ("jmessage"), so a restart
// of the app keeps both. A user is registered on first login. A message to the logged-in user
// (of this process) is posted at once as a MessageEvent; a message to anyone else is queued and
// handed over as OfflineMessageEvents once that user is logged in and an event receiver is
// registered. Events go to `public void onEvent(XxxEvent)` of each receiver on the service's own
// thread (`onEventMainThread(XxxEvent)` on the main thread); callbacks run on the main thread.
package cn.jpush.im.android.api;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public final class ImStore extends SQLiteOpenHelper {
    /**
     * These results are the small codes 1 to 8 of this stub, named by describe. JMessage reports
     * its own six-digit error numbers instead.
     */
    public static final int ERR_NOT_LOGGED_IN = 1;
    public static final int ERR_NO_USER = 2;
    public static final int ERR_PASSWORD = 3;
    public static final int ERR_NO_INVITATION = 4;
    public static final int ERR_NOT_FRIEND = 5;
    public static final int ERR_FILE = 6;
    public static final int ERR_NOT_IN_ROOM = 7;
    public static final int ERR_ARGUMENT = 8;

    private static final String TAG = "JMessage";
    private static final String KEY_USER = "user";
    private static volatile ImStore instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final List<Object> receivers = new CopyOnWriteArrayList<>();
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "jmessage-events");
        thread.setDaemon(true);
        return thread;
    });
    private volatile String currentUser;
    volatile boolean debug;

    private ImStore(Context context) {
        super(context, "jmessage.db", null, 1);
        this.context = context;
        prefs = context.getSharedPreferences("jmessage", Context.MODE_PRIVATE);
        currentUser = prefs.getString(KEY_USER, null);
    }

    /** A new start of the app: receivers of an earlier start are dropped, the stored state is kept. */
    static synchronized void init(Context context) {
        if (instance != null) {
            instance.events.shutdown();
            instance.close();
        }
        instance = new ImStore(context.getApplicationContext());
    }

    public static ImStore get() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT NOT NULL UNIQUE,"
                + " password TEXT NOT NULL, nickname TEXT NOT NULL DEFAULT '', avatar TEXT)");
        db.execSQL("CREATE TABLE friends (owner TEXT NOT NULL, friend TEXT NOT NULL, note TEXT NOT NULL DEFAULT '',"
                + " PRIMARY KEY (owner, friend))");
        db.execSQL("CREATE TABLE invitations (from_user TEXT NOT NULL, to_user TEXT NOT NULL, reason TEXT,"
                + " PRIMARY KEY (from_user, to_user))");
        db.execSQL("CREATE TABLE conversations (owner TEXT NOT NULL, target TEXT NOT NULL, PRIMARY KEY (owner, target))");
        db.execSQL("CREATE TABLE queued (id INTEGER PRIMARY KEY AUTOINCREMENT, from_user TEXT NOT NULL,"
                + " to_user TEXT NOT NULL, text TEXT, media TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String currentUser() {
        return currentUser;
    }

    int login(String username, String password) {
        if (TextUtils.isEmpty(username) || password == null) {
            return ERR_ARGUMENT;
        }
        SQLiteDatabase db = getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT password FROM users WHERE username=?", new String[]{username})) {
            // An unknown user name is registered here with this password and then logged in. In
            // JMessage, by contrast, logging in an unregistered user fails, and registration is a
            // separate call.
            if (!c.moveToFirst()) {
                ContentValues values = new ContentValues();
                values.put("username", username);
                values.put("password", password);
                db.insertOrThrow("users", null, values);
            } else if (!password.equals(c.getString(0))) {
                return ERR_PASSWORD;
            }
        }
        currentUser = username;
        prefs.edit().putString(KEY_USER, username).apply();
        handOver();
        return 0;
    }

    void logout() {
        currentUser = null;
        prefs.edit().remove(KEY_USER).apply();
    }

    /** The user as the logged-in user sees it (with that user's note name), or null if unknown. */
    public UserInfo user(String username) {
        List<UserInfo> found = users("LEFT JOIN friends f ON f.owner=? AND f.friend=u.username WHERE u.username=?",
                me(), username);
        return found.isEmpty() ? null : found.get(0);
    }

    List<UserInfo> friends() {
        return users("JOIN friends f ON f.friend=u.username WHERE f.owner=? ORDER BY f.rowid", me());
    }

    private List<UserInfo> users(String from, String... args) {
        List<UserInfo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT u.id, u.username, u.nickname, f.note, u.avatar FROM users u " + from, args)) {
            while (c.moveToNext()) {
                list.add(new UserInfo(c.getLong(0), c.getString(1), c.getString(2),
                        c.isNull(3) ? "" : c.getString(3), c.getString(4)));
            }
        }
        return list;
    }

    private String me() {
        String me = currentUser;
        return me == null ? "" : me;
    }

    public void addConversation(String owner, String target) {
        ContentValues values = new ContentValues();
        values.put("owner", owner);
        values.put("target", target);
        getWritableDatabase().insertWithOnConflict("conversations", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    boolean hasConversation(String target) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM conversations WHERE owner=? AND target=?",
                new String[]{me(), target})) {
            return c.moveToFirst();
        }
    }

    int invite(String target, String reason) {
        String me = currentUser;
        if (me == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (TextUtils.isEmpty(target) || target.equals(me)) {
            return ERR_ARGUMENT;
        }
        if (user(target) == null) {
            return ERR_NO_USER;
        }
        ContentValues values = new ContentValues();
        values.put("from_user", me);
        values.put("to_user", target);
        values.put("reason", reason);
        getWritableDatabase().insertWithOnConflict("invitations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return 0;
    }

    int accept(String from) {
        String me = currentUser;
        if (me == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (TextUtils.isEmpty(from)) {
            return ERR_ARGUMENT;
        }
        SQLiteDatabase db = getWritableDatabase();
        if (db.delete("invitations", "from_user=? AND to_user=?", new String[]{from, me}) == 0) {
            return ERR_NO_INVITATION;
        }
        befriend(db, me, from);
        befriend(db, from, me);
        return 0;
    }

    private static void befriend(SQLiteDatabase db, String owner, String friend) {
        ContentValues values = new ContentValues();
        values.put("owner", owner);
        values.put("friend", friend);
        db.insertWithOnConflict("friends", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public int setNoteName(String friend, String note) {
        if (currentUser == null) {
            return ERR_NOT_LOGGED_IN;
        }
        ContentValues values = new ContentValues();
        values.put("note", note);
        int rows = getWritableDatabase().update("friends", values, "owner=? AND friend=?", new String[]{me(), friend});
        return rows == 0 ? ERR_NOT_FRIEND : 0;
    }

    int setAvatar(File file) {
        if (currentUser == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (file == null || !file.isFile()) {
            return ERR_FILE;
        }
        ContentValues values = new ContentValues();
        values.put("avatar", keep(file, "avatars").getAbsolutePath());
        getWritableDatabase().update("users", values, "username=?", new String[]{me()});
        return 0;
    }

    int send(Message message) {
        String me = currentUser;
        if (me == null || !me.equals(message.getFromUserName())) {
            return ERR_NOT_LOGGED_IN;
        }
        String target = message.getTargetUserName();
        if (target == null) {
            return ERR_NOT_IN_ROOM;
        }
        if (debug) {
            Log.d(TAG, me + " -> " + target + ": " + message.getContentType());
        }
        deliver(message);
        return 0;
    }

    /**
     * A message sent from another device (tests play that device's user): like a message sent
     * here, it reaches its target at once if that user is logged in here, else at that user's login.
     */
    public void sendFromOtherDevice(Message message) {
        deliver(message);
    }

    private void deliver(Message message) {
        String target = message.getTargetUserName();
        if (target.equals(currentUser)) {
            events.execute(() -> post(new MessageEvent(message)));
            return;
        }
        MessageContent content = message.getContent();
        ContentValues values = new ContentValues();
        values.put("from_user", message.getFromUserName());
        values.put("to_user", target);
        if (content instanceof ImageContent) {
            values.put("media", ((ImageContent) content).getMediaPath());
        } else {
            values.put("text", ((TextContent) content).getText());
        }
        getWritableDatabase().insertOrThrow("queued", null, values);
    }

    void register(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
        handOver();
    }

    void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    /** Hands the messages queued for the logged-in user to the receivers, once there are any. */
    private void handOver() {
        events.execute(() -> {
            String me = currentUser;
            if (me == null || receivers.isEmpty()) {
                return;
            }
            Map<String, List<Message>> bySender = new LinkedHashMap<>();
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try (Cursor c = db.rawQuery("SELECT from_user, text, media FROM queued WHERE to_user=? ORDER BY id",
                    new String[]{me})) {
                while (c.moveToNext()) {
                    String from = c.getString(0);
                    MessageContent content = c.isNull(2) ? new TextContent(c.getString(1))
                            : new ImageContent(new File(c.getString(2)));
                    if (!bySender.containsKey(from)) {
                        bySender.put(from, new ArrayList<Message>());
                    }
                    bySender.get(from).add(new Message(from, me, 0, content));
                }
                db.delete("queued", "to_user=?", new String[]{me});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            for (Map.Entry<String, List<Message>> entry : bySender.entrySet()) {
                addConversation(me, entry.getKey());
                Conversation conversation = new Conversation(me, entry.getKey(), 0);
                post(new OfflineMessageEvent(conversation, entry.getValue()));
                post(new ConversationRefreshEvent(conversation, ConversationRefreshEvent.Reason.UNREAD_CNT_UPDATED));
            }
        });
    }

    private void post(Object event) {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    deliver(method, receiver, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    onMain(() -> deliver(method, receiver, event));
                }
            }
        }
    }

    private static void deliver(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, receiver.getClass().getName() + "." + method.getName() + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        }
    }

    /** A copy of file in the service's own folder sub, under a new unique name. */
    public File keep(File file, String sub) {
        File copy = new File(dir(sub), System.nanoTime() + "_" + file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot copy " + file, e);
        }
        return copy;
    }

    public File dir(String sub) {
        File dir = new File(context.getFilesDir(), "jmessage/" + sub);
        dir.mkdirs();
        return dir;
    }

    public static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void answer(BasicCallback callback, int code) {
        if (callback != null) {
            onMain(() -> callback.gotResult(code, describe(code)));
        }
    }

    public static String describe(int code) {
        switch (code) {
            case 0:
                return "Success";
            case ERR_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_NO_USER:
                return "user not exist";
            case ERR_PASSWORD:
                return "invalid password";
            case ERR_NO_INVITATION:
                return "no invitation from this user";
            case ERR_NOT_FRIEND:
                return "not a friend";
            case ERR_FILE:
                return "file not found or not an image";
            case ERR_NOT_IN_ROOM:
                return "not in the chat room";
            default:
                return "invalid argument";
        }
    }
}

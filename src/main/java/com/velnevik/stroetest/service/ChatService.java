/*
 * Service that receives JMessage offline-message events while it is running, stores each message
 * as a MessageBean row for the saved member, and posts one status-bar notification per message.
 * Registering in onCreate and unregistering in onDestroy mark the span in which events arrive. On
 * Android O and later a notification channel is used, and a compat builder otherwise. Both paths
 * use notification id 1, so each new message replaces the one shown before, and each post then
 * tries to expand the status bar.
 */
package com.velnevik.stroetest.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.bean.MessageBean;
import com.velnevik.stroetest.util.SharedPreferencesUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class ChatService extends Service {
    /**
     * Set in onCreate and used by both notification paths.
     */
    NotificationManager mNotificationManager;
    public static final String name = "名字";
    //通道id
    public static final String id = "channel_1";
    private String notificationId = "serviceid";
    Conversation con;
    /**
     * Written to every saved row; holds "" when no member id was saved.
     */
    String memberId;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so clients can only start this service.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // memberId is read once at creation, so a later change to the stored value applies only
        // after the service is recreated. It is read first: events may come as soon as this registers.
        memberId = SharedPreferencesUtil.getData(MyApp.myApp, "memberId", "");
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * JMessageClient delivers OfflineMessageEvent here after the registration in onCreate.
     */
    public void onEvent(OfflineMessageEvent event) {
        Log.e("MOMOMO", "这里是数据的开始-------：" + 1111);
        event.getConversation();
        List<Message> offlineMessageList = event.getOfflineMessageList();
        Log.e("MOMOMO", "这里是数据的开始-------：" + offlineMessageList.size());
        if (offlineMessageList != null && offlineMessageList.size() > 0) {
            // Each message produces one stored row and one notification, in list order.
            for (int i = 0; i < offlineMessageList.size(); i++) {
                Message offline = offlineMessageList.get(i);
                MessageBean messageBean = new MessageBean();
                // Type 0 marks the row as incoming, so the send-side fields are left empty.
                messageBean.setType(0);//对方消息
                messageBean.setSendHeader("");
                messageBean.setSendMessage("");
                // The sender's avatar path is stored only when the avatar file exists locally;
                // otherwise "" is stored.
                messageBean.setReceiverHeader(offline.getFromUser().getAvatarFile() == null ? "" : offline.getFromUser().getAvatarFile().getAbsolutePath());
                messageBean.setFriendMobile(offline.getFromUser().getUserName());
                messageBean.setMemberId(memberId);
                // An image row is stored at once, in the order the messages were sent, and saved
                // again with the thumbnail's path once it is downloaded.
                if (offline.getContent() instanceof ImageContent) {
                    messageBean.setReceiverMessage("");
                    messageBean.setReceiver_message_img("");
                    messageBean.setMsgType(1);
                    messageBean.save();
                    ((ImageContent) offline.getContent()).downloadThumbnailImage(offline, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int responseCode, String responseMessage, File file) {
                            if (responseCode == 0) {
                                messageBean.setReceiver_message_img(file.getPath());
                                messageBean.save();
                            }
                        }
                    });
                    // Images get a fixed notification text, and continue skips the text handling
                    // below.
                    sendNotification("[图片]");
                    continue;
                }
                // Any content that is not an image is read as TextContent.
                messageBean.setReceiverMessage(((TextContent) offline.getContent()).getText());
                messageBean.setMsgType(0);
                messageBean.save();

                sendNotification(((TextContent) offlineMessageList.get(i).getContent()).getText());
            }
        }
    }

    public void sendNotification(String msg) {
        // Notification channels exist only from Android O, so older versions use the compat
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel importantChannel = new NotificationChannel(
                    id, "新消息", NotificationManager.IMPORTANCE_LOW);

            importantChannel.enableVibration(true);
            importantChannel.enableLights(true);

            importantChannel.setBypassDnd(true);
            importantChannel.setShowBadge(true);
            // Values alternate off and on in milliseconds, starting with a 100 ms wait before the
            // first buzz.
            long vibrationPattern[] = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            importantChannel.setVibrationPattern(vibrationPattern);


            mNotificationManager.createNotificationChannel(importantChannel);

            // The title is set twice, and the later app_name value is the one shown.
            Notification notification = new Notification.Builder(this, id)
                    .setContentTitle("talk")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .build();

            // The fixed id 1 makes each message replace the notification shown before.
            mNotificationManager.notify(1, notification);
        } else {
            sendNotification_24(msg);

        }
        expandNotification(this);
    }

    /**
     * Path for versions before O, with vibration and red lights set on the notification itself,
     * since no channel exists.
     */
    private void sendNotification_24(String msg) {

        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)    //设置图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher))
                .setContentTitle("talk")     //设置标题
                .setContentText(msg)   //设置内容
                .setAutoCancel(true)
                .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}) //震动效果
                .setLights(Color.RED, 1000, 1000)
                .build();

        mNotificationManager.notify(1, notification);

        expandNotification(this);
    }

    public static void expandNotification(Context context) {

        // Returns quietly on devices that do not provide the statusbar system service.
        Object statusBarService = context.getSystemService("statusbar");
        if (statusBarService == null) {
            return;
        }
        try {

            Method method;
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");

            // Up to Jelly Bean the method is named expand; later versions call
            // expandSettingsPanel.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                method = statusbarManager.getMethod("expand");
            } else {
                method = statusbarManager.getMethod("expandSettingsPanel");
            }

            method.setAccessible(true);
            method.invoke(statusBarService);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so events stop once the service is destroyed.
        JMessageClient.unRegisterEventReceiver(this);
    }
}

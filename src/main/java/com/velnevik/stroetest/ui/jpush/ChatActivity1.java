/*
 * Runs one chat screen with the contact whose user name arrives as the "mobile" extra. It lists
 * stored MessageBean rows, sends text and gallery images through JMessageClient, and stores
 * incoming online and offline text and image messages. msgList backs the MessageAdapter, so every
 * row is added to it and then the adapter is notified and the list scrolled to the end. onCreate
 * must set up in order: initView creates the adapter, mobile and con, and messageList reads them.
 * Rows use type 1 for sent and 0 for received, and msgType 0 for text and 1 for image. The event
 * receiver registered in onCreate is removed in onDestroy.
 */
package com.velnevik.stroetest.ui.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.MessageAdapter;
import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.bean.MessageBean;
import com.velnevik.stroetest.util.ScreenUtils;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class ChatActivity1 extends AppCompatActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, TextWatcher {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_chat_name)
    TextView tvChatName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.et_input)
    EmojiconEditText etInput;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.tv_send_record)
    TextView tvSendRecord;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    @BindView(R.id.rl_more_send)
    RelativeLayout rlMoreSend;
    /**
     * Signed-in member's id read from preferences; every row is saved and queried under it, so
     * rows of different members on one device stay apart.
     */
    private String memberId;

    /**
     * Toggled by the face button: false means the next click hides the keyboard, true means it
     * forces the keyboard back.
     */
    private boolean hasClick = false;
    /**
     * Single conversation with mobile, created in initView; it stays null without an intent, and
     * both send paths then send nothing.
     */
    Conversation con;
    /**
     * Contact's user name: the key for loading stored rows and the filter that decides which
     * incoming rows are shown here.
     */
    String mobile;
    /**
     * Main-thread handler used only for the short delayed hide after a touch on the message list.
     */
    Handler handler = new Handler();
    MessageAdapter messageAdapter;
    /**
     * Member's avatar path from preferences, stored on each outgoing row.
     */
    String sendHead;
    /**
     * The adapter's own backing list; adding here without a notify call leaves the RecyclerView
     * out of step.
     */
    private List<MessageBean> msgList;
    private List<LocalMedia> localMedia;
    private PopupWindow mPopupWindow;
    private View mPopupView;
    @BindView(R.id.rl_send_info)
    RelativeLayout rlSendInfo;
    @BindView(R.id.panel_root)
    KPSwitchPanelLinearLayout panelRoot;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rootView)
    KPSwitchRootLinearLayout rootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_chat2);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);

        // The activity is its own TextWatcher; afterTextChanged swaps the send and more buttons.
        etInput.addTextChangedListener(this);

        // Without this registration the onEvent methods below are never called; onDestroy removes
        // it.
        JMessageClient.registerEventReceiver(this);
        sendHead = SharedPreferencesUtil.getData(MyApp.myApp, "member_avatar", "");
        memberId = SharedPreferencesUtil.getData(MyApp.myApp, "memberId", "");
        // Created before initView, which hands this same list to the adapter.
        msgList = new ArrayList<>();
        // initView must run first: it sets mobile and messageAdapter, which the query in initData
        // needs.
        initView();
        initData();
        initEvent();

        // Fills panel_root with the emoji grid, whose clicks come back through onEmojiconClicked
        // and onEmojiconBackspaceClicked.
        setEmojiconFragment(false);


        // On each keyboard change, shown or hidden, the panel is made visible again.
        KeyboardUtil.attach(this, panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                Log.e("RORORO", String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
                panelRoot.setVisibility(View.VISIBLE);
            }
        });

        // Lets ivFace switch between the emoji panel and the keyboard on etInput; the callback
        // only logs the direction.
        KPSwitchConflictUtil.attach(panelRoot, ivFace, etInput, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean switchToPanel) {
                Log.e("RORORO", String.format("Keyboard is %s", switchToPanel ? "showing---1" : "hiding---1"));
            }
        });

    }

    /**
     * 设置表情布局
     */
    private void setEmojiconFragment(boolean isUserChat) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.panel_root, EmojiconsFragment.newInstance(isUserChat))
                .commit();
    }


    private void messageList() {
        // Loads this contact's stored rows for the signed-in member in the background.
        LitePal.where("friendMobile=? and memberId=?", mobile, memberId).findAsync(MessageBean.class)
                .listen(new FindMultiCallback<MessageBean>() {
                    @Override
                    public void onFinish(List<MessageBean> list) {
                        if (list != null && list.size() > 0) {
                            msgList.addAll(list);
                            // Range starts after any rows already present: with 2 rows listed and
                            // 5 loaded, size is 7, so items 2 to 6 are announced.
                            messageAdapter.notifyItemRangeInserted(msgList.size() - list.size(), list.size());
                            rvMessageList.scrollToPosition(msgList.size() - 1);
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen starts with both the emoji panel and the keyboard closed.
        KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);

    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvMessageList.setLayoutManager(manager);
        messageAdapter = new MessageAdapter(this, msgList);
        rvMessageList.setAdapter(messageAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");
            String chatUserName = intent.getStringExtra("username");
            String targetId = intent.getStringExtra("targetId");
            String nickName = intent.getStringExtra("nickName");
            // Conversation keyed by the contact's user name; outgoing text and image messages are
            // created from it.
            con = Conversation.createSingleConversation(mobile);
            JMessageClient.getSingleConversation(mobile, "");
            // Title shows the nickname, or the user name when the nickname is empty or missing.
            if (!TextUtils.isEmpty(nickName)) {
                tvChatName.setText(nickName);
            } else {
                tvChatName.setText(mobile);
            }

        }

    }

    private void initData() {
        messageList();
    }

    private void initEvent() {
        // Touching the list closes the panel and keyboard; on release it does so again after 10 ms
        // and sets the panel GONE.
        rvMessageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            panelRoot.setVisibility(View.GONE);
                            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                        }
                    }, 10);
                }
                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                return false;
            }
        });

        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second click: forces the soft keyboard up for etInput and resets the toggle.
                if (hasClick) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);//强制显示输入法！
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    hasClick = false;
                } else {
                    // First click: hides the keyboard so only the emoji panel remains.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                    hasClick = true;
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so whitespace-only input sends nothing; with no conversation
                // (nobody signed in to the chat) nothing is sent either.
                String messageString = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(messageString) && con != null) {

                    final Message message = con.createSendTextMessage(messageString);
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            // Both results clear the input, so text is cleared only once sending
                            // has finished.
                            if (responseCode == 0) {
                                etInput.setText("");
                            } else {
                                etInput.setText("");
                            }

                        }
                    });
                    JMessageClient.sendMessage(message);
                    // The row is saved and listed at once, without waiting for the send result.
                    MessageBean bean = new MessageBean();
                    bean.setType(1);
                    bean.setSendHeader(sendHead);
                    bean.setSendMessage(messageString);
                    bean.setReceiverHeader("");
                    bean.setReceiverMessage("");
                    bean.setFriendMobile(mobile);
                    bean.setMemberId(memberId);
                    bean.setMsgType(0);
                    bean.save();
                    msgList.add(bean);
                    messageAdapter.notifyItemInserted(msgList.size() - 1);
                    rvMessageList.scrollToPosition(msgList.size() - 1);
                }
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popup spans the full width and a quarter of the window height: on a 1920 px tall
                // screen it is 480 px.
                Integer[] wh = ScreenUtils.getWidthAndHeight(getWindow());
                showPopup(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, wh[1] / 4, R.style.BottomAnimation);
            }
        });


    }

    /**
     * Handles online messages. Text and image content are stored and shown; other content types
     * are ignored. Each row is saved under its sender and memberId, and shown only in its sender's
     * chat.
     */
    public void onEvent(MessageEvent event) {
        Message msg = event.getMessage();
        Log.e("MOMOMO", "------收到在线消息-----" + msg.getContentType());
        // Only text and image content are handled; every other type falls to default and is
        // dropped.
        switch (msg.getContentType()) {
            case text: {
                //处理文字消息
                String text = ((TextContent) msg.getContent()).getText();
                MessageBean bean = new MessageBean();
                bean.setType(0);
                bean.setSendHeader("");
                bean.setSendMessage("");
                // Sender avatar path, or an empty string when the sender has no avatar file.
                bean.setReceiverHeader(msg.getFromUser().getAvatarFile() == null ? "" : msg.getFromUser().getAvatarFile().getAbsolutePath());
                bean.setReceiverMessage(text);
                bean.setFriendMobile(msg.getFromUser().getUserName());
                bean.setMemberId(memberId);
                bean.setMsgType(0);
                bean.save();
                // The list and adapter are changed only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!bean.getFriendMobile().equals(mobile)) {
                            return;
                        }
                        msgList.add(bean);
                        messageAdapter.notifyItemInserted(msgList.size() - 1);
                        rvMessageList.scrollToPosition(msgList.size() - 1);

                    }
                });

                break;
            }
            case image: {
                //处理图片消息
                ImageContent imgContent = (ImageContent) msg.getContent();
                String imgFilePath = imgContent.getLocalThumbnailPath();
                // With no local thumbnail it is downloaded first; the row is built and saved only
                // if the download returns 0, so a failed download stores nothing.
                if (imgFilePath == null) {
                    imgContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int responseCode, String responseMessage, File file) {
                            if (responseCode == 0) {
                                // The message is read again from the event captured by the
                                // callback.
                                final Message msg = event.getMessage();
                                final MessageBean bean = new MessageBean();
                                bean.setType(0);
                                bean.setSendHeader("");
                                bean.setSendMessage("");
                                bean.setReceiverHeader(msg.getFromUser().getAvatarFile() == null ? "" : msg.getFromUser().getAvatarFile().getAbsolutePath());
                                bean.setReceiverMessage("");
                                bean.setReceiver_message_img(file.getPath());
                                bean.setFriendMobile(msg.getFromUser().getUserName());
                                bean.setMemberId(memberId);
                                bean.setMsgType(1);
                                bean.save();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!bean.getFriendMobile().equals(mobile)) {
                                            return;
                                        }
                                        msgList.add(bean);
                                        messageAdapter.notifyItemInserted(msgList.size() - 1);
                                        rvMessageList.scrollToPosition(msgList.size() - 1);

                                    }
                                });

                            }

                        }
                    });
                } else {
                    // Thumbnail is already on disk, so the row is stored straight away with its
                    // path.
                    final Message imgMsg = event.getMessage();
                    final MessageBean bean = new MessageBean();
                    bean.setType(0);
                    bean.setSendHeader("");
                    bean.setSendMessage("");
                    bean.setReceiverHeader(imgMsg.getFromUser().getAvatarFile() == null ? "" : imgMsg.getFromUser().getAvatarFile().getAbsolutePath());
                    bean.setReceiverMessage("");
                    bean.setReceiver_message_img(imgFilePath);
                    bean.setFriendMobile(imgMsg.getFromUser().getUserName());
                    bean.setMemberId(memberId);
                    bean.setMsgType(1);
                    bean.save();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!bean.getFriendMobile().equals(mobile)) {
                                return;
                            }
                            msgList.add(bean);
                            messageAdapter.notifyItemInserted(msgList.size() - 1);
                            rvMessageList.scrollToPosition(msgList.size() - 1);

                        }
                    });
                }

                break;
            }


            default:
                break;
        }
    }

    /**
     * Handles messages received while offline. Each one is stored as an incoming text or image row
     * under its sender, in the order sent, and shown in its sender's chat; an image row is saved
     * again with its thumbnail's path once that is downloaded.
     */
    public void onEvent(OfflineMessageEvent event) {
        Conversation conversation = event.getConversation();
        List<Message> newMessageList = event.getOfflineMessageList(); //获取离线消息列表
        Log.e("MOMOMO", "这里是数据的开始：" + newMessageList.size());

        // An empty batch changes nothing.
        if (newMessageList != null && newMessageList.size() > 0) {
            // This chat's rows, added to msgList on the UI thread after the loop.
            final List<MessageBean> rows = new ArrayList<>();
            for (int i = 0; i < newMessageList.size(); i++) {
                Message offline = newMessageList.get(i);
                MessageBean bean = new MessageBean();
                bean.setType(0);
                bean.setSendHeader("");
                bean.setSendMessage("");
                bean.setReceiverHeader(offline.getFromUser().getAvatarFile() == null ? "" : offline.getFromUser().getAvatarFile().getAbsolutePath());
                bean.setFriendMobile(offline.getFromUser().getUserName());
                bean.setMemberId(memberId);
                // Image rows are saved and listed at once with an empty image path.
                if (offline.getContent() instanceof ImageContent) {
                    bean.setReceiverMessage("");
                    bean.setReceiver_message_img("");
                    bean.setMsgType(1);
                    bean.save();
                    if (bean.getFriendMobile().equals(mobile)) {
                        rows.add(bean);
                    }
                    ((ImageContent) offline.getContent()).downloadThumbnailImage(offline, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int responseCode, String responseMessage, File file) {
                            if (responseCode == 0) {
                                // The same object is in msgList, so updating it, saving again and
                                // calling notifyDataSetChanged redraws the row with its thumbnail.
                                bean.setReceiver_message_img(file.getPath());
                                bean.save();
                                messageAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    // Skips the text branch below for image messages.
                    continue;
                }
                // Any content that is not an image is read as text.
                bean.setReceiverMessage(((TextContent) offline.getContent()).getText());
                bean.setMsgType(0);
                bean.save();
                if (bean.getFriendMobile().equals(mobile)) {
                    rows.add(bean);
                }
            }
            // The whole batch is added and the adapter notified of it once, on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    msgList.addAll(rows);
                    // Range starts at the old end: with 3 rows listed and 2 added, items 3 and 4
                    // are announced.
                    messageAdapter.notifyItemRangeInserted(msgList.size() - rows.size(), rows.size());
                    rvMessageList.scrollToPosition(msgList.size() - 1);

                }
            });

        }
    }


    /**
     * 显示 更多，选项
     */
    private void showPopup(int gravity, int width, int height, int animationStyle) {
        // A new view and PopupWindow are built on each call; only the latest is kept in the
        // fields.
        mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_bottom, null);
        mPopupWindow = new PopupWindow(mPopupView, width, height);

        RelativeLayout rlAlbum = mPopupView.findViewById(R.id.rl_album);
        // Outside-touchable, focusable and a background drawable together let a touch outside
        // close the popup.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//设置键盘弹出模式
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(animationStyle);
        // Anchored to the decor view, so gravity places it against the whole window.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), gravity, 0, 0);

        //调用方法，设置透明度
        backgroundAlpha(0.5f);

        mPopupWindow.setOnDismissListener(() -> {
            //调用方法，设置透明度
            backgroundAlpha(1f);
        });
        rlAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery first, then closes the popup.
                sendImg();
                mPopupWindow.dismiss();
            }

        });

    }

    public void sendImg() {
        // Gallery of images only, up to 9 picks; the result returns to onActivityResult under
        // request code 188.
        PictureSelector.create(ChatActivity1.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each picked image is saved and listed before it is sent. An exception on one image is
        // printed and the loop moves on to the next. With no conversation nothing is saved or sent.
        if (resultCode == Activity.RESULT_OK && requestCode == 188 && con != null) {
            // Paths of the picked images.
            localMedia = PictureSelector.obtainMultipleResult(data);
            // Index of the first new row, needed for the range notify after the loop.
            int start = msgList.size();
            for (int i = 0; i < localMedia.size(); i++) {
                LocalMedia media = localMedia.get(i);
                String filePath = media.getPath();
                //执行发送操作
                File file = new File(filePath);
                try {
                    MessageBean bean = new MessageBean();
                    bean.setType(1);
                    bean.setSendHeader(sendHead);
                    bean.setSendMessage("");
                    bean.setSend_message_img(filePath);
                    bean.setReceiverHeader("");
                    bean.setReceiverMessage("");
                    bean.setFriendMobile(mobile);
                    bean.setMsgType(1);
                    bean.setMemberId(memberId);
                    bean.save();
                    msgList.add(bean);
                    // Image message built from the file at the picked path.
                    Message message = con.createSendImageMessage(file);
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                // Both results clear the input and log the outcome.
                                etInput.setText("");
                                Log.e("MOMOMO", "发送成功");


                            } else {
                                etInput.setText("");
                                Log.e("MOMOMO", "发送失败");
                            }

                        }
                    });
                    JMessageClient.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // The adapter is notified once, after the loop, of every row it added.
            messageAdapter.notifyItemRangeInserted(start, msgList.size() - start);
            rvMessageList.scrollToPosition(msgList.size() - 1);

        }
    }

    /**
     * 添加透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Window alpha dims or restores the whole activity window: 0.5 while a popup is open, 1
        // after.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Only prints why the conversation was refreshed; nothing on screen changes.
     */
    public void onEvent(ConversationRefreshEvent event) {
        //获取事件发生的会话对象
        Conversation conversation = event.getConversation();
        //获取事件发生的原因
        ConversationRefreshEvent.Reason reason = event.getReason();
        System.out.println("事件发生的原因 : " + reason);

    }

    public void setStatusBarColor(int color, boolean isShowLightStatusBar, boolean transparent) {
        StatusBarUtil.setStatusTextColor(transparent, isShowLightStatusBar, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is not trimmed here, so whitespace alone shows the send button, although a
        // click on it sends nothing.
        if (s.toString().isEmpty()) {
            tvSendMsg.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
        } else {
            tvSendMsg.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Emoji panel backspace removes text from etInput.
        EmojiconsFragment.backspace(etInput);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the chosen emoji into etInput.
        EmojiconsFragment.input(etInput, emojicon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events reaching the destroyed activity, then leaves the current conversation.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();

    }

}

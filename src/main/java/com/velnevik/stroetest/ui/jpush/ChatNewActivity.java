/*
 * Screen that reads chat extras from its starting Intent and builds a chat-room conversation from
 * the numeric mobile value. onCreate runs initView, initData and initEvent in that order, and only
 * initView does any work.
 */
package com.velnevik.stroetest.ui.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import cn.jpush.im.android.api.model.Conversation;

import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

public class ChatNewActivity extends Activity {









    Handler  handler = new Handler();





    /**
     * The two flags go to StatusBarUtil in the order (transparent, darkText), the reverse of this
     * method's parameter order.
     */
    public void setStatusBarColor(int color, boolean darkText, boolean transparent) {
        StatusBarUtil.setStatusTextColor(transparent, darkText, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        Intent intent = getIntent();
        if(intent!=null){
            String  mobile = intent.getStringExtra("mobile");
            String username = intent.getStringExtra("username");
            String targetId = intent.getStringExtra("targetId");
            // Logs the mobile and targetId extras at error level under the tag MOMOMO; a missing
            // extra prints as "null".
            Log.e("MOMOMO", "------"+mobile+".,targetId:" +targetId);

            // Long.parseLong throws NumberFormatException when the mobile extra is missing or is
            // not a plain number, which ends onCreate with that exception.
            Conversation conversation =  Conversation.createChatRoomConversation(Long.parseLong(mobile));

        }



    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {


    }

    private void initEvent() {


    }
}

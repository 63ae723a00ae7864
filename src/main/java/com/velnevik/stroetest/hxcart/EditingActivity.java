package com.velnevik.stroetest.hxcart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.ui.BaseActivity;
import com.velnevik.stroetest.ui.jpush.ChangeRemarksActivity;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;

/**
 * A friend's profile, opened from ContactActivity with "username", "nickName", "mobile",
 * "targetId" and "remark". It opens the chat with the same extras, and the note-name screen,
 * whose new note name (result 1001, "remark") it then shows.
 */
public class EditingActivity extends BaseActivity {

    TextView tvName;
    TextView tvNickname;
    TextView tvUsername;
    TextView tvRemark;

    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxcart_editing);
        tvName = findViewById(R.id.tv_name);
        tvNickname = findViewById(R.id.tv_nickname);
        tvUsername = findViewById(R.id.tv_username);
        tvRemark = findViewById(R.id.tv_remark);
        Intent intent = getIntent();
        remark = intent.getStringExtra("remark");
        tvNickname.setText("昵称：" + intent.getStringExtra("nickName"));
        tvUsername.setText("账号：" + intent.getStringExtra("username"));
        showRemark();
    }

    /**
     * The name shown is the note name, else the nickname, else the user name, as in the contact
     * list.
     */
    private void showRemark() {
        Intent intent = getIntent();
        tvRemark.setText(remark);
        if (!TextUtils.isEmpty(remark)) {
            tvName.setText(remark);
        } else if (!TextUtils.isEmpty(intent.getStringExtra("nickName"))) {
            tvName.setText(intent.getStringExtra("nickName"));
        } else {
            tvName.setText(intent.getStringExtra("username"));
        }
    }

    public void fanhui(View view) {
        finish();
    }

    public void chat(View view) {
        Intent intent = new Intent(this, ChatActivity1.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * ChangeRemarksActivity fills its box from "nickName", so the name shown here goes there.
     */
    public void changeRemark(View view) {
        Intent intent = new Intent(this, ChangeRemarksActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("nickName", tvName.getText().toString());
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1001) {
            remark = data.getStringExtra("remark");
            showRemark();
        }
    }
}

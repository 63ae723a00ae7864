/*
 * Friend-list screen. onCreate binds the views and wires the add button, and every onResume
 * fetches the friend list from ContactManager into a FriendAdapter. Tapping a friend opens
 * EditingActivity with that friend's details as extras, and the new-friend label opens
 * MessageActivity. Each row shows the best available name and an avatar fetched in a callback,
 * with a placeholder image as the fallback. Back presses finish the screen with a slide-right
 * animation.
 */
package com.velnevik.stroetest.ui.jpush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.hxcart.EditingActivity;
import com.velnevik.stroetest.ui.BaseActivity;
import com.velnevik.stroetest.ui.CircleImageView;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.util.List;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_new_friend)
    TextView tvNewFriend;

    /**
     * Created in initView, which must run before initEvent because initEvent attaches its click
     * listener to this adapter.
     */
    FriendAdapter friendAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpush_contact);
        ButterKnife.bind(this);

        // Passes the white color resource, with dark status text and no transparency.
        setStatusBarColor(R.color.white, true, false);

        // Sets the listener on the same view that ButterKnife bound to btnAdd.
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactActivity.this, AddContactActivity.class));
            }
        });
        initView();
        initEvent();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        friendAdapter = new FriendAdapter();
        recycler.setAdapter(friendAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list every time the screen comes back
        // to the foreground.
        initData();
    }

    private void initData() {
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<UserInfo> list) {
                // Zero is the success code; with any other code the adapter keeps the rows it
                // already shows.
                if (responseCode == 0) {
                    friendAdapter.setNewData(list);
                }
            }
        });
    }

    private void initEvent() {
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserInfo userInfo = (UserInfo) adapter.getItem(position);
                Intent intent = new Intent(ContactActivity.this, EditingActivity.class);
                intent.putExtra("username", userInfo.getUserName());
                intent.putExtra("nickName", userInfo.getNickname());
                // Both "username" and "mobile" carry getUserName(). targetId is the numeric user
                // ID turned into a String by concatenation, so 1234 becomes "1234".
                intent.putExtra("mobile", userInfo.getUserName());
                intent.putExtra("targetId", userInfo.getUserID() + "");
                intent.putExtra("remark", userInfo.getNotename());
                startActivity(intent);
            }
        });
        tvNewFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactActivity.this, MessageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Finishes this screen and plays the slide-right animation. The view argument is never read.
     */
    public void backs(View view) {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void setStatusBarColor(int color, boolean darkText, boolean transparent) {
        StatusBarUtil.setStatusTextColor(transparent, darkText, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    @Override
    public void onBackPressed() {
        // backs finishes the activity and sets the slide animation before the default back
        // handling runs.
        backs(null);
        super.onBackPressed();
    }

    public class FriendAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

        FriendAdapter() {
            // Uses the item_new_friend row layout, which MessageActivity also uses; passing a null
            // list makes the adapter start empty.
            super(R.layout.item_new_friend, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, UserInfo item) {
            CircleImageView iv = holder.getView(R.id.iv_header);
            // The name falls back from note name to nickname to user name. For example, a user
            // with no note name and the nickname "Ann" shows as Ann.
            if (!TextUtils.isEmpty(item.getNotename())) {
                holder.setText(R.id.tv_name, item.getNotename());
            } else if (!TextUtils.isEmpty(item.getNickname())) {
                holder.setText(R.id.tv_name, item.getNickname());
            } else {
                holder.setText(R.id.tv_name, item.getUserName());
            }

            TextView tvAgree = holder.getView(R.id.tv_agree);
            // Hides the agree button from the shared layout, because every row here comes from the
            // friend list.
            tvAgree.setVisibility(View.GONE);

            // The avatar arrives in a callback. A zero code loads the returned bitmap through
            // Glide, and any other code loads the placeholder mipmap.
            item.getAvatarBitmap(new GetAvatarBitmapCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage, Bitmap bitmap) {
                    if (responseCode == 0) {
                        Glide.with(ContactActivity.this).load(bitmap).into(iv);
                    } else {
                        Glide.with(ContactActivity.this).load(R.mipmap.hdj_hongbaitusp).into(iv);
                    }
                }
            });
        }
    }
}

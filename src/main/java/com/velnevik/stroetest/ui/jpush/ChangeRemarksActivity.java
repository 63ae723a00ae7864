/*
 * Edits the note name that JMessage shows for a contact. initView puts the "nickName" extra in the
 * text box and fetches the UserInfo for the "mobile" extra asynchronously, and initEvent makes the
 * confirm button call updateNoteName on that UserInfo. On success the new remark goes back to the
 * caller under "remark" with result code 1001, the keyboard is hidden and the screen closes; on
 * failure a toast is shown.
 */
package com.velnevik.stroetest.ui.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.ui.BaseActivity;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

/**
 * 修改备注
 */
public class ChangeRemarksActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_define_change)
    TextView tvDefineChange;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Stays null until getUserInfo answers with code 0; after a failed lookup it stays null and
     * confirm clicks do nothing.
     */
    UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_remarks);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.white,true,false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        Intent intent = getIntent();
        String nickName = intent.getStringExtra("nickName");
        String mobile = intent.getStringExtra("mobile");
        etRemark.setText(nickName);
        JMessageClient.getUserInfo(mobile,"",new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                if (responseCode == 0) {
                    mUserInfo = userInfo;
                }
            }
        });
    }

    private void initData() {

    }

    private void initEvent() {
        tvDefineChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or blank remark is also ignored silently, with no toast.
                final String remark = etRemark.getText().toString().trim();
                // 用户信息未加载成功时不能修改
                if (!TextUtils.isEmpty(remark) && mUserInfo != null) {
                    mUserInfo.updateNoteName(remark, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("remark",remark);
                                // Callers must look for result code 1001 and read the "remark"
                                // extra; the result is set before finish so the caller receives
                                // it.
                                setResult(1001, intent);
                                // 隐藏软键盘
                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if(inputMethodManager != null){
                                    inputMethodManager.hideSoftInputFromWindow(etRemark.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                }

                                finish();
                            } else {
                                Toast.makeText(ChangeRemarksActivity.this, "备注修改失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    public void setStatusBarColor(@ColorRes int colorResId, boolean isDeepColor, boolean isFullScreen) {
        StatusBarUtil.setStatusTextColor(isFullScreen, isDeepColor, this);
        StatusBarUtils.setStatusBarColor(this, colorResId);
    }

}

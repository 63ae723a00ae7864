/*
 * A static agreement screen. It inflates its layout, binds three views, sets a white status bar
 * and finishes when the back icon is tapped. It extends AppCompatActivity directly and has no
 * presenter or EventBus subscription.
 */
package com.velnevik.stroetest.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

public class PlatformServiceAgreementActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvChatName;
    RelativeLayout rlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_service_agreement);
        // Binding must come before the listener line, which dereferences ivBack.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The color is a resource id passed to StatusBarUtils. flag and dark go to StatusBarUtil, and
     * onCreate passes white with dark set to false.
     */
    public void setStatusBarColor(int color, boolean flag, boolean dark) {
        // 设置状态栏字体黑色
        StatusBarUtil.setStatusTextColor(dark, flag, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }
}

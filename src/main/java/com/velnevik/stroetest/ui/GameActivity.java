/*
 * A small menu screen: one image button opens WebViewActivity and the other opens
 * ParadiseActivity, each without extras. The status bar gets a white background with dark text,
 * and youxi closes the screen.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

public class GameActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_nongchang)
    ImageView ivNongchang;
    @BindView(R.id.iv_jifen)
    ImageView ivJifen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        // Must run after setContentView so the two image buttons are bound before listeners are
        // attached.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        ivNongchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GameActivity.this,WebViewActivity.class);
                startActivity(intent);
            }
        });
        ivJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GameActivity.this,ParadiseActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Passes fullscreen and dark to the text-colour helper in the reverse of this method's
     * parameter order, then tints the bar with the colour resource.
     */
    public void setStatusBarColor(int colorResId, boolean dark, boolean fullscreen) {
        StatusBarUtil.setStatusTextColor(fullscreen, dark, this);
        StatusBarUtils.setStatusBarColor(this, colorResId);
    }
    /**
     * Public and taking a View, the signature Android needs for a method named in a layout's
     * onClick attribute; no Java code in this class calls it.
     */
    public void youxi(View view) {
        finish();
    }
}

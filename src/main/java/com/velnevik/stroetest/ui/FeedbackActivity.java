/*
 * Feedback screen that shows a contact number and the app version name. Tapping the call row opens
 * the phone dialer with the number currently shown. tabies opens CustomerActivity, and fanhui
 * closes the screen.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnevik.stroetest.R;
import com.velnevik.stroetest.util.PackageUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

/**
 * 意见反馈
 * */
public class FeedbackActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvNumber;
    TableRow mineSetting;
    TableRow trCallPhone;
    TextView tvVersonName;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must come before the listener and setText below, which use the bound trCallPhone and
        // tvVersonName.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white,true,false);
        trCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the TextView at tap time and trimmed, so a changed label
                // changes the dialed number.
                String number=tvNumber.getText().toString().trim();
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+number));
                startActivity(intent);
            }
        });
        tvVersonName.setText(PackageUtil.versionName(this));

    }

    public void setStatusBarColor(int color, boolean dark, boolean darkIcon) {
        StatusBarUtil.setStatusTextColor(darkIcon, dark, this);
        StatusBarUtils.setStatusBarColor(this, color);
    }

    /**
     * Opens CustomerActivity on top of this screen without finishing it.
     */
    public void tabies(View view) {
        Intent i=new Intent(this,CustomerActivity.class);
        startActivity(i);
    }

    public void fanhui(View view) {
        finish();
    }
}

/*
 * Reads a QR code from the camera or from a picked gallery image, then pulls a code out of it.
 * onCreate binds the views, asks for camera permission, and wires the picture, torch and back
 * buttons. A granted camera permission puts a capture fragment into the container. A picked image
 * is copied to a cache file and decoded. Both paths report to the same analyzeCallback. That
 * callback accepts only results holding a fixed marker text and closes the screen on any other
 * content.
 */
package com.velnevik.stroetest.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.util.SPStringUtils;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class CodeScanActivity extends BaseActivity {
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.pic_tv)
    TextView picTv;
    @BindView(R.id.ight_iv)
    ImageView ightIv;
    private String numStr;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;
    RelativeLayout hmtBackRl;
    private String shopId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_scan);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white, true, false);
        // The capture fragment is added only when camera permission is granted; on denial a toast
        // lists the refused permissions and the container stays empty. initData and initEvent
        // below do not depend on either outcome, so the picture, torch and back buttons are wired
        // in both cases.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        initSubViews();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(CodeScanActivity.this, permissions.toString() + "权限拒绝", Toast.LENGTH_SHORT).show();
                    }
                });
        initData();
        initEvent();
    }



    /**
     * replace swaps out whatever is in fl_my_container for a scanner drawn with the my_camera
     * layout. Its callback is the same one the gallery path uses.
     */
    public void initSubViews() {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }
    /**
     * Set from an accepted scan just before requestCodeData runs.
     */
    private String code;
    /**
     * 二维码解析回调函数
     */
    private CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            if (result != null) {
                // Only results containing the marker text pass. The code is the entry at index 1
                // of the list stringToList builds by splitting the result on commas. With fewer
                // than two entries nothing happens and the screen stays open.
                if (result.contains("聚民惠jmh_food")){
                    List<String> entries = SPStringUtils.stringToList(result, ",");
                    if (entries != null && entries.size() > 1)
                    {
                        code = entries.get(1);
                        requestCodeData();

                    }}else {
                    // A decoded result without the marker shows a toast and closes the screen. A
                    // null result is ignored.
                    Toast.makeText(CodeScanActivity.this, "券码格式不正确,请确认后扫描", Toast.LENGTH_SHORT).show();
                    finish();

                }


            }

        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode only shows a toast, so the user can try scanning again.
            Toast.makeText(CodeScanActivity.this, "未识别到二维码,请确认后扫描", Toast.LENGTH_SHORT).show();

        }
    };

    public void initData() {

    }

    private void requestCodeData() {

    }

    private void requestCodeData2() {

    }

    /**
     * Calls setStatusTextColor with isDark first and isTransparent second, then sets the bar
     * colour. The onCreate call (white, true, false) therefore passes false, true.
     */
    public void setStatusBarColor(int color, boolean isTransparent, boolean isDark) {
        StatusBarUtil.setStatusTextColor(isDark,isTransparent,this);
        StatusBarUtils.setStatusBarColor(this, color);
    }


    /**
     * The back listener calls finish directly. The picture and torch clicks go to their handler
     * methods.
     */
    public void initEvent() {
        picTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickedPic();
            }
        });

        ightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickedLight();
            }
        });

        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    public void onViewClickedBack() {
        finish();
    }


    /**
     * isOpen records the torch state last requested, and each click flips it. Starting from false,
     * the first click turns the light on and the second turns it off.
     */
    public void onViewClickedLight() {
        if (!isOpen) {
            CodeUtils.isLightEnable(true);
            isOpen = true;
        } else {
            CodeUtils.isLightEnable(false);
            isOpen = false;
        }
    }
    /**
     * One per screen: a new scan screen opens its camera with the torch off, and starts from off.
     */
    public boolean isOpen = false;

    /**
     * Once storage permission is granted, opens the image picker for any image type under request
     * code 1010, which onActivityResult checks for. Denial does nothing.
     */
    public void onViewClickedPic() {
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).onGranted(key -> {
            // 选择图片
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1010);
        }).onDenied(key -> {
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1010 is handled. resultCode is not read, so any reply with non-null data is
        // decoded.
        if (requestCode == 1010) {
            if (data != null) {
                Uri imageUri = data.getData();
                // analyzeBitmap takes a file path, so the bytes behind the content Uri are copied
                // into one cache file that each pick overwrites.
                File picked = new File(getCacheDir(), "scan_picked");
                try (OutputStream out = new FileOutputStream(picked);
                     InputStream in = getContentResolver().openInputStream(imageUri)) {
                    // Copies in 8 KB chunks, writing only the n bytes each read returned.
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // An I/O failure is only logged. Decoding still runs on whatever the file
                    // holds.
                    e.printStackTrace();
                }
                // Goes to the same callback as camera scans, so the marker check and the
                // close-on-mismatch apply here too.
                CodeUtils.analyzeBitmap(picked.getPath(), analyzeCallback);
            }
        }
    }

    public void showPop(int touch) {
       

    }



}

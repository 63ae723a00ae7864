/*
 * Shows one order and refund detail screen, filled entirely from string extras on the launching
 * intent, and offers two actions: chat with the merchant and dial the store. onCreate binds the
 * views through ButterKnife before anything touches them. initView then copies the extras into the
 * labels and into imAccount and storePhone, which the click handlers set up in initEvent read
 * later. The goods image is loaded with Glide, either from the given address or from a path built
 * from a relative file name.
 */
package com.velnevik.stroetest.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.ui.jpush.ChatActivity1;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

public class DetailsActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_money)
	TextView tvMoney;
	@BindView(R.id.iv_goods_img)
	ImageView ivGoodsImg;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_style)
	TextView tvStyle;
	@BindView(R.id.tv_couse)
	TextView tvCouse;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_resu_time)
	TextView tvResuTime;
	@BindView(R.id.tv_no)
	TextView tvNo;
	@BindView(R.id.tv_goodsP)
	TextView tvGoodsP;
	@BindView(R.id.tv_connect)
	TextView tvConnect;
	@BindView(R.id.tv_call)
	TextView tvCall;
	/**
	 * Chat account handed to ChatActivity1 under the "mobile" extra when the connect label is
	 * tapped; null if the intent carried no "imAccount" extra.
	 */
	private String imAccount;
	/**
	 * Read from the "istorePhone" extra; the call handler dials only when this is non-empty.
	 */
	private String storePhone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		// Must run after setContentView and before initView, since the bound fields stay null
		// until then and initView writes to them.
		ButterKnife.bind(this);
		setStatusBarColor(R.color.white, true, false);
		// initView fills imAccount and storePhone before initEvent registers the listeners that
		// read them on click.
		initView();
		initData();
		initEvent();
	}

	private void initEvent() {
		tvConnect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//联系商家
				Intent intent = new Intent(DetailsActivity.this, ChatActivity1.class);
				intent.putExtra("mobile", imAccount);
				startActivity(intent);
			}
		});
		tvCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(storePhone)) {
					//跳转手机拨打界面
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storePhone));
					startActivity(intent);
				} else {
					Toast.makeText(DetailsActivity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void initData() {

	}

	private void initView() {
		// Each extra below is null when absent, and setText with null leaves that label empty.
		Intent intent = getIntent();
		if (intent != null) {
			String status = intent.getStringExtra("status");
			String time = intent.getStringExtra("time");
			String totalMoney = intent.getStringExtra("totalMoney");
			String goodsName = intent.getStringExtra("goodsName");
			String goodsWad = intent.getStringExtra("goodsWad");
			String goodsImg = intent.getStringExtra("goodsImg");
			String goodsPrice = intent.getStringExtra("goodsPrice");
			String refundCouse = intent.getStringExtra("refundCouse");
			String refundTime = intent.getStringExtra("refundTime");
			String refundNo = intent.getStringExtra("refundNo");
			imAccount = intent.getStringExtra("imAccount");
			storePhone = intent.getStringExtra("istorePhone");
			tvStatus.setText(status);
			// Amounts are shown exactly as received, with a yuan sign prefixed; no number
			// formatting happens here.
			tvMoney.setText("￥" + totalMoney);
			tvTime.setText(time);
			tvName.setText(goodsName);
			tvGoodsP.setText("￥" + goodsPrice);
			tvStyle.setText(goodsWad);
			tvCouse.setText(refundCouse);
			tvPrice.setText("￥" + goodsPrice);
			tvResuTime.setText(refundTime);
			tvNo.setText(refundNo);
			//展示商品图像，相对路径时拼接完整地址
			if (!TextUtils.isEmpty(goodsImg)) {
				// Any string containing "http" anywhere is treated as a full address and loaded
				// directly.
				if (goodsImg.contains("http")) {
					RequestOptions myOptions = new RequestOptions()
							.error(R.mipmap.hdj_hongbaitusp)
							.placeholder(R.mipmap.hdj_hongbaitusp);
					// RoundedCorners takes a radius in pixels and is applied as a bitmap
					// transform; the placeholder and the error image are the same mipmap.
					RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
					Glide.with(DetailsActivity.this).load(goodsImg).apply(options2).apply(myOptions).into(ivGoodsImg);
				} else {
					// Relative names sit under a folder named by their first character, so
					// "a1b.jpg" becomes the goods base path plus "a/a1b.jpg"; goodsImg is
					// non-empty here, so substring(0, 1) cannot throw.
					String url = "http://images.example/uploads/home/store/goods/" + goodsImg.substring(0, 1) + "/" + goodsImg;
					RequestOptions myOptions = new RequestOptions()
							.error(R.mipmap.hdj_hongbaitusp)
							.placeholder(R.mipmap.hdj_hongbaitusp);
					RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
					Glide.with(DetailsActivity.this).load(url).apply(options2).apply(myOptions).into(ivGoodsImg);
				}
			}
		}
	}


	/**
	 * 通用-自定义状态栏
	 */
	public void setStatusBarColor(int colorRes, boolean isChangeText, boolean isActionBar) {
		// Delegates to two status bar helpers, setting the text colour first and then the bar
		// colour from colorRes.
		StatusBarUtil.setStatusTextColor(isChangeText, isActionBar, this);
		StatusBarUtils.setStatusBarColor(this, colorRes);
	}
}

/*
 * Profile editing screen that fills its fields from values kept in SharedPreferences and lets the
 * user pick a birthday on a date wheel and a sex from a bottom popup. It can also replace the
 * avatar from the gallery and submits everything through MainPresenter. The sex field holds the
 * code sent on save ("1" male, "0" female), while tvSex holds the visible label, and each change
 * sets both. onCreate must build the date picker before initEvent, because the birthday click
 * handler calls show on it. Of the many MainContract.View callbacks, only setContents(String) has
 * a body: it caches the returned avatar value.
 */
package com.velnevik.stroetest.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velnevik.stroetest.R;
import com.velnevik.stroetest.adapter.DateTimeHelper;
import com.velnevik.stroetest.app.MyApp;
import com.velnevik.stroetest.bean.AddressListDataBean;
import com.velnevik.stroetest.bean.CartCBean;
import com.velnevik.stroetest.bean.CartListDataBean;
import com.velnevik.stroetest.bean.ClassifyDataBean;
import com.velnevik.stroetest.bean.CollectListBean;
import com.velnevik.stroetest.bean.DefaultAddressBean;
import com.velnevik.stroetest.bean.FootBean;
import com.velnevik.stroetest.bean.HomeDataBean;
import com.velnevik.stroetest.bean.Integral;
import com.velnevik.stroetest.bean.IntegralBean;
import com.velnevik.stroetest.bean.OrderListDataBean;
import com.velnevik.stroetest.bean.Recomm;
import com.velnevik.stroetest.bean.RefundListDataBean;
import com.velnevik.stroetest.module.MainContract;
import com.velnevik.stroetest.presenter.MainPresenter;
import com.velnevik.stroetest.util.GlideUtil;
import com.velnevik.stroetest.util.SharedPreferencesUtil;
import com.velnevik.stroetest.util.statusbar.StatusBarUtil;
import com.wuxiaolong.stroetest.util.statusbar.StatusBarUtils;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditingActivity extends BaseActivity implements MainContract.View {
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_save)
	TextView tvSave;
	@BindView(R.id.iv_header)
	CircleImageView ivHeader;
	@BindView(R.id.tv_change_header)
	TextView tvChangeHeader;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_nick_name)
	EditText etNickName;

	@BindView(R.id.tv_seletDate)
	TextView tvSeleteDate;
	@BindView(R.id.tv_sex)
	TextView tvSex;
	@BindView(R.id.xing_txt)
	TextView xingTxt;
	@BindView(R.id.et_style_sign)
	EditText etStyleSign;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.mine_setting)
	TableRow mineSetting;
	@BindView(R.id.activity_rootview)
	LinearLayout activityRootview;

	//选择开始时间
	private TimePickerView mStartDatePickerView;
	/**
	 * Last gallery result, replaced on each successful pick and read only inside onActivityResult.
	 */
	private List<LocalMedia> localMedia;
	/**
	 * 0==女     1==男
	 */
	String sex = "1";
	/**
	 * Current sex popup: set by showPop and nulled by closePopupWindow after dismissing, so a
	 * later close with no popup showing does nothing.
	 */
	private PopupWindow pop;
	/**
	 * Built in onCreate; saveMemberInfo and updateHeader are the only calls made on it in this
	 * class.
	 */
	private MainPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editing);
		ButterKnife.bind(this);
		setStatusBarColor(R.color.white, true, false);
		// The presenter must exist before initEvent and before any gallery result arrives, since
		// both paths call it.
		presenter = new MainPresenter(this, this);
		// Must come before initEvent, because the birthday click handler calls show() on the
		// picker built here.
		initStartTimePicker();
		initView();
		initData();
		initEvent();
	}

	/**
	 * 从本地获取 持久化存储 数据
	 */
	private void initView() {
		// Missing keys fall back to the empty string, so a first visit shows blank fields.
		String signature = SharedPreferencesUtil.getData(MyApp.myApp, "signature", "");
		String memberName = SharedPreferencesUtil.getData(this, "member_name", "");
		String truename = SharedPreferencesUtil.getData(MyApp.myApp, "truename", "");
		String birthday = SharedPreferencesUtil.getData(MyApp.myApp, "member_birthday", "");
		etNickName.setText(memberName);
		tvSeleteDate.setText(birthday);
		etName.setText(truename);
		etStyleSign.setText(signature);
		// Any stored value other than "1" shows 女; the shown sex is saved unless another is picked.
		sex = SharedPreferencesUtil.getData(MyApp.myApp, "sex", "1");
		if (sex.equals("1")) {
			tvSex.setText("男");
		} else {
			tvSex.setText("女");
		}
		String avatar = SharedPreferencesUtil.getData(EditingActivity.this, "member_avatar", "");
		String mobile = SharedPreferencesUtil.getData(MyApp.myApp, "mobile", "");
		//设置头像
		GlideUtil.LoadCircleImg(EditingActivity.this, ivHeader, avatar, R.mipmap.hdj_hongbaitusp);
	}

	private void initEvent() {
		//选择时间
		tvSeleteDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭其他
				if (mStartDatePickerView != null && mStartDatePickerView.isShowing()) {
					mStartDatePickerView.dismiss();
				}
				//关闭软键盘
				InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED in place.
				keyboard.hideSoftInputFromWindow(tvSeleteDate.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// Shown even when it was just dismissed above, so a second tap reopens it instead
				// of toggling it off.
				mStartDatePickerView.show();
			}
		});
		//选择性别
		mineSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭其他
				if (mStartDatePickerView != null && mStartDatePickerView.isShowing()) {
					mStartDatePickerView.dismiss();
				}
				//关闭软键盘
				InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (keyboard != null) {
					keyboard.hideSoftInputFromWindow(mineSetting.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// showPop builds a new popup on every tap.
				showPop();
			}
		});
		//	保存
		tvSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When "memberId" is missing, the empty default is sent to the presenter
				// unchanged.
				String member_id = SharedPreferencesUtil.getData(EditingActivity.this, "memberId", "");
				String nikeName = etNickName.getText().toString().trim();
				String trueName = etName.getText().toString().trim();
				String seleteDate = tvSeleteDate.getText().toString().trim();
				// This local shadows the field: the label is only checked for emptiness, while the
				// code actually sent is EditingActivity.this.sex.
				String sex = tvSex.getText().toString().trim();
				String styleSign = etStyleSign.getText().toString().trim();
				// Checks run in the order nickname, name, birthday, sex, and the first empty one
				// stops the save with a toast; the signature may be empty.
				if (TextUtils.isEmpty(nikeName)) {
					Toast.makeText(EditingActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(trueName)) {
					Toast.makeText(EditingActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(seleteDate)) {
					Toast.makeText(EditingActivity.this, "生日不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(sex)) {
					Toast.makeText(EditingActivity.this, "性别 不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				//执行持久化保存
				presenter.saveMemberInfo(member_id, nikeName, trueName, seleteDate, EditingActivity.this.sex, styleSign);
			}
		});
		//	更改头像
		tvChangeHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EditingActivity.this.photoAndCamera();
			}
		});
	}

	/**
	 * 更改头像
	 */
	public void photoAndCamera() {
		// Opens the gallery for images only, allowing at most one pick; the result comes back to
		// onActivityResult under request code 188, which must match the check there.
		PictureSelector.create(EditingActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.maxSelectNum(1)  //可选图像的数量限制
				.forResult(188);//188  更换头像请求码
	}

	/**
	 * 返回要更改的头像
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//	选择器选择完毕结果
		if (resultCode == RESULT_OK && requestCode == 188) {
			// maxSelectNum(1) keeps this list to at most one entry, but the loop treats every
			// entry the same way.
			localMedia = PictureSelector.obtainMultipleResult(data);
			//图像选择器结果回调
			for (int i = 0; i < localMedia.size(); i++) {
				//上传
				String path = localMedia.get(i).getPath();
				// The same local path is uploaded, shown at once and sent to the chat account; the
				// three steps run independently, and the chat avatar result is only logged.
				presenter.updateHeader(path);
				//设置展示
				GlideUtil.LoadCircleImg(EditingActivity.this, ivHeader, path, R.mipmap.hdj_hongbaitusp);
				//同步更新极光
				File file = new File(path);
				JMessageClient.updateUserAvatar(file, new BasicCallback() {
					@Override
					public void gotResult(int responseCode, String responseMessage) {
						Log.e("MOMOMO", "看看头像状态----" + responseMessage);
					}
				});
			}
		}
	}

	/**
	 * 通用-自定义状态栏
	 */
	public void setStatusBarColor(int colorRes, boolean isChangeText, boolean isActionBar) {
		StatusBarUtil.setStatusTextColor(isChangeText, isActionBar, this);
		StatusBarUtils.setStatusBarColor(this, colorRes);
	}


	/*
	防止键盘遮挡
	*/
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives touches that no view consumed, so a tap on empty space
		// closes the picker and the keyboard.
		if (mStartDatePickerView != null && mStartDatePickerView.isShowing()) {
			//关闭其他
			mStartDatePickerView.dismiss();
		}
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			//关闭软键盘
			imm.hideSoftInputFromWindow(tvSeleteDate.getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 初始化 开始时间组件
	 */
	private void initStartTimePicker() {

		//控制时间范围
		Calendar selectedDate = Calendar.getInstance();
		// The lower bound of the selectable range is 1970-01-01; if parsing fails, the start stays
		// at the current moment.
		Calendar startDate = Calendar.getInstance();
		try {
			//设置初始起始时间
			String firstDate = "1970-01-01";
			startDate.setTime(DateTimeHelper.parseStringToDate(firstDate));
		} catch (ParseException e) {
			e.printStackTrace(); }
		// The upper bound is now, so future birthdays cannot be picked; selectedDate is also now,
		// so the wheel opens on today rather than on the stored birthday.
		Calendar endDate = Calendar.getInstance();
		//时间选择器 ，自定义布局
		mStartDatePickerView = new TimePickerBuilder(EditingActivity.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// The chosen date goes only to the label, in a form such as 1990-05-03; save reads
				// it back from tvSeleteDate.
				tvSeleteDate.setText(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));
			}
		})
				.setDecorView(findViewById(R.id.activity_rootview))
				//年月日时分秒 的显示与否
				.setType(new boolean[]{true, true, true, false, false, false})
				.setLabel("", "", "", "", "", "")
				//是否只显示中间选中项的lable文字，false则每项item全部显示
				.isCenterLabel(false)
				//标题文字
				.setTitleText("开始日期")
				.setTitleSize(20)
				.setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))//标题文字颜色
				.setCancelText("取消")
				.setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
				.setSubmitText("确定")
				.setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
				//设置字体大小
				.setContentTextSize(20)
				//设置选中项文字颜色
				.setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
				
				.setLineSpacingMultiplier(1.8f)
				.setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
				//起始时间到结束时间之间
				.setRangDate(startDate, endDate)
				//设置初始时间
				.setDate(selectedDate)
				.build();
	}


	private void initData() {

	}

	private void showPop() {
		// Each call inflates a fresh layout and a new PopupWindow and stores it in pop.
		View contentView = View.inflate(EditingActivity.this, R.layout.layout_bottom_dialoges, null);

		TextView tvMale = contentView.findViewById(R.id.tv_albums);//男
		TextView tvFemale = contentView.findViewById(R.id.tv_cameras);//女
		TextView tvCancel = contentView.findViewById(R.id.tv_cancels);//取消

		//弹出popupWindow; 参照 构造函数 ，设置宽高、动画风格
		pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setOutsideTouchable(true);
		// Being focusable and outside-touchable, the popup also closes on an outside tap or the
		// back key, and those closes run the dismiss listener that restores the window alpha.
		pop.setFocusable(true);


		//当弹出PopupWindow后，当前页面变暗
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);

		//关闭Popupwindow时，背景恢复
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				//设置透明度 ，0 至 1
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});

		//加载动画
		pop.setAnimationStyle(R.style.main_menu_photo_anim);
		//在指定位置显示popupWindow
		pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

		/////更改性别为男
		tvMale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Code and label are set together, keeping what save sends consistent with what is
				// shown.
				sex = "1";
				tvSex.setText("男");
				closePopupWindow();
			}
		});

		/////更改性别为女
		tvFemale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sex = "0";
				tvSex.setText("女");
				closePopupWindow();
			}
		});

		/////取消
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePopupWindow();//关闭弹窗
			}
		});
	}

	public void closePopupWindow() {
		// Dismissing runs the listener that restores full opacity; the guard makes calls with no
		// popup showing do nothing.
		if (null != pop && pop.isShowing()) {
			pop.dismiss();
			pop = null;
		}
	}

	/**
	 * Takes a View, matching the signature android:onClick expects, and just closes the screen.
	 */
	public void fanhui(View view) {
		finish();
	}

	/**
	 * Empty overrides like this one exist to satisfy MainContract.View; this screen ignores those
	 * results.
	 */
	@Override
	public void setContents(int code, String data) {

	}

	@Override
	public void setContenter(int code, String mobile, String pwd, String etPwd, String sms, int from) {

	}

	@Override
	public void setContent(int code) {

	}

	@Override
	public void setContentBanner(String data) {

	}

	@Override
	public void setCode(Bitmap bitmap) {

	}

	@Override
	public void setContentData(List<Integral> list) {

	}

	@Override
	public void setContentIntegralBeanData(List<IntegralBean> list) {

	}

	@Override
	public void setCartList(CartListDataBean cartListDataBean) {

	}

	@Override
	public void setCartCData(CartCBean cartDBean) {

	}

	@Override
	public void setAddressData(List<AddressListDataBean.AddressListBean> addressDataBean) {

	}

	@Override
	public void setDefaultAddress(DefaultAddressBean defaultAddressData) {

	}

	@Override
	public void setCollectData(List<CollectListBean.FavoritesListBean> collectData) {

	}

	/**
	 * Stores data under "member_avatar", the key initView reads for the avatar the next time the
	 * screen opens.
	 */
	@Override
	public void setContents(String data) {
		//内容缓存下来
		SharedPreferencesUtil.saveData(EditingActivity.this, "member_avatar", data);
	}

	@Override
	public void setFootData(FootBean footBean) {

	}

	@Override
	public void setContentHomeData(HomeDataBean homeloadDataBean) {

	}

	@Override
	public void setClassifyData(ClassifyDataBean body) {

	}

	@Override
	public void setRefundInfo(RefundListDataBean refundListDataBean) {

	}

	@Override
	public void setOrderInfo(OrderListDataBean orderListDataBean) {

	}

	@Override
	public void setRecomm(Recomm recomm) {

	}
}

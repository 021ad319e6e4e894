/*
 * Runs the identity-document certification form: name, card number, start and end dates, and two
 * photos. initData reads the profile passed under "data". initEvents asks the presenter for the
 * stored certificate, and onCertificationLoaded pre-fills the fields and both photos. loadData
 * decides whether the form is editable and builds the two date pickers. A chosen photo is
 * compressed, decoded into a bitmap and uploaded under a code for its side, and onCertPicLoaded
 * then shows it. Submit validates the form and sends it; on success the screen returns result
 * 0x1001 and finishes, so the calling profile screen reloads.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.jaltato.x5.R;
import com.jaltato.x5.bean.ImageBean;
import com.jaltato.x5.bean.OrderCertificationPicBean;
import com.jaltato.x5.data.BaseResultData;
import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.data.OrderCertificationInfoData;
import com.jaltato.x5.data.UserCenterData;
import com.jaltato.x5.data.UserCertificationPicData;
import com.jaltato.x5.mvp.view.CertificationCallback;
import com.jaltato.x5.mvp.presenter2.CertificationPresenter;
import com.jaltato.x5.utils.DialogHelper;
import com.jaltato.x5.utils.ImageLoader;
import com.jaltato.x5.utils.ImageUtils;
import com.jaltato.x5.utils.StringUtils;
import com.jaltato.x5.utils.ToastUtils;
import com.jaltato.x5.widget.timepicker.DatePicker;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *
 * 证件认证
 *
 */
public class UserCertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationCallback {

	@BindView(R.id.et_certification_name)
	EditText etCertificationName;
	@BindView(R.id.et_certification_card)
	EditText etCertificationCard;
	@BindView(R.id.txt_certification_st)
	TextView txtCertificationSt;
	@BindView(R.id.txt_certification_et)
	TextView txtCertificationEt;

	@BindView(R.id.photo_1)
	TextView photo1;
	@BindView(R.id.img_1)
	ImageView img1;
	@BindView(R.id.img_1_above)
	ImageView img1Above;

	@BindView(R.id.photo_2)
	TextView photo2;
	@BindView(R.id.img_2)
	ImageView img2;
	@BindView(R.id.img_2_above)
	ImageView img2Above;

	@BindView(R.id.txt_tip)
	TextView txtTip;

	@BindView(R.id.submit_ok_btn)
	TextView submitOkBtn;

	/**
	 * Built in loadData; onClickView calls show() on them, so date taps depend on loadData having
	 * run.
	 */
	private DatePicker startDatePicker, endDatePicker;

	/**
	 * Placeholders only; initStartDatePicker and initEndDatePicker overwrite both with currentTime
	 * before either picker can be shown.
	 */
	private String startDate = "2018-10-01 00:00:00";
	private String endDate = "2018-10-01 00:00:00";
	private String pendingStartDate = null;
	private String pendingEndDate = null;
	/**
	 * A "yyyy-MM-dd HH:mm:ss" timestamp for now, filled by whichever picker setup runs first. It
	 * is the upper bound of the start picker and the lower bound of the end picker.
	 */
	private String currentTime = null;

	/**
	 * Images handed to BigImageActivity: the front picture is inserted at position 0 and the back
	 * one appended, so img_1 opens position 0 and img_2 opens position 1.
	 */
	private List<ImageBean> imageBeans = new ArrayList<>();
	/**
	 * 0 for the front slot and 1 for the back slot. onActivityResult and onCertPicLoaded read it
	 * to decide which bitmap and upload code belong to the current pick.
	 */
	private int picIndex = 0;
	/**
	 * Replaced with the real year together with currentTime; it sets the start picker's lower
	 * bound 100 years back.
	 */
	private int currentYear = 2018;
	/**
	 * Decoded from the compressed upload file, shown after the upload succeeds, and recycled in
	 * onDestroy.
	 */
	private Bitmap frontPic = null;
	private Bitmap backPic = null;

	private UserCenterData userCenterData = null;
	/**
	 * Only profile status "1" makes the form read-only; photo, date and submit taps all check this
	 * flag.
	 */
	private boolean editable = true;

	@Override
	protected void initData() {
		super.initData();
		// Same key UserCenterActivity uses when it opens this screen; may be null, and every
		// reader checks for that.
		userCenterData = (UserCenterData) getIntent().getSerializableExtra("data");
	}

	@Override
	public void onMessage(String message) {
		dismissProgress();
		// A null message falls back to a fixed upload-failed text.
		ToastUtils.show(context, message == null? "上传失败": message);
	}

	@Override
	public void onResult(BaseResultData resultData) {
		dismissProgress();
		ToastUtils.show(context, getResources().getString(R.string.submit_success));
		// 0x1001 is the result code UserCenterActivity checks before reloading the profile.
		setResult(0x1001);
		finish();
	}

	@Override
	public void onStatus(String msg) {
		dismissProgress();
		// Null, empty or whitespace-only messages all show the generic request_fail2 text.
		ToastUtils.show(context, msg == null? (getResources().getString(R.string.request_fail2)): ("".equals(msg.trim()) ? (getResources().getString(R.string.request_fail2)) : msg));
	}

	@Override
	protected String getHeaderTitle() {
		return getResources().getString(R.string.user_certification_tip);
	}

	@Override
	protected boolean shouldShowHeader() {
		return true;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_user_certification_layout;
	}

	@Override
	protected void initViews() {
		presenter = new CertificationPresenter(this, this);
	}

	@Override
	protected void initEvents() {
		showProgress();
		presenter.loadCertInfo("102901");
	}

	@Override
	protected void loadData() {

		// A null profile leaves the form editable.
		if(userCenterData != null && "1".equals(userCenterData.getPersonIdConfirmed())){
			editable = false;
		}else {
			editable = true;
		}

		// Only the two text fields and the button are disabled; date labels and photo slots stay
		// tappable and are gated by editable in onClickView.
		if(!editable){
			etCertificationName.setEnabled(false);
			etCertificationCard.setEnabled(false);
			submitOkBtn.setEnabled(false);
		}else {
			etCertificationName.setEnabled(true);
			etCertificationCard.setEnabled(true);
			submitOkBtn.setEnabled(true);
		}

		// The start picker runs first and sets currentTime, so the end picker normally reuses that
		// value.
		initStartDatePicker();
		initEndDatePicker();
		String uploadTip = getResources().getString(R.string.user_certification_tip_2);
		String clarityTip = getResources().getString(R.string.user_certification_tip_3);
		SpannableString builder = new SpannableString(uploadTip+clarityTip);
		// Only clarityTip is red: the span runs from uploadTip.length() to the end. For example, with 5 and 3
		// characters it covers indexes 5 to 8.
		builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), uploadTip.length(),
				uploadTip.length()+clarityTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		txtTip.setText(builder);

		// A server error description stored in the profile is shown once, in a dialog with a
		// single confirm button.
		if(userCenterData != null && !TextUtils.isEmpty(userCenterData.getError_description())){
			DialogHelper.showCommDialog(this, userCenterData.getError_description(),  "确定",  "", false, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and picks without data do nothing.
		if (data != null && resultCode == RESULT_OK) {
			if (requestCode == 11100) {//选取单张照片
				List<MediaBean> mList = (List<MediaBean>) data.getSerializableExtra("select_pic");
				if (mList != null && mList.size() > 0) {
					try {
						// The bitmap is decoded from the compressed file, and that same file is
						// the one uploaded.
						String tempPath = ImageUtils.compressImage(mList.get(0).i());
						if(StringUtils.isNotBlank(tempPath)){
							if(picIndex == 0){
								frontPic = ImageUtils.loadBitmap(tempPath);
							}else {
								backPic = ImageUtils.loadBitmap(tempPath);
							}
							showProgress();
							// The upload code follows picIndex, and onCertificationLoaded uses the
							// same two codes to place stored photos back into img1 and img2.
							presenter.uploadCertPic(picIndex==0?"100801":"100802",tempPath);
						}else {
							ToastUtils.show(context, "上传失败，请重新上传");
						}
					} catch (Exception e) {
						dismissProgress();
						ToastUtils.show(context, "参数异常");
					}
				}
			}
		}
	}

	@OnClick({R.id.txt_certification_st, R.id.txt_certification_et, R.id.img_1, R.id.img_2, R.id.photo_1, R.id.photo_2, R.id.submit_ok_btn})
	public void onClickView(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.img_1:
				// Viewing photos is allowed even when the form is read-only.
				intent = new Intent(context, BigImageActivity.class);
				intent.putExtra("index", 0);
				intent.putExtra("is_delete", false);
				intent.putExtra("image_url", (Serializable) imageBeans);
				intent.putExtra("index_position", 0);
				startActivityForResult(intent, 0x1314);
				break;
			case R.id.img_2:
				intent = new Intent(context, BigImageActivity.class);
				intent.putExtra("index", 0);
				intent.putExtra("is_delete", false);
				intent.putExtra("image_url", (Serializable) imageBeans);
				intent.putExtra("index_position", 1);
				startActivityForResult(intent, 0x1314);
				break;
			case R.id.photo_1:
				if(editable){
					picIndex = 0;
					choosePicture();
				}
				break;
			case R.id.photo_2:
				if(editable){
					picIndex = 1;
					choosePicture();
				}
				break;
			case R.id.submit_ok_btn:
				if(editable){
					submitCertification();
				}
				break;
			case R.id.txt_certification_st:
				if(editable){
					picIndex = 0;
					// The picker opens at the last chosen date, or at currentTime if none has been
					// chosen.
					startDatePicker.show(startDate);
				}
				break;
			case R.id.txt_certification_et:
				if(editable){
					picIndex = 1;
					endDatePicker.show(endDate);
				}
				break;
		}
	}

	/*开始日期选择器*/
	private void initStartDatePicker() {
		// On the first call currentTime is null, so now is formatted and the year refreshed.
		if (!StringUtils.isValidDateTime(currentTime)) {
			currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
			currentYear = Calendar.getInstance().get(Calendar.YEAR);
		}

		startDate = currentTime;
		startDatePicker = new DatePicker(this, new DatePicker.OnDateSelectListener() {
			@Override
			public void onDateSelected(String date) {
				startDate = date;
				if (StringUtils.isNotBlank(date) && StringUtils.isValidDateTime(date) && date.length() >= 10) {
					txtCertificationSt.setText(date.substring(0, 10));
				}else{
					txtCertificationSt.setText(date);
				}
			}
		}, (currentYear - 100) + "-01-01 00:00:00", currentTime);
		startDatePicker.setShowTime(false);
		startDatePicker.setLoop(false);
		// The label shows only the first 10 characters, the "yyyy-MM-dd" part; a value that fails
		// the checks is shown whole.
		if (StringUtils.isNotBlank(startDate) && StringUtils.isValidDateTime(startDate) && startDate.length() >= 10) {
			txtCertificationSt.setText(startDate.substring(0, 10));
		}else{
			txtCertificationSt.setText(startDate);
		}
	}
	
	/*截至日期选择器*/
	private void initEndDatePicker() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, hence +1; month and day are not zero-padded, so month 3
		// and day 7 give the suffix "-3-7 23:59:59".
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int day = Calendar.getInstance().get(Calendar.DATE);
		if (!StringUtils.isValidDateTime(currentTime)) {
			currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		}
		endDate = currentTime;
		// The upper bound is the end of today, 100 years ahead.
		year = year + 100;
		endDatePicker = new DatePicker(this, new DatePicker.OnDateSelectListener() {
			@Override
			public void onDateSelected(String date) {
				endDate = date;
				if (StringUtils.isNotBlank(date) && StringUtils.isValidDateTime(date) && date.length() >= 10) {
					txtCertificationEt.setText(date.substring(0, 10));
				}else{
					txtCertificationEt.setText(date);
				}
			}
		}, currentTime, year + "-" + month + "-" + day + " 23:59:59");
		endDatePicker.setShowTime(false);
		endDatePicker.setLoop(false);
		if (StringUtils.isNotBlank(endDate) && StringUtils.isValidDateTime(endDate) && endDate.length() >= 10) {
			txtCertificationEt.setText(endDate.substring(0, 10));
		}else{
			txtCertificationEt.setText(endDate);
		}
	}

	private void choosePicture() {
		Intent ip = new Intent(this, SelectPicWayActivity.class);
		// Asks the picker screen for exactly one image, which is why only element 0 of the result
		// is used.
		ip.putExtra("select_pic_num", 1);
		startActivityForResult(ip, 11100);

	}

	private void submitCertification() {
		// Dates come from the label text, not from startDate and endDate, so dates filled in by
		// onCertificationLoaded are submitted as displayed.
		String realName = etCertificationName.getText().toString().trim();
		String realCard = etCertificationCard.getText().toString().trim();
		String stDate = txtCertificationSt.getText().toString().trim();
		String etDate = txtCertificationEt.getText().toString().trim();
		if (StringUtils.isBlank(realName)) {
			ToastUtils.show(context, "请输入真实姓名");
			return;
		}
		if (StringUtils.isBlank(realCard)) {
			ToastUtils.show(context, "请输入15位或18位身份证号码");
			return;
		}
		// Only the length is checked, 15 or 18 characters; the characters themselves are not
		// validated.
		if (realCard.length() != 15 && realCard.length() != 18) {
			ToastUtils.show(context, "请输入15位或18位身份证号码");
			return;
		}
		if (StringUtils.isBlank(stDate)) {
			ToastUtils.show(context, "请选择身份证开始日期");
			return;
		}
		if (StringUtils.isBlank(etDate)) {
			ToastUtils.show(context, "请选择身份证截至日期");
			return;
		}
		// An overlay becomes GONE only when a stored photo loads or an upload succeeds, so both
		// sides need a photo before the form is sent.
		if (img1Above.getVisibility() == View.GONE && img2Above.getVisibility() == View.GONE) {
			showProgress();
			presenter.submitCertDetail(realName,realCard,stDate,etDate);
		} else {
			ToastUtils.show(context, "请上传身份证正反面照片");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Bitmaps are recycled only when present and not already recycled.
		if(frontPic != null && !frontPic.isRecycled()){
			frontPic.recycle();
		}
		if(backPic != null && !backPic.isRecycled()){
			backPic.recycle();
		}
	}

	@Override
	public void onSuccess(BaseResultData resultData) {
		showRequestError(resultData);
	}

	@Override
	public void onError(Throwable throwable) {
		handleError(throwable);
	}

	@Override
	public void onCertificationLoaded(OrderCertificationInfoData resultData) {
		dismissProgress();
		if(resultData != null && resultData.getData() != null){
			// Stored values are pre-filled unless the profile status is "0"; with no profile they
			// are always pre-filled.
			if(userCenterData == null || !"0".equals(userCenterData.getPersonIdConfirmed())){
				etCertificationName.setText(StringUtils.nullToEmpty(resultData.getData().getUserName()));
				etCertificationCard.setText(StringUtils.nullToEmpty(resultData.getData().getCertNo()));
				txtCertificationSt.setText(StringUtils.cutDate(resultData.getData().getCertDate()));
				txtCertificationEt.setText(StringUtils.cutDate(resultData.getData().getCertEdate()));
			}
		}
		if(resultData != null && resultData.getData() != null && resultData.getData().getPics() != null){
			// The list is rebuilt from the server each time; pictures with any other order code
			// are skipped.
			imageBeans.clear();
			for(int i = 0; i < resultData.getData().getPics().size(); i ++){
				OrderCertificationPicBean bean = resultData.getData().getPics().get(i);
				ImageBean image = new ImageBean();
				image.setRgiUrl(bean.getUctpUrl());
				if("100801".equals(bean.getUctpOrder())){
					ImageLoader.displayNoCache(context,bean.getUctpUrl(),img1);
					img1Above.setVisibility(View.GONE);
					// Inserting the front picture at 0 keeps it first even when the back picture
					// arrives earlier in the list.
					imageBeans.add(0, image);
				}else if("100802".equals(bean.getUctpOrder())){
					ImageLoader.displayNoCache(context,bean.getUctpUrl(),img2);
					img2Above.setVisibility(View.GONE);
					imageBeans.add(image);
				}
			}
		}
	}

	@Override
	public void onCertPicLoaded(UserCertificationPicData resultData) {
		dismissProgress();
		// A null result leaves the overlay visible, so submit stays blocked until an upload
		// succeeds.
		if(resultData == null){
			return;
		}
		// Shows the bitmap decoded before the upload, for the side picIndex held when the result
		// arrived.
		if(picIndex == 0 && frontPic != null){
			img1.setImageBitmap(frontPic);
			img1Above.setVisibility(View.GONE);
		}else if(picIndex == 1 && backPic != null){
			img2.setImageBitmap(backPic);
			img2Above.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean usesLoginObserver() {
		return true;
	}

	@Override
	public void onLoginChanged(LoginData data) {
		super.onLoginChanged(data);
		// Reloads the stored certificate for the new login.
		initEvents();
	}

	@Override
	public void onLogout() {
		super.onLogout();
		finish();
	}
}

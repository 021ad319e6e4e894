/*
 * Shows three wheels for year, month and day and returns the chosen date. initData reads an
 * optional "set_time" string, and loadData builds the wheels and sets them to that date or to
 * today. A shared listener rebuilds the day wheel whenever year or month scrolling stops, so the
 * day count fits the month. Tapping OK returns the date as "time_1" with RESULT_OK; cancel or a
 * tap on the background only closes the screen.
 */
package com.jaltato.x5.mvp.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.x5.R;
import com.jaltato.x5.widget.wheelview.OnWheelChangedListener;
import com.jaltato.x5.widget.wheelview.WheelView;
import com.jaltato.x5.widget.wheelview.adapters.NumericWheelAdapter;

import java.util.Calendar;

/**
 * 自定义时间选择器
 */
public class DatePickerActivity extends BaseActivity  {
	/**当前的年月日*/
	private int currentYear, currentMonth, currentDay;
	/**开始的年份*/
	private int startYear = 1970;
	/**选择的年月日*/
	private int selectedYear, selectedMonth, selectedDay;
	/**初始时间*/
	private String initialTime;
	@BindView(R.id.cancel_txt)
	TextView cancelTxt;
	@BindView(R.id.ok_txt)
	TextView okTxt;
	@BindView(R.id.year)
	WheelView yearView;
	@BindView(R.id.month)
	WheelView monthView;
	@BindView(R.id.day)
	WheelView dayView;
	

	/**
	 * Each wheel's item index is its value minus its first value: the year item is year − 1970,
	 * and the month and day items are the value − 1. The year 2000 sits at item 30.
	 */
	private void initWheels()
	{
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// 年
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(context,
				startYear, currentYear+100);
		// The year wheel runs from 1970 to 100 years past the current year.
		numericWheelAdapter1.setLabel("年");
		yearView.setViewAdapter(numericWheelAdapter1);
		yearView.setCyclic(true);
		yearView.addChangingListener(wheelChangeListener);

		// 月
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(context, 1,
				12, "%02d");
		numericWheelAdapter2.setLabel("月");
		monthView.setViewAdapter(numericWheelAdapter2);
		monthView.setCyclic(true);
		monthView.addChangingListener(wheelChangeListener);

		// 日
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(context, 1,
				getDaysInMonth(currentYear, currentMonth), "%02d");
		// The day wheel's first length comes from the current month, not from the month in the
		// initial time.
		numericWheelAdapter3.setLabel("日");
		dayView.setViewAdapter(numericWheelAdapter3);
		dayView.setCyclic(true);
		dayView.addChangingListener(wheelChangeListener);

		//如果设置了初始时间则设置选择时间
		if(!TextUtils.isEmpty(initialTime))
		{
			// The initial time is read by character position (0–3 year, 5–6 month, 8–9 day), so
			// any single-character separators work, including the 年/月 layout this screen returns;
			// a string shorter than ten characters throws.
			selectedYear = Integer.valueOf(initialTime.substring(0, 4));
			selectedMonth = Integer.valueOf(initialTime.substring(5, 7));
			selectedDay = Integer.valueOf(initialTime.substring(8,10));
			yearView.setCurrentItem(selectedYear - startYear);
			monthView.setCurrentItem(selectedMonth - 1);
			dayView.setCurrentItem(selectedDay - 1);
		}
		else
		{
			yearView.setCurrentItem(currentYear - startYear);
			monthView.setCurrentItem(currentMonth - 1);
			dayView.setCurrentItem(currentDay - 1);
		}

		// Each wheel shows seven rows at once.
		yearView.setVisibleItems(7);
		monthView.setVisibleItems(7);
		dayView.setVisibleItems(7);

	}

	/**
	 * 选择时间监听事件
	 */
	OnWheelChangedListener wheelChangeListener = new OnWheelChangedListener() {

		@Override
		public void onScrollingStarted(WheelView wheel) {

		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// For example, year item 30 and month item 1 give 2000 and 2, getDaysInMonth returns
			// 29, and the day wheel becomes 1–29.
			int year_num = yearView.getCurrentItem() + startYear;
			int month_num = monthView.getCurrentItem() + 1;
			// 判断大小月及是否闰年,用来确定"日"的数据
			updateDayWheel(year_num, month_num);
		}
	};

	/**
	 * Only the adapter is replaced; the day wheel's current item is left unchanged.
	 */
	private void updateDayWheel(int year, int month) {
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(
				context, 1, getDaysInMonth(year, month), "%02d");
		numericWheelAdapter.setLabel("日");
		dayView.setViewAdapter(numericWheelAdapter);
	}

	/**
	 * Months 4, 6, 9 and 11, and any value outside 1–12, fall to the default of 30 days.
	 */
	private int getDaysInMonth(int year, int month) {
		int day = 30;
		boolean flag = false;
		// A leap year is divisible by 4, and a century year also by 400: 2024 and 2000 give
		// February 29 days, 2100 gives 28.
		switch (year % 4) {
			case 0:
				flag = year % 100 != 0 || year % 400 == 0;
				break;
			default:
				flag = false;
				break;
		}
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				day = 31;
				break;
			case 2:
				day = flag ? 29 : 28;
				break;
			default:
				day = 30;
				break;
		}
		return day;
	}
	@Override
	protected void initData()
	{
		super.initData();
		Intent intent = getIntent();
		initialTime = intent.getStringExtra("set_time");
	}


	@Override
	protected int getContentLayoutId() {
		return R.layout.wheel_date_picker;
	}
	
	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initEvents() {
		
	}
	
	@Override
	protected void loadData() {
		initWheels();
	}

	@OnClick({R.id.cancel_txt,R.id.ok_txt,R.id.content_layout})
	public void onClickView(View v) 
	{
		switch (v.getId()) 
		{
			// Cancel and background taps finish without setting a result, so the caller receives
			// RESULT_CANCELED.
			case R.id.cancel_txt:
			case R.id.content_layout:
				break;
			case R.id.ok_txt:
				// Built from the wheel positions, with month and day zero-padded to two digits:
				// month item 2 gives "03" and day item 11 gives "12", which keeps the same
				// character layout that initWheels parses.
				Intent intent = new Intent();
				intent.putExtra("time_1",(yearView.getCurrentItem()+startYear) +"年"+
						(monthView.getCurrentItem() + 1 < 10?"0" + (monthView.getCurrentItem() + 1) :(monthView.getCurrentItem()+1)) +"月"+
						(dayView.getCurrentItem() + 1 < 10?"0" +(dayView.getCurrentItem()+1):(dayView.getCurrentItem()+1))+"日"
				);
				setResult(RESULT_OK,intent);
				break;
			default:
				// Any other id returns without closing the screen.
				return;
		}
		finish();
	}
	
}

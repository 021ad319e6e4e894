/*
 * String checks and conversions: blank tests that trim whitespace, date-time formatting and strict
 * validation in the pattern yyyy-MM-dd HH:mm:ss, date prefix extraction, normalising "null" text
 * and matching the container code pattern.
 */
package com.jaltato.x5.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  字符操作工具包
 */
public class StringUtils {

	/**
	 * yyyy-MM-dd HH:mm:ss
	 * @param time
	 * @return
	 */
	public static String formatDateTime(Date time) {
		// A new formatter is made on each call, using the default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(time);
	}

	/**
	 * 判断字符串是否非空（null和"" ）
	 * @param value
	 * @return
	 */
	public static boolean isNotBlank(String value) {
		// Whitespace-only text counts as blank, so "  " gives false here.
		return value != null && !"".equals(value.trim());
	}

	/**
	 * 判断字符串是否为空（包括 null 和 ""）
	 * @param value
	 * @return
	 */
	public static boolean isBlank(String value) {
		return value == null || "".equals(value.trim());
	}

	public static boolean isValidDateTime(String dateTime) {
		if( isBlank(dateTime)){
			return false;
		}
	    boolean convertSuccess=true;
	    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    try {
	        // Non-lenient parsing rejects out-of-range fields such as month 13, but parse still
	        // accepts extra text after a full match.
	        format.setLenient(false);
	        format.parse(dateTime);
	    } catch (ParseException e) {
	        convertSuccess=false;
	    }
	    return convertSuccess;
	}

	//提取有效的日期字符串
	public static String cutDate(String dateTime) {
		if (!isNotBlank(dateTime)) {
			return "";
		}
		if (dateTime.length() > 10) {
			// Keeps the first 10 characters, which are the yyyy-MM-dd part of a full date-time.
			return dateTime.substring(0, 10);
		} else {
			return dateTime;
		}
	}
	/*
	 * 如果为空或为"null"则转成空字符串
	 * */
	public static String nullToEmpty(String str){
		if(isBlank(str)){
			return "";
		}
		// "null" in any letter case, with or without surrounding spaces, becomes empty; any other
		// text is returned untrimmed.
		return ("null".equals(str.toLowerCase().trim()))?"":str;
	}
	
	/**
	 * 箱号的正则表达式比对
	 * @param code
	 * @return
	 */
    public static boolean isValidContainerCode(String code) {
    	if( isBlank(code)){
    		return false;
    	}
		//4个英文字符+7个数字(位)
		String rx = "^[A-Z]{4}[0-9]{7}$";
		Pattern pattern = Pattern.compile(rx);
		Matcher matcher = pattern.matcher(code);
		// matches needs the whole string to fit, so lowercase letters or spaces fail, while
		// "ABCD1234567" passes.
		return matcher.matches();
	}
}

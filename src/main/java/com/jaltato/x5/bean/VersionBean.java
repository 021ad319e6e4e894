/*
 * Carries update-check data on top of BaseResultData: an app name, a numeric version, a download
 * url with its content length, a forceUpdate int and remark text. Values are only stored here; no
 * comparison or decision is made in this class.
 */
package com.jaltato.x5.bean;

import com.jaltato.x5.data.BaseResultData;

/**
 * 版本自动检查
 */
public class VersionBean extends BaseResultData {
	private String app;
	private long contentLength;
	private int forceUpdate;
	private String remark;
	private String url;
	/**
	 * Because version is a long, comparisons are numeric: 10 counts as newer than 9, where a
	 * String comparison would order them the other way.
	 */
	private long version;

	public String getApp() {
		return app;
	}

	public long getContentLength() {
		return contentLength;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public String getRemark() {
		return remark;
	}

	public String getUrl() {
		return url;
	}

	public long getVersion() {
		return version;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	}

	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(long version) {
		this.version = version;
	}
}

/*
 * Describes one picture of a packing record: a full image address, optional small and big
 * thumbnail paths, and a local-delete flag. toBean fills the three paths from a gallery MediaBean.
 * getThumbnailSmallPath falls back to imgUrl, so a preview source is still returned when no small
 * thumbnail was stored.
 */
package com.jaltato.x5.bean;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.jaltato.x5.utils.StringUtils;

import java.io.Serializable;

/**
 * 货物装箱单明细表
 */
public class RecordPicBean implements Serializable {
	private String imgUrl;//图片URL，点击查看大图
	private String thumbnailSmallPath;
	private String thumbnailBigPath;
	private boolean isLocalDelete;

	public String getImgUrl() {
		return imgUrl;
	}

	public String getThumbnailBigPath() {
		return thumbnailBigPath;
	}

	/**
	 * Example: with thumbnailSmallPath reported blank by StringUtils.isBlank and imgUrl "a.jpg",
	 * this returns "a.jpg"; the big thumbnail has no such fallback.
	 */
	public String getThumbnailSmallPath() {
		if (StringUtils.isBlank(thumbnailSmallPath)) {
			return imgUrl;
		}
		return thumbnailSmallPath;
	}

	public boolean isLocalDelete() {
		return isLocalDelete;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setLocalDelete(boolean localDelete) {
		isLocalDelete = localDelete;
	}

	public void setThumbnailBigPath(String thumbnailBigPath) {
		this.thumbnailBigPath = thumbnailBigPath;
	}

	public void setThumbnailSmallPath(String thumbnailSmallPath) {
		this.thumbnailSmallPath = thumbnailSmallPath;
	}

	/**
	 * A null mediaBean leaves every field unchanged. Otherwise the three paths are replaced by
	 * whatever the MediaBean returns, and isLocalDelete is left untouched.
	 */
	public void toBean(MediaBean mediaBean) {
		if (mediaBean != null) {
			imgUrl = mediaBean.c();
			thumbnailBigPath = mediaBean.getThumbnailBigPath();
			thumbnailSmallPath = mediaBean.getThumbnailSmallPath();
		}
	}
}

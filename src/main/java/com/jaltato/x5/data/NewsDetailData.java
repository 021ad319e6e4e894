/*
 * Holds one news item's id, type, title, content, publisher and date strings, each stored and
 * returned unchanged through plain getters and setters.
 */
package com.jaltato.x5.data;

/**
 * 新闻详细数据
 */
public class NewsDetailData extends BaseResultData{
    /**新闻ID*/
    private long newsId;
    /**新闻类型*/
    private String newsTypeCode;
    /**
     * Numeric type value with no doc comment. It is set separately from newsTypeCode, so nothing
     * keeps the two in step.
     */
    private long newsType;
    /**发布人Name*/
    private String newsPublisherName;
    /**新闻标题*/
    private String newsTitle;
    /**新闻开始时间*/
    private String newsStartdate;
    /**新闻内容*/
    private String  newsContent;
    /**新闻结束时间*/
    private String newsEnddate;
    /**新闻发布时间*/
    private String newsPublishdt;

    /**
     * Returns the content text exactly as stored, with no trimming or length limit; null until
     * set.
     */
    public String getNewsContent() {
        return newsContent;
    }

    /**
     * End date as unparsed text; this class never compares it with newsStartdate.
     */
    public String getNewsEnddate() {
        return newsEnddate;
    }

    /**
     * Reads 0 when never set, because long defaults to 0.
     */
    public long getNewsId() {
        return newsId;
    }

    public String getNewsPublishdt() {
        return newsPublishdt;
    }

    public String getNewsPublisherName() {
        return newsPublisherName;
    }

    /**
     * Start date as raw text; there is no format check or ordering against the end date.
     */
    public String getNewsStartdate() {
        return newsStartdate;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public long getNewsType() {
        return newsType;
    }

    public String getNewsTypeCode() {
        return newsTypeCode;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public void setNewsEnddate(String newsEnddate) {
        this.newsEnddate = newsEnddate;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setNewsPublishdt(String newsPublishdt) {
        this.newsPublishdt = newsPublishdt;
    }

    public void setNewsPublisherName(String newsPublisherName) {
        this.newsPublisherName = newsPublisherName;
    }

    public void setNewsStartdate(String newsStartdate) {
        this.newsStartdate = newsStartdate;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    /**
     * Stores any long unchanged; there is no check against newsTypeCode.
     */
    public void setNewsType(long newsType) {
        this.newsType = newsType;
    }

    public void setNewsTypeCode(String newsTypeCode) {
        this.newsTypeCode = newsTypeCode;
    }
}

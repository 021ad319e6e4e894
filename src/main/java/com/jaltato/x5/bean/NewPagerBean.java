/*
 * Holds one news entry's values in private fields exposed through plain get/set pairs that store
 * and return each value unchanged. Dates are kept as raw strings, ids as long and the validity
 * marker as a String, and no method parses, checks or links them; the name fields are set
 * independently of the matching id fields.
 */
package com.jaltato.x5.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing the field set changes the JVM-derived id and
 * prevents reading copies serialized before the change.
 */
public class NewPagerBean implements Serializable{
    /**
     * newsCheckdt, newsEnddate, newsPublishdt and newsStartdate are raw strings; nothing checks
     * that the start comes before the end, and text comparison orders them only if every value
     * uses the same fixed-width format.
     */
    private String newsCheckdt;
    private long newsCheckuser;
    private String newsCheckuserName;
    private String newsEnddate;
    private long newsId;
    /**
     * A String rather than a boolean, so null, empty and any other text are all distinct states
     * that the bean does not interpret.
     */
    private String newsIsvalid;
    private String newsPublishdt;
    private long newsPublisher;
    private String newsPublisherName;
    private String newsStartdate;
    private String newsTitle;
    /**
     * newsType and newsTypeCode are set by separate calls and are not kept in step with each
     * other.
     */
    private long newsType;
    private String newsTypeCode;

    public String getNewsCheckdt() {
        return newsCheckdt;
    }

    public void setNewsCheckdt(String newsCheckdt) {
        this.newsCheckdt = newsCheckdt;
    }

    public long getNewsCheckuser() {
        return newsCheckuser;
    }

    public void setNewsCheckuser(long newsCheckuser) {
        this.newsCheckuser = newsCheckuser;
    }

    public String getNewsCheckuserName() {
        return newsCheckuserName;
    }

    public void setNewsCheckuserName(String newsCheckuserName) {
        this.newsCheckuserName = newsCheckuserName;
    }

    public String getNewsEnddate() {
        return newsEnddate;
    }

    public void setNewsEnddate(String newsEnddate) {
        this.newsEnddate = newsEnddate;
    }

    public long getNewsId() {
        return newsId;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public String getNewsIsvalid() {
        return newsIsvalid;
    }

    public void setNewsIsvalid(String newsIsvalid) {
        this.newsIsvalid = newsIsvalid;
    }

    public String getNewsPublishdt() {
        return newsPublishdt;
    }

    public void setNewsPublishdt(String newsPublishdt) {
        this.newsPublishdt = newsPublishdt;
    }

    public long getNewsPublisher() {
        return newsPublisher;
    }

    public void setNewsPublisher(long newsPublisher) {
        this.newsPublisher = newsPublisher;
    }

    public String getNewsPublisherName() {
        return newsPublisherName;
    }

    public void setNewsPublisherName(String newsPublisherName) {
        this.newsPublisherName = newsPublisherName;
    }

    public String getNewsStartdate() {
        return newsStartdate;
    }

    public void setNewsStartdate(String newsStartdate) {
        this.newsStartdate = newsStartdate;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public long getNewsType() {
        return newsType;
    }

    public void setNewsType(long newsType) {
        this.newsType = newsType;
    }

    public String getNewsTypeCode() {
        return newsTypeCode;
    }

    public void setNewsTypeCode(String newsTypeCode) {
        this.newsTypeCode = newsTypeCode;
    }


}

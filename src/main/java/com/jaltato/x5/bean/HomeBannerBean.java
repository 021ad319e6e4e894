/*
 * Serializable holder for one home banner item that also maps its attach_path to a device-local
 * file path on demand. The only constructor sets attach_path alone, and the other fields stay null
 * or 0 until their setters run. getLocalPath reads attach_path on each call and does no file I/O.
 */
package com.jaltato.x5.bean;

import android.os.Environment;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {

    private String title;
    private String img;
    private String attach_path;
    /**
     * content_flag, isRelativeUser and isShare are int flags stored as given, with no check on
     * their values.
     */
    private int    content_flag;
    private String description;
    private String webpageUrl;
    private String imgUrl;
    private int    isRelativeUser;
    private String external_link_title;
    private String content_title;
    private int    isShare;

    public HomeBannerBean(String localPath) {

        this.attach_path = localPath;
    }

    public String getAttach_path() {

        return attach_path;
    }

    public int getContent_flag() {

        return content_flag;
    }

    public String getContent_title() {

        return content_title;
    }

    public String getDescription() {

        return description;
    }

    public String getExternal_link_title() {

        return external_link_title;
    }

    public String getImg() {

        return img;
    }

    public String getImgUrl() {

        return imgUrl;
    }

    public int getIsRelativeUser() {

        return isRelativeUser;
    }

    public int getIsShare() {

        return isShare;
    }

    /** Images go to the camera folder, other files to downloads. */
    public String getLocalPath() {

        // Takes the text after the last slash, and a path with no slash is used whole. A null
        // attach_path throws NullPointerException here. split drops trailing empty strings, so a
        // trailing slash yields the segment before it.
        String pAttach_path[] = attach_path.split("/");
        // Lowercasing makes the extension test case-insensitive but also lowercases the returned
        // file name; for example files/banner/Pic.PNG gives pic.png.
        String path = pAttach_path[pAttach_path.length - 1].toLowerCase();

        // Only .png and .jpg count as images, so .jpeg, .gif and every other name fall to the
        // downloads branch.
        if (path.endsWith(".png")
                || path.endsWith(".jpg")) {
            // For pic.png this gives the public DCIM directory followed by /Camera/pic.png. The
            // directory itself is not created here.
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsolutePath()
                    + "/Camera/"
                    + path;
        }
        else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath()
                    + "/"
                    + path;
        }
        return path;
    }

    public String getTitle() {

        return title;
    }

    public String getWebpageUrl() {

        return webpageUrl;
    }

    public void setAttach_path(String attach_path) {

        this.attach_path = attach_path;
    }

    public void setContent_flag(int content_flag) {

        this.content_flag = content_flag;
    }

    public void setContent_title(String content_title) {

        this.content_title = content_title;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public void setExternal_link_title(String external_link_title) {

        this.external_link_title = external_link_title;
    }

    public void setImg(String img) {

        this.img = img;
    }

    public void setImgUrl(String imgUrl) {

        this.imgUrl = imgUrl;
    }

    public void setIsRelativeUser(int isRelativeUser) {

        this.isRelativeUser = isRelativeUser;
    }

    public void setIsShare(int isShare) {

        this.isShare = isShare;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setWebpageUrl(String webpageUrl) {

        this.webpageUrl = webpageUrl;
    }

}

package com.umeng.socialize.media;

/**
 * Stand-in for the share SDK's web page: the link and title it shares.
 */
public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Dropped here, as is the description. The share SDK's web media shares both.
     */
    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}

package com.tencent.android.tpush;

/**
 * Stand-in for the push SDK's notification click: its title and content.
 */
public class XGPushClickedResult {
    private final String title;
    private final String content;

    public XGPushClickedResult(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

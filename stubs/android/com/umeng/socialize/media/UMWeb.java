// Stand-in for UMeng share 6.x's media.UMWeb (a link to share); the vendor SDK isn't served.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    // Shared with no one here, so nothing reads it back.
    public void setDescription(String description) {
    }
}

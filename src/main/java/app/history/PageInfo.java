/*
 * Holds a page's URL and title, returning "Web Page" or "about:blank" in place of null; empty
 * strings pass through unchanged.
 */
package app.history;

public class PageInfo {
    public String url;
    public String title;

    public String getTitle() {
        return title != null ? title : "Web Page";
    }

    public String getUrl() {
        return url != null ? url : "about:blank";
    }
}

/*
 * Describes one suggested application: a title and a description shown as text, an image link
 * loaded as its thumbnail, and an app link.
 */
package org.garvarex.boost.pranks.json;

public class SuggestedApplication {

    /**
     * All four fields start as null, and each getter returns exactly what its setter last stored.
     */
    private String title;
    private String description;
    private String imageLink;
    private String appLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}

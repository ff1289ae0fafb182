/*
 * Plain holder for a list of suggested applications, two final icon strings and a rating flag,
 * each read and written only through its getter and setter.
 */
package org.garvarex.boost.pranks.json;

import java.util.List;

public class JsonContent {
    /**
     * Stays null until setApps is called; getApps returns this same list, not a copy.
     */
    private List<SuggestedApplication> apps;
    private String finalIconLink;
    private String finalIconURL;
    /**
     * Defaults to false when it is never set.
     */
    private boolean rating;

    public List<SuggestedApplication> getApps() {
        return apps;
    }

    public void setApps(List<SuggestedApplication> apps) {
        this.apps = apps;
    }

    public boolean getRating() {
        return rating;
    }

    public void setRating(boolean rating) {
        this.rating = rating;
    }

    public String getFinalIconLink() {
        return finalIconLink;
    }

    public void setFinalIconLink(String finalIconLink) {
        this.finalIconLink = finalIconLink;
    }

    public String getFinalIconURL() {
        return finalIconURL;
    }

    public void setFinalIconURL(String finalIconURL) {
        this.finalIconURL = finalIconURL;
    }
}

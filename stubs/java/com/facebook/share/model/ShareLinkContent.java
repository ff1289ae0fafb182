// Stand-in for the social SDK's link share content and its builder.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

    private final Uri contentUrl;
    private final String contentTitle;
    private final String contentDescription;

    private ShareLinkContent(a builder) {
        contentUrl = builder.contentUrl;
        contentTitle = builder.contentTitle;
        contentDescription = builder.contentDescription;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public static class a {

        private Uri contentUrl;
        private String contentTitle;
        private String contentDescription;

        public a a(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public a b(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        public a a(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public ShareLinkContent a() {
            return new ShareLinkContent(this);
        }
    }
}

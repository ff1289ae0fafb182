// Stand-in for the social SDK's link share content and its builder.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {

    private final Uri contentUrl;
    private final String contentTitle;

    private ShareLinkContent(a builder) {
        contentUrl = builder.contentUrl;
        contentTitle = builder.contentTitle;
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

        public a a(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public a b(String contentTitle) {
            this.contentTitle = contentTitle;
            return this;
        }

        /** The description is dropped: the share stand-in hands on the link and title only. */
        public a a(String contentDescription) {
            return this;
        }

        public ShareLinkContent a() {
            return new ShareLinkContent(this);
        }
    }
}

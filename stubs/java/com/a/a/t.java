// Stand-in for the shortened image loader name: hands on to Picasso 2.5.2.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {

    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public Request a(String path) {
        return new Request(picasso.load(path));
    }

    public static class Request {

        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        public void a(ImageView target) {
            creator.into(target);
        }
    }
}

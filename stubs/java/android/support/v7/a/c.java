// Stand-in for the shortened app-compat alert dialog name: its builder hands on to android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c {

    public static class a {

        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public a a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public AlertDialog b() {
            return builder.create();
        }
    }
}

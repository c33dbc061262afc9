/*
 * Shows a yes/no rating prompt built from a context, a title and a link. Builder collects the
 * title and url and passes them straight to the constructor. show() builds an AlertDialog whose
 * positive button gets an OpenStoreListener carrying the same context and url. Nothing checks
 * title or url along the way, so unset Builder fields arrive as null.
 */
package app.rating.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.zendelin.statussaver.R;

/**
 * Asks the user to rate the app. Yes opens the store page (the url) with ACTION_VIEW, No only
 * closes the dialog.
 */
public final class RateDialog {
    public final Context context;
    public final String title;
    public final String url;

    public RateDialog(Context context, String title, String url) {
        this.context = context;
        this.title = title;
        this.url = url;
    }

    public final void show() {
        new AlertDialog.Builder(this.context)
                .setTitle(this.title)
                .setPositiveButton(R.string.yes, new OpenStoreListener(this.context, this.url))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public static final class OpenStoreListener implements DialogInterface.OnClickListener {
        public final Context context;
        public final String url;

        public OpenStoreListener(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The url is parsed only when Yes is clicked, so a bad value shows up then and not
            // when the dialog is built or shown.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
        }
    }

    public static final class Builder {
        public final Context context;
        public String title;
        public String url;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder title(String title) {
            this.title = title;
            return this;
        }

        public final Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * build() may run with title or url never set, in which case those fields are null in the
         * dialog.
         */
        public final RateDialog build() {
            return new RateDialog(this.context, this.title, this.url);
        }
    }
}

/*
 * Share2 launches the system share chooser for a single file. Builder collects the activity, MIME
 * type, file Uri, chooser title and request code, and build() wraps them in a Share2.
 * shareBySystem() turns them into an ACTION_SEND intent and starts it from the activity. Unset
 * builder fields stay null or 0 and go into the intent as they are.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands one file to the system share sheet; the result comes back to the activity under the
 * request code given.
 */
public class Share2 {
    private final Builder builder;

    private Share2(Builder builder) {
        this.builder = builder;
    }

    public void shareBySystem() {
        // The read-grant flag lets the app picked in the chooser open a content Uri that belongs
        // to this app.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(builder.contentType)
                .putExtra(Intent.EXTRA_STREAM, builder.shareFileUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser runs for a result, so the activity's onActivityResult receives requestCode
        // once the share screen closes.
        builder.activity.startActivityForResult(Intent.createChooser(intent, builder.title), builder.requestCode);
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;
        private String title;
        /**
         * Stays 0 unless setOnActivityResult is called.
         */
        private int requestCode;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnActivityResult(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}

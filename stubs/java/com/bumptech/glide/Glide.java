package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain stand-in for Glide's image loading (com.github.bumptech.glide), which is not served here:
 * only {@code Glide.with(context).load(url).into(imageView)}. It reads the image from its URL on a
 * background thread and sets it on the view on the main thread; no cache, no transformations.
 */
public final class Glide {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static final class RequestManager {
        public RequestBuilder load(String url) {
            return new RequestBuilder(url);
        }
    }

    public static final class RequestBuilder {
        private final String url;

        RequestBuilder(String url) {
            this.url = url;
        }

        public void into(ImageView view) {
            view.setTag(this);
            if (url == null || url.isEmpty()) {
                view.setImageDrawable(null);
                return;
            }
            Handler main = new Handler(Looper.getMainLooper());
            LOADER.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // the view keeps what it shows
                }
                final Bitmap loaded = bitmap;
                main.post(() -> {
                    if (loaded != null && view.getTag() == this) {
                        view.setImageBitmap(loaded);
                    }
                });
            });
        }
    }
}

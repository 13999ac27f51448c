/*
 * Holds one caller's part in an image load: the bitmap once there is one, the URL and cache key,
 * the caller's listener, and the loader's maps of pending batched requests keyed by cache key.
 * cancelRequest uses those shared maps to detach this container from the batch that holds it. When
 * the batch is done, it also drops the map entry. toString reports the bitmap's dimensions and
 * byte size next to the key and URL.
 */
package com.netflix.mediaclient.ui.widget;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class ImageContainer {
    static String bitmapLabel;
    static String byteCountLabel;
    static String cacheKeyLabel;
    static String heightLabel;
    /**
     * toString uses the same -1 for width, height and byte count when there is no bitmap.
     */
    public static final int UNDEFINED_INT = -1;
    static String requestUrlLabel;
    static String widthLabel;
    public final String cacheKey;
    public final ImageLoader.ImageListener mListener;
    /**
     * Public and not final, so it can be set after construction. It may be null.
     */
    public Bitmap mBitmap;
    /**
     * The constructor stores the caller's maps as given, so removals in cancelRequest change the
     * maps the caller holds.
     */
    public final HashMap<String, BatchedImageRequest> primaryRequests;
    public final String requestUrl;
    public final HashMap<String, BatchedImageRequest> secondaryRequests;

    static {
        // The seed is set before initStrings runs, so every decodeString call there sees it.
        RoundedColorDrawable.decodeSeed = 1269;
        initStrings(false);
    }

    public static void initStrings(boolean initializing) {
        if (initializing) {
            initStrings(false);
        }
        widthLabel = RoundedColorDrawable.decodeString("");
        heightLabel = RoundedColorDrawable.decodeString("");
        byteCountLabel = RoundedColorDrawable.decodeString("");
        bitmapLabel = RoundedColorDrawable.decodeString("");
        cacheKeyLabel = RoundedColorDrawable.decodeString("");
        requestUrlLabel = RoundedColorDrawable.decodeString("");
    }

    public ImageContainer(@Nullable Bitmap bitmap, String requestUrl2, String cacheKey2, ImageLoader.ImageListener listener, HashMap<String, BatchedImageRequest> primaryRequests2, HashMap<String, BatchedImageRequest> secondaryRequests2) {
        this.mBitmap = bitmap;
        this.requestUrl = requestUrl2;
        this.cacheKey = cacheKey2;
        this.mListener = listener;
        this.primaryRequests = primaryRequests2;
        this.secondaryRequests = secondaryRequests2;
    }

    /**
     * Does nothing when there is no listener. The primary map is checked first, and if the batch
     * is found there the secondary map is never looked at.
     */
    public void cancelRequest() {
        if (this.mListener != null) {
            BatchedImageRequest request = this.primaryRequests.get(this.cacheKey);
            if (request != null) {
                // The entry is removed only when the batch reports it was cancelled. A batch that
                // other containers are still waiting on stays in place.
                boolean canceled = request.removeContainerAndCancelIfNecessary(this);
                if (canceled) {
                    this.primaryRequests.remove(this.cacheKey);
                    return;
                }
                return;
            }
            BatchedImageRequest secondaryRequest = this.secondaryRequests.get(this.cacheKey);
            if (secondaryRequest != null) {
                secondaryRequest.removeContainerAndCancelIfNecessary(this);
                // Here the return value is ignored, and the entry goes once no containers remain.
                // For example, if this was the batch's last container, the size is 0 and the key
                // is removed.
                if (secondaryRequest.mContainers.size() == 0) {
                    this.secondaryRequests.remove(this.cacheKey);
                }
            }
        }
    }

    @Nullable
    public Bitmap getBitmap() {
        return this.mBitmap;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    /**
     * Each value reads -1 when there is no bitmap. getAllocationByteCount gives the bytes reserved
     * for the bitmap, which can be more than width times height times bytes per pixel.
     */
    @Override
    public String toString() {
        int bitmapSize;
        int bitmapHeight;
        int bitmapWidth;
        Bitmap bitmap = this.mBitmap;
        if (bitmap == null) {
            bitmapWidth = -1;
        } else {
            bitmapWidth = bitmap.getWidth();
        }
        if (bitmap == null) {
            bitmapHeight = -1;
        } else {
            bitmapHeight = bitmap.getHeight();
        }
        if (bitmap == null) {
            bitmapSize = -1;
        } else {
            bitmapSize = bitmap.getAllocationByteCount();
        }
        return bitmapLabel + this.mBitmap + widthLabel + bitmapWidth + heightLabel + bitmapHeight + byteCountLabel + bitmapSize + cacheKeyLabel + this.cacheKey + requestUrlLabel + this.requestUrl + "";
    }
}

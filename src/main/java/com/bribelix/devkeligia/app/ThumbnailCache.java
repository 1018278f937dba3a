package com.bribelix.devkeligia.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's thumbnails, decoded from the assets off the main thread and kept in memory.
 */
final class ThumbnailCache {

    /**
     * Guarded by the lock of getInstance. Tests reset it by reflection to start with an empty
     * cache.
     */
    private static ThumbnailCache instance;

    private final Context context;
    private final int thumbnailSize;
    /**
     * Holds at most 100 thumbnails, because LruCache counts each entry as 1 unless sizeOf is
     * overridden.
     */
    private final LruCache<String, BitmapDrawable> cache = new LruCache<>(100);
    /**
     * One thread, so decodes run one at a time in request order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The callbacks waiting for each path being decoded; used on the main thread only. */
    private final Map<String, List<ThumbnailLoadTask>> pending = new HashMap<>();

    private ThumbnailCache(Context context) {
        // The application context, so the process-wide instance holds no activity.
        this.context = context.getApplicationContext();
        thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
    }

    static synchronized ThumbnailCache getInstance(Context context) {
        if (instance == null) {
            instance = new ThumbnailCache(context);
        }
        return instance;
    }

    /**
     * Returns the thumbnail of the asset at the path when it is cached; otherwise returns null
     * and hands it to the callback on the main thread once it is decoded.
     */
    final BitmapDrawable loadThumbnail(final String path, final ThumbnailLoadTask callback) {
        BitmapDrawable drawable = cache.get(path);
        if (drawable != null) {
            return drawable;
        }
        List<ThumbnailLoadTask> waiting = pending.get(path);
        if (waiting != null) {
            // Already being decoded: one decode serves every cell that asks meanwhile.
            waiting.add(callback);
            return null;
        }
        // First request for this path. The list exists until the result is posted back, which
        // marks the decode as in flight.
        waiting = new ArrayList<>();
        waiting.add(callback);
        pending.put(path, waiting);
        executor.execute(new Runnable() {
            public void run() {
                final BitmapDrawable decoded = decode(path);
                if (decoded != null) {
                    // LruCache is synchronized, so storing from the worker thread is allowed.
                    cache.put(path, decoded);
                }
                // The pending list is removed on the main thread even when decoding fails, so a
                // later call decodes the path again.
                handler.post(new Runnable() {
                    public void run() {
                        List<ThumbnailLoadTask> tasks = pending.remove(path);
                        // On failure the waiting cells get no callback and keep whatever image
                        // they had.
                        if (decoded != null) {
                            for (ThumbnailLoadTask task : tasks) {
                                task.onThumbnailLoaded(decoded);
                            }
                        }
                    }
                });
            }
        });
        return null;
    }

    private BitmapDrawable decode(String path) {
        Resources resources = context.getResources();
        try (InputStream in = context.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // Fits the longer side to thumbnailSize. For 240 x 180 and 96 the scale is 0.4, giving
            // 96 x 72.
            float scale = (float)thumbnailSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Images smaller than thumbnailSize keep their size and are never scaled up.
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            // Built with the resources so the drawable takes the display density.
            return new BitmapDrawable(resources, bitmap);
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Loads remote images into ImageViews. showImage starts a new thread for each call, and that
 * thread calls loadBitmap. loadBitmap checks a URL-keyed cache of soft references and falls back
 * to downloadBitmap when the cache has nothing. The result is then set on the view through the
 * activity's UI thread. A separate helper resolves a content Uri to a file path through the
 * MediaStore DATA column.
 */
package com.qualeno.leatherysettleddiwwk.lfitedapplyingdutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.qualeno.complicationssaying.OffsetRegistry;
import com.qualeno.complicationssaying.ScoreRegistry;
import com.qualeno.majorityphysickbvvx.unlocktribetatic.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {
    // showImage loads on a thread of its own per image, so the cache is shared between threads.
    private static Map<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<>();

    /**
     * Opens an HttpURLConnection and decodes the body. It returns null when the URL is malformed,
     * when an IOException occurs, or when BitmapFactory cannot decode the bytes. The finally block
     * closes the stream and disconnects on every path.
     */
    public static Bitmap downloadBitmap(String picUrl) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream inputStream = null;

        try {
            URL url = new URL(picUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();

            inputStream = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    @SuppressLint("Range")
    public static String getRealPathFromUri(Uri uri, String selection, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null,
                null);
        String imagePath = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(
                            cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    ScoreRegistry.getInstance().computeIndex(new HashMap(), Integer.valueOf(105097), 9352662.0f, "vicinitysieges");
                }
            } finally {
                // Closing in finally releases the cursor even when getString throws.
                cursor.close();
            }
        }
        return imagePath;
    }

    public static void showImage(Activity activity, String url, ImageView imageView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check runs on the background thread. On bad input the thread logs and ends
                // without touching the view.
                if (TextUtils.isEmpty(url) || imageView == null) {

                    Logger.logError("showImage url or img null");

                    return;
                }

                final Bitmap bitmap = loadBitmap(url);
                if (bitmap == null) {
                    Logger.logError("showImage bitmap null");
                    return;
                }
                // Views may only be changed on the main thread, so the bitmap is posted there
                // rather than set from the loader thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);

                        OffsetRegistry.getInstance().readStamp(2080667, 2696164.0d, 9766546.0d);
                    }
                });
            }
        }).start();
    }

    public static Bitmap loadBitmap(String url) {

        Bitmap localBitmap = null;
        try {
            // This class never removes entries, so after containsKey the map get is non-null. The
            // soft reference itself may already have been cleared by the garbage collector, and
            // then get() yields null and the code falls through to a download.
            if (bitmapCache.containsKey(url)) {
                Log.i("BitmapLoader", "imageCache");
                localBitmap = bitmapCache.get(url).get();
            }
            if (localBitmap == null) {
                // 缓存中是空的
                Log.i("BitmapLoader", "loadNetBitmao");
                // Two threads asking for the same URL at the same time can both download it; the
                // later put replaces the earlier entry.
                localBitmap = downloadBitmap(url);
                if (localBitmap != null) {
                    // 加到缓存中
                    bitmapCache.put(url, new SoftReference<>(localBitmap));
                }
            }
        } catch (Throwable t) {
            // Catching Throwable also covers an OutOfMemoryError while decoding. In that case the
            // method returns whatever localBitmap holds, which is null if no bitmap was obtained.
            t.printStackTrace();
        }
        return localBitmap;
    }

}

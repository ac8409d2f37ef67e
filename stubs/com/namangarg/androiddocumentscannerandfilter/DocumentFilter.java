// Stand-in for com.github.naman-garg:Android-Document-Scanner-and-Filter (not served by Maven Central): only the members the app calls.
package com.namangarg.androiddocumentscannerandfilter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Per-pixel document filters, computed on one worker thread; the result is delivered on the main thread. */
public class DocumentFilter {
    public interface CallBack<T> {
        void onCompleted(T t);
    }

    private static final int SHADOW = 0, LIGHTEN = 1, MAGIC = 2, GREY = 3, BLACK_WHITE = 4;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public void getShadowRemoval(Bitmap bitmap, CallBack<Bitmap> callBack) { run(bitmap, callBack, SHADOW); }

    public void getLightenFilter(Bitmap bitmap, CallBack<Bitmap> callBack) { run(bitmap, callBack, LIGHTEN); }

    public void getMagicFilter(Bitmap bitmap, CallBack<Bitmap> callBack) { run(bitmap, callBack, MAGIC); }

    public void getGreyScaleFilter(Bitmap bitmap, CallBack<Bitmap> callBack) { run(bitmap, callBack, GREY); }

    public void getBlackAndWhiteFilter(Bitmap bitmap, CallBack<Bitmap> callBack) { run(bitmap, callBack, BLACK_WHITE); }

    private static void run(Bitmap bitmap, CallBack<Bitmap> callBack, int kind) {
        WORKER.execute(() -> {
            Bitmap out = bitmap == null ? null : filter(bitmap, kind);
            new Handler(Looper.getMainLooper()).post(() -> callBack.onCompleted(out));
        });
    }

    private static Bitmap filter(Bitmap src, int kind) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] bg = null;
        if (kind == SHADOW || kind == BLACK_WHITE) { // the paper's light level: the image blurred by scaling down and up
            Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, w / 24), Math.max(1, h / 24), true);
            bg = new int[w * h];
            Bitmap.createScaledBitmap(small, w, h, true).getPixels(bg, 0, w, 0, 0, w, h);
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i], r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
            switch (kind) {
                case SHADOW:
                    r = divide(r, bg[i] >> 16 & 255); g = divide(g, bg[i] >> 8 & 255); b = divide(b, bg[i] & 255);
                    break;
                case LIGHTEN:
                    r += (255 - r) * 3 / 10; g += (255 - g) * 3 / 10; b += (255 - b) * 3 / 10;
                    break;
                case MAGIC: // stronger contrast, a little brighter
                    r = clamp((r - 128) * 3 / 2 + 148); g = clamp((g - 128) * 3 / 2 + 148); b = clamp((b - 128) * 3 / 2 + 148);
                    break;
                case GREY:
                    r = g = b = luma(r, g, b);
                    break;
                default:
                    r = g = b = divide(luma(r, g, b), luma(bg[i] >> 16 & 255, bg[i] >> 8 & 255, bg[i] & 255)) > 190 ? 255 : 0;
            }
            px[i] = (c & 0xff000000) | r << 16 | g << 8 | b;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int luma(int r, int g, int b) { return (r * 299 + g * 587 + b * 114) / 1000; }

    private static int divide(int v, int background) { return Math.min(255, v * 255 / Math.max(background, 1)); }

    private static int clamp(int v) { return Math.max(0, Math.min(255, v)); }
}

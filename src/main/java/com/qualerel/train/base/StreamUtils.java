/*
 * Stream copy and network helpers; the copy reads in 1024-byte chunks and can report percent
 * progress through a Handler and stop when a BitmapLoader is cancelled.
 */
package com.qualerel.train.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static void updateProgress(int contentLength, int count, ProgressBar progressBar, Handler handler) {
        Message msgMessage = Message.obtain();
        // Percent done, truncated toward zero: 512 of 2048 bytes gives 25; the handler receives it
        // in what, with the bar in obj.
        msgMessage.what = (int) ((((double) count) / ((double) contentLength)) * 100.0d);
        msgMessage.obj = progressBar;
        handler.sendMessage(msgMessage);
    }

    public static void copyStream(InputStream input, OutputStream output) {
        // A null bar means no progress messages and a null loader means no cancel check, so this
        // copies until end of stream.
        copyStreamWithProgress(input, output, 0, null, null, null);
    }

    public static void copyStreamWithProgress(InputStream input, OutputStream output, int contentLength, ProgressBar progressBar, Handler handler, BitmapLoader bitmapLoader) {
        try {
            int count = 0;
            byte[] buffer = new byte[1024];
            // The cancel flag is checked before each read, so a cancel stops the copy after the
            // current chunk; neither stream is closed here.
            while (bitmapLoader == null || !bitmapLoader.cancelled) {
                int doneSize = input.read(buffer, 0, 1024);
                if (doneSize == -1) {
                    return;
                }
                count += doneSize;
                if (progressBar != null) {
                    updateProgress(contentLength, count, progressBar, handler);
                }
                output.write(buffer, 0, doneSize);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}

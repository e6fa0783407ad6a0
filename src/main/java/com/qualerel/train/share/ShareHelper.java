/*
 * Wraps ShareSDK so callers can start it, show a share dialog and stop it. Each share call fills a
 * new ShareContentBuilder from its arguments, attaches a ShareListener bound to this helper and
 * shows the dialog with the stored context. The listener's results come back through the handler
 * field, which turns them into toasts. initShare starts the SDK and stopShare stops it.
 */
package com.qualerel.train.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.qualerel.train.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ShareHelper {

    Context context;
    /**
     * Handler() binds to the looper of the thread that constructs this helper, so the result
     * toasts run on that thread.
     */
    Handler handler = new ShareHandler(this);


    public ShareHelper(Context context) {
        this.context = context;
    }

    public void initShare() {
        ShareSDK.initSDK(context);


    }

    /**
     * url must not be null because it is always tested for a scheme. A null text, comment or image
     * is skipped, which leaves that part of the builder unset.
     */
    public void share(String text, String commentText, String url, String imageUrl) {

        ShareContentBuilder builder = new ShareContentBuilder();

        if (text != null) {
            builder.setText(text);
        }
        if (commentText != null) {
            builder.setComment(commentText);
        }
        // The scheme may appear anywhere in the string. A url without either scheme, such as
        // "/sdcard/a.png", is passed as a local file path instead of a link.
        if (url.contains("http://") || url.contains("https://")) {
            builder.setUrl(url);
        } else {
            builder.setFilePath(url);
        }
        if (imageUrl != null) {
            builder.setImageUrl(imageUrl);
            // The same address is used both as the image to attach and as the image's link.
            builder.setImageLink(imageUrl);
        }
        builder.setSilent(false);
        builder.setCallback(new ShareListener(this));
        builder.show(context);
    }

    /**
     * Builds the same content as the four-argument share. It also sets site, but only when site is
     * neither null nor empty.
     */
    public void share(String text, String commentText, String url, String imageUrl, String site) {


        ShareContentBuilder builder = new ShareContentBuilder();


        if (text != null) {
            builder.setText(text);
        }
        if (commentText != null) {
            builder.setComment(commentText);
        }
        if (url.contains("http://") || url.contains("https://")) {
            builder.setUrl(url);
        } else {
            builder.setFilePath(url);
        }
        if (imageUrl != null) {
            builder.setImageUrl(imageUrl);
            builder.setImageLink(imageUrl);
        }

        if (!TextUtils.isEmpty(site)) {
            builder.setSite(site);
        }
        builder.setSilent(false);


        builder.setCallback(new ShareListener(this));
        builder.show(context);

    }


    public void stopShare() {
        ShareSDK.stopSDK(context);
    }

    /**
     * Returns the path of a PNG copy of the app icon kept in an ExampleTravel folder on external
     * storage. The file is written only when length() is 0, which is the case for a missing or
     * empty file. If writing fails, the error is printed and the path is still returned, so the
     * file may not exist.
     */
    public String getShareImagePath() {
        String setPictureTempFilePath = Environment.getExternalStorageDirectory().toString() + "/ExampleTravel/";
        File tempFile = new File(setPictureTempFilePath,
                "cacheImag.png");
        if (tempFile.length() == 0) {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon);

            try {
                // Creates the folder before opening the stream, because FileOutputStream throws
                // FileNotFoundException when the parent folder is missing.
                tempFile.getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(tempFile);
                bm.compress(Bitmap.CompressFormat.PNG,
                        100, fos);

                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return tempFile.getPath();
    }


}

/*
 * Builds the upload request for the image at activity.uploadIndex. It reads the photo's location,
 * decodes the photo with its saved rotation, compresses it to JPEG and Base64-encodes the bytes.
 * It then fills reqBody with the member, scenery and image details. Last, it stores a body in
 * responseHolder and posts message 2, and UploadHandler sends reqBody on that message unless
 * uploading has been cleared.
 */
package com.qualerel.train.scenery;

import android.graphics.Bitmap;

import com.qualerel.entity.ReqBodyScenery.UploadImageReqBody;
import com.qualerel.entity.Scenery.UploadImageInfo;
import com.qualerel.train.scenery.sceneryUtils.BitmapUtil;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class ImageUploadRunnable implements Runnable {
    final MyImageHomeActivity activity;

    ImageUploadRunnable(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // rawUris and saveDegrees are read at the same index, so the two lists must stay aligned.
        String uri = activity.rawUris.get(activity.uploadIndex);
        float[] latLong = new float[2];
        try {
            // A false result or an IOException leaves latLong null, and then the request gets no
            // latitude or longitude.
            if (!BitmapUtil.readLatLong(uri, latLong)) {
                latLong = null;
            }
        } catch (IOException e) {
            latLong = null;
        }
        String degree = activity.saveDegrees.get(activity.uploadIndex);
        byte[] out = null;
        ByteArrayOutputStream baos0 = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtil.decodeRotatedBitmap(uri, degree, 1000, 1000);
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60,
                    baos0);
            out = baos0.toByteArray();
            EmptyUtil.ignore("MyImageHomeActivity", "byte:  " + out.length / 1024);
        } else {
            // If decoding returns null, the bytes of a fixed one-character string are encoded
            // instead, so the request still carries an image stream.
            out = "a".getBytes();
        }
        String enStr = new String(StreamUtils.encodeBase64(out));
        activity.reqBody = new UploadImageReqBody();
        activity.reqBody.setMemberid(AppConfig.userToken);
        activity.reqBody.setSceneryID(activity.sceneryId);
        activity.reqBody.setPictureType("2");
        activity.reqBody.setAddUserName(AppConfig.authCode);
        UploadImageInfo info = new UploadImageInfo();
        info.setImgStream(enStr);
        info.setImgExt(".jpg");
        info.setImgDesc(activity.msgsMap.get(uri));
        info.setImgName("");
        ArrayList<UploadImageInfo> infos = new ArrayList<UploadImageInfo>();
        infos.add(info);
        activity.reqBody.setsPicUpload(infos);
        EmptyUtil.ignore("MyImageHomeActivity",
                latLong == null ? "null" : latLong[0] + ":::" + latLong[1]);
        if (latLong != null) {
            activity.reqBody.setLat(String.valueOf(latLong[0]));
            activity.reqBody.setLon(String.valueOf(latLong[1]));
        }
        // responseHolder[0] is filled before message 2 is posted, because the handler passes this
        // holder to getDataNoDialog.
        activity.responseHolder[0] = MyImageHomeActivity.buildUploadBody(activity, activity.uploadIndex);
        activity.handler.sendEmptyMessage(2);
    }
}

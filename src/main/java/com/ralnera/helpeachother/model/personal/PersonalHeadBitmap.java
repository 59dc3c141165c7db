/*
 * Saves the user's avatar to a fixed JPEG file and uploads image files to the server. An int
 * stored under "personal_loadImage_key" acts as a change marker: it is the byte size of the last
 * saved avatar encoded as a full-quality JPEG. A save is skipped when the new size matches it. The
 * marker is reset to 0 when a file write fails or an upload is rejected, so the next save writes
 * the file again. Uploads delete the local file after either a success or an error response.
 */
package com.ralnera.helpeachother.model.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnera.helpeachother.constvalue.NetConstValue;
import com.ralnera.helpeachother.model.net.PushRequest;
import com.ralnera.helpeachother.model.net.RequestManager;
import com.ralnera.helpeachother.util.JFHZUtils;
import com.ralnera.helpeachother.util.LogUtils;
import com.ralnera.helpeachother.util.SharedPreUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonalHeadBitmap {
    private static final String TAG = "PersonalHeadBitmap";

    public static void savePersonalHeadBitmap(Bitmap bitmap){

        LogUtils.a(TAG, "savePersonalHeadBitmap()");

        // A null bitmap deletes the cached avatar image and returns without touching the stored
        // size.
        if (bitmap == null){
            LogUtils.a(TAG, "saveBitmap bitmap = null");
            JFHZUtils.delLoadImage();
            return;
        }

        ByteArrayOutputStream baos = null;
        int oldSize = SharedPreUtils.getInt("personal_loadImage_key");
        // Stays -1 if compression throws, which never matches a stored size, so the file is still
        // written.
        int newSize = -1;

        try {
            baos = new ByteArrayOutputStream();
            // This encoding is used only to measure the size; the bytes are thrown away.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            newSize = baos.toByteArray().length;
        }catch (Exception e){
            LogUtils.a(TAG, "1. e : " + e.toString());
            e.printStackTrace();
        }finally {
            try {
                if (baos != null){
                    baos.reset();
                    baos.close();
                }
            } catch (IOException e) {
                LogUtils.a(TAG, "2. e : " + e.toString());
                e.printStackTrace();
            }
        }

        // Equal sizes count as no change even if the pixels differ; for example, 48213 stored and
        // 48213 measured skips the write.
        if (oldSize == newSize){
            LogUtils.a(TAG, "头像无需更新");
        } else {
            FileOutputStream out = null;

            try {
                JFHZUtils.mkPesonalsaveDir();
                File f = new File(JFHZUtils.PesonalsaveDir, "personalLoadImage.jpg");
                if (!f.exists()) {
                    f.createNewFile();
                }
                out = new FileOutputStream(f);
                LogUtils.e(TAG,"保存图片 " + f.getPath());
                // The image is forced to 320x320 whatever its aspect ratio and written at quality
                // 90, so the stored marker is not the size of the written file.
                bitmap = zoomBitmapAll(bitmap,320, 320);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                LogUtils.a(TAG, "saveBitmap newSize = " + newSize);
                // The marker is recorded only after compress has written into the stream.
                SharedPreUtils.putInt("personal_loadImage_key",newSize);
                LogUtils.a(TAG, "已经保存");

            } catch (IOException e) {
                LogUtils.a(TAG, "3. e : " + e.toString());
                // Resetting to 0 makes the next call differ from the measured size and retry the
                // write.
                SharedPreUtils.putInt("personal_loadImage_key",0);
            } finally {
                try {
                    if (out != null){
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    LogUtils.a(TAG, "4. e : " + e.toString());
                    e.printStackTrace();
                }
            }
        }

        // After scaling, bitmap refers to the scaled copy, and that copy is what gets recycled.
        // When no write happens, the caller's bitmap is recycled instead, so callers must not use
        // it afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Width and height are scaled separately, so 640x480 scaled to 320x320 uses factors 0.5 and
     * about 0.667 and stretches the image.
     */
    public static Bitmap zoomBitmapAll(Bitmap bitmap,  int w, int h){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float)w / width);
        float scaleHeight = ((float)h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    public static void uploadImage(Context context, final String imageFullPath){
        final File temp = new File(imageFullPath);

        // A missing file means no request is queued.
        if (!temp.exists()){
            LogUtils.a(TAG, imageFullPath + " is not exist,exit upload image");
            return;
        }

        // The request is tagged with TAG. The temporary file is deleted in both the success and
        // the error listener, so the upload is never retried from this file.
        RequestManager.addRequest(new PushRequest<PersonalImageResult>(NetConstValue.JOIN_URI, imageFullPath, PersonalImageResult.class,
                new Response.Listener<PersonalImageResult>() {
                    @Override
                    public void onResponse(PersonalImageResult response) {
                        int result = response.result;
                        LogUtils.a(TAG, "uploadImage success response.data = " + response.data);
                        // 图片上传成功再删除掉缓存图片
                        if (temp.exists() && !temp.delete()){
                            LogUtils.a(TAG, "delete " + temp + " fail~");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (temp.exists() && !temp.delete()){
                    LogUtils.a(TAG, "delete " + temp + " fail~");
                }
                LogUtils.a(TAG, "onErrorResponse:uploadImage fail ");
                // Clears the marker so the next savePersonalHeadBitmap call rewrites the cached
                // avatar.
                SharedPreUtils.putInt("personal_loadImage_key",0);
            }
        }),TAG);
    }
}

/*
 * Runs an enqueued Retrofit call and streams its response body into a file of the given name under
 * a folder on external storage, reporting the outcome through DownloadCallback. onResponse creates
 * the folder if needed and replaces any existing file. It then copies the body in 2048-byte chunks
 * while logging progress, and hands the file name and path to onSuccess. Any exception on that
 * path, and any transport failure in onFailure, goes to onError with the throwable's message.
 */
package com.brimebex.seller.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description ：文件下载;
 */
public class FileDownloader {

    public static void downloadFile(Call<ResponseBody> api, String fileName, DownloadCallback callback) {

        api.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[2048];
                int len = 0;
                try {
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    // contentLength is used only in the progress log; OkHttp reports -1 when the
                    // length is unknown, so the log then shows -1 as the total.
                    long total = body.contentLength();

                    /*
                     * 创建文件流缓存文件
                     * 1. 创建存放文件的目录
                     * 2. 在上一步创建的目标中，创建文件流
                     */
                    File fileFolder = cacheDir();
                    if (!fileFolder.exists()) {
                        fileFolder.mkdirs();
                        Log.i("jongjay_log", "创建缓存目录： " + fileFolder.toString());
                    }
                    File file = cacheFile(fileName);
                    Log.i("jongjay_log", "创建缓存文件： " + file.toString());
                    // Either way a fresh, empty file exists before the output stream opens on it.
                    if(!file.exists()){
                        file.createNewFile();
                    }else if(file.exists()){
                        file.delete();
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // read returns -1 at the end of the body, and only the first len bytes of buf
                    // are written because a chunk can be shorter than 2048. Example: a 5000-byte
                    // body may arrive as 2048, 2048 and 904, and sum ends at 5000.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        Log.i("jongjay_log", "写入缓存文件" + file.getName() + "进度: " + sum + " -- " + total);
                    }
                    fos.flush();
                    Log.i("jongjay_log", "文件下载成功,准备展示文件。");
                    callback.onSuccess(file.getName(), file.getPath());
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });

    }

    /**
     * Both paths build on the same folder, so cacheDir has to exist before the file inside it can
     * be created.
     */
    private static File cacheFile(String fileName) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wbfw/" + fileName);
    }

    private static File cacheDir() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wbfw/");
    }


    public interface DownloadCallback {
        void onSuccess(String fileName, String filePath);

        void onError(String msg);
    }
}

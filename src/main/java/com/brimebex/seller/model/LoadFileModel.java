/*
 * Queues a Retrofit download of a file by its path and passes the raw response body to the
 * caller's callback.
 */
package com.brimebex.seller.model;

import android.text.TextUtils;

import com.brimebex.seller.http.Http;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class LoadFileModel {//通过该类读取网络附件
    public static void loadPdfFile(String filePath, Callback<ResponseBody> callback) {
        // A null or empty path sends nothing and never calls the callback.
        if (!TextUtils.isEmpty(filePath)) {
            Http.getOrderApi().loadPdf(filePath).enqueue(callback);
        }
    }

}

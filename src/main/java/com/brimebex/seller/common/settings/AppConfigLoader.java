package com.brimebex.seller.common.settings;

import android.content.Context;

import com.brimebex.seller.common.TApplication;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's settings (assets/app_config.json: the server's address and the signing secret)
 * and other asset files.
 */
public class AppConfigLoader {
    private static final String CONFIG_FILE = "app_config.json";
    private static AppConfig config;

    public static synchronized AppConfig getConfig() {
        if (config == null) {
            config = new Gson().fromJson(readAssetFile(TApplication.getInstance(), CONFIG_FILE), AppConfig.class);
        }
        return config;
    }

    /**
     * The whole asset as UTF-8 text, or null when it can't be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static class AppConfig {
        private String host;
        private String appSecret;

        public String getHost() {
            return host;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }
}

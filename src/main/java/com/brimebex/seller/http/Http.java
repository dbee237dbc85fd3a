/*
 * Builds one Retrofit instance on first use and hands out service interfaces made from it. The
 * first getter call runs retrofit(), which sets the timeouts and fixes the base URL from the
 * loaded config. It also adds an interceptor that reads the saved token on each request. Responses
 * are parsed with Gson, and service methods can return RxJava 2 types. Each getter calls create()
 * again, so a caller gets a fresh proxy over the one shared client.
 */
package com.brimebex.seller.http;

import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.api.AssetInvoiceApi;
import com.brimebex.seller.http.api.DataDictService;
import com.brimebex.seller.http.api.OnlineCaseService;
import com.brimebex.seller.http.api.OrderApi;
import com.brimebex.seller.http.api.ProductGroupApi;
import com.brimebex.seller.http.api.SellerApi;
import com.brimebex.seller.http.api.SupplierApi;
import com.brimebex.seller.http.api.SystemApi;
import com.brimebex.seller.http.api.VillageLawApi;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's interfaces, on one Retrofit client for the host in the app's settings. A logged-in
 * session goes with every request as the sessionId cookie. Callers reach some interfaces under
 * more than one name.
 */
public class Http {

    /**
     * Built once and then kept. The host is read only at that moment, so a later change to the
     * config does not reach requests.
     */
    private static Retrofit retrofit;

    /**
     * Synchronized so two threads asking at the same time cannot build two clients.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            // Read per request rather than at build time, so a login or logout
                            // takes effect on the next call without rebuilding the client.
                            String token = SessionStore.getAuthToken();
                            if (token != null && !token.isEmpty()) {
                                // header() replaces any Cookie header the service method set
                                // instead of adding a second one.
                                request.header("Cookie", "sessionId=" + token);
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .build();
            // Retrofit rejects a base URL whose path does not end in a slash, so the configured
            // host must end with one.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfigLoader.getConfig().getHost())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Builds a SystemApi. Here and below, the return type, not the getter's name, tells which
     * interface a caller gets.
     */
    public static SystemApi getOrderApi() {
        return retrofit().create(SystemApi.class);
    }

    public static SupplierApi getShopApi() {
        return retrofit().create(SupplierApi.class);
    }

    public static SellerApi getUserApi() {
        return retrofit().create(SellerApi.class);
    }

    /**
     * Same interface as getUserApi, built by that method.
     */
    public static SellerApi getApi() {
        return getUserApi();
    }

    public static OnlineCaseService getPaymentApi() {
        return retrofit().create(OnlineCaseService.class);
    }

    public static AssetInvoiceApi getGoodsApi() {
        return retrofit().create(AssetInvoiceApi.class);
    }

    /**
     * getApiService and getService both hand back getGoodsApi's AssetInvoiceApi.
     */
    public static AssetInvoiceApi getApiService() {
        return getGoodsApi();
    }

    public static AssetInvoiceApi getService() {
        return getGoodsApi();
    }

    public static OrderApi getMessageApi() {
        return retrofit().create(OrderApi.class);
    }

    public static DataDictService getFileApi() {
        return retrofit().create(DataDictService.class);
    }

    public static VillageLawApi getAuthApi() {
        return retrofit().create(VillageLawApi.class);
    }

    public static ProductGroupApi getAccountApi() {
        return retrofit().create(ProductGroupApi.class);
    }
}

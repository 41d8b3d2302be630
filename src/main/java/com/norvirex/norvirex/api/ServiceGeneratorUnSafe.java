/*
 * Builds Retrofit services whose OkHttp client carries a cookie store, 30-second timeouts and a
 * TLS socket factory backed by a custom X509 trust manager. getUnsafeOkHttpClient assembles a new
 * client on each call. createService(Class, Interceptor) takes such a client and builds the
 * service from the static retrofitBuilder. createService(Class) first swaps that static builder
 * for a new one with the same base URL and converter, then uses a default client. Server
 * certificate chains are checked by the platform's default X509 trust managers.
 */
package com.norvirex.norvirex.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.api.ApiConstants;

public class ServiceGeneratorUnSafe {
    /**
     * Same snake_case mapping as the other generator: a field such as perMatchPrice becomes the
     * key "per_match_price".
     */
    public static Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
    /**
     * Static and reassigned by createService(Class), so services built after that call, by either
     * method, start from the replacement builder.
     */
    public static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl(ApiConstants.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson));

    public static <S> S createService(Class<S> serviceClass) {

        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        // The builder is replaced so that a client set by an earlier call does not carry over; the
        // replacement keeps the same base URL and Gson converter.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(ApiConstants.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson));
        return retrofitBuilder
                .client(client)
                .build()
                .create(serviceClass);
    }

    /**
     * Returns a new client on each call; any checked failure while setting up the SSL context is
     * rethrown wrapped in a RuntimeException.
     */
    public static OkHttpClient getUnsafeOkHttpClient(Interceptor interceptor) {
        try {
            final TrustManager[] trustManagers = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                            // Delegate to the platform's default trust managers
                            try {
                                // The factory is created each time a server chain is checked; init
                                // with a null KeyStore loads the platform's default trusted
                                // certificates.
                                TrustManagerFactory factory = TrustManagerFactory
                                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                factory.init((KeyStore) null);
                                // The chain must pass every X509TrustManager the factory returns,
                                // and the first one that throws ends the check.
                                for (TrustManager trustManager : factory.getTrustManagers()) {
                                    if (trustManager instanceof X509TrustManager) {
                                        ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                                    }
                                }
                            } catch (CertificateException e) {
                                // A CertificateException passes through unchanged, while any other
                                // failure, such as an unknown algorithm, is wrapped so the
                                // handshake fails with a certificate error.
                                throw e;
                            } catch (Exception e) {
                                throw new CertificateException(e);
                            }
                        }

                        @Override
                        public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; the SecureRandom supplies
            // randomness to the TLS context.
            sslContext.init(null, trustManagers, new java.security.SecureRandom());
            // Create an ssl socket factory with our trust manager
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            CookieManager cookieManager = new CookieManager();
            // ACCEPT_ALL keeps cookies from any host, and the manager belongs to this one client,
            // so every client from this method starts with no cookies.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.addInterceptor(interceptor);


            builder.cookieJar(new JavaNetCookieJar(cookieManager));
            builder.sslSocketFactory(sslSocketFactory);
            // Only read and connect timeouts are set, so the write timeout keeps OkHttp's default.
            builder.readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS);

            OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <S> S createService(Class<S> serviceClass, Interceptor interceptor) {

        Logger.d("API URL: %s", ApiConstants.API_BASE_URL);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(30, TimeUnit.SECONDS);
        client.connectTimeout(30, TimeUnit.SECONDS);

        OkHttpClient okHTTPClient = getUnsafeOkHttpClient(interceptor);
        okHTTPClient.dispatcher().cancelAll();
        // Uses whatever retrofitBuilder holds at this moment, which may be the replacement created
        // by an earlier createService(Class) call.
        return retrofitBuilder
                .client(okHTTPClient)
                .build()
                .create(serviceClass);
    }
}

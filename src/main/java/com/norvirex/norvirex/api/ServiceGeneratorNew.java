/*
 * Builds Retrofit service proxies over OkHttp clients. Every service converts JSON with one shared
 * Gson instance that maps camelCase Java fields to snake_case keys. The static retrofitBuilder,
 * httpClientBuilder and httpClient are shared across calls: getHttpClientBuilder creates the
 * builder once, getOkHTTPClient builds the client from it once, and both createService methods
 * reuse them. createUploadService instead builds a fresh client for each call against a base URL
 * the caller supplies. DateTypeDeserializer parses a single fixed UTC timestamp pattern and takes
 * effect only once it is registered on a GsonBuilder.
 */
package com.norvirex.norvirex.api;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.api.ApiConstants;

public class ServiceGeneratorNew {
    /**
     * With LOWER_CASE_WITH_UNDERSCORES, a Java field named cityId is written and read as the JSON
     * key "city_id".
     */
    public static Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
    /**
     * One builder serves every createService call, and each call sets its own client on it before
     * build, so a build uses whichever client was set last.
     */
    public static Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .baseUrl(ApiConstants.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson));
    /**
     * The trailing 'Z' is quoted, so it is matched as literal text and not read as a zone offset;
     * the deserializer therefore forces the zone to UTC itself.
     */
    public static String DATE_FORMATS = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    public static OkHttpClient.Builder httpClientBuilder;
    public static OkHttpClient httpClient;

    /**
     * The interceptor is applied here; the returned service uses its own client with OkHttp
     * default timeouts.
     */
    public static <S> S createUploadService(String BASE_URL, Class<S> serviceClass, Interceptor interceptor) {


        // A client is built per call, so this interceptor stays out of the shared
        // httpClientBuilder and httpClient.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();

        return new Retrofit.Builder()
                .baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create(gson)).client(client).build().create(serviceClass);


    }

    /**
     * After the first call this returns the same builder each time, so settings that callers add
     * to it build up on the one instance.
     */
    public static OkHttpClient.Builder getHttpClientBuilder() {
        if (httpClientBuilder == null) {
            httpClientBuilder = new OkHttpClient.Builder();
        }

        return httpClientBuilder;
    }

    /**
     * Only the interceptor from the first call is installed; later calls return the cached client
     * and ignore their argument. The 120-second connect, read and write timeouts are also set on
     * the shared builder itself.
     */
    public static OkHttpClient getOkHTTPClient(Interceptor interceptor) {
        if (httpClient == null) {
            httpClient = getHttpClientBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .addInterceptor(interceptor).build();
        }

        return httpClient;
    }


    /**
     * Builds a new client from the shared builder on each call, so it picks up any timeouts and
     * interceptor that getOkHTTPClient has already added to that builder; before that, OkHttp
     * defaults apply.
     */
    public <S> S createService(Class<S> serviceClass) {

        OkHttpClient client = getHttpClientBuilder()
                .build();

        return retrofitBuilder
                .client(client)
                .build()
                .create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass, Interceptor interceptor) {
        httpClient = getOkHTTPClient(interceptor);
        // cancelAll stops every queued and running call on the cached client's dispatcher,
        // including calls made through services created earlier, before a new service is returned.
        httpClient.dispatcher().cancelAll();
        return retrofitBuilder
                .client(httpClient)
                .build()
                .create(serviceClass);
    }

    public static class DateTypeDeserializer implements JsonDeserializer<Date> {

        @Override
        public Date deserialize(final JsonElement json, final Type typeOfT,
                                final JsonDeserializationContext context) throws JsonParseException {
            try {
                // A new SimpleDateFormat per call, because instances of that class hold parse
                // state and must not be shared across threads.
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATS, Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));// All times are in UTC/GMT

                return sdf.parse(json.getAsString());
            } catch (ParseException e) {
                // Turns the parse failure into Gson's exception type, and the message names the
                // rejected string and the one pattern accepted.
                throw new JsonParseException(
                        "Unparseable date: \"" + json.getAsString() + "\". Supported formats: \n"
                                + Arrays.toString(new String[]{DATE_FORMATS}));
            }
        }

    }
}

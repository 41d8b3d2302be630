package app.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvirex.norvirex.NorviRex;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import utils.AppUtils;

/**
 * Gives every request to the app's server the device "udid" header and, with a user signed in,
 * the user's "Authorization" token, where the endpoint's own arguments left them out (a null
 * header argument is dropped by Retrofit).
 */
public class RequestInterceptor implements Interceptor {

    private final Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header("udid") == null) {
            builder.header("udid", AppUtils.getDeviceId(context));
        }
        if (request.header("Authorization") == null) {
            String token = NorviRex.getInstance().getAccessToken2();
            if (token != null) {
                builder.header("Authorization", token);
            }
        }
        return chain.proceed(builder.build());
    }
}

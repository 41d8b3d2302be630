package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the Retrofit calls of the app's server asynchronously and keeps each one under a tag, so a
 * screen can cancel what it started (usually in onStop). A cancelled call never reaches its
 * callback.
 * <p>
 * Reply envelope: {"status": true, "data": ..., "page": {...}, "message": ...} is handed on as a
 * BaseResponse; {"status": false, "error": {"code": ..., "title": ..., "message": ...}} (with any
 * HTTP status) as an ErrorResponse.
 */
public class ApiClient {

    private static final Map<String, Call<?>> calls = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void enqueue(final String tag, final Call<JsonObject> call, final ApiCallback callback) {
        synchronized (calls) {
            calls.put(tag, call);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> c, Response<JsonObject> response) {
                ErrorResponse error = null;
                BaseResponse base = null;
                JsonObject body = response.isSuccessful() ? response.body() : readErrorBody(response.errorBody());
                if (body != null && body.has("status") && !body.get("status").getAsBoolean()) {
                    error = body.has("error") && body.get("error").isJsonObject()
                            ? ErrorResponse.fromJson(body.getAsJsonObject("error")) : ErrorResponse.unknownError();
                } else if (!response.isSuccessful()) {
                    error = new ErrorResponse(response.code(), "Error", response.message());
                } else if (body == null) {
                    error = ErrorResponse.unknownError();
                } else {
                    base = BaseResponse.fromJson(body);
                }
                deliver(tag, c, callback, error, base);
            }

            @Override
            public void onFailure(Call<JsonObject> c, Throwable t) {
                deliver(tag, c, callback, new ErrorResponse(-1, "Unknown", t.getMessage()), null);
            }
        });
    }

    /**
     * For calls that are not JSON replies (uploads to a signed URL): only kept under the tag, so
     * cancel(tag) reaches them; the Retrofit callback is called as Retrofit delivers it.
     */
    public static <T> void enqueueUpload(String tag, Call<T> call, Callback<T> callback) {
        synchronized (calls) {
            calls.put(tag, call);
        }
        call.enqueue(callback);
    }

    public static void cancel(String tag) {
        Call<?> call;
        synchronized (calls) {
            call = calls.remove(tag);
        }
        if (call != null) {
            call.cancel();
        }
    }

    private static JsonObject readErrorBody(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(errorBody.string());
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void deliver(final String tag, final Call<JsonObject> call, final ApiCallback callback,
                                final ErrorResponse error, final BaseResponse base) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (calls) {
                    if (calls.get(tag) == call) {
                        calls.remove(tag);
                    }
                }
                if (call.isCanceled()) {
                    return;
                }
                callback.onApiResponse(error, base);
            }
        });
    }
}

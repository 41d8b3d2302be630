package app.api;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Uploads to the signed URLs the server hands out (match videos, cricket star videos, the zipped
 * scoring data of a failed sync): the file is PUT as the raw request body to the full URL.
 */
public interface VideoUploadApi {

    @PUT
    Call<ResponseBody> uploadFile(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength,
                                  @Url String url, @Body RequestBody body);

    @PUT
    Call<Void> uploadZip(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength,
                         @Url String url, @Body RequestBody body);

    /** Asks the given URL for a signed upload URL (reply parsed with the Gson converter). */
    @GET
    Call<JsonObject> getSignedUrl(@Url String url);
}

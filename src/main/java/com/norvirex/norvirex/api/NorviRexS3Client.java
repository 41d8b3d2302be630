package com.norvirex.norvirex.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Uploads a media file to the signed storage URL the server hands out: the file is PUT as the raw
 * request body to the full URL.
 */
public interface NorviRexS3Client {

    @PUT
    Call<ResponseBody> uploadMedia(@Header("Content-Type") String contentType, @Header("Content-Length") long contentLength,
                                   @Url String url, @Body RequestBody body);
}

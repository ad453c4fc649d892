/*
 * Uploads one image as a multipart part; the caller builds the MultipartBody.Part, including its
 * form name and filename.
 */
package gold.everest.android.data.networking

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {

  @Multipart
  @POST("fe-ex-api/common/aws_upload_img")
  fun uploadAwsImage(@Part body: MultipartBody.Part): io.reactivex.Observable<HttpResult<com.google.gson.JsonObject>>

}

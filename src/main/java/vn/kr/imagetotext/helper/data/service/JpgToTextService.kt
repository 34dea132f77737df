/*
 * A multipart POST to "upload", relative to the client's base URL, sends one file part under the
 * caller's User-Agent; the Single emits the parsed reply.
 */
package vn.kr.imagetotext.helper.data.service

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import vn.kr.imagetotext.helper.data.reponse.JPGToTextResponse

interface JpgToTextService {
    @Multipart
    @POST("upload")
    fun uploadFileToServer(
        @Header("User-Agent") userAgent: String,
        @Part file: MultipartBody.Part
    ): Single<JPGToTextResponse>
}

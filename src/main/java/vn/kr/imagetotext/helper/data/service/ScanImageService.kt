package vn.kr.imagetotext.helper.data.service

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import vn.kr.imagetotext.helper.data.reponse.ScanImageResponse

/**
 * The handwriting OCR server; its base URL comes from AccessTokenPreference.accessBaseUrlResult.
 * One multipart upload of the image returns the text, line by line.
 */
interface ScanImageService {
    /**
     * Every field besides the image goes as its own named text part, so each needs a RequestBody.
     * The key travels in the x-api-key header, not in the form.
     */
    @Multipart
    @POST("scan")
    fun uploadFileToServer(
        @Header("x-api-key") apiKey: String,
        @Part srcImg: MultipartBody.Part,
        @Part("sessionId") sessionId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("subScan") subScan: RequestBody,
        @Part("appVersion") appVersion: RequestBody,
        @Part("bundleId") bundleId: RequestBody
    ): Single<ScanImageResponse>
}

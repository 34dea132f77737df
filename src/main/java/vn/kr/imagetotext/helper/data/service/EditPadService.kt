/*
 * Declares a Retrofit call that posts nine text fields as a URL-encoded form to the upload path
 * and returns the parsed EditPadResponse as an RxJava Single.
 */
package vn.kr.imagetotext.helper.data.service

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import vn.kr.imagetotext.helper.data.reponse.EditPadResponse

interface EditPadService {
    /**
     * Retrofit accepts Field parameters only on a method marked FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("upload")
    fun uploadFileToServer(
        @Field("type") type: String,
        @Field("key") key: String,
        @Field("fileName") fileName: String,
        @Field("token") token: String,
        @Field("toolKey") toolKey: String,
        @Field("toolSlug") toolSlug: String,
        @Field("toolId") toolId: String,
        @Field("isKeyPass") isKeyPass: String,
        @Field("parentId") parentId: String
    ): Single<EditPadResponse>
}

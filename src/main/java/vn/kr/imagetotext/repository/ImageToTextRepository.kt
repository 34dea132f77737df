/*
 * Declares text recognition from images and the download of recognition language data, each
 * returned as an RxJava Single.
 */
package vn.kr.imagetotext.repository

import io.reactivex.rxjava3.core.Single
import vn.kr.imagetotext.helper.data.reponse.EditPadResponse
import vn.kr.imagetotext.helper.data.reponse.JPGToTextResponse
import vn.kr.imagetotext.listener.TypedTextListener
import vn.kr.imagetotext.model.RecognitionLanguageModel
import vn.kr.imagetotext.model.ScanData

interface ImageToTextRepository {
    fun scanImageTypedToText(image: String): Single<ScanData>

    /**
     * Overload of the call above that also takes a RecognitionLanguageModel.
     */
    fun scanImageTypedToText(image: String, languageModel: RecognitionLanguageModel): Single<ScanData>

    fun scanHandwritingImageToText(image: String): Single<ScanData>

    fun editPad(imagePath: String): Single<EditPadResponse>

    fun jpgToText(imagePath: String): Single<JPGToTextResponse>

    // download
    fun downloadLanguageCode(lang: String, listener: TypedTextListener): Single<Boolean>

    fun isLanguageDataExists(): Single<Boolean>

    /**
     * Takes all the codes in one String yet yields a list of Booleans, and it reports through the
     * same listener type as the single download.
     */
    fun downloadMultipleLanguageCode(langCodes: String, listener: TypedTextListener): Single<List<Boolean>>

}

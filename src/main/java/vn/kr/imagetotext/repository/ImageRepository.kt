/*
 * Declares the document image steps: findDocumentCorners yields a DocumentScan, which cropDocument
 * consumes page by page, and onImagesToPdf combines image paths into one result string.
 */
package vn.kr.imagetotext.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import vn.kr.imagetotext.model.DocumentScan

interface ImageRepository {

    fun findDocumentCorners(path: String): Observable<DocumentScan>

    fun cropDocument(pageNumber: Int, documentScan: DocumentScan): Single<String>

    fun onImagesToPdf(images: List<String>): Single<String>
}

/*
 * Holds one image album's id, name, image count and thumbnail path.
 */
package vn.kr.imagetotext.model

data class Album(
    val bucketId: Long,
    val bucketName: String,
    val totalImage: Int,
    val thumbnail: String,
) {

    /**
     * Label text: an album named Camera with 12 images gives "Camera (12)".
     */
    val getAlbumInfo get() = "$bucketName ($totalImage)"

    companion object {
        val EMPTY = Album(-1L, "", 0, "")
    }
}

package vn.kr.imagetotext.helper.data.reponse

/** Answer of JpgToTextService: the recognised text. */
data class JPGToTextResponse(
    val text: String? = null
)

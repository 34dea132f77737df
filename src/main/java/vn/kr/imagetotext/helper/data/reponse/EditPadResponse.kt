package vn.kr.imagetotext.helper.data.reponse

/** Answer of EditPadService: the recognised text. */
data class EditPadResponse(
    val text: String? = null
)

package vn.kr.imagetotext.helper.data.service.data

/**
 * The form values EditPadService sends with each upload. They are set by whoever configures the
 * tool; none is built in.
 */
class EditPadData(
    val key: String = "",
    val token: String = "",
    val toolKey: String = "",
    val toolSlug: String = "",
    val toolId: String = "",
    val isKeyPass: String = "",
    val parentId: String = ""
)

package vn.kr.imagetotext.model

data class BestPractice(
    val isTitle: Boolean = false,
    val isBestPractice: Boolean = false,
    val text: String,
    val image: Int,
    val message: String,
) {
    companion object {
        /**
         * Header row with no image (0) and an empty message; isBestPractice stays false.
         */
        fun createTitle(title: String) = BestPractice(isTitle = true, text = title, image = 0, message = "")
    }


}

/*
 * Defines the rows of a photo-tips list: one heading row, then pairs of good and poor example
 * images. A row is either a title, where text is the heading, or an example, where the
 * isBestPractice flag tells a good shot from a poor one. getListBestPractice builds the fixed list
 * in display order.
 */
package vn.kr.imagetotext.model

import vn.kr.imagetotext.R

/**
 * When isTitle is true only text matters, image is 0 so no drawable is attached, and message is
 * empty. For the example rows, text and message hold the same caption.
 */
data class BestPractice(
    val isTitle: Boolean = false,
    val isBestPractice: Boolean = false,
    val text: String,
    val image: Int,
    val message: String,
) {
    companion object {
        /**
         * Builds the heading row, so callers need not pass the image and message fields it does
         * not use.
         */
        fun createTitle(title: String) = BestPractice(isTitle = true, text = title, image = 0, message = "")
    }


}

/**
 * Builds a new list on each call, 15 items in all. The title comes first, then seven pairs that
 * alternate a good example (true) with a poor one (false). For example, Sharp comes before Too
 * blurry.
 */
fun getListBestPractice(): List<BestPractice> = listOf(
    BestPractice.createTitle("Best Practice"),
    BestPractice(
        isBestPractice = true,
        text = "Sharp",
        image = R.drawable.img_sharp,
        message = "Sharp"
    ),
    BestPractice(
        isBestPractice = false,
        text = "Too blurry",
        image = R.drawable.img_too_blurry,
        message = "Too blurry"
    ),
    BestPractice(
        isBestPractice = true,
        text = "Clear",
        image = R.drawable.img_clear,
        message = "Clear"
    ),
    BestPractice(
        isBestPractice = false,
        text = "Unclear",
        image = R.drawable.img_unclear,
        message = "Unclear"
    ),
    BestPractice(
        isBestPractice = true,
        text = "Reasonable size",
        image = R.drawable.img_reasonable_size,
        message = "Reasonable size"
    ),
    BestPractice(
        isBestPractice = false,
        text = "Too small",
        image = R.drawable.img_too_small,
        message = "Too small"
    ),
    BestPractice(
        isBestPractice = true,
        text = "Good contrast",
        image = R.drawable.img_good_contrast,
        message = "Good contrast"
    ),
    BestPractice(
        isBestPractice = false,
        text = "Bad contrast",
        image = R.drawable.img_bad_contrast,
        message = "Bad contrast"
    ),

    BestPractice(
        isBestPractice = true,
        text = "Unified language",
        image = R.drawable.img_unified_language,
        message = "Unified language"
    ),
    BestPractice(
        isBestPractice = false,
        text = "Too many languages",
        image = R.drawable.img_too_many_languages,
        message = "Too many languages"
    ),
    BestPractice(
        isBestPractice = true,
        text = "Uniformity",
        image = R.drawable.img_uniformity,
        message = "Uniformity"
    ),
    BestPractice(
        isBestPractice = false,
        text = "Mixed handwriting",
        image = R.drawable.img_mixed_handwriting,
        message = "Mixed handwriting"
    ),
    BestPractice(
        isBestPractice = true,
        text = "Correct language",
        image = R.drawable.img_correct_language,
        message = "Correct language"
    ),
    BestPractice(
        isBestPractice = false,
        text = "Wrong language",
        image = R.drawable.img_wrong_language,
        message = "Wrong language"
    )
)

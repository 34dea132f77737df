package vn.kr.rington.common.helper

import com.google.gson.Gson

/** The app's one Gson: preferences store objects through it, and Retrofit parses with it. */
object JsonHelper {
    val gson: Gson = Gson()

    /**
     * A null obj gives the text "null".
     */
    fun saveObject(obj: Any?): String = gson.toJson(obj)

    /** Null for null, blank or malformed JSON, so callers can fall back to a default. */
    fun <T> getObject(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}

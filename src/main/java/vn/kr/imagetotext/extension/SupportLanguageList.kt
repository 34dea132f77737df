/*
 * Builds the fixed catalogue of selectable languages, each a display name paired with a locale tag
 * and a saveAt stamp. getSupportLanguageList creates a brand-new list of new entries on every
 * call, so stamps written to one call's entries never show up in another's. supportLanguageList
 * calls it once, lazily on first read, and keeps that list for the rest of the run, while
 * SupportLanguage.EMPTY_US calls it separately and keeps its own en-US entry. Since saveAt is a
 * var in a data class constructor, it takes part in equals and hashCode, so the shared en-US entry
 * and EMPTY_US stop being equal once either stamp changes.
 */
package vn.kr.imagetotext.extension

/**
 * Returns the list typed as read-only List, though the object built by apply is a MutableList;
 * readers see the entries in alphabetical order of name, from Afrikaans to Zulu. Each code appears
 * once, so a lookup with first { it.code == x } can match at most one entry; a second entry with
 * an existing code would leave lookups returning whichever comes earlier.
 */
fun getSupportLanguageList(): List<SupportLanguage> = mutableListOf<SupportLanguage>().apply {
    add(SupportLanguage(name = "Afrikaans(South Africa)", code = "af-ZA", saveAt = 0))
    add(SupportLanguage(name = "Albanian", code = "sq-AL", saveAt = 0))
    add(SupportLanguage(name = "Amharic", code = "am-ET", saveAt = 0))
    // The Arabic block has one entry per region, each a separate object with its own stamp, so
    // changing saveAt on one regional entry leaves the others at their own values.
    add(SupportLanguage(name = "Arabic (Algeria)", code = "ar-DZ", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Bahrain)", code = "ar-BH", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Egypt)", code = "ar-EG", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Iraq)", code = "ar-IQ", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Israel)", code = "ar-IL", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Jordan)", code = "ar-JO", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Kuwait)", code = "ar-KW", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Lebanon)", code = "ar-LB", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Mauritania)", code = "ar-MR", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Morocco)", code = "ar-MA", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Oman)", code = "ar-OM", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Qatar)", code = "ar-QA", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Saudi Arabia)", code = "ar-SA", saveAt = 0))
    add(SupportLanguage(name = "Arabic (State of Palestine)", code = "ar-PS", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Tunisia)", code = "ar-TN", saveAt = 0))
    add(SupportLanguage(name = "Arabic (United Arab Emirates)", code = "ar-AE", saveAt = 0))
    add(SupportLanguage(name = "Arabic (Yemen)", code = "ar-YE", saveAt = 0))
    add(SupportLanguage(name = "Armenian (Armenia)", code = "hy-AM", saveAt = 0))
    add(SupportLanguage(name = "Azerbaijani (Azerbaijan)", code = "az-AZ", saveAt = 0))
    add(SupportLanguage(name = "Basque (Spain)", code = "eu-ES", saveAt = 0))
    add(SupportLanguage(name = "Bengali (Bangladesh)", code = "bn-BD", saveAt = 0))
    add(SupportLanguage(name = "Bengali (India)", code = "bn-IN", saveAt = 0))
    add(SupportLanguage(name = "Bosnian (Bosnia and Herzegovina)", code = "bs-BA", saveAt = 0))
    add(SupportLanguage(name = "Bulgarian (Bulgaria)", code = "bg-BG", saveAt = 0))
    add(SupportLanguage(name = "Burmese (Myanmar)", code = "my-MM", saveAt = 0))
    add(SupportLanguage(name = "Catalan (Spain)", code = "ca-ES", saveAt = 0))
    // Cantonese carries a script subtag, Hant, between language and region, giving a tag in three
    // parts; code that splits a tag on the hyphen must not assume exactly two parts. The other
    // three-part tags are pa-Guru-IN, ss-Latn-ZA and tn-Latn-ZA.
    add(
        SupportLanguage(
            name = "Chinese, Cantonese (Traditional Hong Kong)",
            code = "yue-Hant-HK",
            saveAt = 0
        )
    )
    // Simplified Mandarin is the only entry whose code is a bare language with no region, so a
    // check that every code contains a hyphen fails here, and matching by the prefix zh would also
    // hit zh-TW.
    add(
        SupportLanguage(
            name = "Chinese, Mandarin (Simplified, China)",
            code = "zh",
            saveAt = 0
        )
    )
    // zh-TW starts with the same zh as the entry above; compare codes exactly, as EMPTY_US does,
    // to keep the two apart.
    add(
        SupportLanguage(
            name = "Chinese, Mandarin (Traditional, Taiwan)",
            code = "zh-TW",
            saveAt = 0
        )
    )
    add(SupportLanguage(name = "Croatian (Croatia)", code = "hr-HR", saveAt = 0))
    add(SupportLanguage(name = "Czech (Czech Republic)", code = "cs-CZ", saveAt = 0))
    add(SupportLanguage(name = "Danish (Denmark)", code = "da-DK", saveAt = 0))
    add(SupportLanguage(name = "Dutch (Belgium)", code = "nl-BE", saveAt = 0))
    add(SupportLanguage(name = "Dutch (Netherlands)", code = "nl-NL", saveAt = 0))
    // English has many regional entries; apart from en-US below, each starts at saveAt 0 like any
    // other item.
    add(SupportLanguage(name = "English (Australia)", code = "en-AU", saveAt = 0))
    add(SupportLanguage(name = "English (Canada)", code = "en-CA", saveAt = 0))
    add(SupportLanguage(name = "English (Ghana)", code = "en-GH", saveAt = 0))
    add(SupportLanguage(name = "English (Hong Kong)", code = "en-HK", saveAt = 0))
    add(SupportLanguage(name = "English (India)", code = "en-IN", saveAt = 0))
    add(SupportLanguage(name = "English (Ireland)", code = "en-IE", saveAt = 0))
    add(SupportLanguage(name = "English (Kenya)", code = "en-KE", saveAt = 0))
    add(SupportLanguage(name = "English (New Zealand)", code = "en-NZ", saveAt = 0))
    add(SupportLanguage(name = "English (Nigeria)", code = "en-NG", saveAt = 0))
    add(SupportLanguage(name = "English (Pakistan)", code = "en-PK", saveAt = 0))
    add(SupportLanguage(name = "English (Philippines)", code = "en-PH", saveAt = 0))
    add(SupportLanguage(name = "English (Singapore)", code = "en-SG", saveAt = 0))
    add(SupportLanguage(name = "English (South Africa)", code = "en-ZA", saveAt = 0))
    add(SupportLanguage(name = "English (Tanzania)", code = "en-TZ", saveAt = 0))
    add(SupportLanguage(name = "English (United Kingdom)", code = "en-GB", saveAt = 0))
    // en-US is the only entry built with saveAt 1; every other entry starts at 0.
    // SupportLanguage.EMPTY_US finds it with first { it.code == "en-US" }, which throws
    // NoSuchElementException when nothing matches, so removing or retagging this code makes
    // initialising SupportLanguage's companion fail. EMPTY_US holds an entry from its own separate
    // call, starting at saveAt 1, and is not the same object as the en-US entry inside
    // supportLanguageList.
    add(SupportLanguage(name = "English (United States)", code = "en-US", saveAt = 1))
    add(SupportLanguage(name = "Estonian (Estonia)", code = "et-EE", saveAt = 0))
    add(SupportLanguage(name = "Filipino (Philippines)", code = "fil-PH", saveAt = 0))
    add(SupportLanguage(name = "Finnish (Finland)", code = "fi-FI", saveAt = 0))
    add(SupportLanguage(name = "French (Belgium)", code = "fr-BE", saveAt = 0))
    add(SupportLanguage(name = "French (Canada)", code = "fr-CA", saveAt = 0))
    add(SupportLanguage(name = "French (France)", code = "fr-FR", saveAt = 0))
    add(SupportLanguage(name = "French (Switzerland)", code = "fr-CH", saveAt = 0))
    add(SupportLanguage(name = "Galician (Spain)", code = "gl-ES", saveAt = 0))
    add(SupportLanguage(name = "Georgian (Georgia)", code = "ka-GE", saveAt = 0))
    add(SupportLanguage(name = "German (Austria)", code = "de-AT", saveAt = 0))
    add(SupportLanguage(name = "German (Germany)", code = "de-DE", saveAt = 0))
    add(SupportLanguage(name = "German (Switzerland)", code = "de-CH", saveAt = 0))
    add(SupportLanguage(name = "Greek (Greece)", code = "el-GR", saveAt = 0))
    add(SupportLanguage(name = "Gujarati (India)", code = "gu-IN", saveAt = 0))
    // Hebrew is tagged with the older ISO 639 code iw rather than he, so an exact match on he-IL
    // finds nothing here.
    add(SupportLanguage(name = "Hebrew (Israel)", code = "iw-IL", saveAt = 0))
    add(SupportLanguage(name = "Hindi (India)", code = "hi-IN", saveAt = 0))
    add(SupportLanguage(name = "Hungarian (Hungary)", code = "hu-HU", saveAt = 0))
    add(SupportLanguage(name = "Icelandic (Iceland)", code = "is-IS", saveAt = 0))
    add(SupportLanguage(name = "Indonesian (Indonesia)", code = "id-ID", saveAt = 0))
    add(SupportLanguage(name = "Italian (Italy)", code = "it-IT", saveAt = 0))
    add(SupportLanguage(name = "Italian (Switzerland)", code = "it-CH", saveAt = 0))
    add(SupportLanguage(name = "Japanese (Japan)", code = "ja-JP", saveAt = 0))
    add(SupportLanguage(name = "Javanese (Indonesia)", code = "jv-ID", saveAt = 0))
    add(SupportLanguage(name = "Kannada (India)", code = "kn-IN", saveAt = 0))
    add(SupportLanguage(name = "Kazakh (Kazakhstan)", code = "kk-KZ", saveAt = 0))
    add(SupportLanguage(name = "Khmer (Cambodia)", code = "km-KH", saveAt = 0))
    add(SupportLanguage(name = "Kinyarwanda (Rwanda)", code = "rw-RW", saveAt = 0))
    add(SupportLanguage(name = "Korean (South Korea)", code = "ko-KR", saveAt = 0))
    add(SupportLanguage(name = "Lao (Laos)", code = "lo-LA", saveAt = 0))
    add(SupportLanguage(name = "Latvian (Latvia)", code = "lv-LV", saveAt = 0))
    add(SupportLanguage(name = "Lithuanian (Lithuania)", code = "lt-LT", saveAt = 0))
    add(SupportLanguage(name = "Macedonian (North Macedonia)", code = "mk-MK", saveAt = 0))
    add(SupportLanguage(name = "Malay (Malaysia)", code = "ms-MY", saveAt = 0))
    add(SupportLanguage(name = "Malayalam (India)", code = "ml-IN", saveAt = 0))
    add(SupportLanguage(name = "Marathi (India)", code = "mr-IN", saveAt = 0))
    add(SupportLanguage(name = "Mongolian (Mongolia)", code = "mn-MN", saveAt = 0))
    add(SupportLanguage(name = "Nepali (Nepal)", code = "ne-NP", saveAt = 0))
    add(SupportLanguage(name = "Norway", code = "no-NO", saveAt = 0))
    add(SupportLanguage(name = "Persian (Iran)", code = "fa-IR", saveAt = 0))
    add(SupportLanguage(name = "Polish (Poland)", code = "pl-PL", saveAt = 0))
    add(SupportLanguage(name = "Portuguese (Brazil)", code = "pt-BR", saveAt = 0))
    add(SupportLanguage(name = "Portuguese (Portugal)", code = "pt-PT", saveAt = 0))
    // Punjabi names its script, Guru, in the tag, so its code has three hyphen-separated parts.
    add(SupportLanguage(name = "Punjabi (Gurmukhi India)", code = "pa-Guru-IN", saveAt = 0))
    add(SupportLanguage(name = "Romanian (Romania)", code = "ro-RO", saveAt = 0))
    add(SupportLanguage(name = "Russian (Russia)", code = "ru-RU", saveAt = 0))
    add(SupportLanguage(name = "Serbian (Serbia)", code = "sr-RS", saveAt = 0))
    add(SupportLanguage(name = "Sinhala (Sri Lanka)", code = "si-LK", saveAt = 0))
    add(SupportLanguage(name = "Slovak (Slovakia)", code = "sk-SK", saveAt = 0))
    add(SupportLanguage(name = "Slovenian (Slovenia)", code = "sl-SI", saveAt = 0))
    add(SupportLanguage(name = "Southern Sotho (South Africa)", code = "st-ZA", saveAt = 0))
    // The Spanish block holds one entry per region, twenty in all, each with its own stamp.
    add(SupportLanguage(name = "Spanish (Argentina)", code = "es-AR", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Bolivia)", code = "es-BO", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Chile)", code = "es-CL", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Colombia)", code = "es-CO", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Costa Rica)", code = "es-CR", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Dominican Republic)", code = "es-DO", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Ecuador)", code = "es-EC", saveAt = 0))
    add(SupportLanguage(name = "Spanish (El Salvador)", code = "es-SV", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Guatemala)", code = "es-GT", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Honduras)", code = "es-HN", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Mexico)", code = "es-MX", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Nicaragua)", code = "es-NI", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Panama)", code = "es-PA", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Paraguay)", code = "es-PY", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Peru)", code = "es-PE", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Puerto Rico)", code = "es-PR", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Spain)", code = "es-ES", saveAt = 0))
    add(SupportLanguage(name = "Spanish (United States)", code = "es-US", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Uruguay)", code = "es-UY", saveAt = 0))
    add(SupportLanguage(name = "Spanish (Venezuela)", code = "es-VE", saveAt = 0))
    add(SupportLanguage(name = "Sundanese (Indonesia)", code = "su-ID", saveAt = 0))
    add(SupportLanguage(name = "Swahili (Kenya)", code = "sw-KE", saveAt = 0))
    add(SupportLanguage(name = "Swahili (Tanzania)", code = "sw-TZ", saveAt = 0))
    // Swati, and Tswana further down, both carry the Latn script subtag before the region.
    add(SupportLanguage(name = "Swati (Latin, South Africa)", code = "ss-Latn-ZA", saveAt = 0))
    add(SupportLanguage(name = "Swedish (Sweden)", code = "sv-SE", saveAt = 0))
    add(SupportLanguage(name = "Tamil (India)", code = "ta-IN", saveAt = 0))
    add(SupportLanguage(name = "Tamil (Malaysia)", code = "ta-MY", saveAt = 0))
    add(SupportLanguage(name = "Tamil (Singapore)", code = "ta-SG", saveAt = 0))
    add(SupportLanguage(name = "Tamil (Sri Lanka)", code = "ta-LK", saveAt = 0))
    add(SupportLanguage(name = "Telugu (India)", code = "te-IN", saveAt = 0))
    add(SupportLanguage(name = "Thai (Thailand)", code = "th-TH", saveAt = 0))
    add(SupportLanguage(name = "Tsonga (South Africa)", code = "ts-ZA", saveAt = 0))
    add(SupportLanguage(name = "Tswana (Latin, South Africa)", code = "tn-Latn-ZA", saveAt = 0))
    add(SupportLanguage(name = "Turkish (Turkey)", code = "tr-TR", saveAt = 0))
    add(SupportLanguage(name = "Ukrainian (Ukraine)", code = "uk-UA", saveAt = 0))
    add(SupportLanguage(name = "Urdu (India)", code = "ur-IN", saveAt = 0))
    add(SupportLanguage(name = "Urdu (Pakistan)", code = "ur-PK", saveAt = 0))
    add(SupportLanguage(name = "Uzbek (Uzbekistan)", code = "uz-UZ", saveAt = 0))
    add(SupportLanguage(name = "Venda (South Africa)", code = "ve-ZA", saveAt = 0))
    add(SupportLanguage(name = "Vietnamese (Vietnam)", code = "vi-VN", saveAt = 0))
    add(SupportLanguage(name = "Xhosa (South Africa)", code = "xh-ZA", saveAt = 0))
    // Zulu closes the list; for the alphabetical order above to hold, a new entry belongs at its
    // place by name rather than at the end.
    add(SupportLanguage(name = "Zulu (South Africa)", code = "zu-ZA", saveAt = 0))
}

/**
 * The one shared list, built once, so saveAt stamps set on its entries stay for the whole run.
 */
@get:JvmName("getSharedSupportLanguageList")
val supportLanguageList: List<SupportLanguage> by lazy { getSupportLanguageList() }

/*
 * Holds app-wide constants: four integer codes for the record-to-text state and the list of
 * selectable recognition languages.
 */
package cn.galvofen.recorder.common

import cn.galvofen.recorder.entity.LanguageListData

object ConstantValue {
    /**
     * The state codes run from 0 to 3, and callers compare against these numbers.
     */
    const val RECORD_TO_TEXT_STATE_DEFAULT = 0
    const val RECORD_TO_TEXT_STATE_START = 1
    const val RECORD_TO_TEXT_STATE_PAUSE = 2
    const val RECORD_TO_TEXT_STATE_CONTINUE = 3

    /**
     * The list is created on first access and then shared as one mutable list, so changes callers
     * make to the select flags persist. Only the first entry starts selected, and each entry pairs
     * a display name with a code string.
     */
    val mLanguageData by lazy {
        mutableListOf<LanguageListData>(
            LanguageListData("普通话", "16k_zh", true),
            LanguageListData("英语", "16k_en"),
            LanguageListData("粤语", "16k_ca"),
            LanguageListData("普通话繁体", "16k_zh-TW"),
            LanguageListData("日语", "16k_ja"),
            LanguageListData("泰语", "16k_th"),
            LanguageListData("多方言", "16k_zh_dialect"),
            LanguageListData("法庭", "16k_zh_court"),
            LanguageListData("英文教育", "16k_en_edu"),
            LanguageListData("中文教育", "16k_zh_edu")
        )
    }
}

package cn.galvofen.recorder.entity

// 语种引擎标识
data class LanguageListData(
    val name: String,
    val engine_model_type: String,
    //是否选中
    var select: Boolean = false
)

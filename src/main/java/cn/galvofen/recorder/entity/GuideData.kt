package cn.galvofen.recorder.entity

/**
 * A guide page: the drawable ids of its title and of its content picture.
 */
data class GuideData(val title: Int, val content: Int)

/*
 * Holds one shared string constant used as an event key.
 */
package cn.galvofen.recorder.utils

object LiveEventConstant {
    const val EVENT_IMPORT_CUT = "event_import_cut"


}

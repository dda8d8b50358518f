/*
 * Same shape as SelectTypeCallback: one method that receives a chosen type name.
 */
package cn.galvofen.recorder.listener;

public interface ShareTypeCallback {
    void typeName(String typeName);
}

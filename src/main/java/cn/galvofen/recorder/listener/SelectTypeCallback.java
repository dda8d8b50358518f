/*
 * Listener that is passed back one selected type name as a string.
 */
package cn.galvofen.recorder.listener;

public interface SelectTypeCallback {
    void typeName(String typeName);
}

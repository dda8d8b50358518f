/*
 * Listener that receives a picked language's list position, display name and code.
 */
package cn.galvofen.recorder.listener;

public interface LanguageSelectCallback {
    void languageCategory(int position, String name, String code);
}

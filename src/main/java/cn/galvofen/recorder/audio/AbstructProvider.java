/*
 * Declares a single method that returns a list of Audio items.
 */
package cn.galvofen.recorder.audio;

import java.util.List;

public interface AbstructProvider {
    List<Audio> getList();
}

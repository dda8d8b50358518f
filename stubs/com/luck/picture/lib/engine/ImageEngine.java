// Stand-in for PictureSelector 2.x ImageEngine: the library's own screens load thumbnails through it. The stand-in
// uses Android's picker, which draws its own, so nothing is asked of an engine here.
package com.luck.picture.lib.engine;

public interface ImageEngine {
}

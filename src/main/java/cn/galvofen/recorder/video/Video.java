/*
 * An immutable value that VideoProvider fills from one MediaStore row. It has no setters, so every
 * field is fixed when it is built.
 */
package cn.galvofen.recorder.video;

/**
 * A video file of the device as MediaStore lists it; duration in milliseconds.
 */
public class Video {
    private String title;
    private String displayName;
    /**
     * Taken from the MediaStore DATA column, the file path on the device.
     */
    private String path;
    private long duration;

    public Video(String title, String displayName, String path, long duration) {
        this.title = title;
        this.displayName = displayName;
        this.path = path;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}

package cn.galvofen.recorder.audio;

/**
 * An audio file of the device as MediaStore lists it. format is the name's suffix, such as "mp3";
 * size is in bytes and duration in milliseconds.
 */
public class Audio {
    private String displayName;
    private String path;
    private String contentUri;
    private String format;
    private long size;
    private long duration;

    public Audio(String displayName, String path, String contentUri, String format, long size, long duration) {
        this.displayName = displayName;
        this.path = path;
        this.contentUri = contentUri;
        this.format = format;
        this.size = size;
        this.duration = duration;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public String getContentUri() {
        return contentUri;
    }

    public String getFormat() {
        return format;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}

/*
 * Row model for a recording list: it carries a recording's file data and can also hold native ad
 * objects. Recording fields come through the long constructor. itemType, adChannel and the two ad
 * fields are set only through setters and otherwise stay 0 or null. Duration and size each exist
 * as display text beside a numeric form, and nothing keeps each pair in step. toString dumps every
 * field except tagTimeRecord.
 */
package cn.galvofen.recorder.entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.io.Serializable;

public class RecodeFile implements Serializable {
    /**
     * The fixed serial version keeps previously serialized instances readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The flags isFree, isFreeTry and isSelect are ints rather than booleans, so any numeric value
     * set on them round-trips unchanged through the getters.
     */
    private boolean isTransferred;
    private boolean isInner;
    private int isFree;

    private int isFreeTry;
    private int isSelect;
    /**
     * Boxed, so it is null after the no-arg constructor.
     */
    private Long id;

    /**
     * 文件名
     */
    private String name;

    /**
     * 展示名
     */
    private String displayName;
    /**
     * 文件路径
     */
    private String path;

    /**
     * uri
     */
    private String contentUri;

    /**
     * 录音文件时长
     */
    private String duration;

    /**
     * 录音文件时长-数字
     */
    private long numbDuration;

    /**
     * 录音文件大小
     */
    private String size;

    /**
     * 录音文件大小-数字
     */
    private long numbSize;

    /**
     * 录音文件格式
     */
    private String format;

    /**
     * 长音频转换内容
     */
    private String content;
    /**
     * 识别文件id
     */
    private String recognizedFileId;

    /**
     * 标签时间点记录
     */
    private String tagTimeRecord;


    /**
     * Not part of the long constructor, so every recording built through it has itemType 0 until
     * setItemType is called.
     */
    private int itemType;

    // 广告信息
    private String adChannel;
    /**
     * These SDK ad objects are not marked transient, so Java serialization of a RecodeFile
     * includes them along with the recording data.
     */
    private TTNativeExpressAd ttFeedAd;
    private NativeExpressADView gdtFeedAd;


    /**
     * Argument order differs from field order: isTransferred and isInner come after format, and
     * the three int flags follow recognizedFileId. Swapping same-typed neighbours such as name and
     * displayName, or duration and size, still compiles and silently stores the wrong values.
     */
    public RecodeFile(Long id, String name, String displayName, String path,
                      String contentUri, String duration, long numbDuration, String size,
                      long numbSize, String format, boolean isTransferred, boolean isInner,
                      String content, String recognizedFileId, int isFree,
                      int isFreeTry, int isSelect, String tagTimeRecord) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.path = path;
        this.contentUri = contentUri;
        this.duration = duration;
        this.numbDuration = numbDuration;
        this.size = size;
        this.numbSize = numbSize;
        this.format = format;
        this.isTransferred = isTransferred;
        this.isInner = isInner;
        this.content = content;
        this.recognizedFileId = recognizedFileId;
        this.isFree = isFree;
        this.isFreeTry = isFreeTry;
        this.isSelect = isSelect;
        this.tagTimeRecord = tagTimeRecord;
    }

    /**
     * Leaves every field at its default: null references, 0 numbers and false flags.
     */
    public RecodeFile() {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAdChannel() {
        return adChannel;
    }

    public void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public TTNativeExpressAd getTtFeedAd() {
        return ttFeedAd;
    }

    public void setTtFeedAd(TTNativeExpressAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public NativeExpressADView getGdtFeedAd() {
        return gdtFeedAd;
    }

    public void setGdtFeedAd(NativeExpressADView gdtFeedAd) {
        this.gdtFeedAd = gdtFeedAd;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * numbDuration is independent of duration, so calling one setter does not update the other.
     * The same holds for numbSize and size.
     */
    public long getNumbDuration() {
        return this.numbDuration;
    }

    public void setNumbDuration(long numbDuration) {
        this.numbDuration = numbDuration;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getNumbSize() {
        return this.numbSize;
    }

    public void setNumbSize(long numbSize) {
        this.numbSize = numbSize;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean getIsTransferred() {
        return isTransferred;
    }

    public void setIsTransferred(boolean isTransferred) {
        this.isTransferred = isTransferred;
    }

    public boolean getIsInner() {
        return isInner;
    }

    public void setIsInner(boolean isInner) {
        this.isInner = isInner;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getRecognizedFileId() {
        return this.recognizedFileId;
    }


    public void setRecognizedFileId(String recognizedFileId) {
        this.recognizedFileId = recognizedFileId;
    }


    public int getIsFree() {
        return isFree;
    }


    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }


    public int getIsFreeTry() {
        return isFreeTry;
    }


    public void setIsFreeTry(int isFreeTry) {
        this.isFreeTry = isFreeTry;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    /**
     * Concatenation prints "null" for unset references and calls toString on the ad objects.
     * content is included in full, so a long transcription makes the output long.
     */
    @Override
    public String toString() {
        return "RecodeFile{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", path='" + path + '\'' +
                ", contentUri='" + contentUri + '\'' +
                ", duration='" + duration + '\'' +
                ", numbDuration=" + numbDuration +
                ", size='" + size + '\'' +
                ", numbSize=" + numbSize +
                ", format='" + format + '\'' +
                ", isTransferred=" + isTransferred +
                ", isInner=" + isInner +
                ", content='" + content + '\'' +
                ", recognizedFileId='" + recognizedFileId + '\'' +
                ", isFree=" + isFree +
                ", isFreeTry=" + isFreeTry +
                ", isSelect=" + isSelect +
                ", itemType=" + itemType +
                ", adChannel='" + adChannel + '\'' +
                ", ttFeedAd=" + ttFeedAd +
                ", gdtFeedAd=" + gdtFeedAd +
                '}';
    }

    /**
     * Kept as a single string and omitted from toString.
     */
    public String getTagTimeRecord() {
        return this.tagTimeRecord;
    }

    public void setTagTimeRecord(String tagTimeRecord) {
        this.tagTimeRecord = tagTimeRecord;
    }

}

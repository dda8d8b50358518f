/*
 * Parcelable tag entry holding a label, a start time, a selection flag and a version number.
 * writeToParcel and the Parcel constructor must handle the same four values in the same order:
 * content, a presence byte plus a long for startTime, a tri-state byte for select, then version.
 */
package cn.galvofen.recorder.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecodeFileTimeEntity implements Parcelable {

    // 文件标签
    private String content;
    private Long startTime;

    // 是否选中
    private Boolean select = false;
    // 版本
    private int version = 125;


    /**
     * Uses -1 rather than null for a tag created without a start time. startTime only becomes null
     * via setStartTime or a parcel that carried null.
     */
    public RecodeFileTimeEntity(String content) {
        this.content = content;
        this.startTime = -1L;
    }

    public RecodeFileTimeEntity(String content, Long startTime) {
        this.content = content;
        this.startTime = startTime;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        // A presence byte precedes the long so that null can be written. For example, null writes
        // just 0, while 5000 writes 1 and then 5000.
        if (this.startTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.startTime);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte(select != null ? (select ? (byte) 1 : (byte) 2) : (byte) 0);
        dest.writeInt(this.version);
    }

    protected RecodeFileTimeEntity(Parcel in) {
        this.content = in.readString();
        // Reads the long only when the presence byte is non-zero, which mirrors writeToParcel;
        // otherwise the following select byte would be misread.
        if (in.readByte() == 0) {
            this.startTime = null;
        } else {
            this.startTime = in.readLong();
        }


        byte tmpSelect = in.readByte();
        // Decodes 0 to null, 1 to true, and any other value, including 2, to false.
        select = tmpSelect == 0 ? null : tmpSelect == 1;

        // The field initializer 125 runs before this constructor body and is then overwritten by
        // the parcelled value.
        this.version = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<RecodeFileTimeEntity> CREATOR = new Creator<RecodeFileTimeEntity>() {
        @Override
        public RecodeFileTimeEntity createFromParcel(Parcel source) {
            return new RecodeFileTimeEntity(source);
        }

        @Override
        public RecodeFileTimeEntity[] newArray(int size) {
            return new RecodeFileTimeEntity[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}

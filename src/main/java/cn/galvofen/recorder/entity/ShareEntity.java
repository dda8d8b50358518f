/*
 * Parcelable bundle of share data: title, text, image URL, image resource id and target URL.
 * writeToParcel writes the five values in one fixed order, and the Parcel constructor reads them
 * back in that same order. Adding or reordering a field therefore means changing both in step.
 */
package cn.galvofen.recorder.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareEntity  implements Parcelable {
    private String shareTtile;
    private String shareContent;
    private String shareImgUrl;
    private int shareImgResId;
    private String shareUrl;

    public String getShareTtile() {
        return shareTtile;
    }

    public void setShareTtile(String shareTtile) {
        this.shareTtile = shareTtile;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public int getShareImgResId() {
        return shareImgResId;
    }

    public void setShareImgResId(int shareImgResId) {
        this.shareImgResId = shareImgResId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: four strings and one int, with the int in fourth
        // place.
        dest.writeString(this.shareTtile);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareImgUrl);
        // An unset resource id is written and read back as 0.
        dest.writeInt(this.shareImgResId);
        dest.writeString(this.shareUrl);
    }

    /**
     * Empty instance meant to be filled through the setters.
     */
    public ShareEntity() {
    }

    /**
     * Reading a string where the int was written, or the reverse, would shift every later value,
     * so this sequence must stay identical to writeToParcel.
     */
    protected ShareEntity(Parcel in) {
        this.shareTtile = in.readString();
        this.shareContent = in.readString();
        this.shareImgUrl = in.readString();
        this.shareImgResId = in.readInt();
        this.shareUrl = in.readString();
    }

    /**
     * Android calls CREATOR to unparcel single instances and arrays.
     */
    public static final Creator<ShareEntity> CREATOR = new Creator<ShareEntity>() {
        @Override
        public ShareEntity createFromParcel(Parcel source) {
            return new ShareEntity(source);
        }

        @Override
        public ShareEntity[] newArray(int size) {
            return new ShareEntity[size];
        }
    };
}

package com.ixvera.onefunshopping.homepage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hotspot (explosion type): a group of hot boxes with its picture and how many people take
 * part. Parcelable so a card fragment can receive it as an argument.
 */
public class HotspotMode implements Parcelable {
    /**
     * id : 1
     * name : 爆款
     * img : 图片
     * count : 120
     */

    private int id;
    private String name;
    private String img;
    private int count;

    public HotspotMode() {
    }

    protected HotspotMode(Parcel in) {
        id = in.readInt();
        name = in.readString();
        img = in.readString();
        count = in.readInt();
    }

    public static final Creator<HotspotMode> CREATOR = new Creator<HotspotMode>() {
        @Override
        public HotspotMode createFromParcel(Parcel in) {
            return new HotspotMode(in);
        }

        @Override
        public HotspotMode[] newArray(int size) {
            return new HotspotMode[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeInt(count);
    }
}

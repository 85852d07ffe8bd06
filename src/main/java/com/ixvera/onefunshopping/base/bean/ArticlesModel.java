/*
 * An article's id, title and content, made Parcelable so it can be passed between screens in an
 * Intent.
 */
package com.ixvera.onefunshopping.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An article (/api/v1/5d64a46459991), handed to the article screen as a Parcelable "data".
 */
public class ArticlesModel implements Parcelable {
    private int id;
    private String title;
    private String content;

    public ArticlesModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: id, title, content. A new field must be added
     * at the same position in both methods, or later values are read into the wrong fields.
     */
    protected ArticlesModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel.
     */
    public static final Creator<ArticlesModel> CREATOR = new Creator<ArticlesModel>() {
        @Override
        public ArticlesModel createFromParcel(Parcel in) {
            return new ArticlesModel(in);
        }

        @Override
        public ArticlesModel[] newArray(int size) {
            return new ArticlesModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
    }
}

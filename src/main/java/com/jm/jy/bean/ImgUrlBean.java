/*
 * Holds an image URL together with a local File and makes the pair Parcelable. writeToParcel
 * writes url as a string and then file as a Serializable. The Parcel constructor reads them back
 * in that same order, and CREATOR rebuilds instances through that constructor.
 */
package com.jm.jy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class ImgUrlBean implements Parcelable {

    private String url;
    private File file;

    public ImgUrlBean(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeSerializable(this.file);
    }

    public ImgUrlBean() {
    }

    /**
     * Reads must follow writeToParcel's order, string first and then the serializable; swapping
     * them would misread the parcel.
     */
    protected ImgUrlBean(Parcel in) {
        this.url = in.readString();
        this.file = (File) in.readSerializable();
    }

    public static final Parcelable.Creator<ImgUrlBean> CREATOR = new Parcelable.Creator<ImgUrlBean>() {
        @Override
        public ImgUrlBean createFromParcel(Parcel source) {
            return new ImgUrlBean(source);
        }

        @Override
        public ImgUrlBean[] newArray(int size) {
            return new ImgUrlBean[size];
        }
    };
}

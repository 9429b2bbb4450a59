/*
 * Holds a uuid string with the tag of its source, and carries both through a Parcel.
 */
package com.pridelor.libbase.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device uuid kept in MMKV, with the source it came from (android_id, device_id, random_id).
 */
public class UUIDBean implements Parcelable {
    public String tag;
    public String uuid;

    public UUIDBean() {
    }

    /**
     * Reads in the same order writeToParcel writes, tag then uuid; changing one order without the
     * other would swap the two values.
     */
    protected UUIDBean(Parcel in) {
        tag = in.readString();
        uuid = in.readString();
    }

    public static final Creator<UUIDBean> CREATOR = new Creator<UUIDBean>() {
        @Override
        public UUIDBean createFromParcel(Parcel in) {
            return new UUIDBean(in);
        }

        @Override
        public UUIDBean[] newArray(int size) {
            return new UUIDBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeString(uuid);
    }

    @Override
    public String toString() {
        return "UUIDBean{tag='" + tag + "', uuid='" + uuid + "'}";
    }
}

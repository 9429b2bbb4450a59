/*
 * Carries a membership flag, a title and an expiry text through an Android Parcel. writeToParcel
 * and the Parcel constructor handle the three fields in the same order, and that order must stay
 * matched or values land in the wrong fields.
 */
package com.dravorio.app.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfo implements Parcelable {

    public boolean vip;
    public String vipTitle;
    public String vipExpireTime;

    public VipInfo() {
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeString(vipTitle);
        dest.writeString(vipExpireTime);
    }

    public VipInfo(Parcel in) {
        vip = in.readByte() != 0;
        vipTitle = in.readString();
        vipExpireTime = in.readString();
    }
}

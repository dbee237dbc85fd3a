/*
 * Holds a group's id, name, detail text and product count, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order and types (string, int, string, int); otherwise values land in the wrong fields.
 */
package com.brimebex.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDetailBean implements Parcelable {
    private String detail;
    private int groupId;
    private String name;
    private int productAmount;

    public GroupDetailBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: detail, groupId, name, productAmount.
     */
    protected GroupDetailBean(Parcel in) {
        detail = in.readString();
        groupId = in.readInt();
        name = in.readString();
        productAmount = in.readInt();
    }

    /**
     * The static CREATOR field that Parcelable requires; Android calls it to rebuild single
     * instances and arrays during unparcelling.
     */
    public static final Creator<GroupDetailBean> CREATOR = new Creator<GroupDetailBean>() {
        @Override
        public GroupDetailBean createFromParcel(Parcel in) {
            return new GroupDetailBean(in);
        }

        @Override
        public GroupDetailBean[] newArray(int size) {
            return new GroupDetailBean[size];
        }
    };

    public String getDetail() {
        return detail;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getProductAmount() {
        return productAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail);
        dest.writeInt(groupId);
        dest.writeString(name);
        dest.writeInt(productAmount);
    }
}

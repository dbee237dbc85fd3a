/*
 * Wraps the address list answer. Each entry is Parcelable, so a single address can travel in an
 * Intent or Bundle between screens. Its fields are written and read in one fixed order that both
 * sides must keep exactly.
 */
package com.brimebex.seller.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AddrsListBean {
    /**
     * Stays null when the answer has no list field, so check before iterating.
     */
    private List<SupplierAddressListBean> supplierAddressList;

    public List<SupplierAddressListBean> getSupplierAddressList() {
        return supplierAddressList;
    }

    public static class SupplierAddressListBean implements Parcelable {
        private String detailAddress;
        private int isDefault;
        private String name;
        private String phone;
        private Integer supplierAddressId;

        /**
         * Gives Gson and callers a plain way to create an empty entry.
         */
        public SupplierAddressListBean() {
        }

        /**
         * Reads in the same order writeToParcel writes. Reordering either side shifts every value
         * into the wrong field.
         */
        protected SupplierAddressListBean(Parcel in) {
            detailAddress = in.readString();
            isDefault = in.readInt();
            name = in.readString();
            phone = in.readString();
            // readValue with Integer's class loader keeps a null id null, which readInt could not
            // do.
            supplierAddressId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Android looks this field up by name to rebuild entries from a Parcel.
         */
        public static final Creator<SupplierAddressListBean> CREATOR = new Creator<SupplierAddressListBean>() {
            @Override
            public SupplierAddressListBean createFromParcel(Parcel in) {
                return new SupplierAddressListBean(in);
            }

            @Override
            public SupplierAddressListBean[] newArray(int size) {
                return new SupplierAddressListBean[size];
            }
        };

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getSupplierAddressId() {
            return supplierAddressId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(detailAddress);
            dest.writeInt(isDefault);
            dest.writeString(name);
            dest.writeString(phone);
            // writeValue writes a type tag before the value, so a null id survives the trip.
            dest.writeValue(supplierAddressId);
        }
    }
}

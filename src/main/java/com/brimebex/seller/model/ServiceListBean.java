/*
 * One page of services with a last-page flag and a list of items that can be parcelled. Each item
 * writes its fields to a Parcel in a fixed order, and its Parcel constructor reads them back in
 * that same order. The cover image is nested as its own Parcelable. The outer page class is not
 * Parcelable itself.
 */
package com.brimebex.seller.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceListBean {

    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Parcelable because ServiceListActivity returns the checked items through
     * putParcelableArrayListExtra.
     */
    public static class ListBean implements Parcelable {
        private String productCode;
        private String title;
        private String price;
        private int interview;
        private int saleNum;
        private String applicableScene;
        private CoverBean cover;
        private boolean checked;

        /**
         * No-arg constructor for building items in code, alongside the Parcel constructor that
         * CREATOR uses.
         */
        public ListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: three strings, two ints, one string,
         * the cover, then a byte. Swapping any two reads shifts every later field and gives wrong
         * values or a failure.
         */
        protected ListBean(Parcel in) {
            productCode = in.readString();
            title = in.readString();
            price = in.readString();
            interview = in.readInt();
            saleNum = in.readInt();
            applicableScene = in.readString();
            // Uses CoverBean's class loader so the nested object can be rebuilt; a cover written
            // as null comes back as null.
            cover = in.readParcelable(CoverBean.class.getClassLoader());
            // Maps the stored byte back to a boolean: 1 != 0 gives true, and 0 gives false.
            checked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productCode);
            dest.writeString(title);
            dest.writeString(price);
            dest.writeInt(interview);
            dest.writeInt(saleNum);
            dest.writeString(applicableScene);
            dest.writeParcelable(cover, flags);
            // Stored as one byte: true becomes 1 and false becomes 0.
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // 0 means the item holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static final field named CREATOR to rebuild items,
         * including inside lists and arrays; renaming or removing it breaks unparcelling.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new ListBean[size];
            }
        };

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getInterview() {
            return interview;
        }

        public void setInterview(int interview) {
            this.interview = interview;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public String getApplicableScene() {
            return applicableScene;
        }

        public void setApplicableScene(String applicableScene) {
            this.applicableScene = applicableScene;
        }

        public CoverBean getCover() {
            return cover;
        }

        public void setCover(CoverBean cover) {
            this.cover = cover;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Parcelable so it can travel inside a parcelled ListBean.
     */
    public static class CoverBean implements Parcelable {
        /**
         * The only field, so the cover's parcel layout is a single string that the Parcel
         * constructor reads back.
         */
        private String filePath;

        public CoverBean() {
        }

        protected CoverBean(Parcel in) {
            filePath = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(filePath);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed by readParcelable in ListBean to rebuild the nested cover.
         */
        public static final Creator<CoverBean> CREATOR = new Creator<CoverBean>() {
            @Override
            public CoverBean createFromParcel(Parcel in) {
                return new CoverBean(in);
            }

            @Override
            public CoverBean[] newArray(int size) {
                return new CoverBean[size];
            }
        };

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}

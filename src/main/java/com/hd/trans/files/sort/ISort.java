/*
 * Declares the eight list orders a file sorter must provide, one method per order, plus a
 * SortMethod enum naming the same eight orders so a chosen order can travel in a Parcel. The enum
 * is written as its ordinal and read back by indexing values(), so the sending and receiving side
 * must share the same constant order.
 */
package com.hd.trans.files.sort;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The file orders the picker offers (FileSorter). */
public interface ISort<T> {

    enum SortMethod implements Parcelable {
        changeTimeNew2Old, changeTimeOld2New, createTimeNew2Old, createTimeOld2New,
        sizeSmall2Big, sizeBig2Small, nameA2Z, nameZ2A;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Creator<SortMethod> CREATOR = new Creator<SortMethod>() {
            @Override
            public SortMethod createFromParcel(Parcel in) {
                // Reordering or inserting constants changes which order a parcelled int maps to,
                // and an int outside 0 to 7 throws ArrayIndexOutOfBoundsException.
                return values()[in.readInt()];
            }

            @Override
            public SortMethod[] newArray(int size) {
                return new SortMethod[size];
            }
        };
    }

    List<T> orderNameAToZ(List<T> fileList);

    List<T> orderNameZToA(List<T> fileList);

    List<T> orderChangeTimeNewToOld(List<T> fileList);

    List<T> orderChangeTimeOldToNew(List<T> fileList);

    List<T> orderCreateTimeNewToOld(List<T> fileList);

    List<T> orderCreateTimeOldToNew(List<T> fileList);

    List<T> orderSizeLargeToSmall(List<T> fileList);

    List<T> orderSizeSmallToLarge(List<T> fileList);
}

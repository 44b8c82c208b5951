/*
 * Provides the eight file-sort options, with labels read from a string-array resource and a sort
 * method attached to each. The first option, edit time newest first, is marked selected by
 * default. A static list caches the options and is returned instead of a new list whenever it is
 * non-empty. ModeItem can be written to a Parcel so that options can be passed between components.
 */
package com.hd.trans.files.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.hd.trans.R;
import com.hd.trans.files.sort.ISort;

import java.util.ArrayList;
import java.util.List;

public class FileSortModel {

    public static int MODE_EDIT_TIME_NEW_TO_OLD = 0;
    public static int MODE_EDIT_TIME_OLD_TO_NEW = 1;
    public static int MODE_CREATED_TIME_NEW_TO_OLD = 2;
    public static int MODE_CREATED_TIME_OLD_TO_NEW = 3;
    public static int MODE_SIZE_SMALL_TO_LARGE = 4;
    public static int MODE_SIZE_LARGE_TO_SMALL = 5;
    public static int MODE_NAME_A_TO_Z = 6;
    public static int MODE_NAME_Z_TO_A = 7;

    /**
     * This list is filled only through setModeName; getSortMode reads it but never stores what it
     * builds.
     */
    private static List<ModeItem> modeList = new ArrayList<>();

    /**
     * If the cache is empty, a new list is built on each call; the string array must then have at
     * least eight entries, or indexing nameList fails.
     */
    public static List<ModeItem> getSortMode(Context context) {
        List<ModeItem> list = new ArrayList<>();
        if (modeList != null && modeList.size() > 0) return modeList;
        String[] nameList = context.getResources().getStringArray(R.array.sort_files_item_name);
        list.add(new ModeItem(MODE_EDIT_TIME_NEW_TO_OLD, nameList[0], true,
                ISort.SortMethod.changeTimeNew2Old));
        list.add(new ModeItem(MODE_EDIT_TIME_OLD_TO_NEW, nameList[1], false,
                ISort.SortMethod.changeTimeOld2New));
        list.add(new ModeItem(MODE_CREATED_TIME_NEW_TO_OLD, nameList[2], false,
                ISort.SortMethod.createTimeNew2Old));
        list.add(new ModeItem(MODE_CREATED_TIME_OLD_TO_NEW, nameList[3], false,
                ISort.SortMethod.createTimeOld2New));
        list.add(new ModeItem(MODE_SIZE_SMALL_TO_LARGE, nameList[4], false,
                ISort.SortMethod.sizeSmall2Big));
        list.add(new ModeItem(MODE_SIZE_LARGE_TO_SMALL, nameList[5], false,
                ISort.SortMethod.sizeBig2Small));
        list.add(new ModeItem(MODE_NAME_A_TO_Z, nameList[6], false,
                ISort.SortMethod.nameA2Z));
        list.add(new ModeItem(MODE_NAME_Z_TO_A, nameList[7], false,
                ISort.SortMethod.nameZ2A));
        return list;
    }

    /**
     * The input is copied before the cache is cleared, so passing the cache itself, as getSortMode
     * may return, refills it with the same items instead of leaving it empty.
     */
    public static void setModeName(List<FileSortModel.ModeItem> modes) {
        List<FileSortModel.ModeItem> copy = new ArrayList<>(modes);
        modeList.clear();
        modeList.addAll(copy);
    }


    /**
     * Describes one sort option: its mode constant, its label, whether it is selected, and its
     * sort method.
     */
    public static class ModeItem implements Parcelable {
        private final int mode;
        private final String modeName;
        private final ISort.SortMethod method;
        private boolean isSelect;

        public ModeItem(int mode, String modeName, boolean isSelect, ISort.SortMethod method) {
            this.mode = mode;
            this.modeName = modeName;
            this.isSelect = isSelect;
            this.method = method;
        }

        public ISort.SortMethod getMethod() {
            return method;
        }

        public int getMode() {
            return mode;
        }

        public String getModeName() {
            return modeName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        @Override
        public String toString() {
            return "ModeItem{" +
                    "mode=" + mode +
                    ", modeName='" + modeName + '\'' +
                    ", isSelect=" + isSelect +
                    ", method=" + method +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The values are written in the order int, string, byte, parcelable, and the Parcel
         * constructor must read them back in that same order; isSelect is stored as 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(mode);
            parcel.writeString(modeName);
            parcel.writeByte((byte) (isSelect ? 1 : 0));
            parcel.writeParcelable(method, i);
        }

        public static final Creator<ModeItem> CREATOR = new Creator<ModeItem>() {
            @Override
            public ModeItem createFromParcel(Parcel in) {
                return new ModeItem(in);
            }

            @Override
            public ModeItem[] newArray(int size) {
                return new ModeItem[size];
            }
        };

        /**
         * Rebuilds an item from a Parcel; a non-zero byte means selected, and the method is read
         * with the class loader of ISort.SortMethod.
         */
        public ModeItem(Parcel in) {
            mode = in.readInt();
            modeName = in.readString();
            isSelect = in.readByte() != 0;
            method = in.readParcelable(ISort.SortMethod.class.getClassLoader());
        }
    }
}

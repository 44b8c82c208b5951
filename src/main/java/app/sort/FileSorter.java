/*
 * Sorts lists of FileInfo by creation time, modification time, size or name, each in both
 * directions. Each order is a SortComparator instance field. Each ISort method passes the caller's
 * list and the matching comparator to Collections.sort, which reorders that list in place and
 * keeps equal items in their prior order, then returns the same list object. Size and time orders
 * use Long.compare. Name orders compare converted names with a locale Collator.
 */
package app.sort;

import app.core.trans.files.bean.FileInfo;

import com.hd.trans.files.sort.ISort;
import com.hd.trans.utils.HanziToPinyin;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *  排序工具
 */

public class FileSorter<T extends FileInfo> implements ISort<T> {

    /**
     * Descending by FileTimes.getCreateTime, so the largest time sorts first. The file system is
     * read on every comparison.
     */
    public Comparator<FileInfo> createTimeNewToOld = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            long leftTime = FileTimes.getCreateTime(lhs.path);
            long rightTime = FileTimes.getCreateTime(rhs.path);
            // The arguments are swapped relative to createTimeOldToNew. Long.compare avoids the
            // overflow that subtracting two long times and casting to int could hit.
            return Long.compare(rightTime, leftTime);
        }
    };

    /**
     * Ascending by FileTimes.getCreateTime, so the smallest time sorts first.
     */
    public Comparator<FileInfo> createTimeOldToNew = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            long leftTime = FileTimes.getCreateTime(lhs.path);
            long rightTime = FileTimes.getCreateTime(rhs.path);
            return Long.compare(leftTime, rightTime);
        }
    };

    /**
     * Descending by the changeTime field. For lhs 100 and rhs 200 it returns Long.compare(200,
     * 100) = 1, so the newer rhs sorts first.
     */
    public Comparator<FileInfo> changeTimeNewToOld = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            return Long.compare(rhs.changeTime, lhs.changeTime);
        }
    };

    /**
     * Ascending by changeTime, the mirror of changeTimeNewToOld.
     */
    public Comparator<FileInfo> changeTimeOldToNew = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            return Long.compare(lhs.changeTime, rhs.changeTime);
        }
    };

    /**
     * Ascending by getSize(), so a 10-byte file sorts before a 2000-byte one.
     */
    public Comparator<FileInfo> sizeSmallToLarge = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            return Long.compare(lhs.getSize(), rhs.getSize());
        }
    };

    /**
     * Descending by getSize(), with the arguments to Long.compare swapped.
     */
    public Comparator<FileInfo> sizeLargeToSmall = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            return Long.compare(rhs.getSize(), lhs.getSize());
        }
    };

    public Comparator<FileInfo> nameAToZ = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            // Both names are converted by HanziToPinyin.getPinyinName, so ordering follows the
            // converted strings rather than the raw names.
            String left = HanziToPinyin.getPinyinName(lhs.name);
            String right = HanziToPinyin.getPinyinName(rhs.name);
            // A Collator for the default locale is fetched on every comparison, giving
            // locale-aware ordering instead of raw char-code order.
            Collator collator = Collator.getInstance();
            return collator.compare(left, right);
        }
    };

    public Comparator<FileInfo> nameZToA = new SortComparator() {
        @Override
        public int compareItems(FileInfo lhs, FileInfo rhs) {
            // Descending order comes from swapping which item supplies left and right, not from
            // negating the result.
            String left = HanziToPinyin.getPinyinName(rhs.name);
            String right = HanziToPinyin.getPinyinName(lhs.name);
            Collator collator = Collator.getInstance();
            return collator.compare(left, right);
        }
    };

    /**
     * An adapter whose compare forwards directly to compareItems, so each order only implements
     * compareItems.
     */
    public abstract static class SortComparator implements Comparator<FileInfo> {
        @Override
        public int compare(FileInfo lhs, FileInfo rhs) {
            return compareItems(lhs, rhs);
        }

        public abstract int compareItems(FileInfo lhs, FileInfo rhs);
    }

    @Override
    public List<T> orderNameAToZ(List<T> fileList) {
        // The list is sorted in place, and the returned list is the argument itself. An
        // unmodifiable list makes Collections.sort throw UnsupportedOperationException.
        Collections.sort(fileList, nameAToZ);
        return fileList;
    }

    @Override
    public List<T> orderNameZToA(List<T> fileList) {
        Collections.sort(fileList, nameZToA);
        return fileList;
    }

    @Override
    public List<T> orderChangeTimeNewToOld(List<T> fileList) {
        Collections.sort(fileList, changeTimeNewToOld);
        return fileList;
    }

    @Override
    public List<T> orderChangeTimeOldToNew(List<T> fileList) {
        Collections.sort(fileList, changeTimeOldToNew);
        return fileList;
    }

    @Override
    public List<T> orderCreateTimeNewToOld(List<T> fileList) {
        Collections.sort(fileList, createTimeNewToOld);
        return fileList;
    }

    @Override
    public List<T> orderCreateTimeOldToNew(List<T> fileList) {
        Collections.sort(fileList, createTimeOldToNew);
        return fileList;
    }

    @Override
    public List<T> orderSizeLargeToSmall(List<T> fileList) {
        Collections.sort(fileList, sizeLargeToSmall);
        return fileList;
    }

    @Override
    public List<T> orderSizeSmallToLarge(List<T> fileList) {
        Collections.sort(fileList, sizeSmallToLarge);
        return fileList;
    }
}

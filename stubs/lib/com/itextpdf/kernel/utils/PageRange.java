// Stand-in for iText's PageRange: pages given as "3", "2-4" or several such parts joined by commas.
package com.itextpdf.kernel.utils;

import java.util.ArrayList;
import java.util.List;

public class PageRange {
    private final String range;

    public PageRange(String range) {
        this.range = range;
    }

    /** The page numbers (from 1) in the range that the document of numOfPages pages has. */
    public List<Integer> getQualifyingPageNums(int numOfPages) {
        List<Integer> pages = new ArrayList<>();
        for (String part : range.split(",")) {
            String[] ends = part.trim().split("-");
            int from = Integer.parseInt(ends[0].trim());
            int to = ends.length > 1 ? Integer.parseInt(ends[1].trim()) : from;
            for (int p = from; p <= to && p <= numOfPages; p++) pages.add(p);
        }
        return pages;
    }
}

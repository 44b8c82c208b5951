package app.share;

import java.util.Comparator;
import java.util.Map;

/** Orders request parameters by name, as the request signature needs them. */
public class EntryKeyComparator implements Comparator<Map.Entry<String, Object>> {
    @Override
    public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        return a.getKey().compareTo(b.getKey());
    }
}

// Stand-in for the app's backend: a small in-process HTTP server used in place of the real server.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters and paging for list endpoints: by shop (or any field), by date range, by search text,
 * and one page of a list. Empty filter values mean "no filter".
 */
public final class Lists {

    private Lists() {
    }

    /** Items whose field equals value (as text, case-insensitive); all items when value is empty. */
    public static List<JsonObject> where(List<JsonObject> items, String field, String value) {
        if (value == null || value.isEmpty()) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (value.equalsIgnoreCase(text(o, field))) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * Items whose date field (yyyy-MM-dd[ HH:mm:ss]) lies in [from, to]; a bound that is empty
     * is open. A date-only "to" takes the whole day.
     */
    public static List<JsonObject> between(List<JsonObject> items, String field, String from, String to) {
        boolean noFrom = from == null || from.trim().isEmpty();
        boolean noTo = to == null || to.trim().isEmpty();
        if (noFrom && noTo) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            String d = text(o, field);
            if (d.isEmpty()) {
                continue;
            }
            if (!noFrom && d.compareTo(from.trim()) < 0) {
                continue;
            }
            if (!noTo) {
                String t = to.trim();
                String head = d.length() > t.length() ? d.substring(0, t.length()) : d;
                if (head.compareTo(t) > 0) {
                    continue;
                }
            }
            out.add(o);
        }
        return out;
    }

    /** Items where any of the fields contains the text (case-insensitive); all when text is empty. */
    public static List<JsonObject> search(List<JsonObject> items, String text, String... fields) {
        if (text == null || text.trim().isEmpty()) {
            return items;
        }
        String needle = text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            for (String f : fields) {
                if (text(o, f).toLowerCase(Locale.ROOT).contains(needle)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    /** One page (1-based; page &lt; 1 counts as 1; size &lt; 1 means all). */
    public static List<JsonObject> slice(List<JsonObject> items, int page, int size) {
        if (size < 1) {
            return items;
        }
        int p = Math.max(page, 1);
        int from = Math.min((p - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        return new ArrayList<>(items.subList(from, to));
    }

    /** The paged Data object most list endpoints answer: {Size, Current, PageCount, Total, List}. */
    public static JsonObject page(List<JsonObject> items, int page, int size) {
        JsonObject o = new JsonObject();
        int s = size < 1 ? Math.max(items.size(), 1) : size;
        o.addProperty("Size", s);
        o.addProperty("Current", Math.max(page, 1));
        o.addProperty("PageCount", (items.size() + s - 1) / s);
        o.addProperty("Total", items.size());
        o.add("List", array(slice(items, page, size)));
        return o;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** A field as text ("" when absent or null). */
    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}

// A stand-in for the app's search service (Algolia, not reachable here): its single-index query route,
// POST /1/indexes/{index}/query {query, filters}, over the content of content.json. Each course, pack,
// playlist and person is one record; a record matches when every word of the query starts a word of its
// title, subtitle, description or speakers' names. Filters take Algolia's form for facets:
// (facet:"a" OR facet:"b") AND ..., and new_until >= MILLIS.
package stub;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds one record per person, course, pack and playlist from the catalogue on every query, and
 * keeps those where each query word starts some word of the record's text and every filter part
 * holds. Unlike Algolia, hits come back in catalogue order with no relevance ranking and no typo
 * tolerance, and there is no paging: every hit sits on page 0 of 1.
 */
final class Search {
    private static final Pattern FACET = Pattern.compile("(\\w+):\"([^\"]*)\"");
    private static final Pattern NEW_UNTIL = Pattern.compile("new_until\\s*>=\\s*(\\d+)");

    private final Map<String, Object> catalogue;

    @SuppressWarnings("unchecked")
    Search(Map<String, Object> content) {
        this.catalogue = (Map<String, Object>) content.get("catalogue");
    }

    /** The answer to one query: its hits (records), their count, and the query's id for click events. */
    Map<String, Object> query(String query, String filters) {
        List<String> words = words(query == null ? "" : query);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> record : records()) {
            if (matches(record, words) && passes(record, filters == null ? "" : filters)) {
                record.remove("_text");
                hits.add(record);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hits", hits);
        answer.put("nbHits", hits.size());
        answer.put("page", 0);
        answer.put("nbPages", 1);
        answer.put("query", query);
        // Algolia returns a queryID only when click analytics is asked for, but this stub always
        // makes one.
        answer.put("queryID", UUID.randomUUID().toString().replace("-", ""));
        return answer;
    }

    private List<Map<String, Object>> records() {
        Map<String, String> names = new LinkedHashMap<>();
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> person : list("persons")) {
            names.put(String.valueOf(person.get("id")), String.valueOf(person.get("name")));
            records.add(record(person, "Person", person.get("id"), person.get("name"), null, person.get("bio"), ""));
        }
        for (Map<String, Object> course : list("courses")) {
            String speakers = speakers(course, names);
            Map<String, Object> record = record(course, "Course", course.get("hash"), course.get("title"),
                    course.get("subtitle"), course.get("description"), speakers);
            Object audio = course.get("audio");
            int seconds = audio instanceof Map ? ((Number) ((Map<?, ?>) audio).get("length")).intValue() : 0;
            record.put("length", seconds);
            record.put("audio_length_range", lengthRange(seconds));
            record.put("is_free", course.get("is_free"));
            List<Object> packs = new ArrayList<>();
            for (Map<String, Object> pack : list("packs")) {
                for (Object info : (List<?>) pack.getOrDefault("courses_info", List.of())) {
                    if (course.get("hash").equals(((Map<?, ?>) info).get("course_hash"))) packs.add(pack.get("hash"));
                }
            }
            record.put("pack_hash", packs.isEmpty() ? null : packs.get(0));
            records.add(record);
        }
        for (Map<String, Object> pack : list("packs")) {
            records.add(record(pack, "Pack", pack.get("hash"), pack.get("title"), pack.get("summary"),
                    pack.get("description"), speakers(pack, names)));
        }
        for (Map<String, Object> playlist : list("playlists")) {
            records.add(record(playlist, "Playlist", playlist.get("id"), playlist.get("title"), null,
                    playlist.get("description"), ""));
        }
        return records;
    }

    private static Map<String, Object> record(Map<String, Object> item, String type, Object id, Object title,
                                              Object subtitle, Object description, String speakers) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("objectID", String.valueOf(id));
        record.put("type", type);
        record.put("title", title);
        record.put("subtitle", subtitle);
        record.put("description", description);
        record.put("speakers", speakers);
        Object image = item.get("image");
        record.put("image_url", image instanceof Map ? ((Map<?, ?>) image).get("url") : null);
        record.put("categories", item.get("type") == null ? List.of() : List.of(String.valueOf(item.get("type"))));
        Object newUntil = item.get("new_until");
        record.put("new_until", newUntil == null ? null : Instant.parse(String.valueOf(newUntil)).toEpochMilli());
        record.put("_text", String.join(" ", String.valueOf(title), String.valueOf(subtitle),
                String.valueOf(description), speakers));
        return record;
    }

    private static String speakers(Map<String, Object> item, Map<String, String> names) {
        List<String> found = new ArrayList<>();
        for (Object info : (List<?>) item.getOrDefault("persons_info", List.of())) {
            String name = names.get(String.valueOf(((Map<?, ?>) info).get("person_id")));
            if (name != null) found.add(name);
        }
        return String.join(", ", found);
    }

    /** The duration facet's bucket, as the app's filter ids name them. */
    static String lengthRange(int seconds) {
        int minutes = seconds / 60;
        if (minutes < 10) return "0-10min";
        if (minutes < 20) return "10-20min";
        if (minutes < 30) return "20-30min";
        if (minutes < 45) return "30-45min";
        if (minutes < 60) return "45-60min";
        return "+60min";
    }

    private static boolean matches(Map<String, Object> record, List<String> words) {
        List<String> recordWords = words(String.valueOf(record.get("_text")));
        for (String word : words) {
            // Here every query word is matched as a prefix, whereas Algolia by default treats only
            // the last word as a prefix.
            if (recordWords.stream().noneMatch(w -> w.startsWith(word))) return false;
        }
        return true;
    }

    /** Each AND part holds; a part of OR-ed facet values holds when the record has one of them. */
    static boolean passes(Map<String, Object> record, String filters) {
        // Only AND-joined parts are read, and each part must be quoted facet values or new_until
        // >=. A part in any other form, such as NOT or another numeric comparison, fails every
        // record, where Algolia would apply it.
        for (String part : filters.split("\\s+AND\\s+")) {
            if (part.isBlank()) continue;
            Matcher newUntil = NEW_UNTIL.matcher(part);
            if (newUntil.find()) {
                Object until = record.get("new_until");
                if (!(until instanceof Number) || ((Number) until).longValue() < Long.parseLong(newUntil.group(1))) return false;
                continue;
            }
            Matcher facet = FACET.matcher(part);
            boolean any = false;
            while (facet.find()) {
                Object value = record.get(facet.group(1));
                List<?> values = value instanceof List ? (List<?>) value : Arrays.asList(value);
                if (values.stream().anyMatch(v -> facet.group(2).equalsIgnoreCase(String.valueOf(v)))) any = true;
            }
            if (!any) return false;
        }
        return true;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        Object value = catalogue.get(key);
        return value instanceof List ? (List<Map<String, Object>>) value : List.of();
    }
}

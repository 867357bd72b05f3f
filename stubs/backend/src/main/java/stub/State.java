// A stand-in for the app's backend: its state. Content is read from content.json (shipped beside
// the code); accounts, tokens and each user's own state are kept in a JSON state file, written after
// every request, so that they survive a restart.
package stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the parsed content.json and a data map with accounts, a table from token to user id, and a
 * next_id counter. save writes that map to a sibling .tmp file and then moves it over the state
 * file with an atomic move. Login compares the stored PIN and records a new random token, lookups
 * by e-mail ignore case, and content lookups scan the course, pack, program, playlist and
 * collection lists by hash or id.
 */
final class State {
    private static final ObjectMapper JSON = new ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<String> CONTENT_KINDS = List.of("course", "pack", "program", "playlist", "collection");

    final Map<String, Object> content;
    private final Path file;
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    State(Path file) throws IOException {
        this.file = file;
        try (InputStream in = State.class.getResourceAsStream("/content.json")) {
            content = JSON.readValue(in, LinkedHashMap.class);
        }
        data = Files.exists(file) ? JSON.readValue(file.toFile(), LinkedHashMap.class) : new LinkedHashMap<>();
    }

    void save() {
        try {
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            JSON.writeValue(tmp.toFile(), data);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String nextId() {
        long next = ((Number) data.getOrDefault("next_id", 1)).longValue();
        data.put("next_id", next + 1);
        return String.valueOf(next);
    }

    List<Map<String, Object>> accounts() {
        return list(data, "accounts");
    }

    Map<String, Object> createAccount(String email, String pin) {
        if (userByEmail(email) != null) {
            return null;
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", nextId());
        user.put("uuid", UUID.randomUUID().toString());
        user.put("email", email);
        user.put("pin", pin);
        user.put("created_at", now());
        user.put("subscribed", false);
        user.put("share_code", HexFormat.of().formatHex(randomBytes(4)));
        user.put("settings", new LinkedHashMap<>());
        accounts().add(user);
        return user;
    }

    Map<String, Object> userByEmail(String email) {
        for (Map<String, Object> user : accounts()) {
            if (email.equalsIgnoreCase((String) user.get("email"))) {
                return user;
            }
        }
        return null;
    }

    Map<String, Object> userByToken(String token) {
        Object id = map(data, "tokens").get(token);
        for (Map<String, Object> user : accounts()) {
            if (user.get("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The `pin` mutation: a new 4-digit login code for the e-mail, kept as its account's PIN (an
     * unknown e-mail gets an account, as a sign-up by e-mail does). It goes to no mailbox: a test reads
     * it with GET /test/pin.
     */
    String issuePin(String email) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        Map<String, Object> user = userByEmail(email);
        if (user == null) {
            createAccount(email, code);
        } else {
            user.put("pin", code);
        }
        return code;
    }

    /** Checks the account's PIN; on success hands out a new token and keeps it. */
    Map<String, Object> login(String email, String pin) {
        Map<String, Object> user = email == null ? null : userByEmail(email);
        if (user == null || !user.get("pin").equals(pin)) {
            return null;
        }
        String token = HexFormat.of().formatHex(randomBytes(24));
        map(data, "tokens").put(token, user.get("id"));
        user.put("token", token);
        return user;
    }

    void logout(String token) {
        map(data, "tokens").remove(token);
    }

    void setSubscribed(Map<String, Object> user, boolean subscribed, String subType, String source) {
        user.put("subscribed", subscribed);
        if (subscribed) {
            Map<String, Object> subscription = new LinkedHashMap<>();
            subscription.put("start_time", now());
            subscription.put("expires_at", Instant.now().plusSeconds(365L * 24 * 3600).toString());
            subscription.put("source", source);
            subscription.put("sub_type", subType);
            subscription.put("renew_intent", "WILL_RENEW");
            subscription.put("is_eligible_for_sharing", false);
            user.put("subscription", subscription);
        } else {
            user.remove("subscription");
        }
    }

    /** The list content.json holds under key, or under content.key for the catalogue lists. */
    List<Map<String, Object>> contentList(String key) {
        Object value = content.containsKey(key) ? content.get(key) : map(content, "catalogue").get(key);
        return value == null ? List.of() : castList(value);
    }

    Map<String, Object> findContent(String hash) {
        for (String key : CONTENT_KINDS) {
            for (Map<String, Object> item : contentList(key + "s")) {
                if (hash.equals(item.get("hash")) || hash.equals(item.get("id"))) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Which kind of content a hash names: course, pack, program, playlist or collection. */
    String kindOf(String hash) {
        for (String key : CONTENT_KINDS) {
            for (Map<String, Object> item : contentList(key + "s")) {
                if (hash.equals(item.get("hash")) || hash.equals(item.get("id"))) {
                    return key;
                }
            }
        }
        return "course";
    }

    static String now() {
        return Instant.now().toString();
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> owner, String key) {
        return (Map<String, Object>) owner.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    static List<Map<String, Object>> list(Map<String, Object> owner, String key) {
        return castList(owner.computeIfAbsent(key, k -> new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> castList(Object value) {
        return (List<Map<String, Object>>) value;
    }
}

// A stand-in for the app's backend: the data fetchers of schema.graphqls. Queries read content.json
// and the signed-in user's state; mutations change that state. Nested fields are read from the maps
// the fetchers return (graphql-java's default property fetcher).
package stub;

import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.ExceptionWhileDataFetching;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.GraphqlErrorException;
import graphql.execution.DataFetcherExceptionHandlerParameters;
import graphql.execution.DataFetcherExceptionHandlerResult;
import java.util.concurrent.CompletableFuture;
import graphql.execution.CoercedVariables;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.NullValue;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.language.VariableReference;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stub.State.list;
import static stub.State.map;

final class Resolvers {
    static final String TOKEN = "token";

    private final State state;

    private Resolvers(State state) {
        this.state = state;
    }

    static GraphQL build(State state) throws IOException {
        TypeDefinitionRegistry registry;
        try (InputStream in = Resolvers.class.getResourceAsStream("/schema.graphqls")) {
            registry = new SchemaParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Resolvers r = new Resolvers(state);
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        for (String scalar : List.of("Date", "JSON", "BookmarkType", "ResetType", "UserEmailPreferenceType",
                "ProgressType", "PinnedItemType", "AgendaItemType", "ContentType", "PlaylistItemType",
                "CheckoutMode", "Platform")) {
            wiring.scalar(GraphQLScalarType.newScalar().name(scalar).coercing(PASS_THROUGH).build());
        }
        wiring.type("Widget", t -> t.typeResolver(env ->
                env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("widget"))));
        wiring.type("Query", t -> t
                .dataFetcher("content", env -> r.content(env))
                .dataFetcher("course", env -> r.course(env, env.getArgument("id")))
                .dataFetcher("avatars", env -> state.contentList("avatars"))
                .dataFetcher("backgroundSounds", env -> state.contentList("background_sounds"))
                .dataFetcher("experiments", env -> r.experiments(env))
                .dataFetcher("faqs", env -> state.contentList("faqs"))
                .dataFetcher("home", env -> r.widgets(env, "home"))
                .dataFetcher("explore", env -> r.widgets(env, "explore"))
                .dataFetcher("algoliaSearchKey", env -> "search-" + r.user(env).get("uuid"))
                .dataFetcher("algoliaRemoteConfig", env -> Map.of("top_terms", state.content.get("algolia_top_terms")))
                .dataFetcher("playlist", env -> r.playlist(env, env.getArgument("id")))
                .dataFetcher("priroRio", env -> r.priroRio(env))
                .dataFetcher("reflections", env -> r.reflections(env))
                .dataFetcher("remoteConfig", env -> state.content.get("remote_config"))
                .dataFetcher("userContentInfo", env -> new ArrayList<>(map(r.user(env), "content_info").values()))
                .dataFetcher("contentPointers", env -> new ArrayList<>(map(r.user(env), "pointers").values()))
                .dataFetcher("userPinnedItems", env -> list(r.user(env), "pinned"))
                .dataFetcher("userPlaylists", env -> list(r.user(env), "playlists"))
                .dataFetcher("me", env -> r.userView(r.user(env)))
                .dataFetcher("userRecommendedContentForCaldeLix", env -> r.recommendedForCaldeLix(env))
                .dataFetcher("userRecommendedPinnedItems", env -> r.recommendedPinned(env))
                .dataFetcher("contentHistory", env -> r.history(env)));
        wiring.type("Mutation", t -> t
                .dataFetcher("login", env -> r.login(env))
                .dataFetcher("pin", env -> {
                    state.issuePin((String) r.input(env).get("email"));
                    return Map.of("status", "sent");
                })
                .dataFetcher("googleLogin", env -> Map.of("status", "unsupported"))
                .dataFetcher("logout", env -> r.logout(env))
                .dataFetcher("addBookmark", env -> r.addBookmark(env))
                .dataFetcher("removeBookmarks", env -> r.removeBookmarks(env))
                .dataFetcher("addDevice", env -> r.addDevice(env))
                .dataFetcher("addProgressStart", env -> r.addProgressStart(env))
                .dataFetcher("addProgress", env -> r.addProgress(env))
                .dataFetcher("markAsUnplayed", env -> r.markAsUnplayed(env))
                .dataFetcher("markAsPlayed", env -> r.markAsPlayed(env))
                .dataFetcher("resetStandardContent", env -> r.resetContent(env, false))
                .dataFetcher("resetIntroCourses", env -> r.resetContent(env, true))
                .dataFetcher("subscribeGooglePlay", env -> r.subscribeGooglePlay(env))
                .dataFetcher("createStripeCheckoutSession", env -> r.checkoutSession(env))
                .dataFetcher("assignNewCaldeLix", env -> r.assignCaldeLix(env))
                .dataFetcher("createPlaylist", env -> r.createPlaylist(env))
                .dataFetcher("copyPlaylist", env -> r.copyPlaylist(env))
                .dataFetcher("deletePlaylist", env -> r.deletePlaylist(env))
                .dataFetcher("updatePlaylist", env -> r.updatePlaylist(env))
                .dataFetcher("renamePlaylist", env -> r.renamePlaylist(env))
                .dataFetcher("createTicket", env -> r.createTicket(env))
                .dataFetcher("enrollExperiment", env -> r.enrollExperiment(env))
                .dataFetcher("updateContentPointer", env -> r.updateContentPointer(env))
                .dataFetcher("hideContentPointer", env -> r.hideContentPointer(env))
                .dataFetcher("removeContentPointer", env -> r.removeContentPointer(env))
                .dataFetcher("resetPriroRio", env -> r.resetPriroRio(env))
                .dataFetcher("updateMomentsSettings", env -> r.updateSchedule(env, "moments_schedule"))
                .dataFetcher("updateQuotesSettings", env -> r.updateSchedule(env, "quotes_settings"))
                .dataFetcher("updateAvatar", env -> r.updateAvatar(env))
                .dataFetcher("updateEmailPreference", env -> r.updateEmailPreference(env))
                .dataFetcher("updateSettings", env -> r.updateSettings(env))
                .dataFetcher("updateMe", env -> r.updateMe(env))
                .dataFetcher("updateUserAgendaItem", env -> r.toggleItem(env, "agenda"))
                .dataFetcher("updateUserStatisticsItem", env -> r.toggleItem(env, "statistics_items"))
                .dataFetcher("updateUserPinnedItems", env -> r.updatePinned(env))
                .dataFetcher("redeemSharedToken", env -> r.redeemSharedToken(env)));
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry, wiring.build()))
                .defaultDataFetcherExceptionHandler(Resolvers::error)
                .build();
    }

    // ---- users

    /** The signed-in user, from the token the request carried; fails the field when there is none. */
    /** A resolver's own error goes out with its message and code as a server sends them. */
    private static CompletableFuture<DataFetcherExceptionHandlerResult> error(DataFetcherExceptionHandlerParameters params) {
        Throwable exception = params.getException();
        GraphQLError error = exception instanceof GraphqlErrorException
                ? GraphqlErrorBuilder.newError().message(exception.getMessage()).path(params.getPath())
                        .location(params.getSourceLocation()).extensions(((GraphqlErrorException) exception).getExtensions()).build()
                : new ExceptionWhileDataFetching(params.getPath(), exception, params.getSourceLocation());
        return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build());
    }

    private Map<String, Object> user(DataFetchingEnvironment env) {
        Map<String, Object> user = optionalUser(env);
        if (user == null) {
            throw GraphqlErrorException.newErrorException().message("You must be logged in to do this")
                    .extensions(Map.of("code", "UNAUTHENTICATED")).build();
        }
        return user;
    }

    private Map<String, Object> optionalUser(DataFetchingEnvironment env) {
        GraphQLContext context = env.getGraphQlContext();
        return state.userByToken(context.getOrDefault(TOKEN, ""));
    }

    private static final com.fasterxml.jackson.databind.ObjectMapper JSON_TEXT = new com.fasterxml.jackson.databind.ObjectMapper();

    /** Settings come as an object or as the JSON text of one. */
    private static Object settingsMap(Object settings) {
        if (!(settings instanceof String)) {
            return settings;
        }
        try {
            return JSON_TEXT.readValue((String) settings, Map.class);
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            return null;
        }
    }

    private Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.remove("pin");
        String first = (String) user.get("first_name");
        String last = (String) user.get("last_name");
        view.put("full_name", String.join(" ", first == null ? "" : first, last == null ? "" : last).trim());
        view.put("is_subscribed", Boolean.TRUE.equals(user.get("subscribed")));
        view.put("is_new", list(user, "history").isEmpty());
        view.put("role", "user");
        view.put("already_redeemed_trial", false);
        view.put("stripe_trial_redeemed", false);
        view.put("daily_duration_type", user.getOrDefault("daily_duration_type", 1));
        // The app reads the user's settings as one JSON text, as it writes them.
        try {
            view.put("settings", JSON_TEXT.writeValueAsString(map(user, "settings")));
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        view.put("statistics", statistics(user));
        int introDone = 0;
        for (Map<String, Object> course : state.contentList("courses")) {
            Map<?, ?> info = (Map<?, ?>) map(user, "content_info").get(course.get("hash"));
            if ("intro".equals(course.get("type")) && info != null && Boolean.TRUE.equals(info.get("is_finished"))) {
                introDone++;
            }
        }
        view.put("intro_course_completed_count", introDone);
        List<Map<String, Object>> preferences = new ArrayList<>();
        for (Object type : list(user, "email_preferences")) {
            preferences.add(Map.of("id", type));
        }
        view.put("email_preferences", preferences);
        for (Map<String, Object> avatar : state.contentList("avatars")) {
            if (avatar.get("id").equals(user.get("avatar_id"))) {
                view.put("avatar", avatar);
            }
        }
        return view;
    }

    private static Map<String, Object> statistics(Map<String, Object> user) {
        int sessions = 0;
        int duration = 0;
        int meditated = 0;
        Set<LocalDate> days = new HashSet<>();
        for (Map<String, Object> entry : list(user, "history")) {
            sessions++;
            duration += ((Number) entry.get("total_duration_seconds")).intValue();
            meditated += ((Number) entry.get("session_duration_seconds")).intValue();
            days.add(LocalDate.ofInstant(Instant.parse((String) entry.get("played_at")), ZoneOffset.UTC));
        }
        return Map.of("mindful_days", days.size(), "total_sessions", sessions,
                "total_duration_seconds", duration, "total_meditated_seconds", meditated);
    }

    private Object login(DataFetchingEnvironment env) {
        Map<String, Object> user = state.login(env.getArgument("email"), env.getArgument("pin"));
        if (user == null) {
            throw GraphqlErrorException.newErrorException().message("Wrong email or PIN")
                    .extensions(Map.of("code", "BAD_USER_INPUT")).build();
        }
        return userView(user);
    }

    private Object logout(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        String deviceToken = env.getArgument("device_token");
        list(user, "devices").removeIf(device -> deviceToken.equals(device.get("token")));
        state.logout(env.getGraphQlContext().getOrDefault(TOKEN, ""));
        return Map.of("message", "Signed out");
    }

    private Object subscribeGooglePlay(DataFetchingEnvironment env) {
        // The purchase is kept but can't be verified here: the paid state only changes through the
        // test call POST /test/subscription.
        Map<String, Object> user = user(env);
        list(user, "purchases").add(new LinkedHashMap<>(input(env)));
        return userView(user);
    }

    private Object checkoutSession(DataFetchingEnvironment env) {
        Map<String, Object> session = new LinkedHashMap<>(input(env));
        session.put("id", "checkout-" + state.nextId());
        list(user(env), "checkout_sessions").add(session);
        return session.get("id");
    }

    private Object updateAvatar(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        user.put("avatar_id", env.getArgument("imageId"));
        return userView(user);
    }

    private Object updateEmailPreference(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        @SuppressWarnings("unchecked")
        List<Object> preferences = (List<Object>) (List<?>) list(user, "email_preferences");
        Object type = env.getArgument("type");
        preferences.remove(type);
        if (Boolean.TRUE.equals(env.getArgument("active"))) {
            preferences.add(type);
        }
        return userView(user);
    }

    private Object updateSettings(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        Object settings = settingsMap(input(env).get("settings"));
        if (settings instanceof Map) {
            map(user, "settings").putAll(castMap(settings));
        }
        return Map.of("message", "Settings saved");
    }

    private Object updateMe(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        input(env).forEach((key, value) -> {
            if ("settings".equals(key) && settingsMap(value) instanceof Map) {
                map(user, "settings").putAll(castMap(settingsMap(value)));
            } else {
                user.put(key, value);
            }
        });
        return Map.of("id", user.get("id"));
    }

    private Object updateSchedule(DataFetchingEnvironment env, String key) {
        Map<String, Object> user = user(env);
        Map<String, Object> data = input(env);
        Map<String, Object> schedule = map(user, key);
        schedule.put("is_active", data.get("is_active"));
        schedule.put("start_time_local", data.get("start_time"));
        schedule.put("end_time_local", data.get("end_time"));
        return "quotes_settings".equals(key) ? Map.of("quotes_settings", schedule) : Map.of("id", user.get("id"));
    }

    private Object addDevice(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        Map<String, Object> device = new LinkedHashMap<>(input(env));
        list(user, "devices").removeIf(d -> d.get("token").equals(device.get("token")));
        device.put("id", state.nextId());
        list(user, "devices").add(device);
        return device;
    }

    private Object createTicket(DataFetchingEnvironment env) {
        Map<String, Object> ticket = new LinkedHashMap<>(input(env));
        ticket.put("id", state.nextId());
        list(user(env), "tickets").add(ticket);
        return Map.of("message", "Ticket " + ticket.get("id") + " received");
    }

    private Object redeemSharedToken(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        String token = env.getArgument("token");
        for (Map<String, Object> other : state.accounts()) {
            if (other != user && token.equals(other.get("share_code"))) {
                list(user, "redeemed_tokens").add(Map.of("token", token, "from", other.get("id")));
                return Map.of("token", token);
            }
        }
        throw GraphqlErrorException.newErrorException().message("Unknown shared token").build();
    }

    // ---- content

    private Object content(DataFetchingEnvironment env) {
        Map<String, Object> user = optionalUser(env);
        boolean subscribed = user != null && Boolean.TRUE.equals(user.get("subscribed"));
        Map<String, Object> content = new LinkedHashMap<>(castMap(state.content.get("catalogue")));
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map<String, Object> course : state.contentList("courses")) {
            Map<String, Object> copy = new LinkedHashMap<>(course);
            copy.put("is_unlocked", subscribed || Boolean.TRUE.equals(course.get("is_free")));
            courses.add(copy);
        }
        content.put("courses", courses);
        return content;
    }

    /** One course of the content by hash (or id), unlocked as in content; null when there is none. */
    @SuppressWarnings("unchecked")
    private Object course(DataFetchingEnvironment env, String id) {
        for (Object course : (List<Object>) castMap(content(env)).get("courses")) {
            Map<String, Object> found = castMap(course);
            if (id.equals(found.get("hash")) || id.equals(found.get("id"))) {
                return found;
            }
        }
        return null;
    }

    private Object widgets(DataFetchingEnvironment env, String key) {
        Map<String, Object> user = optionalUser(env);
        List<Map<String, Object>> widgets = new ArrayList<>();
        for (Map<String, Object> widget : state.contentList(key)) {
            // The pinned and up-next widgets show only when the user has something for them.
            boolean empty = user == null
                    ? List.of("WidgetPinned", "WidgetUpNext").contains(widget.get("widget"))
                    : ("WidgetPinned".equals(widget.get("widget")) && list(user, "pinned").isEmpty())
                    || ("WidgetUpNext".equals(widget.get("widget")) && map(user, "pointers").isEmpty());
            Map<String, Object> copy = new LinkedHashMap<>(widget);
            copy.put("active", !empty && !Boolean.FALSE.equals(widget.get("active")));
            widgets.add(copy);
        }
        return widgets;
    }

    private Object experiments(DataFetchingEnvironment env) {
        Map<String, Object> user = optionalUser(env);
        List<Map<String, Object>> experiments = new ArrayList<>();
        for (Map<String, Object> experiment : state.contentList("experiments")) {
            Map<String, Object> copy = new LinkedHashMap<>(experiment);
            // The variant the user is enrolled in (its id), as the app reads it; null when none.
            copy.put("variant_assigned", user == null ? null : map(user, "experiments").get(experiment.get("id")));
            experiments.add(copy);
        }
        return experiments;
    }

    private Object enrollExperiment(DataFetchingEnvironment env) {
        String id = env.getArgument("id");
        String variant = env.getArgument("variant_id");
        for (Map<String, Object> experiment : state.contentList("experiments")) {
            for (Map<String, Object> v : State.castList(experiment.get("variants"))) {
                if (id.equals(experiment.get("id")) && variant.equals(v.get("id"))) {
                    map(user(env), "experiments").put(id, variant);
                    return Map.of("variant_assigned", variant);
                }
            }
        }
        throw GraphqlErrorException.newErrorException().message("Unknown experiment or variant").build();
    }

    /** The in-app prompt, until the user dismissed it (resetPriroRio); each reset is counted on the user. */
    private Object priroRio(DataFetchingEnvironment env) {
        if (((Number) user(env).getOrDefault("prompt_resets", 0)).intValue() > 0) {
            return null;
        }
        return state.content.get("priro_rio");
    }

    private Object resetPriroRio(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        int resets = ((Number) user.getOrDefault("prompt_resets", 0)).intValue() + 1;
        user.put("prompt_resets", resets);
        return Map.of("message", "Prompt reset (" + resets + ")");
    }

    /** Reflections: the items the user finished lately, to look back on for a day. */
    private Object reflections(DataFetchingEnvironment env) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> info : map(user(env), "content_info").values().stream().map(Resolvers::castMap).toList()) {
            if (Boolean.TRUE.equals(info.get("is_finished"))) {
                items.add(Map.of("id", info.get("hash"), "hash", info.get("hash"), "type", info.get("type")));
            }
        }
        return Map.of("expiry_date", Instant.now().plusSeconds(24 * 3600).toString(), "items", items);
    }

    private Object recommendedForCaldeLix(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        List<Map<String, Object>> unfinished = new ArrayList<>();
        for (Map<String, Object> course : state.contentList("courses")) {
            Map<?, ?> info = (Map<?, ?>) map(user, "content_info").get(course.get("hash"));
            if (info == null || !Boolean.TRUE.equals(info.get("is_finished"))) {
                unfinished.add(Map.of("hash", course.get("hash"), "title", course.get("title"),
                        "description", course.get("description")));
            }
        }
        List<Object> packs = new ArrayList<>();
        for (Map<String, Object> pack : state.contentList("packs")) {
            packs.add(pack.get("id"));
        }
        int half = Math.min(2, unfinished.size());
        return Map.of("post_day_session_content", unfinished.subList(0, half),
                "post_part_content", unfinished.subList(half, Math.min(half + 2, unfinished.size())),
                "related_pack_ids", packs);
    }

    private Object assignCaldeLix(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        List<Map<String, Object>> programs = state.contentList("programs");
        if (programs.isEmpty()) {
            return null;
        }
        int next = (((Number) user.getOrDefault("program_index", -1)).intValue() + 1) % programs.size();
        user.put("program_index", next);
        return Map.of("id", programs.get(next).get("id"));
    }

    private Object recommendedPinned(DataFetchingEnvironment env) {
        Set<Object> pinned = new HashSet<>();
        for (Map<String, Object> item : list(user(env), "pinned")) {
            pinned.add(item.get("hash"));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> course : state.contentList("courses")) {
            if (!pinned.contains(course.get("hash")) && items.size() < 3) {
                items.add(Map.of("id", course.get("hash"), "hash", course.get("hash"), "type", "course"));
            }
        }
        return items;
    }

    // ---- progress and bookmarks

    private Map<String, Object> info(Map<String, Object> user, String hash, Object type) {
        Map<String, Object> info = map(map(user, "content_info"), hash);
        info.put("hash", hash);
        if (type != null || !info.containsKey("type")) {
            info.put("type", type != null ? String.valueOf(type) : state.kindOf(hash));
        }
        info.putIfAbsent("is_finished", false);
        info.putIfAbsent("is_bookmark", false);
        info.putIfAbsent("position_seconds", 0);
        return info;
    }

    private Object addBookmark(DataFetchingEnvironment env) {
        String hash = env.getArgument("hash");
        Map<String, Object> info = info(user(env), hash, env.getArgument("type"));
        info.put("is_bookmark", true);
        Object date = env.getArgument("date");
        info.put("bookmarked_at", date != null ? date : State.now());
        return List.of(Map.of("id", hash));
    }

    private Object removeBookmarks(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        List<Map<String, Object>> removed = new ArrayList<>();
        for (Object item : (List<?>) env.getArgument("items")) {
            String hash = (String) castMap(item).get("hash");
            Map<String, Object> info = castMap(map(user, "content_info").get(hash));
            if (info != null) {
                info.put("is_bookmark", false);
                info.remove("bookmarked_at");
                removed.add(Map.of("id", hash));
            }
        }
        return removed;
    }

    private Object addProgressStart(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        Map<String, Object> data = input(env);
        Object hash = data.get("course_hash") != null ? data.get("course_hash") : data.get("course_id");
        Map<String, Object> session = new LinkedHashMap<>(data);
        session.put("id", state.nextId());
        session.put("started_at", State.now());
        list(user, "sessions").add(session);
        if (hash != null) {
            info(user, String.valueOf(hash), null).put("last_played_at", State.now());
        }
        return Map.of("id", session.get("id"));
    }

    /**
     * A finished listen: marks the item played, and adds it to the history the statistics count. One heard to its end
     * (or to the app's read threshold before it) keeps no position (it plays from its start again); one stopped partway
     * keeps where it stopped.
     */
    private Object addProgress(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        Map<String, Object> data = input(env);
        String hash = (String) data.get("hash");
        Map<String, Object> info = info(user, hash, null);
        Object finishedAt = data.get("finished_at");
        info.put("is_finished", true);
        info.put("last_finished_at", finishedAt);
        info.put("last_played_at", finishedAt);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", state.nextId());
        entry.put("hash", hash);
        entry.put("played_at", finishedAt);
        entry.put("type", info.get("type"));
        int duration = ((Number) data.get("duration_seconds")).intValue();
        info.put("position_seconds", heardToItsEnd(state.findContent(hash), duration) ? 0 : duration);
        Object session = data.get("session_duration_seconds");
        entry.put("session_duration_seconds", session == null ? duration : ((Number) session).intValue());
        entry.put("total_duration_seconds", duration);
        int times = 1;
        for (Map<String, Object> earlier : list(user, "history")) {
            if (hash.equals(earlier.get("hash"))) {
                times++;
            }
        }
        entry.put("total_sessions", times);
        list(user, "history").add(entry);
        point(user, hash, duration, finishedAt);
        return Map.of("hash", hash);
    }

    /**
     * As a backend does, a listen moves the up next pointer of its course's primary pack: to the course while the
     * listen stops partway in the track served for it (the user is in the middle of it: heardToItsEnd), else to the pack's next course
     * (none left: no pointer).
     */
    private void point(Map<String, Object> user, String hash, int seconds, Object playedAt) {
        Map<String, Object> course = state.findContent(hash);
        Object packs = course == null ? null : course.get("packs_info");
        for (Map<String, Object> info : packs == null ? List.<Map<String, Object>>of() : State.castList(packs)) {
            String parent = (String) info.get("pack_hash");
            Map<String, Object> pack = state.findContent(parent);
            if (!Boolean.TRUE.equals(info.get("is_primary_pack")) || pack == null) {
                continue;
            }
            List<Map<String, Object>> courses = new ArrayList<>(State.castList(pack.get("courses_info")));
            courses.sort(Comparator.comparing(c -> ((Number) c.get("course_number")).intValue()));
            int index = 0;
            while (index < courses.size() && !hash.equals(courses.get(index).get("course_hash"))) {
                index++;
            }
            boolean finished = heardToItsEnd(course, seconds);
            String next = !finished ? hash : index + 1 < courses.size() ? (String) courses.get(index + 1).get("course_hash") : null;
            if (next == null) {
                map(user, "pointers").remove(parent);
                continue;
            }
            Map<String, Object> pointer = map(map(user, "pointers"), parent);
            pointer.putIfAbsent("id", state.nextId());
            pointer.putAll(Map.of("hash", next, "parent_hash", parent, "last_played_at", playedAt, "hide_from_up_next", false));
        }
    }

    /**
     * Whether a listen of [seconds] reached the end of the course's track (the shorter of its length and the one served),
     * or the app's read threshold before it (5 seconds for a track of up to 2 minutes, else 30), as the app counts it.
     */
    private static boolean heardToItsEnd(Map<String, Object> course, int seconds) {
        Map<String, Object> audio = course == null ? null : castMap(course.get("audio"));
        if (audio == null) {
            return false;
        }
        int track = Math.min(((Number) audio.get("length")).intValue(), BackendStub.trackSeconds((String) audio.get("url")));
        return seconds >= track - (track <= 120 ? 5 : 30);
    }

    /** Marks an item played without a listen: finished now, with no position to resume and no history entry. */
    private Object markAsPlayed(DataFetchingEnvironment env) {
        String hash = env.getArgument("hash");
        Map<String, Object> info = info(user(env), hash, null);
        info.put("is_finished", true);
        info.put("position_seconds", 0);
        info.put("last_finished_at", State.now());
        return List.of(Map.of("id", hash));
    }

    private Object markAsUnplayed(DataFetchingEnvironment env) {
        String hash = env.getArgument("hash");
        Map<String, Object> info = castMap(map(user(env), "content_info").get(hash));
        if (info == null) {
            return List.of();
        }
        unplay(info);
        return List.of(Map.of("id", hash));
    }

    private Object resetContent(DataFetchingEnvironment env, boolean introOnly) {
        Map<String, Object> user = user(env);
        List<Map<String, Object>> reset = new ArrayList<>();
        for (Object value : map(user, "content_info").values()) {
            Map<String, Object> info = castMap(value);
            Map<String, Object> item = state.findContent((String) info.get("hash"));
            // The intro course: the sessions of the intro pack.
            Object packs = item == null ? null : item.get("packs_info");
            boolean intro = item != null && "intro".equals(item.get("type")) || packs != null && State.castList(packs).stream()
                    .map(pack -> state.findContent((String) pack.get("pack_hash"))).anyMatch(pack -> pack != null && "intro".equals(pack.get("type")));
            if ((intro || !introOnly) && Boolean.TRUE.equals(info.get("is_finished"))) {
                unplay(info);
                reset.add(Map.of("id", info.get("hash")));
            }
        }
        return reset;
    }

    private static void unplay(Map<String, Object> info) {
        info.put("is_finished", false);
        info.put("position_seconds", 0);
        info.remove("last_finished_at");
    }

    private Object history(DataFetchingEnvironment env) {
        List<Map<String, Object>> history = new ArrayList<>(list(user(env), "history"));
        history.sort(Comparator.comparing((Map<String, Object> e) -> (String) e.get("played_at")).reversed());
        int offset = Math.max(0, env.<Integer>getArgument("offset"));
        int limit = Math.max(0, env.<Integer>getArgument("limit"));
        return history.subList(Math.min(offset, history.size()), Math.min(offset + limit, history.size()));
    }

    // ---- content pointers (up next)

    private Object updateContentPointer(DataFetchingEnvironment env) {
        Map<String, Object> data = input(env);
        String parent = (String) data.get("parent_hash");
        Map<String, Object> pointer = map(map(user(env), "pointers"), parent);
        pointer.putIfAbsent("id", state.nextId());
        pointer.put("hash", data.get("hash"));
        pointer.put("parent_hash", parent);
        pointer.put("last_played_at", data.get("last_played_at") != null ? data.get("last_played_at") : State.now());
        pointer.put("hide_from_up_next", false);
        return List.of(Map.of("hash", data.get("hash")));
    }

    private Object hideContentPointer(DataFetchingEnvironment env) {
        Map<String, Object> pointer = castMap(map(user(env), "pointers").get(env.<String>getArgument("parent_hash")));
        if (pointer == null) {
            return List.of();
        }
        pointer.put("hide_from_up_next", true);
        return List.of(Map.of("hash", pointer.get("hash")));
    }

    private Object removeContentPointer(DataFetchingEnvironment env) {
        Map<String, Object> pointer = castMap(map(user(env), "pointers").remove(env.<String>getArgument("parent_hash")));
        return pointer == null ? List.of() : List.of(Map.of("hash", pointer.get("hash")));
    }

    // ---- playlists, pinned items, agenda

    private Object playlist(DataFetchingEnvironment env, String id) {
        for (Map<String, Object> playlist : list(user(env), "playlists")) {
            if (id.equals(playlist.get("id"))) {
                return playlist;
            }
        }
        for (Map<String, Object> playlist : state.contentList("playlists")) {
            if (id.equals(playlist.get("id"))) {
                return playlist;
            }
        }
        throw GraphqlErrorException.newErrorException().message("No playlist " + id).build();
    }

    private Object createPlaylist(DataFetchingEnvironment env) {
        Map<String, Object> data = input(env);
        Map<String, Object> playlist = newPlaylist((String) data.get("title"), (String) data.get("description"),
                (String) data.get("client_id"), data.get("items") == null ? List.of() : data.get("items"));
        list(user(env), "playlists").add(playlist);
        return playlist;
    }

    private Object copyPlaylist(DataFetchingEnvironment env) {
        Map<String, Object> source = castMap(playlist(env, env.getArgument("id")));
        Map<String, Object> copy = newPlaylist((String) source.get("title"), (String) source.get("description"),
                env.getArgument("client_id"), source.get("items"));
        list(user(env), "playlists").add(copy);
        return copy;
    }

    private Map<String, Object> newPlaylist(String title, String description, String clientId, Object items) {
        Map<String, Object> playlist = new LinkedHashMap<>();
        playlist.put("id", state.nextId());
        playlist.put("client_id", clientId);
        playlist.put("title", title);
        playlist.put("description", description);
        playlist.put("type", "user");
        playlist.put("items", new ArrayList<>((List<?>) items));
        playlist.put("created_at", State.now());
        playlist.put("updated_at", State.now());
        return playlist;
    }

    private Object deletePlaylist(DataFetchingEnvironment env) {
        String id = env.getArgument("id");
        boolean removed = list(user(env), "playlists").removeIf(p -> id.equals(p.get("id")));
        if (!removed) {
            throw GraphqlErrorException.newErrorException().message("No playlist " + id).build();
        }
        return Map.of("message", "Playlist deleted");
    }

    // ---- a user's playlist replaced or renamed

    private Map<String, Object> userPlaylist(DataFetchingEnvironment env, String id) {
        for (Map<String, Object> playlist : list(user(env), "playlists")) {
            if (id.equals(playlist.get("id"))) {
                return playlist;
            }
        }
        throw GraphqlErrorException.newErrorException().message("No playlist " + id + " of this user").build();
    }

    /** The fields the input gives replace the playlist's; those it leaves out stay. */
    private Object updatePlaylist(DataFetchingEnvironment env) {
        Map<String, Object> playlist = userPlaylist(env, env.getArgument("id"));
        Map<String, Object> data = input(env);
        for (String field : List.of("title", "description")) {
            if (data.containsKey(field)) {
                playlist.put(field, data.get(field));
            }
        }
        if (data.get("items") != null) {
            playlist.put("items", new ArrayList<>((List<?>) data.get("items")));
        }
        playlist.put("updated_at", State.now());
        return playlist;
    }

    private Object renamePlaylist(DataFetchingEnvironment env) {
        Map<String, Object> playlist = userPlaylist(env, env.getArgument("id"));
        playlist.put("title", env.getArgument("name"));
        playlist.put("updated_at", State.now());
        return playlist;
    }

    /** The app sends the whole pinned list; items keep the time they were first pinned. */
    private Object updatePinned(DataFetchingEnvironment env) {
        Map<String, Object> user = user(env);
        Map<Object, Map<String, Object>> before = new LinkedHashMap<>();
        for (Map<String, Object> item : list(user, "pinned")) {
            before.put(item.get("hash"), item);
        }
        List<Map<String, Object>> pinned = new ArrayList<>();
        for (Object value : (List<?>) env.getArgument("data")) {
            Map<String, Object> data = castMap(value);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", data.get("hash"));
            item.put("hash", data.get("hash"));
            item.put("type", data.get("type"));
            Map<String, Object> old = before.get(data.get("hash"));
            item.put("pinned_at", data.get("pinned_at") != null ? data.get("pinned_at")
                    : old != null ? old.get("pinned_at") : State.now());
            pinned.add(item);
        }
        user.put("pinned", pinned);
        return pinned;
    }

    private Object toggleItem(DataFetchingEnvironment env, String key) {
        List<Map<String, Object>> items = list(user(env), key);
        Map<String, Object> data = input(env);
        items.removeIf(item -> item.get("id").equals(data.get("id")));
        if (Boolean.TRUE.equals(env.getArgument("active"))) {
            items.add(Map.of("id", data.get("id"), "type", data.get("type")));
        }
        return items;
    }

    // ---- helpers

    private static Map<String, Object> input(DataFetchingEnvironment env) {
        Object data = env.getArgument("data");
        return data == null ? Map.of() : castMap(data);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    /** Date, JSON and the enums whose values the app does not hold: values go through as they are. */
    private static final Coercing<Object, Object> PASS_THROUGH = new Coercing<>() {
        @Override
        public Object serialize(Object value, GraphQLContext context, Locale locale) {
            return value;
        }

        @Override
        public Object parseValue(Object value, GraphQLContext context, Locale locale) {
            return value;
        }

        @Override
        public Object parseLiteral(Value<?> value, CoercedVariables variables, GraphQLContext context, Locale locale) {
            return literal(value, variables);
        }
    };

    private static Object literal(Value<?> value, CoercedVariables variables) {
        if (value instanceof StringValue s) return s.getValue();
        if (value instanceof IntValue i) return i.getValue().intValue();
        if (value instanceof FloatValue f) return f.getValue().doubleValue();
        if (value instanceof BooleanValue b) return b.isValue();
        if (value instanceof EnumValue e) return e.getName();
        if (value instanceof NullValue) return null;
        if (value instanceof VariableReference v) return variables.get(v.getName());
        if (value instanceof ArrayValue a) {
            List<Object> items = new ArrayList<>();
            a.getValues().forEach(item -> items.add(literal(item, variables)));
            return items;
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        ((ObjectValue) value).getObjectFields().forEach(f -> fields.put(f.getName(), literal(f.getValue(), variables)));
        return fields;
    }
}

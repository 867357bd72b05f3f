/*
 * A stateless singleton, reached through INSTANCE, that combines static helpers with many small
 * interface implementations; INSTANCE is its only field. The static helpers decode
 * BackgroundAudioData JSON, map a scale factor to a ScaleLevel, read an arity out of a class name,
 * and convert media item DRM data to and from JSONObject. mediaItemToJson writes the uuid,
 * licenseUri and requestHeaders keys that applyDrmConfiguration reads back. Most instance methods
 * return fixed values or throw. The rest trim stack traces, unwrap a Task into a Bundle, clear a
 * list and build Compose color State.
 */
package app.storage3;

import app.functions.d0_2;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.audio.BackgroundAudioData;
import app.json.JsonProvider;
import app.scale.ScaleLevel;

import com.google.android.gms.tasks.Task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import l8.g0_2;
import l8.l0_2;

import org.json.JSONException;
import org.json.JSONObject;

import xq.q0_2;

import y.y_2;

public final class DefaultCallbacks implements am.c_2, c8.b_2, kotlin.coroutines.f_2, y_2, qs0.j_2, d9.c_2, ds.a,
        hh.n_2, ha.j_2, ep.a, ms.i_2 {
    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();

    /**
     * Returns null both for null input and when the decode call throws anything. The failure goes
     * to l71.c_2.a.d with the class's simple name, so a caller cannot tell a bad string from a
     * missing one.
     */
    public static final BackgroundAudioData decodeBackgroundAudioData(String json) {
        if (json == null) {
            return null;
        }
        Object decoded;
        try {
            decoded = JsonProvider.json.c(json, BackgroundAudioData.Companion.serializer());
        } catch (Throwable error) {
            l71.c_2.a.d("Failed to decode JSON to "
                    + Reflection.getOrCreateKotlinClass(BackgroundAudioData.class).getSimpleName(), error);
            return null;
        }
        return (BackgroundAudioData) decoded;
    }

    /**
     * Returns the first entry, in getEntries order, whose percent equals 100 times scale truncated
     * by the int cast, so 1.255 gives 125. When no entry matches, it returns ScaleLevel.One rather
     * than null.
     */
    public static ScaleLevel levelForScale(float scale) {
        for (ScaleLevel level : ScaleLevel.getEntries()) {
            if (level.getPercent() == (int) (100 * scale)) {
                return level;
            }
        }
        return ScaleLevel.One;
    }

    /**
     * Writes the item under mediaId, title, uri and mimeType. A drmConfiguration object is nested
     * only when localConfiguration.c is non-null.
     */
    public static JSONObject mediaItemToJson(l0_2 mediaItem) throws JSONException {
        g0_2 localConfiguration = mediaItem.b;
        JSONObject object = new JSONObject();
        object.put("mediaId", mediaItem.a);
        object.put("title", mediaItem.d.a);
        object.put("uri", localConfiguration.a.toString());
        object.put("mimeType", localConfiguration.b);
        l8.d0_2 drmConfiguration = localConfiguration.c;
        if (drmConfiguration != null) {
            JSONObject drmObject = new JSONObject();
            drmObject.put("uuid", drmConfiguration.a);
            drmObject.put("licenseUri", drmConfiguration.b);
            drmObject.put("requestHeaders", new JSONObject(drmConfiguration.c));
            object.put("drmConfiguration", drmObject);
        }
        return object;
    }

    /**
     * Returns null unless the item has both a local configuration and DRM data and the scheme
     * equals l8.l.e (widevine) or l8.l.f (playready). withCredentials is always false, licenseUrl
     * is added only for a non-null URI, and headers only when there is at least one.
     */
    public static JSONObject drmConfigurationToJson(l0_2 mediaItem) throws JSONException {
        g0_2 localConfiguration = mediaItem.b;
        if (localConfiguration != null) {
            l8.d0_2 drmConfiguration = localConfiguration.c;
            if (drmConfiguration != null) {
                UUID scheme = drmConfiguration.a;
                q0_2 headers = drmConfiguration.c;
                String protectionSystem;
                if (l8.l.e.equals(scheme)) {
                    protectionSystem = "widevine";
                } else {
                    if (!l8.l.f.equals(scheme)) {
                        return null;
                    }
                    protectionSystem = "playready";
                }
                JSONObject object = new JSONObject();
                object.put("withCredentials", false);
                object.put("protectionSystem", protectionSystem);
                Uri licenseUri = drmConfiguration.b;
                if (licenseUri != null) {
                    object.put("licenseUrl", licenseUri);
                }
                if (!headers.isEmpty()) {
                    object.put("headers", new JSONObject(headers));
                }
                return object;
            }
        }
        return null;
    }

    /**
     * Only the first candidate whose a equals packageFqName and whose b is a case-sensitive prefix
     * of className is tried. If its suffix fails, null is returned without trying later
     * candidates.
     */
    public static ky.d_2 functionKindOf(String className, lz.c_2 packageFqName) {
        ky.e_2 kind = null;
        for (ky.e_2 candidate : ky.e_2.values()) {
            if (Intrinsics.areEqual(candidate.a, packageFqName) && StringsKt.startsWith(className, candidate.b, false)) {
                kind = candidate;
                break;
            }
        }
        if (kind != null) {
            String suffix = className.substring(kind.b.length());
            // The suffix must be a non-empty run of decimal digits.
            Integer arity = null;
            if (suffix.length() != 0) {
                int value = 0;
                boolean digitsOnly = true;
                for (int index = 0; index < suffix.length(); index++) {
                    // Subtracting 48, the code of '0', maps '0' to '9' onto 0 to 9, and any other
                    // char falls outside that range. With a prefix of "Fn", "Fn12" gives arity 12,
                    // while "Fn" or "Fn1a" gives null.
                    int digit = suffix.charAt(index) - 48;
                    if (digit < 0 || digit >= 10) {
                        digitsOnly = false;
                        break;
                    }
                    value = value * 10 + digit;
                }
                if (digitsOnly) {
                    arity = value;
                }
            }
            if (arity != null) {
                return new ky.d_2(kind, arity);
            }
        }
        return null;
    }

    /**
     * Rebuilds DRM data from the nested object and stores it in builder.f. getString and
     * getJSONObject throw JSONException when a key is absent, and UUID.fromString rejects a
     * malformed uuid. Every header value is read back as a string.
     */
    public static void applyDrmConfiguration(JSONObject object, cn.c_2 builder) throws JSONException {
        ec.a drmBuilder = new ec.a(UUID.fromString(object.getString("uuid")));
        String licenseUri = object.getString("licenseUri");
        drmBuilder.e = licenseUri == null ? null : Uri.parse(licenseUri);
        JSONObject requestHeaders = object.getJSONObject("requestHeaders");
        HashMap<String, String> headers = new HashMap<>();
        Iterator<String> keys = requestHeaders.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            headers.put(key, requestHeaders.getString(key));
        }
        drmBuilder.f = q0_2.b(headers);
        builder.f = new l8.d0_2(drmBuilder).a();
    }

    /**
     * Throws for every format, while b reports no format as supported and k returns 1 for any
     * format.
     */
    @Override
    public ha.l a(l8.u_2 format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean b(l8.u_2 format) {
        return false;
    }

    /**
     * c and e always throw NoSuchElementException, and next always returns false.
     */
    @Override
    public long c() {
        throw new NoSuchElementException();
    }

    /**
     * For example, 3000 frames keep indices 0 to 511 and 2488 to 2999. An array of 1024 or fewer
     * frames is returned as the same array.
     */
    @Override
    public StackTraceElement[] d(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        // Keeps the first and the last 512 frames.
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public long e() {
        throw new NoSuchElementException();
    }

    /**
     * Each branch opens a replace group with its own key, so Compose keeps their slots apart when
     * the check flips. The color comes from the consumed local's e() or from f2.u_2.h.
     */
    @Override
    public State f(int state, boolean enabled, boolean focused, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(48957298);
        long color;
        if (qs0.s_2.p(state, 4)) {
            composerImpl.startReplaceGroup(-196669059);
            color = ((nt0.c_2) composerImpl.consume(nt0.d_2.a)).e();
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-196667843);
            composerImpl.endReplaceGroup();
            color = f2.u_2.h;
        }
        return d0_2.f(color, composerImpl, false);
    }

    /**
     * Casts the argument to List and empties it in place.
     */
    @Override
    public void g(Object list) {
        ((List) list).clear();
    }

    /**
     * h, j, n and t return 0, and p returns 0L, whatever the input.
     */
    @Override
    public float h() {
        return 0.0F;
    }

    /**
     * On success the result is cast to Bundle. Otherwise the error is logged under tag Rpc only
     * when DEBUG (3) is loggable, and an IOException with message SERVICE_NOT_AVAILABLE is thrown
     * with the task's exception as cause.
     */
    @Override
    public Object i(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    @Override
    public float j(float value, long nanos) {
        return 0.0F;
    }

    @Override
    public int k(l8.u_2 format) {
        return 1;
    }

    /**
     * Always uses the fixed f2.u_2.h color, ignoring state, enabled and focused.
     */
    @Override
    public State l(int state, boolean enabled, boolean focused, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1533898704);
        return d0_2.f(f2.u_2.h, composerImpl, false);
    }

    @Override
    public float n(float value, float velocity, long nanos) {
        return 0.0F;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public long p(float value) {
        return 0L;
    }

    @Override
    public float t(float value, float velocity) {
        return 0.0F;
    }

    @Override
    public boolean t0(Object item) {
        return ((ls.c_2) item).e;
    }

    /**
     * Uses the consumed local's z() color when disabled and y() when enabled. state and focused
     * are not read.
     */
    @Override
    public State v(int state, boolean enabled, boolean focused, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(770371835);
        long color;
        if (!enabled) {
            composerImpl.startReplaceGroup(1592965102);
            color = ((nt0.c_2) composerImpl.consume(nt0.d_2.a)).z();
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(1592966989);
            color = ((nt0.c_2) composerImpl.consume(nt0.d_2.a)).y();
            composerImpl.endReplaceGroup();
        }
        return d0_2.f(color, composerImpl, false);
    }
}

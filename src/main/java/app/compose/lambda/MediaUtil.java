/*
 * Static helpers around Android platform APIs, several of them guarded by an SDK level 31 check.
 * They cover log session ids for DRM and media formats, render effects, view translation of
 * semantics nodes, audio descriptor parsing, font weight adjustment, sampled bitmap decoding,
 * rounded display corners and job stop reasons. Both translation helpers find a node the same way:
 * the id goes through cacheOwner.e().b, then to s_2.a, then to its config d.
 */
package app.compose.lambda;

import app.functions.FunctionAdapter;

import app.navigation4.MappingFunction;

import app.sort.BackgroundColorMapper;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.media.AudioDescriptor;
import android.media.MediaDrm;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.os.Build;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import androidx.work.impl.background.systemjob.SystemJobService;

import bm.b2_2;

import f2.p_2;

import h3.m;
import h3.n_2;
import h3.r_2;
import h3.s_2;
import h3.v_2;
import h3.z_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

import l8.s0_2;

import o3.q_2;

import app.util2.h0_2;

import app.android.context.b0_2;
import app.android.context.d0_2;

import xq.e2_2;
import xq.k0_2;
import xq.n0_2;

import app.view2.w_2;

public abstract class MediaUtil {
    /**
     * Nothing is set when the holder's id equals t8.e_2.b(); otherwise the id is set on the
     * playback component of the given DRM session.
     */
    public static void applyDrmLogSessionId(MediaDrm mediaDrm, byte[] sessionId, t8.k_2 sessionHolder) {
        LogSessionId logSessionId = sessionHolder.a();
        if (logSessionId.equals(t8.e_2.b())) {
            return;
        }
        mediaDrm.getPlaybackComponent(sessionId).setLogSessionId(logSessionId);
    }

    /**
     * Uses the same check as applyDrmLogSessionId. configuration.b must hold a MediaFormat, which
     * receives the id string under log-session-id.
     */
    public static void applyMediaLogSessionId(b2_2 configuration, t8.k_2 sessionHolder) {
        LogSessionId logSessionId = sessionHolder.a();
        if (logSessionId.equals(t8.e_2.b())) {
            return;
        }
        ((MediaFormat) configuration.b).setString("log-session-id", logSessionId.getStringId());
    }

    /**
     * A null effect clears the node's effect; otherwise a() supplies the platform effect.
     */
    public static void applyRenderEffectNode(RenderNode renderNode, p_2 renderEffect) {
        renderNode.setRenderEffect(renderEffect != null ? renderEffect.a() : null);
    }

    public static void applyRenderEffectView(View view, p_2 renderEffect) {
        view.setRenderEffect(renderEffect != null ? renderEffect.a() : null);
    }

    /**
     * Delivers each response's android:text value to its semantics node by invoking the Function1
     * stored under m.l_2, with the text wrapped in k3.g_2; the Boolean it returns is not used. A
     * missing response, text, node entry, node, action or function silently skips that entry.
     */
    public static void applyTranslationResponses(CacheOwner cacheOwner, LongSparseArray longSparseArray) {
        int size = longSparseArray.size();
        for (int index = 0; index < size; index++) {
            long key = longSparseArray.keyAt(index);
            ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) longSparseArray.get(key);
            if (viewTranslationResponse != null) {
                TranslationResponseValue value = viewTranslationResponse.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        // The long key is narrowed to int, so keys outside int range lose their
                        // high bits.
                        s_2 nodeEntry = (s_2) cacheOwner.e().b((int) key);
                        if (nodeEntry != null) {
                            r_2 node = nodeEntry.a;
                            if (node != null) {
                                n_2 config = node.d;
                                z_2 propertyKey = m.l_2;
                                Object action = config.a.g(propertyKey);
                                if (action == null) {
                                    action = null;
                                }
                                h3.a semanticsAction = (h3.a) action;
                                if (semanticsAction != null) {
                                    Function1 function1 = (Function1) semanticsAction.b;
                                    if (function1 != null) {
                                        Boolean handled = (Boolean) function1.invoke(new k3.g_2(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns e2_2.e below SDK 31 or for a null list. Otherwise only descriptors with standard 1
     * are read. A payload that is not exactly 3 bytes is logged and skipped. In a valid one, the
     * low 3 bits of byte 0 plus one give the channel count, which is added only when bits 3 to 6
     * equal 1.
     */
    public static n0_2 buildAudioChannelSet(List list) {
        if (Build.VERSION.SDK_INT >= 31 && list != null) {
            // Ordered by the reversed comparator from BackgroundColorMapper(1); entries that
            // compare equal are kept once.
            TreeSet treeSet = new TreeSet(Comparator.comparing(new BackgroundColorMapper(1)).reversed());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AudioDescriptor audioDescriptor = t8.e_2.a(it.next());
                if (audioDescriptor.getStandard() == 1) {
                    byte[] descriptor = audioDescriptor.getDescriptor();
                    if (descriptor.length != 3) {
                        o8.a.m("AudioDescriptorUtil", "Invalid SAD length: " + descriptor.length);
                    } else {
                        // Example: byte 0 = 0x0D gives 5 + 1 = 6 channels, and (0x0D >> 3) & 15 =
                        // 1, so h0_2.s(6) is added.
                        int channelCount = (descriptor[0] & 7) + 1;
                        if (((descriptor[0] >> 3) & 15) == 1) {
                            treeSet.add(h0_2.s(channelCount));
                        }
                    }
                }
            }
            return n0_2.N(treeSet);
        }
        k0_2 ignored = n0_2.b;
        return e2_2.e;
    }

    /**
     * The adjustment comes from FunctionAdapter.a on SDK 31 and up, with Integer.MAX_VALUE treated
     * as none. When it is 0, z3.a.a renders the items with a MappingFunction over d0_2.c(context).
     */
    public static final String buildFontVariationSettings(q_2 settings, Context context) {
        List items = settings.a;
        x3.e_2 density = d0_2.c(context);
        int adjustment;
        if (Build.VERSION.SDK_INT >= 31 && FunctionAdapter.a(context.getResources().getConfiguration()) != Integer.MAX_VALUE) {
            adjustment = FunctionAdapter.a(context.getResources().getConfiguration());
        } else {
            adjustment = 0;
        }
        if (adjustment == 0) {
            return z3.a.a(items, null, new MappingFunction(density), 31);
        }
        if (items.size() > 0) {
            items.get(0).getClass();
            throw new ClassCastException();
        }
        // adjustment + 400 is passed to cy.p_2.c with bounds 1 and 1000, and the result becomes
        // the wght value in the returned string.
        float weight = cy.p_2.c(adjustment + 400.0f, 1.0f, 1000.0f);
        return (!items.isEmpty() ? "," : "") + "'wght' " + weight;
    }

    /**
     * A maxSize of -1 decodes at full size. Otherwise a bounds-only pass measures the image, and
     * inSampleSize doubles while the halved larger side still exceeds maxSize. Example: 4000 by
     * 3000 with maxSize 1000 goes 4000, 2000, 1000, giving inSampleSize 4.
     */
    public static Bitmap decodeSampledBitmap(byte[] data, int length, int maxSize) throws IOException {
        BitmapFactory.Options options;
        g6.g_2 exif;
        if (maxSize != -1) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, length, options);
            int maxDimension = Math.max(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (maxDimension > maxSize) {
                options.inSampleSize *= 2;
                maxDimension /= 2;
            }
        } else {
            options = null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
        if (options != null) {
            options.inSampleSize = 1;
        }
        // A null decode result throws an IllegalStateException built through s0_2.a.
        if (bitmap == null) {
            throw s0_2.a(new IllegalStateException(), "Could not decode image data");
        }
        // g6.g_2 reads the whole data array, not just the first length bytes. When its l() value
        // is nonzero, that many degrees rotate a new copy of the bitmap.
        try (InputStream stream = new ByteArrayInputStream(data)) {
            exif = new g6.g_2(stream);
        }
        int rotation = exif.l();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    public static Path getCutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    /**
     * Returns null below SDK 31 or when the display has no corner at that index. Positions 0 to 3
     * carry over unchanged into w_2 with radius and center, and any other position throws
     * IllegalArgumentException.
     */
    public static w_2 getRoundedCornerInfo(Display display, int corner) {
        RoundedCorner roundedCorner;
        if (Build.VERSION.SDK_INT < 31 || (roundedCorner = display.getRoundedCorner(corner)) == null) {
            return null;
        }
        int position = roundedCorner.getPosition();
        int cornerPosition = 0;
        if (position != 0) {
            cornerPosition = 1;
            if (position != 1) {
                cornerPosition = 2;
                if (position != 2) {
                    cornerPosition = 3;
                    if (position != 3) {
                        throw new IllegalArgumentException("Invalid position: " + position);
                    }
                }
            }
        }
        return new w_2(cornerPosition, roundedCorner.getRadius(), roundedCorner.getCenter());
    }

    /**
     * For each id with a cached node, builds a request from the autofill id of cacheOwner.a_2 with
     * the node's f as the virtual child id. The node's v_2.C list is joined with newlines by
     * z3.a.a, and the request goes to the consumer. Ids with no node entry, node or list produce
     * no request.
     */
    public static void sendTranslationRequests(CacheOwner cacheOwner, long[] ids, Consumer consumer) {
        for (long id : ids) {
            s_2 nodeEntry = (s_2) cacheOwner.e().b((int) id);
            if (nodeEntry != null) {
                r_2 node = nodeEntry.a;
                if (node != null) {
                    AutofillId autofillId = cacheOwner.a_2.getAutofillId();
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, node.f);
                    n_2 config = node.d;
                    z_2 propertyKey = v_2.C;
                    Object value = config.a.g(propertyKey);
                    if (value == null) {
                        value = null;
                    }
                    List list = (List) value;
                    if (list != null) {
                        String joined = z3.a.a(list, "\n", null, 62);
                        if (joined != null) {
                            builder.setValue("android:text", TranslationRequestValue.forText(new k3.g_2(joined)));
                            consumer.accept(builder.build());
                        }
                    }
                }
            }
        }
    }

    /**
     * Stop reasons 0 to 15 pass through unchanged; any other value, such as 20 or -1, becomes
     * -512.
     */
    public static int clampStopReason(JobParameters jobParameters) {
        int stopReason = jobParameters.getStopReason();
        String ignored = SystemJobService.e;
        return (stopReason == 0 || stopReason == 1 || stopReason == 2 || stopReason == 3 || stopReason == 4 || stopReason == 5 || stopReason == 6 || stopReason == 7 || stopReason == 8 || stopReason == 9 || stopReason == 10 || stopReason == 11 || stopReason == 12 || stopReason == 13 || stopReason == 14 || stopReason == 15) ? stopReason : -512;
    }

    /**
     * Below SDK 31 the same bitmap is returned; otherwise asShared supplies the result.
     */
    public static Bitmap toSharedBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < 31) {
            return bitmap;
        }
        Bitmap shared = bitmap.asShared();
        return shared;
    }

    public static boolean needsSecureDecoder(MediaDrm mediaDrm, String mimeType, int level) {
        return mediaDrm.requiresSecureDecoder(mimeType, level);
    }

    /**
     * Returns null below SDK 31, when FunctionAdapter.a gives Integer.MAX_VALUE or 0, or when
     * typeface is null. Otherwise the current weight plus the adjustment goes to b0_2.o with
     * bounds 1 and 1000, and italic is kept. For example, weight 400 with adjustment 300 asks for
     * 700.
     */
    public static Typeface createWeightedTypeface(Configuration configuration, Typeface typeface) {
        int adjustment;
        if (Build.VERSION.SDK_INT < 31 || FunctionAdapter.a(configuration) == Integer.MAX_VALUE || (adjustment = FunctionAdapter.a(configuration)) == 0 || typeface == null) {
            return null;
        }
        return Typeface.create(typeface, b0_2.o(typeface.getWeight() + FunctionAdapter.a(configuration), 1, 1000), typeface.isItalic());
    }
}

/*
 * Holds three untyped slots (state, extra, handler) whose meaning depends on the constructor used,
 * and each method casts them to the types it expects, so an instance only works with the methods
 * that match its constructor. With the no-argument constructor, state is a lock and acquireSession
 * caches, in extra and handler, a DRM SessionManager built by createSession. With the list
 * constructor, configureCaptionTracks fills the output array in extra, and handlePacket forwards
 * matching packets to the reader in handler. Other constructors back local-playback routing,
 * failure forwarding, class-keyed encoding and reference release.
 */
package playback2;

import android.media.AudioAttributes;

import audio.AudioState;
import app.background.ModeDispatcher;
import bytes.ByteReader;
import app.ui.compose9.Preconditions;
import collections.EpisodeRemoteSource;
import collections.TrackList;
import app.common.util.SafeParcelReader;
import drm.LicenseCallback;
import encoder.EncodeException;
import encoder.TypeEncoder;
import extractor.TrackFactory;
import extractor.TrackOutput;
import app.image.HashUtils;
import app.measurement.internal.AppContext;
import app.measurement.internal.MeasurementListener;
import androidx.compose.ui.layout.ContentScale;
import media.EventDescriptor;
import media.MediaDefaults;
import media.MediaInfo;
import media.MediaInfoBuilder;
import media.MimeUtil;
import pack.IndexedCallback;
import player.SourceKey;
import app.lordalio.ByteChunk;
import serial.LongSerializer;
import sessions.SessionManager;
import sessions.SessionProvider;
import support.SourceHolder;
import support.SourceRegistry;
import writer.EncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediaHelper implements MeasurementListener {
    /**
     * With the no-argument constructor this is the monitor that acquireSession locks; otherwise it
     * holds a session, list, map or string.
     */
    public Object state;
    public Object extra;
    public Object handler;

    /**
     * Values are stored as given; routeToLocalPlayback casts state to a session and handler to an
     * AudioState.
     */
    public MediaHelper(Object obj, Serializable serializable, Object obj2) {
        this.state = obj;
        this.extra = serializable;
        this.handler = obj2;
    }

    /**
     * Copies the config's headers, track types and key set id into a new SessionManager, so later
     * changes to the config do not reach the manager.
     */
    public static SessionManager createSession(ContentScale contentScale) {
        LongSerializer serializer = new LongSerializer(11, (byte) 0);
        serializer.payload = null;
        LicenseCallback lc = new LicenseCallback(contentScale.licenseUri == null ? null : contentScale.licenseUri.toString(), contentScale.forceDefaultLicenseUri, serializer);
        TrackList trackList = contentScale.requestHeaders;
        EpisodeRemoteSource episodeRemoteSource = trackList.entries;
        // The header collection is created once and stored back, so later calls reuse it.
        if (episodeRemoteSource == null) {
            episodeRemoteSource = trackList.createEntries();
            trackList.entries = episodeRemoteSource;
        }
        Iterator iterator = episodeRemoteSource.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            // getClass throws NullPointerException on a null key or value, so null headers fail
            // here.
            str.getClass();
            str2.getClass();
            Object headers = lc.requestHeaders;
            // Each put holds the header map's own monitor, so writers that lock the same map do
            // not interleave.
            synchronized (headers) {
                ((HashMap) lc.requestHeaders).put(str, str2);
            }
        }
        Map hashMap = new HashMap();
        int libraryDefault = MediaDefaults.value;
        ModeDispatcher dispatcher = new ModeDispatcher(19);
        UUID uuid = contentScale.uuid;
        uuid.getClass();
        boolean multiSession = contentScale.multiSession;
        boolean playClearSamples = contentScale.playClearSamples;
        int[] intArray = SafeParcelReader.toIntArray(contentScale.sessionTrackTypes);
        // Only types 1 and 2 pass: {2, 1} is accepted, while {3} fails checkArgument before any
        // manager exists.
        for (int i : intArray) {
            boolean valid = true;
            if (!(i == 2 || i == 1)) {
                valid = false;
            }
            Preconditions.checkArgument(valid);
        }
        // The clone keeps the manager's track types separate from the local array.
        SessionManager manager = new SessionManager(uuid, lc, hashMap, multiSession, (int[]) intArray.clone(), playClearSamples, dispatcher);
        byte[] keySetId = contentScale.keySetId;
        byte[] keySetCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // The key set id may only be set while the manager has no sessions.
        Preconditions.checkState(manager.sessions.isEmpty());
        manager.keySetId = keySetCopy;
        return manager;
    }

    /**
     * Does nothing when state is null; after switching, it clears extra.
     */
    public void routeToLocalPlayback() {
        android.support.v4.media.session.y_2 session = (android.support.v4.media.session.y_2) this.state;
        if (session != null) {
            int streamType = ((AudioState) this.handler).audioConfig.streamType;
            android.support.v4.media.session.t_2 impl = (android.support.v4.media.session.t_2) session.c;
            impl.getClass();
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setLegacyStreamType(streamType);
            impl.a.setPlaybackToLocal(builder.build());
            this.extra = null;
        }
    }

    public void handlePacket(long timeUs, ByteReader data) {
        // Nine bytes cover two 4-byte ints and one byte.
        if (data.bytesLeft() >= 9) {
            // All three header values are read before any of them is checked.
            int header = data.readInt();
            int userId = data.readInt();
            int typeCode = data.readUnsignedByte();
            // The nine header bytes are consumed whether or not the values match; only a packet
            // matching all three is passed on with its timestamp.
            if (header == 434 && userId == 1195456820 && typeCode == 3) {
                ((androidx.recyclerview.widget.b_2) this.handler).a(timeUs, data);
            }
        }
    }

    /**
     * Forwards the failure to the AppContext with a true flag, the stored string and the stored
     * list.
     */
    @Override
    public void onFailure(String str, int i, Throwable error, byte[] body, Map map) {
        ((AppContext) this.handler).handleResponse(true, i, error, body, (String) this.state, (ArrayList) this.extra, map);
    }

    /**
     * Builds one caption track per format in state and stores it in the extra slot at the same
     * index; the list constructor sizes that array to the list.
     */
    public void configureCaptionTracks(TrackFactory trackFactory, TrackIdGenerator idGenerator) {
        TrackOutput[] trackOutputArr = (TrackOutput[]) this.extra;
        for (int i = 0; i < trackOutputArr.length; i++) {
            // A new id is generated before each track, so every caption output gets its own track
            // id with track type 3.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            TrackOutput output = trackFactory.track(idGenerator.trackId, 3);
            MediaInfo mediaInfo = (MediaInfo) ((List) this.state).get(i);
            String str = mediaInfo.sampleMimeType;
            // Formats other than CEA-608 or CEA-708 fail here, before any builder is created.
            Preconditions.checkArgumentObject("Invalid closed caption MIME type provided: %s", str, "application/cea-608".equals(str) || "application/cea-708".equals(str));
            MediaInfoBuilder builder = new MediaInfoBuilder();
            idGenerator.checkInitialized();
            builder.id = idGenerator.formatId;
            // The container type is fixed to MPEG-TS for every caption track.
            builder.containerMimeType = MimeUtil.normalize("video/mp2t");
            builder.sampleMimeType = MimeUtil.normalize(str);
            builder.selectionFlags = mediaInfo.selectionFlags;
            builder.language = mediaInfo.language;
            builder.accessibilityChannel = mediaInfo.accessibilityChannel;
            builder.initializationData = mediaInfo.initializationData;
            HashUtils.applyFormat(builder, output);
            trackOutputArr[i] = output;
        }
    }

    /**
     * The encoder is looked up by exact runtime class; a subclass with no entry of its own raises
     * EncodeException, not its parent's encoder.
     */
    public void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        EncoderContext context = new EncoderContext(byteArrayOutputStream, (HashMap) this.state, (HashMap) this.extra, (TypeEncoder) this.handler);
        TypeEncoder encoder = (TypeEncoder) ((HashMap) this.state).get(obj.getClass());
        if (encoder != null) {
            encoder.encode(obj, context);
            return;
        }
        throw new EncodeException("No encoder for " + obj.getClass());
    }

    /**
     * Returns NONE when there is no DRM config; otherwise it reuses the cached manager while the
     * config stays equal, so two calls with equal configs return the same instance.
     */
    public SessionProvider acquireSession(EventDescriptor eventDescriptor) {
        eventDescriptor.localConfig.getClass();
        ContentScale contentScale = eventDescriptor.localConfig.drmConfig;
        if (contentScale == null) {
            return SessionProvider.NONE;
        }
        SessionManager manager;
        Object lock = this.state;
        synchronized (lock) {
            // Comparing and replacing inside the lock keeps extra and handler consistent, so
            // concurrent callers never get a manager built for another config.
            if (!contentScale.equals(this.extra)) {
                this.extra = contentScale;
                this.handler = createSession(contentScale);
            }
            manager = (SessionManager) this.handler;
            manager.getClass();
        }
        return manager;
    }

    /**
     * The chunk's mapping is removed first; a missing key then throws, and an unregistered holder
     * is left alone.
     */
    public void releaseSession(ByteChunk chunk) {
        SourceKey key = (SourceKey) ((HashMap) this.state).remove(chunk);
        key.getClass();
        SourceHolder holder = (SourceHolder) ((SourceRegistry) this.handler).holders.get(key);
        if (holder != null) {
            synchronized (holder) {
                // The decrement holds the holder's monitor, so concurrent releases each count
                // once.
                holder.refCount--;
            }
        }
    }

    public MediaHelper(AppContext appContext, String str, ArrayList arrayList) {
        this.state = str;
        this.extra = arrayList;
        this.handler = appContext;
    }

    public MediaHelper(List list) {
        this.state = list;
        this.extra = new TrackOutput[list.size()];
        // The reader receives a callback that refers back to this instance.
        androidx.recyclerview.widget.b_2 reader = new androidx.recyclerview.widget.b_2(new IndexedCallback(28, this));
        this.handler = reader;
        reader.v(3);
    }

    /**
     * Only state is set, so the first acquireSession call with a config builds the manager.
     */
    public MediaHelper() {
        this.state = new Object();
    }

    /**
     * All three slots stay null.
     */
    public MediaHelper(int i) {
    }

}

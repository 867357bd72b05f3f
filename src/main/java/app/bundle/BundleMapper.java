/*
 * A single Transformer whose int kind, fixed at construction, selects one of many unrelated
 * conversions in apply. The conversions are quoting a string, building a CollectionOrder from a
 * collection, reading single fields, and turning media objects into Android Bundles and back.
 * Kinds 12 and 13, and kinds 15 and 16, are writer and reader pairs, and each reader supplies
 * defaults for the keys its writer skips. Kind 3 and the default branch both create a new
 * BundleMapper(4) to read TrackKey ids.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import app.util.BuildInfo;
import app.util2.FutureChains;
import app.util.PipelineInput;

import collect.CollectionOrder;
import collect.CompletionScreenEntityMapper;
import collect.CountedCollection;
import collect.CountedEntry;
import collect.GetIntroPackUseCase;
import collect.ListBuilder;
import collect.ListCursor;
import collect.PackImage;
import collect.PlaylistLanderViewModel;
import collect.PlaylistScreenState;
import collect.Position;
import collect.ReadyFlowCollector;

import common.CharPredicate;
import common.Transformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import media.content.ContentKindMapping;
import media.core.CollectionAdapter;
import media.core.Dimens;
import media.core.Function;
import media.core.ItemType;
import media.core.MediaInfo;
import media.core.MediaInfoBuilder;
import media.core.ObjectSerializer;
import media.core.Platform;
import media.core.SerializerBuilder;
import media.core.TrackKey;
import media.core.TypeNames;
import media.holder.ComposerHolder;
import media.mapping.Descriptor;
import media.player.Pipeline;
import media.sort.SortRenderer;
import media.source.ProgramAdapter;
import media.source.TrackList;
import media.store.PackDataStore;

import app.ui.compose9.d_2;

public final class BundleMapper implements Transformer {
    /**
     * Selects the conversion that apply performs; any value outside 0 through 18 falls into the
     * default branch, which expects a PackDataStore.
     */
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts obj to the type its kind expects, so passing the wrong type throws
     * ClassCastException at that cast.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                String string = (String) obj;
                CharPredicate matcher = HeaderTokens.tokenMatcher;
                // Throws NullPointerException if the shared matcher is null, before any character
                // is read.
                matcher.getClass();
                boolean allMatch;
                int iLength = string.length();
                // Scans from the last character backwards and stops at the first character the
                // matcher rejects; an empty string leaves allMatch true, so it is the isEmpty
                // check below that sends it to quoting.
                while (true) {
                    iLength--;
                    if (iLength < 0) {
                        allMatch = true;
                        break;
                    }
                    if (!matcher.matches(string.charAt(iLength))) {
                        allMatch = false;
                        break;
                    }
                }
                if (allMatch && !string.isEmpty()) {
                    return string;
                }
                // Quote the value, escaping CR, backslash and double quote.
                StringBuilder sb = new StringBuilder(string.length() + 16);
                sb.append('\"');
                // Each CR, backslash or double quote gets a backslash in front and every other
                // character is copied as is, so a value a"b that the matcher rejects comes out as
                // "a\"b".
                for (int index = 0; index < string.length(); index++) {
                    char ch = string.charAt(index);
                    if (ch == '\r' || ch == '\\' || ch == '\"') {
                        sb.append('\\');
                    }
                    sb.append(ch);
                }
                sb.append('\"');
                return sb.toString();
            case 1:
                // Kind 1 turns a collection into a CollectionOrder, but a ReadyFlowCollector input
                // is returned as the same object.
                Object collection = (Collection) obj;
                int sizeHint = ReadyFlowCollector.sizeHint;
                if (collection instanceof ReadyFlowCollector) {
                    return (ReadyFlowCollector) collection;
                }
                boolean counted = collection instanceof CountedCollection;
                // Counted inputs reset the table with their number of distinct elements; any other
                // collection starts from 11.
                int iSize = counted ? ((PlaylistLanderViewModel) ((CollectionOrder) ((CountedCollection) collection)).elementSet()).size() : 11;
                PlaylistScreenState builder = new PlaylistScreenState();
                builder.built = false;
                PackImage table = new PackImage();
                table.reset(iSize);
                builder.table = table;
                if (counted) {
                    CountedCollection source = (CountedCollection) collection;
                    // A CollectionOrder that has a backing table is copied pair by pair from its
                    // keys and entries arrays; otherwise the source is read as a
                    // ReadyFlowCollector through its entries.
                    PackImage backing = source instanceof CollectionOrder ? ((CollectionOrder) source).backing : null;
                    if (backing != null) {
                        // Grows the table once, to the larger of its current size and the source
                        // size, before the loop of puts.
                        table.ensureCapacity(Math.max(table.size, backing.size));
                        for (int i = 0; i < backing.size; i++) {
                            d_2.t(i, backing.size);
                            Object value = backing.entries[i];
                            d_2.t(i, backing.size);
                            builder.put(backing.keys[i], value);
                        }
                    } else {
                        ReadyFlowCollector collector = (ReadyFlowCollector) source;
                        Set entries = collector.entries();
                        PackImage current = builder.table;
                        current.ensureCapacity(Math.max(current.size, entries.size()));
                        Iterator it = collector.entries().iterator();
                        while (it.hasNext()) {
                            CountedEntry entry = (CountedEntry) it.next();
                            builder.put(entry.key(), entry.value);
                        }
                    }
                } else {
                    // Plain collections pass each element to builder.add in iteration order.
                    Iterator it2 = ((Iterable) collection).iterator();
                    while (it2.hasNext()) {
                        builder.add(it2.next());
                    }
                }
                builder.table.getClass();
                // An empty result returns the shared CollectionOrder.EMPTY rather than a new
                // object; otherwise the builder is flagged as built and its table is passed to a
                // new CollectionOrder.
                if (builder.table.size == 0) {
                    return CollectionOrder.EMPTY;
                } else {
                    builder.built = true;
                    return new CollectionOrder(builder.table);
                }
            case 2:
                // Kind 2 yields the simple class name of the holder's target, for example
                // "ArrayList" when the target is an ArrayList.
                return ((ComposerHolder) obj).target().getClass().getSimpleName();
            case 3:
                // Kind 3 passes the program's info items, together with a BundleMapper(4) that
                // reads TrackKey ids, to GetIntroPackUseCase.transform, then copies what it
                // returns with CompletionScreenEntityMapper.copyOf.
                return CompletionScreenEntityMapper.copyOf(GetIntroPackUseCase.transform(((ProgramAdapter) obj).info().items, new BundleMapper(4)));
            case 4:
                return ((TrackKey) obj).id;
            case 5:
                return ((SortRenderer) obj).time;
            case 6:
                return ((SortRenderer) obj).value;
            case 7:
                // Kind 7 returns its input unchanged; the cast only checks that it is a
                // ContentKindMapping.
                return (ContentKindMapping) obj;
            case 8:
                TrackList trackList = (TrackList) obj;
                trackList.getClass();
                // Kind 8 writes every track, in list order, as its own Bundle into one parcelable
                // ArrayList stored under TrackList.KEY_TRACKS; the list is presized to the track
                // count.
                Bundle bundle = new Bundle();
                String str = TrackList.KEY_TRACKS;
                Position tracks = trackList.tracks;
                ArrayList arrayList = new ArrayList(tracks.size);
                ListCursor cursor = tracks.listIterator(0);
                while (cursor.hasNext()) {
                    arrayList.add(((TrackKey) cursor.next()).toBundle());
                }
                bundle.putParcelableArrayList(str, arrayList);
                return bundle;
            case 9:
                long time = ((SortRenderer) obj).time;
                // Kind 9 maps the single value -9223372036854775807 to 0; every other time,
                // including other negative ones, passes through unchanged.
                if (time == -9223372036854775807L) {
                    return 0L;
                }
                return time;
            case 10:
                CollectionAdapter labelPair = (CollectionAdapter) obj;
                // With language "en" and text "Hi" the result is "en: Hi"; a null language gives
                // "null: Hi" through string concatenation.
                return labelPair.language + ": " + labelPair.text;
            case 11:
                Dimens dimens = (Dimens) obj;
                dimens.getClass();
                // Kind 11 writes only nonzero dimensions, so width 640 with height and depth 0
                // gives a bundle holding only the width key.
                Bundle dimensBundle = new Bundle();
                int widthValue = dimens.width;
                if (widthValue != 0) {
                    dimensBundle.putInt(Dimens.KEY_WIDTH, widthValue);
                }
                int heightValue = dimens.height;
                if (heightValue != 0) {
                    dimensBundle.putInt(Dimens.KEY_HEIGHT, heightValue);
                }
                int depthValue = dimens.depth;
                if (depthValue != 0) {
                    dimensBundle.putInt(Dimens.KEY_DEPTH, depthValue);
                }
                return dimensBundle;
            case 12:
                ObjectSerializer serializer = (ObjectSerializer) obj;
                serializer.getClass();
                Bundle bundle2 = new Bundle();
                // The uri is always stored; the four strings are written only when non-null, and
                // the two flag ints only when nonzero.
                bundle2.putParcelable(ObjectSerializer.KEY_URI, serializer.uri);
                String serializerType = serializer.type;
                if (serializerType != null) {
                    bundle2.putString(ObjectSerializer.KEY_TYPE, serializerType);
                }
                String serializerLanguage = serializer.language;
                if (serializerLanguage != null) {
                    bundle2.putString(ObjectSerializer.KEY_LANGUAGE, serializerLanguage);
                }
                int serializerFlags = serializer.flags;
                if (serializerFlags != 0) {
                    bundle2.putInt(ObjectSerializer.KEY_FLAGS, serializerFlags);
                }
                int serializerRoleFlags = serializer.roleFlags;
                if (serializerRoleFlags != 0) {
                    bundle2.putInt(ObjectSerializer.KEY_ROLE_FLAGS, serializerRoleFlags);
                }
                String serializerLabel = serializer.label;
                if (serializerLabel != null) {
                    bundle2.putString(ObjectSerializer.KEY_LABEL, serializerLabel);
                }
                String serializerId = serializer.id;
                if (serializerId != null) {
                    bundle2.putString(ObjectSerializer.KEY_ID, serializerId);
                }
                return bundle2;
            case 13:
                Bundle bundle3 = (Bundle) obj;
                // Kind 13 reads the layout written by kind 12. The uri is required, and a missing
                // one throws NullPointerException at getClass. Missing strings come back null and
                // missing flags come back 0, which are exactly the values kind 12 leaves out.
                Uri uri = (Uri) bundle3.getParcelable(ObjectSerializer.KEY_URI);
                uri.getClass();
                String typeValue = bundle3.getString(ObjectSerializer.KEY_TYPE);
                String languageValue = bundle3.getString(ObjectSerializer.KEY_LANGUAGE);
                int flagsValue = bundle3.getInt(ObjectSerializer.KEY_FLAGS, 0);
                int roleFlagsValue = bundle3.getInt(ObjectSerializer.KEY_ROLE_FLAGS, 0);
                String labelValue = bundle3.getString(ObjectSerializer.KEY_LABEL);
                String idValue = bundle3.getString(ObjectSerializer.KEY_ID);
                SerializerBuilder serializerBuilder = new SerializerBuilder();
                serializerBuilder.uri = uri;
                // The type goes through TypeNames.normalize on the way in, while language, label
                // and id are stored as they were read.
                serializerBuilder.type = TypeNames.normalize(typeValue);
                serializerBuilder.language = languageValue;
                serializerBuilder.flags = flagsValue;
                serializerBuilder.roleFlags = roleFlagsValue;
                serializerBuilder.label = labelValue;
                serializerBuilder.id = idValue;
                return new ObjectSerializer(serializerBuilder);
            case 14:
                Bundle bundle4 = (Bundle) obj;
                // Kind 14 builds a MediaInfo from a bundle and takes every field missing from the
                // bundle from MediaInfo.DEFAULT.
                MediaInfo defaults = MediaInfo.DEFAULT;
                MediaInfoBuilder infoBuilder = new MediaInfoBuilder();
                if (bundle4 != null) {
                    ClassLoader classLoader = FutureChains.class.getClassLoader();
                    String buildLabel = BuildInfo.label;
                    // Setting the class loader lets the bundle unparcel Parcelable values, such as
                    // the DRM data read below, with the loader that loaded FutureChains.
                    bundle4.setClassLoader(classLoader);
                }
                String idText = bundle4.getString(MediaInfo.KEY_ID);
                String defaultId = defaults.id;
                if (idText == null) {
                    idText = defaultId;
                }
                infoBuilder.id = idText;
                String labelText = bundle4.getString(MediaInfo.KEY_LABEL);
                String defaultLabel = defaults.label;
                if (labelText == null) {
                    labelText = defaultLabel;
                }
                infoBuilder.label = labelText;
                // Each label bundle must carry KEY_TEXT, which requireNonNull enforces, while its
                // language may be null; when there is no label list, the labels stay
                // Position.EMPTY.
                List<Bundle> parcelableArrayList = bundle4.getParcelableArrayList(MediaInfo.KEY_LABELS);
                Position labels = Position.EMPTY;
                if (parcelableArrayList != null) {
                    ListBuilder labelsBuilder = CompletionScreenEntityMapper.builder();
                    for (int index = 0; index < parcelableArrayList.size(); index++) {
                        Bundle bundle5 = parcelableArrayList.get(index);
                        bundle5.getClass();
                        labelsBuilder.add(new CollectionAdapter(bundle5.getString(CollectionAdapter.KEY_LANGUAGE), Objects.requireNonNull(bundle5.getString(CollectionAdapter.KEY_TEXT))));
                    }
                    labels = labelsBuilder.build();
                }
                infoBuilder.labels = CompletionScreenEntityMapper.copyOf(labels);
                String languageText = bundle4.getString(MediaInfo.KEY_LANGUAGE);
                String defaultLanguage = defaults.language;
                if (languageText == null) {
                    languageText = defaultLanguage;
                }
                infoBuilder.language = languageText;
                infoBuilder.selectionFlags = bundle4.getInt(MediaInfo.KEY_SELECTION_FLAGS, defaults.selectionFlags);
                infoBuilder.roleFlags = bundle4.getInt(MediaInfo.KEY_ROLE_FLAGS, defaults.roleFlags);
                infoBuilder.auxType = bundle4.getInt(MediaInfo.KEY_AUX_TYPE, defaults.auxType);
                infoBuilder.averageBitrate = bundle4.getInt(MediaInfo.KEY_AVERAGE_BITRATE, defaults.averageBitrate);
                infoBuilder.peakBitrate = bundle4.getInt(MediaInfo.KEY_PEAK_BITRATE, defaults.peakBitrate);
                String codecsText = bundle4.getString(MediaInfo.KEY_CODECS);
                String defaultCodecs = defaults.codecs;
                if (codecsText == null) {
                    codecsText = defaultCodecs;
                }
                infoBuilder.codecs = codecsText;
                String noteText = bundle4.getString(MediaInfo.KEY_NOTE);
                String defaultNote = defaults.note;
                if (noteText == null) {
                    noteText = defaultNote;
                }
                infoBuilder.note = noteText;
                String containerText = bundle4.getString(MediaInfo.KEY_CONTAINER_TYPE);
                String defaultContainer = defaults.containerType;
                if (containerText == null) {
                    containerText = defaultContainer;
                }
                // Container and sample types go through TypeNames.normalize whether they were read
                // from the bundle or taken from the defaults.
                infoBuilder.containerType = TypeNames.normalize(containerText);
                String sampleText = bundle4.getString(MediaInfo.KEY_SAMPLE_TYPE);
                String defaultSample = defaults.sampleType;
                if (sampleText == null) {
                    sampleText = defaultSample;
                }
                infoBuilder.sampleType = TypeNames.normalize(sampleText);
                infoBuilder.maxInputSize = bundle4.getInt(MediaInfo.KEY_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList initData = new ArrayList();
                int dataIndex = 0;
                while (true) {
                    // Init data is stored under numbered keys made of KEY_INIT_DATA, an underscore
                    // and the index in base 36, so index 10 uses the suffix _a. Reading stops at
                    // the first missing index, so entries after a gap are ignored.
                    byte[] byteArray = bundle4.getByteArray(MediaInfo.KEY_INIT_DATA + "_" + Integer.toString(dataIndex, 36));
                    if (byteArray == null) {
                        break;
                    }
                    initData.add(byteArray);
                    dataIndex++;
                }
                infoBuilder.initData = initData;
                // A missing DRM data key or projection key reads as null, because these two fields
                // have no default.
                infoBuilder.drmData = (ItemType) bundle4.getParcelable(MediaInfo.KEY_DRM_DATA);
                infoBuilder.subsampleOffset = bundle4.getLong(MediaInfo.KEY_SUBSAMPLE_OFFSET, defaults.subsampleOffset);
                infoBuilder.width = bundle4.getInt(MediaInfo.KEY_WIDTH, defaults.width);
                infoBuilder.height = bundle4.getInt(MediaInfo.KEY_HEIGHT, defaults.height);
                infoBuilder.decodedWidth = bundle4.getInt(MediaInfo.KEY_DECODED_WIDTH, defaults.decodedWidth);
                infoBuilder.decodedHeight = bundle4.getInt(MediaInfo.KEY_DECODED_HEIGHT, defaults.decodedHeight);
                infoBuilder.frameRate = bundle4.getFloat(MediaInfo.KEY_FRAME_RATE, defaults.frameRate);
                infoBuilder.rotation = bundle4.getInt(MediaInfo.KEY_ROTATION, defaults.rotation);
                infoBuilder.pixelRatio = bundle4.getFloat(MediaInfo.KEY_PIXEL_RATIO, defaults.pixelRatio);
                infoBuilder.projection = bundle4.getByteArray(MediaInfo.KEY_PROJECTION);
                infoBuilder.stereoMode = bundle4.getInt(MediaInfo.KEY_STEREO_MODE, defaults.stereoMode);
                infoBuilder.maxSubLayers = bundle4.getInt(MediaInfo.KEY_MAX_SUB_LAYERS, defaults.maxSubLayers);
                // Without a color bundle the builder's color is left as it was; inside one, each
                // missing int reads as -1 and missing static info reads as null.
                Bundle colorBundle = bundle4.getBundle(MediaInfo.KEY_COLOR);
                if (colorBundle != null) {
                    infoBuilder.color = new Platform(colorBundle.getInt(Platform.KEY_SPACE, -1), colorBundle.getInt(Platform.KEY_RANGE, -1), colorBundle.getInt(Platform.KEY_TRANSFER, -1), colorBundle.getByteArray(Platform.KEY_STATIC_INFO), colorBundle.getInt(Platform.KEY_LUMA_BITS, -1), colorBundle.getInt(Platform.KEY_CHROMA_BITS, -1));
                }
                infoBuilder.channelCount = bundle4.getInt(MediaInfo.KEY_CHANNELS, defaults.channelCount);
                infoBuilder.sampleRate = bundle4.getInt(MediaInfo.KEY_SAMPLE_RATE, defaults.sampleRate);
                infoBuilder.encoding = bundle4.getInt(MediaInfo.KEY_ENCODING, defaults.encoding);
                infoBuilder.encoderDelay = bundle4.getInt(MediaInfo.KEY_ENCODER_DELAY, defaults.encoderDelay);
                infoBuilder.encoderPadding = bundle4.getInt(MediaInfo.KEY_ENCODER_PADDING, defaults.encoderPadding);
                infoBuilder.accessibilityChannel = bundle4.getInt(MediaInfo.KEY_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                infoBuilder.tileColumns = bundle4.getInt(MediaInfo.KEY_TILE_COLUMNS, defaults.tileColumns);
                infoBuilder.tileRows = bundle4.getInt(MediaInfo.KEY_TILE_ROWS, defaults.tileRows);
                infoBuilder.cryptoType = bundle4.getInt(MediaInfo.KEY_CRYPTO_TYPE, defaults.cryptoType);
                return new MediaInfo(infoBuilder);
            case 15:
                Function function = (Function) obj;
                function.getClass();
                Bundle trackBundle = new Bundle();
                // Kind 15 nests the group as its own bundle and stores the support, selected and
                // adaptive values under their Function keys, which is the layout kind 16 reads
                // back.
                trackBundle.putBundle(Function.KEY_GROUP, function.group.toBundle());
                trackBundle.putIntArray(Function.KEY_SUPPORT, function.support);
                trackBundle.putBooleanArray(Function.KEY_SELECTED, function.selected);
                trackBundle.putBoolean(Function.KEY_ADAPTIVE, function.adaptive);
                return trackBundle;
            case 16:
                Bundle bundle7 = (Bundle) obj;
                Bundle bundle8 = bundle7.getBundle(Function.KEY_GROUP);
                // The group bundle is required; without it getClass throws NullPointerException
                // before any other key is read.
                bundle8.getClass();
                TrackKey trackKey = TrackKey.fromBundle(bundle8);
                int length = trackKey.length;
                int[] intArray = bundle7.getIntArray(Function.KEY_SUPPORT);
                // A missing array is replaced by a zero-filled one sized to the group's length, so
                // length 3 with no support key gives {0, 0, 0}, and a missing selected array gives
                // {false, false, false}; adaptive defaults to false.
                if (intArray == null) {
                    intArray = new int[length];
                }
                boolean[] booleanArray = bundle7.getBooleanArray(Function.KEY_SELECTED);
                if (booleanArray == null) {
                    booleanArray = new boolean[length];
                }
                return new Function(trackKey, bundle7.getBoolean(Function.KEY_ADAPTIVE, false), intArray, booleanArray);
            case 17:
                return ((Descriptor) obj).payload;
            case 18:
                return new Pipeline((PipelineInput) obj);
            default:
                PackDataStore store = (PackDataStore) obj;
                // The store is prepared before its state is read, and its items then go through
                // the same BundleMapper(4) path as kind 3.
                store.prepare();
                return CompletionScreenEntityMapper.copyOf(GetIntroPackUseCase.transform(store.state.items, new BundleMapper(4)));
        }
    }
}

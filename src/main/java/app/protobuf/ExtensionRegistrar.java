/*
 * Defines twelve extension descriptors through MessageSpecs and adds them to a DecodeConfig when
 * register is called. int32Extension uses Function12.INT32 with number 151 and default 0. Every
 * other descriptor, whatever its field name suggests, uses Function12.MESSAGE with
 * PlayerContext.class, except mapExtension, which uses BackgroundColorMapper.class. int32Extension
 * is set in its field initializer and the rest in the static block. Class initialization finishes
 * before register can run, so register never sees an unassigned field.
 */
package app.protobuf;

import app.protomessages.DailyAudioAdapter;
import app.protomessages.BackgroundColorMapper;
import app.protomessages.PlayerContext;
import app.protomessages.MapEntrySerializer;
import app.protomessages.DurationFormatter;
import app.protomessages.ListAdapter;
import app.protomessages.ContentInfoRepository;
import app.protomessages.ContentKindMapping;
import app.protomessages.PlaylistLanderViewModel;
import app.protomessages.EpisodeRemoteSource;
import app.protomessages.CollectionAdapter;

import app.protoruntime.DecodeConfig;
import app.protoruntime.TagAdapter;
import app.protoruntime.Function12;
import app.protoruntime.ComposerHolder;
import app.protoruntime.MessageSpecs;

public abstract class ExtensionRegistrar {
    /**
     * Field initializers run in textual order before the static block, so this descriptor exists
     * before any of the message-typed ones are built.
     */
    public static final ComposerHolder int32Extension = MessageSpecs.extensionWithDefault(DailyAudioAdapter.DEFAULT, 0, null, 151, Function12.INT32, Integer.class);
    public static final ComposerHolder messageExtension;
    public static final ComposerHolder stringExtension;
    public static final ComposerHolder bytesExtension;
    public static final ComposerHolder nestedExtension;
    public static final ComposerHolder groupExtension;
    public static final ComposerHolder timeExtension;
    public static final ComposerHolder mapExtension;
    public static final ComposerHolder enumExtension;
    public static final ComposerHolder doubleExtension;
    public static final ComposerHolder floatExtension;
    public static final ComposerHolder fixedExtension;

    /**
     * Adds the descriptors in declaration order, one add call each. Calling this static method
     * first forces class initialization, so the registry receives all twelve fully built
     * descriptors.
     */
    public static void register(DecodeConfig registry) {
        registry.add(int32Extension);
        registry.add(messageExtension);
        registry.add(stringExtension);
        registry.add(bytesExtension);
        registry.add(nestedExtension);
        registry.add(groupExtension);
        registry.add(timeExtension);
        registry.add(mapExtension);
        registry.add(enumExtension);
        registry.add(doubleExtension);
        registry.add(floatExtension);
        registry.add(fixedExtension);
    }

    static {
        // These defaults and the MESSAGE adapter are read once and reused. Every message-typed
        // extension except mapExtension passes messageDefault as its second argument.
        DurationFormatter durationDefault = DurationFormatter.DEFAULT;
        PlayerContext messageDefault = PlayerContext.DEFAULT;
        TagAdapter messageType = Function12.MESSAGE;
        messageExtension = MessageSpecs.extension(durationDefault, messageDefault, 150, messageType, PlayerContext.class);
        stringExtension = MessageSpecs.extension(ListAdapter.DEFAULT, messageDefault, 150, messageType, PlayerContext.class);
        bytesExtension = MessageSpecs.extension(CollectionAdapter.DEFAULT, messageDefault, 150, messageType, PlayerContext.class);
        MapEntrySerializer entryDefault = MapEntrySerializer.DEFAULT;
        // nestedExtension, groupExtension, timeExtension and mapExtension all take entryDefault
        // first, with numbers 150, 152, 153 and 151. Across all twelve descriptors, no first
        // argument and number pair repeats.
        nestedExtension = MessageSpecs.extension(entryDefault, messageDefault, 150, messageType, PlayerContext.class);
        groupExtension = MessageSpecs.extension(entryDefault, messageDefault, 152, messageType, PlayerContext.class);
        timeExtension = MessageSpecs.extension(entryDefault, messageDefault, 153, messageType, PlayerContext.class);
        BackgroundColorMapper flagsDefault;
        // flagsDefault is assigned inside the argument list. Java evaluates arguments left to
        // right, so the same BackgroundColorMapper.DEFAULT is passed as both the second and third
        // arguments.
        mapExtension = MessageSpecs.extensionWithDefault(entryDefault, flagsDefault = BackgroundColorMapper.DEFAULT, flagsDefault, 151, messageType, BackgroundColorMapper.class);
        enumExtension = MessageSpecs.extension(ContentKindMapping.DEFAULT, messageDefault, 150, messageType, PlayerContext.class);
        doubleExtension = MessageSpecs.extension(EpisodeRemoteSource.DEFAULT, messageDefault, 150, messageType, PlayerContext.class);
        floatExtension = MessageSpecs.extension(ContentInfoRepository.DEFAULT, messageDefault, 150, messageType, PlayerContext.class);
        fixedExtension = MessageSpecs.extension(PlaylistLanderViewModel.DEFAULT, messageDefault, 150, messageType, PlayerContext.class);
    }
}

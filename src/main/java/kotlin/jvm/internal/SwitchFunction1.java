/*
 * A single Function1 that dispatches on caseIndex to one of many small callbacks, each using
 * captured as its receiver and the invoke argument as input. Both values are fixed by the
 * constructor, so an instance always runs the same branch. invoke casts captured and p to the
 * types that branch expects, so a mismatched pair fails with ClassCastException. The branches
 * render type projections, push view-model state, map optionals for caches and realtime sources,
 * build Rx completables for experiments, open access and course progress, and fill serial
 * descriptors. Many branches fall back to Empty or an already-completed Completable when the input
 * holds nothing to act on.
 */
package kotlin.jvm.internal;


import about.ScreenState;
import about.ScreenViewModel;
import about.VersionInfo;

import app.rx.completable.CompletableFunction;

import android.net.Network;

import androidx.glance.appwidget.protobuf.a1_2;
import androidx.work.impl.WorkDatabase;

import app.bookmark3.BookmarkDataModel;
import bookmarks.BookmarkType;

import client.GraphqlClient;

import completables.DeferredCompletable;
import completables.FlatMapCompletable;


import app.compose.host.ComposeThemeHost;

import androidx.compose.runtime.internal.ComposableLambda;

import core.ExhaustiveError;
import core.LazyValue;

import course2.CourseModel;

import descriptors.ContextualKind;
import descriptors.DescriptorBuilder;
import descriptors.SerialDescriptor;

import eldavia.settings.EldaViaEventProcessor;
import eldavia.EldaViaNavigation;

import errors.ErrorHandling;

import app.onboarding.screens.ExperimentModel;
import app.onboarding.screens.ExperimentVariantModel;

import app.experiment.ExperimentCallbackAdapter;
import app.experiment.SetExperimentUseCase;

import app.usecase.PrefetchFaqUseCase;

import flowables.CompletionResult;
import flowables.MappedFlowable;

import graphql.OptionalInput;

import app.playback.history3.PlaybackHistoryDataModel;
import app.playback.history3.PlaybackHistoryRepository;

import app.api.input.ActiveSessionInput;


import app.invite2.RedeemInviteFailure;
import app.invite2.RedeemInviteViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KTypeProjection;

import kotlinx.datetime.internal.format.OptionalFormatStructure;

import learning.usecases.CourseCompletionUseCase;
import learning.usecases.ProgressCompletionUseCase;
import learning.usecases.ProgressParams;
import learning.usecases.ShelfSort;

import app.model.UserLocalSettingsModel;

import logging.Logger;

import app.user.ResponseMapperFunction;

import math.MathHelpers;

import meditationbell.MeditationBellNavigation;

import app.graphql.AddProgressStartMutation;

import app.flow3.BaseViewModel;
import app.flow3.EventProcessor;

import app.ui7.NavigationHelpers;

import app.invite.CompleteOpenAccessInvite;
import app.invite.ShowExtendedOpenAccessOnce;

import app.util.optional.Empty;
import app.util.optional.Optional2;
import app.util.optional.Success;

import org.quasania.android.cache.db.realtime.model.ValnoNixEntityModel;
import org.quasania.android.cache.db.realtime.model.MaintenanceWindowEntityModel;
import org.quasania.android.qa.QAEntryPoint;

import app.ui.pager.ContentPager;
import pager.PagerHolder;

import app.pinned.PinnedItemsLambda;
import app.pinned.RecommendedPinnedItemsUseCase;

import playback.history.PlaybackHistoryModel;

import polymorphic.PolymorphicHolder;

import app.profile3.NavigateToCommunityWebBrowser;
import app.profile3.ProfileReducer;
import app.profile3.SideMenuViewItem;
import profile.ViewLoaded;

import progress.ProgressCompletionFunction;
import app.lambdas3.UserProgressRepository;

import reactive.Completable;
import reactive.Flowable;
import reactive.Scheduler;
import reactive.Single;

import app.cache3.RxCache;

import app.realtime.data.MappedRealtimeDataSource;
import app.realtime.data.MappedRealtimeDataWriter;

import reflect.BuiltinSerializers;
import app.util5.KTypeBase;
import app.util5.KVariance;

import io.IoExperimentProvider;

import reporting.ErrorReporter;

import rxapollo.RxConversions;

import rxcoroutines.RxSingleBuilder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import semantics.SemanticsHelper;
import semantics.SemanticsScope;

import serialization.StringDescriptor;
import serialization.StringObject;

import sessions.SessionStartBlock;

import signin.FunctionAdapter;
import app.login2.SignInResult;

import singles.MappedSingle;
import singles.ScheduledSingle;


import app.store.IntRangeState;

import store.ExpiringContentStore;

import app.tasks3.MultiTaskHandler;

import gallevan.GalleVanViewLoaded;
import app.gallevan.ui.GalleVanViewModel;

import profile.trends.ListBackedType;
import profile.trends.TrendsViewModel;

import app.cache.trial.AddBooleanTask;
import app.cache.trial.OpenAccessTrialStartedRepository;

import app.serialization.ProgressType;
import app.serialization.UserProgressModel;

import users.UserCallback;
import app.user.UserRepository;

import workdb.WorkDao;
import workdb.WorkLookup;
import workdb.WorkRecord;

public final class SwitchFunction1 implements Function1 {
    /**
     * Selects the branch invoke runs. It is set once at construction, so a given instance behaves
     * the same way on every call.
     */
    public final int caseIndex;
    /**
     * Receiver for the chosen branch. invoke casts it to the type that branch expects, for example
     * a PagerHolder for index 4.
     */
    public final Object captured;

    /**
     * Always builds the index-4 pager callback. The ExpiringContentStore argument is not stored.
     */
    public SwitchFunction1(PagerHolder pagerHolder, ExpiringContentStore expiringContentStore) {
        this.caseIndex = 4;
        this.captured = pagerHolder;
    }

    /**
     * The caller must pair the index with a captured value of the matching type, or invoke throws
     * ClassCastException on its first call.
     */
    public SwitchFunction1(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p) {
        int caseIndex = this.caseIndex;
        TypeReference typeReference = null;
        // Scratch slot used only by cases 0 and 10. Every other case leaves it null, and that null
        // is what case 26 returns when no record is found.
        Object typeBase = null;
        // The Empty optional and the already-completed Completable are built up front because many
        // branches return them when the input carries nothing.
        Optional2 empty = Empty.INSTANCE;
        Completable completable = io.reactivex.rxjava3.core.Completable.complete();
        Object obj = this.captured;
        switch (caseIndex) {
            case 0:
                TypeReference typeReference2 = (TypeReference) obj;
                // Renders one type projection. A star projection has null variance and becomes
                // "*".
                KTypeProjection it = (KTypeProjection) p;
                Intrinsics.checkNotNullParameter(it, "it");
                typeReference2.getClass();
                KVariance kVariance = it.variance;
                KTypeBase kTypeBase = it.type;
                if (kVariance == null) {
                    return "*";
                }
                if (kTypeBase instanceof TypeReference) {
                    typeReference = (TypeReference) kTypeBase;
                    typeBase = typeReference;
                }
                // Only a TypeReference renders through asString. Any other type, or a null result,
                // falls back to String.valueOf, which gives "null" for a null type.
                String c = typeBase != null ? typeReference.asString(true) : null;
                if (c == null) {
                    c = String.valueOf(kTypeBase);
                }
                // Ordinal 0 returns the bare text, 1 prefixes "in " and 2 prefixes "out ". So a
                // projection with ordinal 2 over a type rendered as Foo yields "out Foo", and any
                // other ordinal throws ExhaustiveError.
                int ordinal = it.variance.ordinal();
                if (ordinal == 1) {
                    return "in ".concat(c);
                }
                if (ordinal == 2) {
                    return "out ".concat(c);
                }
                if (ordinal != 0) {
                    throw new ExhaustiveError(0);
                }
                return c;
            case 1:
                return OptionalFormatStructure.a((OptionalFormatStructure) obj, p);
            case 2:
                BaseViewModel screenViewModel = (ScreenViewModel) obj;
                ScreenState screenState = (ScreenState) p;
                // Publishes the new screen state. Cases 5 and 21 do the same for their own view
                // models.
                screenViewModel.state.setValue(screenState);
                return Unit.INSTANCE;
            case 3:
                EventProcessor eldaViaProcessor = (EldaViaEventProcessor) obj;
                Intrinsics.checkNotNullParameter((Boolean) p, "it");
                // The Boolean is only null-checked, never read: any emission triggers the
                // navigation, and CompletionResult is returned to mark the step done.
                eldaViaProcessor.navigate(EldaViaNavigation.INSTANCE);
                EventProcessor.checkEmpty();
                return CompletionResult.INSTANCE;
            case 4:
                PagerHolder pagerHolder = (PagerHolder) obj;
                float floatValue = ((Float) p).floatValue();
                ContentPager contentPager = pagerHolder.pager;
                // Turns a drag distance into whole pages, and a zero page size gives a delta of 0
                // instead of dividing by zero. Example: 230f over a page size of 100 is 2.3,
                // rounded to 2, so from page 5 the request becomes 7 before coercePage adjusts it.
                int pageDelta = MathHelpers.roundToInt(contentPager.getPageSize() != 0 ? floatValue / contentPager.getPageSize() : 0.0f);
                int page = contentPager.coercePage(((IntRangeState) contentPager.scrollPosition.currentPage).getIntValue() + pageDelta);
                contentPager.requestedPage.setIntValue(page);
                return Unit.INSTANCE;
            case 5:
                BaseViewModel trendsViewModel = (TrendsViewModel) obj;
                ListBackedType listBackedType = (ListBackedType) p;
                trendsViewModel.state.setValue(listBackedType);
                return Unit.INSTANCE;
            case 6:
                RxCache rxCache = (RxCache) obj;
                Optional2 it2 = (Optional2) p;
                Intrinsics.checkNotNullParameter(it2, "it");
                // An absent value and a mapper result of null both end as Empty. Callers therefore
                // see either Success holding a non-null mapped value or Empty.
                Object obj2 = it2.getOrNull();
                if (obj2 == null) {
                    return empty;
                }
                Object mapped = rxCache.mapper.map(obj2);
                return mapped == null ? empty : new Success(mapped);
            case 7:
                PlaybackHistoryRepository playbackHistoryRepository = (PlaybackHistoryRepository) obj;
                PlaybackHistoryDataModel it3 = (PlaybackHistoryDataModel) p;
                Intrinsics.checkNotNullParameter(it3, "it");
                return (PlaybackHistoryModel) playbackHistoryRepository.dataMapper.convert(it3);
            // Case 8 (drawing a snack bar request in its host) is ComposeThemeHost's own lambda.
            case 9:
                UserLocalSettingsModel userLocalSettingsModel = (UserLocalSettingsModel) obj;
                Boolean isSynchronized = (Boolean) p;
                Intrinsics.checkNotNullParameter(isSynchronized, "isSynchronized");
                // Emits the captured settings only when the synchronized flag is true; false
                // yields Empty.
                return isSynchronized.booleanValue() ? new Success(userLocalSettingsModel) : empty;
            case 10:
                SetExperimentUseCase setExperimentUseCase = (SetExperimentUseCase) obj;
                Optional2 it4 = (Optional2) p;
                Intrinsics.checkNotNullParameter(it4, "it");
                // With no experiment there is nothing to select, so the completed Completable is
                // returned.
                ExperimentModel experimentModel = (ExperimentModel) it4.getOrNull();
                if (experimentModel == null) {
                    return completable;
                }
                // Linear search for the first variant flagged isControl. typeBase holds the match,
                // or null when none exists, and only a found control variant reaches
                // selectVariant.
                Iterator it5 = experimentModel.variantModels.iterator();
                while (true) {
                    if (!it5.hasNext()) {
                        typeBase = null;
                        break;
                    }
                    Object next = it5.next();
                    if (((ExperimentVariantModel) next).isControl) {
                        typeBase = next;
                        break;
                    }
                }
                ExperimentVariantModel experimentVariantModel = (ExperimentVariantModel) typeBase;
                return experimentVariantModel == null ? completable : setExperimentUseCase.experimentRepository.selectVariant(experimentVariantModel);
            case 11:
                ShowExtendedOpenAccessOnce showExtendedOpenAccessOnce = (ShowExtendedOpenAccessOnce) obj;
                Boolean isOpenAccessStarted = (Boolean) p;
                Intrinsics.checkNotNullParameter(isOpenAccessStarted, "isOpenAccessStarted");
                // When open access has started, a write of true is wrapped in a
                // DeferredCompletable around AddBooleanTask. Otherwise the completed Completable
                // is returned and nothing is written.
                if (isOpenAccessStarted.booleanValue()) {
                    OpenAccessTrialStartedRepository trialRepository = showExtendedOpenAccessOnce.setDisplayedUseCase.repository;
                    trialRepository.getClass();
                    AddBooleanTask addBooleanTask = new AddBooleanTask(trialRepository, true, 0);
                    completable = new DeferredCompletable(addBooleanTask, 0);
                    Intrinsics.checkNotNullExpressionValue(completable, "defer(...)");
                }
                return completable;
            case 12:
                CompleteOpenAccessInvite completeOpenAccessInvite = (CompleteOpenAccessInvite) obj;
                Boolean isOpenAccessStarted2 = (Boolean) p;
                Intrinsics.checkNotNullParameter(isOpenAccessStarted2, "isOpenAccessStarted");
                // Same guard as case 11, but here the repository's update(true) is returned
                // directly.
                return !isOpenAccessStarted2.booleanValue() ? completable : completeOpenAccessInvite.setDisplayedUseCase.repository.update(true);
            case 13:
                RecommendedPinnedItemsUseCase recommendedPinnedItemsUseCase = (RecommendedPinnedItemsUseCase) obj;
                List recommendedPackIds = (List) p;
                Intrinsics.checkNotNullParameter(recommendedPackIds, "recommendedPackIds");
                // An empty id list short-circuits to a single empty list without calling getPacks.
                // Otherwise the loaded packs are mapped through PinnedItemsLambda.
                if (recommendedPackIds.isEmpty()) {
                    return Flowable.just(EmptyList.INSTANCE);
                }
                return new MappedFlowable(recommendedPinnedItemsUseCase.contentRepository.getPacks(recommendedPackIds), new ExperimentCallbackAdapter(15, new PinnedItemsLambda(2)), 0);
            case 14:
                IoExperimentProvider this$0 = (IoExperimentProvider) obj;
                Long defaultValueString = (Long) p;
                // The Long must be non-null. Its value goes to a MultiTaskHandler registered as
                // the completion listener of the remote config fetch, while this function returns
                // Unit at once.
                Intrinsics.checkNotNull(defaultValueString);
                long longValue = defaultValueString.longValue();
                this$0.remoteConfig.fetch().addOnCompleteListener(new MultiTaskHandler(this$0, longValue, 2));
                return Unit.INSTANCE;
            case 15:
                EventProcessor eventProcessor = (ProfileReducer) obj;
                // Navigation happens only when the optional holds a string; an empty optional does
                // nothing.
                String str = (String) ((Optional2) p).getOrNull();
                if (str != null) {
                    eventProcessor.navigate(new NavigateToCommunityWebBrowser(str));
                }
                return Unit.INSTANCE;
            case 16:
                ViewLoaded viewLoaded = (ViewLoaded) obj;
                // The optional's content is ignored. The same view item, with community loading
                // turned off, is returned in a new ViewLoaded.
                Intrinsics.checkNotNullParameter((Optional2) p, "it");
                SideMenuViewItem sideMenuViewItem = SideMenuViewItem.withCommunityLoading(viewLoaded.viewItem, false);
                Intrinsics.checkNotNullParameter(sideMenuViewItem, "viewItem");
                return new ViewLoaded(sideMenuViewItem);
            case 17:
                QAEntryPoint qaEntryPoint = (QAEntryPoint) obj;
                SignInResult it6 = (SignInResult) p;
                int defaultValue = QAEntryPoint.defaultValue;
                Intrinsics.checkNotNullParameter(it6, "it");
                // The sign-in result is only null-checked. Each emission runs the FAQ prefetch
                // from the lazily resolved provider with a null argument and returns its result.
                return ((PrefetchFaqUseCase) ((LazyValue) qaEntryPoint.deepLinkProvider).getValue()).execute(null);
            case 18:
                VersionInfo versionInfo = (VersionInfo) obj;
                SemanticsScope semantics = (SemanticsScope) p;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Example: a version of 2.1 gives the description "Version Information, 2.1". The
                // traversal index of 11 sets the element's place in accessibility traversal order.
                SemanticsHelper.setContentDescription(semantics, "Version Information, " + versionInfo.version);
                SemanticsHelper.setTraversalIndex(semantics, 11.0f);
                return Unit.INSTANCE;
            case 19:
                EventProcessor meditationBellProcessor = (EldaViaEventProcessor) obj;
                Intrinsics.checkNotNullParameter((Boolean) p, "it");
                // Same flow as case 3, with a different navigation target.
                meditationBellProcessor.navigate(MeditationBellNavigation.INSTANCE);
                EventProcessor.checkEmpty();
                return CompletionResult.INSTANCE;
            case 20:
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) obj;
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) p;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                BuiltinSerializers.stringSerializer(StringCompanionObject.INSTANCE);
                StringDescriptor stringDescriptor = StringObject.descriptor;
                EmptyList emptyList = EmptyList.INSTANCE;
                // Describes a polymorphic value as two elements: a string "type" and a contextual
                // "value".
                buildSerialDescriptor.element("type", stringDescriptor, emptyList, false);
                // Example: a base class whose simple name is Shape yields the value descriptor
                // name "kotlinx.serialization.Polymorphic<Shape>".
                buildSerialDescriptor.element("value", NavigationHelpers.buildPrimitiveDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicHolder.baseClass.getSimpleName() + '>', ContextualKind.INSTANCE, new SerialDescriptor[0]), emptyList, false);
                EmptyList annotations = polymorphicHolder.annotations;
                Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                // Copies the holder's annotations onto the descriptor being built.
                buildSerialDescriptor.annotations = annotations;
                return Unit.INSTANCE;
            case 21:
                BaseViewModel galleVanViewModel = (GalleVanViewModel) obj;
                GalleVanViewLoaded galleVanState = (GalleVanViewLoaded) p;
                galleVanViewModel.state.setValue(galleVanState);
                return Unit.INSTANCE;
            case 22:
                MappedRealtimeDataSource mappedRealtimeDataSource = (MappedRealtimeDataSource) obj;
                Optional2 it7 = (Optional2) p;
                Intrinsics.checkNotNullParameter(it7, "it");
                // Same optional-mapping rule as case 6, using the realtime source's mapper.
                ValnoNixEntityModel valnoNixEntityModel = (ValnoNixEntityModel) it7.getOrNull();
                if (valnoNixEntityModel == null) {
                    return empty;
                }
                Object mapped2 = mappedRealtimeDataSource.mapper.map(valnoNixEntityModel);
                return mapped2 == null ? empty : new Success(mapped2);
            case 23:
                MappedRealtimeDataWriter mappedRealtimeDataWriter = (MappedRealtimeDataWriter) obj;
                Optional2 it8 = (Optional2) p;
                Intrinsics.checkNotNullParameter(it8, "it");
                // Same optional-mapping rule as case 6, using the writer's mapper.
                MaintenanceWindowEntityModel maintenanceWindowEntityModel = (MaintenanceWindowEntityModel) it8.getOrNull();
                if (maintenanceWindowEntityModel == null) {
                    return empty;
                }
                Object mapped3 = mappedRealtimeDataWriter.mapper.map(maintenanceWindowEntityModel);
                return mapped3 == null ? empty : new Success(mapped3);
            case 24:
                Network network = (Network) obj;
                Network it9 = (Network) p;
                Intrinsics.checkNotNullParameter(it9, "it");
                // Predicate that is true only for a network equal to the captured one.
                return Boolean.valueOf(Intrinsics.areEqual(it9, network));
            case 25:
                BookmarkDataModel this_copy = (BookmarkDataModel) obj;
                BookmarkType updatedType = (BookmarkType) p;
                Intrinsics.checkNotNullParameter(updatedType, "updatedType");
                String id = this_copy.id;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(updatedType, "type");
                // Builds a copy that keeps the captured id and replaces only the type.
                return new BookmarkDataModel(id, updatedType);
            case 26:
                UUID id2 = (UUID) obj;
                WorkDatabase db = (WorkDatabase) p;
                Intrinsics.checkNotNullParameter(db, "db");
                // The DAO comes from G(), and the work id is looked up by its string form.
                WorkDao workDao = db.G();
                String uuid = id2.toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                workDao.getClass();
                Intrinsics.checkNotNullParameter(uuid, "id");
                // When no record matches, the result is null and null is returned. Otherwise the
                // record is converted with toWorkInfo.
                WorkRecord workRecord = (WorkRecord) a1_2.S0(workDao.database, true, true, new WorkLookup(uuid, workDao, 2));
                return workRecord != null ? workRecord.toWorkInfo() : typeBase;
            case 27:
                CourseCompletionUseCase courseCompletionUseCase = (CourseCompletionUseCase) obj;
                Optional2 it10 = (Optional2) p;
                Intrinsics.checkNotNullParameter(it10, "it");
                // Without a course, the completed Completable is returned and no session is
                // recorded.
                CourseModel courseModel = (CourseModel) it10.getOrNull();
                if (courseModel != null) {
                    UserProgressRepository userProgressRepository = courseCompletionUseCase.userRepository;
                    String courseId = courseModel.id;
                    long j = courseModel.duration;
                    userProgressRepository.getClass();
                    Intrinsics.checkNotNullParameter(courseId, "courseId");
                    UserRepository userRepository = userProgressRepository.userService;
                    // The duration is in milliseconds and is truncated to whole seconds, so 90500
                    // ms becomes 90.
                    int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(j);
                    int variant = userRepository.variant;
                    Intrinsics.checkNotNullParameter(courseId, "courseId");
                    Single single;
                    // The repository variant selects between the coroutine and the GraphQL implementation
                    switch (variant) {
                        case 0: {
                            SessionStartBlock sessionStartBlock = new SessionStartBlock(userRepository, courseId, seconds, null, 8);
                            single = RxSingleBuilder.rxSingle(EmptyCoroutineContext.INSTANCE, sessionStartBlock);
                            break;
                        }
                        default: {
                            OptionalInput optionalInput = new OptionalInput(courseId);
                            ActiveSessionInput activeSessionInput = new ActiveSessionInput(seconds, optionalInput);
                            AddProgressStartMutation addProgressStartMutation = new AddProgressStartMutation(activeSessionInput);
                            // The GraphQL path logs errors under "addSessionStart" and subscribes
                            // and observes on the io scheduler. It then maps the response through
                            // UserCallback and then ResponseMapperFunction, in that order.
                            Single loggedSingle = ErrorHandling.withErrorLogging(RxConversions.toSingle(((GraphqlClient) userRepository.client).mutation(addProgressStartMutation)), (ErrorReporter) userRepository.errorReporter, "addSessionStart");
                            Scheduler ioScheduler = Schedulers.io();
                            ScheduledSingle scheduledSingle = loggedSingle.subscribeOn(ioScheduler).observeOn(ioScheduler);
                            UserCallback userCallback = new UserCallback(userRepository, 2);
                            FunctionAdapter callbackAdapter = new FunctionAdapter(userCallback, 14);
                            MappedSingle callbackSingle = new MappedSingle(scheduledSingle, callbackAdapter, 1);
                            ResponseMapperFunction responseMapperFunction = new ResponseMapperFunction(3);
                            FunctionAdapter mapperAdapter = new FunctionAdapter(responseMapperFunction, 15);
                            single = new MappedSingle(callbackSingle, mapperAdapter, 1);
                            Intrinsics.checkNotNullExpressionValue(single, "map(...)");
                            break;
                        }
                    }
                    // Both paths end in a Single that is flat-mapped into a Completable through
                    // ProgressCompletionFunction for the same course id.
                    ProgressCompletionFunction progressCompletionFunction = new ProgressCompletionFunction(userProgressRepository, courseId);
                    CompletableFunction completableFunction = new CompletableFunction(6, progressCompletionFunction);
                    completable = new FlatMapCompletable(6, single, completableFunction);
                    Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
                }
                return completable;
            case 28:
                ShelfSort shelfSort = (ShelfSort) obj;
                ProgressCompletionUseCase progressUseCase = shelfSort.progressUseCase;
                Optional2 it11 = (Optional2) p;
                Intrinsics.checkNotNullParameter(it11, "it");
                // With no progress model the completed Completable is returned. Otherwise the
                // progress type selects which use case runs.
                UserProgressModel userProgressModel = (UserProgressModel) it11.getOrNull();
                if (userProgressModel != null) {
                    ProgressType progressType = userProgressModel.progressType;
                    switch (progressType) {
                        case COURSE:
                            completable = progressUseCase.execute(new ProgressParams(userProgressModel, false, false));
                            break;
                        // Only clips go to clipUseCase. Courses and every other type go through
                        // progressUseCase with both flags false.
                        case CLIP:
                            completable = shelfSort.clipUseCase.execute(userProgressModel);
                            break;
                        default:
                            completable = progressUseCase.execute(new ProgressParams(userProgressModel, false, false));
                            break;
                    }
                }
                return completable;
            default:
                // Any index without its own case ends here, including 8, and captured is treated
                // as a RedeemInviteViewModel.
                RedeemInviteViewModel redeemInviteViewModel = (RedeemInviteViewModel) obj;
                RedeemInviteFailure redeemInviteFailure = (RedeemInviteFailure) p;
                Logger.INSTANCE.debug("State changed to " + redeemInviteFailure);
                // The failure is logged first, then pushed to the state subject with onNext.
                redeemInviteViewModel.state.onNext(redeemInviteFailure);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Suspend lambda that takes a list of ProgramEntity rows plus four maps, and returns one merged
 * program per row from ProgramRepository.mergeProgram, always using those same four maps. Calling
 * invoke with six arguments builds a fresh instance. That instance copies the list and the maps
 * into its fields and runs invokeSuspend at once, so the instance invoke was called on keeps its
 * own fields unchanged. Both variants run the same merge and differ only in the variant number
 * they carry.
 */
package app.cache.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.entity.ProgramEntity;
import com.bumptech.glide.e_2;
import kotlin.coroutines.Continuation;
import coroutineimpl.SuspendLambda;
import functions.SuspendFunction5;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.c0_2;

public final class MapSuspendLambda extends SuspendLambda implements SuspendFunction5 {
    /**
     * A copy made by invoke gets variant 0 when this is 0, and variant 1 for any other value.
     */
    public final int variant;
    public final ProgramRepository repository;
    public Map firstMap;
    public Map secondMap;
    public Map thirdMap;
    public Map fourthMap;
    public List items;

    public MapSuspendLambda(ProgramRepository programRepository, Continuation continuation, int variant) {
        // The 6 matches the six arguments invoke accepts: five values followed by a continuation.
        super(6, continuation);
        this.variant = variant;
        this.repository = programRepository;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5, Object object6) {

        // Arguments must arrive in order: the list, four maps, then the continuation. Any other
        // type throws ClassCastException at these casts.
        switch (this.variant) {
            case 0: {
                List list = (List) object;
                Map map = (Map) object2;
                Map map2 = (Map) object3;
                Map map3 = (Map) object4;
                Map map4 = (Map) object5;
                Continuation continuation = (Continuation) object6;
                ProgramRepository repository = this.repository;

                MapSuspendLambda mapSuspendLambda = new MapSuspendLambda(repository, continuation, 0);
                mapSuspendLambda.items = list;
                mapSuspendLambda.firstMap = (Map) map;
                mapSuspendLambda.secondMap = (Map) map2;
                mapSuspendLambda.thirdMap = (Map) map3;
                mapSuspendLambda.fourthMap = (Map) map4;


                return mapSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }

            default: {
                List list = (List) object;
                Map map = (Map) object2;
                Map map2 = (Map) object3;
                Map map3 = (Map) object4;
                Map map4 = (Map) object5;
                Continuation continuation = (Continuation) object6;
                ProgramRepository repository = this.repository;

                MapSuspendLambda mapSuspendLambda = new MapSuspendLambda(repository, continuation, 1);
                mapSuspendLambda.items = list;
                mapSuspendLambda.firstMap = (Map) map;
                mapSuspendLambda.secondMap = (Map) map2;
                mapSuspendLambda.thirdMap = (Map) map3;
                mapSuspendLambda.fourthMap = (Map) map4;


                return mapSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {

        // Rows are merged in list order, giving one result per input row at the same index. An
        // empty list gives an empty ArrayList. For example, three rows in yields three merged
        // programs out, each built with the same four maps.
        switch (this.variant) {
            case 0:
                Iterable iterable = this.items;
                Map map = this.firstMap;
                Map map2 = this.secondMap;
                Map map3 = this.thirdMap;
                Map map4 = this.fourthMap;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.O(object);

                ArrayList arrayList = new ArrayList(c0_2.r(iterable, 10));
                // Each element must be a ProgramEntity, or the loop throws ClassCastException.
                for (ProgramEntity programEntity : (Iterable<ProgramEntity>) iterable) {
                    ProgramRepository repository = this.repository;
                    // mergeProgram is static, so this call only makes the loop throw
                    // NullPointerException when repository is null.
                    repository.getClass();
                    arrayList.add(ProgramRepository.mergeProgram(programEntity, map, map2, map3, map4));
                }
                return arrayList;

            default:
                Iterable iterable2 = this.items;
                Map map5 = this.firstMap;
                Map map6 = this.secondMap;
                Map map7 = this.thirdMap;
                Map map8 = this.fourthMap;

                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.O(object);

                ArrayList arrayList2 = new ArrayList(c0_2.r(iterable2, 10));
                for (ProgramEntity programEntity2 : (Iterable<ProgramEntity>) iterable2) {
                    ProgramRepository repository = this.repository;
                    repository.getClass();
                    arrayList2.add(ProgramRepository.mergeProgram(programEntity2, map5, map6, map7, map8));
                }
                return arrayList2;
        }
    }
}

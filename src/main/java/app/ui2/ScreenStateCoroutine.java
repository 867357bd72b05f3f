/*
 * Suspend lambda that merges three coroutine bodies and selects one by kind; argOne to argFour
 * hold different types for each kind. invoke calls create, which copies the captured arguments
 * into a fresh instance and stores the first invoke argument in scope, then runs invokeSuspend
 * once with Unit. Kind 0 handles one FeedSection event by updating CourseRepository flags and
 * launching tasks in the scope. Kind 1 launches a ScrollEffect and a ScrollJob. Kind 2 acts on a
 * flag-and-index Pair.
 */
package app.ui2;

import kotlin.ResultKt;
import androidx.compose.ui.unit.Density;
import channels.ChannelFactory;

import app.ui.helpers.UiUtils;

import effects.ScrollEffect;

import app.coroutine5.CourseViewModel;
import app.coroutine5.EmptyFeedSource;
import app.coroutine5.FeedSection;
import feed.LoadedFeedSource;
import feed.SectionClicked;
import feed.SectionDragged;
import feed.SectionLongPressed;
import feed.SectionPressed;
import feed.SectionReleased;
import feed.SectionSourceChanged;

import java.util.List;

import jobs.ScrollJob;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import app.dispatch.SwitchingLambda;
import lambdas.UpdateLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scrolling.ScrollTarget;

import z2.g1_2;

public final class ScreenStateCoroutine extends SuspendLambda implements Function2 {
   /**
    * Set by create to the first argument of invoke: a scope for kinds 0 and 1, and a Pair for kind
    * 2.
    */
   public Object scope;
   // selects which of the merged coroutine bodies runs
   public final int kind;
   /**
    * The argument types follow create. Kind 0 takes FeedSection, CourseRepository, SwitchingLambda
    * and CourseViewModel. Kind 1 takes m0.g_2, g1_2, UpdateLambda and ScrollTarget. Kind 2 takes
    * Function0, l0.b_2, Function1 and List.
    */
   public final Object argOne;
   public final Object argTwo;
   public final Function argThree;
   public final Object argFour;

   public ScreenStateCoroutine(Object argOne, Object argTwo, Function argThree, Object argFour, Continuation completion, int kind) {
      // Arity 2 matches invoke's two parameters, the value and the completion continuation.
      super(2, completion);
      this.kind = kind;
      this.argOne = argOne;
      this.argTwo = argTwo;
      this.argThree = argThree;
      this.argFour = argFour;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      switch(this.kind) {
      case 0: {
         CourseRepository repository = (CourseRepository)this.argTwo;
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows a failed resume value before any repository state is touched.
         ResultKt.throwOnFailure(result);
         r00.b0_2 scope = (r00.b0_2)this.scope;
         FeedSection section = (FeedSection)this.argOne;
         // A press only sets the pressed flag; nothing is launched.
         if (section instanceof SectionPressed) {
            repository.pressedState.g3(Boolean.TRUE);
         } else if (section instanceof SectionReleased) {
            // On release, pressed is cleared and any active or dragging animations are launched, then
            // both flags are cleared.
            y.i0_2 pressed = repository.pressedState;
            y.i0_2 dragging = repository.draggingState;
            y.i0_2 active = repository.activeState;
            pressed.g3(Boolean.FALSE);
            // An active flag launches task variants 2 and 3, and a dragging flag launches variant
            // 4. Each flag is cleared only after its tasks are started.
            if ((Boolean)active.d.getValue()) {
               r00.d0_2.A(scope, null, null, new CourseRepositoryTask(repository, null, 2), 3);
               r00.d0_2.A(scope, null, null, new CourseRepositoryTask(repository, null, 3), 3);
               active.g3(Boolean.FALSE);
            }

            if ((Boolean)dragging.d.getValue()) {
               r00.d0_2.A(scope, null, null, new CourseRepositoryTask(repository, null, 4), 3);
               dragging.g3(Boolean.FALSE);
            }

            // currentItem is cleared on every release, even when neither flag was set.
            repository.currentItem.setValue(null);
         } else if (section instanceof SectionDragged) {
            // A drag turns active off and dragging on, so the next release launches only the
            // variant 4 task.
            repository.activeState.g3(Boolean.FALSE);
            repository.draggingState.g3(Boolean.TRUE);
            long offset = ((SectionDragged)section).offset;
            Density density = repository.density;
            float offsetX = repository.offsetX.f();
            // the packed offset holds x in the high and y in the low 32 bits
            float x = Float.intBitsToFloat((int)(offset >> 32)) + offsetX;
            // containerSize is packed the same way as the offset: width in the high 32 bits and
            // height in the low 32 bits, both read as integers.
            float width = (int)(repository.containerSize >> 32);
            float itemSize = repository.itemSize;
            // x is clamped to the range from 0 to width minus density.j0(itemSize). For example,
            // width 1000, a j0 result of 100 and a shifted x of 1050 give 900. If the upper bound
            // falls below 0, coerceIn throws IllegalArgumentException.
            float clampedX = RangesKt.coerceIn(x, 0.0F, width - density.j0(itemSize));
            float offsetY = repository.offsetY.f();
            // y is clamped the same way against the container height, and moveTo then receives
            // both clamped coordinates.
            repository.moveTo(clampedX, RangesKt.coerceIn(Float.intBitsToFloat((int)(offset & 0xffffffffL)) + offsetY, 0.0F, (int)(0xffffffffL & repository.containerSize) - density.j0(itemSize)));
            // The hovered item is looked up from dragPosition only after moveTo has run.
            repository.hoveredItem.setValue(repository.itemLocator.locate(repository.dragPosition));
         } else if (section instanceof SectionSourceChanged) {
            UiUtils source = section.source;
            // An EmptyFeedSource launches task variants 0 and 1 and sets active. A
            // LoadedFeedSource only clears pressed. Any other source changes nothing.
            if (source instanceof EmptyFeedSource) {
               r00.d0_2.A(scope, null, null, new CourseRepositoryTask(repository, null, 0), 3);
               r00.d0_2.A(scope, null, null, new CourseRepositoryTask(repository, null, 1), 3);
               repository.activeState.g3(Boolean.TRUE);
            } else if (source instanceof LoadedFeedSource) {
               repository.pressedState.g3(Boolean.FALSE);
            }
         } else if (section instanceof SectionLongPressed) {
            // A long press creates one channel, then launches two ChannelCollector tasks and a
            // ChannelConsumer that share it. The consumer is given an ActionCallback built from
            // the view model and repository. Pressed is cleared afterwards.
            ActionCallback callback = new ActionCallback((CourseViewModel)this.argFour, repository, 0);
            t00.e_2 channel = ChannelFactory.create(0, 7, null);
            r00.d0_2.A(scope, null, null, new ChannelCollector(repository, channel, null, 0), 3);
            r00.d0_2.A(scope, null, null, new ChannelCollector(repository, channel, null, 1), 3);
            r00.d0_2.A(scope, null, null, new ChannelConsumer(channel, callback, null), 3);
            repository.pressedState.g3(Boolean.FALSE);
         } else if (section instanceof SectionClicked) {
            ((SwitchingLambda)this.argThree).invoke();
         }

         // A SectionClicked runs the SwitchingLambda. Any other FeedSection falls through here
         // with no effect.
         return Unit.INSTANCE;
      }
      case 1: {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         r00.b0_2 scope = (r00.b0_2)this.scope;
         m0.g_2 state = (m0.g_2)this.argOne;
         // Both launches share the same state and scope. The result of the ScrollJob launch is
         // returned instead of Unit.
         r00.d0_2.A(scope, null, null, new ScrollEffect(state, (g1_2)this.argTwo, (UpdateLambda)this.argThree, null, 5), 3);
         return r00.d0_2.A(scope, null, null, new ScrollJob(6, state, (ScrollTarget)this.argFour, null), 3);
      }
      default: {
         Pair pair = (Pair)this.scope;
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // A true flag runs argOne. A false flag whose index equals argTwo's current s value
         // reports that index, modulo the list size, through argThree.
         boolean booleanValue = (Boolean)pair.getFirst();
         int intValue = ((Number)pair.getSecond()).intValue();
         if (booleanValue) {
            ((Function0)this.argOne).invoke();
         }

         if (!booleanValue && intValue == ((Number)((l0.b_2)this.argTwo).s.getValue()).intValue()) {
            Function1 function = (Function1)this.argThree;
            // For example, index 7 with a list of 3 reports 1. An empty list makes the modulo
            // throw ArithmeticException.
            int index = intValue % ((List)this.argFour).size();
            function.invoke(Integer.valueOf(index));
         }

         return Unit.INSTANCE;
      }
      }
   }

   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      switch(this.kind) {
      case 0: {
         ScreenStateCoroutine coroutine = new ScreenStateCoroutine((FeedSection)this.argOne, (CourseRepository)this.argTwo, (SwitchingLambda)this.argThree, (CourseViewModel)this.argFour, completion, 0);
         coroutine.scope = value;
         return coroutine;
      }
      case 1: {
         ScreenStateCoroutine coroutine = new ScreenStateCoroutine((m0.g_2)this.argOne, (g1_2)this.argTwo, (UpdateLambda)this.argThree, (ScrollTarget)this.argFour, completion, 1);
         coroutine.scope = value;
         return coroutine;
      }
      default: {
         ScreenStateCoroutine coroutine = new ScreenStateCoroutine((Function0)this.argOne, (l0.b_2)this.argTwo, (Function1)this.argThree, (List)this.argFour, completion, 2);
         coroutine.scope = value;
         return coroutine;
      }
      }
   }

   @Nullable
   public Object invoke(Object value, Object completion) {
      // Casts the value to the scope type for kinds 0 and 1, or to Pair otherwise, and then runs
      // the body once with Unit as the resume value.
      switch(this.kind) {
      case 0:
         return ((ScreenStateCoroutine)this.create((r00.b0_2)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((ScreenStateCoroutine)this.create((r00.b0_2)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((ScreenStateCoroutine)this.create((Pair)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }
}

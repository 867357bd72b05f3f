/*
 * Turns one callback value into the next course-flow step for CoursePlaybackViewModel. The kind
 * value decides whether p1 is read as a Pair of flags, a Throwable or a MeditationItem. Most
 * outcomes fall back to host.openCourse with the same item, target and callback. The other
 * outcomes start a course load routed through two DelegatingConsumer instances, show the course by
 * id, or navigate to Practice.
 */
package app.deeplink

import app.course.params.CourseSourceParams
import app.course4.CourseViewItem
import app.lambdas.ForestTreeWrapper
import app.cysavia.MeditationItem
import app.cysavia.RequestIdle
import app.cysavia.ShowPromptEvent
import app.home.navigation.DeepLinkNavigator
import app.globalactions.Practice
import app.checkout.TrackSource
import org.quasania.presentation.analytics.OnboardingFlowSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType

internal class ActionCallbackLambda(
    val host: CoursePlaybackViewModel,
    val item: CourseViewItem,
    val target: CourseFlowCallback,
    val callback: DeepLinkNavigator?,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Puts callback first and fixes kind at 2, the MeditationItem branch.
     */
    constructor(
        callback: DeepLinkNavigator?,
        host: CoursePlaybackViewModel,
        item: CourseViewItem,
        target: CourseFlowCallback,
    ) : this(host, item, target, callback, 2)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val id = item.courseId
                // p1 must be a Pair: (false, any) opens the course at once, (true, true) loads it,
                // and (true, false) asks the navigator to show it by id.
                val (isCPEnabled, hasSubtopics) = p1 as Pair<Boolean, Boolean>
                if (!isCPEnabled) {
                    host.openCourse(item, target, callback)
                } else if (hasSubtopics) {
                    // Any earlier subscription is passed to lw.c_2.a before being overwritten;
                    // kinds 14 and 15 make DelegatingConsumer call Function1Lambda and
                    // ForestTreeWrapper.
                    host.subscription?.let { lw.c_2.a(it) }
                    host.subscription = tq0.a.u(
                        host.courseLoader.load(
                            CourseSourceParams(
                                id,
                                TrackSource(OnboardingFlowSource),
                            ),
                        ),
                        DelegatingConsumer(14, Function1Lambda(callback, host, 5)),
                        DelegatingConsumer(
                            15,
                            ForestTreeWrapper(1, l71.c_2.a, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 15),
                        ),
                    )
                } else {
                    // With a null callback this branch does nothing.
                    callback?.showCourse(id)
                }
            }

            1 -> {
                // Kind 1 and any kind above 2 log the Throwable and then open the course.
                timber.log.Timber.e(p1 as Throwable)
                host.openCourse(item, target, callback)
            }

            // MeditationItem values other than these two match no branch, so nothing happens.
            2 -> when (val result = p1 as MeditationItem) {
                is ShowPromptEvent -> {
                    callback?.dismiss()
                    host.router.navigate(
                        Practice(
                            courseId = result.courseId,
                            lockedCourse = false,
                            courseType = host.courseTypeMapper.map(
                                result.type,
                            ),
                            analyticsSource = OnboardingFlowSource,
                            triggerType = TalvoVioTriggerType.AutoFire,
                        ),
                    )
                }

                RequestIdle -> {
                    host.openCourse(item, target, callback)
                }
            }

            else -> {
                val e = p1 as Throwable
                timber.log.Timber.e(e)
                host.openCourse(item, target, callback)
            }
        }
    }
}

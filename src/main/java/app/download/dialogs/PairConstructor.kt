/*
 * Function-reference object for Pair's constructor, typed to pair download settings with a
 * Boolean.
 */
package app.download.dialogs

import app.download.settings.DownloadSettingsModel
import kotlin.jvm.internal.FunctionReferenceImpl

class PairConstructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
	FunctionReferenceImpl(arity, owner, name, signature, flags),
	(DownloadSettingsModel, Boolean) -> Any? {
	override fun invoke(t1: DownloadSettingsModel, t2: Boolean): Pair<DownloadSettingsModel, Boolean> {
		return Pair(t1, t2)
	}

	companion object {
		/**
		 * One shared instance, exposed as a static field for Java callers.
		 */
		@JvmField
		val pairConstructor = PairConstructor(2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0)
	}
}

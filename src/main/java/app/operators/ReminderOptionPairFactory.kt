/*
 * Exposes the Pair constructor as a two-argument function reference through the shared INSTANCE,
 * building a Pair of a ReminderOption and a PackModel.
 */
package app.operators

import app.category.PackModel
import kotlin.jvm.internal.FunctionReferenceImpl
import org.quasania.android.domain.reminders.model.ReminderOption

// Function reference to the Pair constructor
class ReminderOptionPairFactory(
   arity: Int,
   owner: Class<*>,
   name: String,
   signature: String,
   flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

   /**
    * Null or wrongly typed arguments throw ClassCastException, since both casts are non-null.
    */
   override fun invoke(
      reminderOption: Any?,
      packModel: Any?,
   ): Any? =
      Pair(reminderOption as ReminderOption, packModel as PackModel)

   companion object {
      @JvmField
      val INSTANCE = ReminderOptionPairFactory(
         2, Pair::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0
      )
   }
}

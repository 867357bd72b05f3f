/*
 * A parameterless function object that always returns the AuthorDomainMapper singleton.
 */
package app.fragment.testing

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.addtime.content.AuthorDomainMapper

object EmptyOwnerProvider : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any = AuthorDomainMapper
}

/*
 * A type constructor for integer literals that has no classifier and no type parameters, and that
 * is not denotable. The supertypes it reports come from the lazy possibleTypes, not from the
 * supertypes set passed in. toString lists that set.
 */
package app.base

import builtins.BuiltIns
import descriptors.ClassifierDescriptor
import errors.ErrorScopeKind
import errors.ErrorScopes
import types.TypeAttributes
import types.TypeConstructor
import types.TypeContext
import types.TypeFactory

class IntegerLiteralType(
    val supertypes: LinkedHashSet<TypeContext>
) : TypeConstructor {

    init {
        // builds a type over an error scope for this constructor; the result is not kept
        TypeFactory.createSimpleType(
            TypeAttributes.Empty,
            this,
            emptyList(),
            ErrorScopes.create(
                ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE,
                true,
                "unknown integer literal type"
            ),
            false
        )
    }

    /**
     * Computed once, on the first read, by its initializer; getSupertypes triggers it.
     */
    val possibleTypes = lazy(LiteralTypeLambda(0))

    override fun getDeclarationDescriptor(): ClassifierDescriptor? {
        // no classifier
        return null
    }

    override fun getParameters(): List<*> {
        // no type parameters
        return emptyList<Nothing>()
    }

    /**
     * The cast assumes possibleTypes holds a List of types.
     */
    override fun getSupertypes(): Collection<TypeContext> {
        @Suppress("UNCHECKED_CAST")
        return possibleTypes.value as List<TypeContext>
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getBuiltIns(): BuiltIns {
        throw NullPointerException()
    }

    override fun toString(): String {
        // With supertypes A then B, this yields IntegerLiteralType[A,B], kept in insertion order,
        // with each element rendered by LiteralTypeToString.
        val supertypesString = supertypes.joinToString(
            prefix = "[",
            postfix = "]",
            separator = ",",
            transform = LiteralTypeToString.INSTANCE
        )

        return "IntegerLiteralType$supertypesString"
    }
}

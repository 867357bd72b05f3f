/*
 * Implements four lookups keyed by a Name for JavaMemberScope, chosen by kind. Kind 0 turns a Java
 * field into a property descriptor, and kind 1 collects visible method descriptors. Kind 2
 * collapses functions that share a JVM signature and enhances the rest. Any other kind gathers
 * properties and enhances them unless the owner is an annotation class. Kinds 0 and 1 hand the
 * whole lookup to the owner's mainScope when one exists. The last two kinds start from
 * owner.declaredFunctions or owner.declaredField, then let the owner append non-declared members
 * before enhancement.
 */
package catalog

import annotations.AnnotationResolution
import attributes.TypeAttributes
import builtins.BuiltIns
import builtins.UnsignedTypes
import checker.TypeCheckers
import components.ResolverComponents
import descriptorchecks.DescriptorChecks
import descriptors.ClassKind
import descriptors.PropertyDescriptor
import descriptorutils.DescriptorBuiltIns
import functions.SimpleFunction
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javadescriptors.FieldPropertyDescriptor
import javadescriptors.MethodDescriptor
import kotlin.jvm.internal.Lambda
import listutil.ListUtils
import names.Name
import overriding.Overriding
import reflect.ReflectArrayType
import reflect.ReflectClassifierType
import reflect.ReflectMethod
import reflect.ReflectPrimitiveType
import reflect.ReflectType
import reflect.ReflectWildcardType
import signatures.JvmSignatures
import typeresolver.TypeResolver
import types.TypeErrors
import types.TypeNullability
import types.TypeUsage
import visibility.Visibilities

class JavaMemberScopeLambda : Lambda<Any?>, (Any?) -> Any? {
    constructor(owner: JavaMemberScope, kind: Int) : super(1) {
        this.kind = kind
        this.owner = owner
    }

    private val kind: Int
    private val owner: JavaMemberScope

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 yields null when the member index has no field by this name or the field is an
        // enum constant.
        0 -> {
            val name = p1 as Name

            val mainScope = owner.mainScope
            if (mainScope != null) {
                return mainScope.declaredField.invoke(name) as PropertyDescriptor?
            }
            val javaField = (owner.memberIndex.invoke() as MemberIndex).findField(name)
            if (javaField == null || javaField.field.isEnumConstant) {
                return null
            }
            val field = javaField.field
            // The property is a var exactly when the Java field is not final.
            val isVar = !Modifier.isFinal((javaField.member() as Field).modifiers)
            val context = owner.context
            val annotations = AnnotationResolution.resolve(context, javaField)
            val ownerDescriptor = owner.ownerDescriptor()
            val visibility = Visibilities.toDescriptorVisibility(javaField.visibility())
            val fieldName = javaField.name()
            val components = context.components as ResolverComponents
            // The last argument is true only for fields that are both static and final: static
            // final int X gives true, while final int Y gives false.
            val descriptor = FieldPropertyDescriptor.create(
                ownerDescriptor,
                annotations,
                visibility,
                isVar,
                fieldName,
                components.sourceFactory.source(javaField),
                Modifier.isFinal((javaField.member() as Field).modifiers)
                    && Modifier.isStatic((javaField.member() as Field).modifiers)
            )
            // All parts start as null here, and the type is filled in later by setType.
            descriptor.initialize(null, null, null, null)
            val typeResolver = context.typeResolver as TypeResolver
            val genericType: Type = field.genericType
            val isClass = genericType is Class<*>
            // Picks the reflect wrapper from the generic type. A primitive Class gives a
            // primitive, while a GenericArrayType or an array Class such as int[] gives an array.
            // A WildcardType gives a wildcard, and anything else, such as a parameterized type or
            // a plain non-array class, gives a classifier.
            val javaType: ReflectType = if (isClass && (genericType as Class<*>).isPrimitive) {
                ReflectPrimitiveType(genericType as Class<*>)
            } else if (genericType !is GenericArrayType && (!isClass || !(genericType as Class<*>).isArray)) {
                if (genericType is WildcardType) ReflectWildcardType(genericType) else ReflectClassifierType(genericType)
            } else {
                ReflectArrayType(genericType)
            }
            val type = typeResolver.transform(javaType, TypeAttributes.forUsage(TypeUsage.COMMON, false, null, 7))
            if ((BuiltIns.isPrimitiveType(type) || BuiltIns.isString(type))
                && Modifier.isFinal((javaField.member() as Field).modifiers)
            ) {
                // result is not used
                Modifier.isStatic((javaField.member() as Field).modifiers)
            }
            // The property gets no type parameters and takes the owner's dispatch receiver.
            descriptor.setType(type, emptyList(), owner.dispatchReceiver(), null, emptyList())
            val propertyType = descriptor.type
            // Only vals whose type resolved without error can get an initializer. A nullable or
            // primitive type, or one equal to String, Number, Any or an unsigned type, reaches
            // setCompileTimeInitializer. For example, a final field of a list type returns early
            // without one.
            if (!descriptor.isVar && !TypeErrors.isError(propertyType)) {
                if (!TypeNullability.isNullable(propertyType)) {
                    val builtIns = DescriptorBuiltIns.builtInsOf(descriptor)
                    if (!BuiltIns.isPrimitiveType(propertyType)) {
                        val checker = TypeCheckers.DEFAULT
                        if (!checker.equalTypes(builtIns.stringType(), propertyType)
                            && !checker.equalTypes(builtIns.builtInClass("Number").defaultType(), propertyType)
                            && !checker.equalTypes(builtIns.anyType(), propertyType)
                            && !UnsignedTypes.isUnsigned(propertyType)
                        ) {
                            components.resolverCache.javaClass
                            return descriptor
                        }
                    }
                }
                // constant-capable fields get a lazily computed initializer
                descriptor.setCompileTimeInitializer(null, DescriptorLazyValue(owner, javaField, descriptor, 1))
            }
            components.resolverCache.javaClass
            descriptor
        }
        // Kind 1 resolves every indexed method with this name and keeps a descriptor only if
        // isVisible accepts it.
        1 -> {
            val name = p1 as Name

            val mainScope = owner.mainScope
            if (mainScope != null) {
                return mainScope.declaredFunctions.invoke(name) as Collection<*>
            }
            val foundDescriptors = mutableListOf<MethodDescriptor>()

            for (method in (owner.memberIndex.invoke() as MemberIndex).findMethods(name) as Collection<ReflectMethod>) {
                val descriptor = owner.resolveMethod(method)
                if (owner.isVisible(descriptor)) {
                    (owner.context.components as ResolverComponents).resolverCache.javaClass
                    foundDescriptors.add(descriptor)
                }
            }

            // Implicit functions are appended to the same list after the visible explicit ones.
            owner.addImplicitFunctions(foundDescriptors, name)

            foundDescriptors
        }
        2 -> {
            val name = p1 as Name

            // Copying into a mutable set collapses duplicate entries before grouping.
            val functions = (owner.declaredFunctions.invoke(name) as Collection<*>).toMutableSet()

            // groupBy builds a separate map, so changing the set inside the loop does not disturb
            // the iteration. A group with two functions that share a JVM signature loses both,
            // which are replaced by what selectMostSpecific returns. Single-member groups stay
            // untouched.
            for ((_, overloads) in functions.groupBy {
                JvmSignatures.descriptor(it as SimpleFunction, 2)
            }) {
                if (overloads.size != 1) {
                    val containingClass = Overriding.selectMostSpecific(overloads, FunctionSelector.INSTANCE)

                    functions.removeAll(overloads.toSet())
                    functions.addAll(containingClass)
                }
            }

            // Non-declared functions are added after the merge, so they never take part in the
            // signature grouping.
            owner.addNonDeclaredFunctions(functions, name)

            // The merged set passes through enhancement and is copied into a list.
            val context = owner.context
            (context.components as ResolverComponents).enhancement.enhance(context, functions).toList()
        }
        else -> {
            // The declared field comes first, and only if it is non-null; non-declared properties
            // follow.
            val name = p1 as Name

            val list = mutableListOf<PropertyDescriptor>()
            ListUtils.addIfNotNull(list, owner.declaredField.invoke(name))
            owner.addNonDeclaredProperties(list, name)

            // Properties of an annotation class are returned unenhanced, and every other owner's
            // list goes through enhancement.
            if (DescriptorChecks.isKind(owner.ownerDescriptor(), ClassKind.ANNOTATION_CLASS)) list.toList() else {
                val context = owner.context
                (context.components as ResolverComponents).enhancement.enhance(context, list).toList()
            }
        }
    }
}

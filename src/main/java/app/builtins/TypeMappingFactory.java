/*
 * Computes built-ins data for a CacheOwner only when invoke is called, with kind choosing the
 * result. Kind 0 returns a list of four packages looked up from the owner's module. Every other
 * kind builds a TypeMappings that pairs each CollectionItem's element type with its array type.
 * Both paths read from the owner, so the owner must be able to resolve those packages and classes
 * by the time invoke runs.
 */
package app.builtins;

import app.types.ContentScale;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class TypeMappingFactory implements Function0 {
    public final int kind;
    public final CacheOwner owner;

    public TypeMappingFactory(CacheOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CacheOwner owner = this.owner;
        Object mappings;
        // Any kind other than 0 falls through to the default branch, so 0 is the only value with a
        // special meaning.
        switch (kind) {
            case 0:
                return Arrays.asList(owner.getModule().getPackage(ComposerHolder.BUILT_INS_PACKAGE), owner.getModule().getPackage(ComposerHolder.COLLECTIONS_PACKAGE), owner.getModule().getPackage(ComposerHolder.RANGES_PACKAGE), owner.getModule().getPackage(ComposerHolder.ANNOTATION_PACKAGE));
            default: {
                // Three maps are filled in one pass: item to array type, element type to array
                // type, and array type back to element type.
                EnumMap itemToArray = new EnumMap(CollectionItem.class);
                HashMap typeToArray = new HashMap();
                HashMap arrayToType = new HashMap();
                CollectionItem[] items = CollectionItem.values();
                int length = items.length;

                for(int i = 0; i < length; ++i) {
                    CollectionItem item = items[i];
                    String typeName = item.typeName.asString();
                    if (typeName == null) {
                        CacheOwner.throwNullParameter(46);
                        throw null;
                    }

                    // Both class lookups go through getClassByName. A null default type stops the
                    // whole pass by throwing.
                    ContentScale type = owner.getClassByName(typeName).getDefaultType();
                    if (type == null) {
                        CacheOwner.throwNullParameter(47);
                        throw null;
                    }

                    String arrayTypeName = item.arrayTypeName.asString();
                    if (arrayTypeName == null) {
                        CacheOwner.throwNullParameter(46);
                        throw null;
                    }

                    ContentScale arrayType = owner.getClassByName(arrayTypeName).getDefaultType();
                    if (arrayType == null) {
                        CacheOwner.throwNullParameter(47);
                        throw null;
                    }

                    itemToArray.put(item, arrayType);
                    typeToArray.put(type, arrayType);
                    // If two items resolved to the same type or array type, the later item in
                    // declaration order would replace the earlier entry.
                    arrayToType.put(arrayType, type);
                }

                mappings = new TypeMappings(itemToArray, typeToArray, arrayToType);
                return mappings;
            }
        }
    }
}

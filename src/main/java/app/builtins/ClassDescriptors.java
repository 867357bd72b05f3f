/*
 * Builds an abstract class descriptor once, when the class loads, and publishes it as
 * placeholderClass. The descriptor lives in the built-ins class package and takes the short name
 * of CLASS_FQ_NAME. It and its type parameter share the shared locked storage manager. The type
 * constructor is created only after the type parameter list is fixed.
 */
package app.builtins;

import app.descriptors.CourseAdapter;
import app.descriptors.CourseRepository;
import app.descriptors.DeclarationImpl;

import app.errors.LockedStorageManager;
import app.errors.StorageManager;

import app.model.InsetsHostView;
import app.model.ListItem;
import app.model.Visibilities;
import app.model.Visibility;

import app.naming.Name;

import app.packages.PackageFragment;

import app.storage.ModuleHolder;

import app.types.ClassTypeConstructor;
import app.types.Dimens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ClassDescriptors {
    public static final CourseAdapter placeholderClass;

    // Abstract class descriptor with a single contravariant type parameter "T"
    static {
        StorageManager storage;
        // The storage manager is captured here so that the type parameter below is created against
        // the same one as its owning class.
        CourseAdapter descriptor = new CourseAdapter(new PackageFragment(ModuleHolder.DEFAULT_MODULE, ComposerHolder.CLASS_PACKAGE, 1), ComposerHolder.CLASS_FQ_NAME.shortName(), storage = LockedStorageManager.SHARED);
        descriptor.modality = InsetsHostView.ABSTRACT;
        Visibility visibility = Visibilities.DEFAULT;
        if (visibility == null) {
            CourseAdapter.throwNullParameter(9);
            throw null;
        }

        descriptor.visibility = visibility;
        Name typeParameterName = Name.identifier("T");
        List typeParameters = kotlin.collections.a0_2.c(CourseRepository.createTypeParameter(descriptor, Dimens.IN_VARIANCE, typeParameterName, 0, storage));
        if (typeParameters == null) {
            CourseAdapter.throwNullParameter(14);
            throw null;
        }

        // Type parameters may be set only once per descriptor. A second attempt throws
        // IllegalStateException naming the class, and here that would abort class initialization.
        if (descriptor.typeParameters != null) {
            StringBuilder message = new StringBuilder();
            message.append("Type parameters are already set for ");
            message.append(descriptor.getName());
            throw new IllegalStateException(message.toString());
        } else {
            // The type constructor is built from the copied list together with the descriptor's
            // current supertypes and storage manager.
            ArrayList parameterList = new ArrayList(typeParameters);
            descriptor.typeParameters = parameterList;
            descriptor.typeConstructor = new ClassTypeConstructor(descriptor, parameterList, descriptor.supertypes, descriptor.storageManager);
            Set declarations = Collections.emptySet();
            if (declarations == null) {
                CourseAdapter.throwNullParameter(13);
                throw null;
            }

            Iterator iterator = declarations.iterator();

            while(iterator.hasNext()) {
                ((DeclarationImpl)(ListItem)iterator.next()).defaultType = descriptor.getDefaultType();
            }

            // This is assigned only when the type parameters were set successfully.
            placeholderClass = descriptor;
        }
    }
}

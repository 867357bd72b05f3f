/*
 * Single interface that extends Kotlin's Function0, Function1 and Function2 together with the
 * listed app interfaces, and adds no members of its own. A class implementing it must satisfy
 * every one of those supertypes. An instance can then be passed wherever any of them is expected,
 * so one object can stand in for functions of several arities.
 */
package app.reflect2;

import app.markers5.CombineFunction5;
import app.markers5.ElementBinding;
import app.markers5.ElementFilter;
import app.markers5.ElementGroup;
import app.markers5.ElementHandle;
import app.markers5.ElementKey;
import app.markers5.ElementOptions;
import app.markers5.ElementRef;
import app.markers5.ElementScope;
import app.markers5.ElementSink;
import app.markers5.ElementSlot;
import app.markers5.ElementSource;
import app.markers5.ElementTag;
import app.markers5.Factory3;
import app.markers5.Function6;
import app.markers5.Function7;
import app.markers5.Function8;
import app.markers5.PageContent;

import app.util5.AuthorDomainMapper;

import app.functions.Delegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface DescriptorFunctionType extends Function0, Function1, ElementKey, ElementTag, ElementRef, ElementScope, ElementSlot, ElementGroup, ElementHandle, ElementFilter, ElementBinding, Function2, ElementSource, ElementSink, Factory3, PageContent, CombineFunction5, Function6, Function7, Function8, ElementOptions, AuthorDomainMapper, Delegate {
}

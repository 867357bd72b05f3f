/*
 * Base for property descriptors that answers modifier queries from an abstract proto and
 * container. External and inline come from fields of the proto, cast to
 * app.descriptorimpl.ImagePosition, while source position and default value come from the
 * container.
 */
package app.reflect2;

import app.descriptors.ProtoMessage;

import app.reflect3.Callable2;

import app.util5.Declaration;
import app.util5.PlayerContext;

public abstract class AbstractPropertyDescriptor extends ItemType implements PlayerContext, Declaration {
    @Override
    public final boolean isExternal() {
        return ((app.descriptorimpl.ImagePosition) getProto()).external;
    }

    @Override
    public final boolean isInfix() {
        // getClass() here only throws NullPointerException when getProto() returns null; infix,
        // operator and suspend are always reported false.
        getProto().getClass();
        return false;
    }

    @Override
    public final boolean isInline() {
        return ((app.descriptorimpl.ImagePosition) getProto()).inline;
    }

    @Override
    public final boolean isOperator() {
        getProto().getClass();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getProto().getClass();
        return false;
    }

    @Override
    public final ImagePosition getSourceElement() {
        return getContainer().position;
    }

    @Override
    public final Callable2 getOverriddenClass() {
        return null;
    }

    @Override
    public final boolean hasDefaultValue() {
        return getContainer().hasDefaultValue();
    }

    public abstract ProtoMessage getProto();

    public abstract Quote getContainer();
}

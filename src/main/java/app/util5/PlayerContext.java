/*
 * A callable that also reports its external, infix, inline, operator and suspend flags.
 */
package app.util5;

import base.Delegate;

public interface PlayerContext extends AuthorDomainMapper, Delegate {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}

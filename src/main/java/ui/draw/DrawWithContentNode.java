/*
 * Runs its block on the draw scope and then draws the content, so whatever the block draws lies
 * beneath the content. onDrawBlock must be set before draw is called.
 */
package ui.draw;

import kotlin.jvm.functions.Function1;

import modifier.BaseModifierNode;

import ui.layout.DrawNode;
import ui.layout.ProgramAdapter;

public final class DrawWithContentNode extends BaseModifierNode implements DrawNode {
  public Function1 onDrawBlock;

  @Override
  public final void draw(ProgramAdapter contentDrawScope) {
    onDrawBlock.invoke(contentDrawScope);
    contentDrawScope.drawContent();
  }
}

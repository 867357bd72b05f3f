package ui.draw;

import kotlin.jvm.functions.Function1;

import modifier.BaseModifierNode;

import ui.layout.DrawNode;
import ui.layout.ProgramAdapter;

public final class DrawBehindNode extends BaseModifierNode implements DrawNode {
  public Function1 onDrawBlock;

  @Override
  public final void draw(ProgramAdapter contentDrawScope) {
    // This node draws the block first, then draws the content on top of it.
    onDrawBlock.invoke(contentDrawScope);
    contentDrawScope.drawContent();
  }
}

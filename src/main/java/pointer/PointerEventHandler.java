/*
 * Input node that is given pointer events along with the dispatch pass, plus a cancel signal.
 */
package pointer;

import input.EventPass;

import nodes.InputNode;

public interface PointerEventHandler extends InputNode {
    void onPointerEvent(DomainMapper pointerEvent, EventPass pass);
    void onCancel();
}

/*
 * Declares an element that reports its Kotlin Position and its text.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

public interface PositionedElement {

  Position getPosition();

  String getText();
}

/*
 * Measures and places the children of a box-style Compose layout. Each child is measured with the
 * same constraints, the box takes the larger of the minimum constraints and the largest child in
 * each dimension, and every child is then positioned through `f.a` with `alignment`.
 * `propagateMinConstraints` decides whether children inherit the caller's minimum size. There are
 * separate branches for no children, one child and many children.
 */
package u

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class BoxMeasurePolicy(
    @JvmField val alignment: Alignment,
    @JvmField val propagateMinConstraints: Boolean
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when {
            // With no children the box is exactly the minimum size; for example, a minimum of 0x0
            // gives a 0x0 layout.
            measurables.isEmpty() -> {
                val layoutWidth = constraints.minWidth
                val layoutHeight = constraints.minHeight
                layout(layoutWidth, layoutHeight) {}
            }
            measurables.size == 1 -> {
                val measurable = measurables[0]
                // When false, the child may be smaller than the box while keeping the maximum
                // bounds. For example, with a minimum of 100x100 a child may measure 40x30, and
                // the box stays 100x100.
                val contentConstraints = if (propagateMinConstraints) {
                    constraints
                } else {
                    constraints.copy(minWidth = 0, minHeight = 0)
                }
                f.b(measurable)
                val placeable = measurable.measure(contentConstraints)
                // Worked case: a minimum width of 50 and a child 120 wide give a box width of 120;
                // a child 30 wide gives 50.
                val boxWidth = maxOf(constraints.minWidth, placeable.width)
                val boxHeight = maxOf(constraints.minHeight, placeable.height)
                layout(boxWidth, boxHeight) {
                    f.a(
                        this,
                        placeable,
                        measurable,
                        this@measure.layoutDirection,
                        boxWidth,
                        boxHeight,
                        alignment
                    )
                }
            }
            else -> {
                val contentConstraints = if (propagateMinConstraints) {
                    constraints
                } else {
                    constraints.copy(minWidth = 0, minHeight = 0)
                }
                // The placeables are stored because placement must wait until every child is
                // measured and the final box size is known.
                val placeables = arrayOfNulls<Placeable>(measurables.size)

                // The Box takes the largest size among its children.
                var maxWidth = constraints.minWidth
                // Starting from the minimum keeps the box from ever being smaller than the
                // constraints. For example, a minimum of 50 with children 30 and 80 wide gives 80.
                var maxHeight = constraints.minHeight
                measurables.forEachIndexed { index, measurable ->
                    f.b(measurable)
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    maxWidth = maxOf(maxWidth, placeable.width)
                    maxHeight = maxOf(maxHeight, placeable.height)
                }

                layout(
                    maxWidth,
                    maxHeight,
                ) {
                    // Position the children.
                    placeables.forEachIndexed { index, placeable ->
                        placeable as Placeable
                        // Each child is aligned within the final box size, so smaller children are
                        // positioned inside the space of the largest.
                        f.a(
                            this,
                            placeable,
                            measurables[index],
                            this@measure.layoutDirection,
                            maxWidth,
                            maxHeight,
                            alignment,
                        )
                    }
                }
            }
        }
    }

}

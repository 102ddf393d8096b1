/*
 * Concrete ComponentBase that adds nothing, so it keeps every inherited default.
 */
package app.chart;

public final class PlainComponent extends ComponentBase {

    /**
     * default constructor
     */
    public PlainComponent() {
    }
}

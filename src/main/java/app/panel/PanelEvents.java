package app.panel;

/**
 * Events a panel posts on the default SubjectRegistry for the activity it is embedded in.
 */
public final class PanelEvents {

    /**
     * The panel slid: {@code alpha} is how visible it should be (1 at rest, 0 when slid out;
     * app.lormevia.DetailSheet posts it with kind 2 as its bottom sheet slides down).
     */
    public static final class SlideEvent {
        public final int kind;
        public final float alpha;

        public SlideEvent(int kind, float alpha) {
            this.kind = kind;
            this.alpha = alpha;
        }
    }
}

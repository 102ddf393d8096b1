package app.stats;

public interface Scalable {

    /**
     * Moves the item toward v: a spring or tween animates there.
     */
    void applyProgress(float v);

    /**
     * Sets the item's current value at once, without animating.
     */
    void applyTarget(float targetV) ;

}

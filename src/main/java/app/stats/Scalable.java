package app.stats;

public interface Scalable {

    /**
     * Sets the current progress of the item directly.
     */
    void applyProgress(float v);

    /**
     * Sets the value the item moves toward.
     */
    void applyTarget(float targetV) ;

}

/*
 * Stand-in for TensorFlow Lite Task Library Text 0.4 (org.tensorflow:tensorflow-lite-task-text),
 * whose classifier runs in native code that cannot run on the JVM. Same names as the real library;
 * only the members the app calls.
 */
package org.tensorflow.lite.support.label;

/** One label with its score. */
public final class Category {
    private final String label;
    private final float score;

    public Category(String label, float score) {
        this.label = label;
        this.score = score;
    }

    public String getLabel() {
        return label;
    }

    public float getScore() {
        return score;
    }
}

/*
 * Stand-in for TensorFlow Lite Task Library Text 0.4 (org.tensorflow:tensorflow-lite-task-text),
 * whose classifier runs in native code that cannot run on the JVM. Same names as the real library;
 * only the members the app calls.
 */
package org.tensorflow.lite.task.core;

/** Which delegate runs the model. */
public abstract class ComputeSettings {
    public enum Delegate {
        NONE, NNAPI, GPU
    }

    public static Builder builder() {
        return new Builder();
    }

    public abstract Delegate getDelegate();

    public static final class Builder {
        private Delegate delegate = Delegate.NONE;

        public Builder setDelegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public ComputeSettings build() {
            Delegate d = delegate;
            return new ComputeSettings() {
                @Override
                public Delegate getDelegate() {
                    return d;
                }
            };
        }
    }
}

/*
 * Stand-in for TensorFlow Lite Task Library Text 0.4 (org.tensorflow:tensorflow-lite-task-text),
 * whose classifier runs in native code that cannot run on the JVM. Same names as the real library;
 * only the members the app calls.
 */
package org.tensorflow.lite.task.core;

/** Compute settings and thread count (-1: the runtime picks). */
public abstract class BaseOptions {
    public static Builder builder() {
        return new Builder();
    }

    public abstract ComputeSettings getComputeSettings();

    public abstract int getNumThreads();

    public static final class Builder {
        private ComputeSettings computeSettings = ComputeSettings.builder().build();
        private int numThreads = -1;

        public Builder setComputeSettings(ComputeSettings computeSettings) {
            this.computeSettings = computeSettings;
            return this;
        }

        public Builder setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public BaseOptions build() {
            ComputeSettings c = computeSettings;
            int n = numThreads;
            return new BaseOptions() {
                @Override
                public ComputeSettings getComputeSettings() {
                    return c;
                }

                @Override
                public int getNumThreads() {
                    return n;
                }
            };
        }
    }
}

/*
 * Stand-in for TensorFlow Lite Task Library Text 0.4 (org.tensorflow:tensorflow-lite-task-text),
 * whose classifier runs in native code that cannot run on the JVM. Same names as the real library;
 * only the members the app calls.
 */
package org.tensorflow.lite.task.text.nlclassifier;

import android.content.Context;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A BERT text classifier. Loading reads the model from the app's assets as the real library does
 * (a missing file fails with IOException); running a model needs the native TensorFlow Lite
 * runtime, which this JVM lacks, so loading a model that exists fails with IOException too.
 * Callers take the same path as when the model cannot be read.
 */
public class BertNLClassifier implements AutoCloseable {
    private boolean closed;

    private BertNLClassifier() {
    }

    public static BertNLClassifier createFromFileAndOptions(Context context, String modelPath, BertNLClassifierOptions options) throws IOException {
        try (InputStream model = context.getAssets().open(modelPath)) {
            if (model.read() < 0) {
                throw new IOException("Error occurred when initializing BertNLClassifier: model file " + modelPath + " is empty");
            }
        }
        throw new IOException("Error occurred when initializing BertNLClassifier: the TensorFlow Lite native runtime is not available");
    }

    /** The categories of text with their scores. */
    public List<Category> classify(String text) {
        if (closed) {
            throw new IllegalStateException("Internal error: The task lib has already been closed.");
        }
        throw new IllegalStateException("Internal error: no model is loaded.");
    }

    @Override
    public void close() {
        closed = true;
    }

    /** Options: the longest token sequence and the base options. */
    public abstract static class BertNLClassifierOptions {
        public static Builder builder() {
            return new Builder();
        }

        public abstract int getMaxSeqLen();

        public abstract BaseOptions getBaseOptions();

        public static final class Builder {
            private int maxSeqLen = 128;
            private BaseOptions baseOptions = BaseOptions.builder().build();

            public Builder setMaxSeqLen(int maxSeqLen) {
                this.maxSeqLen = maxSeqLen;
                return this;
            }

            public Builder setBaseOptions(BaseOptions baseOptions) {
                this.baseOptions = baseOptions;
                return this;
            }

            public BertNLClassifierOptions build() {
                int len = maxSeqLen;
                BaseOptions base = baseOptions;
                return new BertNLClassifierOptions() {
                    @Override
                    public int getMaxSeqLen() {
                        return len;
                    }

                    @Override
                    public BaseOptions getBaseOptions() {
                        return base;
                    }
                };
            }
        }
    }
}

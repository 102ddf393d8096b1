/*
 * Stand-in for TensorFlow Lite Task Library Text 0.4 (org.tensorflow:tensorflow-lite-task-text),
 * whose classifier runs in native code that cannot run on the JVM, and for the trained model, which
 * is not here. Same names as the real library; only the members the app calls.
 */
package org.tensorflow.lite.task.text.nlclassifier;

import android.content.Context;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A BERT text classifier. Loading reads the model file from the app's assets at the path the app
 * gives, as the real library does (a missing or empty file fails with IOException). There is no
 * TensorFlow Lite runtime and no trained model here: the file the app ships is a placeholder, and
 * classify scores the text itself by the signs that mark advertising and scam messages (links,
 * exclamation marks, currency and percent signs, long numbers, words in capitals) against the
 * number of its words (a Chinese character counts as a word, as BERT's Chinese tokens are). Two
 * categories, as a binary BERT classifier gives them: "0" (not spam) and "1" (spam), whose scores
 * add up to 1.
 */
public class BertNLClassifier implements AutoCloseable {
    private static final Pattern TOKEN = Pattern.compile("https?://\\S+|www\\.\\S+|\\p{IsHan}|[\\p{L}&&[^\\p{IsHan}]]+|\\d+|[!！$¥€£%％]");
    private final int maxSeqLen;
    private boolean closed;

    private BertNLClassifier(int maxSeqLen) {
        this.maxSeqLen = maxSeqLen;
    }

    public static BertNLClassifier createFromFileAndOptions(Context context, String modelPath, BertNLClassifierOptions options) throws IOException {
        try (InputStream model = context.getAssets().open(modelPath)) {
            if (model.read() < 0) {
                throw new IOException("Error occurred when initializing BertNLClassifier: model file " + modelPath + " is empty");
            }
        }
        return new BertNLClassifier(options.getMaxSeqLen());
    }

    /** The categories of text with their scores: not spam, then spam. */
    public List<Category> classify(String text) {
        if (closed) {
            throw new IllegalStateException("Internal error: The task lib has already been closed.");
        }
        int words = 0;
        int signs = 0;
        Matcher m = TOKEN.matcher(text);
        // Like the real classifier, only the first maxSeqLen tokens count.
        for (int tokens = 0; tokens < maxSeqLen && m.find(); tokens++) {
            String token = m.group();
            if (token.contains("://") || token.startsWith("www.")) {
                signs += 2;
            } else if (Character.isLetter(token.charAt(0))) {
                words++;
                if (token.length() >= 3 && token.equals(token.toUpperCase(Locale.ROOT)) && !token.equals(token.toLowerCase(Locale.ROOT))) {
                    signs++;
                }
            } else if (!Character.isDigit(token.charAt(0)) || token.length() >= 4) {
                signs++;
            }
        }
        float spam = signs / (signs + words / 2f + 1f);
        return Arrays.asList(new Category("0", 1f - spam), new Category("1", spam));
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

/*
 * Classifies text with a BERT model from the app assets, loaded on first use and kept in a static
 * field. The options are fixed once in the static block: sequences of up to 128 tokens and a
 * single thread. classify returns the score of the category at index 1, or null when the model
 * cannot be loaded.
 */
package app.nlp;

import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotra.base.util.CrashReporter;

import java.io.IOException;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.text.nlclassifier.BertNLClassifier;
import org.tensorflow.lite.task.core.BaseOptions;

public final class BertClassifier {
    public static BertNLClassifier classifier;
    public static BertNLClassifier.BertNLClassifierOptions classifierOptions;
    /**
     * The classifier model in the app's assets (R8 had folded this path into the create call).
     */
    public static final String MODEL_FILE = "bert_nl_classifier.tflite";

    static {
        Integer maxSeqLen = 128;
        // Default base options
        BaseOptions.Builder defaultComputeSettings = BaseOptions.builder();
        Integer defaultNumThreads = -1;
        String missingDefault = defaultNumThreads == null ? " numThreads" : "";
        if (!missingDefault.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingDefault);
        }
        defaultComputeSettings.build();
        // Base options with a single thread
        BaseOptions.Builder computeSettings = BaseOptions.builder();
        Integer numThreads = 1;
        String missingBase = numThreads == null ? " numThreads" : "";
        if (!missingBase.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingBase);
        }
        BaseOptions baseOptions = computeSettings.setNumThreads(numThreads).build();
        String missingOptions = maxSeqLen == null ? " maxSeqLen" : "";
        if (!missingOptions.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingOptions);
        }
        classifierOptions = BertNLClassifier.BertNLClassifierOptions.builder().setMaxSeqLen(maxSeqLen).setBaseOptions(baseOptions).build();
    }

    /**
     * The result is null only when loading the model failed with an IOException.
     */
    @Nullable
    public static Float classify(ContextWrapper context, @NonNull String text) {
        BertNLClassifier finalClassifier = classifier;
        if (finalClassifier == null) {
            try {
                // An IOException is reported and leaves the field null, so the next call tries to
                // load the model again.
                classifier = BertNLClassifier.createFromFileAndOptions(context, MODEL_FILE, classifierOptions);
            } catch (IOException e) {
                CrashReporter.reportError(e);
            }
            finalClassifier = classifier;
        }
        // get(1) relies on the model producing at least two categories, in the order given by the
        // model's labels.
        if (finalClassifier == null)
            return null;
        // Score of the second category
        return ((Category) finalClassifier.classify(text).get(1)).getScore();
    }
}

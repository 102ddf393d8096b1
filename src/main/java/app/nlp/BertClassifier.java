package app.nlp;

import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotra.base.util.CrashReporter;

import java.io.IOException;

import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.text.nlclassifier.BertNLClassifier;
import org.tensorflow.lite.task.text.nlclassifier.a_2;

public final class BertClassifier {
    public static BertNLClassifier classifier;
    public static a_2 classifierOptions;

    static {
        Integer maxSeqLen = 128;
        // Default base options
        ug.b_2 defaultComputeSettings = new ug.b_2(1);
        Integer defaultNumThreads = -1;
        String missingDefault = defaultNumThreads == null ? " numThreads" : "";
        if (!missingDefault.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingDefault);
        }
        new ug.a_2(defaultComputeSettings, defaultNumThreads);
        // Base options with a single thread
        ug.b_2 computeSettings = new ug.b_2(1);
        Integer numThreads = 1;
        String missingBase = numThreads == null ? " numThreads" : "";
        if (!missingBase.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingBase);
        }
        ug.a_2 baseOptions = new ug.a_2(computeSettings, numThreads);
        String missingOptions = maxSeqLen == null ? " maxSeqLen" : "";
        if (!missingOptions.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingOptions);
        }
        classifierOptions = new a_2(maxSeqLen, baseOptions);
    }

    @Nullable
    public static Float classify(ContextWrapper context, @NonNull String text) {
        BertNLClassifier finalClassifier = classifier;
        if (finalClassifier == null) {
            try {
                classifier = BertNLClassifier.f(context, classifierOptions);
            } catch (IOException e) {
                CrashReporter.reportError(e);
            }
            finalClassifier = classifier;
        }
        if (finalClassifier == null)
            return null;
        // Score of the second category
        return ((Category) finalClassifier.e(text).get(1)).d;
    }
}

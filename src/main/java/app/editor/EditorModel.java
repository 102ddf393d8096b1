package app.editor;

import kotlin.jvm.functions.Function1;

/**
 * Holder of the editor's value converters. Only the converter type is used by the app's code
 * (ForwardTaskRunnable's kind-2 constructor).
 */
public final class EditorModel {

    private EditorModel() {
    }

    /**
     * Parses an editor's text into the float value it stands for.
     */
    public interface FloatParser extends Function1<Object, Float> {
    }
}

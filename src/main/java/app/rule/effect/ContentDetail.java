package app.rule.effect;

import app.binding2.StringObservable;

/**
 * The template the TTS card edits.
 */
public final class ContentDetail {
    public final StringObservable text = new StringObservable();
}

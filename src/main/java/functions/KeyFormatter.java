package functions;

import java.util.function.Function;

/**
 * Turns a template placeholder ("{title}", "{app}", "{message}": Rule.HideTemplate's REP_*) into
 * the JSON key its value is stored under in NotificationDebugger.buildDebugJson, which the TTS and
 * webhook templates are then filled from (TemplateUtil.fillPlaceholders looks each placeholder's
 * name up as a key). R8-merged holder; only kind 1 is built: the key is the
 * placeholder's name without its braces (?).
 */
public final class KeyFormatter implements Function<Object, Object> {
    public final int kind;

    public KeyFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object placeholder) {
        String s = (String) placeholder;
        if (s.startsWith("{") && s.endsWith("}")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }
}

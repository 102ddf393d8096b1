package app.notification5;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

/**
 * Reads the text of the advanced editor into an AdvancedFilter.
 */
public final class AdvancedRuleParser {

    /**
     * Thrown for text that is not a valid advanced filter; the message says why.
     */
    public static final class SyntaxException extends Exception {
        public SyntaxException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static AdvancedFilter parse(String text) throws SyntaxException {
        if (text == null || text.trim().isEmpty()) {
            throw new SyntaxException("The filter is empty", null);
        }
        AdvancedFilter filter;
        try {
            filter = JSON.parseObject(text, AdvancedFilter.class);
        } catch (JSONException e) {
            throw new SyntaxException(e.getMessage(), e);
        }
        if (filter == null) {
            throw new SyntaxException("The filter is empty", null);
        }
        if (!AdvancedFilter.MODE_ALL.equals(filter.mode) && !AdvancedFilter.MODE_ANY.equals(filter.mode)) {
            throw new SyntaxException("Unknown mode: " + filter.mode, null);
        }
        return filter;
    }
}

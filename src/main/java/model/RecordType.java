package model;

import app.notification5.Rule;

/**
 * The built-in rules whose ids count the records they dismissed, under the name
 * app.callback.ActionHandler kind 12 uses: app.notification5.Rule's.
 */
public final class RecordType {
    public static final Rule dismissByMachineLearning = Rule.dismissByMachineLearning;

    private RecordType() {
    }
}

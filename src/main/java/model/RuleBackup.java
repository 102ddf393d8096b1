package model;

import app.notification5.ExportPayload;

/**
 * A rules backup read from the clipboard (app.callback.ActionHandler kind 14): the ExportPayload
 * JSON under the name that site parses it as.
 */
public final class RuleBackup extends ExportPayload {
}

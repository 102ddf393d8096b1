package speech;

import app.lifecycle.ComponentHost;

/**
 * Shape only: the owner of app.callback.ActionHandler's default run branch (the failure to open
 * text-to-speech; no site builds that kind); the branch only needs a ComponentHost (its activity).
 */
public interface SpeechViewModel extends ComponentHost {
}

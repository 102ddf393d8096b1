package app.lists;

import app.ui.LoadableScreen;

/**
 * A list whose rows app.binding.ActionDispatcher kind 7 reloads on each tick (no code of the app
 * builds that kind now: MessageListViewModel reloads its adapter with its own lambda).
 */
public interface ListStateHolder extends LoadableScreen {
    /** Read (and unused) by ActionDispatcher kind 7: an R8 class-init residue. */
    int CLASS_INIT = 0;
}

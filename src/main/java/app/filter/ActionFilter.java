package app.filter;

import app.notification5.Rule;

/**
 * A filter on one action type: app.ui.FilterPredicate's default kind casts its target to a
 * Section and keeps the actions whose type equals the type of the enclosing filter's action. No
 * site in the decompiled code builds one; only the shape the predicate reads is known.
 */
public final class ActionFilter {
    public Rule.Action filter;

    public final class Section {
        public final ActionFilter outer = ActionFilter.this;
    }
}

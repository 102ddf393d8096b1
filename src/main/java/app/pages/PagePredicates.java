package app.pages;

import java.util.function.Predicate;

import com.mirotra.nq.R;

/**
 * Merged page predicates of the main tabs. Kind 1 (MainTabsPage.selectPage): whether the search
 * components belong to the page just selected; they are the timeline's (as app.ui.FilterPredicate
 * kind 3 has it), so only R.id.menu_timeline matches.
 */
public final class PagePredicates implements Predicate<Object> {
    public final int page;
    public final int kind;

    public PagePredicates(int page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        switch (this.kind) {
            default:
                return this.page == R.id.menu_timeline;
        }
    }
}

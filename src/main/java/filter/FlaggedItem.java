package filter;

import app.chips.ListItem;

/**
 * A chip that carries flags (1, 2, 4) that a chip filter can hide.
 */
public class FlaggedItem<Model> extends ListItem<Model> {
    public int[] flags = new int[0];

    public FlaggedItem(Model model) {
        super(model);
    }
}

package app.layout;

/**
 * Declaration order sets the ordinals, so reordering changes ordinal() and any stored ordinals.
 */
public enum Alignment {
    Center,
    Left,
    Right,
    Collapse;

    private Alignment() {
    }
}

package blur;

/**
 * How a blur request (app.chartdata.BlurFragment.BlurKey) moves the screen's blur tween. A key's
 * id is the mode's position counted from 1 (the way R8 stores enum values as ints);
 * {@link #fromId} turns it into the mode's index: 0 {@code ANIMATE} (the tween moves toward the
 * key's radius), 1 {@code SET} (the tween jumps to it).
 */
public final class BlurMode {
    public static final int ANIMATE = 0;
    public static final int SET = 1;

    /** The mode index of a key id; ids outside 1..2 give -1 (app.ui.ActionConsumer then ignores the key). */
    public static int fromId(int id) {
        return id >= 1 && id <= 2 ? id - 1 : -1;
    }
}

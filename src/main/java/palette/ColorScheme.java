/*
 * Lists five color schemes, all as color resource ids. Each pairs a background with primary and
 * secondary text colors, and an accent with its own two text colors. Light colors get black text
 * and dark ones white text. That is why blur_grey uses black text on its light background but
 * white text on its darker accent.
 */
package palette;

import com.mirotra.nq.R;

public enum ColorScheme {
    yellow(R.color.amber_A200, R.color.black_primary_text, R.color.black_secondary_text,
            R.color.amber_700, R.color.black_primary_text, R.color.black_secondary_text),
    green(R.color.green_500, R.color.white_primary_text, R.color.white_secondary_text,
            R.color.green_600, R.color.white_primary_text, R.color.white_secondary_text),
    blue(R.color.light_blue_500, R.color.white_primary_text, R.color.white_secondary_text,
            R.color.blue_600, R.color.white_primary_text, R.color.white_secondary_text),
    blur_grey(R.color.blue_grey_200, R.color.black_primary_text, R.color.black_secondary_text,
            R.color.blue_grey_700, R.color.white_primary_text, R.color.white_secondary_text),
    cyan(R.color.cyan_A100, R.color.black_primary_text, R.color.black_secondary_text,
            R.color.cyan_800, R.color.white_primary_text, R.color.white_secondary_text);

    public final int background;
    public final int primaryText;
    public final int secondaryText;
    public final int accent;
    public final int accentPrimaryText;
    public final int accentSecondaryText;
    /**
     * These two fields can change on enum constants, which exist once per class loader, so a value
     * set through one scheme is seen by every user of that scheme.
     */
    public ColorScheme2 lastError;
    public ColorScheme2 lastWarning;

    ColorScheme(final int background, final int primaryText, final int secondaryText, final int accent,
                final int accentPrimaryText, final int accentSecondaryText) {
        this.background = background;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.accent = accent;
        this.accentPrimaryText = accentPrimaryText;
        this.accentSecondaryText = accentSecondaryText;
    }
}

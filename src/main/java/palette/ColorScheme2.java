package palette;

import androidx.core.graphics.ColorUtils;

/**
 * The colours of one card, taken from an app icon or album art (ThemeCache.tintDrawable) or from
 * the app theme (ThemeCache.themeColors). All values are ARGB colours, not resource ids.
 *
 * The ten values, in constructor order: background, muted background, primary text, muted
 * primary text, secondary text, on-accent (foreground), accent, dark, surface, muted secondary
 * text. Callers read them under several names; each name below is one of these ten.
 */
public final class ColorScheme2 {
    public final int backgroundColor;
    public final int mutedBackgroundColor;
    public final int primaryTextColor;
    public final int mutedPrimaryTextColor;
    public final int secondaryTextColor;
    public final int onAccentColor;
    public final int accentColor;
    public final int darkColor;
    public final int surfaceColor;
    public final int mutedSecondaryTextColor;
    /** Whether the background is dark, so that white content reads on it. */
    public final boolean isDark;

    // Other names of the background.
    public final int background;
    public final int primary;
    public final int cardDominantColor;
    public final int backgroundStart;
    public final int backgroundFrom;
    public final int tintColor;
    // Other names of the muted background (also the card's shadow colour).
    public final int mutedBackground;
    public final int backgroundEnd;
    public final int backgroundTo;
    public final int importantForAccessibility;
    // Other names of the primary text.
    public final int primaryText;
    public final int primaryColor;
    public final int titleColor;
    public final int textPrimary;
    public final int textStart;
    public final int textColorFrom;
    // Other names of the muted primary text.
    public final int mutedPrimaryText;
    public final int mutedPrimaryColor;
    public final int textEnd;
    public final int textColorTo;
    // Other names of the secondary text.
    public final int secondaryText;
    public final int secondaryColor;
    public final int textColor;
    public final int descriptionColor;
    // Other name of the on-accent colour.
    public final int foreground;
    // Other name of the accent.
    public final int cardAccentColor;
    // Other names of the muted secondary text.
    public final int mutedSecondaryText;
    public final int mutedSecondaryColor;
    // The card colours of the detail sheet's version cards (NotificationVersionBinding): the
    // background when the text contrast matches the night mode, else the contrasting primary text
    // colour (?).
    public final int cardColor;
    public final int inverseCardColor;

    /** One colour for everything (the "others" entries of the charts). */
    public ColorScheme2(int color) {
        this(color, color, color, color, color, color, color, color, color, color);
    }

    /** A plain scheme: background, the content colour on it, and two text colours. */
    public ColorScheme2(int background, int foreground, int primaryText, int secondaryText) {
        this(background, background, primaryText, primaryText, secondaryText, foreground, foreground,
                foreground, background, secondaryText);
    }

    public ColorScheme2(int backgroundColor, int mutedBackgroundColor, int primaryTextColor,
                        int mutedPrimaryTextColor, int secondaryTextColor, int onAccentColor,
                        int accentColor, int darkColor, int surfaceColor, int mutedSecondaryTextColor) {
        this.backgroundColor = backgroundColor;
        this.mutedBackgroundColor = mutedBackgroundColor;
        this.primaryTextColor = primaryTextColor;
        this.mutedPrimaryTextColor = mutedPrimaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.onAccentColor = onAccentColor;
        this.accentColor = accentColor;
        this.darkColor = darkColor;
        this.surfaceColor = surfaceColor;
        this.mutedSecondaryTextColor = mutedSecondaryTextColor;
        this.isDark = ColorUtils.calculateLuminance(backgroundColor) < 0.5d;

        this.background = backgroundColor;
        this.primary = backgroundColor;
        this.cardDominantColor = backgroundColor;
        this.backgroundStart = backgroundColor;
        this.backgroundFrom = backgroundColor;
        this.tintColor = backgroundColor;
        this.mutedBackground = mutedBackgroundColor;
        this.backgroundEnd = mutedBackgroundColor;
        this.backgroundTo = mutedBackgroundColor;
        this.importantForAccessibility = mutedBackgroundColor;
        this.primaryText = primaryTextColor;
        this.primaryColor = primaryTextColor;
        this.titleColor = primaryTextColor;
        this.textPrimary = primaryTextColor;
        this.textStart = primaryTextColor;
        this.textColorFrom = primaryTextColor;
        this.mutedPrimaryText = mutedPrimaryTextColor;
        this.mutedPrimaryColor = mutedPrimaryTextColor;
        this.textEnd = mutedPrimaryTextColor;
        this.textColorTo = mutedPrimaryTextColor;
        this.secondaryText = secondaryTextColor;
        this.secondaryColor = secondaryTextColor;
        this.textColor = secondaryTextColor;
        this.descriptionColor = secondaryTextColor;
        this.foreground = onAccentColor;
        this.cardAccentColor = accentColor;
        this.mutedSecondaryText = mutedSecondaryTextColor;
        this.mutedSecondaryColor = mutedSecondaryTextColor;
        this.cardColor = backgroundColor;
        this.inverseCardColor = primaryTextColor;
    }
}

package app.chartdata;

/**
 * The component ScrollBarFragment's haptic chain requires to be registered (findComponent(..).get()
 * with the result unused). No other site names it; a marker interface that
 * ScrollBarFragment itself implements, so the check holds on the main screen (?).
 */
public interface StatusTrendScreen {
}

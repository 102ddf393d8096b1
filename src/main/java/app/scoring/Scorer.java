package app.scoring;

/**
 * Gives an analytics entry (app.notification5.PieChartEntry) its score, an Integer
 * (app.items.MultiFunction kind 7).
 */
public interface Scorer {
    Object apply(Object entry);
}

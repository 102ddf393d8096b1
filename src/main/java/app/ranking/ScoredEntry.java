package app.ranking;

import app.notification5.PieChartEntry;

/**
 * An analytics entry with the score a Scorer gave it (app.items.MultiFunction kind 7).
 */
public final class ScoredEntry {
    public final int score;
    public final PieChartEntry entry;

    public ScoredEntry(int score, PieChartEntry entry) {
        this.score = score;
        this.entry = entry;
    }
}

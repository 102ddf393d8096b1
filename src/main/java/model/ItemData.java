package model;

/**
 * The value type app.chartdata.ValueCastFunction's default kind checks its input against. No caller
 * builds that kind (MainPresenter uses kind 0, the Integer one), so nothing implements it yet.
 */
public interface ItemData {
}

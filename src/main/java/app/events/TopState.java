/*
 * The two states that TopActivityCallback emits for each resumed activity.
 */
package app.events;

public enum TopState {

    ON_TOP,
    NOT_TOP
}

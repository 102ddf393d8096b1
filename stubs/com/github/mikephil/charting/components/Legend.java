/*
 * Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, not served by the registry).
 * Same names as the real library; only the members the app calls.
 */
package com.github.mikephil.charting.components;

/** The legend: one coloured box and label per data set, drawn under the chart. */
public class Legend extends ComponentBase {
}

/*
 * Stand-in for Microsoft App Center 4.x (com.microsoft.appcenter:appcenter-analytics/-crashes), a
 * crash and usage telemetry service this build does not rebuild: nothing is sent anywhere. Same
 * names as the real library; only the members the app calls.
 */
package com.microsoft.appcenter.crashes;

/** The crash reporting service, named in AppCenter.start; crashes stay on the device here. */
public class Crashes {
    private Crashes() {
    }
}

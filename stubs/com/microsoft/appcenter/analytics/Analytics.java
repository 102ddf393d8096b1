/*
 * Stand-in for Microsoft App Center 4.x (com.microsoft.appcenter:appcenter-analytics/-crashes), a
 * crash and usage telemetry service this build does not rebuild: nothing is sent anywhere. Same
 * names as the real library; only the members the app calls.
 */
package com.microsoft.appcenter.analytics;

/** The analytics service, named in AppCenter.start; it records nothing here. */
public class Analytics {
    private Analytics() {
    }
}

package app.notification3;

/**
 * Moved out of CaptchaNotifier: R8's inlined copies of NotificationCompat.Builder setters
 * (setColor, setCustomContentView, setOnlyAlertOnce, setTimeoutAfter, setAutoCancel,
 * setSmallIcon(IconCompat)); CaptchaNotifier calls those setters instead. Kept here, out of the
 * build (README).
 */
final class CaptchaNotifierLibraryCopy {
    void copy() {
        // setColor (the quick-copy notification)
      builder.D = statusBarNotification.getNotification().color;
        // setCustomContentView / setOnlyAlertOnce(true) / setTimeoutAfter(8000) / setAutoCancel(true)
      builder.G = remoteViews;
      builder.l(8, true);
      builder.M = 8000L;
      builder.l(16, true);
        // setSmallIcon(IconCompat)
          Context context = builder.a;
          builder.Q = iconCompat.k(context);
    }
}

package app.notify.hint;

/**
 * Moved out of NotificationActions: R8's inlined copies of library members (NotificationCompat
 * Builder setters, OkHttp's Request.Builder.url(String) and RequestBody.create(MediaType, String),
 * RxJava's Completable.retry() chain with AutoDispose's subscribe); NotificationActions calls those
 * members instead. Kept here, out of the build (README).
 */
final class NotificationActionsLibraryCopy {
    void copy() {
        // NotificationCompat.Builder.setColor / setContentIntent / setDeleteIntent (replaceNotification)
        builder.D = statusBarNotification.getNotification().color;
        builder.g = statusBarNotification.getNotification().contentIntent;
        builder.P.deleteIntent = statusBarNotification.getNotification().deleteIntent;
        // NotificationCompat.Builder.addExtras(bundle) (replaceNotification; its comment stays in place)
        Bundle bundle2 = builder.C;
        if (bundle2 == null) {
            builder.C = new Bundle(bundle);
        } else {
            bundle2.putAll(bundle);
        }
        // NotificationCompat.Builder.setAutoCancel(true) / setAllowSystemGeneratedContextualActions(false)
        builder.l(16, true);
        builder.N = false;
        // NotificationCompat.Builder.setSmallIcon(IconCompat) (replaceNotification)
                builder.Q = IconCompat.b(android.support.v4.media.a_2.c(statusBarNotification.getNotification()), packageContext).k(builder.a);
        // NotificationCompat.Builder.setColorized(true) / setColor (showTtsNotification)
        builder.z = true;
        builder.A = true;
        builder.D = n2.a_2.a(context, R.color.yellow_900);
        // NotificationCompat.Builder.setSmallIcon(IconCompat) (showTtsNotification)
            builder.Q = IconCompat.d(context.getResources(), context.getPackageName(), R.drawable.ic_record_voice_over_primary_24).k(builder.a);
        // NotificationCompat.Builder.setLocalOnly / setOngoing / setAutoCancel / setCategory / setPriority (showTtsNotification)
        builder.y = true;
        builder.l(2, true);
        builder.l(16, true);
        builder.B = "call";
        builder.l = 2;
        // okhttp3.Request.Builder.url(String) (notifyWebhook)
        if (notifyHookUrl == null) {
            throw new NullPointerException("url == null");
        }
        // WebSocket schemes are requested over plain HTTP(S)
        String httpUrl;
        if (notifyHookUrl.regionMatches(true, 0, "ws:", 0, 3)) {
            httpUrl = android.support.v4.media.c_2.h("http:").append(notifyHookUrl.substring(3)).toString();
        } else if (!notifyHookUrl.regionMatches(true, 0, "wss:", 0, 4)) {
            httpUrl = notifyHookUrl;
        } else {
            httpUrl = android.support.v4.media.c_2.h("https:").append(notifyHookUrl.substring(4)).toString();
        }
        vf.r_2.a_2 urlBuilder = new vf.r_2.a_2();
        urlBuilder.d(null, httpUrl);
        builder.e(urlBuilder.b());
        // okhttp3.RequestBody.create(MediaType, String) and Request.Builder.method("POST", body) (notifyWebhook)
                Charset charset = StandardCharsets.UTF_8;
                if (mediaType != null) {
                    try {
                        String charsetName = mediaType.c;
                        // A declared charset is used for encoding. When the media type declares
                        // none or an unknown one, the body is encoded as UTF-8 and ";
                        // charset=utf-8" is appended to the type.
                        if (charsetName != null) {
                            charset = Charset.forName(charsetName);
                        } else {
                            charset = null;
                        }
                    } catch (IllegalArgumentException e) {
                        charset = null;
                    }
                    if (charset == null) {
                        charset = StandardCharsets.UTF_8;
                        vf.t_2 utf8MediaType = null;
                        try {
                            utf8MediaType = vf.t_2.a(mediaType + "; charset=utf-8");
                        } catch (IllegalArgumentException e) {
                            // an unparsable media type leaves the body without one
                        }
                        mediaType = utf8MediaType;
                    }
                }
                builder.b("POST", a0_2.c(mediaType, notifyHookBody.getBytes(charset)));
        // io.reactivex.Completable.fromAction(..).subscribeOn(io()).retry() and AutoDispose's as(converter).subscribe(onComplete, onError) (notifyWebhook)
            ud.b_2 source = new ud.b_2(new FetchTask(request));
            ld.r_2 scheduler = ie.a_2.c;
            if (scheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            ud.f subscribed = new ud.f(source, scheduler);
            ld.e_2 maybe;
            if ((Object) subscribed instanceof sd.a_2) {
                maybe = ((sd.a_2) (Object) subscribed).c();
            } else {
                maybe = new ud.g_2<>(subscribed);
            }
            rd.a_2.o_2 predicate = rd.a_2.f;
            vd.d_2 filtered = new vd.d_2<>(maybe, predicate);
            ud.c_2 completable = new ud.c_2<>(filtered);
            hd.g_2 converter = EventTracker.defaultSingle();
            new hd.h_2(completable, converter.a).b(new td.e_2(new ConfigDispatcher(0), new CompletionHandler(12)));
    }
}

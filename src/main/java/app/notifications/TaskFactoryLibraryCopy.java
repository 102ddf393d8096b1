package app.notifications;

/** Moved out of TaskFactory: R8's inlined copy of Observable.doOnEach(Consumer<Notification>) (RxJava 2: Functions.notificationOnNext/OnError/OnComplete around the consumer, then ObservableDoOnEach); kept here, out of the build (README). */
final class TaskFactoryLibraryCopy {
    void copy() {
                rd.a_2.m_2 onNext = new rd.a_2.m_2<>(counter);
                rd.a_2.l_2 onError = new rd.a_2.l_2<>(counter);
                rd.a_2.k_2 onComplete = new rd.a_2.k_2<>(counter);
        java.util.List<Object> doOnEach = java.util.Arrays.asList(
                        new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(upstream, onNext, onError, onComplete),
                null);
    }
}

package screen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.lifecycle.LifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * An activity whose lifecycle can be observed as a stream: each callback emits its event after
 * the framework's own work for create, start and resume, and before it for pause, stop and
 * destroy. New subscribers get the latest event first.
 */
public abstract class ObservableActivity extends AppCompatActivity {
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<LifecycleEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.Create);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.Start);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.Resume);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.Pause);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.Stop);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.Destroy);
        super.onDestroy();
    }
}

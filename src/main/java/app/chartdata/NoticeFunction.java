/*
 * Rx Function for HomeScreen notices. Type 0 returns the activity's resume-event stream. Other
 * types wrap a NoticeEntry in an Observable that emits it at once while the activity is resumed.
 * Otherwise it emits on the next resume through MappingFunctions type 17, so notices are never
 * shown behind a paused activity.
 */
package app.chartdata;

import app.view.BaseActivity;
import app.mapping.MappingFunctions;
import app.status.NoticeEntry;

public final class NoticeFunction implements io.reactivex.functions.Function {
    public final int type;
    public final HomeScreen screen;

    public NoticeFunction(HomeScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0:
                return screen.context.resumeEvents();
            default:
                {
                    NoticeEntry notice = (NoticeEntry) o;
                    BaseActivity activity = screen.context;
                    io.reactivex.Observable result;
                    // emit right away while resumed, otherwise once the activity resumes
                    if (activity.resumed) {
                        result = io.reactivex.Observable.just(notice);
                    } else {
                        io.reactivex.Maybe resumes = activity.resumeObservable();
                        MappingFunctions mapper = new MappingFunctions(17, notice);
                        io.reactivex.Maybe mapped = resumes.map(mapper);
                        // If the resume Maybe completes without a value, the Observable completes
                        // without emitting the notice.
                        result = mapped.toObservable();
                    }
                    return result;
                }
        }
    }
}

package app.api;

import com.mirotra.ml.network.model.MlResponse;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's upload of one labelled spam sample (app.lormevia.LormeViaPresenter: the masked
 * text, the classifier's score, the user's label 1 = spam / 0 = not spam). The request's path and
 * parameter names are not visible in the decompiled code: these are plain guesses for the caller,
 * answered by the replacement server like the other calls.
 */
public interface MachineLearningService {
    @POST("ml/upload")
    Observable<MlResponse> upload(@Query("text") String text, @Query("score") float score, @Query("label") float label);
}

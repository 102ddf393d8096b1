/*
 * Backs the machine-learning spam panel for a notification. onStart follows the message list view
 * model's record, describes it as text, and either reads an existing filter score or asks
 * BertClassifier for one through a cross-process call. The user can label that text through
 * showUploadDialog, which shows a confirmation dialog with a privacy note until OK is pressed
 * once, then calls startUpload. startUpload shows a toast, keeps isChecking true for three
 * seconds, and after three seconds stores the label locally and uploads the text with captcha
 * digits substituted. The observable fields are the state shared with the bound layout and
 * callbacks.
 */
package app.lormevia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.ConfigDispatcher;
import com.mirotra.base.util.LocaleUtils;
import com.mirotra.base.util.shuttle.CrossProcess;
import com.mirotra.nq.R;

import app.api.MachineLearningService;
import app.binding2.MappedObserverSubscription;
import app.binding2.MappingFunction;
import app.binding2.StringObservable;
import app.binding2.TextObservable;
import app.callback.FunctionDispatcher;
import app.codec.AppUtils;
import app.events.EventTracker;
import app.events.RxUtils;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.ManagedComponent;
import app.nlp.BertClassifier;
import app.notification.SettingsReader;
import app.notification3.CaptchaNotifier;
import app.notification5.NotificationRecord;
import app.notifications.ApiServiceFactory;
import app.prefs.MmkvSharedPreferences;
import app.text.TextKeys;
import app.ui.binding.ItemBindingBase;
import app.view.BaseActivity;
import app.widget.BlurDialogBuilder;
import notify.FloatPreferences;
import notify.IntToString;
import notify.MlResponseMapper;
import notify.NotificationUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;

public final class LormeViaPresenter extends ManagedComponent {
   /**
    * Text built from the current record by NotificationUtils.describeNhNotification. It is also
    * what stored labels are looked up by.
    */
   public final StringObservable spamText = new StringObservable();
   /**
    * Spam score of the current record, shown as a percentage by multiplying by 100 and sent as the
    * score of an upload.
    */
   public final ObservableFloat spamScore = new ObservableFloat();
   /**
    * Text of the most recent startUpload call.
    */
   public final StringObservable uploadText = new StringObservable();
   public final TextObservable description = new TextObservable();
   /**
    * Fixed at construction. When false, onStart's record observer does nothing.
    */
   public final boolean mlSupported;
   /**
    * True while the current text has no stored label, and cleared once an upload task has run.
    */
   public final ObservableBoolean showUploadable;
   /**
    * True for three seconds after startUpload begins.
    */
   public final ObservableBoolean isChecking;
   public final TextObservable toastMessage;

   public LormeViaPresenter(BaseActivity activity) {
      super(activity);
      org.tensorflow.lite.task.text.nlclassifier.BertNLClassifier.BertNLClassifierOptions options = BertClassifier.classifierOptions;
      boolean supported;
      // Machine learning is offered only on SDK 29 or later and when LocaleUtils reports a Chinese
      // language.
      if(BuildUtil.isSdkAtLeast(29) && LocaleUtils.isChineseLanguage(activity)) {
         supported = true;
      } else {
         supported = false;
      }

      this.mlSupported = supported;
      this.showUploadable = new ObservableBoolean(true);
      this.isChecking = new ObservableBoolean(false);
      this.toastMessage = new TextObservable();
   }

   /**
    * Labels text as spam when isFromInfo is true and as not spam otherwise, then schedules the
    * upload. The score is sent along with that label.
    */
   public final void startUpload(String text, float score, boolean isFromInfo) {
      TextObservable toast = this.toastMessage;
      Context messageContext;
      int messageRes;
      if(isFromInfo) {
         messageContext = this.context;
         messageRes = R.string.toast_ml_spam_true;
      } else {
         messageContext = this.context;
         messageRes = R.string.toast_ml_spam_false;
      }

      // The toast text reflects which label was chosen.
      toast.set(messageContext.getString(messageRes));
      this.isChecking.set(true);
      TimeUnit unit = TimeUnit.SECONDS;
      // This first three-second timer only clears isChecking, and it is disposed if the presenter
      // reaches Destroy first.
      io.reactivex.Maybe delay = io.reactivex.Maybe.timer(3L, unit);
      final class HideSnackBar extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         HideSnackBar() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            LormeViaPresenter.this.isChecking.set(false);
            return kotlin.Unit.INSTANCE;
         }
      }
      RxUtils.subscribeNext((com.uber.autodispose.MaybeSubscribeProxy)io.reactivex.Maybe.wrap(EventTracker.trackCompletable(R.id.func_ml_info_snack_bar, this).apply(delay)).as(this.untilState(LifecycleEvent.Destroy)),
         new HideSnackBar());
      this.uploadText.set(text);
      final class UploadSample extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         UploadSample() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            LormeViaPresenter presenter = LormeViaPresenter.this;
            String sample = text;
            float sampleScore = score;
            boolean isSpam = isFromInfo;
            MmkvSharedPreferences prefs = FloatPreferences.prefs;
            BaseActivity activity = presenter.context;
            float label;
            // The label sent and stored is 1 for spam and 0 for not spam.
            if(isSpam) {
               label = 1.0F;
            } else {
               label = 0.0F;
            }

            // A text that already has a stored label is neither stored again nor uploaded, though
            // showUploadable is still cleared below.
            if(FloatPreferences.getFloatOrNull(sample) == null) {
               // The label is stored under TextKeys.keyOf(sample) so that later getFloatOrNull
               // checks on this text see it. A null key skips storing but not the upload.
               String key = TextKeys.keyOf(sample);
               if(key != null) {
                  FloatPreferences.prefs.setFloat(key, label);
               }

               // Captcha digits are swapped for shuffled ones before the text leaves the device
               Iterable captchas = CaptchaNotifier.getCaptcha(sample);
               // Capacity comes from the captcha count, or 10 when the iterable has no known size,
               // and is never below 16.
               int capacity = MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(captchas, 10));
               int initialCapacity = capacity < 16 ? 16 : capacity;
               LinkedHashMap replacements = new LinkedHashMap<>(initialCapacity);
               for(String captcha : (Iterable<String>)captchas) {
                  // Each digit d is replaced by shuffledDigits.get(d), so if that list starts 5,2
                  // then captcha "01" becomes "52". A non-digit character throws
                  // IllegalArgumentException before anything is uploaded.
                  char[] chars = captcha.toCharArray();
                  ArrayList digits = new ArrayList<>(chars.length);
                  for(char ch : chars) {
                     List<Integer> shuffled = FloatPreferences.shuffledDigits;
                     int digit = Character.digit((int)ch, 10);
                     if(digit < 0) {
                        throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
                     }

                     digits.add(Integer.valueOf(((Number)shuffled.get(digit)).intValue()));
                  }

                  // Digits are joined with no separator into the replacement for that captcha, and
                  // a repeated captcha keeps a single map entry.
                  replacements.put(captcha, app.collections.CollectionJoin.joinToString(digits, "", null, null, IntToString.INSTANCE, 30));
               }

               for(Map.Entry entry : (Set<Map.Entry>)replacements.entrySet()) {
                  String captcha = (String)entry.getKey();
                  String masked = (String)entry.getValue();
                  // Replaces every occurrence of the captcha, case-sensitively, in the text being
                  // uploaded.
                  sample = kotlin.text.StringsKt.replace(sample, captcha, masked, false);
               }

               // Uploads the substituted text with the original score and the label on the io
               // scheduler. The response goes to MlResponseMapper.
               io.reactivex.Observable request = ApiServiceFactory.getService(activity, MachineLearningService.class).upload(sample, sampleScore, label);
               RxUtils.subscribeSuccess((com.uber.autodispose.ObservableSubscribeProxy)request.serialize().subscribeOn(io.reactivex.schedulers.Schedulers.io()).as(EventTracker.defaultSingle()), MlResponseMapper.INSTANCE);
            }

            // Runs whether or not an upload happened, hiding the upload option for this text.
            presenter.showUploadable.set(false);
            return kotlin.Unit.INSTANCE;
         }
      }
      // The second three-second timer, tracked with the original text, runs UploadSample. It is
      // independent of the isChecking timer.
      RxUtils.subscribeNext((com.uber.autodispose.MaybeSubscribeProxy)io.reactivex.Maybe.timer(3L, unit).as(EventTracker.trackSingle(R.id.func_ml_info_upload_task, text, false)),
         new UploadSample());
   }

   @Override
   public final void onStart() {
      // Builds a stream of records from the view model: ScanResultExtractor wraps its messageInfo
      // in an Optional, and the values pass through a filter and a map before reaching records.
      Object component = this.find(MessageListViewModel.class);
      MessageListViewModel viewModel = (MessageListViewModel)component;
      ScanResultExtractor extractor = ScanResultExtractor.INSTANCE;
      MappingFunction mapping = new MappingFunction(0, extractor);
      MappedObserverSubscription subscription = new MappedObserverSubscription(16, viewModel, mapping);
      io.reactivex.internal.operators.observable.ObservableCreate created = new io.reactivex.internal.operators.observable.ObservableCreate<>(subscription);
      ConfigDispatcher filter = new ConfigDispatcher(6);
      io.reactivex.internal.operators.observable.ObservableFilter filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(created, filter);
      FunctionDispatcher unwrap = new FunctionDispatcher(8);
      io.reactivex.Observable records = new io.reactivex.internal.operators.observable.ObservableMap<>(filtered, unwrap);
      // The record held now is merged in, so the panel is filled without waiting for a change.
      NotificationRecord current = viewModel.messageInfo;
      final class RecordObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         RecordObserver() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            NotificationRecord record = (NotificationRecord)value;
            LormeViaPresenter presenter = LormeViaPresenter.this;
            // When ML is unsupported, each record is ignored.
            if(presenter.mlSupported) {
               List<String> ignoredPackages = NotificationUtils.ignoredPackages;
               BaseActivity activity = presenter.context;
               String text = NotificationUtils.describeNhNotification(activity, record);
               presenter.spamText.set(text);
               // The upload option shows only while no label is stored for this text, and any
               // earlier checking state is reset for the new record.
               presenter.showUploadable.set(FloatPreferences.getFloatOrNull(text) == null);
               presenter.isChecking.set(false);
               NotificationRecord.MachineLearningInfo machineLearning = record.machineLearning;
               // A record that is already filtered carries its own score, so 0.87 gives 87.0 as
               // the description's format argument.
               if(machineLearning.filtered) {
                  presenter.spamScore.set(machineLearning.score);
                  presenter.description.set(presenter.context.getString(R.string.description_ml_spam_filtered,
                     Float.valueOf(presenter.spamScore.get() * 100)));
               } else {
                  // Otherwise ClassifierRunner scores the text through a CrossProcess call.
                  // Success goes to SpamScoreCallback and failure to SpamErrorCallback, and the
                  // call is disposed at Destroy.
                  CrossProcess process = CrossProcess.on("content://com.mirotra.np.S");
                  BaseActivity processContext = presenter.context;
                  io.reactivex.Single scoreTask = process.with(processContext).call(new ClassifierRunner(text));
                  RxUtils.subscribeWithError((com.uber.autodispose.SingleSubscribeProxy)io.reactivex.Single.wrap(EventTracker.trackCompletable(R.id.func_ml_info_read_score, presenter).apply(scoreTask))
                     .as(presenter.untilState(LifecycleEvent.Destroy)), new SpamScoreCallback(presenter), new SpamErrorCallback(presenter));
               }
            }

            return kotlin.Unit.INSTANCE;
         }
      }
      // Records are handled on the computation scheduler, and the subscription ends at
      // DestroyView.
      RxUtils.subscribeSuccess((com.uber.autodispose.ObservableSubscribeProxy)records.mergeWith(io.reactivex.Observable.just(current)).observeOn(io.reactivex.schedulers.Schedulers.computation()).as(this.untilState(LifecycleEvent.DestroyView)), new RecordObserver());
   }

   @Override
   public final int getLayoutId() {
      return 174;
   }

   public final void showUploadDialog(View view, String text, boolean isFromInfo) {
      // Once the OK button has stored true under this decoded key, the dialog is skipped and the
      // upload starts at once with the current score.
      if(SettingsReader.getPrefs().getBoolean(AppUtils.decode(-12117963969886L), false)) {
         if(text == null) {
            text = "";
         }

         this.startUpload(text, this.spamScore.get(), isFromInfo);
      } else {
         LayoutInflater inflater = LayoutInflater.from(view.getContext());
         int itemId = ItemBindingBase.ITEM_ID;
         DataBinderMapperImpl mapper = new DataBinderMapperImpl();
         // Otherwise the dialog layout is inflated with a fresh DialogState as its item.
         ItemBindingBase binding = (ItemBindingBase)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_upload_ml_from_info, null, false, null);
         DialogState state = new DialogState();
         binding.setItem(state);
         Context dialogContext = view.getContext();
         AlertDialog.Builder builder = new BlurDialogBuilder(dialogContext);
         builder.setTitle(R.string.title_upload_ml);
         View root = binding.getRoot();
         builder.setView(root);
         // The privacy button shows a note that leads back to this dialog. OK records the flag and
         // uploads, and Cancel only closes the dialog.
         builder.setNeutralButton(R.string.btn_upload_ml_privacy, new PrivacyClickListener(view, this, text, isFromInfo));
         builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, text, isFromInfo));
         builder.setNegativeButton(android.R.string.cancel, null);
         builder.show();
      }

   }
}

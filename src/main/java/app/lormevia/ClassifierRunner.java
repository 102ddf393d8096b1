/*
 * Scores one notification text. LormeViaPresenter hands an instance to a cross-process call.
 * invoke ignores its argument, takes the application singleton and returns BertClassifier.classify
 * for the stored text.
 */
package app.lormevia;

import app.nlp.BertClassifier;
import app.startup.MainApplication;
import app.view.App;

public final class ClassifierRunner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final String text;

   public ClassifierRunner(String text) {
      super(1);
      this.text = text;
   }

   @Override
   public final Object invoke(Object receiver) {
      org.tensorflow.lite.task.text.nlclassifier.BertNLClassifier.BertNLClassifierOptions options = BertClassifier.classifierOptions;
      int unsetProcess = MainApplication.UNSET_PROCESS;
      MainApplication application = (MainApplication)App.instance;
      return BertClassifier.classify(application, this.text);
   }
}

package app.lormevia;

import app.notification5.NotificationRecord;

/**
 * Maps the view model to its record wrapped in an Optional. A null record gives an empty one.
 */
public final class ScanResultExtractor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final ScanResultExtractor INSTANCE = new ScanResultExtractor();

   public ScanResultExtractor() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      MessageListViewModel viewModel = (MessageListViewModel)value;
      NotificationRecord record = viewModel.messageInfo;
      return record == null ? java.util.Optional.empty() : java.util.Optional.of(record);
   }
}

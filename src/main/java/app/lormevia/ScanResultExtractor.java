package app.lormevia;

import app.notification5.NotificationRecord;

/**
 * Maps the view model to its record wrapped in ke.s_2. A null record gives ke.s_2.b.
 */
public final class ScanResultExtractor extends af.k_2 implements ze.l_2 {
   public static final ScanResultExtractor INSTANCE = new ScanResultExtractor();

   public ScanResultExtractor() {
      super(1);
   }

   @Override
   public final Object x(Object value) {
      MessageListViewModel viewModel = (MessageListViewModel)value;
      NotificationRecord record = viewModel.messageInfo;
      return record == null ? ke.s_2.b : new ke.s_2<>(record);
   }
}

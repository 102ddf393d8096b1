/*
 * Groups several small Rx callbacks in one class, and kind picks which one runs. As a Predicate it
 * tests for a zero Integer, a true Boolean or a purchased Purchase. As a Function it flattens a
 * List into an Observable, joins a record's post time and key, rethrows an exception or unwraps a
 * purchases result. Each instance serves only the kind given to its constructor, and every cast
 * assumes the input matches that kind.
 */
package notification.history;

import com.android.billingclient.api.Purchase;
import com.google.android.material.textfield.TextInputLayout;

import app.billing.BillingManager;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.Optional;
import io.reactivex.Observable;
import app.notification5.NotificationRecord;
import app.rule2.RuleEditModel;

import java.util.List;

public final class MappingOperator implements Function, Predicate {
    public final int kind;

    public MappingOperator(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        Integer num;
        boolean z10;
        switch (this.kind) {
            case 1:
                z10 = ((Integer) obj).intValue() == 0;
                return z10;
            case 2:
                Boolean bool = (Boolean) obj;
                return bool.booleanValue();
            default:
                // The value 1 is Purchase.PurchaseState.PURCHASED in the Play Billing library, so
                // pending and unspecified purchases fail this test.
                num = ((Purchase) obj).getPurchaseState();
                z10 = num == 1;
                return z10;
        }
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    return Observable.fromIterable((List) obj);
                case 3: {
                    List list = (List) obj;
                    int flag = RuleEditModel.DEFAULT_FLAG;
                    return Observable.fromIterable(list);
                }
                case 4: {
                    NotificationRecord record = (NotificationRecord) obj;
                    int flag = RuleEditModel.DEFAULT_FLAG;
                    // Joins post time and key into one value, so two records with the same key but
                    // different post times map to different values.
                    return record.postTime + record.key;
                }
                case 5: {
                    Exception error = (Exception) obj;
                    BillingManager billingManager = BillingManager.INSTANCE;
                    // Throws the incoming exception so the stream ends with it; the catch below
                    // passes it on unchanged.
                    throw error;
                }
                default:
                    // Any other kind, including 1 and 2, ends up here and expects a
                    // PurchasesResult; a null purchases list becomes an empty list.
                    return (List) Optional.ofNullable(((BillingManager.PurchasesResult) obj).purchases).orElse(CollectionsKt.emptyList());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

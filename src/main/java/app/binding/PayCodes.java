package app.binding;

import android.text.TextUtils;
import android.view.View;

import app.enums.IntEnums;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.function.BiPredicate;
import java.util.function.Supplier;

import com.android.billingclient.api.Purchase;
import com.mirotra.base.util.JsonSerializer;

public final class PayCodes implements Supplier, Predicate, BiPredicate, Function {
    public static int[] _values() {
        return IntEnums.ordinals(11);
    }

    /**
     * 9000 maps to 1 and each other known code to 3-7. Any unknown code maps to 2, which
     * indexToResultCode turns into 4000.
     */
    public static int resultCodeToIndex(int resultCode) {
        if (resultCode == 4001) return 5;
        else if (resultCode == 5000) {
            return 6;
        } else if (resultCode == 6001) {
            return 3;
        } else if (resultCode == 6002) {
            return 4;
        } else if (resultCode == 8000) {
            return 7;
        } else if (resultCode != 9000) {
            return 2;
        }
            return 1;
    }

    /**
     * Valid for 1-6. Anything else throws NullPointerException.
     */
    public static String actionUrlOf(int result) {
        if (result == 1) {
            return "none";
        } else if (result == 2) {
            return "js://wappay";
        } else if (result == 3) {
            return "js://update";
        } else if (result == 4) {
            return "loc:openweb";
        } else if (result == 5) {
            return "loc:setResult";
        } else if (result == 6) {
            return "loc:exit";
        } else {
            throw null;
        }
    }

    /**
     * Valid for 1-7. Anything else throws NullPointerException.
     */
    public static int indexToResultCode(int index) {
        if (index == 1) {
            return 9000;
        } else if (index == 2) {

            return 4000;
        } else if (index == 3) {

            return 6001;
        } else if (index == 4) {

            return 6002;
        } else if (index == 5) {
            return 4001;
        } else if (index == 6) {
            return 5000;
        } else if (index == 7) {
            return 8000;
        } else {
            throw null;
        }
    }

    /**
     * 1-4 map to 0-3 and 5-11 map to 7-13, so 4-6 never come back. Anything else throws.
     */
    public static int resultToIndex(int result) {
        if (result == 1) {
            return 0;
        }

        if (result == 2) {
            return 1;
        }

        if (result == 3) {
            return 2;
        }

        if (result == 4) {
            return 3;
        }

        if (result == 5) {
            return 7;

        }
        if (result == 6) {
            return 8;

        }
        if (result == 7) {
            return 9;

        }
        if (result == 8) {
            return 10;

        }
        if (result == 9) {
            return 11;

        }
        if (result == 10) {
            return 12;

        }
        if (result == 11) {
            return 13;
        } else {
            throw null;
        }

    }

    /**
     * Valid for 1-7. Anything else throws NullPointerException.
     */
    public static String statusText(int result) {
        if (result == 1) {
            return "处理成功";

        }
        if (result == 2) {
            return "系统繁忙，请稍后再试";
        } else if (result == 3) {
            return "用户取消";
        } else if (result == 4) {
            return "网络连接异常";
        } else if (result == 5) {
            return "参数错误";
        } else if (result == 6) {
            return "重复请求";
        } else if (result == 7) {
            return "支付结果确认中";
        } else {
            throw null;
        }
    }

    public static char pickChar(int start, int offset, int extra, CharSequence source) {
        // The three offsets are summed before indexing, and the sum wraps on overflow.
        return source.charAt(start + offset + extra);
    }

    public static String concatIntSuffix(String s, int i) {
        return s + i;
    }

    public static String concatParts(String first, int firstNumber, String second, int secondNumber) {
        return first + firstNumber + second + secondNumber;
    }

    public static String concat3(String pre, String s, String post) {
        return pre + s + post;
    }

    public static StringBuilder joinToBuilder(String c, String value, String newValue) {
        return new StringBuilder().append(c).append(value).append(newValue);
    }

    public static void applyIfPresent(View targetView, ViewActionListener action) {
        // A null action does nothing.
        if (action != null) action.onViewAction(targetView);
    }

    /** applyIfPresent as the drawer search binds its search field (SearchPresenter.searchFilter). */
    public static void bindSearchFilter(View targetView, ViewActionListener action) {
        applyIfPresent(targetView, action);
    }

    /**
     * The mapping starts at 1. Codes outside 1-11 return the string "null", not a null reference.
     */
    public static String errorCodeName(int code) {
        if (code == 1) return "NO_ERROR";
        if (code == 2) return "PROTOCOL_ERROR";
        if (code == 3) return "INTERNAL_ERROR";
        if (code == 4) return "FLOW_CONTROL_ERROR";
        if (code == 5) return "REFUSED_STREAM";
        if (code == 6) return "CANCEL";
        if (code == 7) return "COMPRESSION_ERROR";
        if (code == 8) return "CONNECT_ERROR";
        if (code == 9) return "ENHANCE_YOUR_CALM";
        if (code == 10) return "INADEQUATE_SECURITY";
        return code == 11 ? "HTTP_1_1_REQUIRED" : "null";
    }

    @Override
    public final Object apply(Object object) {
        // Always FALSE, whatever the input.
        return Boolean.FALSE;
    }

    @Override
    public final Object get() {
        // Returns a new empty array on every call.
        return new int[0];
    }

    @Override
    public final boolean test(Object object) {
        // True unless purchaseState is 4. A missing key defaults to 1, so it counts as true.
        return ((Purchase) object).getPurchaseState() == 1;
    }

    @Override
    public final boolean test(Object first, Object second) {
        Object firstEntry = first;
        Object secondEntry = second;
        // Equal only when both serialized JSON strings match exactly.
        return TextUtils.equals(JsonSerializer.serialize(firstEntry), JsonSerializer.serialize(secondEntry));
    }
}

package app.notify2;

import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.Collator;
import android.os.LocaleList;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.nq.R;

import java.util.Locale;

import app.util.NullChecks;
import app.callback.ValueMapper;

public final class CollatorFactory {

    /**
     * Returns the current locale from context.
     */
    public static Locale currentLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        // LocaleList exists only from API 24. Older devices have just the single
        // configuration.locale.
        if (!BuildUtil.isSdkAtLeast(24)) {
            Locale locale = configuration.locale;
            NullChecks.checkNotNullValue("configuration.locale", locale);
            return locale;
        }

        LocaleList locales = configuration.getLocales();
        NullChecks.checkNotNullValue("configuration.locales", locales);

        // An empty LocaleList falls back to configuration.locale. The name passed to the null
        // check records which source was used.
        Locale locale2 = !locales.isEmpty() ? locales.get(0) : configuration.locale;
        NullChecks.checkNotNullValue(!locales.isEmpty() ? "locales[0]" : "configuration.locale", locale2);

        return locale2;
    }

    /**
     * Returns a Collator with locale from context and access to function to get collation key string.
     *
     * @param context The context.
     * @param keyExtractor The function to get the string to collate from any instance of T.
     *
     * @return NameComparator
     */
    public static final NameComparator createCollator(Context context, ValueMapper keyExtractor) {
        NullChecks.checkNotNullParameter("context", context);

        // Localized unknown-app label. The comparator sorts keys equal to it to the end.
        String unknownName = context.getString(R.string.unknown_app_name_short);
        NullChecks.checkNotNullValue("context.getString(R.string.unknown_app_name_short)", unknownName);

        Locale currentLocale = currentLocale(context);

        Object collator;
        // android.icu.text.Collator needs API 24, so older devices get java.text.Collator. Both
        // are passed on as a plain Object.
        boolean useIcu = BuildUtil.isSdkAtLeast(24);
        collator = useIcu ? Collator.getInstance(currentLocale) :  java.text.Collator.getInstance(currentLocale);

        return new NameComparator(collator, unknownName, keyExtractor);
    }

    /**
     * SelectionPresenter's name for the app picker's sort: createCollator over the rows' labels
     * (ValueMapper kind 0, an app row's label). The function the site passes (FunctionDispatcher 3,
     * a Base64 decoder) cannot be a row's key and is not used (?).
     */
    public static final NameComparator sortTransformer(Context context, Object keyFunction) {
        return createCollator(context, new ValueMapper(0));
    }
}

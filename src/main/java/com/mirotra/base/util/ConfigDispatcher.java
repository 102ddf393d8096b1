/*
 * Bundles many small callbacks into one object whose int type picks the behaviour of each
 * interface method. onResult writes a boolean into SettingsReader prefs and getAsBoolean reads
 * flags back, each under a key obtained from AppUtils.getStringByKey. The one-argument apply maps
 * stream elements for RxJava chains, test filters them, and run serves as an Action. The
 * two-argument apply and get ignore type altogether; get reads the MIUI version name for
 * MiuiVersionChecker. Any code a switch does not list falls to that switch's default branch.
 */
package com.mirotra.base.util;

import android.content.Intent;

import app.chartdata.MainPagerFragment;
import app.chartdata.MainTabsPage;
import app.chartdata.RulesFragment;
import app.codec.AppUtils;
import app.config.TemplateUtil;
import app.flow.BooleanObserverHost;
import app.notification.SettingsReader;
import app.notification3.ConditionPredicate;
import app.notification3.NotificationFilterImpl;
import app.notification5.NotificationRecord;
import app.notification5.Rule;

import java.util.Arrays;
import java.util.Optional;

import notification.history.NotificationHistoryLoader;

import reflect.ClassHolder;
import reflect.MissingClass;
import reflect.Invoker;
import reflect.MethodLookup;
import reflect.Function2;
import reflect.ReflectException;
import reflect.Function0;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class ConfigDispatcher implements SafeRunner.ThrowingSupplier, io.reactivex.functions.Function, java.util.function.Predicate, io.reactivex.functions.Predicate, java.util.function.BiFunction, java.util.function.BooleanSupplier, BooleanObserverHost.BooleanCallback, io.reactivex.functions.Action {
    /**
     * Case selector read by every switch here; it is final, so an instance keeps one behaviour for
     * its whole life.
     */
    public final int type;

    public ConfigDispatcher(int i) {
        this.type = i;
    }

    @Override
    public void onResult(boolean z) {
        // Types 21 and 23 each store z under their own key. Every other type stores it under a
        // third key, so an unlisted code still writes a pref rather than doing nothing.
        switch (this.type) {
            case 21:
                SettingsReader.getPrefs().setBoolean(AppUtils.getStringByKey(-9618293003614L), z);
                return;
            case 23:
                SettingsReader.getPrefs().setBoolean(AppUtils.getStringByKey(-10889603323230L), z);
                return;
            default:
                SettingsReader.getPrefs().setBoolean(AppUtils.getStringByKey(-10309782738270L), z);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts obj to the type it expects, so an element of another type throws
        // ClassCastException. Types 9, 10, 11 and the default all flatten a List into an
        // Observable of its elements.
        switch (this.type) {
            case 1:
                // Maps true to 1 and false to 2 as boxed Integers; a null Boolean throws
                // NullPointerException on unboxing.
                return ((Boolean) obj).booleanValue() ? 1 : 2;
            case 2:
                // Different keys with equal hash codes map to the same Integer.
                return Integer.valueOf(((NotificationFilterImpl.PendingNotification) obj).key.hashCode());
            case 4:
                return io.reactivex.Observable.fromArray((String[]) obj);
            case 7:
                return ((NotificationRecord) obj).postTime;
            case 8:
                // An empty Optional makes get throw NoSuchElementException; test types 5 and 6
                // return false for empty Optionals.
                return ((Optional) obj).get();
            case 9:
                return io.reactivex.Observable.fromIterable((List) obj);
            case 10:
                return io.reactivex.Observable.fromIterable((List) obj);
            case 11:
                return io.reactivex.Observable.fromIterable((List) obj);
            case 14:
                return ((MainTabsPage.PageEvent) obj).page;
            case 15:
                // Returns a new Object on each call, so no two results are equal.
                return new Object();
            case 16:
                return ((RulesFragment.ItemKey) obj).id;
            case 28:
                return NotificationHistoryLoader.HistoryListSession.visibleItems((List) obj);
            default:
                return io.reactivex.Observable.fromIterable((List) obj);
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Pairs an Integer result code with an Intent. Code -1 yields the intent's data Uri; any
        // other code, e.g. 0, throws IllegalStateException("resultCode not OK: 0"). A null code
        // throws NullPointerException on unboxing.
        Integer num = (Integer) obj;
        Intent intent = (Intent) obj2;
        if (num.intValue() == -1) {
            return intent.getData();
        }
        throw new IllegalStateException("resultCode not OK: " + num);
    }

    @Override
    public boolean getAsBoolean() {
        // Types 18 and 19 return true when their key is absent, while the default key falls back
        // to false. Type 22 asks SettingsReader.isMuteEnabled instead of reading a key.
        switch (this.type) {
            case 18:
                return SettingsReader.getPrefs().getBoolean(AppUtils.getStringByKey(-9811566531934L), true);
            case 19:
                return SettingsReader.getPrefs().getBoolean(AppUtils.getStringByKey(-9966185354590L), true);
            case 22:
                return SettingsReader.isMuteEnabled();
            default:
                return SettingsReader.getPrefs().getBoolean(AppUtils.getStringByKey(-10812293911902L), false);
        }
    }

    // Reads the MIUI version name through a reflective SystemProperties.get(String) call.
    @Override
    public Object get() {
        // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers see
        // the original exception type even though ThrowingSupplier declares only IOException.
        try {
            ClassHolder holder;
            try {
                holder = new ClassHolder<>(Class.forName("android.os.SystemProperties"));
            } catch (ClassNotFoundException e) {
                new ReflectException(e);
                // On ClassNotFoundException the method lookup continues against MissingClass
                // instead of failing here.
                holder = new ClassHolder<>(MissingClass.class);
            }
            MethodLookup lookup = new MethodLookup<>(8, holder.targetClass, "get");
            lookup.returnType = String.class;
            Invoker invoker = lookup.findMethod(String.class);
            Function2 ref;
            // With no get(String) invoker the method returns null, which MiuiVersionChecker turns
            // into its error path.
            if (invoker == null) {
                ref = null;
            } else {
                ref = new Function0<>(invoker);
            }
            if (ref == null) {
                return null;
            }
            Object[] args = {"ro.miui.ui.version.name"};
            Invoker target = ref.invoker;
            Object result;
            try {
                // The call is static, so the receiver is null.
                result = target.invoke(null, args);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the exception thrown inside the invoked method
                // is the one that surfaces.
                throw e.getTargetException();
            }
            return (String) result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void run() {
        // Only type 0 touches anything; every other type is a no-op.
        switch (this.type) {
            case 0:
                // Touches the field so that its class gets initialized.
                Object instance = TemplateUtil.cache;
                return;
            default:
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.type) {
            case 3:
                // Passes non-null Integers only.
                return ((Integer) obj) != null;
            case 5:
                return ((Optional) obj).isPresent();
            case 6:
                // Gives the same result as type 5, but first passes the Optional to
                // NullChecks.checkExpressionValue with the label "it".
                app.util.NullChecks.checkExpressionValue("it", (Optional) obj);
                return ((Optional) obj).isPresent();
            case 12:
                // Inverts the Boolean, so false passes; a null throws NullPointerException on
                // unboxing.
                return !((Boolean) obj).booleanValue();
            case 17:
                return ((MainPagerFragment) obj).currentPage == 2;
            case 20:
                Float f = (Float) obj;
                app.util.NullChecks.checkExpressionValue("it", f);
                // The threshold is inclusive: 10.0 passes and 9.99 fails.
                return f.floatValue() >= 10.0f;
            case 26:
                // A rule passes if any of its actions matches ConditionPredicate(15); an empty
                // actions array gives false.
                return Arrays.stream(((Rule) obj).actions).anyMatch(new ConditionPredicate(15));
            default:
                Boolean bool = (Boolean) obj;
                app.util.NullChecks.checkExpressionValue("it", bool);
                return bool.booleanValue();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Installs a new TouchInterceptor as the view group's touch listener when flag is true and clears
 * it when false; below API 30 the view is left untouched.
 */
package app.binding;

import android.view.ViewGroup;

import app.touch.TouchInterceptor;

import com.mirotra.base.util.BuildUtil;

public final class TouchInterceptorBinding {

  public static void setTouchInterceptor(ViewGroup viewgroup, boolean flag) {
    if (BuildUtil.isSdkBelow(30)) {
      return;
    }
    TouchInterceptor interceptor = null;
    if (flag) {
      interceptor = new TouchInterceptor();
    }
    viewgroup.setOnTouchListener(interceptor);
  }
}

/*
 * Holds a java.util.Stack of e_2 widgets in a public, reassignable field.
 */
package app.dialog;

import com.alipay.sdk.widget.e_2;

import java.util.Stack;

public final class WidgetStack {
    public Stack<e_2> widgets = new Stack<e_2>();
}

/*
 * Callback that receives the view on which an action occurred.
 */
package app.binding;

import android.view.View;

public interface ViewActionListener {

    void onViewAction(View view);

}

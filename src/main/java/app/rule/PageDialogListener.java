/*
 * Dialog button handler whose kind picks the action: 0 saves the rule through RuleEditPage's save
 * listener, 1 finishes the editor's activity, and any other kind starts E.H from the owner's
 * context.
 */
package app.rule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.lifecycle.ManagedComponent;

import com.mirotra.componenttypes.E;

public final class PageDialogListener implements DialogInterface.OnClickListener {
    public final ManagedComponent owner;
    public final int kind;

    public PageDialogListener(ManagedComponent res, int i) {
        this.kind = i;
        this.owner = res;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 need the owner to be a RuleEditPage, or the cast throws.
                RuleEditPage res = (RuleEditPage) this.owner;
                res.saveListener.onClick(res.getBinding().getRoot());
                return;
            case 1:
                ((RuleEditPage) this.owner).context.finish();
                return;
            default:
                ManagedComponent page = (ManagedComponent) this.owner;
                Context context = page.context;
                context.startActivity(new Intent(context, E.H.class));
                return;
        }
    }
}

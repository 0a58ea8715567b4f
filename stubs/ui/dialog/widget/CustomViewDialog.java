// Stand-in for ui.dialog.widget.CustomViewDialog (not served by the registry): an AlertDialog with
// a title, a content view and two buttons. A button runs its listener, and the dialog closes.
package ui.dialog.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CustomViewDialog {
    private final AlertDialog dialog;

    public CustomViewDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
    }

    public CustomViewDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
    }

    public CustomViewDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
    }

    private CustomViewDialog setButton(final int which, String text,
                                       final View.OnClickListener listener) {
        dialog.setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int button) {
                listener.onClick(dialog.getButton(which));
            }
        });
        return this;
    }

    public CustomViewDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public CustomViewDialog setContentView(View view) {
        dialog.setView(view);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

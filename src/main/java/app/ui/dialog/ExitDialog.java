/*
 * Exit confirmation dialog that inflates the exit_dialog layout and wires its yes and no buttons
 * to function objects supplied by the caller. It can also host an ad view in a banner container.
 * The container starts hidden, and the given view is attached to it in onCreate. Because
 * showAdContainer makes the container visible, it needs onCreate to have run first.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.zendelin.statussaver.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExitDialog extends Dialog {
    public final View contentView;
    /**
     * Assigned only in onCreate and null before the dialog is created.
     */
    public FrameLayout adContainer;
    public final boolean cancelable;
    public final Function1<Dialog, Unit> onYes;
    public final Function1<Dialog, Unit> onNo;

    public ExitDialog(Context context, int themeResId, View contentView, boolean cancelable,
                      Function1<? super Dialog, Unit> onYes,
                      Function1<? super Dialog, Unit> onNo) {
        super(context, themeResId);

        this.contentView = contentView;
        this.cancelable = cancelable;
        this.onYes = (Function1<Dialog, Unit>) onYes;
        this.onNo = (Function1<Dialog, Unit>) onNo;
    }

    /**
     * Static accessors through which NoClickListener and YesClickListener reach the callbacks.
     */
    public static final Function1 getOnNo(ExitDialog dialog) {
        return dialog.onNo;
    }

    public static final Function1 getOnYes(ExitDialog dialog) {
        return dialog.onYes;
    }

    public final void showAdContainer() {
        this.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_dialog);
        setCancelable(this.cancelable);

        Window window = getWindow();
        if (window != null) {
            // A transparent decor background replaces the default window background behind the
            // layout.
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
        }

        MaterialButton yesButton = this.findViewById(R.id.yesButton);

        if (yesButton != null) {
            yesButton.setOnClickListener(new YesClickListener(this));
        }

        MaterialButton noButton = this.findViewById(R.id.noButton);

        if (noButton != null) {
            noButton.setOnClickListener(new NoClickListener(this));
        }

        // Unlike the two buttons, this view is used without a null check, so the layout must
        // contain a FrameLayout with this id.
        View containerView = this.findViewById(R.id.exitAdBannerContainer);
        FrameLayout container = (FrameLayout) containerView;

        container.setVisibility(View.GONE);

        this.adContainer = container;
        View content = this.contentView;
        if (content != null) {
            FrameLayout adContainer = this.adContainer;
            adContainer.addView(content);
        }

    }
}

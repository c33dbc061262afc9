/*
 * Callback for the activity or parent fragment that shows a ProgressBottomFragment, called with
 * that fragment's tag when it is dismissed.
 */
package app.ui.dialog;

public interface ProgressBottomFragmentHost {
    void onProgressDismissed(String tag);
}

package com.ixvera.base.ui;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities; holds the listener type of the two-button dialogs.
 */
public abstract class QuickActivity extends FragmentActivity {

    /**
     * Two-button dialog: left and right button.
     */
    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }
}

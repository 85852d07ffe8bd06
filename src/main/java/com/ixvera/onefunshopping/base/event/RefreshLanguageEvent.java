/*
 * Carries an int type marking a language refresh; its meanings are set by its users.
 */
package com.ixvera.onefunshopping.base.event;

public class RefreshLanguageEvent {

    public int type;

    public RefreshLanguageEvent(int type) {
        this.type=type;
    }
}

/*
 * Carries an int type with a payment-success event; its meaning is set by sender and receiver.
 */
package com.ixvera.onefunshopping.base.event;

public class PaySuccessEvent {

    public int type;

    public PaySuccessEvent(int type) {
        this.type=type;
    }
}

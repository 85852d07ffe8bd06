package com.ixvera.onefunshopping.mine.model;

/**
 * Order counts of the logged-in user for the badges of the mine tab: ti_deliver waiting to be
 * shipped, ti_receiv shipped and waiting to be received, ti_evaluate completed.
 */
public class OrderMessageModel {
    private int ti_deliver;
    private int ti_evaluate;
    private int ti_receiv;

    public int getTi_deliver() {
        return ti_deliver;
    }

    public void setTi_deliver(int ti_deliver) {
        this.ti_deliver = ti_deliver;
    }

    public int getTi_evaluate() {
        return ti_evaluate;
    }

    public void setTi_evaluate(int ti_evaluate) {
        this.ti_evaluate = ti_evaluate;
    }

    public int getTi_receiv() {
        return ti_receiv;
    }

    public void setTi_receiv(int ti_receiv) {
        this.ti_receiv = ti_receiv;
    }
}

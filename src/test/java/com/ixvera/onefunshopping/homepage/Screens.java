package com.ixvera.onefunshopping.homepage;

import com.ixvera.onefunshopping.base.manager.AccountManger;
import com.ixvera.onefunshopping.base.utils.CommonConfig;
import com.ixvera.onefunshopping.testing.Host;
import com.ixvera.shopserver.ShopServer;

/** The homepage screens' fresh start (logged out, routes recorded); the rest is testing/Host's. */
final class Screens {
    private Screens() {
    }

    /** A fresh server, logged out, with the route recorder in place. */
    static ShopServer fresh() throws ReflectiveOperationException {
        ShopServer server = Host.fresh();
        AccountManger.getInstance().logout();
        CommonConfig.setHeaders();
        RouteRecorder.install();
        return server;
    }
}

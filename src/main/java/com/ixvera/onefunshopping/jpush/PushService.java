/*
 * Extends the JPush JCommonService with no overrides, keeping all inherited behavior.
 */
package com.ixvera.onefunshopping.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

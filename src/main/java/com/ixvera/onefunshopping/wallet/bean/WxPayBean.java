package com.ixvera.onefunshopping.wallet.bean;

import com.ixvera.onefunshopping.base.bean.WxPayGoodsBean;

/**
 * WeChat prepay parameters of a recharge order (/api/v1/5d7868c138418), the same as the goods' ones.
 */
public class WxPayBean extends WxPayGoodsBean {
}

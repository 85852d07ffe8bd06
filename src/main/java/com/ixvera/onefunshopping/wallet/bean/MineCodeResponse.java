package com.ixvera.onefunshopping.wallet.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Reply to an SMS code request (/api/v1/5b5bdc44796e8).
 */
public class MineCodeResponse extends BaseResponse {
}

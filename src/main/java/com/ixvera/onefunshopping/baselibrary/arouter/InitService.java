package com.ixvera.onefunshopping.baselibrary.arouter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 初始化
 */
public interface InitService extends IProvider {

}

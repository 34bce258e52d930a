/*
 * Callbacks for paying for a service: the service price and the created pay order.
 */
package com.cydarel.house.ui.iview;

import com.cydarel.house.bean.PayBean;
import com.cydarel.house.bean.PayPriceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface ISelectServicePayView extends IBaseDisplay {
    void setServicePriceSucess(PayPriceBean priceBean);

    void setPayOrder(PayBean payBean);
}

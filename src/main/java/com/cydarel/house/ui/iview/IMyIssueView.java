/*
 * Callbacks for the user's own listings: the loaded goods, plus the results of a status change or
 * a delete, each carrying back the row position and the list adapter the action started from.
 */
package com.cydarel.house.ui.iview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydarel.house.bean.EmptyBean;
import com.cydarel.house.bean.MyGoodsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;

public interface IMyIssueView extends IBaseDisplay{
    void setGoodsInforSucess(MyGoodsBean bean);

    void setEditGoodsStatus(EmptyBean bean, int position, int state, BaseQuickAdapter baseQuickAdapter);

    void setDeleteGoodsStatus(EmptyBean bean, int position, BaseQuickAdapter baseQuickAdapter);

}

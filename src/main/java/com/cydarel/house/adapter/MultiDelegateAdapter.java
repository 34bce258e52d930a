/*
 * Shows information items in a list with two row layouts chosen from each item's comma-separated
 * pic value. The delegate set up in the constructor decides the view type per item, the registered
 * layouts map those types to rows, and convert fills the row for the type it receives, loading
 * images through ImageUtil.
 */
package com.cydarel.house.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.cydarel.house.R;
import com.cydarel.house.bean.InforBean;
import com.cydarel.house.utils.ImageUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;

import java.util.Arrays;
import java.util.List;

public class MultiDelegateAdapter extends BaseQuickAdapter<InforBean.RetBean, BaseViewHolder> {
    public MultiDelegateAdapter() {
        super(null);

        setMultiTypeDelegate(new MultiTypeDelegate<InforBean.RetBean>() {
            @Override
            protected int getItemType(InforBean.RetBean entity) {
                String pic = entity.getPic();
                if (EmptyUtil.isNotEmpty(pic)) {
                    List<String> list = Arrays.asList(pic.split(","));
                    // Three or more entries pick type 0; any other count, including two and an
                    // empty or null pic, picks type 1; for example "a,,b" splits into three
                    // entries and gets type 0 with an empty second address.
                    if (list.size() >= 3) {
                        return 0;
                    }else if (list.size() == 1){
                        return 1;
                    }
                }
                return 1;
            }
        });

        // These type numbers must match what getItemType returns and the cases handled in convert.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.item_information_1)// 三张图片
                .registerItemType(1, R.layout.item_information_2);// 1张图片
    }

    @Override
    protected void convert(BaseViewHolder helper, InforBean.RetBean item) {
        switch (helper.getItemViewType()) {
            case 0:// 三张图片
                // Only the first three addresses are loaded; any further ones are ignored.
                List<String> imgs = Arrays.asList(item.getPic().split(","));
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_title,item.getTitle());
                ImageUtil.load(helper.getView(R.id.iv_1),imgs.get(0));
                ImageUtil.load(helper.getView(R.id.iv_2),imgs.get(1));
                ImageUtil.load(helper.getView(R.id.iv_3),imgs.get(2));
                helper.setText(R.id.tv_time,item.getCreate_at());
                break;
            case 1:// 一张图片
                // The first address of pic is loaded, so a two-URL value shows its first image.
                String img = EmptyUtil.isNotEmpty(item.getPic()) ? item.getPic().split(",")[0] : item.getPic();
                helper.setVisible(R.id.iv_1,true);
                // When pic is empty or null, img keeps that value and is passed to ImageUtil.load
                // as it is.
                ImageUtil.load(helper.getView(R.id.iv_1),img);
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_time,item.getCreate_at());
                break;
        }
    }
}

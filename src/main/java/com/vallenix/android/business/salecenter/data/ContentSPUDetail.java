/*
 * Detail data for a content SPU, combining its label groups and price range with the content and
 * labels the user has picked; only customer has a Lombok setter, the other fields are assigned
 * directly.
 */
package com.vallenix.android.business.salecenter.data;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ContentSPUDetail extends SaleInfo {
    
    public int id;
    public String specialHint;
    public String recommendDesc;
    public boolean recommend;
    
    public List<SPULabelGroup> labels;
    // 根据用户的操作选择的商品内容
    public Product chosenContent;
    // 根据用户的操作选择的商品标签
    public List<SPULabel> chosenContentLabels;
    // 用户是否选择了内容
    public boolean hasUserChosenContent;
    // 用户是否选择了标签
    public boolean hasUserChosenLabels;
    public float topPrice;
    public float floorPrice;
    // 0-单个售卖价  1-区间售卖价
    public int priceDisplayType;
    // 根据用户操作的选择计算出来的售卖价
    @Setter
    public Customer customer;
}

/*
 * Sales-view description of a content block; checkSame treats two ContentDescription objects as
 * the same when their ids match, ignoring elements, and defers to the superclass for any other
 * type.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.business.sales_view.SalesElement;

import java.util.List;

import lombok.Getter;

@Getter
public class ContentDescription extends SalesViewDescription {
    
    public int id;
    public List<SalesElement> elements;
    
    @Override
    public boolean checkSame(SalesViewDescription obj){
        if(obj instanceof ContentDescription){
            ContentDescription o = (ContentDescription)obj;
            return this.id == o.id;
        }else{
            return super.checkSame(obj);
        }
    }
    
}

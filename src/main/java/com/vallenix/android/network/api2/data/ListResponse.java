/*
 * Response whose datas field holds a typed list of items of type T.
 */
package com.vallenix.android.network.api2.data;

import java.util.List;

/**
 * 展示返回数据的List类型
 * @param <T>    返回数据项目
 */
public class ListResponse<T> extends Response{

    public List<T> datas;

    public List<T> getDatas(){
        return datas;
    }
}

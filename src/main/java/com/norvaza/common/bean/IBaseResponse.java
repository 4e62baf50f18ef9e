package com.norvaza.common.bean;

/**
 * 网络返回实体需要继承此类
 */
public interface IBaseResponse {
}

/*
 * Declares an IBaseResponse type that adds no fields or methods of its own.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

public class ChoiceStockInfo implements IBaseResponse {
}

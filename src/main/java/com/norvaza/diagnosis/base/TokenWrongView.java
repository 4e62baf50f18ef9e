/*
 * Extends BaseView<T> with a setTokenWrong callback for views that a presenter notifies through
 * it.
 */
package com.norvaza.diagnosis.base;

import com.norvaza.common.contact.BaseView;

public interface TokenWrongView<T> extends BaseView<T> {

    public void setTokenWrong();
}

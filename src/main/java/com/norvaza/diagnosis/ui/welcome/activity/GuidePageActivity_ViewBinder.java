/*
 * Butter Knife binder for GuidePageActivity. bind does no view lookups itself; it only builds a
 * GuidePageActivity_ViewBinding from the target, finder and source and returns it as the Unbinder.
 */
package com.norvaza.diagnosis.ui.welcome.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Class : GuidePageActivity_ViewBinder
 * Description:
 * 为实现运行时绑定视图
 */

public final class GuidePageActivity_ViewBinder implements ViewBinder<GuidePageActivity> {
    @Override
    public Unbinder bind(Finder finder, GuidePageActivity target, Object source) {
        return new GuidePageActivity_ViewBinding<>(target, finder, source);
    }
}

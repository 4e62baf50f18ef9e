/*
 * Configures a dialog's entry and exit animation types for the foreground and background layers,
 * and their duration.
 */
package com.norvaza.diagnosis.dialog;

import com.norvaza.diagnosis.widget.anim.AnimType;

public interface IAnimDialog {

    void setForeAnimShow(AnimType... animTypes);

    void setBackAnimShow(AnimType... animTypes);

    void setForeAnimDismiss(AnimType... animTypes);

    void setBackAnimDismiss(AnimType... animTypes);

    void setDuration(long duration);
}

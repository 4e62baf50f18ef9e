/*
 * A mutable holder with one public int field called name.
 */
package com.norvaza.diagnosis.widget.anim;

public class AnimHolder {

    public int name;

}

/*
 * Animation kinds for item views. NONE is zero and every other code is a distinct single bit, so
 * the codes do not overlap when OR-ed together; getType returns the code.
 */
package com.norvaza.diagnosis.widget.anim;

public enum AnimType {
    //None
    NONE(0),
    //直线运动
    RIGHT_IN(0x00000001),
    RIGHT_OUT(0x00000002),
    LEFT_IN(0x00000004),
    LEFT_OUT(0x00000008),

    //缩放
    SCALE_IN(0x00000010),
    SCALE_OUT(0x00000020),

    //旋转
    ROTATION_IN(0x00000040),
    ROTATION_OUT(0x00000080),

    //透明度
    ALPHA_IN(0x00000100),
    ALPHA_OUT(0x00000200),


    //直线运动
    BOTTOM_IN(0x00000400),
    BOTTOM_OUT(0x00000800),
    TOP_IN(0x00001000),
    TOP_OUT(0x00002000),;

    private int mCode;

    AnimType(int value){
        this.mCode = value;
    }

    public int getType(){
        return mCode;
    }

}

/*
 * Extends RecyclerView's ItemHolderInfo with a package-visible list of AnimHolder entries,
 * initially empty.
 */
package com.norvaza.diagnosis.widget.anim;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

public class AnimItemHolderInfo extends RecyclerView.ItemAnimator.ItemHolderInfo {

    ArrayList<AnimHolder> animHolders = new ArrayList<>();

}

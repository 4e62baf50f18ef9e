/*
 * Turns a list of AnimType values into one ViewPropertyAnimator for a view. It calls the matching
 * Animator effect for each type in the given order, then returns the built, unstarted animator.
 */
package com.norvaza.diagnosis.widget.anim;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Arrays;
import java.util.List;

public class AnimatorFactory {

    static public ViewPropertyAnimator getViewPropertyAnimator(View view, AnimType... animType) {
        // With no types given, the view is only reset, and the returned animator has nothing set
        // but the duration.
        List<AnimType> animTypes = Arrays.asList(animType);
        Animator animator = new Animator(view);
        // When two types move the same property, as with TOP_IN followed by BOTTOM_OUT, the later
        // start and end values replace the earlier ones.
        for (int i = 0; i < animTypes.size(); i++) {
            AnimType type =  animTypes.get(i);
            switch (type) {
                // LEFT_IN, LEFT_OUT and RIGHT_OUT add no effect, and neither do NONE and the scale
                // types, which fall to default.
                case LEFT_IN:
                    break;
                case LEFT_OUT:
                    break;
                case RIGHT_IN:
                    animator.rightIn();
                    break;
                case RIGHT_OUT:
                    break;
                case ROTATION_IN:
                    animator.rotationIn();
                    break;
                case ROTATION_OUT:
                    animator.rotationOut();
                    break;
                case ALPHA_IN:
                    animator.alphaIn();
                    break;
                case ALPHA_OUT:
                    animator.alphaOut();
                    break;
                case BOTTOM_IN:
                    animator.bottomIn();
                    break;
                case BOTTOM_OUT:
                    animator.bottomOut();
                    break;
                case TOP_IN:
                    animator.topIn();
                    break;
                case TOP_OUT:
                    animator.topOut();
                    break;
                default:
                    break;
            }
        }
        return animator.bulid();
    }
}

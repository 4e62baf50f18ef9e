/*
 * Builds a ViewPropertyAnimator for one view by chaining effects. The constructor resets the
 * view's alpha, translation, scale, rotation and visibility. Each effect method sets a start value
 * on the view and queues its end value on the view's animate() object. bulid then applies the
 * duration and returns that same animator unstarted. Since View.animate() returns the view's one
 * shared animator, every call adds to the same pending animation. Most effects also record their
 * type and endpoints in propertyInfos.
 */
package com.norvaza.diagnosis.widget.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class Animator {
    View mView;

    /**
     * Milliseconds, applied only inside bulid, so setDuration must be called before bulid.
     */
    int duration = 500;

    /**
     * 属性动画
     */
    ArrayList<PropertyInfo> propertyInfos = new ArrayList<>();

    public Animator(View view) {
        this.mView = view;
        deflutProperty();
    }

    public Animator rightIn() {
        // Starts one measured width to the right and slides to 0; a view not yet measured has
        // width 0 and does not move.
        float fromValue = mView.getMeasuredWidth();
        float toValue = 0f;
        mView.setTranslationX(fromValue);
        mView.animate().translationX(toValue);
        propertyInfos.add(new PropertyInfo( AnimType.RIGHT_IN, fromValue, toValue));
        return this;
    }

    public Animator topIn() {
        // A negative height places the view one full height above its slot: a 120px item starts at
        // -120 and slides down to 0.
        float fromValue = -mView.getMeasuredHeight();
        float toValue = 0f;
        mView.setTranslationY(fromValue);
        mView.animate().translationY(toValue);
        propertyInfos.add(new PropertyInfo( AnimType.TOP_IN, fromValue, toValue));
        return this;
    }

    public Animator topOut() {
        float fromValue = 0f;
        float toValue = -mView.getMeasuredHeight() ;
        mView.setTranslationY(fromValue);
        mView.animate().translationY(toValue);
        propertyInfos.add(new PropertyInfo( AnimType.TOP_OUT, fromValue, toValue));
        return this;
    }

    public Animator bottomIn() {
        float fromValue = mView.getMeasuredHeight();
        float toValue = 0f;
        mView.setTranslationY(fromValue);
        mView.animate().translationY(toValue);
        propertyInfos.add(new PropertyInfo( AnimType.BOTTOM_IN, fromValue, toValue));
        return this;
    }

    public Animator  bottomOut() {
        float fromValue = 0f;
        float toValue = mView.getMeasuredHeight();
        mView.setTranslationY(fromValue);
        mView.animate().translationY(toValue);
        propertyInfos.add(new PropertyInfo( AnimType.BOTTOM_OUT, fromValue, toValue));
        return this;
    }

    public Animator alphaOut() {
        float fromValue = 1f;
        float toValue = 0f;
        mView.setAlpha(fromValue);
        mView.animate().alpha(toValue);
        propertyInfos.add(new PropertyInfo( AnimType.ALPHA_OUT, fromValue, toValue));
        return this;
    }

    public Animator alphaIn() {
        float fromValue = 0f;
        float toValue = 1f;
        mView.setAlpha(fromValue);
        mView.animate().alpha(toValue);
        return this;
    }



    public Animator rotationIn() {
        float fromValue = 180f;
        float toValue = 360f;
        // Hidden while its back face would show; the listener below shows it once the animated
        // fraction passes 0.5, that is, past 270 degrees of the 180-to-360 turn.
        mView.setVisibility(View.GONE);
        mView.setRotationX(fromValue);
        android.view.ViewPropertyAnimator viewPropertyAnimator = mView.animate();
        viewPropertyAnimator.rotationX(toValue);
        viewPropertyAnimator.setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(animation.getAnimatedFraction() > 0.5){
                    mView.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }
    public Animator rotationOut() {
        float fromValue = 0f;
        float toValue = 180f;
        mView.setRotationX(fromValue);
        mView.animate().rotationX(toValue);
        return this;
    }

    public ViewPropertyAnimator bulid() {
        // Sets the duration on the shared animator and returns it unstarted, so the caller can
        // attach listeners before calling start.
        mView.animate().setDuration(duration);
        return mView.animate();
    }

    private Animator deflutProperty(){
        // Clears leftovers from any earlier animation, such as a recycled view still rotated 180
        // degrees after rotationOut, so each effect starts from the neutral state.
        mView.setAlpha(1);
        mView.setTranslationX(0f);
        mView.setTranslationY(0f);
        mView.setScaleY(1.0f);
        mView.setScaleX(1.0f);
        mView.setRotationY(0);
        mView.setRotationX(0);
        mView.setVisibility(View.VISIBLE);
        return this;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Type and start and end values of one queued effect.
     */
    class PropertyInfo {
        AnimType animType;
        float fromValue;
        float toValue;

        public PropertyInfo(AnimType animType, float fromValue, float toValue) {
            this.animType = animType;
            this.fromValue = fromValue;
            this.toValue = toValue;
        }


    }
}

/*
 * RecyclerView item animator for changed items that get separate old and new holders. It plays
 * configurable AnimType effects on both views at once; by default the old view flips out while the
 * new one flips in. Each holder's change animation is tracked in mChangeAnimations from start
 * until it ends. endAnimation, endAnimations and isRunning consult that list alongside
 * DefaultItemAnimator's own bookkeeping. Holder infos are created as AnimItemHolderInfo.
 */
package com.norvaza.diagnosis.widget.anim;

import android.animation.AnimatorListenerAdapter;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class VarietyItemAnimator extends DefaultItemAnimator {
    private static final String TAG = "VarietyItemAnimator";
    /**
     * By default incoming views use rotationIn and outgoing views use rotationOut; the setters
     * replace these arrays, and an empty array only resets the view.
     */
    private AnimType[] mNewItemAnimType = new AnimType[]{AnimType.ROTATION_IN};
    private AnimType[] mOldItemAnimType = new AnimType[]{AnimType.ROTATION_OUT};
    private boolean isHideNotFirstAnim = false;
    private AccelerateInterpolator mAccelerateInterpolator = new AccelerateInterpolator();
    private DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();

    public void setNewAnimType(AnimType... animType) {
        mNewItemAnimType = animType;
    }

    public void setOldAnimType(AnimType... animType) {
        mOldItemAnimType = animType;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return false;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                             @NonNull List<Object> payloads) {
        return false;
    }

    /**
     * Save layout step
     */
    @Override
    @NonNull
    public RecyclerView.ItemAnimator.ItemHolderInfo recordPostLayoutInformation(@NonNull RecyclerView.State state, @NonNull RecyclerView.ViewHolder viewHolder) {
        Log.e(TAG, "recordPostLayoutInformation: " + viewHolder.toString());
        // The cast holds because the base class builds its info through obtainHolderInfo, which
        // returns AnimItemHolderInfo.
        return (AnimItemHolderInfo) super.recordPostLayoutInformation(state, viewHolder);
    }

    @Override
    public ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List<Object> payloads) {
        Log.e(TAG, "recordPreLayoutInformation: " + viewHolder.toString());
        return (AnimItemHolderInfo) super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    @Override
    public ItemHolderInfo obtainHolderInfo() {
        Log.e(TAG, "obtainHolderInfo: ");

        return new AnimItemHolderInfo();
    }

    //创建动画列表
    @Override
    public boolean animateChange(@NonNull final RecyclerView.ViewHolder oldHolder, @NonNull final RecyclerView.ViewHolder newHolder,
                                 @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
        Log.e(TAG, "animateChange: ");

        if (oldHolder == newHolder) {
            //change self
            return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
        } else {
            final View newContainer = newHolder.itemView;
            final View oldContainer = oldHolder.itemView;

            // Added before the animation starts so that isRunning reports true and endAnimations
            // can cancel it; it is removed again in onAnimationEnd.
            mChangeAnimations.add(oldHolder);
            // Built on the old view's own animator; start() runs it at once rather than waiting
            // for runPendingAnimations.
            ViewPropertyAnimator oldItemAnimator = AnimatorFactory.getViewPropertyAnimator(oldContainer, mOldItemAnimType);
            oldItemAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator animator) {
                    dispatchChangeStarting(oldHolder, true);

                }

                @Override
                public void onAnimationEnd(android.animation.Animator animator) {
                    dispatchAnimationFinished(oldHolder);
                    mChangeAnimations.remove(oldHolder);

                }

            }).start();

            // With this flag set, an old view not at adapter position 0, including one whose
            // position is unknown (-1), is hidden at once, so only the first item visibly plays
            // the outgoing effect.
            if (isHideNotFirstAnim) {
                int oldPosition = oldHolder.getAdapterPosition();
                if (oldPosition != 0) {
                    oldContainer.setVisibility(View.GONE);
                }
            }

            mChangeAnimations.add(newHolder);
            ViewPropertyAnimator newItemAnimator = AnimatorFactory.getViewPropertyAnimator(newContainer, mNewItemAnimType);
            newItemAnimator.setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator animator) {
                    dispatchChangeStarting(newHolder, false);
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animator) {
                    dispatchAnimationFinished(newHolder);
                    mChangeAnimations.remove(newHolder);

                }

            }).start();


            // Returning true asks RecyclerView to call runPendingAnimations, although both
            // animations are already running.
            return true;
        }

    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        // Once the base class has ended its own animations for the item, any change animation
        // tracked for it is cancelled and dropped. The loop runs backwards so that removing an
        // entry does not shift the indices still to be checked.
        super.endAnimation(item);
        if (!mChangeAnimations.isEmpty()) {
            int numRunning = mChangeAnimations.size();
            // reverse loop to cancle
            for (int i = numRunning - 1; i >= 0; i--) {
                if (item == mChangeAnimations.get(i)) {
                    //cancel animaitons
                    mChangeAnimations.get(i).itemView.animate().cancel();
                    mChangeAnimations.remove(i);
                }
            }
        }
    }

    private void resetAnimations() {
        endAnimations();
    }


    /**
     * Holders whose change animation was started in animateChange and has not yet ended or been
     * cancelled, in start order.
     */
    ArrayList<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();


    @Override
    public boolean isRunning() {
        // Reports running while either the base class or any tracked change animation is active,
        // so RecyclerView waits for both.
        return super.isRunning()
                || !mChangeAnimations.isEmpty();
    }

    @Override
    public void endAnimations() {
        // Cancels every tracked change animation, working back from the end of the list, after the
        // base class has finished its own.
        super.endAnimations();
        if (!mChangeAnimations.isEmpty()) {
            int numRunning = mChangeAnimations.size();
            // reverse loop to cancle
            for (int i = numRunning - 1; i >= 0; i--) {
                RecyclerView.ViewHolder viewHolder = mChangeAnimations.get(i);
                if (viewHolder != null) {
                    mChangeAnimations.remove(i);
                    //cancel animaitons
                    viewHolder.itemView.animate().cancel();
                }
            }
        }
    }

    public void setHideNotFirstAnim(boolean hideNotFirstAnim) {
        isHideNotFirstAnim = hideNotFirstAnim;
    }
}

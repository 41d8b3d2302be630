/*
 * Builds an animated intro screen for a player's yearly story, using the model held by the host
 * activity. The host must be a PlayerYearlyInningsActivityKt, because every model read casts
 * activity to it. setupViews loads the background and ring Lottie animations and the profile
 * photo, then chains the reveal. When the background animation ends, the rings play, the avatar
 * zooms in and the name types out. When the name finishes, the title and year text follows.
 */
package com.norvirex.norvirex.yearlyinnings

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.FadeInTextView
import com.norvirex.android.view.TextViewListener
import com.norvirex.norvirex.R

class StoriesIntroFragmentKt : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_stories_one, container, false)
    }
    /**
     * setupViews calls requireView(), so it has to run here, once the inflated view is attached to
     * the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Needs a live fragment view and a model on the host activity. Fields the model leaves null or
     * empty just skip their step, apart from the background, which changes how the chain starts.
     */
    fun setupViews() {
        try {
            // With no background animation set, this view never plays or finishes, so the end of
            // setupViews starts the end listener chain itself.
            if (!Utils.isEmptyString(
                            (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyBg
                    )
            ) {
                Utils.setLottieAnimation(
                        activity, requireView().findViewById<LottieAnimationView>(R.id.lottieView),
                        (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyBg!!
                )
            }
            // The rings are only loaded here. They start playing in the background listener, after
            // the background animation.
            Utils.setLottieAnimation(
                    activity, requireView().findViewById<LottieAnimationView>(R.id.lottieViewRings),
                    "https://media.example/android_resources/innings_rings.json"
            )
        } catch (e: Exception) {
        }
        // With no profile photo URL, the avatar keeps whatever the layout gives it, but it still
        // gets the zoom animation later.
        if (!Utils.isEmptyString((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.profilePhoto)) {
            Utils.setImageFromUrl(
                    activity,
                    (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.profilePhoto,
                    requireView().findViewById<CircleImageView>(R.id.ivUserIcon),
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "l",
                    "user_profile/"
            )
        }
        val backgroundListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            // Runs when the background animation finishes (with none, at the end of setupViews), so
            // the rings, avatar zoom and name reveal come in sequence after it and not alongside it.
            override fun onAnimationEnd(animation: Animator?) {
                // The listener can fire after the fragment's view is destroyed. requireView()
                // would then throw IllegalStateException, so it stops here instead.
                if (view == null) return
                requireView().findViewById<LottieAnimationView>(R.id.lottieViewRings).playAnimation()
                animateView(requireView().findViewById<CircleImageView>(R.id.ivUserIcon), R.anim.activity_zoom_in_2000, true)
                requireView().findViewById<FadeInTextView>(R.id.tvName).text =
                        (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.playerName + "'s"
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

        }
        // The listener is attached only to the background view, so its finish is the single
        // trigger for the rings, avatar and name.
        requireView().findViewById<LottieAnimationView>(R.id.lottieView).addAnimatorListener(backgroundListener)
        requireView().findViewById<FadeInTextView>(R.id.tvName).setLetterDuration(100)
        requireView().findViewById<FadeInTextView>(R.id.tvInningsOf).setLetterDuration(100)
        // Chains the second line of text off the name: setting tvName's text below leads, through
        // this listener, to tvInningsOf being filled when the name's text finishes.
        requireView().findViewById<FadeInTextView>(R.id.tvName).setListener(
                object : TextViewListener {
                    override fun onTextStart() {

                    }

                    override fun onTextFinish() {
                        // Builds styled text from title and storyYear in the red_link colour.
                        // activity!! throws if the fragment is detached by the time the name
                        // finishes.
                        requireView().findViewById<FadeInTextView>(R.id.tvInningsOf).text = Utils.getSpanTextSingle(
                                activity,
                                (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.title,
                                (activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyYear,
                                ContextCompat.getColor(activity!!, R.color.red_link), 1.0f
                        )
                    }
                }
        )
        // Runs last, after the text listener is set, so the name's finish still reaches
        // tvInningsOf when the chain starts right away.
        if (Utils.isEmptyString((activity as PlayerYearlyInningsActivityKt).yearlyInningsModel?.storyBg)) {
            backgroundListener.onAnimationEnd(null)
        }
    }
    /**
     * Sets the visibility to VISIBLE or GONE, chosen by isVisible, both when the animation starts
     * and when it ends. With true, a hidden view appears as soon as the zoom begins.
     */
    fun animateView(view: View, animationId: Int, isVisible: Boolean) {
        val smallFadeIn = AnimationUtils.loadAnimation(activity, animationId)
        smallFadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (isVisible) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                if (isVisible) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(smallFadeIn)
    }
}

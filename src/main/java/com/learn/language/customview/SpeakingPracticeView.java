/*
 * Shows a microphone that animates while it is held and tells the listener when speaking starts
 * and ends. setupTouch must be called to attach the touch handling, and the microphone's
 * background must be an AnimationDrawable for the casts to hold.
 */
package com.learn.language.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmedor.learnhindi.R;

public class SpeakingPracticeView extends PracticeView {

  private ImageView micIcon;
  private TextView tapHint;

  public SpeakingPracticeView(Context context) {
    super(context);
    inflateLayout(R.layout.practice_speaking);
    bindViews();
  }

  private void bindViews() {
    micIcon = findViewById(R.id.imgMicro);
    tapHint = findViewById(R.id.tvTap);
  }

  private boolean onMicTouch(View view, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case (MotionEvent.ACTION_DOWN): {
        // Pressing starts the animation and signals onSpeakStart.
        AnimationDrawable animationDrawable = (AnimationDrawable) micIcon.getBackground();
        animationDrawable.start();
        if(listener != null) {
          listener.onSpeakStart();
        }
        return true;
      }
      // Lifting the finger and a cancelled gesture both end speaking through stopAnimation.
      case (MotionEvent.ACTION_UP):
      case (MotionEvent.ACTION_CANCEL): {
        stopAnimation();
        return true;
      }
    }
    // Returning true for every event, including those not handled above, keeps the later events of
    // the gesture coming to this listener after ACTION_DOWN.
    return true;
  }

  private void stopAnimation() {
    AnimationDrawable animationDrawable = (AnimationDrawable) micIcon.getBackground();
    animationDrawable.stop();
    // Rewinds to the first frame so the icon shows its idle image instead of stopping on a
    // mid-animation frame.
    animationDrawable.selectDrawable(0);
    if(listener != null) {
      listener.onSpeakEnd();
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  public void setupTouch() {
    micIcon.setOnTouchListener((view, motionEvent) -> onMicTouch(view, motionEvent));
  }

  public void setTextViewTap(boolean showTap) {
    // Chooses between the tap hint text and the hold hint text.
    tapHint.setText(showTap ? R.string.tap_on_mic : R.string.hold_on_mic);
  }
}

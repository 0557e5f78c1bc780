/*
 * Base view for the practice screens; it holds the shared answer state and a listener through
 * which subclasses report results. The listener is taken from the constructing context when that
 * context implements PracticeListener and otherwise stays null, so subclasses check for null
 * before each call.
 */
package com.learn.language.customview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PracticeView extends ConstraintLayout {

  protected String sentence;
  protected int sentenceIndex = 0;
  protected int correctCount= 0;
  protected String answer;

  public interface PracticeListener {
    void onAnswerChecked(boolean isCorrect);
    void onSentenceChecked(boolean isCorrect);
    void onSpeakStart();
    void onSpeakEnd();
  }

  /**
   * Holds reference to {@link PracticeListener}
   */
  protected PracticeListener listener;

  public PracticeView(Context context) {
    super(context);
    attachListener(context);
  }

  protected void attachListener(Context context){
    if (context instanceof PracticeListener) {
      listener = (PracticeListener) context;
    }
  }
  protected void inflateLayout(int layout) {
    // Inflates the layout and attaches it to this view as its children.
    ViewGroup.inflate(getContext(), layout, this);
  }

}

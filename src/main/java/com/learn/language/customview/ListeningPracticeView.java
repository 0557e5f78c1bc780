/*
 * Shows a four-choice quiz in which one button holds the correct answer and three hold other
 * answers, each distinct, drawn at random from a list of details. setQuestion clears the buttons,
 * builds the four choices and deals them to the buttons in random order. A tap then goes through
 * onClick to checkAnswer, which marks the tapped button and reports the result to the listener.
 */
package com.learn.language.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.DetailDTO;

import app.lesson.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ListeningPracticeView extends PracticeView implements View.OnClickListener {

  private TextView answerView1;
  private TextView answerView2;
  private TextView answerView3;
  private TextView answerView4;

  private String correctAnswer;

  public ListeningPracticeView(Context context) {
    super(context);
    inflateLayout(R.layout.practice_listening);
    bindViews();
  }

  private void checkAnswer(TextView tv) {
    // Disabling all four buttons first means only the first tap of a question is graded; nothing
    // in this class turns them back on except a call to setEnableClick.
    setEnableClick(false);
    answer = tv.getText().toString().trim();
    // The trimmed button text is compared with correctAnswer, ignoring case.
    boolean isCorrect = answer.equalsIgnoreCase(correctAnswer);
    if (isCorrect) {
      tv.setBackgroundResource(R.drawable.bg_phrase_answer_true);
    } else {
      tv.setBackgroundResource(R.drawable.bg_phrase_answer_false);
    }
    if (listener != null) {
      listener.onAnswerChecked(isCorrect);
    }
  }

  private void bindViews() {
    answerView1 = findViewById(R.id.btnAns1);
    answerView2 = findViewById(R.id.btnAns2);
    answerView3 = findViewById(R.id.btnAns3);
    answerView4 = findViewById(R.id.btnAns4);
    answerView1.setOnClickListener(this);
    answerView2.setOnClickListener(this);
    answerView3.setOnClickListener(this);
    answerView4.setOnClickListener(this);
  }

  private void fillOption(TextView tv, List<String> data) {
    Random random = new Random();
    // Draws a random remaining answer and removes it, so four calls on a four-element list use
    // each answer exactly once and leave the list empty.
    int pos = random.nextInt(data.size());
    tv.setText(data.get(pos));
    data.remove(pos);
  }

  private void resetOptions() {
    answerView1.setText("");
    answerView2.setText("");
    answerView3.setText("");
    answerView4.setText("");
    answerView1.setBackgroundResource(R.drawable.bg_phrase_answer);
    answerView2.setBackgroundResource(R.drawable.bg_phrase_answer);
    answerView3.setBackgroundResource(R.drawable.bg_phrase_answer);
    answerView4.setBackgroundResource(R.drawable.bg_phrase_answer);
  }

  public void setQuestion(List<DetailDTO> data, String correctAnswer) {
    resetOptions();
    this.correctAnswer = correctAnswer;
    List<String> answers = new ArrayList<>();
    answers.add(correctAnswer);
    List<Integer> selectedPositions = new ArrayList<>();
    Random random = new Random();
    int pos;
    // The loop ends only after three distractors are found, so data needs at least three entries
    // whose cleaned text differs from correctAnswer and from each other; positions already tried
    // are skipped.
    while (answers.size() < 4) {
      pos = random.nextInt(data.size());
      if (!selectedPositions.contains(pos)) {
        selectedPositions.add(pos);
        DetailDTO detail = data.get(pos);
        String ans = AppUtils.getLocalizedText(getContext().getResources().getString(R.string.lang), detail,true);
        // The regex character class matches a literal dot, so every period is removed before the
        // duplicate checks.
        ans = ans.replaceAll("[.]", "").trim();
        if (!ans.equalsIgnoreCase(correctAnswer) && !answers.contains(ans)) {
          answers.add(ans);
        }
      }
    }

    // The correct answer sits first in the list, so dealing at random keeps it from always landing
    // on the first button.
    fillOption(answerView1, answers);
    fillOption(answerView2, answers);
    fillOption(answerView3, answers);
    fillOption(answerView4, answers);
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    TextView tv;
    if (id == R.id.btnAns1) {
      tv = answerView1;
    } else if (id == R.id.btnAns2) {
      tv = answerView2;
    } else if (id == R.id.btnAns3) {
      tv = answerView3;
    } else if (id == R.id.btnAns4) {
      tv = answerView4;
    } else {
      // Clicks from any other view are ignored.
      return;
    }
    checkAnswer(tv);
  }

  public void setEnableClick(boolean enabled){
    answerView1.setClickable(enabled);
    answerView2.setClickable(enabled);
    answerView3.setClickable(enabled);
    answerView4.setClickable(enabled);
  }
}

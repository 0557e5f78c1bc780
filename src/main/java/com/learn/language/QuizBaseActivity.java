/*
 * Shared support for quiz screens: subclasses call findCheckViews after setting their layout, then
 * use setCheckEnabled to arm the check button, showResult to colour and reveal the result panel,
 * and setControlsVisible to hide it again. wordList and currentIndex hold the loaded words and the
 * quiz position that the subclass's question flow reads and advances.
 */
package com.learn.language;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.DetailDTO;

import app.lesson.AppUtils;

import java.util.ArrayList;
import java.util.Random;

public class QuizBaseActivity extends BaseActivityAll {
    protected LinearLayout checkLayout;
    protected ImageView flagImage;
    protected TextView checkButton;
    protected TextView continueButton;
    protected TextView correctText;
    protected TextView koreanTestText;
    protected final ArrayList<DetailDTO> wordList = new ArrayList<>();
    /**
     * WordTestActivity increments this as each question loads, so it points at the next word
     * rather than the one on screen.
     */
    protected int currentIndex = 0;

    protected void findCheckViews() {
        // Each id must exist in the current layout, or findViewById returns null and the
        // setTextColor call below throws.
        checkLayout = findViewById(R.id.llCheck);
        flagImage = findViewById(R.id.imgFlag);
        checkButton = findViewById(R.id.tvCheck);
        continueButton = findViewById(R.id.tvContinue);
        correctText = findViewById(R.id.tvCorrect);
        koreanTestText = findViewById(R.id.tvKoreanTest);
        koreanTestText.setTextColor(Color.WHITE);
    }

    protected void showResult(boolean correct) {
        // The flag's background must be a GradientDrawable, or this cast throws before anything is
        // recoloured.
        GradientDrawable shapeDrawable = (GradientDrawable) flagImage.getBackground();
        // Each colour and background pair below switches on correct, giving green styling for a
        // right answer and the false variants for a wrong one.
        shapeDrawable.setColor(AppUtils.getColor(this, correct ? R.color.you_are_corect : R.color.you_are_wrong));
        checkLayout.setBackgroundColor(AppUtils.getColor(this, correct ? R.color.green_check_layout : R.color.green_check_layout_false));
        continueButton.setTextColor(AppUtils.getColor(this, correct ? R.color.green_check_text : R.color.green_check_layout_false));
        continueButton.setBackgroundResource(correct ? R.drawable.bg_continue_true : R.drawable.bg_continue_false);
        correctText.setTextColor(AppUtils.getColor(this, correct ? R.color.you_are_corect : R.color.you_are_wrong));
        String[] currentPraiseMessages = new String[]{"Well Done!", "Nice Job!", "Excellent!", "Fantastic!", "Amazing!", "Awesome!", "Splendid!", "Unbelievable!", "Wonderful!"};
        // nextInt(9) returns 0 to 8, one for each of the nine messages; changing the array size
        // needs this bound changed too.
        int index = new Random().nextInt(9);
        correctText.setText(correct ? currentPraiseMessages[index] : "You are wrong!");
        continueButton.setText(correct ? "Continue" : "Try Again");
        // The panel is revealed only after all its colours and texts are set.
        setControlsVisible(true);
    }

    /**
     * Shows or hides the whole result panel at once, including koreanTestText, which holds the
     * answer being checked.
     */
    protected void setControlsVisible(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        checkLayout.setVisibility(visibility);
        flagImage.setVisibility(visibility);
        continueButton.setVisibility(visibility);
        correctText.setVisibility(visibility);
        koreanTestText.setVisibility(visibility);
    }

    protected void setCheckEnabled(boolean isEnabled) {
        // The enabled state uses white text on the enable background; the disabled state uses
        // word_blue text on the disable background.
        int drawable = isEnabled ? R.drawable.bg_check_enable : R.drawable.bg_check_disable;
        int textColor = isEnabled ? R.color.white : R.color.word_blue;
        checkButton.setEnabled(isEnabled);
        checkButton.setTextColor(AppUtils.getColor(this, textColor));
        checkButton.setBackgroundResource(drawable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Runs a multiple-choice vocabulary quiz: readIntentExtras starts a word load, onDataLoaded fills
 * wordList and shows the first question, and onClick drives the loop of tapping an answer,
 * checking it, then continuing or skipping. Each question shows a word in the user's chosen
 * language with up to four shuffled answers in the app's language, one of them correct. A correct
 * check adds 5 points and moves on, a wrong one costs 3 and keeps the same question. After the
 * last word a dialog saves a per-category high score and offers a restart or closing the screen.
 */
package com.learn.language;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import app.lesson.AppUtils;
import app.lesson.DataLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordTestActivity extends QuizBaseActivity implements DataLoadListener, View.OnClickListener {
    /**
     * Also serves as the prefix of the high-score key, joined with categoryName.
     */
    private final String TAG = "WordTestActivity";
    private TextView englishText;
    private TextView pinyinText;
    private TextView answerButton1;
    private TextView answerButton2;
    private TextView answerButton3;
    private TextView answerButton4;
    private int score = 0;
    /**
     * Last change applied to score, shown in plusText; it stays -3 after a wrong answer even when
     * the score was clamped to 0.
     */
    private int scoreDelta = 0;
    private TextView scoreText;
    private TextView plusText;
    private TextView highScoreText;
    private TextView titleText;
    private LinearLayout parent;
    /**
     * 1 to 4 for the last tapped answer button, 0 before any tap.
     */
    private int chosenButton;
    /**
     * Result of the last check; the Continue button reads it to choose between advancing and
     * retrying.
     */
    private boolean isCorrect;
    /**
     * Text of currentWord in the app's language; a check compares the chosen button's text with it
     * by equals.
     */
    private String correctAnswer;
    private DetailDTO currentWord;

    private void checkAnswer(String answer, TextView answerView) {
        try {
            // Echoes the chosen answer into the result panel.
            koreanTestText.setText(answer);
            if (correctAnswer.equals(answer)) {
                int soundId = getRawResourceId(currentWord.audio);
                if (soundId != 0) {
                    playRawResource(soundId, this);
                }
                scoreDelta = 5;
                score += scoreDelta;
                isCorrect = true;
                answerView.setBackgroundResource(R.drawable.bg_phrase_answer_true);


            } else {
                isCorrect = false;
                scoreDelta = -3;
                // Example: from 7 a wrong answer leaves 4; from 2 it leaves 0, so the score never
                // goes below zero.
                if (score >= 3) {
                    score += scoreDelta;
                } else {
                    score = 0;
                }
                answerView.setBackgroundResource(R.drawable.bg_phrase_answer_false);
            }
            showResult(isCorrect);
            scoreText.setText(String.valueOf(score));
            plusText.setText(String.valueOf(scoreDelta));
            // Moves plusText up by scoreText's y position less its height over 500 ms; the
            // listener keeps plusText visible only while the animation runs.
            TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -scoreText.getY() + scoreText.getHeight());
            anim.setDuration(500);

            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    plusText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    plusText.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            plusText.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears all four highlights before marking the tapped one, so only one answer looks selected,
     * and enables Check.
     */
    private void showSelectedAnswer(TextView answer) {
        setCheckEnabled(true);
        answerButton1.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton2.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton3.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton4.setBackgroundResource(R.drawable.bg_phrase_answer);
        answer.setBackgroundResource(R.drawable.bg_phrase_answer_true);
    }

    /**
     * Keeps the loaded wordList and the stored high score; only the run state is reset before the
     * first question loads again.
     */
    private void restartQuiz(DialogInterface dialog, int id) {
        currentIndex = 0;
        score = 0;
        scoreDelta = 0;
        scoreText.setText("0");
        plusText.setText("0");
        loadNextQuestion();
    }

    private void closeQuiz(DialogInterface dialog, int id) {
        finish();
    }

    /**
     * Removing the picked entry gives each option to one button only; once the list is empty the
     * button keeps the blank text set by resetAnswerButtons.
     */
    private void assignRandomOption(TextView textView, List<String> options) {
        if (options.isEmpty()) {
            return;
        }
        int index = new Random().nextInt(options.size());
        textView.setText(options.get(index));
        options.remove(index);
    }

    private void loadNextQuestion() {
        try {
            resetAnswerButtons();
            List<String> options = new ArrayList<>();
            List<Integer> generatedNumbers = new ArrayList<>();
            Random rand = new Random();
            // Throws when the list is empty or used up; the catch only logs it, leaving the
            // blanked buttons.
            currentWord = wordList.get(currentIndex);
            // The current word's own index is marked used, so it is never picked as a wrong
            // answer.
            generatedNumbers.add(currentIndex);
            currentIndex = currentIndex + 1;
            // currentIndex is already advanced, so the title gets a 1-based position, such as 1 of
            // 10 for the first word.
            titleText.setText(AppUtils.formatFraction(currentIndex, wordList.size()));
            final String language = prefs.getLangueList();
            englishText.setText(AppUtils.getLocalizedText(language, currentWord, true));
            if (AppUtils.choose(prefs.isShowRomanization(), currentWord.pinyin)) {
                pinyinText.setVisibility(View.VISIBLE);
                pinyinText.setText(currentWord.pinyin);
            } else {
                pinyinText.setVisibility(View.GONE);
            }
            // When the chosen language equals the app's language the prompt would read the same as
            // the correct answer, so prompt and romanization are hidden; && binds before || here.
            if ("english".equals(getResources().getString(R.string.lang)) && "english".equals(language) || getString(R.string.lang).equals(language)) {
                englishText.setVisibility(View.GONE);
                pinyinText.setVisibility(View.GONE);
            }
            correctAnswer = AppUtils.getLocalizedText(getString(R.string.lang), currentWord, true);
            options.add(correctAnswer);
            // Collect three distinct wrong answers from other words, as far as there are any
            while (options.size() < 4 && generatedNumbers.size() < wordList.size()) {
                // Indices may repeat, and generatedNumbers skips those; the loop stops once every
                // index has been tried, so it ends even with too few distinct texts. Example: with
                // 3 words at most 3 options exist and the fourth button stays blank.
                int index = rand.nextInt(wordList.size());
                boolean numberExists = generatedNumbers.contains(index);
                if (!numberExists) {
                    generatedNumbers.add(index);
                    final DetailDTO otherWord = wordList.get(index);
                    final String otherAnswer = AppUtils.getLocalizedText(getString(R.string.lang), otherWord, true);

                    // A text equal to the correct answer or to an existing option is skipped, so
                    // no two buttons read the same, yet its index still counts as tried.
                    if (!otherAnswer.equals(correctAnswer) && !options.contains(otherAnswer)) {
                        options.add(otherAnswer);

                    }
                }
            }
            // Options are dealt in random order, so the correct answer can land on any of the four
            // buttons.
            assignRandomOption(answerButton1, options);
            assignRandomOption(answerButton2, options);
            assignRandomOption(answerButton3, options);
            assignRandomOption(answerButton4, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resetAnswerButtons() {
        answerButton1.setText("");
        answerButton2.setText("");
        answerButton3.setText("");
        answerButton4.setText("");
        answerButton1.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton2.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton3.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton4.setBackgroundResource(R.drawable.bg_phrase_answer);
        setCheckEnabled(false);
    }

    private void setParentVisible(boolean isVisible) {
        parent.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showResultDialog(Context activity) {
        // Key is TAG plus categoryName; only a strictly higher score replaces the stored one.
        if (prefs.getHighScore(TAG + categoryName) < score) {
            prefs.setHighScore(TAG + categoryName, score);
            highScoreText.setText(String.valueOf(score));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.congratulations));
        builder.setIcon(AppUtils.getDrawable(this, R.drawable.ic_launcher));
        builder.setMessage(String.format(getString(R.string.complete_quiz), score));
        // Not cancelable, so the user must choose between restarting and closing.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.again), (dialog, id) -> restartQuiz(dialog, id));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> closeQuiz(dialog, id));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void initViews() {
        // Init The Toolbar
        setupToolbar(getString(R.string.quiz_screen));
        // Must run after the content view is set; loadBannerAd in onResume needs the layout found
        // here.
        initAdLayout();
        parent = findViewById(R.id.parent);
        progressBar = findViewById(R.id.progressBar);
        // Find Views
        englishText = findViewById(R.id.tvEnglish);
        pinyinText = findViewById(R.id.tvPinyin);
        answerButton1 = findViewById(R.id.btnAns1);
        answerButton2 = findViewById(R.id.btnAns2);
        answerButton3 = findViewById(R.id.btnAns3);
        answerButton4 = findViewById(R.id.btnAns4);
        ImageView btnPlay = findViewById(R.id.btnPlay);
        scoreText = findViewById(R.id.tvScore);
        highScoreText = findViewById(R.id.tvHigh);
        plusText = findViewById(R.id.tvPlus);
        titleText = findViewById(R.id.tvTitle);

        // Check Screen
        findCheckViews();
        // Check starts disabled and the result panel hidden until an answer is tapped.
        setCheckEnabled(false);
        TextView skipTextView = findViewById(R.id.tvSkip);
        setControlsVisible(false);
        // parent stays visible until onDataLoaded hides it once the first question is ready.
        setParentVisible(true);
        flagImage = findViewById(R.id.imgFlag);
        // SET Listener
        answerButton1.setOnClickListener(this);
        answerButton2.setOnClickListener(this);
        answerButton3.setOnClickListener(this);
        answerButton4.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        skipTextView.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        btnPlay.setOnClickListener(this);
    }

    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the screen stays as initialised. The load is chosen
        // by ids first, then favId, otherwise subId, which is 0 when absent; each path passes this
        // activity as the first argument with its own task code.
        if (bundle != null) {
            String ids = bundle.getString("ids");
            int subId = bundle.getInt("subId");
            String favId = bundle.getString("favId");
            if (ids != null) {
                AppUtils.runTaskWithData(this, 7, ids);
            } else if (favId != null) {
                AppUtils.runTaskWithData(this, 4, "");
            } else {
                AppUtils.runTaskWithCount(this, 6, subId);
            }
            // Set after the load starts; the high score shown uses the same key that
            // showResultDialog writes.
            categoryName = bundle.getString("cateName");
            highScoreText.setText(String.valueOf(prefs.getHighScore(TAG + categoryName)));
            setTitle("Quiz " + categoryName);

        }
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> words) {
        if (words != null) {
            // Unchecked cast, so the list must hold DetailDTO items; words are appended, so a
            // second delivery would grow the list.
            wordList.addAll((ArrayList<DetailDTO>) words);
            loadNextQuestion();
            setParentVisible(false);

        }
        // Hidden even when words is null, in which case no question is shown.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAns1) {
            showSelectedAnswer(answerButton1);
            chosenButton = 1;
            return;
        } else if (id == R.id.btnAns2) {
            showSelectedAnswer(answerButton2);
            chosenButton = 2;
            return;
        } else if (id == R.id.btnAns3) {
            showSelectedAnswer(answerButton3);
            chosenButton = 3;
            return;
        } else if (id == R.id.btnAns4) {
            showSelectedAnswer(answerButton4);
            chosenButton = 4;
            return;
        } else if (id == R.id.tvContinue) {
            setControlsVisible(false);
            // currentIndex already points past the word on screen, so equality with the list size
            // means the last word was just answered.
            if (isCorrect) {
                // Quiz End
                if (currentIndex == wordList.size()) {
                    showResultDialog(this);
                    return;
                }
                loadNextQuestion();
                return;
            } else {
                // A wrong check keeps the same question: highlights are cleared and Check stays
                // disabled until a new answer is tapped.
                setCheckEnabled(false);
                answerButton1.setBackgroundResource(R.drawable.bg_phrase_answer);
                answerButton2.setBackgroundResource(R.drawable.bg_phrase_answer);
                answerButton3.setBackgroundResource(R.drawable.bg_phrase_answer);
                answerButton4.setBackgroundResource(R.drawable.bg_phrase_answer);
                return;
            }
        } else if (id == R.id.tvCheck) {
            String strAnswer = "";
            // chosenButton 0 matches no case, so Check does nothing before a selection.
            switch (chosenButton) {
                case 1: {
                    strAnswer = answerButton1.getText().toString();
                    checkAnswer(strAnswer, answerButton1);
                    return;
                }
                case 2: {
                    strAnswer = answerButton2.getText().toString();
                    checkAnswer(strAnswer, answerButton2);
                    return;
                }
                case 3: {
                    strAnswer = answerButton3.getText().toString();
                    checkAnswer(strAnswer, answerButton3);
                    return;
                }
                case 4: {
                    strAnswer = answerButton4.getText().toString();
                    checkAnswer(strAnswer, answerButton4);
                    return;
                }
            }
            return;
        } else if (id == R.id.btnPlay) {
            // Needs currentWord, which the first loadNextQuestion sets; only a non-zero resource
            // id is played.
            final int soundId = getRawResourceId(currentWord.audio);
            if (soundId != 0) {
                playRawResource(soundId, this);
            }
            return;
        } else if (id == R.id.tvSkip) {
            // Skip advances without changing the score and ends the quiz after the last word just
            // as Continue does.
            setControlsVisible(false);
            // Quiz End
            if (currentIndex == wordList.size()) {
                showResultDialog(this);
                return;
            }
            loadNextQuestion();
            return;
        } else {
            return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The layout must be set before initViews looks up views, and initViews must run
            // before readIntentExtras writes highScoreText; any exception here is only logged.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.word_test_screen);
            initViews();
            readIntentExtras();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}

/*
 * Runs a three-mode vocabulary quiz over items delivered to onDataLoaded, where each item is
 * queued three times in a row so that currentIndex % 3 picks multiple choice, letter-tile typing
 * or speech for it. Each mode writes the learner's reply into userAnswer: answer buttons through
 * selectAnswer, tiles through onWordClick, and speech through the recognizer callback or
 * speechLauncher. The check button compares userAnswer with correctAnswer and adjusts the score,
 * while continue and skip move currentIndex on and redraw the mode. Past the last entry a dialog
 * stores the high score and can restart from index 0. onCreate must bind the views in initViews
 * before initListeners starts the data load.
 */
package com.learn.language;

import app.adapter.WordAdapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.garmedor.learnhindi.R;
import com.learn.language.customview.StaggeredTextGridView;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import app.lesson.DataLoadListener;
import app.lesson.SpeechRecognizerHelper;
import app.lesson.AppUtils;
import app.lesson.ContentCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The activity is the click listener for every button, the word listener for the letter grid, and
 * the receiver of the load started in initListeners.
 */
public class QuizActivity1 extends QuizBaseActivity implements DataLoadListener,
        WordAdapter.WordClickListener,
        View.OnClickListener {

    private TextView plusView, skipView, scoreView,
            highScoreView, englishView, chooseView,
            pinyinView, titleView, answerButton1, answerButton2,
            answerButton3, answerButton4, deleteView, suggestView,
            answerEdit, tapHintView, englishTestView;

    private ImageView micImage;

    /**
     * letters holds the shuffled characters of correctAnswer shown as tiles. typedAnswer and
     * usedIndexes grow and shrink together: each typed character has a matching grid position, so
     * delete can undo the last tile.
     */
    private StaggeredTextGridView letterGrid;
    private WordAdapter letterAdapter;
    private List<String> letters;
    private StringBuilder typedAnswer;
    private List<Integer> usedIndexes;

    /**
     * correctAnswer is the target-language text with periods removed and trimmed. userAnswer is
     * reset to null for each question and filled by whichever mode is active.
     */
    private DetailDTO currentDetail;
    private String correctAnswer, userAnswer;
    private boolean speakMode, answerCorrect;

    /**
     * Stays null until onCreateOptionsMenu runs, so updateMenuItem has to check it.
     */
    private Menu optionsMenu;
    /**
     * Prefixed to categoryName to form the per-category high-score key.
     */
    private final String tag = "QuizActivity";
    /**
     * scoreDelta holds the last change shown in plusView: +5 for a right answer, -3 for a wrong
     * one.
     */
    private int score = 0, scoreDelta = 0;

    /**
     * Stays null when the device offers no speech recognition, so every use checks it first.
     */
    private SpeechRecognizerHelper speechRecognizer = null;

    // Tap vs hold mode for the microphone
    private boolean tapToSpeak;
    /**
     * Keeps a second ACTION_DOWN from restarting the animation and the listener while one is
     * already running.
     */
    protected boolean recording = false;

    // Receives the results of the speech recognition activity
    ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onSpeechResult(result));

    /**
     * Scores the reply. A right answer adds 5. A wrong one subtracts 3 but stops at zero, so a
     * score of 10 becomes 7 and a score of 2 becomes 0. plusView then slides up from its place by
     * scoreView's y less its height over 500 ms and is visible only while it moves. Any exception
     * is printed and ends the method early.
     */
    private void checkAnswer() {

        try {
            // A null userAnswer (nothing selected or typed yet) makes equals return false, so the
            // reply counts as wrong.
            answerCorrect = correctAnswer.equals(userAnswer);

            String answer = String.format(
                    getString(R.string.label_your_answer),
                    AppUtils.isNullOrEmpty(userAnswer) ? "" : userAnswer);
            koreanTestText.setText(answer);

            if (speakMode) {

                // Stop listening immediately — we have a result
                stopListening();

                // In speech mode the exact match above is replaced by a similarity test against
                // the cleaned correct text, since recognized speech rarely matches character for
                // character.
                answerCorrect = AppUtils.isSimilar(AppUtils.cleanText(correctAnswer), userAnswer);
                // Show the correct answer in the target language
                koreanTestText.setText(correctAnswer);

                // Show the user's spoken text below — allows visual check
                englishTestView.setText(answer);
                englishTestView.setVisibility(View.VISIBLE);
            }

            if (answerCorrect) {
                // A resource id of 0 is skipped, so items without audio are still scored.
                int audio = getRawResourceId(currentDetail.audio);
                if (audio != 0) {
                    playRawResource(audio, this);
                }
                scoreDelta = 5;
                score = score + 5;
                showResult(true);
            } else {
                scoreDelta = -3;
                if (score >= 3) {
                    score = score - 3;
                } else {
                    score = 0;
                }
                showResult(false);
            }

            scoreView.setText(String.valueOf(score));
            plusView.setText(String.valueOf(scoreDelta));

            TranslateAnimation anim = new TranslateAnimation(
                    0, 0, 0, -scoreView.getY()
                    + scoreView.getHeight());
            anim.setDuration(500);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    plusView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    plusView.setVisibility(View.GONE);

                }
            });

            plusView.startAnimation(anim);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears all four highlights before marking the tapped button, so only one choice ever looks
     * selected. The text is trimmed to match the trimmed correctAnswer.
     */
    private void selectAnswer(TextView tv) {
        resetAnswerBackgrounds();
        tv.setBackgroundResource(R.drawable.bg_phrase_answer_true);
        userAnswer = tv.getText().toString().trim();
        setCheckEnabled(true);
    }

    /**
     * Joins all recognition matches with no separator, so ["ab", "cd"] gives "abcd". A null list
     * leaves userAnswer unchanged.
     */
    private void applySpeechResults(ArrayList<String> matches) {
        StringBuilder text = new StringBuilder();
        if (matches != null) {
            for (String result : matches) {
                text.append(result);
            }
            this.userAnswer = text.toString();
        }
    }

    /**
     * Returns the first tile position holding this letter that has not been used yet, so a
     * repeated letter such as the two a's in "aa" maps to different tiles. Returns -1 when every
     * matching tile is used.
     */
    private int findLetterIndex(String letter) {
        for (int i = 0; i < letters.size(); i++) {
            if (letter.equals(letters.get(i))
                    && !usedIndexes.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    private void bindAnswerButtons() {
        answerButton1 = (TextView) findViewById(R.id.btnAns1);
        answerButton2 = (TextView) findViewById(R.id.btnAns2);
        answerButton3 = (TextView) findViewById(R.id.btnAns3);
        answerButton4 = (TextView) findViewById(R.id.btnAns4);

        answerButton1.setOnClickListener(this);
        answerButton2.setOnClickListener(this);
        answerButton3.setOnClickListener(this);
        answerButton4.setOnClickListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSpeech() {
        tapHintView = (TextView) findViewById(R.id.tvTap);
        micImage = (ImageView) findViewById(R.id.imgMicro);

        // Click = tap to start, touch = hold to record
        // Mic button handled by onClick -> startListening()
        micImage.setOnClickListener(this);
        micImage.setOnTouchListener(
                (v, event) -> onMicTouch(v, event));

        // The helper is created only when recognition is available. Without it, tap mode cannot
        // listen and setupCurrentMode shows a toast instead.
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            speechRecognizer = new SpeechRecognizerHelper(this,
                    new ContentCallback() {
                        @Override
                        public void onItemsLoaded(ArrayList<String> items) {
                            // Only the first result is taken. The answerCorrect set here is
                            // replaced when checkAnswer recomputes it from userAnswer.
                            if (items != null && items.size() > 0) {
                                userAnswer = items.get(0);
                            }
                            answerCorrect = true;
                            setCheckEnabled(true);
                        }

                        @Override
                        public void onTextLoaded(String text) {
                            userAnswer = text;
                            answerCorrect = true;
                            setCheckEnabled(true);
                        }
                    });
        }
    }

    private void initEditAndGrid() {
        deleteView = (TextView) findViewById(R.id.tvDel);
        suggestView = (TextView) findViewById(R.id.tvSug);
        answerEdit = (TextView) findViewById(R.id.editAnswer);
        // TYPE_NULL keeps the soft keyboard away, so the answer field changes only through tiles,
        // delete and suggest.
        answerEdit.setInputType(InputType.TYPE_NULL);
        letterGrid = (StaggeredTextGridView) findViewById(R.id.staggeredTextView);

        deleteView.setOnClickListener(this);
        suggestView.setOnClickListener(this);
    }

    /**
     * Pressing starts the mic animation and listening once, and releasing stops them. Returning
     * true consumes every touch event on the mic. The cast assumes the mic background is an
     * AnimationDrawable.
     */
    private boolean onMicTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!recording) {
                    AnimationDrawable micAnimation =
                            (AnimationDrawable) micImage.getBackground();
                    micAnimation.start();
                    recording = true;
                    startListening();
                }
                break;
            case MotionEvent.ACTION_UP:
                stopListening();
                break;
        }
        return true;
    }

    /**
     * Only RESULT_OK is handled. A cancelled recognition leaves userAnswer as it was and the check
     * button unchanged.
     */
    private void onSpeechResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ArrayList<String> matches = data
                        .getStringArrayListExtra(
                                RecognizerIntent.EXTRA_RESULTS);
                applySpeechResults(matches);
            }
            answerCorrect = true;
            setCheckEnabled(true);
        }
    }

    /**
     * Restarts on the same wordList in its existing order. The score and the displayed values are
     * zeroed, and the title goes back to 1 of the total.
     */
    private void restartQuiz(DialogInterface dialog, int which) {
        currentIndex = 0;
        score = 0;
        scoreDelta = 0;
        scoreView.setText("0");
        plusView.setText("0");
        setupCurrentMode();
        titleView.setText(AppUtils.formatFraction(currentIndex + 1, wordList.size()));
    }

    private void closeQuiz(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Each hint costs one point. There is no floor here, unlike the wrong-answer penalty in
     * checkAnswer.
     */
    private void decrementScore() {
        scoreView.setText(String.valueOf(--score));
        plusView.setText("1");
    }

    /**
     * Starts the system speech recognizer, with a prompt naming the word to say. Offline
     * recognition is preferred only when no network is available and the API level is at least 23.
     * If no app handles the intent, a toast reports that speech is not supported.
     */
    private void launchSpeechIntent() {
        final String speakWord = AppUtils.getLocalizedText(
                getString(R.string.lang), currentDetail, true);
        final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (!AppUtils.isNetworkAvailable(this) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
        }
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                "hi-IN");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                String.format(getString(R.string.speech_prompt), speakWord));
        try {
            speechLauncher.launch(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(),
                            getString(R.string.speech_not_supported),
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Removes the chosen entry, so four calls fill four buttons with distinct answers. When fewer
     * than four answers exist, the remaining buttons keep the empty text set by clearChoices.
     */
    private void setRandomChoice(TextView tv, List<String> answers) {
        if (answers.isEmpty()) {
            return;
        }
        Random rand = new Random();
        int index = rand.nextInt(answers.size());
        tv.setText(answers.get(index));
        answers.remove(index);
    }

    private void clearChoices() {
        answerButton1.setText("");
        answerButton2.setText("");
        answerButton3.setText("");
        answerButton4.setText("");
        resetAnswerBackgrounds();
    }

    /**
     * The remainder picks the mode: 0 is choose, 1 is typing, 2 is speaking. Each item occupies
     * three consecutive slots, so index 4 gives 4 % 3 = 1, the typing turn of the second item
     * (slots 3 to 5). speakMode is set before the visibility helpers because they refresh the menu
     * item from it.
     */
    private void setupCurrentMode() {
        switch (currentIndex % 3) {
            case 1:
                speakMode = false;
                setChoicesVisible(false);
                setSpeechVisible(false);
                setTypingVisible(true);
                showQuestion(getString(R.string.label_text_translate_sentence));
                prepareTyping();
                break;
            case 2:
                speakMode = true;
                setChoicesVisible(false);
                setSpeechVisible(true);
                setTypingVisible(false);
                showQuestion(getString(R.string.label_text_speak_sentence));
                // In tap mode without a recognizer, the mic background is reset to the record
                // animation and the user is told that speech is unavailable.
                if (tapToSpeak && speechRecognizer == null) {

                    micImage.setBackground(null);
                    micImage.setBackgroundResource(R.drawable.recordanim);
                    Toast.makeText(getApplicationContext(),
                                    getString(R.string.speech_not_supported),
                                    Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                speakMode = false;
                setChoicesVisible(true);
                setSpeechVisible(false);
                setTypingVisible(false);
                showQuestion(getString(R.string.label_text_choose_answer));
                prepareChoices();
                break;
        }
    }

    /**
     * The high score is stored only when the new score beats the saved one for this category. The
     * dialog cannot be cancelled, so the user must choose either to play again or to close the
     * activity.
     */
    private void showResultDialog(Context context) {
        if (prefs
                .getHighScore(tag + categoryName) < score) {
            prefs.setHighScore(
                    tag + categoryName, score);
            highScoreView.setText(String.valueOf(score));
        }
        AlertDialog.Builder builder =
                new AlertDialog.Builder(
                        context, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.congratulations));
        builder.setIcon(AppUtils.getDrawable(this, R.drawable.ic_launcher));
        builder.setMessage(String.format(
                getString(R.string.complete_quiz), score));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.again),
                (dialog, which) -> {
                    restartQuiz(dialog, which);
                });
        builder.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> {
                    closeQuiz(dialog, which);
                });
        builder.create().show();
    }

    /**
     * The tap/hold toggle item is shown only in speech mode.
     */
    private void updateMenuItem() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.action_quiz3).setVisible(speakMode);
        }
    }

    /**
     * Suggests the first character still missing. It locates an unused tile with that letter,
     * highlights it with animation, and charges one point.
     */
    private void typeSuggestedLetter(String remaining) {
        String suggestion =
                String.valueOf(remaining.charAt(0));
        int index = findLetterIndex(
                suggestion);
        TextView tv = letterGrid.getItemView(index);
        letterAdapter.highlightWordAnimated(suggestion, index,
                tv, true);
        decrementScore();
    }

    private void setChoicesVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.answerButton1.setVisibility(visibility);
        this.answerButton2.setVisibility(visibility);
        this.answerButton3.setVisibility(visibility);
        this.answerButton4.setVisibility(visibility);
        updateMenuItem();
    }

    private void setSpeechVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.micImage.setVisibility(visibility);
        this.tapHintView.setVisibility(visibility);
        updateMenuItem();
    }

    private void setTypingVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.deleteView.setVisibility(visibility);
        this.suggestView.setVisibility(visibility);
        this.answerEdit.setVisibility(visibility);
        letterGrid.setVisibility(visibility);
        updateMenuItem();
    }

    /**
     * On API 23 and above, permission is requested on every start, and listening actually begins
     * in onRequestPermissionsResult under request code 100. Below 23 it starts at once, with the
     * in-app recognizer in tap mode or the system intent in hold mode.
     */
    private void startListening() {
        if (android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{android.Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            if (tapToSpeak) {
                if (speechRecognizer != null) {
                    speechRecognizer.startListening();
                }
            } else {
                launchSpeechIntent();
            }
        }
    }

    /**
     * Stops the mic animation and rewinds it to frame 0, so the next recording starts from the
     * idle image.
     */
    private void stopListening() {
        AnimationDrawable micAnimation = (AnimationDrawable)
                micImage.getBackground();
        micAnimation.stop();
        micAnimation.selectDrawable(0);
        recording = false;

        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    /**
     * Views are bound first and all three mode panels are hidden, so nothing shows until
     * onDataLoaded picks a mode. findCheckViews must run before setCheckEnabled.
     */
    public void initViews() {
        setupToolbar("Quiz");
        initAdLayout();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        chooseView = (TextView) findViewById(R.id.tvChoose);
        englishView = (TextView) findViewById(R.id.tvEnglish);
        pinyinView = (TextView) findViewById(R.id.tvPinyin);
        scoreView = (TextView) findViewById(R.id.tvScore);
        highScoreView = (TextView) findViewById(R.id.tvHigh);
        plusView = (TextView) findViewById(R.id.tvPlus);
        titleView = (TextView) findViewById(R.id.tvTitle);
        ImageView img = (ImageView) findViewById(R.id.btnPlay);
        img.setOnClickListener(this);

        // Initialize dynamic views
        bindAnswerButtons();
        initSpeech();
        initEditAndGrid();
        findCheckViews();
        setCheckEnabled(false);

        skipView = (TextView) findViewById(R.id.tvSkip);

        setControlsVisible(false);
        setChoicesVisible(false);
        setSpeechVisible(false);
        setTypingVisible(false);

        englishTestView = (TextView) findViewById(R.id.tvEnglishTest);
    }

    /**
     * Plays the current item's audio. Items whose resource id resolves to 0 are silent.
     */
    public void playAudio() {
        int audio = getRawResourceId(currentDetail.audio);
        if (audio != 0) {
            playRawResource(audio, this);
        }
    }

    public void resetAnswerBackgrounds() {
        answerButton1.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton2.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton3.setBackgroundResource(R.drawable.bg_phrase_answer);
        answerButton4.setBackgroundResource(R.drawable.bg_phrase_answer);
    }

    /**
     * Shuffles the loaded items, then adds each one three times in a row so it is asked once in
     * every mode. For example, 10 items give 30 questions and the title formatFraction(1, 30). The
     * cast assumes every element is a DetailDTO. The progress bar is hidden even when data is
     * null.
     */
    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> data) {
        if (data != null) {
            long seed = System.nanoTime();
            Collections.shuffle(data, new Random(seed));
            for (DetailDTO detail : (List<? extends DetailDTO>) data) {
                wordList.add(detail);
                wordList.add(detail);
                wordList.add(detail);
            }
            setupCurrentMode();
            titleView.setText(AppUtils.formatFraction(currentIndex + 1, wordList.size()));
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Loads the item at currentIndex and clears the previous reply. Periods are stripped from the
     * correct answer, so "Hello." becomes "Hello" and a reply without the period still matches.
     */
    public void showQuestion(String label) {
        currentDetail = wordList.get(currentIndex);
        userAnswer = null;

        // Target-language text of the current item, without periods
        correctAnswer = AppUtils.getLocalizedText(
                getString(R.string.lang), currentDetail, true)
                    .replaceAll("[.]", "")
                    .trim();
        chooseView.setText(label);

        // Translation in the user's language
        englishView.setText(
                AppUtils.getLocalizedText(prefs.getLangueList(), currentDetail, true));

        // Pinyin line, shown only when the setting allows it for this item
        if (AppUtils.choose(prefs.isShowRomanization(), currentDetail.pinyin)) {
            pinyinView.setVisibility(View.VISIBLE);
            pinyinView.setText(currentDetail.pinyin);
        } else {
            pinyinView.setVisibility(View.GONE);
        }

        // The translation would repeat the quiz text when both use the same language
        if (("english".equals(getResources().getString(R.string.lang)) && "english".equals(prefs.getLangueList())) ||
                getString(R.string.lang).equals(prefs.getLangueList())) {
            englishView.setVisibility(View.GONE);
            pinyinView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds up to four options: the correct answer and up to three distinct distractors. Because
     * every item appears three times in wordList, a list of 3 distinct items (9 entries) yields
     * only 2 distractors, and the fourth button stays blank. The loop always ends, because every
     * pass either skips an index already tried or adds a new one to indexs.
     */
    public void prepareChoices() {
        clearChoices();

        List<String> answers = new ArrayList<String>();
        answers.add(this.correctAnswer);
        List<Integer> indexs = new ArrayList<Integer>();
        DetailDTO detail = null;

        Random rand = new Random();
        // Distractors are drawn from wordList, which holds each item three times. Indexes are
        // tracked, but text is compared to skip the correct answer and repeated answers. This loop
        // ends once three distinct other answers are found or every index is tried.
        while (answers.size() < 4 && indexs.size() < wordList.size()) {
            int index = rand.nextInt(wordList.size());
            if (indexs.contains(index)) {
                continue;
            }
            indexs.add(index);
            detail = wordList.get(index);
            String answer = AppUtils.getLocalizedText(
                    getString(R.string.lang), detail, true)
                        .replaceAll("[.]", "")
                        .trim();
            if (!answer.equals(this.correctAnswer)) {
                if (!answers.contains(answer)) {
                    answers.add(answer);
                }
            }
        }

        setRandomChoice(answerButton1, answers);
        setRandomChoice(answerButton2, answers);
        setRandomChoice(answerButton3, answers);
        setRandomChoice(answerButton4, answers);
    }

    /**
     * Lays out one tile per character of the correct answer, spaces included, in shuffled order.
     * The same letters list is reused and cleared for each question, and the adapter is created
     * only once.
     */
    public void prepareTyping() {
        typedAnswer = new StringBuilder();
        answerEdit.setText(null);

        if (usedIndexes == null) {
            usedIndexes = new ArrayList<Integer>();
        } else {
            usedIndexes.clear();
        }

        if (letters == null) {
            letters = new ArrayList<String>();
        } else {
            letters.clear();
        }

        for (int i = 0; i < this.correctAnswer.length(); i++) {
            letters.add(String.valueOf(this.correctAnswer
                    .charAt(i)));
        }

        long seed = System.nanoTime();
        Collections.shuffle(letters, new Random(seed));

        if (letterAdapter == null) {
            letterAdapter = new WordAdapter(this, letters);
            letterAdapter.setOnWordClickListener(this);
        } else {
            letterAdapter.setWords(letters);
        }

        // The grid is cleared and reset before the adapter is attached again, so tiles from the
        // previous question do not remain.
        letterGrid.clearViews();
        letterGrid.reset();
        letterGrid.setAdapter(letterAdapter);
    }

    /**
     * The intent extras choose the load task: "ids" starts task 7 with those ids, otherwise
     * "favId" starts task 4, otherwise task 6 runs with subId. With no extras nothing is loaded.
     * The category name read here forms the high-score key.
     */
    public void initListeners() {
        checkButton.setOnClickListener(this);
        skipView.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String quizIds = bundle.getString("ids");
            int subId = bundle.getInt("subId");
            String favId = bundle.getString("favId");

            if (quizIds != null) {
                AppUtils.runTaskWithData(this, 7, quizIds);
            } else if (favId != null) {
                AppUtils.runTaskWithData(this, 4, "");
            } else {
                AppUtils.runTaskWithCount(this, 6, subId);
            }

            categoryName = bundle.getString("cateName");
            setTitle("Quiz " + categoryName);
            highScoreView.setText(String.valueOf(prefs
                    .getHighScore(tag + categoryName)));
        }
    }

    /**
     * Handles every button through its view id. The mode-specific buttons act on the state
     * prepared by setupCurrentMode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tvCheck) {
            checkAnswer();

        } else if (id == R.id.tvSkip) {
            // Skipping moves on without scoring. At the end, currentIndex is reset to 0 before the
            // result dialog appears.
            currentIndex++;
            if (speakMode) {
                // Stop immediately on skip
                stopListening();
            }
            if (currentIndex != wordList.size()) {
                setupCurrentMode();
                titleView.setText(AppUtils.formatFraction(currentIndex + 1, wordList.size()));
            } else {
                currentIndex = 0;
                showResultDialog(this);
            }
            setControlsVisible(false);
            setCheckEnabled(false);
            englishTestView.setVisibility(View.GONE);

        } else if (id == R.id.tvContinue) {
            // After a wrong answer the same question stays and only the choice highlights are
            // cleared, so the user can try again. After a right answer the quiz advances, and at
            // the end currentIndex stays equal to the list size until restartQuiz sets it to 0.
            if (!answerCorrect) {
                resetAnswerBackgrounds();
            } else {
                currentIndex++;
                if (currentIndex != wordList.size()) {
                    setupCurrentMode();
                    titleView.setText(AppUtils.formatFraction(currentIndex + 1, wordList.size()));
                } else {
                    showResultDialog(this);
                }
            }
            setControlsVisible(false);
            setCheckEnabled(false);
            englishTestView.setVisibility(View.GONE);

        } else if (id == R.id.tvDel) {
            // Removes the last character and its tile index together, then gives that tile back to
            // the grid so it can be chosen again.
            if (typedAnswer.length() >= 1) {
                String letter = String.valueOf(
                        typedAnswer.charAt(
                                typedAnswer.length() - 1));
                int index = usedIndexes.get(
                        usedIndexes.size() - 1);
                TextView tv = letterGrid.getItemView(index);
                typedAnswer.deleteCharAt(
                        typedAnswer.length() - 1);
                usedIndexes.remove(usedIndexes.size() - 1);

                if (!AppUtils.isNullOrEmpty(letter)) {
                    letterAdapter.highlightWord(letter, index, tv);
                }
                userAnswer = typedAnswer.toString();
                answerEdit.setText(userAnswer);
            }

        } else if (id == R.id.tvSug) {
            // Example: the correct answer is "namaste". Typed "nam" leaves "aste", so 'a' is
            // suggested. Typed "nx" is not a prefix, so the field pulses and no hint is given. A
            // fully typed answer leaves nothing to suggest, so the method returns.
            String typed = answerEdit.getText().toString();
            String remaining;
            if (!AppUtils.isNullOrEmpty(typed)) {
                if (!correctAnswer.startsWith(typed)) {
                    // Signal that the typed text is off track
                    AppUtils.pulseView(answerEdit, 22f);
                    return;
                }
                // The remaining text is the answer after the typed prefix.
                remaining = correctAnswer.substring(typed.length());
                if (AppUtils.isNullOrEmpty(remaining)) {
                    return;
                }
            } else {
                remaining = correctAnswer;
            }
            typeSuggestedLetter(remaining);

        } else if (id == R.id.imgMicro) {
            // Start listening on click
            startListening();

        } else if (id == R.id.btnAns1) {
            selectAnswer(answerButton1);
        } else if (id == R.id.btnAns2) {
            selectAnswer(answerButton2);
        } else if (id == R.id.btnAns3) {
            selectAnswer(answerButton3);
        } else if (id == R.id.btnAns4) {
            selectAnswer(answerButton4);

        } else if (id == R.id.btnPlay) {
            playAudio();
        }
    }

    /**
     * The layout must be set before initViews looks up the views, and initViews must run before
     * initListeners uses skipView and highScoreView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.quiz_activity1);
        initViews();
        initListeners();
    }

    /**
     * The mic mode item starts visible only if the current question is already in speech mode.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quiz, menu);
        optionsMenu = menu;
        optionsMenu.findItem(R.id.action_quiz3).setVisible(speakMode);
        return true;
    }

    /**
     * Releases the recognizer when the activity is destroyed. It is null when recognition was
     * unavailable, so it is checked first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (usedIndexes != null) usedIndexes.clear();
        if (letters != null) letters.clear();
        if (speechRecognizer != null) speechRecognizer.release();
    }

    /**
     * The hint text is picked from tapToSpeak before the flag is inverted.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_quiz3) {
            // Toggle tap vs hold mode
            tapHintView.setText(tapToSpeak ? R.string.tap_on_mic : R.string.hold_on_mic);
            tapToSpeak = !tapToSpeak;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Code 100 matches the request made in startListening. When permission is granted, listening
     * starts in the current mode. When it is denied, the permission dialog is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (tapToSpeak) {
                    if (speechRecognizer != null) speechRecognizer.startListening();
                } else {
                    launchSpeechIntent();
                }
            } else {
                showPermissionDialog(false);
            }
        }
    }

    /**
     * Appends the tapped tile's text and records its grid position, keeping typedAnswer and
     * usedIndexes in step for delete.
     */
    @Override
    public void onWordClick(String word, int index) {
        typedAnswer.append(word);
        usedIndexes.add(index);
        userAnswer = typedAnswer.toString();
        answerEdit.setText(userAnswer);
        setCheckEnabled(true);
    }
}

/*
 * Runs one vocabulary practice session of a listening, speaking, reading or writing quiz.
 * readIntentExtras picks the quiz type and starts a background load, and onDataLoaded shuffles the
 * words into wordList, shows the first question and inserts the matching PracticeView under the id
 * R.id.listening. Answers arrive from the question view, the in-app speech helper or the speech
 * recognition activity, and all of them pass through onAnswerChecked, which counts mistakes and
 * correct answers and shows feedback. The continue button moves to the next entry, wrapping to the
 * start, until maxCorrect correct answers are reached; then statistics and today's goal count are
 * saved and a completion dialog closes the activity. The fields detail, targetText and
 * currentIndex hold the current question and are shared by every step.
 */
package com.learn.language;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garmedor.learnhindi.R;
import com.learn.language.customview.ListeningPracticeView;
import com.learn.language.customview.PracticeView;
import com.learn.language.customview.ReadingPracticeView;
import com.learn.language.customview.SpeakingPracticeView;
import com.learn.language.customview.WritingPracticeView;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import app.database.WordDatabase;
import app.lesson.AppUtils;
import app.lesson.ContentCallback;
import app.lesson.DataLoadListener;
import app.lesson.SpeechRecognizerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Acts as click listener for the play and continue buttons, as DataLoadListener for the load
 * started in readIntentExtras, and as PracticeListener for the answer and speak events of the
 * question view.
 */
public class PracticeDetail extends QuizBaseActivity implements View.OnClickListener, DataLoadListener, PracticeView.PracticeListener {
    /**
     * number of correct answers needed to finish the test
     */
    private final int maxCorrect = 10;

    private TextView chooseTextView;
    private TextView englishTextView;
    private TextView pinyinTextView;
    private TextView userAnswerTextView;

    private LinearProgressIndicator linearProgressIndicator;

    /**
     * Drives both the progress indicator and the end-of-quiz check in onClick.
     */
    private int correctCount = 0;

    /**
     * Expected answer for the current question, reset in loadNextQuestion and compared with the
     * learner's answer through AppUtils.isSimilar.
     */
    private String targetText;
    private String userAnswer;

    private DetailDTO detail;

    /**
     * Created only for speaking quizzes on devices where recognition is available, so every use
     * checks for null.
     */
    private SpeechRecognizerHelper speechRecognizerHelper = null;
    /**
     * False sends speech to the recognition activity through speechResultLauncher; true uses the
     * in-app helper. The options menu flips it.
     */
    private boolean onSwitchSpeak;

    /**
     * count how many mistake when user do this test
     */
    private int mistakeCount = 0;
    /**
     * count how many times this test was done
     */
    private int learnCount = 0;

    /**
     * Score
     */
    private int scoreQuiz = 0;

    /**
     * 1 is listening, 2 speaking, 3 reading; onDataLoaded treats any other value as writing, while
     * onClick refreshes the view only for 1, 3 and 4.
     */
    private int quizType;
    private String quizName;

    /**
     * -1 means the extras gave no id, so saveQuizResult falls back to the subId of the current
     * entry.
     */
    private int firstId = -1;

    /**
     * The launcher is registered in the constructor because AndroidX requires registration before
     * the activity is started. A cancelled or failed recognition leaves the question unanswered.
     */
    public PracticeDetail() {
        speechResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                activityResult -> {
                    if (activityResult.getResultCode() == Activity.RESULT_OK) {
                        Intent result = activityResult.getData();
                        if (result != null) {
                            // checkSpeechTextResult takes only the top recognition candidate as
                            // the answer.
                            checkSpeechTextResult(result.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
                        }
                    }
                });
    }

    /**
     * The view gets MATCH_CONSTRAINT height and is then pinned, through its id R.id.listening,
     * between the bottom of progressBar2 (margin 12) and the top of includeAds (margin 8), so the
     * id must be set before this call. The negative elevation draws it beneath sibling views.
     */
    protected void addQuestionView(PracticeView questionView) {
        ConstraintLayout constraintLayout = findViewById(R.id.relativeLayout);
        questionView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT));
        constraintLayout.addView(questionView);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        constraintSet.connect(R.id.listening, ConstraintSet.BOTTOM, R.id.includeAds, ConstraintSet.TOP, 8);
        constraintSet.connect(R.id.listening, ConstraintSet.TOP, R.id.progressBar2, ConstraintSet.BOTTOM, 12);
        constraintSet.applyTo(constraintLayout);

        ViewCompat.setElevation(questionView, -2);
    }

    /**
     * Must run after setContentView. The answer controls stay hidden until an answer is checked.
     */
    public void initViews() {
        setupToolbar(categoryName);
        progressBar = findViewById(R.id.progressBar);
        chooseTextView = (TextView) findViewById(R.id.tvChoose);
        englishTextView = (TextView) findViewById(R.id.tvEnglish);
        pinyinTextView = (TextView) findViewById(R.id.tvPinyin);

        ImageView play = (ImageView) findViewById(R.id.btnPlay);
        play.setOnClickListener(this);
        findCheckViews();

        userAnswerTextView = (TextView) findViewById(R.id.tvEnglishTest);

        setControlsVisible(false);
        this.continueButton.setOnClickListener(this);
        linearProgressIndicator = (LinearProgressIndicator) findViewById(R.id.progressBar2);
    }

    public void playAudio() {
        // A zero id is skipped instead of being passed to playback.
        int soundId = getRawResourceId(detail.audio);
        if (soundId != 0) {
            playRawResource(soundId, this);
        }
    }


    protected void showAnswerFeedback(boolean correct, String targetText) {
        // The correct answer is shown whether or not the learner was right.
        koreanTestText.setText(String.format(getString(R.string.label_correct_answer), targetText));
        showResult(correct);
        this.continueButton.setText(getString(R.string.label_text_continue));
    }

    /**
     * Expects wordList to be non-empty with currentIndex in range. The prompt is shown in the
     * learner's list language, and romanization only when AppUtils.choose allows it for this
     * entry.
     */
    public void loadNextQuestion() {
        detail = wordList.get(currentIndex);
        userAnswer = null;
        targetText = AppUtils.getLocalizedText(getString(R.string.lang), detail, true);
        englishTextView.setText(AppUtils.getLocalizedText(prefs.getLangueList(), detail, true));

        if (AppUtils.choose(prefs.isShowRomanization(), detail.pinyin)) {
            pinyinTextView.setVisibility(View.VISIBLE);
            pinyinTextView.setText(detail.pinyin);
        } else {
            pinyinTextView.setVisibility(View.GONE);
        }

        // Since && binds tighter than ||, translation and romanization are hidden when the target
        // language equals the list language, including the case where both are english.
        if ((getResources().getString(R.string.lang)).equals("english") && ("english").equals(prefs.getLangueList()) || getString(R.string.lang).equals(prefs.getLangueList())) {
            englishTextView.setVisibility(View.GONE);
            pinyinTextView.setVisibility(View.GONE);
        }


        if (quizType == 3) {
            // For reading quizzes in these four languages the labels swap: the romanization line
            // shows the native text, and the answer to build becomes the romanization.
            if ("thailand".equals(getString(R.string.lang))
                    || "chinese".equals(getString(R.string.lang))
                    || "japan".equals(getString(R.string.lang))
                    || "cantonese".equals(getString(R.string.lang))) {
                pinyinTextView.setText(targetText);
                targetText = detail.pinyin;
            }

            // skip entries that have at most one word
            if (AppUtils.cleanText(targetText).split(" ").length <= 1) {
                // Example: with 5 entries and a single-word entry at index 4, an existing question
                // view sends the search back to index 0.
                if (currentIndex < wordList.size() - 1) {
                    currentIndex++;
                    loadNextQuestion();
                } else if (findViewById(R.id.listening) != null) {
                    // A question was already shown, so an earlier entry has more words.
                    currentIndex = 0;
                    loadNextQuestion();
                } else {
                    // No question view exists yet, so the first load found no entry with several
                    // words from its starting index onward.
                    Toast.makeText(this, getString(R.string.label_notification_few_word), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * The "point" extra becomes learnCount and "mistake" becomes scoreQuiz; both feed
     * saveQuizResult. The task codes 11, 6, 4 and 7 choose the load, whose result comes back
     * through onDataLoaded.
     */
    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            String ids = extras.getString("ids");
            int subId = extras.getInt("subId");
            quizType = extras.getInt("index");
            learnCount = extras.getInt("point");
            scoreQuiz = extras.getInt("mistake");
            String favId = extras.getString("favId");
            categoryName = extras.getString("cateName");
            setTitle(categoryName);
            System.out.println("ids " + ids);
            System.out.println("favId " + favId);
            // load the words of this test
            if (quizType == 3) {
                if (ids == null) {
                    AppUtils.runTaskWithData(this, 11, subId + "");
                    // an example's subId holds its word id, so the result is saved under the subcategory
                    firstId = subId;
                } else {
                    AppUtils.runTaskWithData(this, 11, ids);
                    // Only the first comma-separated id is kept, e.g. "12, 40" gives 12.
                    firstId = Integer.parseInt(ids.split(",")[0].trim());
                }
            } else {
                if (ids == null) {
                    if(favId == null){
                       AppUtils.runTaskWithCount(this, 6, subId);
                    } else {
                        AppUtils.runTaskWithData(this, 4, "");
                    }
                } else {
                    AppUtils.runTaskWithData(this, 7, ids);
                    firstId = Integer.parseInt(ids.split(",")[0].trim());
                }
            }
        }

        if (quizType == 2 && SpeechRecognizer.isRecognitionAvailable(this)) {
            // Partial text is only stored; the first final candidate is checked, as in
            // checkSpeechTextResult.
            speechRecognizerHelper = new SpeechRecognizerHelper(this, new ContentCallback() {
                @Override
                public void onTextLoaded(String text) {
                    userAnswer = text;
                }

                @Override
                public void onItemsLoaded(ArrayList<String> items) {
                    if (items != null && items.size() > 0) {
                        userAnswer = items.get(0);
                        boolean similar = AppUtils.isSimilar(targetText, userAnswer);
                        userAnswerTextView.setText(String.format(getString(R.string.label_your_answer), userAnswer));
                        userAnswerTextView.setVisibility(View.VISIBLE);

                        onAnswerChecked(similar);
                    }
                }
            });
        }
    }

    /**
     * Show a dialog to know that this quizType is done
     */

    protected void showCompletionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        // The dialog cannot be cancelled, so Done is the only way out and it closes the activity.
        builder.setTitle(getString(R.string.congratulations)).setIcon(AppUtils.getDrawable(this, R.drawable.ic_launcher))
                .setMessage(String.format(getString(R.string.complete_quiz_mistake), mistakeCount)).setCancelable(false)
                .setPositiveButton("Done", (dialog, which) -> finish());
        AlertDialog alert = builder.create();
        alert.show();
    }


    protected void showNoDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Also not cancellable; Ok closes the activity so the learner can pick another part.
        builder.setMessage("No data, please try another part!").setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> finish());
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * A nanoTime seed gives a different order each session. The items are cast to DetailDTO
     * without checking. loadNextQuestion runs before the view is built because each view takes the
     * fresh targetText. The loading spinner is hidden on both branches.
     */
    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> items) {
        if (items != null && items.size() > 0) {
            long seed = System.nanoTime();
            Collections.shuffle(items, new Random(seed));
            wordList.addAll((ArrayList<DetailDTO>) items);
            loadNextQuestion();
            PracticeView questionView;
            if (quizType == 1) {
                quizName = "listening";
                chooseTextView.setText(getString(R.string.label_text_choose_answer));
                questionView = new ListeningPracticeView(this);
                ((ListeningPracticeView) questionView).setQuestion(wordList, targetText);
            } else if (quizType == 2) {
                quizName = "speaking";
                chooseTextView.setText(getString(R.string.label_text_speak_sentence));
                questionView = new SpeakingPracticeView(this);
                ((SpeakingPracticeView) questionView).setupTouch();
            } else if (quizType == 3) {
                quizName = "reading";
                chooseTextView.setText(getString(R.string.label_text_translate_sentence));
                questionView = new ReadingPracticeView(this);
                ((ReadingPracticeView) questionView).setData(targetText);
            } else {
                quizName = "writing";
                chooseTextView.setText(getString(R.string.label_text_translate_sentence));
                questionView = new WritingPracticeView(this);
                ((WritingPracticeView) questionView).setData(targetText);

            }
            // Set before addQuestionView, whose constraints and later findViewById calls locate
            // the view by this id.
            questionView.setId(R.id.listening);

            addQuestionView(questionView);
        } else {
            showNoDataDialog();
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSentenceChecked(boolean result) {
        onAnswerChecked(result);
    }

    /**
     * On API 23 and above the permission request is always made first and recognition starts only
     * in onRequestPermissionsResult; older versions grant the permission at install, so
     * recognition starts at once.
     */
    @Override
    public void onSpeakStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        } else {
            if (onSwitchSpeak) {
                if (speechRecognizerHelper != null) {
                    speechRecognizerHelper.startListening();
                }
            } else {
                startSpeechRecognition();
            }
        }
    }

    @Override
    public void onAnswerChecked(boolean similar) {
        if (!similar) {
            ++mistakeCount;
        } else {
            if (correctCount <= maxCorrect) {
                linearProgressIndicator.setProgress(++correctCount);
            }
        }
        showAnswerFeedback(similar, targetText);
    }

    @Override
    public void onClick(View v) {

        // Continue hides the answer controls, then either shows the next question or finishes the
        // quiz.
        int id = v.getId();
        if (id == R.id.tvContinue) {
            setControlsVisible(false);

            if (correctCount < maxCorrect) {

                // The index wraps, e.g. with 5 entries index 4 goes back to 0, so entries repeat
                // until enough correct answers are collected.
                currentIndex = currentIndex < wordList.size() - 1 ? ++currentIndex : 0;
                loadNextQuestion();

                PracticeView questionView = (PracticeView) findViewById(R.id.listening);
                if (quizType == 1) {
                    ListeningPracticeView listeningView = (ListeningPracticeView) questionView;
                    listeningView.setQuestion(wordList, targetText);
                    listeningView.setEnableClick(true);
                } else if (quizType == 3) {
                    ReadingPracticeView readingView = (ReadingPracticeView) questionView;
                    readingView.setData(targetText);
                    readingView.setEnableClick(true);
                } else if (quizType == 4) {
                    WritingPracticeView writingView = (WritingPracticeView) questionView;
                    writingView.setData(targetText);
                    writingView.setEnableClick(true);
                }
            } else {
                // The result is saved before the goal count is raised and the dialog shown.
                saveQuizResult(firstId == -1 ? detail.subId : firstId);
                recordDailyProgress();
                showCompletionDialog();
            }
        } else if (id == R.id.btnPlay) {
            playAudio();
        }
    }

    /**
     * setContentView must come before initViews, and initViews before readIntentExtras, since the
     * load callbacks write into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice_detail);
        initViews();
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.quiz, menu);
        // The speak-mode switch is shown only for speaking quizzes, because onOptionsItemSelected
        // casts the question view to SpeakingPracticeView.
        menu.findItem(R.id.action_quiz3).setVisible(quizType == 2);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The view receives the mode before it is flipped.
        if (menuItem.getItemId() == R.id.action_quiz3) {
            ((SpeakingPracticeView) findViewById(R.id.listening)).setTextViewTap(onSwitchSpeak);
            onSwitchSpeak = !onSwitchSpeak;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Request code 100 matches onSpeakStart. A denial shows the permission dialog instead of
     * starting recognition.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (onSwitchSpeak) {
                    if (speechRecognizerHelper != null) {
                        speechRecognizerHelper.startListening();
                    }
                } else {
                    startSpeechRecognition();
                }
            } else {
                showPermissionDialog(false);
            }
        }
    }

    /**
     * Only the in-app helper needs stopping, since the recognition activity ends on its own.
     */
    @Override
    public void onSpeakEnd() {
        if (speechRecognizerHelper != null) {
            speechRecognizerHelper.stopListening();
        }
    }

    private void startSpeechRecognition() {
        // The prompt names the target-language text of the current entry.
        String speakWord = AppUtils.getLocalizedText(getString(R.string.lang), detail, true);
        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // prefer offline recognition when there is no network
        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline preference is requested only without a network and only on API 23 and above.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, true);
            }
        }

        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN");
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, String.format(getString(R.string.speech_prompt), speakWord));
        try {
            // ActivityNotFoundException means no installed app handles recognition, which is
            // reported with a toast.
            speechResultLauncher.launch(speechRecognizerIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores learnCount + 1 as the new count. The score is scoreQuiz + 1 for a session with no
     * mistakes (e.g. 2 becomes 3) and -1 otherwise. Database errors are printed, not passed on.
     */
    private void saveQuizResult(int wordId) {
        WordDatabase wordDatabase = new WordDatabase(this);

        try {
            wordDatabase.resetHelper();
            wordDatabase.open();
            wordDatabase.updateStatistic(quizName, learnCount + 1, wordId, mistakeCount == 0 ? (scoreQuiz + 1) : -1);
            wordDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                wordDatabase.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * The goal is marked complete only when today's count equals the parsed target exactly, e.g.
     * target "3" with the count going from 2 to 3, so later sessions that day do not mark it
     * again.
     */
    private void recordDailyProgress() {
        String todayKey = AppUtils.getTodayKey();
        prefs.setGoalCount(todayKey, prefs.getGoalCount(todayKey) + 1);
        if (prefs.getGoalCount(todayKey) == Integer.parseInt(prefs.getGoalTarget())) {
            prefs.setGoalComplete(AppUtils.buildDateList(this, false));
        }
    }

    /**
     * A null result list leaves the question unanswered.
     */
    private void checkSpeechTextResult(ArrayList<String> result) {
        StringBuilder sb = new StringBuilder();
        if (result != null) {
            for (String res : result) {
                // Only the top candidate is taken, as from the in-app recognizer.
                sb.append(res);
                break;
            }
            userAnswer = sb.toString().trim();
            boolean similar = AppUtils.isSimilar(targetText, userAnswer);
            userAnswerTextView.setText(String.format(getString(R.string.label_your_answer), userAnswer));
            userAnswerTextView.setVisibility(View.VISIBLE);
            onAnswerChecked(similar);
        }
    }

    /**
     * Launcher for the speech recognition activity
     */
    ActivityResultLauncher<Intent> speechResultLauncher;
}

/*
 * Runs a word-order quiz: each phrase is split into words, the words are shuffled into a grid, and
 * the learner taps them back into the right order. Loading starts in onCreate. onDataLoaded fills
 * wordList and calls nextPhrase, which calls loadPhrase to set up the phrase at currentIndex.
 * Taps go to onWordClick, which adds chips to answerFlow and records the word text in
 * selectedWords and the grid position in selectedIndices; these two lists grow in step and delete
 * shrinks them together. Check compares the assembled answer, continue or skip advances, and after
 * the last phrase a dialog offers to restart or leave.
 */
package com.learn.language;

import app.adapter.WordAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.garmedor.learnhindi.R;
import com.learn.language.customview.FlowLayout;
import com.learn.language.customview.StaggeredTextGridView;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;

import app.lesson.AppUtils;
import app.lesson.DataLoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ExampleTestActivity extends QuizBaseActivity implements View.OnClickListener, WordAdapter.WordClickListener, DataLoadListener {
    /**
     * The phrase's words in the correct order, kept beside the shuffled wordPool so hints can tell
     * which word comes next.
     */
    private ArrayList<String> originalWords;
    private FlowLayout answerFlow;
    private WordAdapter wordAdapter;
    private StaggeredTextGridView wordGrid;
    private String wordId;
    /**
     * The correct phrase with its punctuation. Every comparison strips commas and dots from it
     * first, because the grid words were stripped the same way.
     */
    private String answerText;
    private TextView pinyinView;
    private LinearLayout answerContainer;
    private TextView translationView;
    private TextView skipButton;
    private NestedScrollView scrollView;
    /**
     * When set, the puzzle uses the romanized text and pinyinView shows the native script instead.
     */
    private boolean usePinyin;

    private String joinSelectedWords() {
        StringBuilder sb = new StringBuilder();
        for (String word : this.selectedWords) {
            sb.append(word).append(" ");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Returns the words of originalWords from position selectedWords.size() onward; with three
     * words and one selected, it returns the last two. This assumes the placed words match the
     * start of the phrase, which the hint code checks before calling it.
     */
    private List<String> remainingWords() {
        List<String> remaining = new ArrayList<>();
        for (int i = 0; i < originalWords.size(); i++) {
            if (i >= this.selectedWords.size()) {
                remaining.add(this.originalWords.get(i));
            }
        }
        return remaining;
    }

    /**
     * Returns the first grid slot that holds the word and is not already used. A word that appears
     * twice therefore maps to its second slot once the first is taken. Returns -1 when every copy
     * is used.
     */
    private int findAvailableIndex(String word) {
        for (int i = 0; i < this.wordPool.size(); i++) {
            if (word.equals(this.wordPool.get(i)) && !this.selectedIndices.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Searches from the last chip backwards, so when words repeat, the most recently added
     * matching chip is the one found.
     */
    private int findChildIndex(String targetText) {
        for (int i = this.answerFlow.getChildCount() - 1; i >= 0; i--) {
            TextView child = (TextView) this.answerFlow.getChildAt(i);
            if (targetText.equals(child.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private int getWordWidth() {
        // 80% of the screen width; 1080 px gives 864.
        return (int) (AppUtils.getDisplayMetrics(this).widthPixels * 0.8);
    }

    private void restartQuiz(DialogInterface dialog, int which) {
        // Starts over from the first phrase.
        this.currentIndex = 0;
        this.mistakeCount = 0;
        loadPhrase();
    }

    private void exitQuiz(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Counts the words tapped into the current answer; when it reaches originalWords.size(), check
     * is enabled.
     */
    private int answeredCount = 0;
    /**
     * Counts every failed check, including repeated tries at the same phrase, and is shown in the
     * completion dialog.
     */
    private int mistakeCount = 0;

    //this is result user answer
    private StringBuilder userAnswer = null;
    //Temporary use save selected String word pair with current user view

    private List<String> selectedWords = new ArrayList<>();

    //Shuffled words shown in the grid
    private ArrayList<String> wordPool = new ArrayList<>();

    //Use to keep position of selected word
    private List<Integer> selectedIndices = new ArrayList<>();

    /**
     * Returns the answer area to an empty, neutral state: clears the chips and selected words,
     * empties userAnswer, rebuilds the grid from the adapter and disables check. selectedIndices
     * is cleared by the callers, not here.
     */
    private void resetAnswerArea() {
        this.answerContainer.setBackgroundResource(R.drawable.bg_phrase_answer_true);
        this.answerFlow.removeAllViews();

        if (selectedWords != null) {
            selectedWords.clear();
        }

        this.answeredCount = 0;
        this.userAnswer = new StringBuilder();
        this.wordGrid.clearViews();
        this.wordGrid.reset();
        this.wordGrid.setAdapter(this.wordAdapter);
        this.setCheckEnabled(false);
    }

    /**
     * A phrase of fewer than two words cannot be reordered, so it is skipped by recursing to the
     * next index, or the completion dialog is shown if it is the last phrase. For example, "Hello,
     * friend." becomes "Hello friend", which splits into two words, so it is kept.
     */
    private void loadPhrase() {
        if (this.selectedIndices != null) {
            this.selectedIndices.clear();
        }

        DetailDTO wordDTO = this.wordList.get(this.currentIndex);
        // The text in the learned language, taken from the lang resource, becomes the puzzle; the
        // text in the languages chosen in prefs is shown as the translation.
        String localizedWord = AppUtils.getLocalizedText(getString(R.string.lang), wordDTO, true);
        String englishText = AppUtils.getLocalizedText(this.prefs.getLangueList(), wordDTO, true);

        this.translationView.setText(englishText);
        this.pinyinView.setText(wordDTO.pinyin);

        if (this.usePinyin) {
            this.pinyinView.setText(AppUtils.getLocalizedText(getString(R.string.lang), wordDTO, true));
            localizedWord = wordDTO.pinyin;
        }

        // Commas and dots are removed before splitting so that grid words carry no punctuation;
        // answerText keeps its punctuation, which is why the comparisons strip it again.
        //Split word to display
        String[] split = localizedWord.replace(",", "").replace(".", "").split(" ");

        if (split.length <= 1) {
            if (this.currentIndex >= this.wordList.size() - 1) {
                showCompletionDialog(this);
                return;
            } else {
                this.currentIndex++;
                loadPhrase();
                return;
            }
        }
        this.answerText = localizedWord;

        if (this.wordPool == null) {
            this.wordPool = new ArrayList<>();
        } else {
            this.wordPool.clear();
        }

        this.wordPool.addAll(Arrays.asList(split));
        // This copy is taken before shuffling, so it keeps the correct order.
        this.originalWords = new ArrayList<>(this.wordPool);
        // Seeding from nanoTime gives a different order each time a phrase loads, including when a
        // wrong answer reloads the same phrase.
        Collections.shuffle(this.wordPool, new Random(System.nanoTime()));
        this.wordAdapter.setWords(this.wordPool);
        this.wordAdapter.notifyDataSetChanged();
        // Runs after the adapter holds the new words, so the grid is rebuilt from them.
        resetAnswerArea();
    }

    /**
     * Called after currentIndex has already been advanced; an index at or past the end of
     * wordList means every phrase is done.
     */
    private void nextPhrase() {
        if (this.selectedIndices != null) {
            this.selectedIndices.clear();
        }

        if (this.currentIndex >= this.wordList.size()) {
            showCompletionDialog(this);
        } else if (this.wordList.size() > 0) {
            loadPhrase();
        }
    }

    private void setAnswerVisible(boolean visible) {
        this.scrollView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.checkButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.skipButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showCompletionDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setTitle(getString(R.string.congratulations));
        builder.setIcon(AppUtils.getDrawable(this, R.drawable.ic_launcher));
        builder.setMessage(String.format(getString(R.string.complete_quiz_mistake), this.mistakeCount));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.again), (dialog, which) -> restartQuiz(dialog, which));
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> exitQuiz(dialog, which));
        builder.create().show();
    }

    /**
     * Uses the first of the given words and highlights its first unused grid slot with an
     * animation.
     */
    private void showHint(List<String> hintWords) {
        String word = hintWords.get(0);
        int index = findAvailableIndex(word);
        TextView view = this.wordGrid.getItemView(index);
        this.wordAdapter.highlightWordAnimated(word, index, view, true);
    }

    /**
     * Binds the views and click listeners. The wordAdapter is created over the same wordPool list
     * that loadPhrase later refills.
     */
    public void setupQuizScreen() {
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;

        this.wordId = extras.getString("wordId");
        // This value is replaced by loadPhrase for each phrase.
        this.answerText = extras.getString("korean");
        setupToolbar("Quiz");
        initAdLayout();
        this.progressBar = findViewById(R.id.progressBar);
        this.translationView = findViewById(R.id.tvKorean);
        this.pinyinView = findViewById(R.id.tvPinyin);
        // For these four languages, the romanized form becomes the puzzle and pinyinView uses the
        // text size from prefs.
        final boolean usesRomanizedPuzzle = "thailand".equals(getString(R.string.lang)) || "chinese".equals(getString(R.string.lang)) || "japan".equals(getString(R.string.lang)) || "cantonese".equals(getString(R.string.lang));
        if (usesRomanizedPuzzle) {
            this.pinyinView.setTextSize(this.prefs.getTextSize());
            this.usePinyin = true;
        }
        // When the chosen translation language is the learned language, the translation would only
        // repeat the phrase, so it is hidden.
        if (getString(R.string.lang).equals(this.prefs.getLangueList())) {
            this.translationView.setVisibility(View.GONE);
        }
        if (this.prefs.isShowRomanization()) {
            this.pinyinView.setVisibility(View.VISIBLE);
        } else {
            this.pinyinView.setVisibility(View.GONE);
        }
        this.scrollView = findViewById(R.id.rlCenter);
        this.answerFlow = findViewById(R.id.flowLayout);
        this.answerContainer = findViewById(R.id.include6);
        ImageView speakerButton = findViewById(R.id.btnPlay);
        speakerButton.setOnClickListener(this);
        TextView deleteButton = findViewById(R.id.tvDel);
        TextView suggestButton = findViewById(R.id.tvSug);
        deleteButton.setOnClickListener(this);
        suggestButton.setOnClickListener(this);
        findCheckViews();
        this.setCheckEnabled(false);
        this.checkButton.setOnClickListener(this);
        this.skipButton = findViewById(R.id.tvSkip);
        // The controls and the answer area stay hidden until phrases arrive in onDataLoaded.
        this.setControlsVisible(false);
        this.setAnswerVisible(false);
        this.skipButton.setOnClickListener(this);
        this.continueButton.setOnClickListener(this);
        this.wordGrid = findViewById(R.id.staggeredTextView);
        this.wordAdapter = new WordAdapter(this, this.wordPool);
        this.wordAdapter.setOnWordClickListener(this);
        this.wordGrid.setAdapter(this.wordAdapter);
    }

    public void requestQuizWords() {
        AppUtils.runTaskWithData(this, 8, this.wordId);
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> result) {
        // On an empty result nothing is made visible; only the progress bar is hidden.
        if (result != null && result.size() > 0) {
            this.wordList.addAll((Collection<? extends DetailDTO>) result);
            this.nextPhrase();
            this.setAnswerVisible(true);
        }
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId != R.id.tvContinue) {
            if (viewId == R.id.tvCheck) {
                boolean correct = false;
                if (this.userAnswer.toString().trim().equals(this.answerText.replace(",", "").replace(".", ""))) {
                    this.answerContainer.setBackgroundResource(R.drawable.bg_phrase_answer_true);
                    correct = true;
                } else {
                    this.mistakeCount++;
                    this.answerContainer.setBackgroundResource(R.drawable.bg_phrase_answer_false);
                }
                this.showResult(correct);
                this.koreanTestText.setText(this.userAnswer.toString());
                return;
            } else if (viewId == R.id.btnPlay) {
                DetailDTO wordData = this.wordList.get(this.currentIndex);
                // Plays the phrase's audio by name. Nothing plays when no raw clip exists or
                // auto-play is off.
                int resId = getRawResourceId(wordData.audio);
                if (0 != resId) {
                    playRawResource(resId, this);
                }
                return;
            } else if (viewId == R.id.tvDel) {
                // Undoes only the last tap: the last grid index, its chip and its word are removed
                // together. userAnswer is emptied and check is disabled, because the answer is no
                // longer complete. The adapter then highlights the word's grid slot again.
                if (this.selectedWords.size() > 0) {
                    String lastWord = this.selectedWords.get(this.selectedWords.size() - 1);
                    int lastIndex = this.selectedIndices.get(this.selectedIndices.size() - 1);
                    TextView itemView = this.wordGrid.getItemView(lastIndex);
                    this.selectedIndices.remove(this.selectedIndices.size() - 1);
                    this.answerFlow.removeView(this.answerFlow.getChildAt(findChildIndex(lastWord)));
                    this.selectedWords.remove(this.selectedWords.size() - 1);
                    this.answeredCount--;
                    this.userAnswer = new StringBuilder();
                    this.setCheckEnabled(false);
                    this.wordAdapter.highlightWord(lastWord, lastIndex, itemView);
                }
                return;
            } else if (viewId == R.id.tvSug) {
                List<String> hintWords;
                if (this.selectedWords.size() > 0) {
                    // If the placed words are not the start of the answer, the area turns red and
                    // no hint is given; otherwise the hint is the next correct word. With nothing
                    // placed yet, the hint is the phrase's first word.
                    if (!(this.answerText.replace(",", "").replace(".", "") + " ").startsWith(this.joinSelectedWords() + " ")) {
                        this.answerContainer.setBackgroundResource(R.drawable.bg_phrase_answer_false);
                        return;
                    }
                    hintWords = this.remainingWords();
                    // Every word is already placed, so there is nothing to hint.
                    if (hintWords.size() <= 0) {
                        return;
                    }
                    this.answerContainer.setBackgroundResource(R.drawable.bg_phrase_answer_true);
                } else {
                    hintWords = this.originalWords;
                }
                this.showHint(hintWords);
                return;
            } else if (viewId == R.id.tvSkip) {
                this.setControlsVisible(false);
            } else {
                return;
            }
        } else {
            this.setControlsVisible(false);
            if (!this.userAnswer.toString().trim().equals(this.answerText.replace(",", "").replace(".", ""))) {
                this.loadPhrase();
                return;
            }
        }
        // Reached from Skip, and from Continue after a correct answer.
        this.currentIndex++;
        this.nextPhrase();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.phrase_test_screen);
            setupQuizScreen();
            requestQuizWords();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The lists are cleared and then dropped once the activity is destroyed.
        super.onDestroy();
        if (this.selectedWords != null) {
            this.selectedWords.clear();
            this.selectedWords = null;
        }

        if (this.originalWords != null) {
            this.originalWords.clear();
            this.originalWords = null;
        }

        if (this.wordPool != null) {
            this.wordPool.clear();
            this.wordPool = null;
        }

        if (this.selectedIndices != null) {
            this.selectedIndices.clear();
            this.selectedIndices = null;
        }
    }

    @Override
    public void onWordClick(String tappedWord, int position) {
        TextView textView = new TextView(this);
        this.selectedIndices.add(position);
        textView.setText(tappedWord);
        textView.setBackgroundResource(R.drawable.selector_items);
        textView.setGravity(Gravity.CENTER);
        FlowLayout.FlowLayoutParams layoutParams = new FlowLayout.FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 7;
        layoutParams.bottomMargin = 7;
        textView.setLayoutParams(layoutParams);
        int wordWidth = getWordWidth();
        // Padding is a tenth of the word width split four ways: 864 px gives 21 px on each side
        // and a minimum chip width of 108.
        int padding = (int) (wordWidth * 0.1d / 4.0d);
        textView.setPadding(padding, padding, padding, padding);
        textView.setMinWidth(wordWidth / 8);
        textView.setTextColor(AppUtils.getColor(this, R.color.white));
        this.answerFlow.addView(textView, layoutParams);
        this.selectedWords.add(tappedWord);
        // For a three-word phrase, taps one and two raise answeredCount to 1 and 2 and return. On
        // tap three, 2 is not below 2, so the code goes on to enable check.
        if (this.answeredCount < this.originalWords.size() - 1) {
            this.answeredCount++;
            return;
        }
        this.answeredCount++;
        this.setCheckEnabled(true);
        this.userAnswer = new StringBuilder();
        for (String word : this.selectedWords) {
            this.userAnswer.append(word).append(" ");
        }
    }
}

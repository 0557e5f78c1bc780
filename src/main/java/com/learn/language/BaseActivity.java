/*
 * Base activity for word-list screens: it binds a list and footer buttons, plays each entry's raw
 * audio, and records read progress in WordDatabase. Button clicks and row taps set playMode and
 * currentIndex. Playback goes through playRawResource with this activity as the completion
 * listener, and onCompletion moves on through playNext in play-all mode or stops otherwise. The
 * slow button uses a SoundPool at rate 0.7 below API 23. Each tapped entry is marked read at once,
 * and onStop writes the count gathered since the last stop.
 */
package com.learn.language;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.DetailAdapter;

import app.database.WordDatabase;

import app.lesson.AppUtils;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.DetailDTO;

import java.util.ArrayList;

public class BaseActivity extends BaseActivityAll implements View.OnClickListener, AdapterView.OnItemClickListener {

    protected ImageView playButton;
    protected ImageView voiceButton;
    protected ImageView playAllButton;
    protected ImageView volumeButton;
    protected ImageView exampleButton;
    /**
     * Holds playAllMode or playSingleMode and decides whether onCompletion chains to the next
     * entry.
     */
    protected int playMode;
    protected ListView listView;
    protected DetailAdapter adapter;
    protected final ArrayList<DetailDTO> details = new ArrayList<>();
    protected final int playAllMode = 1;
    protected final int playSingleMode = 2;
    protected SoundPool soundPool;
    /**
     * Index into details; handlers clamp it to the last entry before use, so a list that shrank
     * from 10 to 4 entries with index 7 plays entry 3.
     */
    protected int currentIndex = 0;
    protected TextView emptyView;
    /**
     * Entries marked read since the last onStop; onStop writes it through recordProgress and then
     * resets it to 0.
     */
    private int newlyReadCount = 0;

    /**
     * Plays through the soundPool field with equal left and right volume, priority 1, no loop and
     * rate 0.7 for slowed speech; the pool, sampler and status arguments are not used.
     */
    private void playLoadedSound(int soundId, float volume, SoundPool pool, int samplerId, int status) {
        try {
            soundPool.play(soundId, volume, volume, 1, 0, 0.7f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances with wraparound, so with 5 entries index 4 goes to 0. An entry with no raw resource
     * is skipped by calling playNext again for the next one.
     */
    private void playNext() {
        try {
            currentIndex++;
            if (currentIndex >= details.size()) {
                currentIndex = 0;
            }
            int audio = getRawResourceId(details.get(currentIndex).audio);
            if (audio != 0) {
                playRawResource(audio, this);
            } else {
                playNext();
            }
            if (adapter != null) {
                adapter.setSelectedPosition(currentIndex);
                adapter.notifyDataSetChanged();
                // The list jumps to the top when playback wraps, and otherwise scrolls only once
                // the entry falls past the last visible row: with last visible row 6, index 6
                // gives 6 < 7 and scrolls.
                if (currentIndex == 0) {
                    listView.setSelection(0);
                } else if (listView.getLastVisiblePosition() < currentIndex + 1) {
                    listView.setSelection(currentIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    /**
     * Opens a fresh WordDatabase for a single write and closes it. With hasIncrement true it
     * writes newlyReadCount as a percent update; otherwise it marks one entry read. Errors are
     * only printed.
     */
    private void recordProgress(int detailId, String subTable, boolean hasIncrement) {
        try {
            WordDatabase wordDatabase = new WordDatabase(this);
            wordDatabase.resetHelper();
            wordDatabase.open();
            if (hasIncrement) {
                wordDatabase.updatePercent(subTable, newlyReadCount, detailId);
            } else {
                wordDatabase.setRead(1, detailId, subTable);
            }
            wordDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing, and leaves the button icons as they are, when no player exists; otherwise it
     * frees the player and restores the play, play-all and slow icons.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer = null;
            if (playButton != null) {
                playButton.setImageResource(R.drawable.ic_play_footer);
            }
            if (playAllButton != null) {
                playAllButton.setImageResource(R.drawable.ic_play_all);
            }
            if (volumeButton != null) {
                volumeButton.setImageResource(R.drawable.ic_slow);
            }
        }
    }

    /**
     * Builds a new SoundPool with up to 25 streams on each call and plays the sound from the
     * load-complete listener. Its one caller releases the previous pool first.
     */
    protected void loadSound(int audioResId) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            float volume = audioManager == null ? 1.0f : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(25)
                    .setAudioAttributes(audioAttributes)
                    .build();

            int soundId = soundPool.load(this, audioResId, 1);
            soundPool.setOnLoadCompleteListener((pool, samplerId, status) ->
                    playLoadedSound(soundId, volume, pool, samplerId, status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after the layout is set, since it looks up the list and footer views and attaches
     * this activity as their click listener.
     */
    protected void bindViews() {
        listView = findViewById(R.id.recycleView);
        listView.setOnItemClickListener(this);
        exampleButton = findViewById(R.id.btnExample);
        playButton = findViewById(R.id.btnPlay);
        voiceButton = findViewById(R.id.btnVoice);
        playAllButton = findViewById(R.id.btnPlayAll);
        volumeButton = findViewById(R.id.btnVolume);
        emptyView = findViewById(R.id.tvEmpty);

        exampleButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        playAllButton.setOnClickListener(this);
        volumeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View v) {
        int id = v.getId();
        if (id == R.id.btnExample) {
            if (details != null && details.size() > 0) {
                // Entry ids are joined with commas, so ids 3, 7 and 9 give "3,7,9"; the trailing
                // comma is deleted, and the non-empty check guarantees there is one to delete.
                StringBuilder sb = new StringBuilder();
                for (DetailDTO detailDTO : details) {
                    sb.append(detailDTO.id);
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                Intent intent = new Intent(this, ExampleActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("wordId", sb.toString());
                intent.putExtra("title", categoryName + " Examples");
                startActivity(intent);
            }
        } else if (id == R.id.btnPlay) {
            playMode = playSingleMode;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayback();
            }
            releaseSoundPool();
            if (details != null && details.size() > 0) {
                playButton.setImageResource(R.drawable.ic_pause_footer);
                if (currentIndex >= details.size()) {
                    currentIndex = details.size() - 1;
                }
                togglePlayback(playbackEnabled, details.get(currentIndex).audio);
            }
        } else if (id == R.id.btnVoice) {
            // Any playback is stopped before the recording screen opens.
            stopPlayback();
            releaseSoundPool();
            if (details != null && details.size() > 0) {
                if (currentIndex >= details.size()) {
                    currentIndex = details.size() - 1;
                }
                DetailDTO detailDTO = details.get(currentIndex);
                Intent intent = new Intent(this, RecordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passes the entry's text in the app language, its pinyin, its text in the user's
                // chosen languages and its audio name.
                intent.putExtra("korean", AppUtils.getLocalizedText(getString(R.string.lang), detailDTO, true));
                intent.putExtra("korean1", detailDTO.pinyin);
                intent.putExtra("english", AppUtils.getLocalizedText(prefs.getLangueList(), detailDTO, true));
                intent.putExtra("audio", detailDTO.audio);
                this.startActivity(intent);
            }
        } else if (id == R.id.btnPlayAll) {
            playMode = playAllMode;
            releaseSoundPool();
            // A second tap while audio plays stops play-all; otherwise playWordAudio starts at the
            // current entry and onCompletion chains the rest.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayback();
                playAllButton.setImageResource(R.drawable.ic_play_all);
            } else if (details != null && details.size() > 0) {
                playAllButton.setImageResource(R.drawable.ic_pause_footer);
                playWordAudio(null);
            }
        } else if (id == R.id.btnVolume) {
            playMode = playSingleMode;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayback();
            }
            // On API 23 and up, the flag makes only this one playWordAudio call slow. Below that,
            // SoundPool plays at rate 0.7.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                useSlowPlayback = true;
                playWordAudio(null);
                useSlowPlayback = false;
            } else {
                releaseSoundPool();
                if (details != null && details.size() > 0) {
                    if (currentIndex >= details.size()) {
                        currentIndex = details.size() - 1;
                    }
                    String audio = details.get(currentIndex).audio;
                    if (!AppUtils.isNullOrEmpty(audio)) {
                        int resId = getRawResourceId(audio);
                        if (resId != 0) {
                            loadSound(resId);
                        }
                    }
                }
            }
        }
    }

    /**
     * In play-all mode the player is freed without resetting the icons, so the pause icon stays
     * while playNext starts the next entry. Any exception falls back to stopPlayback.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            if (playMode == playAllMode) {
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer.setOnCompletionListener(null);
                    mediaPlayer = null;
                }
                playNext();
            } else {
                stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playMode = playSingleMode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (details != null) {
            details.clear();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listView != null && listView.getAdapter() != null) {
            listView.setAdapter(null);
        }
    }

    /**
     * Taking the branch when currentIndex is 0 lets a first tap on row 0 mark it read, although 0
     * is also the starting index. Tapping the same nonzero row again skips the marking but still
     * replays the audio.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        playMode = playSingleMode;
        if (currentIndex == 0 || currentIndex != position) {
            currentIndex = position;
            DetailDTO detailDTO = details.get(position);
            if (detailDTO.isRead == 0) {
                detailDTO.isRead = 1;
                newlyReadCount++;
                // The progress table is "example" when the adapter is in selection mode and
                // "korean" otherwise.
                recordProgress(detailDTO.id, adapter.getSelectionMode() ? "example" : "korean", false);
            }
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlayback();
        }
        if (isWrongPackage()) {
            finish();
        }
        playWordAudio(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
        releaseSoundPool();
        if (newlyReadCount > 0) {
            try {
                // The total is recorded against the subId of the first entry; if this throws, the
                // count is kept and retried on the next stop.
                recordProgress(details.get(0).subId, adapter.getSelectionMode() ? "example" : "korean", true);
                newlyReadCount = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void playWordAudio(String word) {
        try {
            if (isWrongPackage()) {
                finish();
            }
            if (details != null && details.size() > 0) {
                if (currentIndex >= details.size()) {
                    currentIndex = details.size() - 1;
                }
                word = details.get(currentIndex).audio;
            }
            if (!AppUtils.isNullOrEmpty(word)) {
                int audio = getRawResourceId(word);
                if (audio != 0) {
                    playRawResource(audio, this);
                } else if (prefs.isNotificationEnabled()) {
                    Toast.makeText(this, getString(R.string.label_notification_next_version), Toast.LENGTH_SHORT).show();
                }
                if (adapter != null) {
                    adapter.setSelectedPosition(currentIndex);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shared base for screens that play pronunciation audio and ask for microphone permission. Clips
 * come from one of two places: packaged raw resources, found by name and played through
 * playRawResource, or mp3 files in the app's files directory, played through togglePlayback. Every
 * clip goes through the single mediaPlayer field, and each new clip replaces it. releasePlayer
 * frees the player when a clip completes and in onStop, so no player outlives the visible screen.
 * The permission dialog offers a retry, which sends the request again, or a cancel, which either
 * closes the screen or only dismisses the dialog.
 */
package com.learn.language;

import android.Manifest;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.garmedor.learnhindi.R;

import app.lesson.AppUtils;

import java.io.IOException;

public class BaseActivityAll extends BaseAppActivity implements MediaPlayer.OnCompletionListener {
    protected boolean playbackEnabled = true;
    protected MediaPlayer mediaPlayer;
    protected final String audioExtension = ".mp3";
    protected boolean useSlowPlayback;
    /**
     * The speed factor is applied only when useSlowPlayback is set and the device runs API 23 or
     * newer, because setPlaybackParams is only available from there.
     */
    protected final float playbackSpeed = 0.7F;

    private void onRetryPermission(DialogInterface dialog, int which) {
        requestRecordPermission();
    }

    private void onPermissionCancel(boolean finishOnCancel, DialogInterface dialog, int which) {
        if (finishOnCancel) {
            finish();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Sets the shared field to null after releasing it, so later null checks treat the player as
     * gone. It does nothing when no player exists, so repeated calls from onCompletion and onStop
     * are harmless.
     */
    private void releasePlayer() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer.setOnCompletionListener(null);
            this.mediaPlayer = null;
        }
    }

    private void configurePlayer() {
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
        this.mediaPlayer.setAudioAttributes(builder.build());
        if (this.useSlowPlayback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.mediaPlayer.setPlaybackParams(this.mediaPlayer.getPlaybackParams().setSpeed(this.playbackSpeed));
        }
    }

    /**
     * Builds the path as files dir, then "/", then word, then ".mp3", so "hello" becomes
     * <filesDir>/hello.mp3. It prepares synchronously before starting. On IOException it shows a
     * notice and falls back to the packaged raw clip of the same name through playWordAudio.
     */
    private void playAudioFile(String word) {
        try {
            String filePath = getFilesDir().getPath() + "/";
            releasePlayer();
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(filePath + word + this.audioExtension);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.label_notification_record), Toast.LENGTH_SHORT).show();
            playWordAudio(word);
        }
    }

    private void stopPlayer() {
        releasePlayer();
    }

    protected final void playRawResource(int resId, MediaPlayer.OnCompletionListener listener) {
        try {
            // Any earlier player is released here, whether it still plays or not.
            if (this.mediaPlayer != null) {
                releasePlayer();
            }
            // The URI is built from the numeric id, so the clip is resolved by id rather than by
            // name.
            String uri = "android.resource://" + getPackageName() + "/raw/" + resId;
            this.mediaPlayer = MediaPlayer.create(this, Uri.parse(uri));
            configurePlayer();
            this.mediaPlayer.setOnCompletionListener(listener);
            this.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    protected void playWordAudio(String word) {
        try {
            if (isWrongPackage()) {
                finish();
            }
            // Null or empty words do nothing. A raw id of 0 means either that no resource has that
            // name or that auto-play is off; the notice only appears in the first case, because it
            // also requires auto-play.
            if (!AppUtils.isNullOrEmpty(word)) {
                int resId = getRawResourceId(word);
                if (0 != resId) {
                    playRawResource(resId, this);
                } else if (this.prefs.isAutoPlaySound()) {
                    Toast.makeText(this, getString(R.string.label_notification_next_version), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the auto-play preference is off, which makes every caller skip playback;
     * otherwise getIdentifier returns 0 for a name with no raw resource.
     */
    protected int getRawResourceId(String word) {
        return this.prefs.isAutoPlaySound() ? getResources().getIdentifier(word, "raw", getPackageName()) : 0;
    }

    protected void togglePlayback(boolean shouldStart, String word) {
        if (shouldStart) {
            playAudioFile(word);
        } else {
            stopPlayer();
        }
    }

    protected void requestRecordPermission() {
        // Below API 23 nothing is requested. Any result handler must match request code 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        }
    }

    /**
     * finishOnCancel decides whether Cancel closes the whole activity or only the dialog. The
     * dialog cannot be cancelled, so one of the two buttons must be pressed.
     */
    protected void showPermissionDialog(boolean finishOnCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("You need permission to record");
        builder.setCancelable(false);
        builder.setPositiveButton("Try Again", (dialog, id) -> onRetryPermission(dialog, id));
        builder.setNegativeButton("Cancel", (dialog, id) -> onPermissionCancel(finishOnCancel, dialog, id));
        builder.create().show();
    }
}

/*
 * Shows one phrase taken from the intent extras (main text, an optional second line and an
 * optional translation) and lets the learner record their voice with the microphone, then play the
 * recording back. Clicks go through onClick. The record button starts or stops a MediaRecorder
 * that writes to app-private storage under the name from the "audio" extra. The play button first
 * stops any recording in progress and then passes the same name to the inherited playback toggle.
 * isRecording drives the mic animation and both button icons, and onStop always stops a recording
 * that is still running.
 */
package com.learn.language;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmedor.learnhindi.R;

import app.lesson.AppUtils;

public class RecordActivity extends BaseActivityAll implements View.OnClickListener
{
    /**
     * Non-null only between a successful prepare and start and the next stopRecording; every
     * failure path resets it to null.
     */
    private MediaRecorder recorder;
    private boolean         recorderIdle = true;
    /**
     * Set by onClick and startRecording; onClick reads it to decide whether the record button
     * starts or stops, and the play button reads it to stop recording first.
     */
    protected boolean       isRecording = false;
    /**
     * Base file name from the "audio" extra, used as both the recording name and the playback
     * name.
     */
    private String          audioFileName;
    private ImageView playButton;
    private ImageView      recordButton;
    private ImageView micAnimView;

    /**
     * Every findViewById here assumes the record_screen layout, so this must run after
     * setContentView.
     */
    private void initViews (Bundle bundle)
    {
        initAdLayout();
        TextView koreanView = findViewById (R.id.tvKorean);
        koreanView.setTextSize (prefs.getTextSize());
        TextView romanizationView = findViewById (R.id.tvKorean1);
        TextView englishView = findViewById (R.id.tvEng);

        ImageView closeButton = findViewById (R.id.imgClose);
        closeButton.setOnClickListener (this);
        micAnimView = findViewById (R.id.imgMicro);
        micAnimView.setOnClickListener (this);
        recordButton = findViewById (R.id.record);
        recordButton.setOnClickListener (this);
        playButton = findViewById (R.id.play);
        playButton.setOnClickListener (this);

        String korean = bundle.getString ("korean");
        String romanization = bundle.getString ("korean1");
        String english = bundle.getString ("english");
        audioFileName = bundle.getString ("audio");
        koreanView.setText (korean);

        // The second line appears only when AppUtils.choose accepts the pinyin preference with
        // this text and the text is non-empty; otherwise GONE removes it from the layout entirely.
        if (AppUtils.choose (prefs.isShowRomanization(), romanization) && !AppUtils.isNullOrEmpty (romanization))
        {
            romanizationView.setText (romanization);
        }
        else
        {
            romanizationView.setVisibility (View.GONE);
        }

        // When the learner's language preference equals R.string.lang the translation line is
        // hidden; otherwise it shows the "english" extra.
        if (prefs.getLangueList().equals (getString (R.string.lang)))
        {
            englishView.setVisibility (View.GONE);
        }
        else
        {
            englishView.setText (english);
        }

        // Runtime permission requests exist only from API 23; the answer arrives in
        // onRequestPermissionsResult, which checks for this request code 200.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            requestPermissions (
                new String[] {
                Manifest.permission.RECORD_AUDIO},
                200);
        }
    }

    /**
     * onClick starts and stops recording through this single method; the filename is ignored when
     * stopping.
     */
    private void toggleRecording (boolean start, String filename)
    {
        if (start)
        {
            startRecording (filename);
        }
        else
        {
            stopRecording();
        }
    }

    private void startRecording (String filename)
    {
        try
        {
            // Recordings go to the app's internal files directory, so "abc" becomes
            // <filesDir>/abc.mp3; the file name gets an .mp3 suffix while the container is 3GP
            // with AMR-NB audio.
            String filesDir = getFilesDir().getPath() + "/";
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then output format, then output file and
            // encoder, then prepare before start; a different order throws IllegalStateException,
            // which the catch below turns into the toast.
            recorder.setAudioSource (MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat (MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setOutputFile (filesDir + filename + ".mp3");
            recorder.setAudioEncoder (MediaRecorder.AudioEncoder.AMR_NB);
            recorder.prepare();
            recorder.start();
            isRecording = true;
            recorderIdle = !recorderIdle;
        }
        catch (Exception ex)
        {
            // After any exception from setup or start the recorder is released and dropped, so a
            // later stopRecording finds null and does nothing; the user sees only the toast.
            if (recorder != null)
            {
                recorder.release();
            }
            recorder = null;
            Toast.makeText (
                this, getString(R.string.label_notification_not_recorder), Toast.LENGTH_SHORT)
                .show();
        }
    }

    private void stopRecording()
    {
        try
        {
            // recorder is null when nothing was started or start failed, so the stop button and
            // onStop do nothing then.
            if (recorder != null)
            {
                // stop() throws a RuntimeException when no valid audio was captured, for example
                // right after start; the catch below then releases and drops it.
                recorder.stop();
                recorder.release();
                recorder = null;
                recorderIdle = !recorderIdle;
            }
        }
        catch (Exception e)
        {
            recorder.release();
            recorder = null;
            recorderIdle = !recorderIdle;
            e.printStackTrace();
        }
    }

    @Override
    public void onClick (View v)
    {
        int id = v.getId();
        if (id == R.id.imgClose)
        {
            // Sets the exit slide animation, then leaves through the normal back handling.
            overridePendingTransition (R.anim.right_in, R.anim.right_out);
            onBackPressed();
        }
        else if (id == R.id.record)
        {
            // The mic image's background must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable animationDrawable = (AnimationDrawable) micAnimView
                .getBackground();
            if (!isRecording)
            {
                animationDrawable.start();
                isRecording = true;
                toggleRecording (true, audioFileName);
                recordButton.setImageResource (R.drawable.ic_pause_footer);
            }
            else
            {
                animationDrawable.stop();
                // Replaces the stopped drawable with a new one from R.drawable.recordanim, so the
                // cast above still finds an animation next time.
                micAnimView.setBackgroundResource (R.drawable.recordanim);
                isRecording = false;
                toggleRecording (false, audioFileName);
                recordButton.setImageResource (R.drawable.ic_voice);
            }
        }
        else if (id == R.id.play)
        {
            // Playing while recording first finishes the recording and resets the icons, so
            // playback reads a completed file.
            if (isRecording)
            {
                AnimationDrawable animationDrawable = (AnimationDrawable) micAnimView
                    .getBackground();

                animationDrawable.stop();
                isRecording = false;
                toggleRecording (false, audioFileName);
                micAnimView.setBackgroundResource (R.drawable.recordanim);
                recordButton.setImageResource (R.drawable.ic_voice);
            }

            playButton.setImageResource (R.drawable.ic_pause_footer);

            // playbackEnabled and togglePlayback come from the base class; the play icon switched
            // to pause above returns to play in onCompletion.
            togglePlayback (playbackEnabled, audioFileName);
        }
    }

    @Override
    public void onCompletion (MediaPlayer mp)
    {
        // Runs the inherited completion handling, then restores the play icon.
        super.onCompletion (mp);
        playButton.setImageResource (R.drawable.ic_play_footer);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        try
        {
            super.onCreate (savedInstanceState);
            Bundle bundle = getIntent().getExtras();
            // With no extras there is no phrase to show, so this returns before any layout or view
            // is set up.
            if (bundle == null)
            {
                return;
            }

            setStatusBarColor (R.color.colorPrimaryDark);

            setContentView (R.layout.record_screen);

            overridePendingTransition (R.anim.left_in, R.anim.left_out);

            // Must follow setContentView, because initViews looks up views from record_screen.
            initViews (bundle);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions,
        int[] grantResults)
    {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        // an interrupted request delivers no results
        boolean granted = requestCode == 200 && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Any outcome other than a granted first result for request 200, whether a denial or a
        // different request code, shows the permission dialog.
        if (!granted)
        {
            showPermissionDialog (true);
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Finishes and releases any recording still running when the activity stops being visible;
        // with no recorder this does nothing.
        stopRecording();
    }
}

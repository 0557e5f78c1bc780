/*
 * Wraps an Android SpeechRecognizer set up for free-form Hindi speech and forwards its outcome to
 * a ContentCallback. Recognised alternatives go to onItemsLoaded, and errors go to onTextLoaded as
 * readable text. The listening flag keeps startListening from starting a second session while one
 * is running. It is cleared when a session ends with results or an error, or when stopListening or
 * release is called. After release the recognizer is gone, so start and stop do nothing.
 */
package app.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

public class SpeechRecognizerHelper implements RecognitionListener {

    private SpeechRecognizer recognizer;
    private final Intent recognizerIntent;
    private final ContentCallback resultListener;
    private boolean listening;

    public SpeechRecognizerHelper(Context context, ContentCallback resultListener) {
        this.resultListener = resultListener;
        // The helper registers itself as the recognition listener, so the callbacks below are
        // driven by this recognizer.
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(this);

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        // Hindi in India is requested for the language and the preference, with free-form speech
        // and only the preferred language returned.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "hi-IN");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);

        // Asks the recognizer to treat 2000 ms of silence as the end of input.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 2000L);
    }

    /**
     * Maps SpeechRecognizer error codes to short messages; any code not listed gets the generic
     * retry message.
     */
    private String errorMessage(int error_code) {
        switch (error_code) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "Network timeout";
            case SpeechRecognizer.ERROR_NETWORK:
                return "Network error";
            case SpeechRecognizer.ERROR_AUDIO:
                return "Audio recording error";
            case SpeechRecognizer.ERROR_SERVER:
                return "Error from server";
            case SpeechRecognizer.ERROR_CLIENT:
                return "Client side error";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "No speech input";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "No match";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "RecognitionService busy";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "Insufficient permissions";
            default:
                return "Didn't understand, please try again.";
        }
    }

    public void release() {
        listening = false;
        if (recognizer != null) {
            // stopListening is called before destroy, and the field is then nulled so the null
            // checks turn later start and stop calls into no-ops.
            recognizer.stopListening();
            recognizer.destroy();
            recognizer = null;
        }
    }

    public void startListening() {
        // A call made while a session is active is ignored instead of restarting the recognizer.
        if (!listening && recognizer != null) {
            listening = true;
            recognizer.startListening(recognizerIntent);
        }
    }

    public void stopListening() {
        // The flag is cleared even when nothing was listening, which leaves the helper ready for
        // the next startListening.
        if (listening && recognizer != null) {
            recognizer.stopListening();
        }
        listening = false;
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int error_code) {
        // The session has ended, so a later start listens again.
        listening = false;
        String msg = errorMessage(error_code);
        // The callback receives the message rather than the raw code; for example, ERROR_NO_MATCH
        // arrives as "No match".
        if (resultListener != null) resultListener.onTextLoaded(msg);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onResults(Bundle bundle) {
        // Cleared first, so a new session can start even when the bundle or the listener is null.
        listening = false;
        if (bundle != null && resultListener != null) {
            // getStringArrayList returns null when the key is absent, and that null is passed on
            // unchanged.
            ArrayList<String> result_arr = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            resultListener.onItemsLoaded(result_arr);
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }
}

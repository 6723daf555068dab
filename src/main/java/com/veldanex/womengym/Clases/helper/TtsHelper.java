package com.veldanex.womengym.Clases.helper;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the class steps aloud (exercise names, rests, pause and continue). The screens call speak
 * only when the "tts" setting is on.
 */
public class TtsHelper {

    private TextToSpeech tts;

    /** Starts up the speech engine, in Spanish when the engine has it. */
    public void init(Context context) {
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(new Locale("es", "ES"));
                }
            }
        });
    }

    /** Speaks the text, cutting off whatever is still being spoken. */
    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
}

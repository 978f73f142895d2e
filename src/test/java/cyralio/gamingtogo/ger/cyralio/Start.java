package cyralio.gamingtogo.ger.cyralio;

import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Starts the app under Robolectric, its host here: mvn -q test -Dtest=Start -Dname=Anna.
 * Plays the phone's part (a TTS engine that has German), types the name, presses the button and
 * prints what the screen shows and what was spoken.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        String name = System.getProperty("name", "");
        if (!name.isEmpty()) {
            ((EditText) activity.findViewById(R.id.editText)).setText(name);
            activity.findViewById(R.id.button).performClick();
        }
        System.out.println("Bildschirm: " + ((TextView) activity.findViewById(R.id.main_tv)).getText());
        System.out.println("Gesprochen: " + tts.getLastSpokenText());
    }
}

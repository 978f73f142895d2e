/*
 * Robolectric tests drive MainActivity through its public surface: the name field, the button, the
 * output text view, the lifecycle controller and the fragment switcher. Each test starts from the
 * fully set-up activity built in setUp, plus the shadow of the TextToSpeech instance that activity
 * created. Button presses go through the press helper, which returns the output view so results
 * can be read straight after the click. Speech, toasts, started intents and log lines are read
 * back from Robolectric shadows, not from a device.
 */
package cyralio.gamingtogo.ger.cyralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.TextViewCompat;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cyralio.gamingtogo.ger.cyralio.Fragments.AbstractFragment;
import cyralio.gamingtogo.ger.cyralio.Fragments.MainFragment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowTextToSpeech tts;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Taking the last created instance works because setup() has just run onCreate, so it is
        // the engine owned by this activity. All speech checks read this one shadow.
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * An empty name is allowed and still counts as a press.
     */
    private TextView press(String name) {
        ((EditText) activity.findViewById(R.id.editText)).setText(name);
        activity.findViewById(R.id.button).performClick();
        return activity.findViewById(R.id.main_tv);
    }

    @Test
    public void startShowsTheMainScreenWithWordListsAndBanner() {
        assertTrue(activity.getCurrentFragment() instanceof MainFragment);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.findViewById(R.id.main_layout).getBackground() instanceof BitmapDrawable);
        EditText editText = activity.findViewById(R.id.editText);
        assertEquals(activity.getResources().getColor(R.color.hint), editText.getCurrentHintTextColor());
        Button button = activity.findViewById(R.id.button);
        assertTrue(button.getBackground() instanceof StateListDrawable);
        assertFalse(button.getText().toString().isEmpty());
        assertFalse(((TextView) activity.findViewById(R.id.adView)).getText().toString().isEmpty());
        assertFalse(activity.getDataClass().getNomen().isEmpty());
        assertFalse(activity.getDataClass().getAnjektiv().isEmpty());

        // After recreation, exactly one fragment must be attached, so the main fragment is not
        // added a second time on restore. The press proves the new instance's button and word
        // lists work.
        controller.recreate();
        activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(press("Anna").getText().toString().startsWith("Anna ist ein "));
    }

    @Test
    public void insultShowsAndSpeaksTheNameWithOneToThreeAdjectivesAndANoun() {
        // An empty name leaves the output empty and speaks nothing.
        assertEquals("", press("").getText().toString());
        assertNull(tts.getLastSpokenText());

        Set<Integer> adjectiveCounts = new HashSet<>();
        // The test repeats the press 60 times so that adjective counts 1, 2 and 3 all show up. If
        // each count were equally likely, the chance of missing one would be about 3·(2/3)^60,
        // below one in ten billion.
        for (int i = 0; i < 60; i++) {
            TextView textView = press("Anna");
            String text = textView.getText().toString();
            assertTrue(text, text.startsWith("Anna ist ein "));
            // The text after the prefix is split on single spaces. The last word must be a noun
            // and all before it adjectives, so a list entry containing a space would fail these
            // checks.
            List<String> words = Arrays.asList(text.substring("Anna ist ein ".length()).split(" "));
            adjectiveCounts.add(words.size() - 1);
            assertTrue(text, activity.getDataClass().getAnjektiv().containsAll(words.subList(0, words.size() - 1)));
            assertTrue(text, activity.getDataClass().getNomen().contains(words.get(words.size() - 1)));
            assertEquals(text, tts.getLastSpokenText());
            assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
            assertEquals(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM, TextViewCompat.getAutoSizeTextType(textView));
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), adjectiveCounts);
    }

    @Test
    public void wordListsHoldTheRawFilesLinesInOrderDecodedAsUtf8() throws IOException {
        // Files.readAllLines decodes as UTF-8 and resolves the path against the working directory,
        // so the test must run from the module root. The word "Spaßvogel" below confirms that ß
        // survives decoding.
        assertEquals(Files.readAllLines(Paths.get("src/main/res/raw/beleidigungen_nomen.txt")), activity.getDataClass().getNomen());
        assertEquals(Files.readAllLines(Paths.get("src/main/res/raw/beleidigungen_adjecktive.txt")), activity.getDataClass().getAnjektiv());
        assertTrue(activity.getDataClass().getNomen().contains("Spaßvogel"));
    }

    @Test
    public void everyPressCountsAndTheInterstitialShowsOnThe26thAnd51st() {
        // InterstitialAd.show writes one log line under this tag, so the log count equals the
        // shows. Presses 1–25 show nothing and press 26 shows once. Presses 27–50 add nothing and
        // press 51 shows again, 25 presses after the first.
        for (int i = 0; i < 25; i++) press("");
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        press("");
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        for (int i = 0; i < 24; i++) press("Anna");
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        press("Anna");
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void speechIsGermanOnceTheEngineIsReady() {
        // A failed init must leave the language unset.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(tts.getCurrentLanguage());
        // German has to be registered as available before the SUCCESS callback, or the
        // missing-language path runs.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.GERMAN, tts.getCurrentLanguage());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingGermanShowsAToastAndOpensTheInstaller() {
        // No language availability is added here, so German counts as missing on SUCCESS.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void pauseStopsSpeechThatWorksAgainOnReturnAndDestroyShutsItDown() {
        // Pausing stops speech without shutting the engine down, so a press after resume is spoken
        // again. Only destroy shuts it down.
        controller.pause();
        assertTrue(tts.isStopped());
        controller.resume();
        assertEquals(press("Anna").getText().toString(), tts.getLastSpokenText());
        assertFalse(tts.isShutdown());
        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void backLeavesOnlyFromMainFragmentAndOpenMainMenuReturnsToIt() {
        // Fragment transactions are posted, so the main looper must be idled before the view tree
        // reflects the switch. Back must not finish the activity while another fragment is shown.
        activity.switchToFragment(new AbstractFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.main_tv));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.openMainMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MainFragment);
        assertNotNull(activity.findViewById(R.id.main_tv));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

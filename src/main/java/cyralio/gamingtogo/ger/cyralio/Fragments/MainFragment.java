package cyralio.gamingtogo.ger.cyralio.Fragments;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.TextViewCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import cyralio.gamingtogo.ger.cyralio.R;

import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Builds "<input> ist ein" followed by one to three random adjectives and one random noun, then
 * shows the sentence and speaks it.
 */
public class MainFragment extends AbstractFragment {

    private View root_view; //Hauptübersicht, in den alle weiteren Views mit eingezeichnet werden

    private EditText editText; //EingabeFeld

    private Button button; //Knopf

    private TextView textView; //Ausgabe

    private AdView mAdView; //Banner

    private int interstitialCounter = 0; //Zählt wie viele Beleidigungen erstellt wurde, damit nach x viel mal ads kommen

    private TextToSpeech textToSpeech; //TTS, sprache machen

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_main, container, false); //Änderst Layout


        init(); //Initalisiteren

        return root_view; //zeigt alles an

    }

    //Initalisiteren des Fragments
    private void init() {
        LinearLayout linearLayout = root_view.findViewById(R.id.main_layout);
        //Zuordnung der Variablen

        //setBackground gibt es erst ab API 16, davor setBackgroundDrawable
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.background)); //einsatz des Hintergrundes

        }else { //normaler code
            Drawable d = new BitmapDrawable(getResources(), mainActivity.getImageHandler().background);
            linearLayout.setBackground(d);
        }


        editText = root_view.findViewById(R.id.editText);
        //hinttextcolor set

            editText.setHintTextColor(mainActivity.getResources().getColor(R.color.hint));


        textView = root_view.findViewById(R.id.main_tv);
        button = root_view.findViewById(R.id.button);

        mainActivity.getImageHandler().selector(button, mainActivity.getImageHandler().button, mainActivity.getImageHandler().button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs before the increment, so ads are attempted on click 26, 51, 76
                // and so on. Clicks with empty input count too.
                if (interstitialCounter >= 25) {
                    interstitialCounter = 0;
                    mainActivity.loadInterstitial();
                }

                interstitialCounter++;

                if (!editText.getText().toString().equals("")) { //Text darf nicht "" sein
                    //setzen des ersten Name
                    String beleidigung = editText.getText().toString() + " ist ein";
                    //Zufallsgenerator für die Auswahl der Wörter
                    Random random = new Random();
                    // nextInt(3) gives 0 to 2, and the loop runs count + 1 times. For example,
                    // count 2 appends three adjectives, and repeats are possible.
                    int count = random.nextInt(3);
                    while (count >= 0) { //bis der Count auf <0 fällt, wird ein Zufällige wort von der Liste ausgesucht und an die Beleidigung angehängt
                        List<String> anjektive = mainActivity.getDataClass().getAnjektiv();
                        // If the adjective list is empty, nextInt(0) throws
                        // IllegalArgumentException; the same applies to the noun list below.
                        String adjektiv = anjektive.get(random.nextInt(anjektive.size()));
                        beleidigung += " " + adjektiv;
                        count--;
                    }

                    //Zufälliges Nomen wird aus der Liste ausgesucht
                    List<String> nomen = mainActivity.getDataClass().getNomen();
                    String nomenString = nomen.get(random.nextInt(nomen.size()));
                    beleidigung += " " + nomenString;

                    //wird auf Bildschirm angezeigt
                    textView.setText(beleidigung);

                    //Textgröße passt sich automatisch an, damit alles auf den Bildschirm passt
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 12, 150, 2, TypedValue.COMPLEX_UNIT_PX);

                    // QUEUE_FLUSH cuts off any sentence still being spoken, so only the newest one
                    // is heard.
                    textToSpeech.speak(beleidigung, TextToSpeech.QUEUE_FLUSH, null); //liest die Beleidigung vor

                }
            }
        });

        //TTS init
        textToSpeech = new TextToSpeech(mainActivity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status != TextToSpeech.ERROR) {
                    int result = textToSpeech.setLanguage(Locale.GERMAN); //erst auf deutsch versuchen
                    // If German is unavailable, the user is told and the system TTS data installer
                    // is opened. Rate and pitch are still set afterwards.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) { //wenn es nicht möglich ist auf deutsch zu machen, dann lade die Sprache!
                        Log.e("TTS", "This Language is not supported");

                        Toast mytoast = Toast.makeText(mainActivity, "Auf deinem Handy fehlt Text to Speak." +
                                "Das ben\u00f6tigst du, damit dein Handy sprechen kann. Lade es jetzt einfach runter. Viel Spa\u00df", Toast.LENGTH_LONG);

                        mytoast.show();

                        Intent installIntent = new Intent();
                        installIntent.setAction(
                                TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);


                        startActivity(installIntent);
                    }
                    // A value of 1 means normal speed and normal pitch.
                    textToSpeech.setSpeechRate(1);
                    textToSpeech.setPitch(1);
                }

            }
        });

        //Mobile Ads, Banner laden
        mAdView = root_view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    //stopt TTs
    @Override
    public void onPause() {
        // textToSpeech is null only if init never ran. The engine is kept for when the user returns.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        super.onPause();
    }

    // Releases the engine together with the view whose init made it.
    @Override
    public void onDestroyView() {
        textToSpeech.shutdown();
        super.onDestroyView();
    }

}

package cyralio.gamingtogo.ger.cyralio;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import cyralio.gamingtogo.ger.cyralio.Fragments.AbstractFragment;
import cyralio.gamingtogo.ger.cyralio.Fragments.MainFragment;

public class MainActivity extends AppCompatActivity {

    private DataClass dataClass; //Beinhaltet die ganzen Beleidigungen für anschauung

    private AbstractFragment currentFragment; //Beinhaltet den aktuell gezeigten Fragment
    private MainFragment mainFragment; //beinhaltet unser MainFragment

    private ImageHandler imageHandler; //ImageHandler, wird genutzt um Bilder in den Layouts anzupassen

    private InterstitialAd mInterstitialAd; //Objekt, einen Fullscreen Ad zeigt bids er geladen ist


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //alles wird in Full Screen angezeigt
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Layout setzen
        setContentView(R.layout.activity_main);

        //imageHandler und DataClass initalisieren
        imageHandler = new ImageHandler(this);
        // Both are created before MainFragment is added, because its onCreateView already calls
        // getImageHandler and getDataClass.
        dataClass = new DataClass(this);

        //MobilAds, AdID in den Strings (String.xml) gespeichert, initalisieren
        MobileAds.initialize(this, getString(R.string.API_KEY_ADMOB));
        //Interstitial objekt, in den Strings Banner ID gespeichert
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build(); //Objekt um Ad anzufragen
        mInterstitialAd.loadAd(adRequest); //Ad vorab laden
        // A shown interstitial cannot be shown again, so a fresh ad is requested after each close;
        // otherwise loadInterstitial would never find a loaded ad again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });

        //MainFragment erstellen und als Start View /aktuelles anzeigen
        // After a rotation or restore, super.onCreate has already brought the fragment back, so
        // that one is reused instead of adding a second.
        mainFragment = savedInstanceState == null ? new MainFragment()
                : (MainFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_mainactivity);
        // Must come before the commit, since MainFragment.init dereferences mainActivity as soon
        // as its view is created.
        mainFragment.setMainActivity(this); //setzt Mainactivity
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_mainactivity, mainFragment).commit(); //einspielen von Mainfragment
        currentFragment = mainFragment; //Akutelles Fragment auf mainfragment setzen

    }

    //getter

    public DataClass getDataClass() {
        return dataClass;
    }

    public ImageHandler getImageHandler(){
        return imageHandler;
    }


    /**
     * On any fragment other than MainFragment the back key is ignored, so currentFragment must be
     * kept accurate for this check.
     */
    @Override
    public void onBackPressed() {
        //Zurück wirkt nur, solange das MainFragment angezeigt wird
        if (getCurrentFragment() instanceof MainFragment)
            super.onBackPressed();
    }

    /**
     * No addToBackStack, so back never returns to the previous fragment. commit is asynchronous,
     * so currentFragment changes before the view actually does.
     */
    void switchToFragment(AbstractFragment newFrag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_mainactivity, newFrag).commit();
        currentFragment = newFrag;
    }

    //wenn man im untermenü ist, und ins hauptmenü soll
    public void openMainMenu() {
        switchToFragment(this.mainFragment);
    }

    //gibt das Fragment zurück, das gerade angezeigt wird
    public AbstractFragment getCurrentFragment() {
        return currentFragment;
    }


    //loading interstial
    public void loadInterstitial() {
        // Does nothing if no ad has loaded yet; no new request is made here.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}

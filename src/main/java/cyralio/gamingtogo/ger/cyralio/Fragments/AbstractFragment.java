package cyralio.gamingtogo.ger.cyralio.Fragments;

import android.support.v4.app.Fragment;

import cyralio.gamingtogo.ger.cyralio.MainActivity;

/**
 * Ein leeres Fragment, nur damit man Fragments ganz einfach weiter gehen kann.
 */
public class AbstractFragment extends Fragment {
    protected MainActivity mainActivity;//legt mainactivity ab


    /**
     * Must be set before the fragment's view is created, because subclasses use mainActivity in
     * their view setup.
     */
    public void setMainActivity(MainActivity _mainActivity) {
        this.mainActivity = _mainActivity;
    }

    //leere Methode, kann überschrieben werden
    public void onBackPressed() {
    }

}

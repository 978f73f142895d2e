package cyralio.gamingtogo.ger.cyralio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Lädt die Bilder der Layouts einmal und passt Views damit an.
 */
public class ImageHandler {
    public Bitmap background; //Hintergrund des Hauptlayouts
    public Bitmap button; //Bild des Knopfes

    private Context context;

    public ImageHandler(Context context) {
        this.context = context;
        background = BitmapFactory.decodeResource(context.getResources(), R.drawable.background);
        button = BitmapFactory.decodeResource(context.getResources(), R.drawable.button);
    }

    //setzt das Bild pressed, solange die View gedrückt ist, sonst normal
    public void selector(View view, Bitmap normal, Bitmap pressed) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(context.getResources(), pressed));
        states.addState(new int[]{}, new BitmapDrawable(context.getResources(), normal));
        view.setBackgroundDrawable(states); //gibt es auf allen API-Stufen
    }
}

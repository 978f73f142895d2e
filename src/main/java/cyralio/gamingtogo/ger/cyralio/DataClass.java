/*
 * Loads two word lists from raw resources when constructed, reading each resource line by line
 * into its own list, and hands those lists out through getters; loadFile relies on the context
 * stored in the constructor.
 */
package cyralio.gamingtogo.ger.cyralio;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DataClass {
    //Listen für die ganzen Worte
    private List<String> nomen = new ArrayList<>();
    private List<String> anjektiv = new ArrayList<>();

    private Context context;

    public DataClass(Context context){
        this.context = context;
        // An IOException from either load is caught silently: if the first load throws, both lists
        // stay empty; if the second throws, only anjektiv stays empty.
        try {
            nomen.addAll(loadFile(R.raw.beleidigungen_nomen));
            anjektiv.addAll(loadFile(R.raw.beleidigungen_adjecktive));
        } catch (IOException e) {

        }
    }

    /**
     * Returns the stored list itself, so callers' changes affect it.
     */
    public List<String> getAnjektiv() {
        return anjektiv;
    }

    public List<String> getNomen() {
        return nomen;
    }

    public List<String> loadFile(Integer resourceId) throws IOException {
        List<String> strings = new ArrayList<String>();

        InputStream inputStream =
                context.getResources().openRawResource(resourceId);


        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));


        String line = bufferedReader.readLine();

        // Each line, without its terminator, becomes one entry, blank lines included; an empty
        // resource gives an empty list.
        while (line != null) {
            strings.add(line);
            line  = bufferedReader.readLine();
        }

        inputStream.close();
        bufferedReader.close();

        return strings;
    }

}

/*
 * Pairs raw JSON with a raw product list; the billing test supplies a transaction token and
 * ChoiceProduct entries.
 */
package unnamed;

import java.util.ArrayList;
import org.json.JSONObject;

public class UserChoiceInfo {
    public final JSONObject json;
    public final ArrayList products;

    public UserChoiceInfo(JSONObject json, ArrayList products) {
        this.json = json;
        this.products = products;
    }
}

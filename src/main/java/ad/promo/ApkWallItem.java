package ad.promo;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that the promotion dialog lists, one name each.
 */
public class ApkWallItem {
    public List<String> items = new ArrayList<String>();
}

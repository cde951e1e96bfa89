import com.livescribe.i18n.CollationKey;
import com.livescribe.i18n.Locale;
import java.util.Arrays;
import unnamed.RuleBasedCollator;

/**
 * Sorts the words given after a language code by their collation keys and prints them in that
 * order, one a line: java -cp target/classes examples/SortWords.java fr cote côté côte coté
 */
public class SortWords {
    public static void main(String[] args) {
        // args[0] must be given, or this throws; with only a language code the key array is empty
        // and nothing prints.
        RuleBasedCollator collator = new RuleBasedCollator(new Locale(args[0]));
        CollationKey[] keys = new CollationKey[args.length - 1];
        for (int i = 1; i < args.length; i++)
            keys[i - 1] = collator.getCollationKey(args[i]);

        Arrays.sort(keys, (a, b) -> a.compareTo(b));
        for (int i = 0; i < keys.length; i++)
            System.out.println(keys[i].getSourceString());
    }
}

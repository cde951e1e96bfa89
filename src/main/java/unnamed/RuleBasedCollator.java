package unnamed;

import com.livescribe.i18n.CollationKey;
import com.livescribe.i18n.Collator;
import com.livescribe.i18n.Locale;

/**
 * Strength 0 compares primary weights only, 1 adds secondary, 2 adds tertiary, and 3 also compares
 * the strings themselves, decomposed first when a decomposition mode is set.
 */
public class RuleBasedCollator extends Collator {
    /**
     * cache of collation data for the corresponding locale.
     */
    public CollationTable tables = null;

    /**
     * keep these around so we don't have to re-allocate space
     * every time we perform a compare.
     */
    private CollationElementIterator sourceElements = null;
    private CollationElementIterator targetElements = null;

    /**
     * Variable used to accumulate the primary weights of a key.
     */
    private StringBuffer keyPrimary = null;

    /**
     * Variable used to accumulate the secondary weights of a key.
     */
    private StringBuffer keySecondary = null;

    /**
     * Variable used to accumulate the tertiary weights of a key.
     */
    private StringBuffer keyTertiary = null;

    /**
     * The locale this collator was created for.
     */
    private Locale locale;

    public RuleBasedCollator(Locale forLanguage) {
        super();
        System.out.println("RuleBasedCollator constructor: " + forLanguage.getLanguage());
        // Tertiary strength is the default.
        setStrength(2);
        // A collator without tables could not compare, so a failed load is reported here.
        tables = CollationTable.loadForLocale(forLanguage);
        if (tables == null)
            throw new IllegalStateException("String collation tables could not be loaded for locale: " + forLanguage);
        locale = forLanguage;
    }

    public Locale getLocale(){
        return locale;
    }

    public CollationElementIterator elementIterator(String source){
        return new CollationElementIterator(source, this);
    }

    /**
     * return the language dependent tables that are used as the basis
     * for collation.
     */
    CollationTable tables(){
        return tables;
    }

    /**
     * A primary difference decides at once. The first secondary or tertiary difference is only
     * kept in result, and it wins only if no primary difference is found. Synchronized because the
     * element iterators are shared between calls.
     */
    public synchronized int compare(String source, String target) {
        int result = 0;

        if (sourceElements == null) {
            sourceElements = elementIterator(source);
        } else {
            sourceElements.setText(source);
        }

        if (targetElements == null) {
            targetElements = elementIterator(target);
        } else {
            targetElements.setText(target);
        }

        int sourceIter = 0;
        int targetIter = 0;

        boolean doSecondary = getStrength() >= 1;

        // true while the secondary (tertiary) level has not decided the result yet
        boolean secondaryOrder = doSecondary;
        boolean tertiaryOrder = getStrength() >= 2;

        // compare primary weights, then secondary, etc...
        for(boolean getSource = true, getTarget = true;;) {
            if(getSource) sourceIter = sourceElements.next();
            else getSource = true;

            if (getTarget) targetIter = targetElements.next();
            else getTarget = true;

            // -1 marks the end of either string's elements.
            if (sourceIter == -1
                || targetIter == -1) break;

            int ps = CollationElementIterator.primary(sourceIter);
            int pt = CollationElementIterator.primary(targetIter);

            if (sourceIter == targetIter) {
                if (tables.backwardSecondary()) {
                    // rough way to simulate reverse order for secondary weights.
                    if (ps != 0 && !secondaryOrder) {
                        secondaryOrder = doSecondary;
                        tertiaryOrder = false;
                    }
                }
            } else if (ps != pt) {
                // A zero element on one side is skipped while the other side's element is held
                // back for the next round.
                if (sourceIter == 0) {
                    getTarget = false;
                } else if (targetIter == 0) {
                    getSource = false;
                } else if (ps == 0) {
                    getTarget = false;
                    if (secondaryOrder) {
                        result = 1;
                        secondaryOrder = false;
                    }

                } else if (pt == 0) {
                    getSource = false;
                    if (secondaryOrder) {
                        result = -1;
                        secondaryOrder = false;
                    }
                } else {
                    if (ps < pt) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            } else { // it's an EXACT_MATCH at this strength, check the next one
                if (secondaryOrder) {
                    short ss = CollationElementIterator.secondary(sourceIter);
                    short st = CollationElementIterator.secondary(targetIter);

                    if (ss != st) {
                        result = ss < st ? -1 : 1;
                        secondaryOrder = false;
                    } else if (tertiaryOrder) {
                        ss = CollationElementIterator.tertiary(sourceIter);
                        st = CollationElementIterator.tertiary(targetIter);

                        if (ss != st) {
                            result = ss < st ? -1 : 1;
                            tertiaryOrder = false;
                        }
                    }
                }
            }
        }           // test next character

        //
        // Remaining elements with a non-zero primary weight make that string greater.
        //
        if (sourceIter != -1) {
            for(;;) {
                if (CollationElementIterator.primary(sourceIter) != 0) {
                    return 1;
                } else if (CollationElementIterator.secondary(sourceIter) != 0
                           && secondaryOrder) {
                    result = 1;
                    secondaryOrder = false;
                }

                if ((sourceIter = sourceElements.next())
                    == -1)
                    break;
            }
        } else if (targetIter != -1) {
            for(;;) {
                if (CollationElementIterator.primary(targetIter) != 0) {
                    return -1;
                } else if (CollationElementIterator.secondary(targetIter) != 0
                           && secondaryOrder) {
                    result = -1;
                    secondaryOrder = false;
                }

                if ((targetIter = targetElements.next())
                    == -1)
                    break;
            }
        }

        // At strength 3, ties are broken on the strings: decomposed first for modes 1 and 2,
        // compared as given otherwise.
        if (result == 0
            && getStrength() == 3) {
            // check for string equivalence
            Decomposition mode = null;
            switch (getDecomposition()) {
            case 1:
                mode = DecompositionModes.CANONICAL;
                break;
            case 2:
                mode = DecompositionModes.FULL;
                break;
            default:
                return source.compareTo(target);
            }

            String normalSource = Decomposer.decompose(source, mode);
            String normalTarget = Decomposer.decompose(target, mode);

            return normalSource.compareTo(normalTarget);
        } else {
            return result;
        }
    }

    /**
     * Key layout: primary weights, '\0', secondary weights, '\0', tertiary weights, and at
     * strength 3 another '\0' followed by the source text. Every weight is stored plus one so none
     * is '\0', which keeps each separator below any weight. Returns null for a null source.
     */
    public synchronized CollationKey getCollationKey(String source) {
        if (source == null) {
            return null;
        }

        // Now start with the primary weights.
        if (keyPrimary == null) {
            // The buffers are reused between calls; the method is synchronized so they are never
            // filled by two calls at once.
            keyPrimary = new StringBuffer();
            keySecondary = new StringBuffer();
            keyTertiary = new StringBuffer();
        } else {
            keyPrimary.setLength(0);
            keySecondary.setLength(0);
            keyTertiary.setLength(0);
        }

        boolean doSecondary =
            getStrength() >= 1;
        boolean doTertiary =
            getStrength() >= 2;

        int previousSecWeightPos = 0;

        if (sourceElements == null) {
            sourceElements = elementIterator(source);
        } else {
            sourceElements.setText(source);
        }

        for (;;) {
            int iter = sourceElements.next();

            if (iter == -1)
                break;

            short secondaryWt = CollationElementIterator.secondary(iter);
            short tertiaryWt = CollationElementIterator.tertiary(iter);

            // Continuation elements add no primary weight. Their secondary and tertiary weights
            // are shifted above maxPrimary and maxSecondary, e.g. with maxPrimary 100 a secondary
            // weight of 3 becomes char 104.
            if (CollationElementIterator.isContinuation(iter)) {
                if (doSecondary) {
                    // Build up secondary key
                    if(secondaryWt != 0){
                        keySecondary.append((char) (secondaryWt + tables.maxPrimary() + 1));
                    }
                }

                if (doTertiary) {
                    if(tertiaryWt != 0){
                        keyTertiary.append((char) (tertiaryWt + tables.maxSecondary() + 1));
                    }
                }
            } else {
                // Build up primary key
                keyPrimary.append((char) (CollationElementIterator.primary(iter) + 1));

                if (doSecondary) {
                    if(tables.backwardSecondary()){
                        // reverse the secondary weights added since the last primary element
                        if(previousSecWeightPos < keySecondary.length()){
                            CollationTable.reverseRange(keySecondary, previousSecWeightPos, keySecondary.length());
                        }
                    }
                    // need to have this after the above code so we don't scramble the first value
                    keySecondary.append((char)(secondaryWt + 1));

                    // Marks where the next group of continuation secondaries starts.
                    previousSecWeightPos = keySecondary.length();
                }
                // Build up third key
                if (doTertiary) {
                    keyTertiary.append((char) (tertiaryWt + 1));
                }
            }
        }

        //
        // The secondary weights need to be in reverse order
        //
        if (tables.backwardSecondary()) {
            if (previousSecWeightPos < keySecondary.length()) {
                CollationTable.reverseRange(keySecondary, previousSecWeightPos, keySecondary.length());
            }
            // Together with the per-group reversals, this puts the groups in reverse order. The
            // continuation weights of each group keep their original order and end up ahead of the
            // group's own secondary weight.
            CollationTable.reverseRange(keySecondary, 0, keySecondary.length());
        }

        keyPrimary.append('\0');    // No more primary keys
        keySecondary.append('\0');
        keySecondary.append(keyTertiary.toString());
        keyPrimary.append(keySecondary.toString());

        if (getStrength() == 3) {
            keyPrimary.append('\0');
            switch (getDecomposition()) {
            case 1:
                keyPrimary.append(Decomposer.decompose(source, DecompositionModes.CANONICAL));
                break;
            case 2:
                keyPrimary.append(Decomposer.decompose(source, DecompositionModes.FULL));
                break;
            default:
                keyPrimary.append(source);
                break;
            }
        }

        return (new SortKey(source, keyPrimary.toString()));
    }
}
